// Stand-in for the toolkit's TableEvent (stubs/).
package oracle.bali.ewt.table;

import java.util.EventObject;

/**
 * A change to the columns or rows of a SpreadTable.
 */
public class TableEvent extends EventObject
{
  public TableEvent(Object source)
  {
    super(source);
  }
}
