// Stand-in for the outside library: axes that evaluate to their x, y and z unit vectors in the Earth-fixed frame.
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public abstract class Axes
{
    public abstract Cartesian[] getUnitVectors(JulianDate date);
}
