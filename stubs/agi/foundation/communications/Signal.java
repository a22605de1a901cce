// Stand-in for the outside library: a signal with its power (W), carrier frequency (Hz), band and noise band
// (offsets from the carrier, Hz), noise temperature (K), data rate (bits/s) and the transmitter it came from.
package agi.foundation.communications;

public final class Signal
{
    Signal(ComplexDigitalTransmitter transmitter, double power, double frequency, double halfBandwidth, double dataRate)
    {
        this(transmitter, dataRate, power, frequency, -halfBandwidth, halfBandwidth, 0.0, -halfBandwidth, halfBandwidth);
    }

    private Signal(ComplexDigitalTransmitter transmitter, double dataRate, double power, double frequency, double lowerBandwidthLimit,
                   double upperBandwidthLimit, double noiseTemperature, double lowerNoiseBandwidthLimit, double upperNoiseBandwidthLimit)
    {
        m_transmitter = transmitter;
        m_dataRate = dataRate;
        m_power = power;
        m_frequency = frequency;
        m_lowerBandwidthLimit = lowerBandwidthLimit;
        m_upperBandwidthLimit = upperBandwidthLimit;
        m_noiseTemperature = noiseTemperature;
        m_lowerNoiseBandwidthLimit = lowerNoiseBandwidthLimit;
        m_upperNoiseBandwidthLimit = upperNoiseBandwidthLimit;
    }

    /** Gets a copy with the given power, frequency, band, noise temperature and noise band. */
    public Signal modifySignalProperties(double power, double frequency, double lowerBandwidthLimit, double upperBandwidthLimit,
                                         double noiseTemperature, double lowerNoiseBandwidthLimit, double upperNoiseBandwidthLimit)
    {
        return new Signal(m_transmitter, m_dataRate, power, frequency, lowerBandwidthLimit, upperBandwidthLimit, noiseTemperature,
                          lowerNoiseBandwidthLimit, upperNoiseBandwidthLimit);
    }

    /** Gets a copy whose power is multiplied by the gain. */
    public Signal applyGain(double gain)
    {
        return modifyPowerAndNoise(m_power * gain, m_noiseTemperature);
    }

    public Signal modifyPowerAndNoise(double power, double noiseTemperature)
    {
        return modifySignalProperties(power, m_frequency, m_lowerBandwidthLimit, m_upperBandwidthLimit, noiseTemperature,
                                      m_lowerNoiseBandwidthLimit, m_upperNoiseBandwidthLimit);
    }

    /** Gets a copy moved to another carrier frequency, its bands moving with it. */
    public Signal modifyFrequency(double frequency)
    {
        return modifySignalProperties(m_power, frequency, m_lowerBandwidthLimit, m_upperBandwidthLimit, m_noiseTemperature,
                                      m_lowerNoiseBandwidthLimit, m_upperNoiseBandwidthLimit);
    }

    public double getPower()
    {
        return m_power;
    }

    public double getFrequency()
    {
        return m_frequency;
    }

    public double getLowerBandwidthFrequency()
    {
        return m_frequency + m_lowerBandwidthLimit;
    }

    public double getUpperBandwidthFrequency()
    {
        return m_frequency + m_upperBandwidthLimit;
    }

    public double getNoiseTemperature()
    {
        return m_noiseTemperature;
    }

    /** Gets the width of the band in which noise is counted, Hz. */
    public double getNoiseBandwidth()
    {
        return m_upperNoiseBandwidthLimit - m_lowerNoiseBandwidthLimit;
    }

    public double getDataRate()
    {
        return m_dataRate;
    }

    public ComplexDigitalTransmitter getTransmitter()
    {
        return m_transmitter;
    }

    private final ComplexDigitalTransmitter m_transmitter;
    private final double m_dataRate;
    private final double m_power;
    private final double m_frequency;
    private final double m_lowerBandwidthLimit;
    private final double m_upperBandwidthLimit;
    private final double m_noiseTemperature;
    private final double m_lowerNoiseBandwidthLimit;
    private final double m_upperNoiseBandwidthLimit;
}
