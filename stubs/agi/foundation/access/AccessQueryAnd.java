// Stand-in for the outside library: satisfied when all of its queries are; each query is asked at every time.
package agi.foundation.access;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;

import java.util.ArrayList;
import java.util.List;

public class AccessQueryAnd extends AccessQuery
{
    public AccessQueryAnd(List<AccessQuery> queries)
    {
        m_queries = new ArrayList<>(queries);
    }

    @Override
    public Evaluator<Boolean> getEvaluator(EvaluatorGroup group)
    {
        List<Evaluator<Boolean>> evaluators = new ArrayList<>();
        m_queries.forEach(query -> evaluators.add(query.getEvaluator(group)));
        return new Evaluator<>(group, date ->
        {
            boolean result = true;
            for (Evaluator<Boolean> evaluator : evaluators)
            {
                result &= evaluator.evaluate(date);
            }
            return result;
        });
    }

    private final List<AccessQuery> m_queries;
}
