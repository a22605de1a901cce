// Stand-in for the outside library: picks, among the signals at a receiver, the one from a given transmitter.
package agi.foundation.communications.signalprocessing;

import agi.foundation.IServiceProvider;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalCollection;

public class IntendedSignalByTransmitter
{
    public IntendedSignalByTransmitter(IServiceProvider transmitter)
    {
        m_transmitter = transmitter;
    }

    public Signal getIntendedSignal(SignalCollection signals)
    {
        for (Signal signal : signals)
        {
            if (signal.getTransmitter() == m_transmitter)
            {
                return signal;
            }
        }
        throw new IllegalStateException("The intended signal is not among the signals.");
    }

    private final IServiceProvider m_transmitter;
}
