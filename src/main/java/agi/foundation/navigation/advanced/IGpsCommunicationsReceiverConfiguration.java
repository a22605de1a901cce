package agi.foundation.navigation.advanced;

import agi.foundation.communications.Polarization;
import agi.foundation.communications.antennas.RadioFrequencyGainPattern;

/**
 * The hardware configuration of a GPS receiver front end.
 */
public interface IGpsCommunicationsReceiverConfiguration
{
    /** Gets the gain pattern of the receiver antenna. */
    RadioFrequencyGainPattern getReceiverAntennaGainPattern();

    /** Sets the gain pattern of the receiver antenna. */
    void setReceiverAntennaGainPattern(RadioFrequencyGainPattern value);

    /** Gets whether the receiver combines a primary and a secondary frequency. */
    boolean getIsDualFrequency();

    /** Sets whether the receiver combines a primary and a secondary frequency. */
    void setIsDualFrequency(boolean value);

    /** Gets the noise factor of the receiver front end, as a ratio. */
    double getNoiseFactor();

    /** Sets the noise factor of the receiver front end, as a ratio. */
    void setNoiseFactor(double value);

    /** Gets the gain between the receiver antenna and the LNA, as a ratio. */
    double getPreLnaGain();

    /** Sets the gain between the receiver antenna and the LNA, as a ratio. */
    void setPreLnaGain(double value);

    /** Gets the gain of the LNA, as a ratio. */
    double getLnaGain();

    /** Sets the gain of the LNA, as a ratio. */
    void setLnaGain(double value);

    /** Gets the gain between the LNA and the detector, as a ratio. */
    double getPostLnaGain();

    /** Sets the gain between the LNA and the detector, as a ratio. */
    void setPostLnaGain(double value);

    /** Gets the antenna noise temperature, in K. */
    double getAntennaNoiseTemperature();

    /** Sets the antenna noise temperature, in K. */
    void setAntennaNoiseTemperature(double value);

    /** Gets the operating temperature of the receiver, in K. */
    double getReceiverOperatingTemperature();

    /** Sets the operating temperature of the receiver, in K. */
    void setReceiverOperatingTemperature(double value);

    /** Gets the bandwidth of the receiver front end, in Hz. */
    double getFrontEndBandwidth();

    /** Sets the bandwidth of the receiver front end, in Hz. */
    void setFrontEndBandwidth(double value);

    /** Gets the full early-late correlator spacing, in chips. */
    double getCorrelatorSpacing();

    /** Sets the full early-late correlator spacing, in chips. */
    void setCorrelatorSpacing(double value);

    /** Gets the delay lock loop filter bandwidth, in Hz. */
    double getDelayLockLoopFilterBandwidth();

    /** Sets the delay lock loop filter bandwidth, in Hz. */
    void setDelayLockLoopFilterBandwidth(double value);

    /** Gets the efficiency of the receiver antenna. */
    double getAntennaEfficiency();

    /** Sets the efficiency of the receiver antenna. */
    void setAntennaEfficiency(double value);

    /** Gets the polarization of the receiver antenna. */
    Polarization getPolarization();

    /** Sets the polarization of the receiver antenna. */
    void setPolarization(Polarization value);
}
