// Stand-in for the outside library: the paths along which signals go from transmitters to receivers. A path
// has five stages: the transmitted signal; after the transmit antenna's gain in the link direction (transmitter
// axes); after each propagation model; after the receive antenna's gain (receiver axes); and, arriving, after
// the polarization efficiency, with the receiver's antenna noise temperature.
package agi.foundation.communications;

import agi.foundation.EvaluatorGroup;
import agi.foundation.IServiceProvider;
import agi.foundation.access.ILinkService;
import agi.foundation.communications.signalpropagation.SignalPropagationModel;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.geometry.Vector;
import agi.foundation.time.JulianDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SignalPropagationGraph
{
    SignalPropagationGraph()
    {
    }

    /** Gets the five stages of the path of the link's transmitter to its receiver. */
    public ISignalSource[] getLinkStages(ILinkService link)
    {
        return m_paths.get(link.getReceiver()).get(link.getTransmitter());
    }

    List<ISignalSource> getArrivingSignals(IServiceProvider receiver)
    {
        List<ISignalSource> result = new ArrayList<>();
        m_paths.getOrDefault(receiver, Map.of()).values().forEach(stages -> result.add(stages[4]));
        return result;
    }

    /** Adds the path of the transmitter to the receiver, unless the receiver already has one from it. */
    void addPath(IServiceProvider transmitter, IServiceProvider receiver, List<SignalPropagationModel> models)
    {
        Map<IServiceProvider, ISignalSource[]> paths = m_paths.computeIfAbsent(receiver, key -> new LinkedHashMap<>());
        if (paths.containsKey(transmitter))
        {
            return;
        }
        ComplexDigitalTransmitter tx = (ComplexDigitalTransmitter)transmitter;
        ComplexReceiver rx = (ComplexReceiver)receiver;
        ISignalSource[] stages = new ISignalSource[5];
        stages[0] = tx;
        stages[1] = applyAntennaGain(tx, rx, stages[0]);
        stages[2] = stages[1];
        for (SignalPropagationModel model : new ArrayList<>(models))
        {
            ISignalSource input = stages[2];
            stages[2] = (group, graph) -> SignalEvaluator.modifying(group, input.getSignalEvaluator(group, graph),
                (signal, date) -> model.propagate(signal, tx.getLocationPoint(), rx.getLocationPoint(), date));
        }
        stages[3] = applyAntennaGain(rx, tx, stages[2]);
        stages[4] = (group, graph) -> SignalEvaluator.modifying(group, stages[3].getSignalEvaluator(group, graph),
            (signal, date) -> signal.modifyPowerAndNoise(signal.getPower() * getPolarizationEfficiency(tx, rx), rx.getAntennaNoiseTemperature()));
        paths.put(transmitter, stages);
    }

    private static ISignalSource applyAntennaGain(CommunicationObject antenna, CommunicationObject other, ISignalSource input)
    {
        Vector linkDirection = new Vector()
        {
            @Override
            public Cartesian getValue(JulianDate date)
            {
                return other.getLocationPoint().getPosition(date).subtract(antenna.getLocationPoint().getPosition(date));
            }
        };
        return (group, graph) -> antenna.getAntennaGainPattern() == null
            ? input.getSignalEvaluator(group, graph)
            : antenna.getAntennaGainPattern().getApplyAntennaGainEvaluator(group, linkDirection, antenna.getOrientationAxes(), input, graph);
    }

    private static double getPolarizationEfficiency(CommunicationObject transmitter, CommunicationObject receiver)
    {
        return transmitter.getPolarizationSource() == null || receiver.getPolarizationSource() == null
            ? 1.0
            : receiver.getPolarizationSource().getPolarization().getEfficiency(transmitter.getPolarizationSource().getPolarization());
    }

    private final HashMap<IServiceProvider, Map<IServiceProvider, ISignalSource[]>> m_paths = new HashMap<>();
}
