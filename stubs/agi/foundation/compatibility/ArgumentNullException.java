// Stand-in for the outside library: thrown when a required argument is null.
package agi.foundation.compatibility;

public class ArgumentNullException extends IllegalArgumentException
{
    public ArgumentNullException(String parameterName)
    {
        super("Value cannot be null. Parameter name: " + parameterName);
    }
}
