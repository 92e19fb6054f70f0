/*
 * Checks NavigatorHelper.libraryChanged, which reacts to a book being connected (ID 2001) or
 * disconnected (ID 2002) by adding or removing that book's views on a navigator. Each call appends
 * the views it adds to the list passed in, so the list grows over calls. The boolean and label
 * arguments choose whether views are filtered by label.
 */
package oracle.help.common.navigator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.LibraryEvent;
import oracle.help.navigator.keywordNavigator.KeywordNavigator;
import oracle.help.navigator.keywordNavigator.NavigatorFixture;

import org.junit.Test;

/**
 * Books connected to and disconnected from a navigator.
 */
public class NavigatorHelperTest
{
    private NavigatorFixture _fixture = new NavigatorFixture();

    @Test
    public void aConnectedBookAddsItsViewsOfTheNavigatorsTypeOnceAndLeavesOnDisconnect()
    {
        View guide = _fixture.guide("guide");
        View reference = _fixture.reference("reference");
        TopicTreeNode contents = new TopicTreeNode();
        contents.addChild(_fixture.topic("Unrelated"));
        // Shares the label "guide" but has a different type, so it must never reach the keyword
        // navigator.
        _fixture.book.addView(new View("other.Navigator", "guide", "Contents", contents));
        KeywordNavigator navigator = _fixture.navigator(new View[0], true);
        ArrayList added = new ArrayList();

        NavigatorHelper.libraryChanged(new LibraryEvent(_fixture.book, 2001), navigator, false, null, added);
        // A second connect of the same book adds nothing, so the list still holds the two views.
        NavigatorHelper.libraryChanged(new LibraryEvent(_fixture.book, 2001), navigator, false, null, added);
        assertEquals(asList(guide, reference), added);
        assertEquals(NavigatorFixture.ALL_ITEMS, NavigatorFixture.items(navigator));

        // Disconnecting removes every keyword that the book's views brought.
        NavigatorHelper.libraryChanged(new LibraryEvent(_fixture.book, 2002), navigator, false, null, added);
        assertEquals(asList(), NavigatorFixture.items(navigator));
    }

    @Test
    public void aLabelPicksItsViewsAndANullLabelPicksUnlabelledOnes()
    {
        View guide = _fixture.guide("guide");
        View reference = _fixture.reference(null);
        KeywordNavigator navigator = _fixture.navigator(new View[0], true);
        ArrayList added = new ArrayList();

        // Filtering on "guide" takes only the guide view.
        NavigatorHelper.libraryChanged(new LibraryEvent(_fixture.book, 2001), navigator, true, "guide", added);
        assertEquals(asList(guide), added);
        // A null label with filtering on picks views whose label is null, so reference is added
        // after guide.
        NavigatorHelper.libraryChanged(new LibraryEvent(_fixture.book, 2001), navigator, true, null, added);
        assertEquals(asList(guide, reference), added);
    }
}
