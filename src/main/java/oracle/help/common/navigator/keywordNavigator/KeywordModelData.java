package oracle.help.common.navigator.keywordNavigator;

import oracle.help.common.View;

/**
 * This interface represents the data required by the entry model object
 * (keyword model) used by the keyword navigator extension.
 *
 */
public interface KeywordModelData
{
  public void setKeywordModel(KeywordModel keywordModel);
  
  /**
   * true adds the views' items and false removes them, through a later call to
   * mergeKeywordIndices.
   */
  public void scheduleKeywordMerge(View[] targetViews, boolean isInsert);

  /**
   * position is the list index just inserted, merged into or removed.
   */
  public void handleDataEvent(int position);
  
  public void fireCurrentDataEvent();
}
