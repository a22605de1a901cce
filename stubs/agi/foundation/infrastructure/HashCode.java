// Stand-in for the outside library: combines hash codes.
package agi.foundation.infrastructure;

public final class HashCode
{
    private HashCode()
    {
    }

    public static int combine(int... hashCodes)
    {
        int result = 17;
        for (int hashCode : hashCodes)
        {
            result = result * 31 + hashCode;
        }
        return result;
    }
}
