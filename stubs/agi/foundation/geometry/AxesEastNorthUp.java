// Stand-in for the outside library: east-north-up axes at a point, z up along the point's position vector,
// x east and y north.
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public class AxesEastNorthUp extends Axes
{
    public AxesEastNorthUp(Point origin)
    {
        m_origin = origin;
    }

    @Override
    public Cartesian[] getUnitVectors(JulianDate date)
    {
        Cartesian up = m_origin.getPosition(date).normalize();
        Cartesian east = new Cartesian(0.0, 0.0, 1.0).cross(up).normalize();
        return new Cartesian[] { east, up.cross(east), up };
    }

    private final Point m_origin;
}
