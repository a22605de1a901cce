// Stand-in for the outside library: a GPS satellite's pseudo random number, block and whether it is active.
package agi.foundation.navigation.datareaders;

import agi.foundation.navigation.NavigationBlockType;

public final class GpsSatelliteInformation
{
    public GpsSatelliteInformation(int pseudoRandomNumber, NavigationBlockType block, boolean isActive)
    {
        m_pseudoRandomNumber = pseudoRandomNumber;
        m_block = block;
        m_isActive = isActive;
    }

    public int getPseudoRandomNumber()
    {
        return m_pseudoRandomNumber;
    }

    public NavigationBlockType getBlock()
    {
        return m_block;
    }

    public boolean getIsActive()
    {
        return m_isActive;
    }

    private final int m_pseudoRandomNumber;
    private final NavigationBlockType m_block;
    private final boolean m_isActive;
}
