// Stand-in for the outside library: angle conversions.
package agi.foundation;

public final class Trig
{
    private Trig()
    {
    }

    public static double degreesToRadians(double degrees)
    {
        return Math.toRadians(degrees);
    }

    public static double radiansToDegrees(double radians)
    {
        return Math.toDegrees(radians);
    }
}
