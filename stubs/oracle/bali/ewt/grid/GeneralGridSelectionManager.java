// Stand-in for the toolkit's GeneralGridSelectionManager (stubs/): a Swing selection model.
package oracle.bali.ewt.grid;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * Decides which rows of a Grid may be selected together.
 */
public class GeneralGridSelectionManager extends DefaultListSelectionModel
{
  /**
   * One row at a time.
   */
  public static GeneralGridSelectionManager createSingleRowSelectionManager()
  {
    GeneralGridSelectionManager manager = new GeneralGridSelectionManager();
    manager.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    return manager;
  }
}
