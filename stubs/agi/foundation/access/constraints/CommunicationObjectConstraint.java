// Stand-in for the outside library: holds while a scalar is between a minimum and a maximum, both included.
package agi.foundation.access.constraints;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.access.AccessQuery;
import agi.foundation.geometry.Scalar;

public class CommunicationObjectConstraint extends AccessQuery
{
    public CommunicationObjectConstraint(Scalar scalar, double minimum, double maximum)
    {
        m_scalar = scalar;
        m_minimum = minimum;
        m_maximum = maximum;
    }

    @Override
    public Evaluator<Boolean> getEvaluator(EvaluatorGroup group)
    {
        Evaluator<Double> scalar = m_scalar.getEvaluator(group);
        return new Evaluator<>(group, date ->
        {
            double value = scalar.evaluate(date);
            return m_minimum <= value && value <= m_maximum;
        });
    }

    private final Scalar m_scalar;
    private final double m_minimum;
    private final double m_maximum;
}
