// Stand-in for the outside library: the signals present at a place and time.
package agi.foundation.communications;

import java.util.ArrayList;

public class SignalCollection extends ArrayList<Signal>
{
    /** Gets the changed signals, without those that the method drops (returns null for). */
    public SignalCollection modifySignals(SignalModificationMethod method)
    {
        SignalCollection result = new SignalCollection();
        for (Signal signal : this)
        {
            Signal modified = method.invoke(signal);
            if (modified != null)
            {
                result.add(modified);
            }
        }
        return result;
    }

    /** Gets the changed signals; a signal that the method returns null for stays as it was. */
    public SignalCollection modifySignalsWithoutRemoval(SignalModificationMethod method)
    {
        return modifySignals(signal ->
        {
            Signal modified = method.invoke(signal);
            return modified != null ? modified : signal;
        });
    }

    public SignalCollection applyGain(double gain)
    {
        return modifySignals(signal -> signal.applyGain(gain));
    }

    private static final long serialVersionUID = 1L;
}
