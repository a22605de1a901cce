// Stand-in for the outside library: linear polarization along the antenna's x axis.
package agi.foundation.communications;

public class LinearPolarization extends Polarization
{
    public LinearPolarization()
    {
        super(1.0, 0.0, 0.0, 0.0);
    }
}
