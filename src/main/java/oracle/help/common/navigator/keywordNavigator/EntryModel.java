/*
 * Fills an EntryModelData table from one KeywordListItem. populateModel first clears the table,
 * then walks each node info's topic subtree depth-first and adds every node's topic together with
 * that node info's view. getTopicForRow reads the topics back through column 0 of the same data
 * object.
 */
package oracle.help.common.navigator.keywordNavigator;

import java.util.ArrayList;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.navigator.keywordNavigator.KeywordListItem;
import oracle.help.navigator.keywordNavigator.KeywordNodeInfo;

public class EntryModel
{
  /**
   * Column indexes shared by getData and getRealData. The column chooses whether the stored object
   * is read as a Topic or as a View.
   */
  public static final int COLUMN_TITLE        = 0;
  public static final int COLUMN_SOURCE       = 1;

  public EntryModel(EntryModelData entryModelData)
  {
    _entryModelData = entryModelData;
    _listItem = null;
  }

  /**
   * The column picks the type of realData: 0 reads it as a Topic, 1 as a View, and any other
   * column gives null. A View with no title gives "", not null.
   */
  public static Object getData(Object realData, int col, int row)
  {
    Object result = null;
    if (realData != null)
    {
      if (col == COLUMN_TITLE)
      {
        result = ((Topic) realData).getLabel();
      }
      else if (col == COLUMN_SOURCE)
      {
        View view = (View) realData;
        result = view.getTitle();
        if (result == null)
          result = new String("");
      }
    }
    return result;
  }

  public EntryModelData getEntryModelData()
  {
    return _entryModelData;
  }
  
  
  public Topic getTopicForRow( int which )
  {
    // Rows follow the order in which _addNodeEntries added topics during the last populateModel.
    return (Topic)_entryModelData.getRealData(COLUMN_TITLE, which);
  }
  
  
  public KeywordListItem getListItem()
  {
    return _listItem;
  }
  

  public void populateModel( KeywordListItem listItem )
  {
    // The table is cleared even when listItem is null, so the previous item's rows never remain.
    resetModel();
    _listItem = listItem;
    
    if (listItem != null)
    {
      int nCount = listItem.getNodeInfoCount();
      KeywordNodeInfo nodeInfo;
      for (int i = 0; i < nCount; i++ )
      {
        nodeInfo = listItem.getNodeInfoByIndex(i);
        // The node info's view is passed down unchanged to every descendant, entries included.
        _addNodeEntries(nodeInfo.node, nodeInfo.view);
      }
    }
  }
  
  public void resetModel()
  {
    _entryModelData.resetModel();
  }
  

  /**
   * Visits the node's own topic, then its keyword entries with their whole subtrees, then its
   * children. For example, node A with entry E and child C gives rows A, E, C.
   */
  private void _addNodeEntries( TopicTreeNode node, View view )
  {
    if (node != null)
    {
      _entryModelData.addTopic(node.getTopic(), view);
      
      if (node instanceof KeywordTopicTreeNode)
      {
        // Keyword nodes also carry entries that are added to the list
        ArrayList entries = ((KeywordTopicTreeNode)node).getEntries();
        if (entries != null)
        {
          for (int i = 0; i < entries.size(); i++) 
            _addNodeEntries( (TopicTreeNode)entries.get(i), view);
        }
      }
    
      ArrayList children = node.getChildren();
      if (children != null)
      {
        for (int i = 0; i < children.size(); i++) 
          _addNodeEntries( (TopicTreeNode)children.get(i), view);
      }
    }
  }
  
  
  private KeywordListItem _listItem;
  private EntryModelData  _entryModelData;
}
