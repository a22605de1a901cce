// Stand-in for the outside library: the base of a GPS receiver's noise models.
package agi.foundation.navigation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;

public abstract class GpsReceiverNoiseModel extends DefinitionalObject
{
    protected GpsReceiverNoiseModel()
    {
    }

    protected GpsReceiverNoiseModel(GpsReceiverNoiseModel existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    protected final boolean checkForSameDefinition(DefinitionalObject other)
    {
        return other instanceof GpsReceiverNoiseModel && checkForSameDefinition((GpsReceiverNoiseModel)other);
    }

    protected abstract boolean checkForSameDefinition(GpsReceiverNoiseModel other);
}
