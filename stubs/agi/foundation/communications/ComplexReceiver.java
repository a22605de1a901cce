// Stand-in for the outside library: a receiver. The signals that arrive at its antenna (each with the antenna's
// noise temperature) go through its amplifier, then through its filter, which follows the amplifier.
package agi.foundation.communications;

import agi.foundation.EvaluatorGroup;
import agi.foundation.communications.signalprocessing.LowNoiseAmplifier;
import agi.foundation.communications.signalprocessing.SignalFilter;

import java.util.ArrayList;
import java.util.List;

public class ComplexReceiver extends CommunicationObject implements ISignalSource
{
    /** Gets the signals at the receiver's output. */
    @Override
    public SignalEvaluator getSignalEvaluator(EvaluatorGroup group, SignalPropagationGraph graph)
    {
        ISignalSource output = m_filter != null ? m_filter : m_amplifier != null ? m_amplifier : m_antenna;
        return output.getSignalEvaluator(group, graph);
    }

    public final double getAntennaNoiseTemperature()
    {
        return m_antennaNoiseTemperature;
    }

    public final void setAntennaNoiseTemperature(double value)
    {
        m_antennaNoiseTemperature = value;
    }

    public final void setAmplifier(LowNoiseAmplifier value)
    {
        m_amplifier = value;
        value.setInputSignalProcessor(m_antenna);
    }

    public final void setFilter(SignalFilter value)
    {
        m_filter = value;
        value.setInputSignalProcessor(m_amplifier);
    }

    private final ISignalSource m_antenna = (group, graph) ->
    {
        List<SignalEvaluator> arriving = new ArrayList<>();
        for (ISignalSource source : graph.getArrivingSignals(this))
        {
            arriving.add(source.getSignalEvaluator(group, graph));
        }
        return new SignalEvaluator(group, date ->
        {
            SignalCollection signals = new SignalCollection();
            arriving.forEach(evaluator -> signals.addAll(evaluator.evaluate(date)));
            return signals;
        })
        {
        };
    };
    private double m_antennaNoiseTemperature;
    private LowNoiseAmplifier m_amplifier;
    private SignalFilter m_filter;
}
