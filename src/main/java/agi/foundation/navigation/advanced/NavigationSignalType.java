package agi.foundation.navigation.advanced;

import agi.foundation.compatibility.Enumeration;

import javax.annotation.Nonnull;

/**
 * Enumeration for the GPS navigation signals.
 */
public enum NavigationSignalType implements Enumeration
{
    /** L1 C/A code signal. */
    GPSL1CA(0),

    /** L1 P(Y) code signal. */
    GPSL1PY(1),

    /** L2 P(Y) code signal. */
    GPSL2PY(2),

    /** L1 C code signal. */
    GPSL1C(3),

    /** L2 C code signal. */
    GPSL2C(4),

    /** L1 M code signal. */
    GPSL1M(5),

    /** L2 M code signal. */
    GPSL2M(6),

    /** L5 in-phase and quadrature signal. */
    GPSL5IQ(7);

    /**
     * The integer that getFromValue maps back to this constant. The values 0 to 7 follow
     * declaration order, but nothing here reads the ordinal.
     */
    private final int value;

    private NavigationSignalType(int newValue)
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
    public static NavigationSignalType getFromValue(int value)
    {
        // The inverse of getValue for 0 to 7. Anything else throws IllegalArgumentException.
        // Adding a constant means adding its case here.
        switch (value)
        {
            case 0:
                return GPSL1CA;
            case 1:
                return GPSL1PY;
            case 2:
                return GPSL2PY;
            case 3:
                return GPSL1C;
            case 4:
                return GPSL2C;
            case 5:
                return GPSL1M;
            case 6:
                return GPSL2M;
            case 7:
                return GPSL5IQ;
            default:
                throw new IllegalArgumentException("Undefined enum value.");
        }
    }

    /**
     * Returns the default value for NavigationSignalType
     *
     * @return The default value for NavigationSignalType.
     */
    @Nonnull
    public static NavigationSignalType getDefault()
    {
        // The default is GPSL1CA, whose value is 0.
        return GPSL1CA;
    }
}
