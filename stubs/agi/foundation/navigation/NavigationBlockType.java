// Stand-in for the outside library: the GPS satellite blocks.
package agi.foundation.navigation;

public enum NavigationBlockType
{
    GPS_BLOCK_II,
    GPS_BLOCK_IIA,
    GPS_BLOCK_IIR,
    GPS_BLOCK_IIRM,
    GPS_BLOCK_IIF,
    GPS_BLOCK_III;

    public static NavigationBlockType getDefault()
    {
        return GPS_BLOCK_II;
    }
}
