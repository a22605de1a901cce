package agi.foundation;

/**
 * Holds the messages of the navigation library.
 */
public final class Localization
{
    /**
     * The private constructor keeps this message holder from being instantiated.
     */
    private Localization()
    {
    }

    /**
     * Gets the message that a receiver tracks no signals for a satellite.
     *
     * @param pseudoRandomNumber The pseudo random number of the satellite.
     */
    public static String noSignalsForPRN(int pseudoRandomNumber)
    {
        // The number is written in decimal, so PRN 7 gives "The receiver tracks no signals for PRN
        // 7.".
        return "The receiver tracks no signals for PRN " + pseudoRandomNumber + ".";
    }

    /** Gets the message that a value must be from zero to one. */
    public static String getMustBeZeroToOne()
    {
        return "The value must be from zero to one.";
    }

    /** Gets the message that the C code on L1 is not available on the satellite's block. */
    public static String getCCodeOnL1NotAvailable()
    {
        // The block lists in these messages are plain text; changing them changes no availability
        // check in this class.
        return "The C code on L1 is available only on block III satellites.";
    }

    /** Gets the message that the C code on L2 is not available on the satellite's block. */
    public static String getCCodeOnL2NotAvailable()
    {
        return "The C code on L2 is available only on block IIR-M, IIF and III satellites.";
    }

    /** Gets the message that the M code on L1 is not available on the satellite's block. */
    public static String getMCodeOnL1NotAvailable()
    {
        return "The M code on L1 is available only on block IIR-M, IIF and III satellites.";
    }

    /** Gets the message that the M code on L2 is not available on the satellite's block. */
    public static String getMCodeOnL2NotAvailable()
    {
        return "The M code on L2 is available only on block IIR-M, IIF and III satellites.";
    }

    /** Gets the message that the L5 signal is not available on the satellite's block. */
    public static String getL5Unavailable()
    {
        return "The L5 signal is available only on block IIF and III satellites.";
    }

    /** Gets the message that a frequency cannot be negative. */
    public static String getFrequencyCannotBeNegative()
    {
        return "The frequency cannot be negative.";
    }

    /** Gets the message that the upper bandwidth limit is less than the lower bandwidth limit. */
    public static String getUpperBandwidthLessThanLowerBandwidth()
    {
        // Only the wording lives here; callers decide when the limits are out of order.
        return "The upper bandwidth limit is less than the lower bandwidth limit.";
    }
}
