// Stand-in for the outside library: a definitional list of service providers.
package agi.foundation;

import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;

public class ServiceProviderCollection extends DefinitionalObjectCollection<IServiceProvider>
{
    public ServiceProviderCollection()
    {
    }

    protected ServiceProviderCollection(ServiceProviderCollection existing, CopyContext context)
    {
        super(existing, context);
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new ServiceProviderCollection(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(DefinitionalObjectCollection<IServiceProvider> other)
    {
        return other != null && other.getClass() == ServiceProviderCollection.class;
    }
}
