package oracle.help.navigator.keywordNavigator;

import java.util.ArrayList;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 *  This class contains information about a topic in the keyword index.
 */
public class KeywordListItem
{
    public boolean indented = false;    // the item should be indented
    public String displayLabel = null;  // the text that shows in the list
    public String sortingLabel = null;  // the text that is used for sorting and searching
    public String convertedLabel = null; // the label converted for matching
    /**
     * Each entry pairs a tree node with the view it came from, so one keyword can carry entries
     * from several views.
     */
    private ArrayList _keywordNodeInfos = null;

    /**
     * Construct an item for the given label and indent value
     */
    public KeywordListItem(String displayLabel, String sortingLabel, String convertedLabel, boolean indented)
    {
        this.displayLabel = displayLabel;
        this.sortingLabel = sortingLabel;
        this.convertedLabel = convertedLabel;
        this.indented = indented;
        this._keywordNodeInfos = new ArrayList(1);
    }

    /**
     * Add node information to the keyword item.
     */
    public void addNodeInfo(TopicTreeNode ttn, View v)
    {
        this._keywordNodeInfos.add(new KeywordNodeInfo(ttn, v));
    }

    /**
     * Remove all node info for the given view.
     */
    public void removeNodeInfosForView(View v)
    {
        // Walking from the end means remove(i) shifts only entries already visited. Views match by
        // identity, not by equals.
        for (int i = this._keywordNodeInfos.size()-1; i >= 0; i--)
        {
            if (((KeywordNodeInfo) this._keywordNodeInfos.get(i)).view == v)
            {
                this._keywordNodeInfos.remove(i);
            }
        }
    }

    /**
     * Get the number of node info occurrences.
     */
    public int getNodeInfoCount()
    {
        return this._keywordNodeInfos.size();
    }

    /**
     * Return the node info occurrence for the given index.
     */
    public KeywordNodeInfo getNodeInfoByIndex(int i)
    {
        KeywordNodeInfo info = null;
        // An index at or past the end yields null instead of an exception.
        if (i < this._keywordNodeInfos.size())
        {
            info = (KeywordNodeInfo) this._keywordNodeInfos.get(i);
        }
        return info;
    }
}
