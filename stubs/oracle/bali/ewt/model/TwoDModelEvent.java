// Stand-in for the toolkit's TwoDModelEvent (stubs/).
package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * A change to a run of rows of a SortableTwoDModel.
 */
public class TwoDModelEvent extends EventObject
{
  private int _rowStartIndex;
  private int _rowCount;

  public TwoDModelEvent(Object source, int rowStartIndex, int rowCount)
  {
    super(source);
    _rowStartIndex = rowStartIndex;
    _rowCount = rowCount;
  }

  public int getRowStartIndex()
  {
    return _rowStartIndex;
  }

  public int getRowCount()
  {
    return _rowCount;
  }
}
