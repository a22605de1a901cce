// Stand-in for the outside library: a definitional list. A copy holds the items that the copy context gives for
// the original's items; freezing the list freezes its items and refuses further additions.
package agi.foundation.infrastructure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class DefinitionalObjectCollection<T> extends DefinitionalObject implements Iterable<T>
{
    protected DefinitionalObjectCollection()
    {
    }

    protected DefinitionalObjectCollection(DefinitionalObjectCollection<T> existing, CopyContext context)
    {
        super(existing, context);
        for (T item : existing.m_items)
        {
            m_items.add(context.updateReference(item));
        }
    }

    public final void add(T item)
    {
        throwIfFrozen();
        m_items.add(item);
    }

    public final void addRange(Iterable<? extends T> items)
    {
        items.forEach(this::add);
    }

    public final T get(int index)
    {
        return m_items.get(index);
    }

    public final int size()
    {
        return m_items.size();
    }

    @Override
    public final Iterator<T> iterator()
    {
        return Collections.unmodifiableList(m_items).iterator();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        return other instanceof DefinitionalObjectCollection
            && collectionItemsAreSameDefinition(m_items, ((DefinitionalObjectCollection<T>)other).m_items)
            && checkForSameDefinition((DefinitionalObjectCollection<T>)other);
    }

    protected abstract boolean checkForSameDefinition(DefinitionalObjectCollection<T> other);

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getCollectionHashCode(m_items));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator enumerator)
    {
        super.enumerateDependencies(enumerator);
        enumerator.enumerateCollection(m_items);
    }

    private final ArrayList<T> m_items = new ArrayList<>();
}
