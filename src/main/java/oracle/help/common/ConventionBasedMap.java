package oracle.help.common;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
   The ConventionBasedMap provides an implementation of the TopicMap
   interface whereby the partial English mapping is typically stored
   inside a Hashtable while the non-English mapping is derived using
   a naming convention.  It's expected that this mapping 
   will be used in book construction to handle English and alternate
   languages.  The ConventionBasedMap starts by looking in the  
   hashtable.  If it can't find an entry in the table, then it will
   use the naming convention to determine the URL associated with
   the topic.  If that fails, it returns null.
   <P>
   NOTE: This class assumes the contents of the given hashTable are
   already well-formed.
*/
public class ConventionBasedMap extends SimpleMap
{
  private TopicNameConvention _convention;
  /**
   * Never empty once the constructor finishes: it holds the space-separated prefixes, or a single
   * "" that every ID starts with.
   */
  private ArrayList           _topicPrefixes = new ArrayList(1);
  
  public ConventionBasedMap(HashMap  topicHashTable,
                            HashMap  windowHashTable,
                            TopicNameConvention convention,   
			    // topicSensitivePrefixes can be null if no
			    // topics have the prefix
                            String              topicSensitivePrefixes)
  {
    super (topicHashTable, windowHashTable);
    this._convention = convention;

    
    if (topicSensitivePrefixes != null)
    {
      topicSensitivePrefixes = topicSensitivePrefixes.trim();
      if (!(topicSensitivePrefixes.equals("")))
      {
	// Splits on single spaces only, so "help. doc." gives the prefixes "help." and "doc.".
	StringTokenizer strTok = new StringTokenizer(topicSensitivePrefixes, " ");
	while (strTok.hasMoreTokens())
	{
	  String currentToken = strTok.nextToken();
	  _topicPrefixes.add(currentToken);
	}
      }
      else
	// If a user gave "" as the prefix, then this is the same as saying
	// a null String.
      {  
	_topicPrefixes.add(new String(""));
      }
    }
    else
      // If prefixes is null, the empty prefix matches all topics.
    {  
      _topicPrefixes.add(new String(""));
    }
  }

  public URL mapIDToURL(String ID)
  {
    // First see if the super class can find an entry in the
    // HashTable.
    URL resultURL = super.mapIDToURL(ID);
    // The convention is consulted only when the table has no entry, so explicit entries always
    // win.
    if (resultURL == null)
    {
      Iterator i = _topicPrefixes.iterator();
      boolean matches = false;
      // Stops at the first matching prefix, so convertToURL runs at most once per lookup. It may
      // still return null.
      while (!matches && i.hasNext())
      {
	String currentPrefix = (String) i.next();
	if (ID.startsWith(currentPrefix))
	{
	  matches = true;

	  resultURL = _convention.convertToURL(ID);
	}
      }
    }
    return resultURL;
  }
}
