// Stand-in for the outside library: adds an entry to a map, refusing a key that is already there.
package agi.foundation.compatibility;

import java.util.Map;

public final class MapHelper
{
    private MapHelper()
    {
    }

    public static <K, V> void add(Map<K, V> map, K key, V value)
    {
        if (map.putIfAbsent(key, value) != null)
        {
            throw new IllegalArgumentException("An element with the same key already exists: " + key);
        }
    }
}
