// Stand-in for the outside library: thrown when an argument is outside the values that are allowed.
package agi.foundation.compatibility;

public class ArgumentOutOfRangeException extends IllegalArgumentException
{
    public ArgumentOutOfRangeException(String message)
    {
        super(message);
    }
}
