// Stand-in for the outside library: gives the polarization of a transmitter or receiver.
package agi.foundation.communications;

public abstract class PolarizationSource
{
    public static PolarizationSource toPolarizationSource(Polarization polarization)
    {
        return new ConstantPolarizationSource(polarization);
    }

    public abstract Polarization getPolarization();
}
