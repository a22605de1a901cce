// Stand-in for the outside library: the computation that the link budget scalars share. For a receiver it takes,
// at a time, the signals at the receiver's output, the intended one (C) and the power of the others (I); for a
// link, the power of the intended signal at each of the five stages of the link's path (SignalPropagationGraph).
// Noise is k T over the intended signal's noise band.
package agi.foundation.geometry;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.IServiceProvider;
import agi.foundation.TypeLiteral;
import agi.foundation.access.ILinkService;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalCollection;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.infrastructure.ServiceHelper;
import agi.foundation.time.JulianDate;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunicationLinkScalar extends Scalar
{
    /** Uses the receiver's output, or with a link, that link's path. */
    protected CommunicationLinkScalar(IServiceProvider receiver, IServiceProvider link, SignalPropagationGraph graph,
                                      IntendedSignalByTransmitter intendedSignal)
    {
        m_link = link == null ? null : ServiceHelper.getService(new TypeLiteral<ILinkService>() {}, link);
        m_receiver = receiver;
        m_graph = graph;
        m_intendedSignal = intendedSignal;
    }

    @Override
    public final Evaluator<Double> getEvaluator(EvaluatorGroup group)
    {
        SignalEvaluator output = m_link != null
            ? null
            : ServiceHelper.getService(new TypeLiteral<ISignalSource>() {}, m_receiver).getSignalEvaluator(group, m_graph);
        List<SignalEvaluator> stages = new ArrayList<>();
        if (m_link != null)
        {
            for (ISignalSource stage : m_graph.getLinkStages(m_link))
            {
                stages.add(stage.getSignalEvaluator(group, m_graph));
            }
        }
        return new Evaluator<>(group, date ->
        {
            Signal carrier = null;
            double interference = 0.0;
            if (output != null)
            {
                SignalCollection signals = output.evaluate(date);
                carrier = m_intendedSignal.getIntendedSignal(signals);
                interference = -carrier.getPower();
                for (Signal signal : signals)
                {
                    interference += signal.getPower();
                }
            }
            double[] stagePowers = new double[stages.size()];
            for (int i = 0; i < stagePowers.length; ++i)
            {
                stagePowers[i] = m_intendedSignal.getIntendedSignal(stages.get(i).evaluate(date)).getPower();
            }
            return compute(carrier, interference, stagePowers, date);
        });
    }

    /** Computes the value from the intended signal at the output and the interference power, or from the stage powers. */
    protected abstract double compute(Signal carrier, double interference, double[] stagePowers, JulianDate date);

    protected final ILinkService getLink()
    {
        return m_link;
    }

    protected static double noiseDensity(Signal carrier)
    {
        return Boltzmann * carrier.getNoiseTemperature();
    }

    protected static double noise(Signal carrier)
    {
        return noiseDensity(carrier) * carrier.getNoiseBandwidth();
    }

    protected static double energyPerBitToNoiseDensity(Signal carrier)
    {
        return carrier.getPower() / noiseDensity(carrier) / carrier.getDataRate();
    }

    private static final double Boltzmann = 1.380649e-23;
    private final ILinkService m_link;
    private final IServiceProvider m_receiver;
    private final SignalPropagationGraph m_graph;
    private final IntendedSignalByTransmitter m_intendedSignal;
}
