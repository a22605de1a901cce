// Stand-in for the outside library: null-safe equality.
package agi.foundation.compatibility;

import java.util.Objects;

public final class ObjectHelper
{
    private ObjectHelper()
    {
    }

    public static boolean equals(Object a, Object b)
    {
        return Objects.equals(a, b);
    }
}
