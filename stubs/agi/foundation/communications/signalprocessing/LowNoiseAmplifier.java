// Stand-in for the outside library: an amplifier that multiplies the power and noise temperature of its input by
// its input gain x LNA gain x output gain; its own noise temperature is (noise factor - 1) x reference temperature.
package agi.foundation.communications.signalprocessing;

import agi.foundation.EvaluatorGroup;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.HashCode;

import java.util.Arrays;

public class LowNoiseAmplifier extends SignalProcessor
{
    public LowNoiseAmplifier()
    {
    }

    protected LowNoiseAmplifier(LowNoiseAmplifier existing, CopyContext context)
    {
        super(existing, context);
        m_input = existing.m_input;
        m_gains = existing.m_gains.clone();
        m_noiseFactor = existing.m_noiseFactor;
        m_referenceTemperature = existing.m_referenceTemperature;
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new LowNoiseAmplifier(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(DefinitionalObject other)
    {
        LowNoiseAmplifier amplifier = other != null && other.getClass() == LowNoiseAmplifier.class ? (LowNoiseAmplifier)other : null;
        return amplifier != null && amplifier.m_input == m_input && Arrays.equals(amplifier.m_gains, m_gains)
            && areSameDefinition(amplifier.m_noiseFactor, m_noiseFactor) && areSameDefinition(amplifier.m_referenceTemperature, m_referenceTemperature);
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_input), Arrays.hashCode(m_gains),
                                getDefinitionHashCode(m_noiseFactor), getDefinitionHashCode(m_referenceTemperature));
    }

    @Override
    public SignalEvaluator getSignalEvaluator(EvaluatorGroup group, SignalPropagationGraph graph)
    {
        double gain = m_gains[0] * m_gains[1] * m_gains[2];
        // This stub only scales power and noise temperature by the gain and never adds the
        // amplifier's own noise temperature, which the library's amplifier adds.
        return SignalEvaluator.modifying(group, m_input.getSignalEvaluator(group, graph),
            (signal, date) -> signal.modifyPowerAndNoise(signal.getPower() * gain, signal.getNoiseTemperature() * gain));
    }

    public final double getNoiseTemperature()
    {
        return (m_noiseFactor - 1.0) * m_referenceTemperature;
    }

    /**
     * Unlike the library, these setters skip throwIfFrozen, so a frozen amplifier can still
     * change.
     */
    public final void setInputSignalProcessor(ISignalSource value)
    {
        m_input = value;
    }

    public final void setLnaInputGain(double value)
    {
        m_gains[0] = value;
    }

    public final void setLnaGain(double value)
    {
        m_gains[1] = value;
    }

    public final void setLnaOutputGain(double value)
    {
        m_gains[2] = value;
    }

    public final void setNoiseFactor(double value)
    {
        m_noiseFactor = value;
    }

    public final void setReferenceTemperature(double value)
    {
        m_referenceTemperature = value;
    }

    private ISignalSource m_input;
    private double[] m_gains = { 1.0, 1.0, 1.0 };
    private double m_noiseFactor = 1.0;
    private double m_referenceTemperature = 290.0;
}
