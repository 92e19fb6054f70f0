// Stand-in for the toolkit's OneDModelEvent (stubs/).
package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * A change to a run of items of a OneDModel.
 */
public class OneDModelEvent extends EventObject
{
  private int _id;
  private int _startIndex;
  private int _itemCount;

  public OneDModelEvent(Object source, int id, int startIndex, int itemCount)
  {
    super(source);
    _id = id;
    _startIndex = startIndex;
    _itemCount = itemCount;
  }

  public int getID()
  {
    return _id;
  }

  public int getStartIndex()
  {
    return _startIndex;
  }

  public int getItemCount()
  {
    return _itemCount;
  }
}
