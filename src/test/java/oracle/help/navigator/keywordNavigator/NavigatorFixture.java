package oracle.help.navigator.keywordNavigator;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;

/**
 * Builds the views and navigators that the tests drive, and reads what they show.
 */
public class NavigatorFixture implements NavigatorListener
{
    public static final String TYPE = KeywordNavigator.class.getName();
    /** The items that the guide and reference views give together. */
    public static final List ALL_ITEMS = Arrays.asList("bookmarks", "Editing", "    Copy",
                                                       "    Paste", "Files", "Printing", "Search",
                                                       "    replace", "Shortcuts");

    public final Book book = new Book();
    /** What the navigator's listener heard, as "selected: label" or "activated: label". */
    public final List heard = new ArrayList();

    /** Keywords "bookmarks", "Files" (entries Saving, Opening, Closing), "Printing", "Search,replace", "Shortcuts". */
    public View guide(String label)
    {
        TopicTreeNode root = new TopicTreeNode();
        root.addChild(topic("Printing"));
        KeywordTopicTreeNode files = new KeywordTopicTreeNode(new SimpleTopic("Files", book));
        files.addEntry(topic("Saving a file"));
        files.addEntry(topic("Opening a file"));
        files.addEntry(topic("Closing a file"));
        root.addChild(files);
        root.addChild(topic("bookmarks"));
        root.addChild(topic("Search,replace"));
        root.addChild(topic("Shortcuts"));
        return view(label, "User Guide", root);
    }

    /** Keywords "Editing" (children "Paste", "Copy") and "Shortcuts". */
    public View reference(String label)
    {
        TopicTreeNode root = new TopicTreeNode();
        TopicTreeNode editing = root.addChild(topic("Editing"));
        editing.addChild(topic("Paste"));
        editing.addChild(topic("Copy"));
        root.addChild(topic("Shortcuts"));
        return view(label, "Reference", root);
    }

    public View view(String label, String title, TopicTreeNode root)
    {
        View view = new View(TYPE, label, title, new TopicTree(root));
        book.addView(view);
        return view;
    }

    public SimpleTopic topic(String label)
    {
        return new SimpleTopic(label, new Target(), book);
    }

    /** A navigator with the views, heard by this fixture, made displayable unless show is false. */
    public KeywordNavigator navigator(View[] views, boolean show)
    {
        KeywordNavigator navigator = new KeywordNavigator();
        for (int i = 0; i < views.length; i++)
            navigator.addView(views[i]);
        navigator.addNavigatorListener(this);
        if (show)
            navigator.addNotify();
        return navigator;
    }

    /** Every component of the given type inside the container, in tree order. */
    public static List all(Container container, Class type)
    {
        List found = new ArrayList();
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            if (type.isInstance(children[i]))
                found.add(children[i]);
            if (children[i] instanceof Container)
                found.addAll(all((Container) children[i], type));
        }
        return found;
    }

    public static Component find(Container container, Class type)
    {
        return (Component) all(container, type).get(0);
    }

    /** The navigator's Open button, or null when it is not there. */
    public static JButton openButton(Container container)
    {
        List buttons = all(container, JButton.class);
        for (int i = 0; i < buttons.size(); i++)
            if ("Open".equals(((JButton) buttons.get(i)).getText()))
                return (JButton) buttons.get(i);
        return null;
    }

    /** The items of the navigator's keyword list, as shown. */
    public static List items(KeywordNavigator navigator)
    {
        JList list = (JList) find(navigator, JList.class);
        List items = new ArrayList();
        for (int i = 0; i < list.getModel().getSize(); i++)
            items.add(list.getModel().getElementAt(i));
        return items;
    }

    public void topicSelected(NavigatorEvent event)
    {
        heard.add("selected: " + (event.getTopic() == null ? null : event.getTopic().getLabel()));
    }

    public void topicActivated(NavigatorEvent event)
    {
        heard.add("activated: " + event.getTopic().getLabel());
    }
}
