package agi.foundation.navigation.advanced;

import agi.foundation.ComponentLibrary;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.compatibility.Func2;
import agi.foundation.compatibility.IterableHelper;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;
import agi.foundation.infrastructure.HashCode;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Collection of {@link GnssLinkBudgetScalars} objects.
 */
public class GnssLinkBudgetScalarsCollection extends DefinitionalObjectCollection<GnssLinkBudgetScalars>
{
    /** Initializes a new instance of the {@link GnssLinkBudgetScalarsCollection} class. */
    public GnssLinkBudgetScalarsCollection()
    {
        // License validation runs in every public construction path, because the collection-taking
        // constructor chains here first.
        ComponentLibrary.getNavigationAdvanced().validateLicense();
    }

    /** Initializes a new instance of the {@link GnssLinkBudgetScalarsCollection} class from a collection. */
    public GnssLinkBudgetScalarsCollection(@Nonnull Iterable<? extends GnssLinkBudgetScalars> linkBudgetScalars)
    {
        // The license is checked before the argument, so an unlicensed caller gets the license
        // failure even when passing null.
        this();
        
        if (linkBudgetScalars == null)
        {
            throw new ArgumentNullException("linkBudgetScalars");
        }

        // The elements are added in iteration order; duplicates by PRN or signal type are kept,
        // and the searches below then return the first match or all matches.
        addRange(linkBudgetScalars);
    }

    /**
     * The copy constructor skips the license check and leaves element copying to the base class
     * and the copy context.
     */
    protected GnssLinkBudgetScalarsCollection(@Nonnull GnssLinkBudgetScalarsCollection existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new GnssLinkBudgetScalarsCollection(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObjectCollection<GnssLinkBudgetScalars> value)
    {
        GnssLinkBudgetScalarsCollection existingType = value instanceof GnssLinkBudgetScalarsCollection ? (GnssLinkBudgetScalarsCollection)value : null;
        // Any object that is not this exact type is never the same definition, even when it holds
        // equal elements.
        return existingType != null && checkForSameDefinition(existingType);
    }

    protected boolean checkForSameDefinition(GnssLinkBudgetScalarsCollection value)
    {
        // An exact class match is required, so a subclass must override this to compare its own
        // state.
        return value != null
            && value.getClass() == GnssLinkBudgetScalarsCollection.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        // This per-class constant keeps hashes apart from other collection types that hold the
        // same elements.
        return HashCode.combine(-541224458, super.computeCurrentDefinitionHashCode());
    }

    /** Gets a {@link java.util.ArrayList}{@code <}{@link GnssLinkBudgetScalars}{@code >} that can iterate through the collection. */
    @Nonnull
    public final ArrayList<GnssLinkBudgetScalars> findAll(final int pseudoRandomNumber)
    {
        return IterableHelper.toList(IterableHelper.where(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                // PRN is compared by value, so every entry for a satellite is returned, one per
                // signal type; an empty list means none matched.
                return elt.getSatelliteID() == pseudoRandomNumber;
            }
        }));
    }

    /** Returns the first element in a sequence. Returns null if the sequence contains no element. */
    @Nullable
    public final GnssLinkBudgetScalars findFirst(final int pseudoRandomNumber)
    {
        // Returns the earliest added match for this PRN, or null when there is none, so callers
        // must handle null.
        return IterableHelper.firstOrDefault(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                return elt.getSatelliteID() == pseudoRandomNumber;
            }
        });
    }

    /** Determines whether any of the elements of an observable collection satisfy a condition. */
    public final boolean contains(final int pseudoRandomNumber)
    {
        return IterableHelper.any(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                return elt.getSatelliteID() == pseudoRandomNumber;
            }
        });
    }

    /** Gets a {@link java.util.ArrayList}{@code <}{@link GnssLinkBudgetScalars}{@code >} that can iterate through the collection. */
    @Nonnull
    public final ArrayList<GnssLinkBudgetScalars> findAll(@Nonnull final NavigationSignalType signalType)
    {
        return IterableHelper.toList(IterableHelper.where(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                // Signal types are compared by reference, which works because they are enum-like
                // constants.
                return elt.getSignalType() == signalType;
            }  
        }));
    }

    /** Returns the first element in a sequence. Returns null if the sequence contains no element. */
    @Nullable
    public final GnssLinkBudgetScalars findFirst(@Nonnull final NavigationSignalType signalType)
    {
        // With several satellites sharing a signal type, only the first one added is returned.
        return IterableHelper.firstOrDefault(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                return elt.getSignalType() == signalType;
            }
        });
    }

    /** Determines whether any of the elements of an observable collection satisfy a condition. */
    public final boolean contains(@Nonnull final NavigationSignalType signalType)
    {
        return IterableHelper.any(this, new Func2<GnssLinkBudgetScalars, Boolean>()
        {
            public Boolean invoke(GnssLinkBudgetScalars elt)
            {
                return elt.getSignalType() == signalType;
            }
        });
    }
}
