// Stand-in for the outside library: asks a provider for a service; null when the provider does not offer it.
package agi.foundation.infrastructure;

import agi.foundation.IServiceProvider;
import agi.foundation.TypeLiteral;
import agi.foundation.compatibility.ArgumentNullException;

public final class ServiceHelper
{
    private ServiceHelper()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(TypeLiteral<T> serviceType, IServiceProvider provider)
    {
        if (provider == null)
        {
            throw new ArgumentNullException("provider");
        }
        return (T)provider.getService(serviceType.getRawType());
    }
}
