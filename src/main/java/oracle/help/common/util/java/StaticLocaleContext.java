package oracle.help.common.util.java;

import java.util.Locale;

/**
 * Holds the locale that the help system's bundles and collators follow. Each lookup takes the
 * locale current at that moment.
 */
public class StaticLocaleContext
{
  /**
   * Returns the locale set last, or the JVM default until one is set.
   */
  public static Locale getLocale()
  {
    Locale locale = _locale;
    if (locale == null)
    {
      locale = Locale.getDefault();
    }
    return locale;
  }

  /**
   * Sets the locale; null goes back to the JVM default.
   */
  public static void setLocale(Locale locale)
  {
    _locale = locale;
  }

  private static Locale _locale = null;
}
