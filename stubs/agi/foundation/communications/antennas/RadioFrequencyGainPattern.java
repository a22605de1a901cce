// Stand-in for the outside library: an antenna gain pattern, applied to the signals that pass the antenna in
// the link direction.
package agi.foundation.communications.antennas;

import agi.foundation.EvaluatorGroup;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.Vector;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;

public abstract class RadioFrequencyGainPattern extends DefinitionalObject
{
    protected RadioFrequencyGainPattern()
    {
    }

    protected RadioFrequencyGainPattern(RadioFrequencyGainPattern existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        return other instanceof RadioFrequencyGainPattern && checkForSameDefinition((RadioFrequencyGainPattern)other);
    }

    protected abstract boolean checkForSameDefinition(RadioFrequencyGainPattern other);

    public abstract SignalEvaluator getApplyAntennaGainEvaluator(EvaluatorGroup group, Vector linkDirection, Axes antennaAxes,
                                                                 ISignalSource inputSignal, SignalPropagationGraph graph);
}
