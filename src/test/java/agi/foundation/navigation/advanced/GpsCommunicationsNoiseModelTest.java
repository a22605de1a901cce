/*
 * Tests GpsCommunicationsNoiseModel's total noise for one satellite and front end pair. Each
 * expected value is worked out here: the DLL thermal noise from a signal's C/(N0 + I0) and the
 * front end's loop settings, and for dual frequency the ionosphere-free combination of two
 * signals. The refusals test covers null arguments, a model with no front end, and a satellite
 * without tracked signals.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.compatibility.ArgumentOutOfRangeException;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.platforms.Platform;

import org.junit.Test;

public class GpsCommunicationsNoiseModelTest
{
    /**
     * A new model is built on each call, so the result reflects the front end's current settings.
     */
    private static double noise(GpsCommunicationsFrontEnd frontEnd, int prn)
    {
        Platform satellite = Scenario.satellite(frontEnd.getNavigationSatellites(), prn);
        return Scenario.evaluate(new GpsCommunicationsNoiseModel(frontEnd).getTotalNoiseScalar(satellite, frontEnd), Scenario.Time);
    }

    /** The DLL thermal noise in metres, from the signal's C/(N0 + I0) on its channel link. */
    private static double thermalNoise(GpsCommunicationsFrontEnd frontEnd, NavigationSignalType signalType)
    {
        double ratio = Scenario.evaluate(frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), 1).findFirst(signalType).getCarrierToNoiseDensityPlusInterference(),
                                         Scenario.Time);
        double spacing = frontEnd.getCorrelatorSpacing();
        // sigma = c * chipLength * sqrt(B_L * d / (2 * ratio) * (1 + 2 / (0.02 * ratio * (2 -
        // d)))), where B_L is the DLL bandwidth and d the correlator spacing; because B_L
        // multiplies everything under the root, doubling it scales sigma by sqrt(2).
        return 299792458.0 * NavigationSignalCharacteristics.getFromType(signalType).getChipLength()
               * Math.sqrt(frontEnd.getDelayLockLoopFilterBandwidth() * spacing / (2.0 * ratio) * (1.0 + 2.0 / (0.02 * ratio * (2.0 - spacing))));
    }

    private static double ionosphereFree(GpsCommunicationsFrontEnd frontEnd, NavigationSignalType primary, NavigationSignalType secondary)
    {
        double f1 = Math.pow(NavigationSignalCharacteristics.getFromType(primary).getCarrierFrequency(), 2.0);
        double f2 = Math.pow(NavigationSignalCharacteristics.getFromType(secondary).getCarrierFrequency(), 2.0);
        // Squared frequencies weight each noise by f1²/(f1²−f2²) and f2²/(f1²−f2²), and hypot adds
        // the weighted terms in quadrature, so the sign difference of the usual combination drops
        // out.
        return Math.hypot(f1 / (f1 - f2) * thermalNoise(frontEnd, primary), f2 / (f1 - f2) * thermalNoise(frontEnd, secondary));
    }

    @Test
    public void singleFrequencyNoise()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        double sigma = noise(frontEnd, 1);
        // The 0.5 to 2 m bound is a coarse check before the exact comparison with the formula.
        assertTrue(sigma > 0.5 && sigma < 2.0);
        assertEquals(thermalNoise(frontEnd, NavigationSignalType.GPSL1CA), sigma, 1e-9);

        frontEnd.setDelayLockLoopFilterBandwidth(2.0 * frontEnd.getDelayLockLoopFilterBandwidth());
        // The sqrt(2) factor follows from B_L sitting under the square root.
        assertEquals(Math.sqrt(2.0) * sigma, noise(frontEnd, 1), 1e-9);
    }

    @Test
    public void dualFrequencyNoiseIsTheIonosphereFreeCombination()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.DUAL_FREQUENCY_L1CAL5IQ);
        assertEquals(ionosphereFree(frontEnd, NavigationSignalType.GPSL1CA, NavigationSignalType.GPSL5IQ), noise(frontEnd, 1), 1e-9);

        // In handover, L1 C/A only starts tracking: the noise is that of the P(Y) signals that maintain it.
        GpsCommunicationsFrontEnd handover = Scenario.createFrontEnd(GpsSignalConfiguration.DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY);
        assertEquals(ionosphereFree(handover, NavigationSignalType.GPSL1PY, NavigationSignalType.GPSL2PY), noise(handover, 1), 1e-9);

        // With dual frequency switched off, the result falls back to the primary L1 C/A noise
        // alone.
        frontEnd.setIsDualFrequency(false);
        assertEquals(thermalNoise(frontEnd, NavigationSignalType.GPSL1CA), noise(frontEnd, 1), 1e-9);
    }

    @Test
    public void refusals()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        Platform satellite = frontEnd.getNavigationSatellites().get(0);
        GpsCommunicationsNoiseModel model = new GpsCommunicationsNoiseModel(frontEnd);
        // Each null-argument message names the parameter involved.
        assertTrue(assertThrows(ArgumentNullException.class, () -> model.getTotalNoiseScalar(null, frontEnd)).getMessage().contains("transmitter"));
        assertTrue(assertThrows(ArgumentNullException.class, () -> model.getTotalNoiseScalar(satellite, null)).getMessage().contains("receiver"));
        // A model made without a front end fails when used, and the message names the FrontEnd
        // property.
        assertTrue(assertThrows(PropertyInvalidException.class,
            () -> new GpsCommunicationsNoiseModel().getTotalNoiseScalar(satellite, frontEnd)).getMessage().contains("FrontEnd"));
        ArgumentOutOfRangeException e = assertThrows(ArgumentOutOfRangeException.class,
            () -> model.getTotalNoiseScalar(Scenario.satellite(frontEnd.getNavigationSatellites(), 20), frontEnd));
        assertEquals(Localization.noSignalsForPRN(20), e.getMessage());
    }
}
