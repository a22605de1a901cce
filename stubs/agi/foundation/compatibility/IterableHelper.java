// Stand-in for the outside library: filters and searches over an Iterable.
package agi.foundation.compatibility;

import java.util.ArrayList;

public final class IterableHelper
{
    private IterableHelper()
    {
    }

    public static <T> ArrayList<T> toList(Iterable<T> source)
    {
        ArrayList<T> result = new ArrayList<>();
        source.forEach(result::add);
        return result;
    }

    public static <T> Iterable<T> where(Iterable<T> source, Func2<? super T, Boolean> predicate)
    {
        ArrayList<T> result = new ArrayList<>();
        for (T item : source)
        {
            if (predicate.invoke(item))
            {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> T firstOrDefault(Iterable<T> source, Func2<? super T, Boolean> predicate)
    {
        for (T item : where(source, predicate))
        {
            return item;
        }
        return null;
    }

    /**
     * A matching null element gives false here, unlike the library's any, which is true whenever
     * an element matches.
     */
    public static <T> boolean any(Iterable<T> source, Func2<? super T, Boolean> predicate)
    {
        return firstOrDefault(source, predicate) != null;
    }
}
