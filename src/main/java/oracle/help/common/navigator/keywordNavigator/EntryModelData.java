package oracle.help.common.navigator.keywordNavigator;

import oracle.help.common.Topic;
import oracle.help.common.View;

/**
 * This interface represents the data required by the EntryModel object.
 *
 */
public interface EntryModelData
{
  /**
   * Add a topic to the table model.
   * <p>
   *
   * @param topic	 	The Topic to add to the table model.
   * @param view	  The view that contained the topic.
   */
  public void addTopic(Topic topic, View view);

  /**
   * Clears all rows. populateModel calls this before adding the rows of a new item, so rows from
   * the previous item must not remain.
   */
  public void resetModel();

  /**
   * Get the table data at the given row and column.
   * <p>
   *
   * @param col	The column index of the table data to return.
   * @param row	The row index of the table data to return.
   * @return	The table data at the given row and column.
   */
  public Object getData(int col, int row);

  /**
   * Get the real data at the given row and column.
   * <p>
   *
   * @param col	The column index of the real data to return.
   * @param row	The row index of the real data to return.
   * @return	The real data at the given row and column.
   */
  public Object getRealData(int col, int row);
}
