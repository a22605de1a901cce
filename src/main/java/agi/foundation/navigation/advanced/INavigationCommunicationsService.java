package agi.foundation.navigation.advanced;

import javax.annotation.Nonnull;

/**
 * The service of a navigation receiver that tracks satellites on its channels.
 */
public interface INavigationCommunicationsService
{
    /** Gets the receiver's channels, one for each tracked satellite. */
    @Nonnull
    NavigationReceiverChannelCollection getReceiverChannels();
}
