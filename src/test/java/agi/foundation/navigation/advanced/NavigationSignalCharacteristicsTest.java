/*
 * Checks the per-signal constants that NavigationSignalCharacteristics gives for a GPS block or
 * for a signal alone. It also checks the refusal of signals a block does not carry, and the round
 * trip between GpsSignalConfiguration and its integer values. The tests read static data only and
 * share no state.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.Localization;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.navigation.NavigationBlockType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class NavigationSignalCharacteristicsTest
{
    @Test
    public void signalsOfABlock()
    {
        Map<NavigationSignalType, NavigationSignalCharacteristics> blockII = NavigationSignalCharacteristics.getFromBlock(NavigationBlockType.GPS_BLOCK_II);
        // Comparing the keys as a list also checks their order: L1 C/A, L1 P(Y), L2 P(Y).
        assertEquals(Arrays.asList(NavigationSignalType.GPSL1CA, NavigationSignalType.GPSL1PY, NavigationSignalType.GPSL2PY),
                     new ArrayList<>(blockII.keySet()));
        assertEquals(27.45, blockII.get(NavigationSignalType.GPSL1CA).getTransmissionPower(), 0.0);

        Map<NavigationSignalType, NavigationSignalCharacteristics> blockIII = NavigationSignalCharacteristics.getFromBlock(NavigationBlockType.GPS_BLOCK_III);
        assertEquals(8, blockIII.size());
        NavigationSignalCharacteristics l5 = blockIII.get(NavigationSignalType.GPSL5IQ);
        assertEquals(NavigationSignalCharacteristics.GpsL5Frequency, l5.getCarrierFrequency(), 0.0);
        // Stored as a ratio: 0.6 dB is fromDecibels(0.6), about 1.148.
        assertEquals(CommunicationAnalysis.fromDecibels(0.6), l5.getAntennaCorrelationLoss(), 1e-12);
    }

    @Test
    public void signalWithAndWithoutBlock()
    {
        NavigationSignalCharacteristics withoutBlock = NavigationSignalCharacteristics.getFromType(NavigationSignalType.GPSL1CA);
        // Without a block there is no transmission power, which is given as NaN, while bandwidth
        // and chip length still come from the signal type.
        assertTrue(Double.isNaN(withoutBlock.getTransmissionPower()));
        assertEquals(NavigationSignalCharacteristics.GpsCACodeBandwidth, withoutBlock.getBandwidth(), 0.0);
        assertEquals(NavigationSignalCharacteristics.GpsCAChipLength, withoutBlock.getChipLength(), 0.0);

        NavigationSignalCharacteristics withBlock = NavigationSignalCharacteristics.getFromType(NavigationSignalType.GPSL2C, NavigationBlockType.GPS_BLOCK_IIRM);
        assertEquals(22.7, withBlock.getTransmissionPower(), 0.0);
        assertEquals(NavigationSignalCharacteristics.GpsL2Frequency, withBlock.getCarrierFrequency(), 0.0);
        // A signal's data rate is its chip rate, one over its chip length.
        assertEquals(1.0, withBlock.getDataRate() * withBlock.getChipLength(), 1e-6);
    }

    @Test
    public void unsupportedSignalOnBlockIsRefused()
    {
        // The signal type is valid but the block does not carry it: L5 on IIR and L1C on IIF both
        // throw, the first with the localized L5 text as its whole message.
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
            () -> NavigationSignalCharacteristics.getFromType(NavigationSignalType.GPSL5IQ, NavigationBlockType.GPS_BLOCK_IIR));
        assertEquals(Localization.getL5Unavailable(), e.getMessage());
        assertThrows(UnsupportedOperationException.class,
            () -> NavigationSignalCharacteristics.getFromType(NavigationSignalType.GPSL1C, NavigationBlockType.GPS_BLOCK_IIF));
    }

    @Test
    public void configurationFromValue()
    {
        assertSame(GpsSignalConfiguration.DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY, GpsSignalConfiguration.getFromValue(7));
        // Every constant must map back to itself through its value, which also means no two share
        // a value.
        for (GpsSignalConfiguration configuration : GpsSignalConfiguration.values())
        {
            assertSame(configuration, GpsSignalConfiguration.getFromValue(configuration.getValue()));
        }
        // 9 belongs to no configuration and throws rather than giving null.
        assertThrows(IllegalArgumentException.class, () -> GpsSignalConfiguration.getFromValue(9));
    }
}
