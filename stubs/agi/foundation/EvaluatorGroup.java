// Stand-in for the outside library: creates evaluators through callbacks, and gives the same evaluator again
// for an identical request (same target, method and arguments).
package agi.foundation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Supplier;

public class EvaluatorGroup
{
    public final <TResult, T1> TResult createEvaluator(Callback1<TResult, T1> callback, T1 arg1)
    {
        return find(callback, () -> callback.invoke(this, arg1), arg1);
    }

    public final <TResult, T1, T2, T3, T4> TResult createEvaluator(Callback4<TResult, T1, T2, T3, T4> callback, T1 arg1, T2 arg2, T3 arg3, T4 arg4)
    {
        return find(callback, () -> callback.invoke(this, arg1, arg2, arg3, arg4), arg1, arg2, arg3, arg4);
    }

    @SuppressWarnings("unchecked")
    private <TResult> TResult find(Callback callback, Supplier<TResult> create, Object... arguments)
    {
        Object key = Arrays.asList(callback.m_target, callback.m_methodName, Arrays.asList(arguments));
        if (!m_evaluators.containsKey(key))
        {
            m_evaluators.put(key, create.get());
        }
        return (TResult)m_evaluators.get(key);
    }

    private final HashMap<Object, Object> m_evaluators = new HashMap<>();

    private abstract static class Callback
    {
        Callback(Object target, String methodName)
        {
            m_target = target;
            m_methodName = methodName;
        }

        private final Object m_target;
        private final String m_methodName;
    }

    public abstract static class Callback1<TResult, T1> extends Callback
    {
        public Callback1(Object target, String methodName, Class<?>[] parameterTypes)
        {
            super(target, methodName);
        }

        public abstract TResult invoke(EvaluatorGroup group, T1 arg1);
    }

    public abstract static class Callback4<TResult, T1, T2, T3, T4> extends Callback
    {
        public Callback4(Object target, String methodName, Class<?>[] parameterTypes)
        {
            super(target, methodName);
        }

        public abstract TResult invoke(EvaluatorGroup group, T1 arg1, T2 arg2, T3 arg3, T4 arg4);
    }
}
