package oracle.help.common;

import oracle.help.library.Book;

/**
 * A help topic: a label shown to the user, and the target it opens, if any.
 */
public interface Topic
{
  /**
   * Returns the label of this topic.
   */
  public String getLabel();

  /**
   * Returns the target this topic opens, or null when it has none.
   */
  public Target getTarget();

  /**
   * Returns the book that holds this topic.
   */
  public Book getParentBook();

  /**
   * Returns whether this topic has a target to open.
   */
  public boolean hasTarget();
}
