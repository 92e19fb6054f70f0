// Stand-in for the toolkit's StringComparator (stubs/): compares Strings with a Collator.
package oracle.bali.share.sort;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares two Strings with the given collator.
 */
public class StringComparator implements Comparator
{
  private Collator _collator;

  public StringComparator(Collator collator)
  {
    _collator = collator;
  }

  public int compare(Object o1, Object o2)
  {
    return _collator.compare((String) o1, (String) o2);
  }
}
