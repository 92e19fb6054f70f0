/*
 * Static helpers shared by navigators. libraryChanged keeps a navigator's views in step with books
 * being connected and disconnected, using a list owned by the caller to remember which views were
 * handed over. filterViewsByLabel narrows a view array to one label. fireNavigatorEvent passes an
 * event to every registered listener.
 */
package oracle.help.common.navigator;

import java.util.ArrayList;
import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.library.LibraryEvent;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;

/**
 * Class to hold common functions that are needed by Navigators and extensions.
 * <p>
 */
public class NavigatorHelper
{
  /**
   * addedViews is both read and updated here, so each navigator must pass the same list on every
   * call. Otherwise views could be added twice or never removed. Events with an ID other than 2001
   * or 2002 change nothing.
   */
  public static final void libraryChanged( LibraryEvent event, BaseNavigator navigator, boolean useLabel, String label, ArrayList addedViews )
  {
    if (event != null)
    {
      View[] views = null;
      Book book = event.getBook();
      if (book != null)
      {
        views = book.getViewsByType(navigator.getType());
        if (useLabel)
        {
          // Can return null when no view carries the label. That skips both branches below, so
          // nothing is added or removed.
          views = filterViewsByLabel(views, label);
        }
      }

      if ( views != null )
      {
      // 2001: book connected
      if (event.getID() == 2001)
      {
          for (int index = 0; index < views.length; index++)
          {
          // Skips views already recorded, so a book connected twice, or a view reached through two
          // books, is added to the navigator only once.
          if ( !addedViews.contains( views[index] ) )
          {
            addedViews.add(views[index]);
                navigator.addView(views[index]);
              }
            }
          }
          // 2002: book disconnected
          else if (event.getID() == 2002)
          {
          for (int index = 0; index < views.length; index++)
          {
          // Only views that this helper added earlier are removed from the navigator.
          if ( addedViews.contains( views[index] ) )
          {
            addedViews.remove(views[index]);
            navigator.removeView(views[index]);
          }
        }
          }
        }
      }
    }


  /*
   * Static function that loops through an array of views looking for views
   * with a matching label
   * <P>
   */
  public static final View[] filterViewsByLabel(View[] views, String label)
  {
    // Stays null when nothing matches, so callers get null rather than an empty array.
    View[] result = null;
    ArrayList matchingViews = new ArrayList();
    if (views != null)
    {
      for (int i = 0; i < views.length; i++)
      {
        View currentView = views[i];
        if (currentView != null)
        {
          // A null label selects only views whose own label is null. A non-null label uses equals,
          // so views with a null label never match it.
          if (label != null)
          {
            if (label.equals(currentView.getLabel()))
              matchingViews.add(currentView);
          }
          else
          {
            if (currentView.getLabel() == null)
              matchingViews.add(currentView);
          }
        }
      }

      if (matchingViews.size() > 0)
      {
        result = new View[matchingViews.size()];
        matchingViews.toArray(result);
      }
    }

    else
    {
      result = views;  // it's already null
    }
    return result;
  }

  /**
   * Fire the navigator event.
   */
  public static final void fireNavigatorEvent(NavigatorEvent event, ListenerManager listenerManager)
  {
    // Each listener receives exactly one call per event, either topicSelected or topicActivated.
    Enumeration listeners = listenerManager.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
      {
        NavigatorListener listener = (NavigatorListener) listeners.nextElement();
        // 2000: topic selected; any other event activates the topic
        if (event.getID() == 2000)
        {
          listener.topicSelected(event);
        }
        else
        {
          listener.topicActivated(event);
        }
      }
    }
  }
}
