/*
 * Checks how topic tree nodes keep children and keyword entries apart. The test builds a root with
 * a keyword node and a plain topic, adds a child and an entry to the keyword node, and then checks
 * the pre-order topic list, the parent link and both index bounds.
 */
package oracle.help.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Topic trees: children, entries, the topics of a subtree and index bounds.
 */
public class TopicTreeNodeTest
{
    @Test
    public void subtreeTopicsComeInPreOrderAndEntriesStayApartFromChildren()
    {
        TopicTreeNode root = new TopicTreeNode();
        // An empty subtree gives null, not an empty array.
        assertNull(root.getAllTopicsInSubTree());

        Topic files = new SimpleTopic("Files", null);
        Topic open = new SimpleTopic("open", new Target(), null);
        Topic print = new SimpleTopic("Printing", new Target(), null);
        KeywordTopicTreeNode filesNode = new KeywordTopicTreeNode(files);
        root.addChild(filesNode);
        filesNode.addChild(open);
        root.addChild(print);
        // addEntry returns the entry's node, whose parent is the keyword node.
        KeywordTopicTreeNode entry = filesNode.addEntry(new SimpleTopic("Open dialog", null));

        Topic[] topics = root.getAllTopicsInSubTree();
        // The count is three because the entry "Open dialog" is left out: Files, then its child
        // open, then Printing.
        assertEquals(3, topics.length);
        assertSame(files, topics[0]);
        assertSame(open, topics[1]);
        assertSame(print, topics[2]);
        assertSame(filesNode, entry.getParent());
        assertSame(entry, filesNode.getEntryByIndex(0));
        // The entry does not count as a child.
        assertEquals(1, filesNode.getNumChildren());
        try
        {
            // The root has two children, Files and Printing, so index 2 is past the end.
            root.getChildByIndex(2);
            fail("a child index past the end was taken");
        }
        catch (IndexOutOfBoundsException expected)
        {
        }
        try
        {
            filesNode.getEntryByIndex(1);
            fail("an entry index past the end was taken");
        }
        catch (IndexOutOfBoundsException expected)
        {
        }
    }
}
