// Stand-in for the outside library: the gain of a link's transmit or receive antenna in the link direction, as
// the factor that the antenna applies to the power.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarAntennaGainInLinkDirection extends CommunicationLinkScalar
{
    public ScalarAntennaGainInLinkDirection(IServiceProvider link, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal,
                                            boolean receiveAntenna)
    {
        super(null, link, graph, intendedSignal);
        m_receiveAntenna = receiveAntenna;
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return m_receiveAntenna ? stagePowers[3] / stagePowers[2] : stagePowers[1] / stagePowers[0];
    }

    private final boolean m_receiveAntenna;
}
