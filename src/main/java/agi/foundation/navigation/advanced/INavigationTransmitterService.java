package agi.foundation.navigation.advanced;

import agi.foundation.navigation.NavigationBlockType;

import javax.annotation.Nonnull;

/**
 * The service of a GPS satellite that transmits navigation signals.
 */
public interface INavigationTransmitterService
{
    /** Gets the generators of the signals that the satellite transmits. */
    GpsSignalGeneratorCollection getTransmitters();

    /** Gets the block of the satellite. */
    @Nonnull
    NavigationBlockType getBlock();
}
