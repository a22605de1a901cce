/*
 * Pairs a GPS signal type with the transmitter that sends it, as a definitional object. Two
 * generators have the same definition when their types and transmitters match, and the hash code
 * combines the same two fields. Copying through a copy context keeps the type and lets the context
 * redirect the transmitter reference. The transmitter is the only dependency it reports.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;

/**
 * A GPS signal that a satellite transmits: its type and the transmitter that sends it.
 */
public class GpsSignalGenerator extends DefinitionalObject
{
    /**
     * Initializes a new instance of the {@link GpsSignalGenerator} class.
     *
     * @param signalType The type of the signal.
     * @param signalTransmitter The transmitter that sends the signal.
     */
    public GpsSignalGenerator(@Nonnull NavigationSignalType signalType, @Nonnull ComplexDigitalTransmitter signalTransmitter)
    {
        // A null transmitter is rejected here, so getSignalTransmitter never returns null for an
        // object built this way.
        if (signalTransmitter == null)
        {
            throw new ArgumentNullException("signalTransmitter");
        }

        m_signalType = signalType;
        m_signalTransmitter = signalTransmitter;
    }

    protected GpsSignalGenerator(@Nonnull GpsSignalGenerator existing, @Nonnull CopyContext copyContext)
    {
        super(existing, copyContext);
        m_signalType = existing.m_signalType;
        // The copy context may map the transmitter to a copy made in the same clone pass, so
        // copied graphs keep their shared references.
        m_signalTransmitter = copyContext.updateReference(existing.m_signalTransmitter);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new GpsSignalGenerator(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject value)
    {
        GpsSignalGenerator other = value instanceof GpsSignalGenerator ? (GpsSignalGenerator)value : null;
        // Both fields must match and the typed hook below must accept the other object; the hook
        // is called only after the cheaper field checks pass.
        return other != null
            && areSameDefinition(m_signalType, other.m_signalType)
            && areSameDefinition(m_signalTransmitter, other.m_signalTransmitter)
            && checkForSameDefinition(other);
    }

    protected boolean checkForSameDefinition(GpsSignalGenerator value)
    {
        // Only an exact GpsSignalGenerator is accepted, so a subclass must override this to
        // compare equal to its own kind.
        return value != null && value.getClass() == GpsSignalGenerator.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        // The hash must combine the same fields that checkForSameDefinition compares, or equal
        // definitions could hash apart.
        return HashCode.combine(1948207113, super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_signalType),
                                getDefinitionHashCode(m_signalTransmitter));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator dependencies)
    {
        super.enumerateDependencies(dependencies);
        dependencies.enumerate(m_signalTransmitter);
    }

    /** Gets the type of the signal. */
    @Nonnull
    public final NavigationSignalType getSignalType()
    {
        return m_signalType;
    }

    /** Gets the transmitter that sends the signal. */
    @Nonnull
    public final ComplexDigitalTransmitter getSignalTransmitter()
    {
        return m_signalTransmitter;
    }

    @Nonnull
    private final NavigationSignalType m_signalType;
    @Nonnull
    private final ComplexDigitalTransmitter m_signalTransmitter;
}
