package agi.foundation.navigation.advanced;

import agi.foundation.navigation.NavigationBlockType;

import javax.annotation.Nonnull;

/**
 * The normalised power spectral densities of the GPS signals, and their integrals. With f the offset from the
 * carrier, Tc the chip length and fs the subcarrier frequency, a BPSK-R signal has S(f) = Tc sinc^2(pi f Tc),
 * and a sine-phased BOC signal (one with a subcarrier) has S(f) = Tc [sin(pi f Tc) tan(pi f / (2 fs)) / (pi f Tc)]^2.
 * The shape of a signal's spectrum is the same on every block.
 */
public final class GpsSpectra
{
    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private GpsSpectra()
    {
    }

    /**
     * Gets half the bandwidth of the signal, in Hz.
     *
     * @param signalType The signal type.
     */
    public static double getMaxSingleSideBandwidth(@Nonnull NavigationSignalType signalType)
    {
        // A signal with a 20.46 MHz bandwidth gives 10.23 MHz.
        return NavigationSignalCharacteristics.getFromType(signalType).getBandwidth() / 2.0;
    }

    /**
     * Integrates the normalised power spectral density of the signal between two absolute frequencies.
     *
     * @param signalType The signal type.
     * @param blockType The block of the transmitting satellite.
     * @param lowerFrequency The lower frequency, in Hz.
     * @param upperFrequency The upper frequency, in Hz.
     * @return The fraction of the signal's power between the two frequencies.
     */
    public static double spectrumPartialIntegral(@Nonnull NavigationSignalType signalType, @Nonnull NavigationBlockType blockType,
                                                 double lowerFrequency, double upperFrequency)
    {
        NavigationSignalCharacteristics characteristics = NavigationSignalCharacteristics.getFromType(signalType);
        double lowerOffset = lowerFrequency - characteristics.getCarrierFrequency();
        // An upper frequency below the lower one makes the step negative and so the result
        // negative; equal frequencies give zero.
        double step = (upperFrequency - lowerFrequency) / s_integrationSteps;

        // The midpoint rule keeps the samples off the carrier and off the points where the BOC tangent is
        // infinite.
        double sum = 0.0;
        for (int i = 0; i < s_integrationSteps; ++i)
        {
            // With 2000 steps over 20 MHz the step is 10 kHz, and the first sample sits 5 kHz
            // above the lower limit.
            sum += computeSpectralDensity(characteristics, lowerOffset + (i + 0.5) * step);
        }
        return sum * step;
    }

    /**
     * Integrates the normalised power spectral density of the signal over the carrier plus or minus half its
     * bandwidth.
     *
     * @param signalType The signal type.
     * @param blockType The block of the transmitting satellite.
     * @return The fraction of the signal's power within its bandwidth.
     */
    public static double spectrumFullIntegral(@Nonnull NavigationSignalType signalType, @Nonnull NavigationBlockType blockType)
    {
        double carrierFrequency = NavigationSignalCharacteristics.getFromType(signalType).getCarrierFrequency();
        double halfBandwidth = getMaxSingleSideBandwidth(signalType);
        // The tails outside the band are dropped, so the fraction is normally below one.
        return spectrumPartialIntegral(signalType, blockType, carrierFrequency - halfBandwidth, carrierFrequency + halfBandwidth);
    }

    /**
     * Gets the normalised power spectral density, in 1/Hz, at an offset from the carrier, in Hz.
     */
    private static double computeSpectralDensity(@Nonnull NavigationSignalCharacteristics characteristics, double offset)
    {
        double chipLength = characteristics.getChipLength();
        double x = Math.PI * offset * chipLength;
        // sin(x)/x tends to 1 at x = 0, and that value is used there.
        double sinc = x == 0.0 ? 1.0 : Math.sin(x) / x;
        double subcarrierFrequency = characteristics.getSubcarrierFrequency();
        // A NaN subcarrier frequency marks a BPSK-R signal, so the tangent factor is 1.
        double subcarrier = Double.isNaN(subcarrierFrequency) ? 1.0 : Math.tan(Math.PI * offset / (2.0 * subcarrierFrequency));
        return chipLength * sinc * sinc * subcarrier * subcarrier;
    }

    /**
     * The number of samples of each integral.
     */
    private static final int s_integrationSteps = 2000;
}
