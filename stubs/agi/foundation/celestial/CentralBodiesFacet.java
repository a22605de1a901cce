// Stand-in for the outside library: the central bodies of the current context; this stand-in knows the Earth.
package agi.foundation.celestial;

public final class CentralBodiesFacet
{
    private CentralBodiesFacet()
    {
    }

    /**
     * This stub returns one shared instance to every caller, unlike the library, which takes the
     * facet from the current calculation context.
     */
    public static CentralBodiesFacet getFromContext()
    {
        return s_context;
    }

    public EarthCentralBody getEarth()
    {
        return m_earth;
    }

    private static final CentralBodiesFacet s_context = new CentralBodiesFacet();
    private final EarthCentralBody m_earth = new EarthCentralBody();
}
