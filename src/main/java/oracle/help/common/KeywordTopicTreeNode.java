/*
 * A topic tree node that keeps, besides the child list it inherits from TopicTreeNode, a second
 * list of keyword entry nodes. That list is created on the first addEntry call. Each added entry
 * has its parent set to this node before it is stored.
 */
package oracle.help.common;

import java.util.ArrayList;

public class KeywordTopicTreeNode extends TopicTreeNode
{
  /**
   * Stays null until the first addEntry, so getEntries can return null; getNumEntries reports 0 in
   * that case.
   */
  private ArrayList _entries = null;

  public KeywordTopicTreeNode()
  {  
    super();
  }
  
  public KeywordTopicTreeNode( Topic topic )
  {
    super( topic );
  }

  public KeywordTopicTreeNode( Topic topic, TopicTreeNode parent)
  {
    super( topic, parent );
  }

  public ArrayList getEntries()
  {
    return _entries;
  }

  public KeywordTopicTreeNode getEntryByIndex(int entryIndex)
    throws IndexOutOfBoundsException
  {
    KeywordTopicTreeNode result = null;
    // Any index at or past the entry count throws, including every index when no entry has been
    // added yet.
    int numEntries = getNumEntries();
    if (entryIndex < numEntries)
    {
      result = (KeywordTopicTreeNode) _entries.get(entryIndex);
    }
    else
    {
      throw new IndexOutOfBoundsException("Entry Index out of Bounds");
    }
    return result;
  }
  
  
  public final int getNumEntries()
  {
    int result = 0;
    if (_entries != null)
      result = _entries.size();
    return result;
  }

  public KeywordTopicTreeNode addEntry(Topic topic)
  {
    KeywordTopicTreeNode newEntry = new KeywordTopicTreeNode(topic);
    return addEntry(newEntry);
  }

  public KeywordTopicTreeNode addEntry(KeywordTopicTreeNode node)
  {
    node.setParent(this);
    if (_entries == null)
      _entries = new ArrayList(5);
    _entries.add(node);
    return node;
  }

  /**
   * Keeps the list object and leaves the parent links of the removed entries unchanged.
   */
  public void removeAllEntries()
  {
    if (_entries != null)
      _entries.clear();
  }
}
