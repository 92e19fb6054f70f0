// Stand-in for the toolkit's ListenerManager (stubs/): keeps listeners in a Vector.
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps a list of listeners.
 */
public class ListenerManager
{
  private Vector _listeners = new Vector();

  public ListenerManager()
  {
  }

  public void addListener(Object listener)
  {
    _listeners.addElement(listener);
  }

  public void removeListener(Object listener)
  {
    _listeners.removeElement(listener);
  }

  /**
   * Returns the listeners as they are now, so a listener may add or remove listeners while the
   * enumeration is walked.
   */
  public Enumeration getListeners()
  {
    return ((Vector) _listeners.clone()).elements();
  }
}
