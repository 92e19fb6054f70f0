/*
 * Checks how KeywordModel turns a view's topic tree into list items. A label with a comma splits
 * into a parent item without a target and an indented child item that takes the target, the
 * entries and the node's children. findClosestListItem finds the item for a typed text in the
 * case-insensitive order of the items. The helper _model adds one child per label to the root and
 * wraps the root in a single view.
 */
package oracle.help.common.navigator.keywordNavigator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.navigator.keywordNavigator.KeywordListItem;
import oracle.help.navigator.keywordNavigator.NavigatorFixture;
import oracle.help.navigator.keywordNavigator.OHJKeywordModelData;

import org.junit.Test;

/**
 * How the keyword model splits labels and finds the item closest to a typed text.
 */
public class KeywordModelTest
{
    private NavigatorFixture _fixture = new NavigatorFixture();

    @Test
    public void aSeparatedLabelBecomesAParentWithoutTargetAndAChildWithTheTargetAndEntries()
    {
        Target target = new Target();
        KeywordTopicTreeNode node
            = new KeywordTopicTreeNode(new SimpleTopic("Files,open", target, _fixture.book));
        node.addEntry(_fixture.topic("Open dialog"));
        node.addChild(_fixture.topic("recent"));
        TopicTreeNode root = new TopicTreeNode();
        root.addChild(node);
        KeywordModel model = _model(new String[0], root);

        // Sub-items are shown with four leading spaces; the node's own child "recent" sits beside
        // "open" under "Files".
        assertEquals(asList("Files", "    open", "    recent"), _items(model));
        assertFalse(model.getKeywordListItemForIndex(0).getNodeInfoByIndex(0).node.getTopic().hasTarget());
        // The entries are moved off the original node onto the child item's node.
        assertEquals(0, node.getNumEntries());
        KeywordListItem child = model.getKeywordListItemForIndex(1);
        // The sorting label keeps the parent's text, joined with ", ".
        assertEquals("Files, open", child.sortingLabel);
        KeywordTopicTreeNode childNode = (KeywordTopicTreeNode) child.getNodeInfoByIndex(0).node;
        assertSame(target, childNode.getTopic().getTarget());
        assertEquals("Open dialog", childNode.getEntryByIndex(0).getTopic().getLabel());
    }

    @Test
    public void closestItemIsTheExactOneElseTheNextBeginningWithTheTextElseTheOneBefore()
    {
        KeywordModel model = _model(new String[] { "cherry", "Bananas", "apple", "Banana" },
                                    new TopicTreeNode());
        // The order ignores case: "Banana" comes before "Bananas", and both come after "apple".
        assertEquals(asList("apple", "Banana", "Bananas", "cherry"), _items(model));

        assertEquals(1, model.findClosestListItem("Banana"));
        // An exact match ignores case, so "bananas" finds "Bananas" at index 2.
        assertEquals(2, model.findClosestListItem("bananas"));
        // With no exact match, the first item that begins with "ban" is chosen: "Banana" at index
        // 1.
        assertEquals(1, model.findClosestListItem("ban"));
        // No item begins with "bx", which sorts between "Bananas" and "cherry", so the one before
        // it is chosen: index 2.
        assertEquals(2, model.findClosestListItem("bx"));
        // "aaa" sorts before every item and gets the first one, index 0.
        assertEquals(0, model.findClosestListItem("aaa"));
        // An empty model gives -1.
        assertEquals(-1, _model(new String[0], new TopicTreeNode()).findClosestListItem("a"));
    }

    private KeywordModel _model(String[] labels, TopicTreeNode root)
    {
        for (int i = 0; i < labels.length; i++)
            root.addChild(_fixture.topic(labels[i]));
        View view = _fixture.view("keywords", "Keywords", root);
        return new KeywordModel(new OHJKeywordModelData(), new View[] { view });
    }

    private static List _items(KeywordModel model)
    {
        List items = new ArrayList();
        for (int i = 0; i < model.getItemCount(); i++)
            items.add(model.getData(i));
        return items;
    }
}
