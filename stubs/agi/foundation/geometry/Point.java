// Stand-in for the outside library: a point that moves in the Earth-fixed frame (metres); its velocity is the
// central difference of its position over one second.
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public abstract class Point
{
    public abstract Cartesian getPosition(JulianDate date);

    public Cartesian getVelocity(JulianDate date)
    {
        return getPosition(date.addSeconds(0.5)).subtract(getPosition(date.addSeconds(-0.5)));
    }
}
