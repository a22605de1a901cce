package agi.foundation.navigation.advanced;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;

/**
 * A receiver channel: the satellite that it tracks and the signals of that satellite that it tracks.
 */
public class NavigationReceiverChannel extends DefinitionalObject
{
    /**
     * Initializes a new instance of the {@link NavigationReceiverChannel} class, with no signals.
     *
     * @param satelliteID The pseudo random number of the tracked satellite.
     */
    public NavigationReceiverChannel(int satelliteID)
    {
        m_satelliteID = satelliteID;
        // A new channel starts with an empty signal collection, which callers fill through the
        // getter.
        m_navigationSignals = new NavigationSignalCollection();
    }

    protected NavigationReceiverChannel(@Nonnull NavigationReceiverChannel existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
        m_satelliteID = existing.m_satelliteID;
        // The signals are cloned within the same copy context, so a copy does not share them with
        // the existing channel.
        m_navigationSignals = (NavigationSignalCollection)existing.m_navigationSignals.clone(copyContext);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new NavigationReceiverChannel(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject value)
    {
        NavigationReceiverChannel other = value instanceof NavigationReceiverChannel ? (NavigationReceiverChannel)value : null;
        // The PRN, the signals and the subclass hook must all agree; keep this in step with the
        // hash code below.
        return other != null
            && m_satelliteID == other.m_satelliteID
            && areSameDefinition(m_navigationSignals, other.m_navigationSignals)
            && checkForSameDefinition(other);
    }

    protected boolean checkForSameDefinition(NavigationReceiverChannel value)
    {
        // The exact class test means a subclass must override this overload, or its instances
        // never compare as the same definition.
        return value != null && value.getClass() == NavigationReceiverChannel.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(-327713860, super.computeCurrentDefinitionHashCode(), m_satelliteID,
                                getDefinitionHashCode(m_navigationSignals));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator dependencies)
    {
        super.enumerateDependencies(dependencies);
        // Only the signal collection is a dependency; the PRN is a plain value.
        dependencies.enumerate(m_navigationSignals);
    }

    /** Gets the pseudo random number of the tracked satellite. */
    public final int getSatelliteID()
    {
        return m_satelliteID;
    }

    /** Gets the tracked signals of the satellite. */
    @Nonnull
    public final NavigationSignalCollection getNavigationSignals()
    {
        return m_navigationSignals;
    }

    private final int m_satelliteID;
    @Nonnull
    private final NavigationSignalCollection m_navigationSignals;
}
