package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
  This class represents a possible convention for determining what
  the URL of a topic should be based upon the ID for the topic.<br>
  <br>
  If topic IDs can be translated directly into URL names, then it
  is possible to control all of the mapping information using a naming
  style.  In many cases, the file name for a topic is closely related
  to the ID for the topic.  For example, the topic ID may be
  Books.Key_Concepts and the file name of the topic may be
  KeyCon.htm.  Unfortunately, a naming style cannot usually work for all
  topics, leaving a subset of topics that need to be handled by an explicit
  map.<br>
  <br>
  Examples:<br>
  <br>
  setURLBase ("http://docs.example/includes/")<br>
  setFirst (FILENAME)<br>
  setBeginningText("scope.example.")<br>
  setMiddleText(".")<br>
  setEndingText(".htm")  <br>
  ===============================<br>
  topic ID = "scope.example." + "topic" + "." + "html" + ".htm" => 
  "http://docs.example/includes/topic.html"
<br><br>
*/
public class TopicNameConvention
{
  /**
     Use this method to set from which end of the topic ID the filename
     is derive from. If FILENAME, then the first part of the topic ID
     corresponds to the filename part of the URL.
    <P>
    @throws MalformedConventionException if the value is neither FILENAME or EXTENSION
   */
  public void setFirst(String theValue)
  throws MalformedConventionException
  {
    // Compared with equals, so any string equal to FILENAME or EXTENSION is accepted. A null value
    // throws NullPointerException.
    if ((theValue.equals(FILENAME)) || (theValue.equals(EXTENSION)))
    {
      this._first = theValue;
    }
    else
    {
      throw new MalformedConventionException(this);
    }
  }

  /**
     Use this to set the base URL for the location of the files described by
     this name convention.  Example: http://docs.example/includes/
    <P>
    Insures that the given urlBase String ends with a "/".
   */
  public void setURLBase (String urlBase)
  {
    this._urlBase = urlBase;
    if (!urlBase.endsWith("/"))
    {
      this._urlBase = this._urlBase + "/";
    }
  }

  /**
     Beginning text is text that is added to every topic ID.  For example,
     you may have a scope as part of the topic ID.  When mapping from a topicID
     to an URL, it is the convention mapper's job to strip out the scope.
     If the scope is "scope.example", then texts like that is leading
     up to the beginning text.
   */
  public void setBeginningText (String beginningText)
  {
    this._beginningText = beginningText;
  }

  /**
     Middle text is any text that distinguishes between the segment that
     applies to the filename and the segment the applies to the extension.
     It is not necessary for the middle text to remain constant throughout
     the life of the convention.
   */
  public void setMiddleText (String middleText)
  {
    this._middleText = middleText;
  }

  /**
     Ending text is any text that appears at the end of the segment
     describing the extension. There is no "first" beginning text because
     the convention begins from the scope of the topic. Like the beginning
     text, the ending text cannot be distinguished from the variable
     part of the topic ID by itself.
   */
  public void setEndingText (String endingText)
  {
    this._endingText = endingText;
  }


  /**
     Takes the topic ID as a parameter and determines whether the
     input matches the style that this convention can support.
     If so, the method returns the appropriate URL.
   */
  public URL convertToURL (String topicID)
  {
    URL resultURL = null;
    // No URL until setFirst has succeeded, nor for an ID that does not start with the beginning
    // text. The middle text defaults to "", so only an explicit null disables conversion here.
    if ((this._first != null) && (this._middleText != null)
        && topicID.startsWith(this._beginningText))
    {
    try
    {
      // Default values
      String file = "";
      String extension = "";

      // strip off the scope
      String remainingPiece = topicID.substring (
		               this._beginningText.length ());

      // find the middle text
      int mid = remainingPiece.indexOf (this._middleText);
      // Most likely this is _not_ the right name convention
      if (mid == -1)
      {
	// Thrown only to reach the catch below, which leaves the result null.
	throw new MalformedURLException ();
      }
      // take the first part of the topic ID preceding the middle text
      if (this._first.equals(FILENAME))
      {
	file = remainingPiece.substring (0, mid);
      }
      else
      {
	extension = remainingPiece.substring (0, mid);
      }
      // move to the part of the topic ID that corresponds to the end part
      // of the URL (after middle text)
      remainingPiece = remainingPiece.substring (
				   mid + this._middleText.length());
      // remove the ending text
      if (remainingPiece.indexOf(this._endingText) > 0)
	remainingPiece = remainingPiece.substring(0, remainingPiece.indexOf(this._endingText));

      if (this._first.equals(FILENAME))

	  extension = remainingPiece;

      else

	  file = remainingPiece;

      // now put all the pieces back together again
      String expectedURL = this._urlBase+file+"."+extension;
      // File and extension are always joined with ".", even when one of them is empty.
      resultURL = new URL (expectedURL);
    }
    catch (java.net.MalformedURLException mue)
    {
      // A failure is printed and the method returns null.
      mue.printStackTrace();
    }
    }
    return resultURL;
  }

   public static String FILENAME = "filename";
   public static String EXTENSION = "extension";

  
  private String _beginningText = "";
  private String _middleText = "";
  private String _endingText = "";
  private String _urlBase = "";
  /**
   * Null until setFirst succeeds.
   */
  private String _first;

  /**
     Thrown when a convention is given an invalid setting.
   */
  public static class MalformedConventionException extends Exception
  {
    private final TopicNameConvention convention;

    public MalformedConventionException(TopicNameConvention theConvention)
    { 
      super ();
      this.convention = theConvention;
    }

  }

}
