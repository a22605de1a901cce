/*
 * Checks the access query that the front end gives for one PRN. Sampled every 600 s over one day
 * from Scenario.Epoch, its intervals must agree with where C/(N0+I0) meets the signal thresholds.
 * Each test builds its own front end with explicit tracked signals, propagation models and a 20.46
 * MHz band. The query's intervals are compared against evaluators from the same front end's link
 * budgets, so both sides see identical settings. The second test also checks start-versus-maintain
 * tracking and that moving the front end's epoch moves the first access.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import agi.foundation.Evaluator;
import agi.foundation.communications.signalpropagation.AtmosphericAttenuationModelItuRP676Version9;
import agi.foundation.communications.signalpropagation.DopplerShiftModel;
import agi.foundation.communications.signalpropagation.FreeSpacePathLossModel;
import agi.foundation.geometry.AxesEastNorthUp;
import agi.foundation.geometry.Point;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeInterval;
import agi.foundation.time.TimeIntervalCollection;

import java.util.Arrays;

import org.junit.Test;

/**
 * Over the test day PRN 1's C/(N0 + I0) is 47 to 53 dB-Hz on L1 C/A and 44 to 50 dB-Hz on L1 P(Y) while it is above the
 * horizon, so these thresholds cut its passes.
 */
public class NavigationReceiverAccessQueryTest
{
    /**
     * The step given to computeIntervals and used by the checks, so both use the same spacing; 144
     * steps cover the 86400 s day.
     */
    private static final double Step = 600.0;
    private static final JulianDate Stop = Scenario.Epoch.addSeconds(86400.0);

    private static NavigationSignal signal(NavigationSignalType type, NavigationSignalPriority priority, NavigationSignalTrackingType tracking, double threshold)
    {
        // A tracked signal with its priority, tracking role and C/(N0+I0) threshold in dB-Hz; the
        // fourth argument is 0 in every call here.
        return new NavigationSignal(type, priority, tracking, 0, threshold);
    }

    private static GpsCommunicationsFrontEnd createFrontEnd(NavigationSignal... signals)
    {
        NavigationSignalCollection signalsToTrack = new NavigationSignalCollection();
        signalsToTrack.addRange(Arrays.asList(signals));
        Point location = Scenario.receiverLocation();
        // Unlike Scenario.createFrontEnd, this takes the signals to track directly and lists the
        // propagation models: free-space loss, Doppler and atmospheric attenuation.
        GpsCommunicationsFrontEnd frontEnd = new GpsCommunicationsFrontEnd(Scenario.createConstellation(), signalsToTrack,
            Arrays.asList(new FreeSpacePathLossModel(), new DopplerShiftModel(), new AtmosphericAttenuationModelItuRP676Version9()),
            location, new AxesEastNorthUp(location));
        frontEnd.setFrontEndBandwidth(20.46e6);
        return frontEnd;
    }

    private static Evaluator<Double> carrierToNoise(GpsCommunicationsFrontEnd frontEnd, NavigationSignalType type)
    {
        // Built from the same front end as the query, so a setting changed on it applies to both.
        return frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), 1).findFirst(type).getCarrierToNoiseDensityPlusInterference().getEvaluator();
    }

    private static boolean contains(TimeIntervalCollection intervals, JulianDate date)
    {
        // True when the date lies in any interval, with both ends included; an empty collection
        // gives false.
        return intervals.stream().anyMatch(interval -> interval.getStart().compareTo(date) <= 0 && date.compareTo(interval.getStop()) <= 0);
    }

    private static boolean atLeast(Evaluator<Double> ratio, JulianDate date, double decibels)
    {
        // A zero ratio gives negative infinity dB, which is below any threshold, so a satellite
        // below the horizon counts as no access.
        return Scenario.decibels(ratio.evaluate(date)) >= decibels;
    }

    @Test
    public void accessWhileTheSignalMeetsItsThreshold()
    {
        GpsCommunicationsFrontEnd frontEnd = createFrontEnd(
            signal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY, NavigationSignalTrackingType.MAINTAINING, 51.0));
        NavigationReceiverAccessQuery query = frontEnd.getNavigationReceiverAccessQuery(new GpsReceiver(), 1);
        assertEquals(1, query.getPseudoRandomNumber());
        // 51 dB-Hz sits inside PRN 1's 47 to 53 range, so only part of each pass qualifies,
        // leaving two intervals.
        TimeIntervalCollection intervals = query.getQuery().computeIntervals(Scenario.Epoch, Stop, Step);
        assertEquals(2, intervals.size());

        Evaluator<Double> ratio = carrierToNoise(frontEnd, NavigationSignalType.GPSL1CA);
        // i from 0 to 144 gives 145 samples, from Epoch to Stop inclusive.
        for (int i = 0; i <= 144; ++i)
        {
            JulianDate date = Scenario.Epoch.addSeconds(i * Step);
            assertEquals(atLeast(ratio, date, 51.0), contains(intervals, date));
        }

        // PRN 2 is below the horizon at the scenario's time.
        GpsCommunicationsFrontEnd standard = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        // Three samples, one step either side of Scenario.Time, all with PRN 2 below the horizon,
        // so no interval.
        TimeIntervalCollection belowHorizon = standard.getNavigationReceiverAccessQuery(new GpsReceiver(), 2).getQuery()
            .computeIntervals(Scenario.Time.addSeconds(-Step), Scenario.Time.addSeconds(Step), Step);
        assertTrue(belowHorizon.isEmpty());
        // PRN 20 is inactive, so there is no query at all.
        assertNull(standard.getNavigationReceiverAccessQuery(new GpsReceiver(), 20));
    }

    @Test
    public void handoverStartsOnL1CAAndIsKeptOnPY()
    {
        // L1 C/A at 52 dB-Hz starts tracking; both P(Y) signals at 46 dB-Hz keep it.
        GpsCommunicationsFrontEnd frontEnd = createFrontEnd(
            signal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY, NavigationSignalTrackingType.STARTING, 52.0),
            signal(NavigationSignalType.GPSL1PY, NavigationSignalPriority.PRIMARY, NavigationSignalTrackingType.MAINTAINING, 46.0),
            signal(NavigationSignalType.GPSL2PY, NavigationSignalPriority.SECONDARY, NavigationSignalTrackingType.MAINTAINING, 46.0));
        TimeIntervalCollection intervals = frontEnd.getNavigationReceiverAccessQuery(new GpsReceiver(), 1).getQuery().computeIntervals(Scenario.Epoch, Stop, Step);
        assertEquals(2, intervals.size());

        Evaluator<Double> start = carrierToNoise(frontEnd, NavigationSignalType.GPSL1CA);
        Evaluator<Double> maintainL1 = carrierToNoise(frontEnd, NavigationSignalType.GPSL1PY);
        Evaluator<Double> maintainL2 = carrierToNoise(frontEnd, NavigationSignalType.GPSL2PY);
        boolean keptBelowStartThreshold = false;
        for (TimeInterval interval : intervals)
        {
            // Each interval opens at the first sample where L1 C/A reaches 52 dB-Hz, and the
            // sample before falls short.
            assertTrue(atLeast(start, interval.getStart(), 52.0));
            assertFalse(atLeast(start, interval.getStart().addSeconds(-Step), 52.0));
            for (JulianDate date = interval.getStart(); date.compareTo(interval.getStop()) <= 0; date = date.addSeconds(Step))
            {
                // While tracking is kept, both P(Y) signals must hold 46 dB-Hz at every sample;
                // one step after the stop at least one has fallen below.
                assertTrue(atLeast(maintainL1, date, 46.0) && atLeast(maintainL2, date, 46.0));
                // Records that access went on at some sample with L1 C/A under 52 dB-Hz, showing
                // the starting threshold is not needed to keep tracking.
                keptBelowStartThreshold |= !atLeast(start, date, 52.0);
            }
            JulianDate after = interval.getStop().addSeconds(Step);
            assertFalse(atLeast(maintainL1, after, 46.0) && atLeast(maintainL2, after, 46.0));
        }
        assertTrue(keptBelowStartThreshold);

        // Tracking starts no earlier than the front end's epoch.
        JulianDate epoch = intervals.get(0).getStart().addSeconds(2.0 * Step);
        frontEnd.setEpoch(epoch);
        TimeIntervalCollection later = frontEnd.getNavigationReceiverAccessQuery(new GpsReceiver(), 1).getQuery().computeIntervals(Scenario.Epoch, Stop, Step);
        // The first interval now begins at the epoch itself rather than 1200 s earlier.
        assertEquals(0.0, epoch.secondsDifference(later.get(0).getStart()), 1e-3);
    }
}
