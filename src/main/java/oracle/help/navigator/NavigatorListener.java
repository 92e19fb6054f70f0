package oracle.help.navigator;

import java.util.EventListener;

/**
 * Hears what the user does with a navigator's topics.
 */
public interface NavigatorListener extends EventListener
{
  /**
   * A topic was selected, or the selection was cleared (the event's topic is then null).
   */
  public void topicSelected(NavigatorEvent event);

  /**
   * A topic was activated, to be opened.
   */
  public void topicActivated(NavigatorEvent event);
}
