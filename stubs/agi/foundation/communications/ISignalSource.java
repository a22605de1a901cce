// Stand-in for the outside library: something that gives signals in a propagation graph.
package agi.foundation.communications;

import agi.foundation.EvaluatorGroup;

public interface ISignalSource
{
    SignalEvaluator getSignalEvaluator(EvaluatorGroup group, SignalPropagationGraph graph);
}
