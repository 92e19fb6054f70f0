// Stand-in for the toolkit's HeaderItemInputHandler (stubs/).
package oracle.bali.ewt.header;

import java.awt.event.MouseEvent;

/**
 * Handles the mouse on the items (columns) of a Header.
 */
public interface HeaderItemInputHandler
{
  public void mouseClicked(MouseEvent event, Header header, int itemIndex);

  public void mousePressed(MouseEvent event, Header header, int itemIndex);

  public void mouseReleased(MouseEvent event, Header header, int itemIndex);

  public void mouseEntered(MouseEvent event, Header header, int itemIndex);

  public void mouseExited(MouseEvent event, Header header, int itemIndex);

  public void mouseDragged(MouseEvent event, Header header, int itemIndex);

  public void mouseMoved(MouseEvent event, Header header, int itemIndex);
}
