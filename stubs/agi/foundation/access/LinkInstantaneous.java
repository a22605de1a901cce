// Stand-in for the outside library: a link from a transmitter to a receiver, optionally named.
package agi.foundation.access;

import agi.foundation.IServiceProvider;
import agi.foundation.infrastructure.INameService;

public class LinkInstantaneous implements IServiceProvider, ILinkService, INameService
{
    public LinkInstantaneous(IServiceProvider transmitter, IServiceProvider receiver)
    {
        m_transmitter = transmitter;
        m_receiver = receiver;
    }

    @Override
    public Object getService(Class<?> serviceType)
    {
        return serviceType.isInstance(this) ? this : null;
    }

    @Override
    public IServiceProvider getTransmitter()
    {
        return m_transmitter;
    }

    @Override
    public IServiceProvider getReceiver()
    {
        return m_receiver;
    }

    @Override
    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    private final IServiceProvider m_transmitter;
    private final IServiceProvider m_receiver;
    private String m_name;
}
