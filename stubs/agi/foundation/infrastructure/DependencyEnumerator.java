// Stand-in for the outside library: visits the objects that an object depends on.
package agi.foundation.infrastructure;

public abstract class DependencyEnumerator
{
    /** Visits one dependency; null is passed over. */
    public abstract void enumerate(Object dependency);

    public final void enumerateCollection(Iterable<?> dependencies)
    {
        if (dependencies != null)
        {
            dependencies.forEach(this::enumerate);
        }
    }

    public final void enumerateAnyObjectCollection(Iterable<?> dependencies)
    {
        enumerateCollection(dependencies);
    }
}
