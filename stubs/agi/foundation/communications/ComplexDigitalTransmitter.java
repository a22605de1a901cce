// Stand-in for the outside library: a digital transmitter. It emits one signal of its power (W) at its carrier
// frequency, with the band of the modulation's main lobe, the carrier plus or minus the data rate.
package agi.foundation.communications;

import agi.foundation.EvaluatorGroup;
import agi.foundation.communications.signalprocessing.DigitalModulation;

public class ComplexDigitalTransmitter extends CommunicationObject implements ISignalSource
{
    @Override
    public SignalEvaluator getSignalEvaluator(EvaluatorGroup group, SignalPropagationGraph graph)
    {
        Signal signal = new Signal(this, m_power, m_carrierFrequency, m_dataRate, m_dataRate);
        return new SignalEvaluator(group, date ->
        {
            SignalCollection signals = new SignalCollection();
            signals.add(signal);
            return signals;
        })
        {
        };
    }

    public final double getPower()
    {
        return m_power;
    }

    public final void setPower(double value)
    {
        m_power = value;
    }

    public final double getCarrierFrequency()
    {
        return m_carrierFrequency;
    }

    public final void setCarrierFrequency(double value)
    {
        m_carrierFrequency = value;
    }

    public final double getDataRate()
    {
        return m_dataRate;
    }

    public final void setDataRate(double value)
    {
        m_dataRate = value;
    }

    public final DigitalModulation getModulation()
    {
        return m_modulation;
    }

    public final void setModulation(DigitalModulation value)
    {
        m_modulation = value;
    }

    private double m_power;
    private double m_carrierFrequency;
    private double m_dataRate;
    private DigitalModulation m_modulation;
}
