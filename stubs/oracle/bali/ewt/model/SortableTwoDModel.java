// Stand-in for the toolkit's SortableTwoDModel (stubs/): a Swing table model whose data is
// addressed (column, row) and whose rows sort by a comparator for each column.
package oracle.bali.ewt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.table.AbstractTableModel;

import oracle.bali.share.event.ListenerManager;

/**
 * Table data addressed (column, row). A JTable reads it through getValueAt, which goes through
 * getData.
 */
public class SortableTwoDModel extends AbstractTableModel
{
  private int _columnCount;
  // One Object[] of column values a row
  private ArrayList _rows = new ArrayList();
  private Comparator[] _comparators;
  private ListenerManager _listeners = new ListenerManager();

  public SortableTwoDModel(int columnCount, int rowCount)
  {
    _columnCount = columnCount;
    _comparators = new Comparator[columnCount];
    addRows(0, rowCount);
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public Object getValueAt(int row, int column)
  {
    return getData(column, row);
  }

  public Object getData(int column, int row)
  {
    return ((Object[]) _rows.get(row))[column];
  }

  public void setData(int column, int row, Object data)
  {
    ((Object[]) _rows.get(row))[column] = data;
    fireTableCellUpdated(row, column);
  }

  public void addRows(int index, int count)
  {
    for (int i = 0; i < count; i++)
    {
      _rows.add(index, new Object[_columnCount]);
    }
    if (count > 0)
    {
      fireTableRowsInserted(index, index + count - 1);
    }
  }

  /**
   * Removes the rows, tells the table, then the model listeners.
   */
  public void removeRows(int index, int count)
  {
    _rows.subList(index, index + count).clear();
    fireTableRowsDeleted(index, index + count - 1);

    TwoDModelEvent event = new TwoDModelEvent(this, index, count);
    Enumeration listeners = _listeners.getListeners();
    while (listeners.hasMoreElements())
    {
      ((TwoDModelAdapter) listeners.nextElement()).rowsRemoved(event);
    }
  }

  public void setColumnComparator(int column, Comparator comparator)
  {
    _comparators[column] = comparator;
  }

  /**
   * Orders the rows by the values stored in the column, with that column's comparator.
   */
  public void sort(final int column, boolean ascending)
  {
    final Comparator comparator = ascending ? _comparators[column]
                                            : Collections.reverseOrder(_comparators[column]);
    Collections.sort(_rows, new Comparator()
    {
      public int compare(Object row1, Object row2)
      {
        return comparator.compare(((Object[]) row1)[column], ((Object[]) row2)[column]);
      }
    });
    fireTableDataChanged();
  }

  public void addModelListener(TwoDModelAdapter listener)
  {
    _listeners.addListener(listener);
  }
}
