// Stand-in for the outside library: a function of one argument.
package agi.foundation.compatibility;

public interface Func2<T, TResult>
{
    TResult invoke(T arg);
}
