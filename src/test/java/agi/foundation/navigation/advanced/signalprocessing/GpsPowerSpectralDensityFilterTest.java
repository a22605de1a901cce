/*
 * Checks that GpsPowerSpectralDensityFilter passes the share of a GPS L1 C/A spectrum that lies
 * inside its band, and that it refuses bad settings. createFilter wires a transmitter into an
 * amplifier and then into the filter. evaluate runs the filter's signal evaluator once, with a
 * fresh evaluator group and an empty communication system's propagation graph. Bad settings are
 * only reported when evaluate runs, so each invalid filter is built normally and fails inside
 * assertThrows.
 */
package agi.foundation.navigation.advanced.signalprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.EvaluatorGroup;
import agi.foundation.LicenseHelper;
import agi.foundation.PropertyInvalidException;
import agi.foundation.communications.CommunicationSystem;
import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.communications.SignalCollection;
import agi.foundation.communications.signalprocessing.LowNoiseAmplifier;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.navigation.advanced.GpsSpectra;
import agi.foundation.navigation.advanced.NavigationSignalCharacteristics;
import agi.foundation.navigation.advanced.NavigationSignalType;
import agi.foundation.time.JulianDate;

import org.junit.Test;

public class GpsPowerSpectralDensityFilterTest
{
    private static final double L1 = NavigationSignalCharacteristics.GpsL1Frequency;

    /** An L1 C/A filter of the band, fed through a unit-gain amplifier by a 1 W transmitter at the carrier. */
    private static GpsPowerSpectralDensityFilter createFilter(double carrierFrequency, double chippingRate, double lowerLimit, double upperLimit)
    {
        // Activated here because this file builds its objects without Scenario's helpers.
        LicenseHelper.activate();
        ComplexDigitalTransmitter transmitter = new ComplexDigitalTransmitter();
        transmitter.setCarrierFrequency(carrierFrequency);
        transmitter.setDataRate(chippingRate);
        transmitter.setPower(1.0);
        LowNoiseAmplifier amplifier = new LowNoiseAmplifier();
        amplifier.setInputSignalProcessor(transmitter);
        // Noise temperature 100 and a band from lowerLimit to upperLimit, taken as offsets from
        // the L1 centre, for the L1 C/A spectrum of a Block IIR satellite.
        return new GpsPowerSpectralDensityFilter(amplifier, NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR, 100.0, L1,
                                                 lowerLimit, upperLimit);
    }

    private static SignalCollection evaluate(GpsPowerSpectralDensityFilter filter)
    {
        // Any time will do, since nothing here varies with time.
        return filter.getSignalEvaluator(new EvaluatorGroup(), new CommunicationSystem().createPropagationGraph()).evaluate(new JulianDate());
    }

    @Test
    public void passesThePartOfTheSpectrumInItsBand()
    {
        // ±2 MHz holds the whole ±1.023 MHz that the full integral covers, so all of the 1 W
        // passes, carrying the filter's noise temperature of 100.
        SignalCollection wide = evaluate(createFilter(L1, 1.023e6, -2.0e6, 2.0e6));
        assertEquals(1, wide.size());
        assertEquals(1.0, wide.get(0).getPower(), 1e-12);
        assertEquals(100.0, wide.get(0).getNoiseTemperature(), 1e-12);

        SignalCollection narrow = evaluate(createFilter(L1, 1.023e6, -0.5e6, 0.5e6));
        // The passed power is partial over full integral, a share between 0.8 and 0.9 of the 1 W
        // for ±0.5 MHz, and the output bandwidth narrows to the 1 MHz band.
        double expected = GpsSpectra.spectrumPartialIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR, L1 - 0.5e6, L1 + 0.5e6)
                          / GpsSpectra.spectrumFullIntegral(NavigationSignalType.GPSL1CA, NavigationBlockType.GPS_BLOCK_IIR);
        assertEquals(expected, narrow.get(0).getPower(), 1e-12);
        assertTrue(expected > 0.8 && expected < 0.9);
        assertEquals(1.0e6, narrow.get(0).getUpperBandwidthFrequency() - narrow.get(0).getLowerBandwidthFrequency(), 1e-3);

        // A signal at L5 lies far outside the L1 band, so nothing comes through: the collection is
        // empty rather than holding a zero-power signal.
        assertEquals(0, evaluate(createFilter(NavigationSignalCharacteristics.GpsL5Frequency, 10.23e6, -1.023e6, 1.023e6)).size());
    }

    @Test
    public void refusesInvalidSettings()
    {
        // The lower limit is above the upper one.
        GpsPowerSpectralDensityFilter reversed = createFilter(L1, 1.023e6, 1.0e6, -1.0e6);
        PropertyInvalidException e = assertThrows(PropertyInvalidException.class, () -> evaluate(reversed));
        assertTrue(e.getMessage().contains("UpperBandwidthLimit"));

        // L1 − 2·L1 puts the lower edge at −L1, a negative frequency.
        GpsPowerSpectralDensityFilter negative = createFilter(L1, 1.023e6, -2.0 * L1, 1.0e6);
        assertTrue(assertThrows(PropertyInvalidException.class, () -> evaluate(negative)).getMessage().contains("LowerBandwidthLimit"));

        GpsPowerSpectralDensityFilter cold = createFilter(L1, 1.023e6, -1.0e6, 1.0e6);
        // The setter accepts the bad value; evaluation reports it, naming the property.
        cold.setNoiseTemperature(-1.0);
        assertTrue(assertThrows(PropertyInvalidException.class, () -> evaluate(cold)).getMessage().contains("NoiseTemperature"));

        GpsPowerSpectralDensityFilter unfed = createFilter(L1, 1.023e6, -1.0e6, 1.0e6);
        unfed.setInputSignalProcessor(null);
        assertTrue(assertThrows(PropertyInvalidException.class, () -> evaluate(unfed)).getMessage().contains("InputSignalProcessor"));
    }
}
