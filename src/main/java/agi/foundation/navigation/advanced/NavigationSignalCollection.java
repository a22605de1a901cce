/*
 * Holds the signals a receiver tracks as a definitional collection that can be cloned through a
 * copy context. Two collections count as the same definition only when both are exactly this
 * class, and the hash mixes a fixed seed into the base collection's hash. containsTrackingType
 * scans the entries in order and stops at the first signal whose tracking role matches.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;

/**
 * Collection of {@link NavigationSignal} objects.
 */
public class NavigationSignalCollection extends DefinitionalObjectCollection<NavigationSignal>
{
    /** Initializes a new instance of the {@link NavigationSignalCollection} class. */
    public NavigationSignalCollection()
    {
    }

    protected NavigationSignalCollection(@Nonnull NavigationSignalCollection existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new NavigationSignalCollection(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObjectCollection<NavigationSignal> value)
    {
        // Anything that is not a NavigationSignalCollection, null included, yields false here, so
        // only like-typed collections reach the overridable overload below.
        NavigationSignalCollection existingType = value instanceof NavigationSignalCollection ? (NavigationSignalCollection)value : null;
        return existingType != null && checkForSameDefinition(existingType);
    }

    protected boolean checkForSameDefinition(NavigationSignalCollection value)
    {
        // The exact-class test means a subclass instance is never the same definition as a plain
        // collection unless that subclass overrides this overload.
        return value != null && value.getClass() == NavigationSignalCollection.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(1563307190, super.computeCurrentDefinitionHashCode());
    }

    /**
     * Determines whether any signal of the collection has the given part in tracking.
     *
     * @param trackingType The part in tracking to look for.
     */
    public final boolean containsTrackingType(@Nonnull NavigationSignalTrackingType trackingType)
    {
        // An empty collection falls straight through to false; enum constants are singletons, so
        // == is enough to compare roles.
        for (NavigationSignal signal : this)
        {
            if (signal.getTracking() == trackingType)
            {
                return true;
            }
        }
        return false;
    }
}
