// Stand-in for the outside library: the spherical angles of a vector, the cone angle from +z and the clock
// angle about z from +x.
package agi.foundation.coordinates;

public final class Spherical
{
    public Spherical(Cartesian value)
    {
        m_clock = Math.atan2(value.getY(), value.getX());
        m_cone = Math.acos(value.getZ() / value.getMagnitude());
    }

    public double getClock()
    {
        return m_clock;
    }

    public double getCone()
    {
        return m_cone;
    }

    private final double m_clock;
    private final double m_cone;
}
