// Stand-in for the outside library: an object that answers for the services (interfaces) it provides.
package agi.foundation;

public interface IServiceProvider
{
    /** Gets the object that provides the service, or null. */
    Object getService(Class<?> serviceType);
}
