// Stand-in for the outside library: the first element of a list that passes a test, or null.
package agi.foundation.compatibility;

import java.util.List;

public final class ListHelper
{
    private ListHelper()
    {
    }

    public static <T> T find(List<T> list, Predicate<? super T> match)
    {
        for (T item : list)
        {
            if (match.invoke(item))
            {
                return item;
            }
        }
        return null;
    }
}
