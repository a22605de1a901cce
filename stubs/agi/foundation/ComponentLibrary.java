// Stand-in for the outside library's licensing: validateLicense() refuses unless the library is licensed.
// Nothing here licenses it; only the package-private setLicensed, called by the tests' helper, does.
package agi.foundation;

public final class ComponentLibrary
{
    private ComponentLibrary()
    {
    }

    /** Gets the licence of the advanced navigation library. */
    public static ComponentLibrary getNavigationAdvanced()
    {
        return s_navigationAdvanced;
    }

    /** Throws {@link LicensingException} unless a licence is active. */
    public void validateLicense()
    {
        if (!s_licensed)
        {
            throw new LicensingException("No licence is activated for the navigation library.");
        }
    }

    static void setLicensed(boolean value)
    {
        s_licensed = value;
    }

    private static final ComponentLibrary s_navigationAdvanced = new ComponentLibrary();
    private static boolean s_licensed;
}
