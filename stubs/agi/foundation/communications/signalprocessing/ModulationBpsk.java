// Stand-in for the outside library: binary phase shift keying, bit error rate 0.5 erfc(sqrt(Eb/N0)).
package agi.foundation.communications.signalprocessing;

import org.apache.commons.math3.special.Erf;

public class ModulationBpsk extends DigitalModulation
{
    @Override
    public double getBitErrorRate(double energyPerBitToNoiseDensity)
    {
        return 0.5 * Erf.erfc(Math.sqrt(energyPerBitToNoiseDensity));
    }
}
