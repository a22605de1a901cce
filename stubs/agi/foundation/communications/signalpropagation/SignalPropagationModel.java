// Stand-in for the outside library: a change that a signal undergoes between a transmitter and a receiver.
package agi.foundation.communications.signalpropagation;

import agi.foundation.communications.Signal;
import agi.foundation.geometry.Point;
import agi.foundation.time.JulianDate;

public abstract class SignalPropagationModel
{
    public abstract Signal propagate(Signal signal, Point transmitter, Point receiver, JulianDate date);
}
