// Stand-in for the outside library: one satellite of a SEM almanac; angles in semicircles, as the format gives them.
package agi.foundation.navigation.datareaders;

public final class SemAlmanacRecord
{
    SemAlmanacRecord(int pseudoRandomNumber, int referenceWeek, double timeOfApplicability, double[] elements)
    {
        m_pseudoRandomNumber = pseudoRandomNumber;
        m_referenceWeek = referenceWeek;
        m_timeOfApplicability = timeOfApplicability;
        m_elements = elements;
    }

    public int getPseudoRandomNumber()
    {
        return m_pseudoRandomNumber;
    }

    /** Gets the full GPS week of the almanac. */
    public int getReferenceWeek()
    {
        return m_referenceWeek;
    }

    /** Gets the time of applicability, seconds of the week. */
    public double getTimeOfApplicability()
    {
        return m_timeOfApplicability;
    }

    public double getEccentricity()
    {
        return m_elements[0];
    }

    /** Gets the inclination less 0.3 semicircles. */
    public double getInclinationOffset()
    {
        return m_elements[1];
    }

    /** Gets the rate of right ascension, semicircles a second. */
    public double getRateOfRightAscension()
    {
        return m_elements[2];
    }

    /** Gets the square root of the semi-major axis, square root of metres. */
    public double getSquareRootSemiMajorAxis()
    {
        return m_elements[3];
    }

    /** Gets the longitude of the orbital plane at the start of the week. */
    public double getRightAscension()
    {
        return m_elements[4];
    }

    public double getArgumentOfPerigee()
    {
        return m_elements[5];
    }

    public double getMeanAnomaly()
    {
        return m_elements[6];
    }

    private final int m_pseudoRandomNumber;
    private final int m_referenceWeek;
    private final double m_timeOfApplicability;
    private final double[] m_elements;
}
