// Stand-in for the toolkit's SpreadTable (stubs/): a JTable, through Grid, with a Header.
package oracle.bali.ewt.table;

import java.util.Enumeration;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.SortableTwoDModel;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.share.event.ListenerManager;

/**
 * A table of rows with named columns. It fires the property change "selection" when its selected
 * row changes. The last column takes what the others leave of the table's width.
 */
public class SpreadTable extends Grid
{
  private int _selectedRow = -1;
  private ListenerManager _resizeListeners = new ListenerManager();

  /**
   * @param rowHeader not shown: the table has no row header
   */
  public SpreadTable(SortableTwoDModel data, OneDModel columnHeader, OneDModel rowHeader)
  {
    super(data);
    setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
    for (int i = 0; i < columnHeader.getItemCount(); i++)
    {
      getColumnModel().getColumn(i).setHeaderValue(columnHeader.getData(i));
    }
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    setShowHorizontalLines(visible);
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    setShowVerticalLines(visible);
  }

  /**
   * A JTable already scrolls a row at a time.
   */
  public void setScrollByRow(boolean byRow)
  {
  }

  public Header getColumnHeader()
  {
    return (Header) getTableHeader();
  }

  public Grid getGrid()
  {
    return this;
  }

  public TwoDSelection getSelection()
  {
    return new TwoDSelection(getSelectedRow());
  }

  public void addResizeListener(TableResizeListener listener)
  {
    _resizeListeners.addListener(listener);
  }

  public void setColumnWidth(int column, int width)
  {
    TableColumn tableColumn = getColumnModel().getColumn(column);
    tableColumn.setPreferredWidth(width);
    tableColumn.setWidth(width);
  }

  public int getColumnWidth(int column)
  {
    return getColumnModel().getColumn(column).getWidth();
  }

  protected JTableHeader createDefaultTableHeader()
  {
    return new Header(getColumnModel());
  }

  /**
   * Fires "selection" when the selected row has changed.
   */
  public void valueChanged(ListSelectionEvent event)
  {
    super.valueChanged(event);
    int oldRow = _selectedRow;
    _selectedRow = getSelectedRow();
    firePropertyChange("selection", oldRow, _selectedRow);
  }

  /**
   * A width that changes while the header resizes a column is the user's resize.
   */
  public void columnMarginChanged(ChangeEvent event)
  {
    super.columnMarginChanged(event);
    if (getTableHeader() != null && getTableHeader().getResizingColumn() != null)
    {
      Enumeration listeners = _resizeListeners.getListeners();
      while (listeners.hasMoreElements())
      {
        ((TableResizeListener) listeners.nextElement()).columnResized(new TableEvent(this));
      }
    }
  }
}
