// Stand-in for the outside library: a polarization that does not change.
package agi.foundation.communications;

public class ConstantPolarizationSource extends PolarizationSource
{
    public ConstantPolarizationSource(Polarization polarization)
    {
        m_polarization = polarization;
    }

    @Override
    public Polarization getPolarization()
    {
        return m_polarization;
    }

    private final Polarization m_polarization;
}
