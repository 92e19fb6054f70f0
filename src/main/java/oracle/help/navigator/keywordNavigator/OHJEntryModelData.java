package oracle.help.navigator.keywordNavigator;

import java.awt.event.MouseEvent;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.model.SortableTwoDModel;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.navigator.keywordNavigator.EntryModel;
import oracle.help.common.navigator.keywordNavigator.EntryModelData;

/**
 * This is the OHJava implementation of the EntryModelData.
 */
public class OHJEntryModelData
       extends SortableTwoDModel
       implements HeaderItemInputHandler, EntryModelData
{

    // Header item handling variables
    private int lastColumnClicked
        = -1;
    /**
     * Toggle state for header sorting. lastColumnClicked starts at -1, so the first click on any
     * column counts as a new column.
     */
    private boolean invertSort
        = false;

    public OHJEntryModelData()
    {
        // Two columns and no rows. Column 0 holds Topics and column 1 their Views, matching the
        // casts in the column comparators.
        super(2, 0);

        // use the appropriate comparators for each column
        this.setColumnComparator(EntryModel.COLUMN_TITLE, new EntryTitleComparator());
        this.setColumnComparator(EntryModel.COLUMN_SOURCE, new EntryViewComparator());
    }
    
    /**
     * Add a Topic/View pairing.
     */
    public void addTopic(Topic topic, View view)
    {
        // Topics without a target are not listed, and a null topic is skipped.
        if (topic != null
            && topic.hasTarget())
        {
            // Taken before addRows, so with 3 rows the new row gets index 3.
            int rowIndex = this.getRowCount();

            this.addRows(this.getRowCount(), 1);
            this.setData(EntryModel.COLUMN_TITLE, rowIndex, topic);
            this.setData(EntryModel.COLUMN_SOURCE, rowIndex, view);
        }
    }

    /**
     * Return the EntryModel-appropriate data for the given cell.
     */
    public Object getData(int columnIndex, int rowIndex)
    {
        // Cells are passed through EntryModel.getData; use getRealData for the stored Topic or
        // View.
        return EntryModel.getData(super.getData(columnIndex, rowIndex), columnIndex, rowIndex);
    }

    /**
     * Return the data as stored in the underlying model.
     */
    public Object getRealData(int columnIndex, int rowIndex)
    {
        return super.getData(columnIndex, rowIndex);
    }

    /**
     * Reset the table by removing all of its rows.
     */
    public synchronized void resetModel()
    {
        // Rows are removed only when there are some.
        if (this.getRowCount() > 0)
        {
            // remove all rows (this should clean up the table)
            this.removeRows(0, this.getRowCount());
        }
    }

    /**
     * Handle a mouse click on the header by sorting the rows on the clicked column.
     */
    public void mouseClicked(MouseEvent event, Header header,
                              int columnIndex)
    {
        // if it is the last column we sorted, flip the last sort
        if (lastColumnClicked == columnIndex)
        {
            // Clicking the same column again flips the direction. Clicks on columns 0, 0, 0, 1
            // pass true, false, true, true to sort.
            invertSort = !invertSort;
        }
        else            // else sort according to that header
        {
            invertSort = false;
        }

        lastColumnClicked = columnIndex;

        // sort the array according to the given column
        this.sort(columnIndex, !invertSort);
    }

    // Unused Mouse events and exit events
    public void mousePressed(MouseEvent event, Header header,
                              int columnIndex)
    {}

    public void mouseDragged(MouseEvent event, Header header,
                              int columnIndex)
    {}

    public void mouseExited(MouseEvent event, Header header,
                             int columnIndex)
    {}

    public void mouseMoved(MouseEvent event, Header header,
                            int columnIndex)
    {}

    public void mouseReleased(MouseEvent event, Header header,
                               int columnIndex)
    {}

    public void mouseEntered(MouseEvent event, Header header,
                              int columnIndex)
    {}
}
