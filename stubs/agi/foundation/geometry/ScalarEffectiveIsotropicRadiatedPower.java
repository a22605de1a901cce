// Stand-in for the outside library: the EIRP of a link, transmitted power x transmit antenna gain in the link direction, W.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarEffectiveIsotropicRadiatedPower extends CommunicationLinkScalar
{
    public ScalarEffectiveIsotropicRadiatedPower(IServiceProvider link, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(null, link, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return stagePowers[1];
    }
}
