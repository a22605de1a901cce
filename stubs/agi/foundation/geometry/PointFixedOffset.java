// Stand-in for the outside library: a point fixed in a frame at a given offset (metres, Earth-fixed).
package agi.foundation.geometry;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

public class PointFixedOffset extends Point
{
    /**
     * frame is ignored here; the library fixes the offset in it.
     */
    public PointFixedOffset(ReferenceFrame frame, Cartesian offset)
    {
        m_offset = offset;
    }

    @Override
    public Cartesian getPosition(JulianDate date)
    {
        return m_offset;
    }

    private final Cartesian m_offset;
}
