// Stand-in for the toolkit's TableResizeListener (stubs/).
package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Hears the columns and rows of a SpreadTable resized.
 */
public interface TableResizeListener extends EventListener
{
  public void columnResizing(TableEvent event);

  /**
   * The user has resized a column.
   */
  public void columnResized(TableEvent event);

  public void rowResizing(TableEvent event);

  public void rowResized(TableEvent event);
}
