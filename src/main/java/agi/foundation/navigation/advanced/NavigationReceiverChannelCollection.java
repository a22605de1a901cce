/*
 * Holds receiver channels as a definitional collection and finds the first channel for a
 * satellite's PRN. Sameness needs the exact class, and the hash salts the base collection hash
 * with a constant.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Collection of {@link NavigationReceiverChannel} objects.
 */
public class NavigationReceiverChannelCollection extends DefinitionalObjectCollection<NavigationReceiverChannel>
{
    /** Initializes a new instance of the {@link NavigationReceiverChannelCollection} class. */
    public NavigationReceiverChannelCollection()
    {
    }

    protected NavigationReceiverChannelCollection(@Nonnull NavigationReceiverChannelCollection existing, @Nonnull CopyContext copyContext)
    {
        // The base class copies the elements through the copy context.
        super(existing, copyContext);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new NavigationReceiverChannelCollection(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObjectCollection<NavigationReceiverChannel> value)
    {
        NavigationReceiverChannelCollection existingType = value instanceof NavigationReceiverChannelCollection ? (NavigationReceiverChannelCollection)value : null;
        return existingType != null && checkForSameDefinition(existingType);
    }

    protected boolean checkForSameDefinition(NavigationReceiverChannelCollection value)
    {
        // An exact class match means subclasses must override this hook to compare equal.
        return value != null && value.getClass() == NavigationReceiverChannelCollection.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        // Changing this constant changes every stored definition hash of this collection.
        return HashCode.combine(830245176, super.computeCurrentDefinitionHashCode());
    }

    /**
     * Returns the first channel that tracks the satellite, or null if there is none.
     *
     * @param pseudoRandomNumber The pseudo random number of the satellite.
     */
    @Nullable
    public final NavigationReceiverChannel findFirst(int pseudoRandomNumber)
    {
        // Channels are scanned in collection order, so with duplicate PRNs the earliest channel
        // wins.
        for (NavigationReceiverChannel channel : this)
        {
            if (channel.getSatelliteID() == pseudoRandomNumber)
            {
                return channel;
            }
        }
        // Null means no channel tracks the PRN, including when the collection is empty.
        return null;
    }
}
