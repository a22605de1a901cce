// Stand-in for the outside library: a Julian date in GPS time, held as a count of days.
package agi.foundation.time;

public final class JulianDate implements Comparable<JulianDate>
{
    /** Initializes the date at day zero. */
    public JulianDate()
    {
        this(0.0);
    }

    /** Initializes a date from Julian days in GPS time (GPS week 0 begins at day 2444244.5). */
    public JulianDate(double days)
    {
        m_days = days;
    }

    public JulianDate addSeconds(double seconds)
    {
        return new JulianDate(m_days + seconds / SecondsPerDay);
    }

    /** Gets the seconds from this date to the other. */
    public double secondsDifference(JulianDate other)
    {
        return (other.m_days - m_days) * SecondsPerDay;
    }

    @Override
    public int compareTo(JulianDate other)
    {
        return Double.compare(m_days, other.m_days);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof JulianDate && ((JulianDate)other).m_days == m_days;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(m_days);
    }

    static final double SecondsPerDay = 86400.0;
    private final double m_days;
}
