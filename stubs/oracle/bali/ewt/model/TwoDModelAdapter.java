// Stand-in for the toolkit's TwoDModelAdapter (stubs/).
package oracle.bali.ewt.model;

/**
 * Hears rows of a SortableTwoDModel go; override what is needed.
 */
public class TwoDModelAdapter
{
  public void rowsRemoved(TwoDModelEvent event)
  {
  }
}
