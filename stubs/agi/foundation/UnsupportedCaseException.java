// Stand-in for the outside library: thrown by a switch that meets a case it does not handle.
package agi.foundation;

public class UnsupportedCaseException extends RuntimeException
{
    public UnsupportedCaseException()
    {
        super("The case is not supported.");
    }
}
