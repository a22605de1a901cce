// Stand-in for the outside library: decibel conversions.
package agi.foundation.communications;

public final class CommunicationAnalysis
{
    private CommunicationAnalysis()
    {
    }

    public static double toDecibels(double ratio)
    {
        return 10.0 * Math.log10(ratio);
    }

    public static double fromDecibels(double decibels)
    {
        return Math.pow(10.0, decibels / 10.0);
    }
}
