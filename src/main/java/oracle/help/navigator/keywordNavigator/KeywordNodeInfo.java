package oracle.help.navigator.keywordNavigator;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;

/**
 * A keyword's tree node, paired with the view it came from.
 */
public class KeywordNodeInfo
{
    public TopicTreeNode node;
    public View view;

    /**
     * Pairs the node with its view.
     */
    public KeywordNodeInfo(TopicTreeNode node, View view)
    {
        this.node = node;
        this.view = view;
    }
}
