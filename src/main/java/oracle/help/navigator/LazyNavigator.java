package oracle.help.navigator;

import java.util.ArrayList;

import javax.swing.JPanel;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.View;
import oracle.help.common.navigator.BaseNavigator;
import oracle.help.common.navigator.NavigatorHelper;

/**
 * A navigator panel that builds its contents only when it is first made displayable. Views added
 * before then are kept and handed over by getInitialViewsArray.
 */
public abstract class LazyNavigator
       extends JPanel
       implements BaseNavigator
{
    private ArrayList _initialViews = new ArrayList();
    private boolean _initialized = false;
    private ListenerManager _listenerManager = new ListenerManager();

    /**
     * Returns the class name of this navigator, which its views hold as their type.
     */
    public String getType()
    {
        return getClass().getName();
    }

    /**
     * Adds the view now if the navigator is initialized, else keeps it for initialization.
     */
    public void addView(View view)
    {
        if (_initialized)
        {
            addViewNow(view);
        }
        else if (!_initialViews.contains(view))
        {
            _initialViews.add(view);
        }
    }

    /**
     * Removes the view now if the navigator is initialized, else drops it from the kept views.
     */
    public void removeView(View view)
    {
        if (_initialized)
        {
            removeViewNow(view);
        }
        else
        {
            _initialViews.remove(view);
        }
    }

    /**
     * Adds a listener that hears topics selected and activated.
     */
    public void addNavigatorListener(NavigatorListener listener)
    {
        _listenerManager.addListener(listener);
    }

    /**
     * Initializes the navigator the first time it is made displayable.
     */
    public void addNotify()
    {
        if (!_initialized)
        {
            _initialized = true;
            doInitializationNow();
        }
        super.addNotify();
    }

    /**
     * Returns the views added before initialization.
     */
    protected View[] getInitialViewsArray()
    {
        View[] views = new View[_initialViews.size()];
        _initialViews.toArray(views);
        return views;
    }

    /**
     * Sends the event to the navigator's listeners.
     */
    protected void fireNavigatorEvent(NavigatorEvent event)
    {
        NavigatorHelper.fireNavigatorEvent(event, _listenerManager);
    }

    /**
     * Adds the view to the initialized navigator.
     */
    protected abstract void addViewNow(View view);

    /**
     * Removes the view from the initialized navigator.
     */
    protected abstract void removeViewNow(View view);

    /**
     * Builds the navigator's contents from getInitialViewsArray. Called once.
     */
    protected abstract void doInitializationNow();
}
