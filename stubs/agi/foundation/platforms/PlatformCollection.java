// Stand-in for the outside library: a definitional list of platforms.
package agi.foundation.platforms;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;

public class PlatformCollection extends DefinitionalObjectCollection<Platform>
{
    public PlatformCollection()
    {
    }

    protected PlatformCollection(PlatformCollection existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new PlatformCollection(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(DefinitionalObjectCollection<Platform> other)
    {
        return other != null && other.getClass() == PlatformCollection.class;
    }
}
