// Stand-in for the outside library: thrown when a property holds a value that an operation cannot use.
package agi.foundation;

public class PropertyInvalidException extends IllegalStateException
{
    public PropertyInvalidException(String propertyName, String message)
    {
        super("Property " + propertyName + " is invalid: " + message);
    }

    public static void validateNonNull(Object value, String propertyName)
    {
        if (value == null)
        {
            throw new PropertyInvalidException(propertyName, "it must not be null.");
        }
    }

    public static void validateZeroToOne(double value, String propertyName, String message)
    {
        if (!(value >= 0.0 && value <= 1.0))
        {
            throw new PropertyInvalidException(propertyName, message);
        }
    }

    public static void validateNonNegative(double value, String propertyName)
    {
        if (!(value >= 0.0))
        {
            throw new PropertyInvalidException(propertyName, "it must not be negative.");
        }
    }
}
