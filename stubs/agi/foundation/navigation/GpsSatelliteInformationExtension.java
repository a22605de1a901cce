// Stand-in for the outside library: attaches a GPS satellite's information to its platform.
package agi.foundation.navigation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.ObjectExtension;
import agi.foundation.navigation.datareaders.GpsSatelliteInformation;

public class GpsSatelliteInformationExtension extends ObjectExtension
{
    public GpsSatelliteInformationExtension(GpsSatelliteInformation information)
    {
        m_information = information;
    }

    protected GpsSatelliteInformationExtension(GpsSatelliteInformationExtension existing, CopyContext context)
    {
        super(existing, context);
        m_information = existing.m_information;
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new GpsSatelliteInformationExtension(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(ObjectExtension other)
    {
        return other != null && other.getClass() == GpsSatelliteInformationExtension.class
            && ((GpsSatelliteInformationExtension)other).m_information == m_information;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_information));
    }

    private final GpsSatelliteInformation m_information;
}
