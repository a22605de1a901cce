// Stand-in for the outside library: free-space loss, the power multiplied by (lambda / (4 pi d))^2.
package agi.foundation.communications.signalpropagation;

import agi.foundation.communications.Signal;
import agi.foundation.geometry.Point;
import agi.foundation.time.JulianDate;

public class FreeSpacePathLossModel extends SignalPropagationModel
{
    @Override
    public Signal propagate(Signal signal, Point transmitter, Point receiver, JulianDate date)
    {
        double distance = receiver.getPosition(date).subtract(transmitter.getPosition(date)).getMagnitude();
        double factor = DopplerShiftModel.SpeedOfLight / (signal.getFrequency() * 4.0 * Math.PI * distance);
        return signal.applyGain(factor * factor);
    }
}
