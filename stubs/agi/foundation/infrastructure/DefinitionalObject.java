// Stand-in for the outside library: an object with a definition that can be compared, hashed and frozen.
// Freezing an object freezes the definitional objects that it enumerates as dependencies.
package agi.foundation.infrastructure;

import java.util.Iterator;

public abstract class DefinitionalObject
{
    protected DefinitionalObject()
    {
    }

    protected DefinitionalObject(DefinitionalObject existing, CopyContext context)
    {
    }

    public abstract Object clone(CopyContext context);

    protected abstract boolean checkForSameDefinition(DefinitionalObject other);

    /** Gets the hash code of the definition members declared at this level; this level declares none. */
    protected int computeCurrentDefinitionHashCode()
    {
        return 0;
    }

    public void enumerateDependencies(DependencyEnumerator enumerator)
    {
    }

    /** Determines whether the other object has the same definition as this one. */
    public final boolean isSameDefinition(Object other)
    {
        return other == this || other instanceof DefinitionalObject && checkForSameDefinition((DefinitionalObject)other);
    }

    public final int getDefinitionHashCode()
    {
        return computeCurrentDefinitionHashCode();
    }

    public final boolean getIsFrozen()
    {
        return m_isFrozen;
    }

    public final void freeze()
    {
        if (!m_isFrozen)
        {
            m_isFrozen = true;
            freezeAggregatedObjects();
        }
    }

    protected void freezeAggregatedObjects()
    {
        enumerateDependencies(new DependencyEnumerator()
        {
            @Override
            public void enumerate(Object dependency)
            {
                if (dependency instanceof DefinitionalObject)
                {
                    ((DefinitionalObject)dependency).freeze();
                }
            }
        });
    }

    protected final void throwIfFrozen()
    {
        if (m_isFrozen)
        {
            throw new IllegalStateException("The object is frozen and cannot be changed.");
        }
    }

    public static boolean areSameDefinition(Object a, Object b)
    {
        return a instanceof DefinitionalObject ? ((DefinitionalObject)a).isSameDefinition(b) : a == null ? b == null : a.equals(b);
    }

    public static boolean areSameDefinition(double a, double b)
    {
        return Double.compare(a, b) == 0;
    }

    public static boolean areSameDefinition(boolean a, boolean b)
    {
        return a == b;
    }

    public static boolean collectionItemsAreSameDefinition(Iterable<?> a, Iterable<?> b)
    {
        if (a == null || b == null)
        {
            return a == b;
        }
        Iterator<?> other = b.iterator();
        for (Object item : a)
        {
            if (!other.hasNext() || !areSameDefinition(item, other.next()))
            {
                return false;
            }
        }
        return !other.hasNext();
    }

    public static int getDefinitionHashCode(Object value)
    {
        return value instanceof DefinitionalObject ? ((DefinitionalObject)value).getDefinitionHashCode() : value == null ? 0 : value.hashCode();
    }

    public static int getDefinitionHashCode(double value)
    {
        return Double.hashCode(value);
    }

    public static int getDefinitionHashCode(boolean value)
    {
        return Boolean.hashCode(value);
    }

    public static int getCollectionHashCode(Iterable<?> values)
    {
        int result = 0;
        if (values != null)
        {
            for (Object value : values)
            {
                result = HashCode.combine(result, getDefinitionHashCode(value));
            }
        }
        return result;
    }

    private boolean m_isFrozen;
}
