// Stand-in for the outside library: an interval between two dates.
package agi.foundation.time;

public final class TimeInterval
{
    public TimeInterval(JulianDate start, JulianDate stop)
    {
        m_start = start;
        m_stop = stop;
    }

    public JulianDate getStart()
    {
        return m_start;
    }

    public JulianDate getStop()
    {
        return m_stop;
    }

    private final JulianDate m_start;
    private final JulianDate m_stop;
}
