// Stand-in for the outside library: changes one signal; null drops it.
package agi.foundation.communications;

public interface SignalModificationMethod
{
    Signal invoke(Signal signal);
}
