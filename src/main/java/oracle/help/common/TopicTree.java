package oracle.help.common;

/**
 * A tree of TopicTreeNodes, held by its root. A keyword view holds one as its data.
 */
public class TopicTree
{
  /**
   * Creates a tree with the given root node.
   */
  public TopicTree(TopicTreeNode root)
  {
    _root = root;
  }

  /**
   * Returns the root node of this tree.
   */
  public TopicTreeNode getRoot()
  {
    return _root;
  }

  private TopicTreeNode _root;
}
