package agi.foundation.navigation.advanced;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Collection of {@link GpsSignalGenerator} objects.
 */
public class GpsSignalGeneratorCollection extends DefinitionalObjectCollection<GpsSignalGenerator>
{
    /** Initializes a new instance of the {@link GpsSignalGeneratorCollection} class. */
    public GpsSignalGeneratorCollection()
    {
    }

    protected GpsSignalGeneratorCollection(@Nonnull GpsSignalGeneratorCollection existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new GpsSignalGeneratorCollection(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObjectCollection<GpsSignalGenerator> value)
    {
        GpsSignalGeneratorCollection existingType = value instanceof GpsSignalGeneratorCollection ? (GpsSignalGeneratorCollection)value : null;
        return existingType != null && checkForSameDefinition(existingType);
    }

    protected boolean checkForSameDefinition(GpsSignalGeneratorCollection value)
    {
        // The exact class test means a subclass must override this overload, or two of its
        // instances never match.
        return value != null && value.getClass() == GpsSignalGeneratorCollection.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(-2083146511, super.computeCurrentDefinitionHashCode());
    }

    /**
     * Returns the first generator of the signal type, or null if there is none.
     *
     * @param signalType The signal type to look for.
     */
    @Nullable
    public final GpsSignalGenerator findFirst(@Nonnull NavigationSignalType signalType)
    {
        for (GpsSignalGenerator generator : this)
        {
            // Types are compared with ==, and the first generator in collection order wins, so
            // later generators of the same type are never returned.
            if (generator.getSignalType() == signalType)
            {
                return generator;
            }
        }
        return null;
    }

    /**
     * Determines whether the collection has a generator of the signal type.
     *
     * @param signalType The signal type to look for.
     */
    public final boolean contains(@Nonnull NavigationSignalType signalType)
    {
        // This matches by signal type, not by generator; an empty collection gives false.
        return findFirst(signalType) != null;
    }
}
