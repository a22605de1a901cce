package agi.foundation.navigation.advanced;

import agi.foundation.compatibility.Enumeration;

import javax.annotation.Nonnull;

/**
 * Enumeration for the part that a signal takes in tracking: starting it, or maintaining it.
 */
public enum NavigationSignalTrackingType implements Enumeration
{
    /** The signal is used to start tracking. */
    STARTING(0),

    /** The signal is used to maintain tracking. */
    MAINTAINING(1);

    /**
     * The integer that getFromValue maps back to this constant.
     */
    private final int value;

    private NavigationSignalTrackingType(int newValue)
    {
        value = newValue;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns the enum value with the specified integer value.
     *
     * @param value The inputted integer value.
     *
     * @return The enum value with the specified integer value.
     */
    @Nonnull
    public static NavigationSignalTrackingType getFromValue(int value)
    {
        // The inverse of getValue. Any value other than 0 or 1 throws IllegalArgumentException, so
        // a new constant needs a case here too.
        switch (value)
        {
            case 0:
                return STARTING;
            case 1:
                return MAINTAINING;
            default:
                throw new IllegalArgumentException("Undefined enum value.");
        }
    }

    /**
     * Returns the default value for NavigationSignalTrackingType
     *
     * @return The default value for NavigationSignalTrackingType.
     */
    @Nonnull
    public static NavigationSignalTrackingType getDefault()
    {
        // The default is STARTING, whose value is 0.
        return STARTING;
    }
}
