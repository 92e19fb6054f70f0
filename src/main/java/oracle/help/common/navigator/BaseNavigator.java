package oracle.help.common.navigator;

import oracle.help.common.View;

/**
 * A navigator that shows the views of its type.
 */
public interface BaseNavigator
{
  /**
   * Returns the type of this navigator, which its views hold as their type.
   */
  public String getType();

  /**
   * Adds a view to this navigator.
   */
  public void addView(View view);

  /**
   * Removes a view from this navigator.
   */
  public void removeView(View view);
}
