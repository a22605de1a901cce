package agi.foundation.navigation.advanced;

import agi.foundation.compatibility.Enumeration;

import javax.annotation.Nonnull;

/**
 * Enumeration for the supported GPS signal configurations
 */
public enum GpsSignalConfiguration implements Enumeration
{
    /** Single Frequency L1-CA (C/A code) SPS-grade signal. */
    SINGLE_FREQUENCY_L1CA(0),

    /** Single Frequency L1-M (M code) restricted authorization, jam resistant signal. */
    SINGLE_FREQUENCY_L1M(1),

    /** Single Frequency L1-PY SPS-grade signal with restricted authorization anti-spoofing-enabled code. */
    SINGLE_FREQUENCY_L1PY(2),

    /** Dual Frequency L1 C/A, and L2-C signal. */
    DUAL_FREQUENCY_L1CAL2C(3),

    /** Dual Frequency L1-C/A and L5IQ (Future Block IIR-M configuration). */
    DUAL_FREQUENCY_L1CAL5IQ(4),

    /** Dual Frequency L2-C and L5IQ (Future Block IIR-M configuration). */
    DUAL_FREQUENCY_L2CL5IQ(5),

    /** Dual Frequency L1-PY and L2-PY configuration (Block IIA/IIR). */
    DUAL_FREQUENCY_L1PYL2PY(6),

    /** Dual Frequency L1-C/A, L1-PY, and L2-PY configuration (Block IIF). */
    DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY(7),

    /** Dual Frequency L1-M and L2-M configuration with M-code only on L1M and L2M signals (future M-code satellites). */
    DUAL_FREQUENCY_MCODE_L1ML2M(8);

    /**
     * The integer values are separate from the declaration order; getFromValue maps them back by
     * hand.
     */
    private final int value;
    
    private GpsSignalConfiguration(int newValue)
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
    public static GpsSignalConfiguration getFromValue(int value)
    {
         // Each case must match the value given in the constructor; adding a constant means adding
         // a case here too.
         switch (value) {
             case 0:
                 return SINGLE_FREQUENCY_L1CA;
             case 1:
                 return SINGLE_FREQUENCY_L1M;
             case 2:
                 return SINGLE_FREQUENCY_L1PY;
             case 3:
                 return DUAL_FREQUENCY_L1CAL2C;
             case 4:
                 return DUAL_FREQUENCY_L1CAL5IQ;
             case 5:
                 return DUAL_FREQUENCY_L2CL5IQ;
             case 6:
                 return DUAL_FREQUENCY_L1PYL2PY;
             case 7:
                 return DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY;
             case 8:
                 return DUAL_FREQUENCY_MCODE_L1ML2M;
             default:
                 // Any value outside 0 to 8 is rejected instead of returning a default.
                 throw new IllegalArgumentException("Undefined enum value.");
         }
    }
    
    /**
     * Returns the default value for GpsSignalConfiguration
     * 
     * @return The default value for GpsSignalConfiguration.
     * */
    @Nonnull
    public static GpsSignalConfiguration getDefault()
    {
        return SINGLE_FREQUENCY_L1CA;
    }
}
