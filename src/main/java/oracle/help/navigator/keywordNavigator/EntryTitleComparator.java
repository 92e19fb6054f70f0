package oracle.help.navigator.keywordNavigator;

import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.help.common.Topic;
import oracle.help.common.util.java.StaticLocaleContext;

/**
 *  StringComparator for the Entry title column of the keyword index table.
 */
class EntryTitleComparator extends StringComparator
{
    /**
     *  Basic constructor, set the Collator to be used
     */
    EntryTitleComparator()
    {
        // The collator is taken for the locale current at construction, so a later locale change
        // does not alter how this column sorts.
        super(Collator.getInstance(StaticLocaleContext.getLocale()));
    }

    /**
     *  Compare two objects following the Comparator interface.
     */
    public int compare(Object o1, Object o2)
    {
        // Both arguments must be Topics, or the cast throws ClassCastException. Rows are ordered
        // by label only, using the locale collator.
        Topic t1 = (Topic)o1;
        Topic t2 = (Topic)o2;
        return (super.compare(t1.getLabel(), t2.getLabel()));
    }
}
