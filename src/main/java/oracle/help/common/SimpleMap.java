package oracle.help.common;

import java.net.URL;
import java.util.HashMap;

/**
   The SimpleMap provides an implementation of the TopicMap interface 
   based upon a pair of maps. It uses the HashMap provided 
   in the system java.util package.
 *
   Although this map can be useful in some situations, it will typically be 
   used as a component of the more elaborate maps developed for the 
   help navigation system.
*/

public class SimpleMap implements TopicMap
{
  /**
   * Values are cast to URL in mapIDToURL, so any other value type fails there.
   */
  private HashMap _topicHashMap;
  private HashMap _windowHashMap;

  public SimpleMap(HashMap topicHashMap, HashMap windowHashMap)
  {
    this._topicHashMap = topicHashMap;
    this._windowHashMap = windowHashMap;
  }

  public URL mapIDToURL(String theID)
  {
    // Null when the ID has no entry.
    URL url = (URL) _topicHashMap.get(theID);
    return url;
  }

  public String mapURLToWindowTypeName(URL url)
  {
    // The lookup uses URL equals and hashCode, which can resolve host names.
    String windowTypeName = (String) _windowHashMap.get(url);
    return windowTypeName;
  }
}
