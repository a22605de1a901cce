// Stand-in for the outside library: observes a vector in given axes, giving its components along each axis.
package agi.foundation.geometry;

import agi.foundation.EvaluatorGroup;
import agi.foundation.coordinates.Cartesian;

public final class GeometryTransformer
{
    private GeometryTransformer()
    {
    }

    public static VectorEvaluator observeVector(Vector vector, Axes axes, EvaluatorGroup group)
    {
        return new VectorEvaluator(group, date ->
        {
            Cartesian value = vector.getValue(date);
            Cartesian[] unitVectors = axes.getUnitVectors(date);
            return new Cartesian(value.dot(unitVectors[0]), value.dot(unitVectors[1]), value.dot(unitVectors[2]));
        });
    }
}
