// Stand-in for the outside library: the propagation loss of a link, as the factor that its propagation models apply to the power.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarPropagationLoss extends CommunicationLinkScalar
{
    public ScalarPropagationLoss(IServiceProvider link, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(null, link, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return stagePowers[2] / stagePowers[1];
    }
}
