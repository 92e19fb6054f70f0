package oracle.help.common;

/**
 * One navigator view of a book: the data that a navigator of the given type shows.
 */
public class View
{
  /**
   * Creates a view.
   *
   * @param type     the class name of the navigator this view is for
   * @param label    the label that picks this view out among a book's views
   * @param title    the title shown to the user
   * @param viewData the data of the view; a TopicTree for a keyword view
   */
  public View(String type, String label, String title, Object viewData)
  {
    _type = type;
    _label = label;
    _title = title;
    _viewData = viewData;
  }

  /**
   * Returns the class name of the navigator this view is for.
   */
  public String getType()
  {
    return _type;
  }

  /**
   * Returns the label that picks this view out among a book's views.
   */
  public String getLabel()
  {
    return _label;
  }

  /**
   * Returns the title shown to the user.
   */
  public String getTitle()
  {
    return _title;
  }

  /**
   * Returns the data of the view.
   */
  public Object getViewData()
  {
    return _viewData;
  }

  private String _type;
  private String _label;
  private String _title;
  private Object _viewData;
}
