// Stand-in for the outside library: N + I at the receiver's output, W.
package agi.foundation.geometry;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.time.JulianDate;

public class ScalarNoisePlusInterference extends CommunicationLinkScalar
{
    public ScalarNoisePlusInterference(IServiceProvider receiver, SignalPropagationGraph graph, IntendedSignalByTransmitter intendedSignal)
    {
        super(receiver, null, graph, intendedSignal);
    }

    @Override
    protected double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date)
    {
        return noise(carrier) + interference;
    }
}
