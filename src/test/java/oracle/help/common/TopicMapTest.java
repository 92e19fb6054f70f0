/*
 * Checks topic ID lookup through both kinds of TopicMap. SimpleMap answers only from its two
 * tables. ConventionBasedMap first looks in its table and then applies a TopicNameConvention, but
 * only to IDs with one of its prefixes. The helper _convention sets base "file:/docs", beginning
 * text "help." and middle text "_", so with FILENAME first "help.usage_html" becomes "usage" plus
 * "html", which maps to file:/docs/usage.html.
 */
package oracle.help.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.HashMap;

import oracle.help.common.TopicNameConvention.MalformedConventionException;

import org.junit.Test;

/**
 * Topic IDs mapped to URLs through a table and through a naming convention.
 */
public class TopicMapTest
{
    @Test
    public void simpleMapLooksUpURLsAndWindowTypes() throws Exception
    {
        URL url = new URL("file:/docs/intro.html");
        HashMap topics = new HashMap();
        topics.put("intro", url);
        HashMap windows = new HashMap();
        windows.put(url, "main");
        SimpleMap map = new SimpleMap(topics, windows);

        assertEquals(url, map.mapIDToURL("intro"));
        // An ID missing from the table gives null, not an error.
        assertNull(map.mapIDToURL("usage"));
        assertEquals("main", map.mapURLToWindowTypeName(url));
    }

    @Test
    public void conventionMapAsksItsTableFirstThenTheConventionForItsPrefixes() throws Exception
    {
        TopicNameConvention convention = _convention(TopicNameConvention.FILENAME);
        HashMap topics = new HashMap();
        topics.put("help.intro_html", new URL("file:/special/intro.html"));
        // The prefixes are separated by spaces; the window table is empty.
        ConventionBasedMap map = new ConventionBasedMap(topics, new HashMap(), convention, "tips. help.");

        // The table wins over the convention, which would have given file:/docs/intro.html.
        assertEquals(new URL("file:/special/intro.html"), map.mapIDToURL("help.intro_html"));
        assertEquals(new URL("file:/docs/usage.html"), map.mapIDToURL("help.usage_html"));
        // "tips." is an allowed prefix, but the ID lacks the beginning text "help.", so the
        // convention cannot map it.
        assertNull(map.mapIDToURL("tips.keys_txt"));
        // "misc." is not a prefix, so the convention is never asked.
        assertNull(map.mapIDToURL("misc.usage_html"));
        // "usage" has no middle text to split a filename from an extension, so the ID maps to
        // null.
        assertNull(map.mapIDToURL("help.usage"));
        try
        {
            // Only FILENAME and EXTENSION are accepted; any other value throws
            // MalformedConventionException.
            convention.setFirst("middle");
            fail("setFirst took a value that is neither FILENAME nor EXTENSION");
        }
        catch (MalformedConventionException expected)
        {
        }
    }

    @Test
    public void extensionFirstTakesTheExtensionBeforeTheMiddleTextAndDropsTheEndingText() throws Exception
    {
        TopicNameConvention convention = _convention(TopicNameConvention.EXTENSION);
        convention.setEndingText(".topic");
        // "help.html_intro.topic" loses "help." and ".topic" to leave "html_intro"; with EXTENSION
        // first, "html" is the extension and "intro" the filename.
        assertEquals(new URL("file:/docs/intro.html"), convention.convertToURL("help.html_intro.topic"));
        // A convention with nothing set maps nothing.
        assertNull(new TopicNameConvention().convertToURL("intro_html"));
    }

    @Test
    public void theClassDocExampleTakesTheFirstMiddleTextAndDropsTheEndingText() throws Exception
    {
        TopicNameConvention convention = new TopicNameConvention();
        convention.setURLBase("http://docs.example/includes/");
        convention.setFirst(TopicNameConvention.FILENAME);
        convention.setBeginningText("scope.example.");
        convention.setMiddleText(".");
        convention.setEndingText(".htm");
        ConventionBasedMap map = new ConventionBasedMap(new HashMap(), null, convention, "scope.");

        // Without "scope.example." and ".htm", "topic.html" remains, and its first "." splits it
        // into filename "topic" and extension "html".
        assertEquals(new URL("http://docs.example/includes/topic.html"),
                     map.mapIDToURL("scope.example.topic.html.htm"));
    }

    @Test
    public void noPrefixesLetTheConventionMapEveryIDThatStartsWithItsBeginningText() throws Exception
    {
        TopicNameConvention convention = _convention(TopicNameConvention.FILENAME);
        URL expected = new URL("file:/docs/usage.html");
        // A null prefix string, like the blank one below, lets the convention handle every ID.
        ConventionBasedMap map = new ConventionBasedMap(new HashMap(), null, convention, null);
        assertEquals(expected, map.mapIDToURL("help.usage_html"));
        assertEquals(expected, new ConventionBasedMap(new HashMap(), null, convention, " ").mapIDToURL("help.usage_html"));
        // "help" lacks the full beginning text "help.", so it gives null.
        assertNull(map.mapIDToURL("help"));
        assertNull(map.mapIDToURL("misc.usage_html"));
    }

    private static TopicNameConvention _convention(String first) throws Exception
    {
        TopicNameConvention convention = new TopicNameConvention();
        convention.setURLBase("file:/docs");
        convention.setFirst(first);
        convention.setBeginningText("help.");
        convention.setMiddleText("_");
        return convention;
    }
}
