package agi.foundation;

/**
 * Licenses the library for the tests; nothing else licenses it.
 */
public final class LicenseHelper
{
    private LicenseHelper()
    {
    }

    /**
     * These static calls change the licensed state for every test that follows in the same JVM.
     */
    public static void activate()
    {
        ComponentLibrary.setLicensed(true);
    }

    public static void deactivate()
    {
        ComponentLibrary.setLicensed(false);
    }
}
