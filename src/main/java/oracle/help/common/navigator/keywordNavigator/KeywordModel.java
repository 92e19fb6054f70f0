package oracle.help.common.navigator.keywordNavigator;

import java.text.Collator;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.Topic;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.navigator.keywordNavigator.KeywordListItem;

/**
   KeywordModel provides a model for the JLabelList that is returned by the
   KeywordNavigator.
*/

public class KeywordModel
{
  /**
   * Added only in getData, at the start for left-to-right and at the end otherwise. It is never
   * part of a sorting key.
   */
  public static String SUB_ITEM_INDENT = "    ";
  // Identifies the generic resource bundle for the toolkit
  private static String GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
  /**
   * The separator read under this key is locale-dependent. It is used both to split keyword labels
   * and to end every collation key.
   */
  private static String WORD_LIST_SEPARATOR = "navigator.keywordNavigator.wordListSeparator";

  public KeywordModel(KeywordModelData keywordModelData, View[] keyViews)
  {
    _keywordModelData = keywordModelData;
    
    // Registered before any merge is scheduled, because the data object calls mergeKeywordIndices
    // back on this model.
    _keywordModelData.setKeywordModel( this );

    _keyViews = new ArrayList();
    _listItems = new ArrayList();


    _itemCount = 0;

    _insertionCompareValue = -1;
    // The list order follows this locale collator, not String order.
    _localColl = Collator.getInstance(StaticLocaleContext.getLocale());
    ResourceBundle res = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,StaticLocaleContext.getLocale());
    // getString throws MissingResourceException when the key is absent.
    _subItemSeparator = res.getString(WORD_LIST_SEPARATOR);
    // Treat the list as LTR by default
    _leftToRight       = true;

    if (keyViews != null)
    {
      // Duplicate views in the array are dropped, keeping first-seen order.
      for (int i=0;i<keyViews.length;i++)
        if (!(_keyViews.contains(keyViews[i])))
          _keyViews.add(keyViews[i]);
    }

    if (_keyViews.size() > 0)
    {
      View[] mergeArray = new View[_keyViews.size()];
      _keyViews.toArray(mergeArray);
      // Only scheduled: the list stays empty until the data object calls mergeKeywordIndices.
      _keywordModelData.scheduleKeywordMerge(mergeArray, true);
    }

  }

  public KeywordModelData getKeywordModelData()
  {
    return _keywordModelData;
  }
 
  

  public void addView (View theView)
  {
    // A view already held is ignored, so its keywords are never merged twice.
    if ((theView != null) && !(_keyViews.contains(theView)))
    {
      // Keep track of all of the views that are in the system
      // in a ArrayList
      _keyViews.add(theView);
      // Merge the data for the new view into the existing ListModel
      View[] mergeArray = new View[1];
      mergeArray[0] = theView;
      _keywordModelData.scheduleKeywordMerge(mergeArray, true);
    }
  }

  
  public void removeView(View theView)
  {
    // Only views currently held are scheduled for removal.
    if ((theView != null) && (_keyViews.contains(theView)))
    {
      // Remove the view from the list
      _keyViews.remove(theView);
      
      // Remove the data of the view from the model
      View[] mergeArray = new View[1];
      mergeArray[0]= theView;
      
      // mark these views for removal
      _keywordModelData.scheduleKeywordMerge(mergeArray, false);
    }
  }
  

  public int getItemCount()
  {
    return _listItems.size();
  }


  public Object getData (int index)
  {
    Object result = null;
    // A negative index or one past the end gives null.
    if ((index >= 0) && (index < _listItems.size()))
    {
      KeywordListItem keywordListItem = (KeywordListItem)_listItems.get(index);
      if (keywordListItem != null)
      {
	      result = keywordListItem.displayLabel;
        if (keywordListItem.indented)
        {
          if (_leftToRight)
          {
            result = SUB_ITEM_INDENT + result;
          }
          else
          {
            result = result + SUB_ITEM_INDENT;
    }
        }
      }
    }
    return result;
  }

  
  public KeywordListItem getKeywordListItemForIndex(int index)
  {
    KeywordListItem result = null;
    if ((index >= 0) && (index < _listItems.size()))
    {
      result = (KeywordListItem)_listItems.get(index);
    }
    return result;
  }

  public String getSortingLabelForIndex(int index)
  {
    String result = null;
    if ((index >= 0) && (index < _listItems.size()))
    {
      KeywordListItem keywordListItem = (KeywordListItem)_listItems.get(index);
      result = keywordListItem.sortingLabel;
    }
    return result;
  }

  
  public void mergeKeywordIndices(View[] mergeViews, boolean isInsert)
  {
    if (mergeViews != null)
    {
      // Loop through the entire set of views and add them to the data model.
      for (int viewIndex = 0; viewIndex < mergeViews.length; viewIndex++)
      {
        if (isInsert)
          _addViewItems(mergeViews[viewIndex]);
        else
          _removeViewItems(mergeViews[viewIndex]);
      }
    }
  }
  
  

  private void _addViewItems( View theView )
  {
    if (theView != null)
    {
      // A view without TopicTree data adds nothing but still fires the data event below.
      TopicTree topicTree = _getTopicTree(theView);
      if (topicTree != null)
      {
        // The root is not a useful keyword to display
        ArrayList children = topicTree.getRoot().getChildren();
        
	// Only the root's children and their descendants become list items.
	if (children != null)
        {
	  for (int i = 0; i < children.size(); i++)
   	  {
            TopicTreeNode node = (TopicTreeNode)children.get(i);
	    _addNodeItems(node, theView, null);
	  }
	}
      }
      
      _keywordModelData.fireCurrentDataEvent();
    }
  }  
  
  
  private void _removeViewItems( View theView )
  {
    if (theView != null)
    {
	    KeywordListItem keywordListItem = null;
      // Walks from the end, so removing an item does not shift the indexes still to visit.
      // handleDataEvent receives the removed index.
      int index = _listItems.size() - 1;
      
      // Walk backwards through the list of indexes, removing info for the 
      // given view, and removing any list entries that have no more info after
      // the view has been removed.
      while ( index >= 0 )
      {
        keywordListItem = (KeywordListItem)_listItems.get(index);
        // An item shared by several views stays as long as another view still contributes node
        // infos.
        keywordListItem.removeNodeInfosForView(theView);
        if (keywordListItem.getNodeInfoCount() == 0)
        {
          _listItems.remove(index);
          _keywordModelData.handleDataEvent(index);
        }
        index--;
      }
      
      _keywordModelData.fireCurrentDataEvent();
    }
  }
  

  private void _addNodeItems (TopicTreeNode node, View theView, 
                              String currentMainTopicLabelString)
  {

    // Keywords may contain separators (separators
    // indicating subtopics), need to break apart the keywords into
    // combos.
    _fixNodeWithSeparators(node);

    // Read after _fixNodeWithSeparators, which may have replaced the node's topic with a shorter
    // parent label.
    String nodeLabel = node.getTopic().getLabel();
    
    boolean indented = false;
    String labelString = null;

    String uiLabelString  = nodeLabel;

    // There is a maximum of one parent. Therefore the current main topic
    // is either null (no parent defined) or set to parent topic.
    if (currentMainTopicLabelString != null)
    {
      // Only one level of indentation: deeper descendants also get the top-level label as prefix.
      indented = true;
      if (_leftToRight)
      {
        // With a separator of ",", parent "Files" and child "open" give "Files, open".
        labelString = currentMainTopicLabelString + _subItemSeparator + " " + nodeLabel;
      }
      else
      {
        labelString = nodeLabel + " " + _subItemSeparator + currentMainTopicLabelString;
      }
      // Set this for UI plus it's a convenient way to make sure that the
      // following translations of labels will be distinct.
      uiLabelString = labelString;
    }
    else
    {
      labelString = nodeLabel;
    }
    
    // Determines the key this item is sorted by.
    labelString = _convertForCollate(labelString);

    // Determine how this item should be added to the list model.
    int insertionPoint = _findInsertionPoint(labelString) + 1;
    
    // If an item with the same key already exists, merge into it.
    if ((_insertionCompareValue == 0)
        && (_listItems.size() > 0))
    {
      // The size check is needed because with an empty list the search compares nothing, and the
      // field keeps the previous call's result. On an exact match the search returned the match
      // index, so insertionPoint - 1 is that item.
      KeywordListItem mergedItem = (KeywordListItem)
                                _listItems.get(insertionPoint - 1);
      mergedItem.addNodeInfo(node, theView);
    }
    else
    {
      // else append to the list in the correct sort location.
      KeywordListItem newItem = 
		      new KeywordListItem(nodeLabel,
					   uiLabelString,
			                   labelString,
					   indented);
      newItem.addNodeInfo(node, theView);
      // Keeps the list sorted. With keys "a", "c" and label "b", the search returns 0, so the item
      // goes in at 1.
      _listItems.add(insertionPoint, newItem);
    }

    // Add the item to the data model
    _keywordModelData.handleDataEvent(insertionPoint);

    // Each child is inserted by its own search, so it may land anywhere in the sorted list, not
    // next to its parent.
    ArrayList children = node.getChildren();
    if (children != null)
    {
      for (int i = 0; i < children.size(); i++)
      {
        TopicTreeNode child = (TopicTreeNode)children.get(i);

        // Add the children nodes with the new root for the subcategory
        // now established.
        if (currentMainTopicLabelString == null)
        {
          // A top-level node's UI label is its own label, which becomes the prefix for its whole
          // subtree.
          _addNodeItems(child, theView, uiLabelString);
        }
        else
        {
          // Otherwise just keep passing the same root down.
          _addNodeItems(child, theView, currentMainTopicLabelString);
}
      }
    }
  }


  /**
   * Turns "parent<separator>child" into a target-less parent topic with a new keyword child that
   * gets the original target and entries. Only the first separator is used (the last for
   * right-to-left). The rest stays in the child label, which is split again when the recursion
   * reaches that child.
   */
  private void _fixNodeWithSeparators(TopicTreeNode node)
  {
    // The topic includes a target which will be used as a destination
    // for the subtopic node.
    Topic nodeTopic = node.getTopic();
    Target destinationTarget = nodeTopic.getTarget();

    String nodeTopicLabel = nodeTopic.getLabel();
    int separatorFound = nodeTopicLabel.indexOf(_subItemSeparator);
    // If the separator is found, need to rework this node to
    // have a main topic node (whose label is the
    // first part of the node's topic label) with one
    // child subtopic (whose label is the remaining part
    // of the node's topic label).
    if (separatorFound != -1)
    {
      String parentLabel = null;
      String childLabel = null;
      if (_leftToRight)
      {
        // parent is in front here
        parentLabel = nodeTopicLabel.substring(0, separatorFound);
        childLabel = nodeTopicLabel.substring(separatorFound + 1);
      }
      else
      {
        // child is in front here
        separatorFound = nodeTopicLabel.lastIndexOf(_subItemSeparator);
        parentLabel = nodeTopicLabel.substring(separatorFound + 1);
        childLabel = nodeTopicLabel.substring(0, separatorFound);
      }


      
      SimpleTopic newParentTopic = new
              SimpleTopic(parentLabel, nodeTopic.getParentBook());
      
      SimpleTopic newChildTopic = new
              SimpleTopic(childLabel, destinationTarget, nodeTopic.getParentBook());
      
      // The node is kept, so its existing children stay under the parent label. The new child is
      // appended after them.
      node.setTopic(newParentTopic);
      
      KeywordTopicTreeNode newChildKeywordTopicTreeNode = new KeywordTopicTreeNode(newChildTopic, node);
      
      // Move the entries of a keyword node onto the new subtopic node
      if (node instanceof KeywordTopicTreeNode)
      {
        KeywordTopicTreeNode keywordTopicTreeNodeParent = (KeywordTopicTreeNode)node;
        ArrayList entries = keywordTopicTreeNodeParent.getEntries();
        if (entries != null)
        {
          for (int i = 0; i < entries.size(); i++)
            newChildKeywordTopicTreeNode.addEntry((KeywordTopicTreeNode)entries.get(i));
          // Entries move to the subtopic so they are not listed under both nodes.
          keywordTopicTreeNodeParent.removeAllEntries();
        }
      }
      
      node.addChild(newChildKeywordTopicTreeNode);
    }
  }
  

  /**
   * Finds the index of the list item closest to the given string, regardless
   * of whether there is an exact match.
   * @param startingString the string that represents where the search for
   * the closest item should start.
   */
  public int findClosestListItem(String startingString)
  {
    // Stays -1 only when the list is empty.
    int result = -1;
    if (_listItems.size() != 0)
    {
      String collationString = _convertForCollate(startingString);
      result = _findInsertionPoint(collationString);
      // When there are no exact matches, try to peek at the next item and see if it
      // matches more closely.
      if (result == -1)
      {
        // -1 means the text sorts before every item, so the first item is closest.
        result = 0;
      }
      else
      {
        
        KeywordListItem listItem = 
          (KeywordListItem)_listItems.get(result);
        // Not an exact match: result is the last item sorting before the text. If the next item
        // begins with the typed text (ends with it for right-to-left), it is taken instead. The
        // comparison ignores case.
        if (_localColl.compare(listItem.convertedLabel.toLowerCase(), 
                               collationString.toLowerCase()) != 0)
        {
          if (result + 1 < _listItems.size())
          {
            KeywordListItem listItem2 = 
              (KeywordListItem)_listItems.get(result + 1);
            if (_leftToRight)
            {
              if (listItem2.sortingLabel.toLowerCase().startsWith(startingString.toLowerCase()))
                result++;
            }
            else
            {
              if (listItem2.sortingLabel.toLowerCase().endsWith(startingString.toLowerCase()))
                result++;
            }
          }
        }
      }
    }
    return result;
  }
  
  

  /**
   * Binary search over _listItems by convertedLabel using the collator. It returns the index of a
   * match, else the last item sorting before the label, or -1 if none does. With keys "a", "c",
   * "e" and label "d", it returns 1.
   */
  private int _findInsertionPoint(String label)
  {
    // Returns without updating _insertionCompareValue.
    if (label == null)
    {
      return -1;
    }

    int low = 0;
    int high = _listItems.size() - 1;
    int mid = -1;

    while (low <= high)
    {
      mid = (low + high)/2;
      KeywordListItem midVal = (KeywordListItem)_listItems.get(mid);
      
      // The convertedLabel indicates how the label should sort.  This value
      // is only used internally for sorting the data model.
      _insertionCompareValue = _localColl.compare(label, midVal.convertedLabel); 
      
      if (_insertionCompareValue == 0)
        return mid;
      else if (_insertionCompareValue < 0)
        high = mid - 1;
      else
        low = mid + 1;
    }
    // No exact match: index of the last item sorting before the label
    return high;
  }
  

  /**
   * Builds the collation key of a label: whitespace is quoted and the
   * separator is added at the end (at the start for RTL).
   */
  private String _convertForCollate(String label)
  {
    int length = label.length();
    char[] charArray = { '\'', ' ', '\'' };
    StringBuffer outText = new StringBuffer(length + 1);

    for (int i = 0; i < length; i++)
    {
      char curr = label.charAt(i);
      if (Character.isWhitespace(curr))
      {
        // Each whitespace character is wrapped in apostrophes, so "a b" becomes "a' 'b".
        charArray[1] = curr;
        outText.append(charArray);
      }
      else
	      outText.append(curr);
    }
    
    // On the side, create a convertedLabel key that will sort the items
    // definitively in the list.
    if (_leftToRight)
    {
      // Every key ends with the separator. With ",", "Files" becomes "Files," and the subitem
      // "Files, open" becomes "Files,' 'open,".
      outText.append(_subItemSeparator);
    }
    else
    {
      outText.insert(0, _subItemSeparator);
    }
    return outText.toString();
  }

  
  


  
  private TopicTree _getTopicTree(View theView)
  {
    // Cast the required data to TopicTree.
    TopicTree result = null;
    if (theView != null)
    {
    try
    {
	// Any exception, including a failed cast, is caught, and the view then counts as having no
	// tree.
	result = (TopicTree)theView.getViewData();
    }
    catch (Exception exception)
    {
        System.err.println("View passed to KeywordModel does not contain " +
	  "data in TopicTree format.");
      exception.printStackTrace();
      result = null;
    }    
    }
    return result;
  }  
  
  

  private ArrayList _keyViews;
  /**
   * Always kept in collation order by convertedLabel. Every insertion position comes from
   * _findInsertionPoint.
   */
  private ArrayList _listItems;

  private int                   _itemCount;
  /**
   * Result of the last collator comparison in _findInsertionPoint. _addNodeItems reads it right
   * after the search to detect an exact match.
   */
  private int                   _insertionCompareValue;

  private Collator              _localColl;
  /**
   * Decides which side gets the separator, the indent and the split of a label.
   */
  private boolean               _leftToRight;
  
  // Separates keywords containing subtopics.
  private String                _subItemSeparator;

  private KeywordModelData _keywordModelData;

}
