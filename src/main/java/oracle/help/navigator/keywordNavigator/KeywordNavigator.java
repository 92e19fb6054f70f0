package oracle.help.navigator.keywordNavigator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.OneDListModel;
import oracle.bali.ewt.model.SortableTwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.navigator.keywordNavigator.EntryModel;
import oracle.help.common.navigator.keywordNavigator.KeywordModel;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.MnemonicUtils;
import oracle.help.navigator.LazyNavigator;
import oracle.help.navigator.NavigatorEvent;

/**
 * This is the OHJava implementation of the keyword navigator.
 */
public class KeywordNavigator
       extends LazyNavigator
       implements ListSelectionListener, DocumentListener, ActionListener
{
    // Constants for building the UI
    private static int BORDER_SIZE
        = 8;
    /**
     * Half the border, so a border of 8 gives a 4-pixel gap between the instruction label and the
     * text field.
     */
    private static int SPACE_SIZE
        = BORDER_SIZE / 2;

    private static String GENERIC_RESOURCE_BUNDLE
        = "oracle.help.resource.Generic";
    private static String MENU_RESOURCE_BUNDLE
        = "oracle.help.resource.MenuLabels";

    private static String TYPE_KEYWORD_NAVIGATOR
        = "oracle.help.navigator.keywordNavigator.KeywordNavigator";
    private static String DEFAULT_LABEL_ID
        = "navigator.keywordNavigator.default_label";
    private static String LABEL_INSTRUCTION
        = "navigator.keywordNavigator.instruct";
    private static String LABEL_SELECT
        = "navigator.keywordNavigator.select";
    private static String BUTTON_OPEN
        = "navigator.keywordNavigator.open";

    /**
     * Cells in the keyword list are sized from this string instead of by measuring every item.
     */
    private static String PROTOTYPE_CELL
        = "This is a long index item";

    private JTextField _typeField;
    private JList _topicList;
    private JList _entryList;
    private JButton _openButton;
    private KeywordModel _dataModel;
    /**
     * Reentrancy counters. While one direction of syncing runs, the listener for the other
     * direction does nothing, so setting the selection does not rewrite the text and setting the
     * text does not reselect.
     */
    private int _syncingListWithText;
    private int _syncingTextWithList;

    // Components for the entry table
    private SpreadTable _entryTable;
    private EntryModel _entryModel;
    private OHJEntryModelData _entryModelData;
    private EntryTableSelectionListener _selectionListener;

    /**
     * Read only while the UI is built, so a change after initialization neither adds nor removes
     * the button.
     */
    private boolean _showOpenButton = true;


    /**
     * Return the current selected item (from the entry table).
     */
    public Topic getCurrentSelection()
    {
        Topic selection = null;

        // The listener exists only after initialization; before that there is never a selection.
        if (_selectionListener != null)
        {
            selection = _selectionListener.getSelectedTopic();
        }

        return selection;
    }

    /**
     * Return the default name for this navigator.
     */
    public String getDefaultLabel()
    {
        // The bundle is looked up on each call with the current static locale.
        ResourceBundle res
            = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                       StaticLocaleContext.getLocale());
        return res.getString(DEFAULT_LABEL_ID);
    }

    /**
     * Set whether the "Open" button shows
     */
    public void showOpenButton(boolean showButton)
    {
        _showOpenButton = showButton;
    }

    //
    // DocumentListener implementation

    /**
     * Called when a text field gets inserted into.
     * 
     * @param event the event for inserting within the text field 
     */
    public void insertUpdate(DocumentEvent event)
    {
        // Document events caused by setText in valueChanged are ignored here.
        if (_syncingTextWithList == 0)
        {
            _syncListWithTextField();
        }
    }

    /**
     * Called when a text field gets text removed from it.
     * 
     * @param event the event for removing text from the text field 
     */
    public void removeUpdate(DocumentEvent event)
    {
        if (_syncingTextWithList == 0)
        {
            _syncListWithTextField();
        }
    }

    /**
     * Called when a text field changes in another way other than by insert or remove.
     * 
     * @param event the event for changing the text field 
     */
    public void changedUpdate(DocumentEvent event)
    {
        if (_syncingTextWithList == 0)
        {
            _syncListWithTextField();
        }
    }

    /**
     * Choose a list item that most closely matches what is found in the text field.
     */
    private void _syncListWithTextField()
    {
        // Raised before selecting, so valueChanged ignores the selection event this method
        // triggers.
        _syncingListWithText++;

        String text = _typeField.getText();

        // With an empty keyword list there is nothing to match against.
        if (text != null
            && ((OHJKeywordModelData) _dataModel.getKeywordModelData()).getItemCount() > 0)
        {
            int itemIndex
                = _dataModel.findClosestListItem(text);

            // -1 means no match, and the current selection and table are left as they are.
            if (itemIndex != -1)
            {
                // ensure the matching item is visible
                _topicList.ensureIndexIsVisible(itemIndex);
                // select the item that most closely matches
                _topicList.setSelectedIndex(itemIndex);
                // fill in the topics based on the selection
                KeywordListItem curListItem
                    = _dataModel.getKeywordListItemForIndex(itemIndex);
                _updateEntryTable(curListItem);
            }
        }

        _syncingListWithText--;
    }
    

    //
    // ListSelectionListener implementation

    /**
     * Called by Swing when the topic list has changed.
     * 
     * @param event the list selection event. 
     */
    public void valueChanged(ListSelectionEvent event)
    {
        // Selection changes made by _syncListWithTextField are skipped, so the typed text is not
        // replaced.
        if (_syncingListWithText == 0)
        {
            _syncingTextWithList++;

            int listIndex = _topicList.getSelectedIndex();
            // Replacing the text fires document events, which the raised counter makes the
            // DocumentListener methods ignore.
            _typeField.setText(_dataModel.getSortingLabelForIndex(listIndex));
            KeywordListItem curListItem
                = _dataModel.getKeywordListItemForIndex(listIndex);
            _updateEntryTable(curListItem);

            _syncingTextWithList--;
        }
    }

    // ActionListener implementation. Note that the source of this action is
    // the "Open" Button.

    /**
     * Called by Swing when the "Open" button is hit.
     * 
     * @param event the action event for the "Open" button. 
     */
    public void actionPerformed(ActionEvent event)
    {
        // Only events whose source is the Open button act. The table input handler builds its
        // events with that source too.
        if (event != null
            && event.getSource() == _openButton)
        {
            Topic topic = _selectionListener.getSelectedTopic();
            // With no selected row there is nothing to open.
            if (topic != null)
            {
                // fire off the event on the "Open" button
                _fireTopicActivated(topic);
            }
        }
    }

    //
    // LazyNavigator implementation

    /**
     * Add the view to the navigator's working contents.
     * This is called by the navigator superclass.
     * 
     * @param v the view to add
     */
    protected void addViewNow(View v)
    {
        // Views of any other navigator type are ignored.
        if (v != null
            && v.getType().equals(TYPE_KEYWORD_NAVIGATOR))
        {
            _dataModel.addView(v);
        }
    }

    /**
     * Remove the view from the navigator's working contents.
     * This is called by the navigator superclass.
     * 
     * @param v the view to remove
     */
    protected void removeViewNow(View v)
    {
        if (v != null
            && v.getType().equals(TYPE_KEYWORD_NAVIGATOR))
        {
            // The entry table is then emptied, since it could be showing rows from this view.
            _dataModel.removeView(v);
            // reset the currently selected items...
            _updateEntryTable(null);
        }
    }

    /**
     * Populate the navigator's working contents based on those views that 
     * should be in the navigator at the start.
     * This is called by the navigator superclass.
     */
    protected void doInitializationNow()
    {
        // build the data model
        _dataModel = new KeywordModel(new OHJKeywordModelData(),
                                      getInitialViewsArray());

        // build the entry model/model data
        _entryModelData = new OHJEntryModelData();
        // Both entry models must exist before _createEntryTableComponent runs, since it reads
        // them.
        _entryModel = new EntryModel(_entryModelData);

        // Lets the navigator drop its tracked selection when the selected row is removed.
        _entryModelData.addModelListener(new EntryTableDataListener(this));

        ResourceBundle res
            = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                       StaticLocaleContext.getLocale());

        setLayout(new BorderLayout(0, BORDER_SIZE));
        setBorder(new EmptyBorder(BORDER_SIZE, BORDER_SIZE,
                                  BORDER_SIZE, BORDER_SIZE));

        // 1. Build the text field at the top with the instruction
        _typeField = new JTextField();
        _typeField.getDocument().addDocumentListener(this);
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new GridLayout(2, 1, 0, SPACE_SIZE));
        topPanel.add(MnemonicUtils.createLabel(res.getString(LABEL_INSTRUCTION),
                                               _typeField));
        topPanel.add(_typeField);
        add(topPanel, BorderLayout.NORTH);

        // 2. Build the list at the center
        _topicList
            = new JList(new OneDListModel((OHJKeywordModelData) _dataModel.getKeywordModelData()));
        _topicList.setPrototypeCellValue(PROTOTYPE_CELL);
        _topicList.addListSelectionListener(this);
        JScrollPane listScrollPane
            = new JScrollPane(_topicList);

        add(listScrollPane, BorderLayout.CENTER);

        // 3. Build the table at the south
        JPanel bottomPanel
            = new JPanel();
        // This must run before the select label is made, because it assigns the _entryTable that
        // the label is attached to.
        JComponent tableComponent
            = _createEntryTableComponent(res);
        bottomPanel.setLayout(new BorderLayout(0, BORDER_SIZE));
        bottomPanel.add(MnemonicUtils.createLabel(res.getString(LABEL_SELECT),
                                                  _entryTable),
                        BorderLayout.NORTH);
        bottomPanel.add(tableComponent, BorderLayout.CENTER);

        // 4. Build the Open button and the panel upon which it is placed
        JPanel openPanel
            = new JPanel();
        openPanel.setLayout(new BorderLayout());
        _openButton = MnemonicUtils.createButton(res.getString(BUTTON_OPEN));
        _openButton.addActionListener(this);
        // start with Open button disabled
        _openButton.setEnabled(false);

        // put Open button in the panel based on preference at start
        if (_showOpenButton)
        {
            openPanel.add(_openButton, BorderLayout.EAST);
        }

        bottomPanel.add(openPanel, BorderLayout.SOUTH);
        add(bottomPanel, BorderLayout.SOUTH);

        // Both sync counters start at zero, so the first edit and the first selection are handled.
        _syncingListWithText = 0;
        _syncingTextWithList = 0;

        // make sure everything is set
        validate();
    }

    /**
     * For the newly selected list item, update the contents of the entry table.
     * If null is passed, then all rows are removed from the table.
     * 
     * @param curListItem the list item to put into the table
     */
    private void _updateEntryTable(KeywordListItem curListItem)
    {
        // This is an identity check, so choosing the item already shown does not rebuild the
        // table. Null empties the table unless the model already holds no item.
        if (_entryModel.getListItem() != curListItem)
        {
            _entryModel.populateModel(curListItem);
        }
    }

    /**
     * Create the widget used within the navigator to select the target to open.
     */
    private JComponent _createEntryTableComponent(ResourceBundle res)
    {
        // Construct the 2-column table with the header
        String[] columnNames = {
                                res.getString("navigator.keywordNavigator.topictitle"),
                                res.getString("navigator.keywordNavigator.source")
                               };
        ArrayOneDModel columnHeaderModel
            = new ArrayOneDModel(columnNames);
        // The cast holds because the entry model wraps _entryModelData, an OHJEntryModelData.
        _entryTable
            = new SpreadTable((SortableTwoDModel) _entryModel.getEntryModelData(),
                              columnHeaderModel,
                              null);

        // turn off separators to look more like a list
        _entryTable.setHorizontalSeparatorsVisible(false);
        _entryTable.setVerticalSeparatorsVisible(false);
        _entryTable.setScrollByRow(true);

        // configure the column header; clicks on it sort the entries
        Header tableHeader = _entryTable.getColumnHeader();
        tableHeader.setCanMoveItems(false);
        // Header clicks do not select columns. They go to _entryModelData, which sorts the rows.
        tableHeader.setHeaderSelectionManager(GeneralHeaderSelectionManager.getNullHeaderSelectionManager());
        tableHeader.setItemInputHandler(_entryModelData);

        // set up selection behavior/appearance for the table
        Grid tableGrid = _entryTable.getGrid();
        // only allow single row selection
        tableGrid.setGridSelectionManager(GeneralGridSelectionManager.createSingleRowSelectionManager());
        tableGrid.setPreferredRowsOnScreen(3);
        tableGrid.setColumnPainter(EntryModel.COLUMN_TITLE, new TextPainter());
        tableGrid.setColumnPainter(EntryModel.COLUMN_SOURCE, new TextPainter());

        // add the input handler for the table that handles activation
        tableGrid.setDefaultInputHandler(new EntryTableInputHandler(this));

        // add a listener to handle resizing of the table (mostly presentational stuff)
        TableResizer resizer
            = new TableResizer(this);
        _entryTable.addResizeListener(resizer);
        // These are starting widths only. TableResizer replaces them with a 70/30 split on the
        // first resize of the scroll pane.
        _entryTable.setColumnWidth(EntryModel.COLUMN_TITLE, 250);
        _entryTable.setColumnWidth(EntryModel.COLUMN_SOURCE, 100);

        // add a listener to listen for changes in the selected entry
        _selectionListener = new EntryTableSelectionListener();
        _entryTable.addPropertyChangeListener(_selectionListener);

        // With the vertical bar always shown and no horizontal bar, the viewport width that
        // TableResizer divides does not change when rows appear or disappear.
        JScrollPane scrollPane
            = new JScrollPane(_entryTable,
                              JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                              JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Resizes are tracked on the scroll pane, whose viewport is the table's parent.
        scrollPane.addComponentListener(resizer);
        return scrollPane;
    }

    /**
     * Fire off a topic activated event with the given topic as the activation target.
     */
    private void _fireTopicActivated(Topic topic)
    {
        fireNavigatorEvent(new NavigatorEvent(this, 2001,
                                              topic, 1));
    }

    /**
     * If a non-null topic is passed, fire off the topic selected event with its value.
     * If null is passed, then the selected topic has been cleared.
     */
    private void _fireTopicSelected(Topic topic)
    {
        fireNavigatorEvent(new NavigatorEvent(this, 2000,
                                              topic));
    }

    /**
     * Input handler for the table that handles activation for the Enter and double-click cases.
     * In these cases, if there is a selection, an ActionEvent is fired off to the "Open" button.
     */
    private static class EntryTableInputHandler
            extends CellInputHandler
    {
        private final KeywordNavigator navigator;

        public EntryTableInputHandler(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        /**
         * Handle table activation from a double-click.
         */
        public void mouseClicked(MouseEvent event, Grid grid, int rowIndex, int columnIndex)
        {
            // A single click only selects; a double click opens the selected topic.
            if (event.getClickCount() > 1)
            {
                // use the Open button as source for the action
                ActionEvent actionEvent
                    = new ActionEvent(navigator._openButton, ActionEvent.ACTION_PERFORMED, "");
                // Sent as if from the Open button, so the source check in actionPerformed accepts
                // it. With no selected topic nothing opens.
                navigator.actionPerformed(actionEvent);
            }
            // call cell-implemented behavior
            super.mouseClicked(event, grid, rowIndex, columnIndex);
        }

        /**
         * Handle table activation from a Enter-key press.
         */
        public void keyPressed(KeyEvent event, Grid grid, int rowIndex, int columnIndex)
        {
            if (event != null)
            {
                if (event.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    // use the Open button as source for the action
                    ActionEvent actionEvent
                        = new ActionEvent(navigator._openButton, ActionEvent.ACTION_PERFORMED, "");
                    navigator.actionPerformed(actionEvent);
                    // Consumed after opening, but the cell handler below still receives it.
                    event.consume();
                    
                }
                // call cell-implemented behavior
                super.keyPressed(event, grid, rowIndex, columnIndex);
            }
        }
    }

    /**
     * A listener for data events on the table.
     * It resets the entry selection if the row that was selected is removed.
     */
    private static class EntryTableDataListener
            extends TwoDModelAdapter 
    {
        private final KeywordNavigator navigator;

        private EntryTableDataListener(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        /**
         * On row(s) removed, determine if the selected row was one of them,
         * and call the selection clear override.
         * 
         * @param event the event for removing the rows 
         */
        public void rowsRemoved(TwoDModelEvent event)
        {
            if (event != null)
            {
                // get the row index of the selected entry
                int selectedIndex
                    = navigator._selectionListener.getSelectedRowIndex();

                // find the range of rows being removed
                int startIndex = event.getRowStartIndex();
                int rowCount = event.getRowCount();

                // if the selected entry was one of the deleted, then clear it
                if (startIndex <= selectedIndex
                    && startIndex + rowCount > selectedIndex)
                {
                    // Removing 3 rows from index 2 covers rows 2 to 4, so a selection at 4 is
                    // cleared and one at 5 is kept. No selection (-1) is never inside the range.
                    navigator._selectionListener.clearSelection();
                }
            }
        }
    }

    /**
     * A class to listen for changes in the selection of the entry table.
     */
    private class EntryTableSelectionListener
            implements PropertyChangeListener
    {
        // keep track of the selected row
        private int _selectedRow
            = -1;

        public EntryTableSelectionListener()
        {
        }

        /**
         * Handle a selection property change message from the table.
         * 
         * @param event the event for changing the selection of the table
         */
        public void propertyChange(PropertyChangeEvent event)
        {
            // make sure it is the selection property change event
            if (event != null && event.getPropertyName() == "selection")
            {
                // get the row of the selected item
                TwoDSelection selection
                    = _entryTable.getSelection();

                if (selection != null)
                {
                    // The grid uses a single-row selection manager, so one row describes the whole
                    // selection.
                    _selectedRow = selection.getSingleRow();
                }
                else
                {
                    _selectedRow = -1;
                }

                // set the enabled state of the open button depending on
                // whether an item is selected
                if (_selectedRow != -1)
                {
                    _openButton.setEnabled(true);
                }
                else
                {
                    _openButton.setEnabled(false);
                }

                // fire off a topic selection event, passing the selected topic
                _fireTopicSelected(getCurrentSelection());
            }
        }

        /**
         * Return the topic that is currently selected/null if nothing is selected.
         */
        public Topic getSelectedTopic()
        {
            Topic topic = null;

            if (_selectedRow != -1)
            {
                // This is the row index reported by the table's last selection event.
                topic = _entryModel.getTopicForRow(_selectedRow);
            }

            return topic;
        }

        /**
         * Return the selected row index, or -1 if none.
         */
        public int getSelectedRowIndex()
        {
            return _selectedRow;
        }

        /**
         * Clear out the selection in the entry list.
         */
        public void clearSelection()
        {
            // Listeners receive null to signal that the selection is gone.
            _openButton.setEnabled(false);

            // notify that the fact it has been cleared out
            _selectedRow = -1;
            _fireTopicSelected(null);
        }
    }

    /**
     * A class to resize the entry table columns if the table itself is resized.
     */
    private static class TableResizer
            extends ComponentAdapter
            implements TableResizeListener
    {
        private final KeywordNavigator navigator;

        public TableResizer(KeywordNavigator navigator)
        {
            this.navigator = navigator;
        }

        /**
         * Resize the columns given the table is resized.
         */
        public void componentResized(ComponentEvent event)
        {
            // The parent is the scroll pane's viewport, so this is the visible width, not the
            // table's own width.
            Dimension parentSize
                = navigator._entryTable.getParent().getSize();

            // A width of 400 gives 280 and 120. Truncation can leave a pixel unused: 333 gives 233
            // and 99.
            int firstColumnSize = (int) (0.70 * parentSize.width);
            int secondColumnSize = (int) (0.30 * parentSize.width);

            navigator._entryTable.setColumnWidth(EntryModel.COLUMN_TITLE, firstColumnSize);
            navigator._entryTable.setColumnWidth(EntryModel.COLUMN_SOURCE, secondColumnSize);
        }

        public void columnResizing(TableEvent event)
        {}

        /**
         * Resize the other column if one column is resized.
         */
        public void columnResized(TableEvent event)
        {
            if (event != null)
            {
                Dimension size = navigator._entryTable.getSize();

                // The second column takes the rest of the table width, so a table of 400 with a
                // first column of 300 leaves 100.
                int firstColumnSize
                    = navigator._entryTable.getColumnWidth(EntryModel.COLUMN_TITLE);
                int secondColumnsize
                    = (size.width - firstColumnSize);

                navigator._entryTable.setColumnWidth(EntryModel.COLUMN_SOURCE, secondColumnsize);
            }
        }

        public void rowResizing(TableEvent event)
        {}

        public void rowResized(TableEvent event)
        {}
    }
}
