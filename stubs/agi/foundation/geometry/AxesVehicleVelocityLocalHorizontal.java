// Stand-in for the outside library: a vehicle's local horizontal axes, z toward nadir, y along -(r x v) and
// x = y x z, from the point's position r and velocity v in the Earth-fixed frame.
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public class AxesVehicleVelocityLocalHorizontal extends Axes
{
    /**
     * frame is ignored here; the library observes the velocity in it.
     */
    public AxesVehicleVelocityLocalHorizontal(ReferenceFrame frame, Point point)
    {
        m_point = point;
    }

    @Override
    public Cartesian[] getUnitVectors(JulianDate date)
    {
        Cartesian position = m_point.getPosition(date);
        Cartesian z = position.normalize().multiply(-1.0);
        Cartesian y = position.cross(m_point.getVelocity(date)).normalize().multiply(-1.0);
        return new Cartesian[] { y.cross(z), y, z };
    }

    private final Point m_point;
}
