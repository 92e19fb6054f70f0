package oracle.help.library;

import java.awt.AWTEvent;

/**
 * Tells that a book was connected to the library (ID 2001) or disconnected from it (ID 2002).
 */
public class LibraryEvent extends AWTEvent
{
  /**
   * Creates an event about the given book.
   */
  public LibraryEvent(Book book, int id)
  {
    super(book, id);
  }

  /**
   * Returns the book that was connected or disconnected.
   */
  public Book getBook()
  {
    return (Book) getSource();
  }
}
