// Stand-in for the toolkit's ArrayOneDModel (stubs/): a OneDModel over an array.
package oracle.bali.ewt.model;

/**
 * A OneDModel over a fixed array. Its items are never added or removed, so it has nothing to
 * tell listeners, and keeps none.
 */
public class ArrayOneDModel implements OneDModel
{
  private Object[] _items;

  public ArrayOneDModel(Object[] items)
  {
    _items = items;
  }

  public int getItemCount()
  {
    return _items.length;
  }

  public Object getData(int index)
  {
    return _items[index];
  }

  public void setData(int index, Object data)
  {
    _items[index] = data;
  }

  public void addModelListener(OneDModelListener listener)
  {
  }

  public void removeModelListener(OneDModelListener listener)
  {
  }
}
