// Stand-in for the outside library: antenna gains tabulated over clock and cone angles (radians, ascending),
// gains[clock][cone], interpolated linearly in both and held at the edges of the table.
package agi.foundation.communications.antennas;

import agi.foundation.communications.CommunicationAnalysis;

public final class SphericalTabularGainData
{
    public SphericalTabularGainData(double[] clockAngles, double[] coneAngles, double[][] gains, boolean gainsInDecibels)
    {
        m_clockAngles = clockAngles.clone();
        m_coneAngles = coneAngles.clone();
        m_gains = gains;
        m_gainsInDecibels = gainsInDecibels;
    }

    /** Gets the gain as a ratio at the clock and cone angles. */
    public double getGain(double clock, double cone)
    {
        clock = clock < 0.0 ? clock + 2.0 * Math.PI : clock;
        int i = findIndex(m_clockAngles, clock);
        int j = findIndex(m_coneAngles, cone);
        double u = fraction(m_clockAngles, i, clock);
        double v = fraction(m_coneAngles, j, cone);
        int i1 = Math.min(i + 1, m_clockAngles.length - 1);
        int j1 = Math.min(j + 1, m_coneAngles.length - 1);
        double gain = interpolate(interpolate(m_gains[i][j], m_gains[i][j1], v), interpolate(m_gains[i1][j], m_gains[i1][j1], v), u);
        return m_gainsInDecibels ? CommunicationAnalysis.fromDecibels(gain) : gain;
    }

    private static int findIndex(double[] values, double value)
    {
        int index = 0;
        while (index < values.length - 2 && values[index + 1] <= value)
        {
            ++index;
        }
        return index;
    }

    private static double fraction(double[] values, int index, double value)
    {
        return index + 1 < values.length ? Math.max(0.0, Math.min(1.0, (value - values[index]) / (values[index + 1] - values[index]))) : 0.0;
    }

    private static double interpolate(double a, double b, double fraction)
    {
        return a == b ? a : a + (b - a) * fraction;
    }

    private final double[] m_clockAngles;
    private final double[] m_coneAngles;
    private final double[][] m_gains;
    private final boolean m_gainsInDecibels;
}
