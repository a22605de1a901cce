// Stand-in for the outside library: a polarization as its Jones vector (complex x and y components).
package agi.foundation.communications;

public abstract class Polarization
{
    protected Polarization(double xReal, double xImaginary, double yReal, double yImaginary)
    {
        m_jones = new double[] { xReal, xImaginary, yReal, yImaginary };
    }

    /** Gets the fraction of the power of an incoming wave of the given polarization that this polarization receives. */
    public final double getEfficiency(Polarization incoming)
    {
        double[] a = m_jones;
        double[] b = incoming.m_jones;
        double real = a[0] * b[0] + a[1] * b[1] + a[2] * b[2] + a[3] * b[3];
        double imaginary = a[0] * b[1] - a[1] * b[0] + a[2] * b[3] - a[3] * b[2];
        return real * real + imaginary * imaginary;
    }

    private final double[] m_jones;
}
