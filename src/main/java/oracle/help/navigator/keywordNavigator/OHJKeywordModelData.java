package oracle.help.navigator.keywordNavigator;

import java.util.Enumeration;

import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.share.event.ListenerManager;
import oracle.help.common.View;
import oracle.help.common.navigator.keywordNavigator.KeywordModel;
import oracle.help.common.navigator.keywordNavigator.KeywordModelData;

/**
 * This is the OHJava implementation of the KeywordModelData.
 */
public class OHJKeywordModelData
       implements KeywordModelData, OneDModel
{
    /**
     * Pending event not yet sent to listeners; adjacent changes are merged into it.
     */
    private OneDModelEvent _currentEvent;
    private ListenerManager _listeners
        = new ListenerManager();

    private KeywordModel _keywordModel;

    /**
     * Basic constructor.
     */
    public OHJKeywordModelData()
    {
        // set the current event to null when initially constructed
        _currentEvent = null;
    }

    /**
     * Set the keyword model for this model data (since circular reference).
     */
    public void setKeywordModel(KeywordModel keywordModel)
    {
        // getItemCount, getData and scheduleKeywordMerge delegate to this model, so it must be set
        // before any of them is called.
        _keywordModel = keywordModel;
    }

    //
    // KeywordModelData/OneDModel implementation.

    /**
     * Unused.
     */
    public void setData(int index, Object data)
    {
    }

    /**
     * Add the given one-dimensional model listener to the list of listeners.
     */
    public void addModelListener(OneDModelListener listener)
    {
        _listeners.addListener(listener);
    }

    /**
     * Remove the given one-dimensional model listener from the list of listeners.
     */
    public void removeModelListener(OneDModelListener listener)
    {
        _listeners.removeListener(listener);
    }
    
    /**
     * Return the item count in the model.
     */
    public int getItemCount()
    {
        return _keywordModel.getItemCount();
    }

    /**
     * Return the data at the given index.
     */
    public Object getData(int index)
    {
        return _keywordModel.getData(index);
    }

    /**
     * Merge the keyword indices of the given views.
     */
    public void scheduleKeywordMerge(View[] views, boolean isInsert)
    {
        _keywordModel.mergeKeywordIndices(views, isInsert);
    }

    //
    // OneDModel handling

    /**
     * Queue a data event for the item at the given index.
     */
    public void handleDataEvent(int itemIndex)
    {
        // Each call covers one item. Runs of neighbouring items are merged before listeners are
        // told.
        OneDModelEvent itemEvent
            = new OneDModelEvent(this,
                                 2002, 
                                 itemIndex,
                                 1);
        _handleDataEvent(itemEvent);
    }

    /**
     * Combine the given event with the queued one if they are adjacent;
     * otherwise fire the queued event and queue the given one.
     */
    private void _handleDataEvent(OneDModelEvent newEvent)
    {
        boolean wasCombined
            = false;

        // A null event is ignored and leaves the queued event as it is.
        if (newEvent != null)
        {
            if (_currentEvent != null)
            {
                // if the events are the same type, then see if they can be combined
                if (_currentEvent.getID() == newEvent.getID())
                {
                    // Only events with the same ID merge; a different ID makes the queued event
                    // fire first.
                    int startIndex = _currentEvent.getStartIndex();
                    int itemCount  = _currentEvent.getItemCount();

                    int newStartIndex = newEvent.getStartIndex();
                    int newItemCount = newEvent.getItemCount();

                    // Appending: a queued event at start 5 with count 3 (items 5 to 7) and a new
                    // event at start 8 with count 1 become start 5 with count 4.
                    if (newStartIndex == startIndex + itemCount)
                    {
                        wasCombined = true;
                        _currentEvent = new OneDModelEvent(this,
                                                           _currentEvent.getID(), 
                                                           startIndex,
                                                           itemCount + newItemCount);
                    }
                    else if (startIndex == newStartIndex + newItemCount)
                    {
                        // Prepending: a queued event at start 5 with count 3 and a new event at
                        // start 2 with count 3 (items 2 to 4) become start 2 with count 6.
                        wasCombined = true;
                        _currentEvent = new OneDModelEvent(this,
                                                           _currentEvent.getID(),
                                                           newStartIndex,
                                                           newItemCount + itemCount);
                    }
                }
                // Overlapping or separated ranges are never merged.
                if (!wasCombined)
                {
                    // fire the current event, then replace it with the new event
                    this.fireCurrentDataEvent();
                    _currentEvent = newEvent;
                }
            }
            else
            {
                // no current event; save the new one
                _currentEvent = newEvent;
            }
        }
    }

    /**
     * Send out an event for all of the currently queued table changes.
     */
    public void fireCurrentDataEvent()
    {
        // Nothing is sent when no event is queued.
        if (_currentEvent != null)
        {
            Enumeration listeners
                = _listeners.getListeners();

            if (listeners != null)
            {
                // send out an event to each of the listeners
                while (listeners.hasMoreElements())
                {
                    OneDModelListener listener
                        = (OneDModelListener) listeners.nextElement();

                    // Only ID 2001 goes to itemsAdded. Any other ID, including the 2002 queued by
                    // handleDataEvent, goes to itemsRemoved.
                    if (_currentEvent.getID() == 2001)
                    {
                        listener.itemsAdded(_currentEvent);
                    }
                    else
                    {
                        listener.itemsRemoved(_currentEvent);
                    }
                }
            }
            _currentEvent = null;
        }
    }    
}
