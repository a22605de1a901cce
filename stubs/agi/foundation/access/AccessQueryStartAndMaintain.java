// Stand-in for the outside library: begins at the first time, from the start-evaluation date on, at which the
// start query holds (with the maintain query), and lasts while the maintain query holds.
package agi.foundation.access;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.time.JulianDate;

public class AccessQueryStartAndMaintain extends AccessQuery
{
    public AccessQueryStartAndMaintain(AccessQuery startQuery, AccessQuery maintainQuery)
    {
        m_startQuery = startQuery;
        m_maintainQuery = maintainQuery;
    }

    public final void setStartQueryEvaluationStartDate(JulianDate value)
    {
        m_startDate = value;
    }

    @Override
    public Evaluator<Boolean> getEvaluator(EvaluatorGroup group)
    {
        Evaluator<Boolean> start = m_startQuery.getEvaluator(group);
        Evaluator<Boolean> maintain = m_maintainQuery.getEvaluator(group);
        boolean[] tracking = { false };
        return new Evaluator<>(group, date ->
        {
            tracking[0] |= date.compareTo(m_startDate) >= 0 && start.evaluate(date);
            tracking[0] &= maintain.evaluate(date);
            return tracking[0];
        });
    }

    private final AccessQuery m_startQuery;
    private final AccessQuery m_maintainQuery;
    private JulianDate m_startDate = new JulianDate();
}
