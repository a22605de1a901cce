// Stand-in for the outside library: a quantity that evaluates to a number at a time.
package agi.foundation.geometry;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;

public abstract class Scalar
{
    public final Evaluator<Double> getEvaluator()
    {
        return getEvaluator(new EvaluatorGroup());
    }

    public abstract Evaluator<Double> getEvaluator(EvaluatorGroup group);
}
