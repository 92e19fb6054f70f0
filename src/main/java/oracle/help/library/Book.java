package oracle.help.library;

import java.util.ArrayList;

import oracle.help.common.View;

/**
 * A help book: the views that navigators show of it.
 */
public class Book
{
  /**
   * Adds a view to this book.
   */
  public void addView(View view)
  {
    _views.add(view);
  }

  /**
   * Returns the views of the given navigator type, in the order they were added, or null when
   * there are none.
   */
  public View[] getViewsByType(String type)
  {
    ArrayList matchingViews = new ArrayList();
    for (int i = 0; i < _views.size(); i++)
    {
      View view = (View) _views.get(i);
      if (view.getType().equals(type))
        matchingViews.add(view);
    }

    View[] result = null;
    if (matchingViews.size() > 0)
    {
      result = new View[matchingViews.size()];
      matchingViews.toArray(result);
    }
    return result;
  }

  private ArrayList _views = new ArrayList();
}
