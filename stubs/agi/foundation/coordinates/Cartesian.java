// Stand-in for the outside library: a three-dimensional vector.
package agi.foundation.coordinates;

public final class Cartesian
{
    public Cartesian(double x, double y, double z)
    {
        m_x = x;
        m_y = y;
        m_z = z;
    }

    public double getX()
    {
        return m_x;
    }

    public double getY()
    {
        return m_y;
    }

    public double getZ()
    {
        return m_z;
    }

    public Cartesian add(Cartesian other)
    {
        return new Cartesian(m_x + other.m_x, m_y + other.m_y, m_z + other.m_z);
    }

    public Cartesian subtract(Cartesian other)
    {
        return add(other.multiply(-1.0));
    }

    public Cartesian multiply(double factor)
    {
        return new Cartesian(m_x * factor, m_y * factor, m_z * factor);
    }

    public double dot(Cartesian other)
    {
        return m_x * other.m_x + m_y * other.m_y + m_z * other.m_z;
    }

    public Cartesian cross(Cartesian other)
    {
        return new Cartesian(m_y * other.m_z - m_z * other.m_y, m_z * other.m_x - m_x * other.m_z, m_x * other.m_y - m_y * other.m_x);
    }

    public double getMagnitude()
    {
        return Math.sqrt(dot(this));
    }

    public Cartesian normalize()
    {
        return multiply(1.0 / getMagnitude());
    }

    private final double m_x;
    private final double m_y;
    private final double m_z;
}
