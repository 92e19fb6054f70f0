/*
 * Builds a help book with two keyword views in memory and shows them in a KeywordNavigator inside
 * a frame, printing each topic the user selects or activates. Both views are created with the
 * navigator's class name as their type, which is the value getViewsByType later matches against
 * navigator.getType(). The views are handed to the navigator before the frame is shown, and the
 * tests expect a navigator to keep such views and build its list when addNotify runs.
 */
import javax.swing.JFrame;

import oracle.help.common.KeywordTopicTreeNode;
import oracle.help.common.SimpleTopic;
import oracle.help.common.Target;
import oracle.help.common.TopicTree;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.library.Book;
import oracle.help.navigator.NavigatorEvent;
import oracle.help.navigator.NavigatorListener;
import oracle.help.navigator.keywordNavigator.KeywordNavigator;

/**
 * Embeds a KeywordNavigator in a window, as a help window does, for a book with two keyword views.
 * Run after the build: java -cp target/classes example/KeywordIndexExample.java
 */
public class KeywordIndexExample
{
  public static void main(String[] args)
  {
    Book book = new Book();
    String type = KeywordNavigator.class.getName();

    TopicTreeNode guide = new TopicTreeNode();
    guide.addChild(new SimpleTopic("Printing", new Target(), book));
    // A keyword whose topic has no target, so it only groups the three entries added to it;
    // addEntry keeps them apart from the node's children.
    KeywordTopicTreeNode files = new KeywordTopicTreeNode(new SimpleTopic("Files", book));
    files.addEntry(new SimpleTopic("Opening a file", new Target(), book));
    files.addEntry(new SimpleTopic("Saving a file", new Target(), book));
    files.addEntry(new SimpleTopic("Closing a file", new Target(), book));
    guide.addChild(files);
    // "Shortcuts" also appears in the reference view, and the navigator lists a keyword shared by
    // views only once.
    guide.addChild(new SimpleTopic("Shortcuts", new Target(), book));
    book.addView(new View(type, "guide", "User Guide", new TopicTree(guide)));

    TopicTreeNode reference = new TopicTreeNode();
    // addChild returns the new node, which lets Copy and Paste nest under Editing.
    TopicTreeNode editing = reference.addChild(new SimpleTopic("Editing", new Target(), book));
    editing.addChild(new SimpleTopic("Copy", new Target(), book));
    editing.addChild(new SimpleTopic("Paste", new Target(), book));
    // The comma splits this label into a keyword "Search" with a sub-item "replace" in the
    // navigator's list.
    reference.addChild(new SimpleTopic("Search,replace", new Target(), book));
    reference.addChild(new SimpleTopic("Shortcuts", new Target(), book));
    book.addView(new View(type, "reference", "Reference", new TopicTree(reference)));

    KeywordNavigator navigator = new KeywordNavigator();
    // Both views carry the same type, so this returns them in the order they were added: guide,
    // then reference.
    View[] views = book.getViewsByType(navigator.getType());
    for (int i = 0; i < views.length; i++)
      navigator.addView(views[i]);
    navigator.addNavigatorListener(new NavigatorListener()
    {
      public void topicSelected(NavigatorEvent event)
      {
        // A cleared selection arrives with a null topic, so it is printed as "none".
        System.out.println("selected: " + (event.getTopic() == null ? "none" : event.getTopic().getLabel()));
      }

      public void topicActivated(NavigatorEvent event)
      {
        System.out.println("activated: " + event.getTopic().getLabel());
      }
    });

    // The default label follows the locale held by StaticLocaleContext.
    JFrame frame = new JFrame(navigator.getDefaultLabel());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(navigator);
    frame.setSize(420, 560);
    frame.setVisible(true);
  }
}
