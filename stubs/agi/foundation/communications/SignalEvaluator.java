// Stand-in for the outside library: an evaluator of the signals at a time.
package agi.foundation.communications;

import agi.foundation.Evaluator;
import agi.foundation.EvaluatorGroup;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.time.JulianDate;

import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class SignalEvaluator extends Evaluator<SignalCollection>
{
    protected SignalEvaluator(EvaluatorGroup group)
    {
        this(group, null);
    }

    protected SignalEvaluator(EvaluatorGroup group, Function<JulianDate, SignalCollection> function)
    {
        super(group, function);
    }

    protected SignalEvaluator(SignalEvaluator existing, CopyContext context)
    {
        super(existing, context);
    }

    /** Gets an evaluator that changes each signal of the input, at each time, with the method. */
    public static SignalEvaluator modifying(EvaluatorGroup group, SignalEvaluator input, BiFunction<Signal, JulianDate, Signal> method)
    {
        return new SignalEvaluator(group, date -> input.evaluate(date).modifySignals(signal -> method.apply(signal, date)))
        {
        };
    }
}
