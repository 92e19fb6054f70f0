package oracle.help.navigator.keywordNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;

/**
 *  StringComparator for the View column of the keyword index table
 */
class EntryViewComparator extends StringComparator
{
    /**
     *  Basic constructor, set the Collator to be used.
     */
    EntryViewComparator()
    {
        // The collator is fixed to the locale current at construction.
        super(Collator.getInstance(StaticLocaleContext.getLocale()));
    }

    /**
     *  Compare two objects following the Comparator interface.
     */
    public int compare(Object o1, Object o2)
    {
        // Column 1 holds View objects, so both arguments must be Views. They are ordered by title,
        // using the locale collator.
        View v1 = (View)o1;
        View v2 = (View)o2;
        return (super.compare(v1.getTitle(), v2.getTitle()));
    }
}
