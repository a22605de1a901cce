// Stand-in for the outside library: C/N0 at the receiver's output, as a ratio (Hz), N0 = k T.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarCarrierToNoiseDensity extends CommunicationLinkScalar
{
    public ScalarCarrierToNoiseDensity(IServiceProvider receiver, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(receiver, null, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return carrier.getPower() / noiseDensity(carrier);
    }
}
