// Stand-in for the outside library: the Earth, with its one Earth-fixed frame.
package agi.foundation.celestial;

import agi.foundation.geometry.ReferenceFrame;

public final class EarthCentralBody
{
    EarthCentralBody()
    {
    }

    public ReferenceFrame getFixedFrame()
    {
        return m_fixedFrame;
    }

    private final ReferenceFrame m_fixedFrame = new ReferenceFrame();
}
