package oracle.help.common;

import oracle.help.library.Book;

/**
 * A Topic that holds its label, its target and its book as given.
 */
public class SimpleTopic implements Topic
{
  /**
   * Creates a topic with no target, such as a keyword that only groups others.
   */
  public SimpleTopic(String label, Book parentBook)
  {
    this(label, null, parentBook);
  }

  /**
   * Creates a topic that opens the given target.
   */
  public SimpleTopic(String label, Target target, Book parentBook)
  {
    _label = label;
    _target = target;
    _parentBook = parentBook;
  }

  public String getLabel()
  {
    return _label;
  }

  public Target getTarget()
  {
    return _target;
  }

  public Book getParentBook()
  {
    return _parentBook;
  }

  /**
   * True when this topic holds a target.
   */
  public boolean hasTarget()
  {
    return (_target != null);
  }

  private String _label;
  private Target _target;
  private Book _parentBook;
}
