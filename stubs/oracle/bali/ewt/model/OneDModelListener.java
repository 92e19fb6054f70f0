// Stand-in for the toolkit's OneDModelListener (stubs/).
package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Hears the items of a OneDModel change.
 */
public interface OneDModelListener extends EventListener
{
  public void itemsAdded(OneDModelEvent event);

  public void itemsRemoved(OneDModelEvent event);
}
