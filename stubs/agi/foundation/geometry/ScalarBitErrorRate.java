// Stand-in for the outside library: the bit error rate of the intended signal's modulation at its Eb/N0.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.DigitalModulation;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarBitErrorRate<T extends DigitalModulation> extends CommunicationLinkScalar
{
    public ScalarBitErrorRate(IServiceProvider receiver, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(receiver, null, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return carrier.getTransmitter().getModulation().getBitErrorRate(energyPerBitToNoiseDensity(carrier));
    }
}
