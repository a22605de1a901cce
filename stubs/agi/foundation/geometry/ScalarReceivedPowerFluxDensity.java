// Stand-in for the outside library: the flux density of a link's signal at the receiver, EIRP / (4 pi d^2), W/m^2.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.CommunicationObject;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarReceivedPowerFluxDensity extends CommunicationLinkScalar
{
    public ScalarReceivedPowerFluxDensity(IServiceProvider link, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(null, link, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        Point transmitter = ((CommunicationObject)getLink().getTransmitter()).getLocationPoint();
        Point receiver = ((CommunicationObject)getLink().getReceiver()).getLocationPoint();
        double distance = receiver.getPosition(date).subtract(transmitter.getPosition(date)).getMagnitude();
        return stagePowers[1] / (4.0 * Math.PI * distance * distance);
    }
}
