package oracle.help.java.util;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Makes labels and buttons from texts that mark their mnemonic with '&', as in "&Open".
 */
public class MnemonicUtils
{
  /**
   * Creates a label for the given component, with the text's marked mnemonic.
   */
  public static JLabel createLabel(String text, Component labelFor)
  {
    int index = _markerIndex(text);
    JLabel label = new JLabel(_removeMarker(text, index));
    if (index != -1)
    {
      label.setDisplayedMnemonic(text.charAt(index + 1));
    }
    label.setLabelFor(labelFor);
    return label;
  }

  /**
   * Creates a button with the text's marked mnemonic.
   */
  public static JButton createButton(String text)
  {
    int index = _markerIndex(text);
    JButton button = new JButton(_removeMarker(text, index));
    if (index != -1)
    {
      button.setMnemonic(text.charAt(index + 1));
    }
    return button;
  }

  /**
   * The index of the marker, or -1 when there is none or nothing follows it.
   */
  private static int _markerIndex(String text)
  {
    int index = text.indexOf(MNEMONIC_MARKER);
    if (index == text.length() - 1)
    {
      index = -1;
    }
    return index;
  }

  private static String _removeMarker(String text, int index)
  {
    String result = text;
    if (index != -1)
    {
      result = text.substring(0, index) + text.substring(index + 1);
    }
    return result;
  }

  private static final char MNEMONIC_MARKER = '&';
}
