// Stand-in for the toolkit's Grid (stubs/): the cells of a table, on JTable.
package oracle.bali.ewt.grid;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import oracle.bali.ewt.painter.TextPainter;

/**
 * The cells of a table: their selection, painters and input.
 */
public class Grid extends JTable
{
  public Grid(TableModel model)
  {
    super(model);
  }

  public void setGridSelectionManager(GeneralGridSelectionManager manager)
  {
    setSelectionModel(manager);
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    setPreferredScrollableViewportSize(
      new Dimension(getPreferredScrollableViewportSize().width, rows * getRowHeight()));
  }

  public void setColumnPainter(int column, TextPainter painter)
  {
    getColumnModel().getColumn(column).setCellRenderer(painter);
  }

  /**
   * Mouse clicks and key presses on the cells reach the handler before the table acts on them.
   */
  public void setDefaultInputHandler(final CellInputHandler handler)
  {
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent event)
      {
        handler.mouseClicked(event, Grid.this, rowAtPoint(event.getPoint()),
                             columnAtPoint(event.getPoint()));
      }
    });
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent event)
      {
        handler.keyPressed(event, Grid.this, getSelectedRow(), getSelectedColumn());
      }
    });
  }
}
