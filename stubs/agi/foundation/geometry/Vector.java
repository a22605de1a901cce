// Stand-in for the outside library: a vector that evaluates to its components in the Earth-fixed frame.
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public abstract class Vector
{
    public abstract Cartesian getValue(JulianDate date);
}
