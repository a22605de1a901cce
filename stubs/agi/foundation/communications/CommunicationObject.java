// Stand-in for the outside library: what transmitters and receivers share, a location point, orientation axes,
// an antenna gain pattern (null: isotropic) and a polarization source (null: no polarization loss).
package agi.foundation.communications;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.antennas.RadioFrequencyGainPattern;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.Point;

public abstract class CommunicationObject implements IServiceProvider
{
    @Override
    public Object getService(Class<?> serviceType)
    {
        return serviceType.isInstance(this) ? this : null;
    }

    public final Point getLocationPoint()
    {
        return m_locationPoint;
    }

    public final void setLocationPoint(Point value)
    {
        m_locationPoint = value;
    }

    public final Axes getOrientationAxes()
    {
        return m_orientationAxes;
    }

    public final void setOrientationAxes(Axes value)
    {
        m_orientationAxes = value;
    }

    public final RadioFrequencyGainPattern getAntennaGainPattern()
    {
        return m_antennaGainPattern;
    }

    public final void setAntennaGainPattern(RadioFrequencyGainPattern value)
    {
        m_antennaGainPattern = value;
    }

    public final PolarizationSource getPolarizationSource()
    {
        return m_polarizationSource;
    }

    public final void setPolarizationSource(PolarizationSource value)
    {
        m_polarizationSource = value;
    }

    private Point m_locationPoint;
    private Axes m_orientationAxes;
    private RadioFrequencyGainPattern m_antennaGainPattern;
    private PolarizationSource m_polarizationSource;
}
