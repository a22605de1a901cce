// Stand-in for the outside library: the IS-GPS-200 almanac orbit equations, giving a satellite's Earth-fixed
// position from a SEM almanac record.
package agi.foundation.propagators;

import agi.foundation.coordinates.Cartesian;
import agi.foundation.navigation.datareaders.SemAlmanacRecord;
import agi.foundation.time.JulianDate;

public class NavstarISGps200DPropagator
{
    public NavstarISGps200DPropagator(SemAlmanacRecord record)
    {
        m_record = record;
    }

    public PropagatorPoint createPoint()
    {
        return new PropagatorPoint()
        {
            @Override
            public Cartesian getPosition(JulianDate date)
            {
                return computePosition(date);
            }
        };
    }

    private Cartesian computePosition(JulianDate date)
    {
        SemAlmanacRecord record = m_record;
        double toa = record.getTimeOfApplicability();
        double tk = new JulianDate(GpsWeekZero + 7.0 * record.getReferenceWeek()).addSeconds(toa).secondsDifference(date);
        double a = record.getSquareRootSemiMajorAxis() * record.getSquareRootSemiMajorAxis();
        double e = record.getEccentricity();
        double meanAnomaly = Math.PI * record.getMeanAnomaly() + Math.sqrt(EarthGravitationalParameter / (a * a * a)) * tk;
        double eccentricAnomaly = meanAnomaly;
        for (int i = 0; i < 20; ++i)
        {
            eccentricAnomaly = meanAnomaly + e * Math.sin(eccentricAnomaly);
        }
        double trueAnomaly = Math.atan2(Math.sqrt(1.0 - e * e) * Math.sin(eccentricAnomaly), Math.cos(eccentricAnomaly) - e);
        double argumentOfLatitude = trueAnomaly + Math.PI * record.getArgumentOfPerigee();
        double radius = a * (1.0 - e * Math.cos(eccentricAnomaly));
        double node = Math.PI * record.getRightAscension() + (Math.PI * record.getRateOfRightAscension() - EarthRotationRate) * tk
                      - EarthRotationRate * toa;
        double inclination = Math.PI * (0.3 + record.getInclinationOffset());
        double x = radius * Math.cos(argumentOfLatitude);
        double y = radius * Math.sin(argumentOfLatitude);
        return new Cartesian(x * Math.cos(node) - y * Math.cos(inclination) * Math.sin(node),
                             x * Math.sin(node) + y * Math.cos(inclination) * Math.cos(node),
                             y * Math.sin(inclination));
    }

    private static final double GpsWeekZero = 2444244.5;
    private static final double EarthGravitationalParameter = 3.986005e14;
    private static final double EarthRotationRate = 7.2921151467e-5;
    private final SemAlmanacRecord m_record;
}
