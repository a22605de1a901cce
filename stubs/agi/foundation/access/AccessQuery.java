// Stand-in for the outside library: a condition that holds or not at each time. It is evaluated by sampling an
// interval at a step; the result is the intervals from the first to the last sample of each run that satisfies it.
package agi.foundation.access;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeInterval;
import agi.foundation.time.TimeIntervalCollection;

public abstract class AccessQuery
{
    /** Gets an evaluator of whether the query is satisfied; it may keep state, so it is asked at increasing times. */
    public abstract Evaluator<Boolean> getEvaluator(EvaluatorGroup group);

    public final TimeIntervalCollection computeIntervals(JulianDate start, JulianDate stop, double stepSeconds)
    {
        Evaluator<Boolean> evaluator = getEvaluator(new EvaluatorGroup());
        TimeIntervalCollection result = new TimeIntervalCollection();
        JulianDate first = null;
        JulianDate last = null;
        for (int i = 0; start.addSeconds(i * stepSeconds).compareTo(stop) <= 0; ++i)
        {
            JulianDate date = start.addSeconds(i * stepSeconds);
            if (evaluator.evaluate(date))
            {
                first = first == null ? date : first;
                last = date;
            }
            else if (first != null)
            {
                result.add(new TimeInterval(first, last));
                first = null;
            }
        }
        if (first != null)
        {
            result.add(new TimeInterval(first, last));
        }
        return result;
    }
}
