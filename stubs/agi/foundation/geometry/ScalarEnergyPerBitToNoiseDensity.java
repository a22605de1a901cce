// Stand-in for the outside library: Eb/N0 = (C/N0) / data rate, as a ratio.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.DigitalModulation;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarEnergyPerBitToNoiseDensity<T extends DigitalModulation> extends CommunicationLinkScalar
{
    public ScalarEnergyPerBitToNoiseDensity(IServiceProvider receiver, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(receiver, null, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return energyPerBitToNoiseDensity(carrier);
    }
}
