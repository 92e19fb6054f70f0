package oracle.help.navigator;

import java.awt.AWTEvent;

import oracle.help.common.Topic;

/**
 * Tells that a navigator's topic was selected (ID 2000) or activated (ID 2001).
 */
public class NavigatorEvent extends AWTEvent
{
  /**
   * Creates an event for the given topic, or for none when the selection was cleared.
   */
  public NavigatorEvent(Object source, int id, Topic topic)
  {
    super(source, id);
    _topic = topic;
  }

  /**
   * Creates an event for the given topic.
   *
   * @param detail a detail of the activation that no listener reads; the event does not keep it
   */
  public NavigatorEvent(Object source, int id, Topic topic, int detail)
  {
    this(source, id, topic);
  }

  /**
   * Returns the topic selected or activated, or null when the selection was cleared.
   */
  public Topic getTopic()
  {
    return _topic;
  }

  private Topic _topic;
}
