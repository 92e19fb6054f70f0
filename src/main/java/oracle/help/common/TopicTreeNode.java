package oracle.help.common;

import java.util.ArrayList;

/**
  This class represents a basic node used to build a tree of
  Topics.  TopicTrees are used internally to the Navigator
  classes in order to display Book objects.
  Assumes that the parent/child tree structure will not
  be circular!!
  All Topic objects are contained in TopicTree objects.
*/

public class TopicTreeNode
{
  public TopicTreeNode()
  {
    _parent = null;
    _topic = null;
    _children = null;
    _clientData = null;
  }
  
  public TopicTreeNode( Topic topic )
  {
    _parent = null;
    _topic = topic;
    _children = null;
    _clientData = null;
  }

  public TopicTreeNode( Topic topic, TopicTreeNode parent )
  {
    _parent = parent;
    _topic = topic;
    _children = null;
    _clientData = null;
  }

  /**
    Returns the parent TopicTreeNode of this tree node
    */
  public TopicTreeNode getParent()
  {
    return _parent;
  }

  public void setParent(TopicTreeNode newParent)
  {
    _parent = newParent;
  }
  

  /**
   Returns an ArrayList of all TopicTreeNode children
   */
  public ArrayList getChildren()
  {
    // Null until the first child is added. The list itself is returned, so a caller that changes
    // it changes this node's children.
    return _children;
  }
  
  

  /**
   * Return a child TopicTreeNode by index
   */
  public TopicTreeNode getChildByIndex(int childIndex)
    throws IndexOutOfBoundsException
  {
    TopicTreeNode result = null;
    int numChildren = getNumChildren();
    // An index equal to or past the child count throws.
    if (childIndex < numChildren)
    {
      result = (TopicTreeNode) _children.get(childIndex);
    }
    else
    {
      throw new IndexOutOfBoundsException("Child Index out of Bounds");
    }
    return result;
  }


  /**
    Returns whether this tree node is considered a branch.
    */
  public boolean isBranch()
  {
    boolean result = false;
    // A node whose children were all cleared counts as a leaf again.
    if ( getNumChildren() > 0 )
    {
      result = true;
    }
    return result;
  }

  
  

  /**
    Returns the number of children TopicTreeNode's
    */
  public final int getNumChildren()
  {
    int result = 0;
    if (_children != null)
      result = _children.size();
    return result;
  }

  /**
    Returns the Topic this node describes
    */
  public Topic getTopic()
  {
    return _topic;
  }

  /**
   * Pre-order: this node's topic first, then each child's subtree in list order. Returns null, not
   * an empty array, when no node in the subtree has a topic.
   */
  public Topic[] getAllTopicsInSubTree()
  {
    ArrayList topicList = new ArrayList();
    _recursiveTopicHelper(this, topicList);
    Topic[] result = null;
    if (topicList.size() > 0)
    {
      result = new Topic[topicList.size()]; 
      topicList.toArray(result);
    }
    return result;
  }
  
  

  /**
   * Changes the topic associated with this tree node
   */
  public void setTopic(Topic newTopic)
  {
    _topic = newTopic;
  }


  
  

  /**
    Add a child Topic and return the TopicTreeNode created for it
    */
  public TopicTreeNode addChild(Topic topic)
  {
    TopicTreeNode newChild = new TopicTreeNode(topic);
    return addChild(newChild);
  }

  

  
  /**
   Add a TopicTreeNode and return the TopicTreeNode
   */
  public TopicTreeNode addChild(TopicTreeNode newChild)
  {
    // Does not detach the node from a previous parent. A node added twice appears twice, and a
    // cycle would make the subtree walk recurse without end.
    newChild.setParent(this);
    if (_children == null)
    {
      _children = new ArrayList(5);
    }
    _children.add(newChild);
    return newChild;
  }
  
  
  /**
    Removes all of the children of this node
    */
  public void clearChildren()
  {
    if ( _children != null )
    {
      // Cleared children keep their reference to this node as parent.
      _children.clear();
    }
  }

  
  /**
   * Allows the client to set information about this TopicTreeNode
   */
  public void setClientData (Object clientData)
  {
    _clientData = clientData;
  }

  
  /**
   * Get the client data
   */
  public Object getClientData()
  {
    return _clientData;
  }


  
  
  /**
   * Recursion depth equals tree depth. Null nodes are skipped, and a node with a null topic is
   * skipped while its children are still visited.
   */
  private void _recursiveTopicHelper(TopicTreeNode theNode,
				     ArrayList topicsSoFar)
  {
    if (theNode != null)
    {
      Topic currentTopic = theNode.getTopic();
      if (currentTopic != null)
      {
	topicsSoFar.add(currentTopic);
      }
      ArrayList children = theNode.getChildren();
      if (children != null)
      {
	for (int i = 0; 
	     i<children.size(); 
	     i++)
	{
	  TopicTreeNode child = (TopicTreeNode)children.get(i);
	  // recursive call
	  _recursiveTopicHelper(child, topicsSoFar);
	}
      }
    }
  }

  private TopicTreeNode _parent;
  private ArrayList _children;
  private Topic _topic;
  private Object _clientData;
}
