// Stand-in for the toolkit's TwoDSelection (stubs/).
package oracle.bali.ewt.selection;

/**
 * The selected cells of a table, here a single row.
 */
public class TwoDSelection
{
  private int _row;

  public TwoDSelection(int row)
  {
    _row = row;
  }

  /**
   * The selected row, or -1 when none is.
   */
  public int getSingleRow()
  {
    return _row;
  }
}
