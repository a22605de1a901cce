/*
 * Holds two constant version strings; the private constructor prevents creating instances.
 */
package agi.foundation;

public final class StkComponentsNavigationAdvanced
{
    private StkComponentsNavigationAdvanced()
    {
    }

    public static final String Version = "21.1.408.0";
    public static final String DisplayVersion = "2021 r1";
}
