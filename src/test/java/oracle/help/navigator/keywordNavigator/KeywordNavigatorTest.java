/*
 * Drives a shown KeywordNavigator through its Swing parts as a user would: typing in the field,
 * picking from the keyword list, clicking table rows and header cells, and pressing Open. Before
 * each test, showNavigator builds a navigator from the fixture's guide and reference views and
 * finds the field, list, table and button by class. The fixture's heard list records the
 * listener's events as "selected: ..." and "activated: ..." strings. Column 0 of the table holds a
 * topic's label and column 1 the title of the view it came from.
 */
package oracle.help.navigator.keywordNavigator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.table.SpreadTable;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;

import org.junit.Before;
import org.junit.Test;

/**
 * The navigator's jobs, driven through its field, list, table, header and Open button.
 */
public class KeywordNavigatorTest
{
    private NavigatorFixture _fixture = new NavigatorFixture();
    private View _guide = _fixture.guide("guide");
    private View _reference = _fixture.reference("reference");
    private KeywordNavigator _navigator;
    private JTextField _field;
    private JList _list;
    private SpreadTable _table;
    private JButton _open;

    @Before
    public void showNavigator()
    {
        _navigator = _fixture.navigator(new View[] { _guide, _reference }, true);
        _field = (JTextField) NavigatorFixture.find(_navigator, JTextField.class);
        _list = (JList) NavigatorFixture.find(_navigator, JList.class);
        _table = (SpreadTable) NavigatorFixture.find(_navigator, SpreadTable.class);
        // The Open button is looked up separately because it can be left out, and the lookup then
        // gives null.
        _open = NavigatorFixture.openButton(_navigator);
    }

    @Test
    public void listsKeywordsInCollationOrderWithSubItemsAndSharedKeywordsOnce()
    {
        assertEquals(NavigatorFixture.ALL_ITEMS, NavigatorFixture.items(_navigator));
    }

    @Test
    public void typingSelectsTheClosestKeywordAndFillsItsTopics()
    {
        // Typing selects the closest keyword but leaves the field text as typed; "Shortcuts" gives
        // two rows because both views hold it.
        _field.setText("sh");

        assertEquals("Shortcuts", _list.getSelectedValue());
        assertEquals("sh", _field.getText());
        assertEquals(asList("Shortcuts", "Shortcuts"), _column(0));
    }

    @Test
    public void typingAfterTheListSelectionWasClearedSelectsAgain()
    {
        _choose("Files");
        _list.clearSelection();
        // Clearing the list selection also empties the field and the topic table.
        assertEquals("", _field.getText());
        assertEquals(0, _table.getRowCount());

        _field.setText("pr");
        assertEquals("Printing", _list.getSelectedValue());
        assertEquals(asList("Printing"), _column(0));
    }

    @Test
    public void choosingAKeywordShowsItsFullLabelAndItsTopicsBesideTheirSource()
    {
        _choose("    replace");
        // A sub-item fills the field with its full sorting label, not the indented list text.
        assertEquals("Search, replace", _field.getText());

        _choose("Editing");
        assertEquals("Editing", _field.getText());
        // The rows are Editing itself followed by its children, all from the view titled
        // "Reference".
        assertEquals(asList("Editing", "Paste", "Copy"), _column(0));
        assertEquals(asList("Reference", "Reference", "Reference"), _column(1));

        _choose("Files");
        assertEquals(asList("Saving a file", "Opening a file", "Closing a file"), _column(0));
    }

    @Test
    public void headerClicksSortTheTopicsAndASecondClickReverses()
    {
        _choose("Files");
        _clickHeader(0);
        // The first click on a header sorts that column ascending.
        assertEquals(asList("Closing a file", "Opening a file", "Saving a file"), _column(0));

        _choose("Shortcuts");
        _clickHeader(1);
        assertEquals(asList("Reference", "User Guide"), _column(1));
        _clickHeader(1);
        // A second click on the same header reverses the order.
        assertEquals(asList("User Guide", "Reference"), _column(1));
    }

    @Test
    public void selectingATopicEnablesOpenUntilItsRowGoes()
    {
        _choose("Files");
        // Selecting row 1 ("Opening a file") enables Open and fires one selected event.
        _table.setRowSelectionInterval(1, 1);
        assertTrue(_open.isEnabled());
        assertEquals("Opening a file", _navigator.getCurrentSelection().getLabel());

        _choose("Printing");
        // Choosing another keyword replaces the rows, so the selected topic goes, Open is disabled
        // and a selected event with a null topic is fired.
        assertFalse(_open.isEnabled());
        assertNull(_navigator.getCurrentSelection());
        assertEquals(asList("selected: Opening a file", "selected: null"), _fixture.heard);
    }

    @Test
    public void openDoubleClickAndEnterActivateOnlyASelectedTopic()
    {
        _choose("Files");
        _doubleClickRow(0);
        _pressEnter();
        // With no row selected, neither a double-click nor Enter fires anything.
        assertEquals(new ArrayList(), _fixture.heard);

        _table.setRowSelectionInterval(0, 0);
        _open.doClick();
        _doubleClickRow(0);
        _pressEnter();
        // Open, a double-click and Enter each fire one activation of the selected topic.
        assertEquals(asList("selected: Saving a file", "activated: Saving a file",
                            "activated: Saving a file", "activated: Saving a file"),
                     _fixture.heard);
    }

    @Test
    public void viewsRemovedAndAddedOnAShownNavigatorLeaveAndMerge()
    {
        _choose("Shortcuts");
        _navigator.removeView(_reference);
        // Removing a view from a shown navigator drops its keywords at once and empties the table
        // of the chosen keyword.
        assertEquals(asList("bookmarks", "Files", "Printing", "Search", "    replace", "Shortcuts"),
                     NavigatorFixture.items(_navigator));
        assertEquals(0, _table.getRowCount());

        _navigator.addView(_reference);
        assertEquals(NavigatorFixture.ALL_ITEMS, NavigatorFixture.items(_navigator));
    }

    @Test
    public void defaultLabelFollowsTheLocaleAndOpenCanBeLeftOut()
    {
        assertEquals("Index", _navigator.getDefaultLabel());
        StaticLocaleContext.setLocale(Locale.GERMAN);
        try
        {
            assertEquals("Stichwortverzeichnis", _navigator.getDefaultLabel());
        }
        finally
        {
            // Reset to null in finally, so later tests see the JVM default locale again.
            StaticLocaleContext.setLocale(null);
        }

        KeywordNavigator navigator = new KeywordNavigator();
        // Called before addNotify, so the navigator is built without an Open button.
        navigator.showOpenButton(false);
        navigator.addNotify();
        assertNull(NavigatorFixture.openButton(navigator));
    }

    @Test
    public void viewsHandedOverBeforeShowingAreKeptAndCanBeWithdrawn()
    {
        KeywordNavigator navigator = _fixture.navigator(new View[] { _reference, _guide }, false);
        // Removing a view before addNotify withdraws it, so only the guide's keywords are built.
        navigator.removeView(_reference);
        navigator.addNotify();
        assertEquals(asList("bookmarks", "Files", "Printing", "Search", "    replace", "Shortcuts"),
                     NavigatorFixture.items(navigator));
    }

    @Test
    public void columnsSplitTheScrollPaneAndSourceTakesWhatTheUserLeaves() throws Exception
    {
        _navigator.setSize(500, 600);
        _navigator.validate();
        // Waits for events already queued on the Swing event thread, so the column sizing that
        // follows the new layout runs before the widths are read.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
        int width = _table.getParent().getWidth();
        // Title takes 70% of the viewport width and source 30%; a width of 480 would give 336 and
        // 144.
        assertEquals((int) (0.70 * width), _table.getColumnWidth(0));
        assertEquals((int) (0.30 * width), _table.getColumnWidth(1));

        TableColumn title = _table.getColumnModel().getColumn(0);
        // Marking the title column as resized by the user makes the source column take the rest:
        // the table width minus 200.
        _table.getTableHeader().setResizingColumn(title);
        title.setWidth(200);
        assertEquals(_table.getWidth() - 200, _table.getColumnWidth(1));
    }

    private void _choose(String item)
    {
        _list.setSelectedIndex(NavigatorFixture.items(_navigator).indexOf(item));
    }

    private List _column(int column)
    {
        List values = new ArrayList();
        for (int row = 0; row < _table.getRowCount(); row++)
            values.add(_table.getValueAt(row, column));
        return values;
    }

    private void _clickHeader(int column)
    {
        Header header = _table.getColumnHeader();
        Rectangle cell = header.getHeaderRect(column);
        // A single click two pixels inside the header cell, so the hit test lands on the intended
        // column.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
                                            cell.x + 2, 2, 0, 0, 1, false, MouseEvent.BUTTON1));
    }

    private void _doubleClickRow(int row)
    {
        Rectangle cell = _table.getCellRect(row, 0, true);
        // A click count of 2 makes this a double-click on the row.
        _table.dispatchEvent(new MouseEvent(_table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2,
                                            cell.y + 2, 0, 0, 2, false, MouseEvent.BUTTON1));
    }

    private void _pressEnter()
    {
        // Sent straight to the table, so the key press reaches it without focus.
        _table.dispatchEvent(new KeyEvent(_table, KeyEvent.KEY_PRESSED, 0, 0,
                                          KeyEvent.VK_ENTER, '\n'));
    }
}
