// Stand-in for the outside library: thrown when no licence is active.
package agi.foundation;

public class LicensingException extends RuntimeException
{
    public LicensingException(String message)
    {
        super(message);
    }
}
