// Stand-in for the outside library: the platform of a GPS receiver.
package agi.foundation.navigation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.platforms.Platform;

public class GpsReceiver extends Platform
{
    public GpsReceiver()
    {
    }

    protected GpsReceiver(GpsReceiver existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new GpsReceiver(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(Platform other)
    {
        return other != null && other.getClass() == GpsReceiver.class;
    }
}
