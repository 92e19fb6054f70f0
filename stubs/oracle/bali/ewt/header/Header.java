// Stand-in for the toolkit's Header (stubs/): a JTableHeader.
package oracle.bali.ewt.header;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * The column header of a SpreadTable.
 */
public class Header extends JTableHeader
{
  public Header(TableColumnModel columnModel)
  {
    super(columnModel);
  }

  public void setCanMoveItems(boolean canMove)
  {
    setReorderingAllowed(canMove);
  }

  /**
   * A JTableHeader selects nothing when it is clicked, which is all the null manager asks.
   */
  public void setHeaderSelectionManager(GeneralHeaderSelectionManager manager)
  {
  }

  /**
   * A click on a column's header reaches the handler with the column's index.
   */
  public void setItemInputHandler(final HeaderItemInputHandler handler)
  {
    addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent event)
      {
        handler.mouseClicked(event, Header.this, columnAtPoint(event.getPoint()));
      }
    });
  }
}
