// Stand-in for the outside library: the power of a link's signal arriving at an isotropic antenna, W.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarReceivedIsotropicPower extends CommunicationLinkScalar
{
    public ScalarReceivedIsotropicPower(IServiceProvider link, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(null, link, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return stagePowers[2];
    }
}
