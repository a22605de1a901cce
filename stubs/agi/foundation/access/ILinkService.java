// Stand-in for the outside library: the service of a link, its transmitter and receiver.
package agi.foundation.access;

import agi.foundation.IServiceProvider;

public interface ILinkService
{
    IServiceProvider getTransmitter();

    IServiceProvider getReceiver();
}
