package oracle.help.common;

import java.net.URL;

/**
 * Maps topic IDs to the URLs of their pages, and URLs to the window types that show them.
 */
public interface TopicMap
{
  /**
   * Returns the URL of the topic with the given ID, or null when the ID is not mapped.
   */
  public URL mapIDToURL(String ID);

  /**
   * Returns the name of the window type for the given URL, or null when none is mapped.
   */
  public String mapURLToWindowTypeName(URL url);
}
