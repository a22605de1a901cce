// Stand-in for the outside library: right-hand circular polarization.
package agi.foundation.communications;

public class RightHandCircularPolarization extends Polarization
{
    public RightHandCircularPolarization()
    {
        super(Math.sqrt(0.5), 0.0, 0.0, -Math.sqrt(0.5));
    }
}
