// Stand-in for the outside library: an evaluator of a vector's components.
package agi.foundation.geometry;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.time.JulianDate;

import java.util.function.Function;

public class VectorEvaluator extends Evaluator<Cartesian>
{
    public VectorEvaluator(EvaluatorGroup group, Function<JulianDate, Cartesian> function)
    {
        super(group, function);
    }
}
