// Stand-in for the outside library: a digital modulation, which gives the bit error rate for an Eb/N0.
package agi.foundation.communications.signalprocessing;

public abstract class DigitalModulation
{
    /** Gets the bit error rate for the energy per bit to noise density ratio (not in dB). */
    public abstract double getBitErrorRate(double energyPerBitToNoiseDensity);
}
