// Stand-in for the outside library: a filter with a centre frequency, band limits (offsets from the centre, Hz)
// and noise temperature (K), fed by an input signal processor.
package agi.foundation.communications.signalprocessing;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.HashCode;

public abstract class SignalFilter extends SignalProcessor
{
    protected SignalFilter()
    {
    }

    protected SignalFilter(SignalFilter existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        SignalFilter filter = other instanceof SignalFilter ? (SignalFilter)other : null;
        return filter != null
            && areSameDefinition(m_frequency, filter.m_frequency)
            && areSameDefinition(m_lowerBandwidthLimit, filter.m_lowerBandwidthLimit)
            && areSameDefinition(m_upperBandwidthLimit, filter.m_upperBandwidthLimit)
            && areSameDefinition(m_noiseTemperature, filter.m_noiseTemperature)
            && checkForSameDefinition(filter);
    }

    protected abstract boolean checkForSameDefinition(SignalFilter other);

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_frequency), getDefinitionHashCode(m_lowerBandwidthLimit),
                                getDefinitionHashCode(m_upperBandwidthLimit), getDefinitionHashCode(m_noiseTemperature));
    }

    public abstract void setInputSignalProcessor(SignalProcessor value);

    public final double getFrequency()
    {
        return m_frequency;
    }

    public final void setFrequency(double value)
    {
        throwIfFrozen();
        m_frequency = value;
    }

    public final double getLowerBandwidthLimit()
    {
        return m_lowerBandwidthLimit;
    }

    public final void setLowerBandwidthLimit(double value)
    {
        throwIfFrozen();
        m_lowerBandwidthLimit = value;
    }

    public final double getUpperBandwidthLimit()
    {
        return m_upperBandwidthLimit;
    }

    public final void setUpperBandwidthLimit(double value)
    {
        throwIfFrozen();
        m_upperBandwidthLimit = value;
    }

    public final double getNoiseTemperature()
    {
        return m_noiseTemperature;
    }

    public final void setNoiseTemperature(double value)
    {
        throwIfFrozen();
        m_noiseTemperature = value;
    }

    private double m_frequency;
    private double m_lowerBandwidthLimit;
    private double m_upperBandwidthLimit;
    private double m_noiseTemperature;
}
