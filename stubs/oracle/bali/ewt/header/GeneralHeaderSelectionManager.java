// Stand-in for the toolkit's GeneralHeaderSelectionManager (stubs/).
package oracle.bali.ewt.header;

/**
 * Decides what a click on a header selects. The only one here selects nothing.
 */
public class GeneralHeaderSelectionManager
{
  private static final GeneralHeaderSelectionManager _NULL_MANAGER
    = new GeneralHeaderSelectionManager();

  public static GeneralHeaderSelectionManager getNullHeaderSelectionManager()
  {
    return _NULL_MANAGER;
  }
}
