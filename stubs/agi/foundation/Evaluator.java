// Stand-in for the outside library: something that gives a value at a time. It evaluates the function that it
// is given, or a subclass overrides evaluate; the stand-ins' data is available at every time.
package agi.foundation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeIntervalCollection;

import java.util.function.Function;

public class Evaluator<T> implements Cloneable
{
    public Evaluator(EvaluatorGroup group, Function<JulianDate, T> function)
    {
        m_function = function;
    }

    protected Evaluator(Evaluator<T> existing, CopyContext context)
    {
        m_function = existing.m_function;
    }

    /** Gets the value at the given time. */
    public T evaluate(JulianDate date)
    {
        return m_function.apply(date);
    }

    public Object clone(CopyContext context)
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public boolean isAvailable(JulianDate date)
    {
        return true;
    }

    public TimeIntervalCollection getAvailabilityIntervals(TimeIntervalCollection intervals)
    {
        return intervals;
    }

    public boolean getIsTimeVarying()
    {
        return true;
    }

    public boolean getIsThreadSafe()
    {
        return false;
    }

    public void updateEvaluatorReferences(CopyContext context)
    {
    }

    protected void dispose(boolean disposing)
    {
    }

    public final void close()
    {
        dispose(true);
    }

    private final Function<JulianDate, T> m_function;
}
