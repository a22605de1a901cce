// Stand-in for the outside library: formats an integer in a locale.
package agi.foundation.compatibility;

import java.util.Locale;

public final class IntHelper
{
    private IntHelper()
    {
    }

    public static String toString(int value, Locale locale)
    {
        return String.format(locale, "%d", value);
    }
}
