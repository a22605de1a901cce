package agi.foundation.geometry;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.IServiceProvider;
import agi.foundation.TypeLiteral;
import agi.foundation.access.ILinkService;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.infrastructure.ServiceHelper;
import agi.foundation.navigation.advanced.IGpsCommunicationsReceiverConfiguration;
import agi.foundation.navigation.advanced.NavigationSignal;
import agi.foundation.navigation.advanced.NavigationSignalCharacteristics;
import agi.foundation.navigation.advanced.NavigationSignalCollection;
import agi.foundation.navigation.advanced.NavigationSignalPriority;
import agi.foundation.navigation.advanced.NavigationSignalTrackingType;
import agi.foundation.time.JulianDate;

import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The pseudorange noise of one receiver channel, in metres (one sigma). Each tracked signal has the DLL thermal
 * noise sigma = c Tc sqrt(Bl d / (2 C/N0) (1 + 2 / (T C/N0 (2 - d)))), with C/N0 the signal's C/(N0 + I0) on its
 * channel link, Bl the DLL bandwidth, d the correlator spacing, Tc the chip length and T the 0.02 s integration
 * time. A single frequency receiver has the sigma of the primary signal; a dual frequency receiver has the
 * ionosphere-free combination of the primary and secondary signals.
 */
public class ScalarGpsCommunicationsReceiverChannelNoise extends Scalar
{
    /**
     * Initializes a new instance of the {@link ScalarGpsCommunicationsReceiverChannelNoise} class.
     *
     * @param graph The propagation graph of the receiver's signals.
     * @param signals The signals of the channel.
     * @param receiver The receiver, which provides {@link IGpsCommunicationsReceiverConfiguration}.
     */
    public ScalarGpsCommunicationsReceiverChannelNoise(@Nonnull SignalPropagationGraph graph, @Nonnull NavigationSignalCollection signals,
                                                       @Nonnull IServiceProvider receiver)
    {
        // Rejecting nulls here means the evaluator's closure can use all three fields without
        // checks.
        if (graph == null)
        {
            throw new ArgumentNullException("graph");
        }
        if (signals == null)
        {
            throw new ArgumentNullException("signals");
        }
        if (receiver == null)
        {
            throw new ArgumentNullException("receiver");
        }

        m_graph = graph;
        m_signals = signals;
        m_receiver = receiver;
    }

    /**
     * Gets an evaluator of the channel's pseudorange noise, in metres.
     *
     * @param group The group that manages the evaluator.
     */
    @Override
    public Evaluator<Double> getEvaluator(EvaluatorGroup group)
    {
        // The configuration and the tracked signals are fixed when the evaluator is made, so later
        // changes to the channel's signals reach only evaluators made afterwards.
        final IGpsCommunicationsReceiverConfiguration configuration =
            ServiceHelper.getService(new TypeLiteral<IGpsCommunicationsReceiverConfiguration>() {}, m_receiver);
        final NavigationSignal primary = findTrackedSignal(NavigationSignalPriority.PRIMARY);
        // A dual frequency receiver with no secondary signal that maintains tracking falls back to
        // the primary sigma alone.
        final NavigationSignal secondary = configuration.getIsDualFrequency() ? findTrackedSignal(NavigationSignalPriority.SECONDARY) : null;
        final Evaluator<Double> primaryRatio = getCarrierToNoiseEvaluator(group, primary);
        final Evaluator<Double> secondaryRatio = secondary == null ? null : getCarrierToNoiseEvaluator(group, secondary);

        return new Evaluator<Double>(group, new Function<JulianDate, Double>()
        {
            public Double apply(JulianDate date)
            {
                double primarySigma = computeThermalNoise(configuration, primary, primaryRatio.evaluate(date));
                if (secondary == null)
                {
                    return primarySigma;
                }

                double secondarySigma = computeThermalNoise(configuration, secondary, secondaryRatio.evaluate(date));
                // f1 and f2 hold squared carrier frequencies. For L1 at 1575.42 MHz and L2 at
                // 1227.60 MHz the weights are about 2.546 and 1.546, so 1 m on each gives about
                // 2.98 m. The two carriers must differ, or f1 - f2 is zero.
                double f1 = square(NavigationSignalCharacteristics.getFromType(primary.getSignalType()).getCarrierFrequency());
                double f2 = square(NavigationSignalCharacteristics.getFromType(secondary.getSignalType()).getCarrierFrequency());
                return Math.sqrt(square(f1 / (f1 - f2) * primarySigma) + square(f2 / (f1 - f2) * secondarySigma));
            }
        });
    }

    /**
     * Finds the first signal of the priority that maintains tracking, or null.
     */
    @Nullable
    private NavigationSignal findTrackedSignal(@Nonnull NavigationSignalPriority priority)
    {
        for (NavigationSignal signal : m_signals)
        {
            // Only signals that maintain tracking count, and the first one in collection order
            // wins.
            if (signal.getPriority() == priority && signal.getTracking() == NavigationSignalTrackingType.MAINTAINING)
            {
                return signal;
            }
        }
        return null;
    }

    /**
     * Gets an evaluator of the signal's C/(N0 + I0), as a ratio, on its channel link.
     */
    @Nonnull
    private Evaluator<Double> getCarrierToNoiseEvaluator(@Nonnull EvaluatorGroup group, @Nonnull NavigationSignal signal)
    {
        // The link's transmitter is chosen as the intended signal for the C/(N0 + I0) on the
        // link's receiver.
        ILinkService link = ServiceHelper.getService(new TypeLiteral<ILinkService>() {}, signal.getChannelLink());
        return new ScalarCarrierToNoiseDensityPlusInterference(link.getReceiver(), m_graph,
                                                               new IntendedSignalByTransmitter(link.getTransmitter())).getEvaluator(group);
    }

    /**
     * Computes the DLL thermal noise, in metres, of the signal at the C/N0 ratio.
     */
    private static double computeThermalNoise(@Nonnull IGpsCommunicationsReceiverConfiguration configuration,
                                              @Nonnull NavigationSignal signal, double carrierToNoise)
    {
        double spacing = configuration.getCorrelatorSpacing();
        double chipLength = NavigationSignalCharacteristics.getFromType(signal.getSignalType()).getChipLength();
        // carrierToNoise is a ratio, not dB-Hz. The spacing must stay below 2 chips, or the inner
        // term divides by zero or turns negative. With Tc = 1/1.023 MHz (c Tc about 293 m), Bl = 1
        // Hz, d = 1 and 45 dB-Hz (31623), the sigma is about 1.17 m.
        return s_speedOfLight * chipLength
               * Math.sqrt(configuration.getDelayLockLoopFilterBandwidth() * spacing / (2.0 * carrierToNoise)
                           * (1.0 + 2.0 / (s_integrationTime * carrierToNoise * (2.0 - spacing))));
    }

    private static double square(double value)
    {
        return value * value;
    }

    /**
     * The speed of light in m/s.
     */
    private static final double s_speedOfLight = 299792458.0;
    /**
     * The coherent integration time of the DLL in seconds.
     */
    private static final double s_integrationTime = 0.02;

    @Nonnull
    private final SignalPropagationGraph m_graph;
    @Nonnull
    private final NavigationSignalCollection m_signals;
    @Nonnull
    private final IServiceProvider m_receiver;
}
