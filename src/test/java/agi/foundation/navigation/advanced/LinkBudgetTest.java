/*
 * Checks the per-satellite link budgets that GpsCommunicationsFrontEnd builds over the Scenario
 * data. It covers which signals get budgets and how C/N0, antenna gains and J/S come out at
 * Scenario.Time. It also checks that an antenna efficiency outside 0 to 1 is refused when the link
 * is evaluated, and checks the GpsSpectra power integrals. Each test builds its own front end
 * through Scenario.createFrontEnd, and the budget and transmitter helpers pull the L1 C/A entries
 * for one PRN, so a pattern or interferer changed in one test never reaches another. All
 * evaluations happen at one instant, where PRN 1 is high and PRN 2 is below the horizon.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.LicenseHelper;
import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.communications.antennas.FrpaGainPattern;
import agi.foundation.communications.antennas.GpsSatelliteAntennaPattern;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.time.JulianDate;

import org.junit.Test;

public class LinkBudgetTest
{
    /**
     * Asks the front end anew on every call, which is why antennaGainsInTheLinkDirection calls it
     * again after swapping patterns instead of reusing its earlier budget. A PRN with no budgets
     * throws NullPointerException here, since getSatelliteLinkBudgets gives null for it.
     */
    private static GnssLinkBudgetScalars budget(GpsCommunicationsFrontEnd frontEnd, int prn)
    {
        return frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), prn).findFirst(NavigationSignalType.GPSL1CA);
    }

    private static ComplexDigitalTransmitter transmitter(GpsCommunicationsFrontEnd frontEnd, int prn)
    {
        // Finds the PRN's platform among this front end's own satellites and reaches its L1 C/A
        // transmitter, so a pattern set on the result changes that front end's link.
        INavigationTransmitterService satellite =
            (INavigationTransmitterService)Scenario.satellite(frontEnd.getNavigationSatellites(), prn).getService(INavigationTransmitterService.class);
        return satellite.getTransmitters().findFirst(NavigationSignalType.GPSL1CA).getSignalTransmitter();
    }

    @Test
    public void linkBudgetsOfTheTrackedSignals()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY);
        GnssLinkBudgetScalarsCollection all = frontEnd.getAllLinkBudgets(new GpsReceiver());
        // Dual-frequency handover tracks three signals on each of the five active satellites (PRN
        // 20 is inactive), giving 5 × 3 = 15 budgets, one L2 P(Y) per satellite.
        assertEquals(15, all.size());
        assertEquals(3, all.findAll(8).size());
        assertEquals(5, all.findAll(NavigationSignalType.GPSL2PY).size());
        // Within one PRN the entries follow the tracked order L1 C/A, L1 P(Y), L2 P(Y), so index 1
        // is L1 P(Y); the first L2 P(Y) entry belongs to PRN 1, the first satellite.
        assertSame(NavigationSignalType.GPSL1PY, all.findAll(13).get(1).getSignalType());
        assertEquals(1, all.findFirst(NavigationSignalType.GPSL2PY).getSatelliteID());
        assertTrue(all.contains(NavigationSignalType.GPSL1PY));
        assertFalse(all.contains(NavigationSignalType.GPSL5IQ));
        // PRN 20 is in the almanac but inactive, so it has no entries, and the front end gives
        // null rather than an empty collection for it.
        assertFalse(all.contains(20));
        assertNull(all.findFirst(20));
        assertNull(frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), 20));

        GnssLinkBudgetScalars high = budget(frontEnd, 1);
        assertEquals("PRN1GPSL1CA", high.getLinkName());
        double carrierToNoiseDensity = Scenario.evaluate(high.getCarrierToNoiseDensity(), Scenario.Time);
        // Only bounds are checked, since the exact value depends on the orbit at Scenario.Time.
        assertTrue(Scenario.decibels(carrierToNoiseDensity) > 35.0 && Scenario.decibels(carrierToNoiseDensity) < 60.0);
        // The noise band is the front end's band, 20.46 MHz in this configuration.
        assertEquals(20.46e6, carrierToNoiseDensity / Scenario.evaluate(high.getCarrierToNoise(), Scenario.Time), 1.0);
        // PRN 2 is below the horizon, so its C/N0 is exactly zero; it is compared as a ratio
        // because decibels(0) would be negative infinity.
        assertEquals(0.0, Scenario.evaluate(budget(frontEnd, 2).getCarrierToNoiseDensity(), Scenario.Time), 0.0);
    }

    @Test
    public void antennaGainsInTheLinkDirection()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        GnssLinkBudgetScalars high = budget(frontEnd, 1);
        JulianDate time = Scenario.Time;

        // Both vectors are in the Earth fixed frame and the receiver's unit position serves as
        // local up, so 90° minus the angle to the line of sight is the elevation in degrees.
        Cartesian receiver = Scenario.receiverLocation().getPosition(time);
        Cartesian toSatellite = Scenario.satellite(frontEnd.getNavigationSatellites(), 1).getLocationPoint().getPosition(time).subtract(receiver);
        double elevation = 90.0 - Math.toDegrees(Math.acos(toSatellite.normalize().dot(receiver.normalize())));
        // The expected receive gain in dB is a polynomial in elevation plus fixed terms. The last
        // term is the efficiency of the front end's default receive pattern, which the final
        // assertion removes for a pattern built without one.
        double frpa = -2e-12 * Math.pow(elevation, 6) - 2e-7 * Math.pow(elevation, 4) + 0.0006 * elevation * elevation
                      + CommunicationAnalysis.toDecibels(2.0) + 0.8 + CommunicationAnalysis.toDecibels(0.8);
        assertEquals(frpa, Scenario.decibels(Scenario.evaluate(high.getReceiverAntennaGainInLinkDirection(), time)), 1e-6);

        // Seen from the satellite the receiver is within 14 degrees of nadir, where the pattern gives 13 to 15.4 dB.
        double transmitGain = Scenario.decibels(Scenario.evaluate(high.getTransmitterAntennaGainInLinkDirection(), time));
        assertTrue(transmitGain > 13.0 && transmitGain < 15.4);

        // Efficiency adds its own dB to the tabulated gains; a receive pattern built without one is fully efficient.
        transmitter(frontEnd, 1).setAntennaGainPattern(new GpsSatelliteAntennaPattern(0.5));
        frontEnd.setReceiverAntennaGainPattern(new FrpaGainPattern());
        high = budget(frontEnd, 1);
        // With efficiency 0.5 the transmit gain drops by toDecibels(0.5), about 3.01 dB; for
        // example, 14.0 dB becomes about 10.99 dB.
        assertEquals(transmitGain + CommunicationAnalysis.toDecibels(0.5),
                     Scenario.decibels(Scenario.evaluate(high.getTransmitterAntennaGainInLinkDirection(), time)), 1e-6);
        assertEquals(frpa - CommunicationAnalysis.toDecibels(0.8), Scenario.decibels(Scenario.evaluate(high.getReceiverAntennaGainInLinkDirection(), time)), 1e-6);
    }

    @Test
    public void antennaPatternsRefuseEfficiencyOutsideZeroToOne()
    {
        // Activated here because the next line builds a pattern before any Scenario helper has
        // run.
        LicenseHelper.activate();
        assertThrows(PropertyInvalidException.class, () -> new GpsSatelliteAntennaPattern().setEfficiency(1.5));
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        frontEnd.setReceiverAntennaGainPattern(new FrpaGainPattern(1.5));
        // Setting the bad receive pattern succeeded. The error only appears when the budget's
        // evaluator is built, and its message carries the zero-to-one text.
        PropertyInvalidException e = assertThrows(PropertyInvalidException.class, () -> budget(frontEnd, 1).getCarrierToNoiseDensity().getEvaluator());
        assertTrue(e.getMessage().contains(Localization.getMustBeZeroToOne()));

        // The constructor takes any efficiency; the pattern refuses it when it is applied on the link.
        frontEnd.setReceiverAntennaGainPattern(new FrpaGainPattern(0.8));
        transmitter(frontEnd, 1).setAntennaGainPattern(new GpsSatelliteAntennaPattern(1.5));
        assertThrows(PropertyInvalidException.class, () -> budget(frontEnd, 1).getCarrierToNoiseDensity().getEvaluator());
    }

    @Test
    public void otherSignalsCountAsInterference()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        // By default the other GPS signals are not counted, so J/S is exactly zero.
        assertEquals(0.0, Scenario.evaluate(budget(frontEnd, 1).getJammingToSignal(), Scenario.Time), 0.0);

        frontEnd.setIncludeGpsSignalsAsInterferers(true);
        GnssLinkBudgetScalars withGps = budget(frontEnd, 1);
        assertTrue(Scenario.evaluate(withGps.getJammingToSignal(), Scenario.Time) > 0.0);
        // Once they are counted, interference pushes C/(N0+I0) below C/N0.
        assertTrue(Scenario.evaluate(withGps.getCarrierToNoiseDensityPlusInterference(), Scenario.Time)
                   < Scenario.evaluate(withGps.getCarrierToNoiseDensity(), Scenario.Time));

        // A fresh front end, so J/S here comes from the added jammer alone and not from the GPS
        // interferers switched on above.
        GpsCommunicationsFrontEnd jammed = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        ComplexDigitalTransmitter jammer = new ComplexDigitalTransmitter();
        jammer.setLocationPoint(Scenario.satellite(jammed.getNavigationSatellites(), 2).getLocationPoint());
        jammer.setCarrierFrequency(NavigationSignalCharacteristics.GpsL1Frequency);
        jammer.setDataRate(1.023e6);
        jammer.setPower(100.0);
        jammed.getInterferingSources().add(jammer);
        // Placed on PRN 2, below the horizon, the jammer adds nothing. Moved to PRN 8 after being
        // added, it reaches the receiver, and the next budget fetched sees the move.
        assertEquals(0.0, Scenario.evaluate(budget(jammed, 1).getJammingToSignal(), Scenario.Time), 0.0);
        jammer.setLocationPoint(Scenario.satellite(jammed.getNavigationSatellites(), 8).getLocationPoint());
        assertTrue(Scenario.evaluate(budget(jammed, 1).getJammingToSignal(), Scenario.Time) > 0.0);
    }

    @Test
    public void spectra()
    {
        double carrier = NavigationSignalCharacteristics.GpsL1Frequency;
        double full = GpsSpectra.spectrumFullIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR);
        // A BPSK main lobe holds 90.28% of the power.
        assertEquals(0.90282, full, 1e-5);
        // The full integral is twice the partial over carrier to carrier + 1.023 MHz. So it spans
        // ±1.023 MHz, the maximum single sideband, and the spectrum is symmetric about the
        // carrier.
        assertEquals(1.023e6, GpsSpectra.getMaxSingleSideBandwidth(NavigationSignalType.GPSL1CA), 0.0);
        assertEquals(full / 2.0, GpsSpectra.spectrumPartialIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR, carrier, carrier + 1.023e6), 1e-9);
        // ±50 MHz takes in the side lobes too, raising 0.903 to about 0.998.
        assertEquals(0.998, GpsSpectra.spectrumPartialIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR, carrier - 50e6, carrier + 50e6), 1e-3);

        // A BOC signal has no power at its carrier, a BPSK signal its most.
        double bocCentre = GpsSpectra.spectrumPartialIntegral(NavigationSignalType.GPSL1C, NavigationBlockType.GPS_BLOCK_III, carrier - 1e4, carrier + 1e4);
        double bpskCentre = GpsSpectra.spectrumPartialIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_III, carrier - 1e4, carrier + 1e4);
        assertTrue(bocCentre < bpskCentre / 1000.0);
        // L1C's full integral is near 0.97, above L1 C/A's 0.903.
        assertEquals(0.97, GpsSpectra.spectrumFullIntegral(NavigationSignalType.GPSL1C, NavigationBlockType.GPS_BLOCK_III), 0.01);
    }
}
