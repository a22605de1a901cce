// Stand-in for the outside library: a real polynomial, its coefficients given from the highest power down to
// the constant.
package agi.foundation.numericalmethods.advanced;

public final class RealPolynomial
{
    public RealPolynomial(double[] coefficients)
    {
        m_coefficients = coefficients.clone();
    }

    public double evaluate(double x)
    {
        double result = 0.0;
        for (double coefficient : m_coefficients)
        {
            result = result * x + coefficient;
        }
        return result;
    }

    private final double[] m_coefficients;
}
