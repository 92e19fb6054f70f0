package oracle.help.common;

/**
 * The destination that a topic opens. A caller creates one and hands it to a SimpleTopic; a
 * navigator hands the topic back to the caller when it is opened.
 */
public class Target
{
}
