// Stand-in for the toolkit's CellInputHandler (stubs/).
package oracle.bali.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Handles the mouse and keys on the cells of a Grid. The cells themselves do nothing more.
 */
public class CellInputHandler
{
  public void mouseClicked(MouseEvent event, Grid grid, int row, int column)
  {
  }

  public void keyPressed(KeyEvent event, Grid grid, int row, int column)
  {
  }
}
