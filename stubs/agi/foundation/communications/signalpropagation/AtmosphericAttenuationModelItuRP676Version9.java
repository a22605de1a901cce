// Stand-in for the outside library's ITU-R P.676 atmospheric attenuation model. This plain stand-in does not
// model the atmosphere: it passes the signal on unchanged.
package agi.foundation.communications.signalpropagation;

import agi.foundation.communications.Signal;
import agi.foundation.geometry.Point;
import agi.foundation.time.JulianDate;

public class AtmosphericAttenuationModelItuRP676Version9 extends SignalPropagationModel
{
    @Override
    public Signal propagate(Signal signal, Point transmitter, Point receiver, JulianDate date)
    {
        return signal;
    }
}
