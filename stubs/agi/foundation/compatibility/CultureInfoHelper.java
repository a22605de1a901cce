// Stand-in for the outside library: the culture-invariant locale.
package agi.foundation.compatibility;

import java.util.Locale;

public final class CultureInfoHelper
{
    private CultureInfoHelper()
    {
    }

    public static Locale getInvariantCulture()
    {
        return Locale.ROOT;
    }
}
