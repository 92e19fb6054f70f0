/*
 * Tests two things: how the keyword list's data queues and merges change events for its listeners,
 * and which topics become rows of the topic table and how clicks on its columns sort them. A
 * listener built by _listen records each event as a string, so one list comparison checks both the
 * order and the ranges of the events. _column reads a whole column of the table so a sort can be
 * checked in one assertion.
 */
package oracle.help.navigator.keywordNavigator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.help.common.SimpleTopic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.navigator.keywordNavigator.KeywordModel;

import org.junit.Test;

/**
 * The keyword list's change events and the topic table's rows and sorting.
 */
public class ModelDataTest
{
    /**
     * Its topics carry a Target, so they qualify as table rows.
     */
    private NavigatorFixture _fixture = new NavigatorFixture();

    @Test
    public void adjacentItemEventsJoinAndASeparateOneSendsTheQueuedFirst()
    {
        OHJKeywordModelData data = new OHJKeywordModelData();
        List heard = _listen(data);

        // Indices 5, 6 and 4 are adjacent, so they join into one queued run, start 4, count 3, and
        // nothing is heard yet.
        data.handleDataEvent(5);
        data.handleDataEvent(6);
        data.handleDataEvent(4);
        assertEquals(new ArrayList(), heard);
        // 9 is not adjacent to the run 4..6, so the queued run is sent first. 8 then joins 9 as a
        // run of 2 that stays queued.
        data.handleDataEvent(9);
        data.handleDataEvent(8);
        assertEquals(asList("changed 4+3"), heard);
        // The last run is only heard once it is fired explicitly.
        data.fireCurrentDataEvent();
        assertEquals(asList("changed 4+3", "changed 8+2"), heard);
    }

    @Test
    public void viewsMergedOneAfterTheOtherAreEachHeardOnce()
    {
        OHJKeywordModelData data = new OHJKeywordModelData();
        KeywordModel model = new KeywordModel(data, null);
        List heard = _listen(data);
        TopicTreeNode first = new TopicTreeNode();
        first.addChild(_fixture.topic("m"));
        first.addChild(_fixture.topic("n"));
        TopicTreeNode second = new TopicTreeNode();
        second.addChild(_fixture.topic("a"));

        model.addView(_fixture.view("first", "First", first));
        model.addView(_fixture.view("second", "Second", second));
        // Each view's merge is heard once, from index 0, with that view's item count: 2, then 1.
        assertEquals(asList("changed 0+2", "changed 0+1"), heard);
    }

    @Test
    public void onlyTopicsWithATargetBecomeRows()
    {
        OHJEntryModelData data = new OHJEntryModelData();
        View view = new View(NavigatorFixture.TYPE, null, "Guide", null);
        // The null topic and the "Files" topic, which has no target, are dropped, leaving one row.
        data.addTopic(null, view);
        data.addTopic(new SimpleTopic("Files", null), view);
        data.addTopic(_fixture.topic("Opening a file"), view);

        assertEquals(1, data.getRowCount());
        assertEquals("Opening a file", data.getData(0, 0));
        // Column 1 holds the title of the topic's view.
        assertEquals("Guide", data.getData(1, 0));
    }

    @Test
    public void aNewColumnSortsAscendingEvenAfterTheLastOneWasReversed()
    {
        OHJEntryModelData data = new OHJEntryModelData();
        View guide = new View(NavigatorFixture.TYPE, null, "Guide", null);
        View reference = new View(NavigatorFixture.TYPE, null, "Reference", null);
        data.addTopic(_fixture.topic("b"), reference);
        data.addTopic(_fixture.topic("a"), guide);
        data.addTopic(_fixture.topic("c"), reference);

        // A second click on the same column reverses it, giving c, b, a.
        data.mouseClicked(null, null, 0);
        data.mouseClicked(null, null, 0);
        assertEquals(asList("c", "b", "a"), _column(data, 0));
        data.mouseClicked(null, null, 1);
        assertEquals(asList("Guide", "Reference", "Reference"), _column(data, 1));
    }

    /** What the data's listener hears, as "added start+count" or "changed start+count". */
    private static List _listen(OHJKeywordModelData data)
    {
        final List heard = new ArrayList();
        data.addModelListener(new OneDModelListener()
        {
            public void itemsAdded(OneDModelEvent event)
            {
                heard.add("added " + event.getStartIndex() + "+" + event.getItemCount());
            }

            public void itemsRemoved(OneDModelEvent event)
            {
                // The test lists removals as "changed".
                heard.add("changed " + event.getStartIndex() + "+" + event.getItemCount());
            }
        });
        return heard;
    }

    /**
     * Reads the column row by row, through getData(column, row).
     */
    private static List _column(OHJEntryModelData data, int column)
    {
        List values = new ArrayList();
        for (int row = 0; row < data.getRowCount(); row++)
            values.add(data.getData(column, row));
        return values;
    }
}
