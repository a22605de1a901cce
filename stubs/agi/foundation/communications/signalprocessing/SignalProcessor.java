// Stand-in for the outside library: a definitional step that gives signals in a propagation graph.
package agi.foundation.communications.signalprocessing;

import agi.foundation.communications.ISignalSource;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;

public abstract class SignalProcessor extends DefinitionalObject implements ISignalSource
{
    protected SignalProcessor()
    {
    }

    protected SignalProcessor(SignalProcessor existing, CopyContext context)
    {
        super(existing, context);
    }
}
