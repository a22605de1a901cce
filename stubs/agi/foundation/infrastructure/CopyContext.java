// Stand-in for the outside library: the context of a copy. This stand-in maps no object, so a copy shares
// every reference that it updates through the context with the original.
package agi.foundation.infrastructure;

public class CopyContext
{
    public <T> T updateReference(T value)
    {
        return value;
    }
}
