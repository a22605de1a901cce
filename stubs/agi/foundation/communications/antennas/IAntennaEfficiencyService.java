// Stand-in for the outside library: the service of an antenna's radiation efficiency.
package agi.foundation.communications.antennas;

public interface IAntennaEfficiencyService
{
    double getEfficiency();
}
