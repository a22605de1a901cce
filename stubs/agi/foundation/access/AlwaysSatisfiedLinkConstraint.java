// Stand-in for the outside library: a constraint on a link that always holds.
package agi.foundation.access;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;

public class AlwaysSatisfiedLinkConstraint extends AccessQuery
{
    /**
     * This stub drops the link it is given, unlike the library, which keeps it as the constrained
     * link.
     */
    public AlwaysSatisfiedLinkConstraint(LinkInstantaneous link)
    {
    }

    @Override
    public Evaluator<Boolean> getEvaluator(EvaluatorGroup group)
    {
        return new Evaluator<>(group, date -> true);
    }
}
