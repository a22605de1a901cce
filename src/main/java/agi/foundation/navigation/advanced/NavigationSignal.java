package agi.foundation.navigation.advanced;

import agi.foundation.IServiceProvider;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;

/**
 * A navigation signal that a receiver tracks: its type, priority and part in tracking, the satellite that
 * transmits it, its C/N0 threshold and the communication link that carries it.
 */
public class NavigationSignal extends DefinitionalObject
{
    /**
     * Initializes a new instance of the {@link NavigationSignal} class.
     *
     * @param signalType The type of the signal.
     * @param priority The priority of the signal.
     * @param tracking Whether the signal starts or maintains tracking.
     * @param pseudoRandomNumber The pseudo random number of the transmitting satellite.
     * @param carrierToNoiseThreshold The C/N0 threshold of the signal, in dB-Hz.
     */
    public NavigationSignal(@Nonnull NavigationSignalType signalType, @Nonnull NavigationSignalPriority priority,
                            @Nonnull NavigationSignalTrackingType tracking, int pseudoRandomNumber, double carrierToNoiseThreshold)
    {
        m_signalType = signalType;
        m_priority = priority;
        m_tracking = tracking;
        m_pseudoRandomNumber = pseudoRandomNumber;
        m_carrierToNoiseThreshold = carrierToNoiseThreshold;
    }

    /**
     * The value fields are copied directly, but the channel link goes through
     * copyContext.updateReference, so the context decides which link object the copy refers to.
     */
    protected NavigationSignal(@Nonnull NavigationSignal existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
        m_signalType = existing.m_signalType;
        m_priority = existing.m_priority;
        m_tracking = existing.m_tracking;
        m_pseudoRandomNumber = existing.m_pseudoRandomNumber;
        m_carrierToNoiseThreshold = existing.m_carrierToNoiseThreshold;
        m_channelLink = copyContext.updateReference(existing.m_channelLink);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new NavigationSignal(this, copyContext);
    }

    /**
     * Final. Subclasses extend the comparison through the typed overload instead. Every field,
     * including the channel link, must match before that overload is asked.
     */
    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject value)
    {
        // A value of any other type yields null here, so the method returns false rather than
        // throwing.
        NavigationSignal other = value instanceof NavigationSignal ? (NavigationSignal)value : null;
        return other != null
            && areSameDefinition(m_signalType, other.m_signalType)
            && areSameDefinition(m_priority, other.m_priority)
            && areSameDefinition(m_tracking, other.m_tracking)
            && m_pseudoRandomNumber == other.m_pseudoRandomNumber
            && areSameDefinition(m_carrierToNoiseThreshold, other.m_carrierToNoiseThreshold)
            && areSameDefinition(m_channelLink, other.m_channelLink)
            && checkForSameDefinition(other);
    }

    /**
     * This is true only when the value is exactly a NavigationSignal. A subclass must override it,
     * or its instances never match a plain NavigationSignal.
     */
    protected boolean checkForSameDefinition(NavigationSignal value)
    {
        return value != null && value.getClass() == NavigationSignal.class;
    }

    /**
     * This hashes the same fields that checkForSameDefinition compares, so equal definitions give
     * equal hashes. Keep both lists in step when a field is added.
     */
    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(-1178303557, super.computeCurrentDefinitionHashCode(),
                                getDefinitionHashCode(m_signalType),
                                getDefinitionHashCode(m_priority),
                                getDefinitionHashCode(m_tracking),
                                m_pseudoRandomNumber,
                                getDefinitionHashCode(m_carrierToNoiseThreshold),
                                getDefinitionHashCode(m_channelLink));
    }

    /**
     * Only the channel link is a dependency. The other fields are enums and primitives.
     */
    @Override
    public void enumerateDependencies(DependencyEnumerator dependencies)
    {
        super.enumerateDependencies(dependencies);
        dependencies.enumerate(m_channelLink);
    }

    /** Gets the type of the signal. */
    @Nonnull
    public final NavigationSignalType getSignalType()
    {
        return m_signalType;
    }

    /** Gets the priority of the signal. */
    @Nonnull
    public final NavigationSignalPriority getPriority()
    {
        return m_priority;
    }

    /** Gets whether the signal starts or maintains tracking. */
    @Nonnull
    public final NavigationSignalTrackingType getTracking()
    {
        return m_tracking;
    }

    /** Gets the pseudo random number of the transmitting satellite. */
    public final int getPseudoRandomNumber()
    {
        return m_pseudoRandomNumber;
    }

    /** Gets the C/N0 threshold of the signal, in dB-Hz. */
    public final double getCarrierToNoiseThreshold()
    {
        return m_carrierToNoiseThreshold;
    }

    /** Gets the communication link that carries the signal. */
    public final IServiceProvider getChannelLink()
    {
        return m_channelLink;
    }

    /** Sets the communication link that carries the signal. */
    public final void setChannelLink(IServiceProvider value)
    {
        // The channel link is the only field that can change after construction, so this is the
        // only setter that checks for freezing.
        throwIfFrozen();
        m_channelLink = value;
    }

    @Nonnull
    private final NavigationSignalType m_signalType;
    @Nonnull
    private final NavigationSignalPriority m_priority;
    @Nonnull
    private final NavigationSignalTrackingType m_tracking;
    /**
     * The satellite's PRN is fixed at construction. It takes part in both the definition check and
     * the hash.
     */
    private final int m_pseudoRandomNumber;
    private final double m_carrierToNoiseThreshold;
    private IServiceProvider m_channelLink;
}
