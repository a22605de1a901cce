// Stand-in for the outside library: combines the availability and traits of several evaluators.
package agi.foundation.infrastructure;

import agi.foundation.Evaluator;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeIntervalCollection;

public final class EvaluatorHelper
{
    private EvaluatorHelper()
    {
    }

    public static TimeIntervalCollection getAvailabilityIntervals(TimeIntervalCollection intervals, Evaluator<?>... evaluators)
    {
        for (Evaluator<?> evaluator : evaluators)
        {
            intervals = evaluator.getAvailabilityIntervals(intervals);
        }
        return intervals;
    }

    public static boolean allEvaluatorsAreAvailable(JulianDate date, Evaluator<?>... evaluators)
    {
        for (Evaluator<?> evaluator : evaluators)
        {
            if (!evaluator.isAvailable(date))
            {
                return false;
            }
        }
        return true;
    }

    public static boolean anyEvaluatorIsTimeVarying(Evaluator<?>... evaluators)
    {
        for (Evaluator<?> evaluator : evaluators)
        {
            if (evaluator.getIsTimeVarying())
            {
                return true;
            }
        }
        return false;
    }

    public static boolean allEvaluatorsAreThreadSafe(Evaluator<?>... evaluators)
    {
        for (Evaluator<?> evaluator : evaluators)
        {
            if (!evaluator.getIsThreadSafe())
            {
                return false;
            }
        }
        return true;
    }
}
