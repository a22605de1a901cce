package agi.foundation.navigation.advanced;

import agi.foundation.compatibility.Enumeration;

import javax.annotation.Nonnull;

/**
 * Enumeration for the priority of a tracked signal: the primary and secondary frequencies of a dual frequency
 * receiver.
 */
public enum NavigationSignalPriority implements Enumeration
{
    /** The primary signal. */
    PRIMARY(0),

    /** The secondary signal. */
    SECONDARY(1);

    /**
     * The integer that getFromValue maps back to this constant.
     */
    private final int value;

    private NavigationSignalPriority(int newValue)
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
    public static NavigationSignalPriority getFromValue(int value)
    {
        // The inverse of getValue. Any value other than 0 or 1 throws IllegalArgumentException, so
        // a new constant needs a case here too.
        switch (value)
        {
            case 0:
                return PRIMARY;
            case 1:
                return SECONDARY;
            default:
                throw new IllegalArgumentException("Undefined enum value.");
        }
    }

    /**
     * Returns the default value for NavigationSignalPriority
     *
     * @return The default value for NavigationSignalPriority.
     */
    @Nonnull
    public static NavigationSignalPriority getDefault()
    {
        // The default is PRIMARY, whose value is 0.
        return PRIMARY;
    }
}
