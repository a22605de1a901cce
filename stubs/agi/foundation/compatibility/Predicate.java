// Stand-in for the outside library: a test of one argument.
package agi.foundation.compatibility;

public interface Predicate<T>
{
    boolean invoke(T arg);
}
