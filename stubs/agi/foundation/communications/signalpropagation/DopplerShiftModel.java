// Stand-in for the outside library: the Doppler shift, the frequency multiplied by 1 - (range rate / c).
package agi.foundation.communications.signalpropagation;

import agi.foundation.communications.Signal;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.geometry.Point;
import agi.foundation.time.JulianDate;

public class DopplerShiftModel extends SignalPropagationModel
{
    @Override
    public Signal propagate(Signal signal, Point transmitter, Point receiver, JulianDate date)
    {
        Cartesian range = receiver.getPosition(date).subtract(transmitter.getPosition(date));
        double rangeRate = range.dot(receiver.getVelocity(date).subtract(transmitter.getVelocity(date))) / range.getMagnitude();
        return signal.modifyFrequency(signal.getFrequency() * (1.0 - rangeRate / SpeedOfLight));
    }

    static final double SpeedOfLight = 299792458.0;
}
