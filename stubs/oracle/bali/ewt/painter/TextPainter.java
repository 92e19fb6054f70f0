// Stand-in for the toolkit's TextPainter (stubs/): a Swing cell renderer.
package oracle.bali.ewt.painter;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints a cell's value as text.
 */
public class TextPainter extends DefaultTableCellRenderer
{
}
