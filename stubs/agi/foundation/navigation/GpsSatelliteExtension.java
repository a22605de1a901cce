// Stand-in for the outside library: gives a platform the pseudo random number of a GPS satellite.
package agi.foundation.navigation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.ObjectExtension;

public class GpsSatelliteExtension extends ObjectExtension implements IGpsPrnService
{
    public GpsSatelliteExtension()
    {
    }

    protected GpsSatelliteExtension(GpsSatelliteExtension existing, CopyContext context)
    {
        super(existing, context);
        m_pseudoRandomNumber = existing.m_pseudoRandomNumber;
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new GpsSatelliteExtension(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(ObjectExtension other)
    {
        return other != null && other.getClass() == GpsSatelliteExtension.class
            && ((GpsSatelliteExtension)other).m_pseudoRandomNumber == m_pseudoRandomNumber;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), m_pseudoRandomNumber);
    }

    @Override
    public int getPseudoRandomNumber()
    {
        return m_pseudoRandomNumber;
    }

    public void setPseudoRandomNumber(int value)
    {
        throwIfFrozen();
        m_pseudoRandomNumber = value;
    }

    private int m_pseudoRandomNumber;
}
