package agi.foundation.navigation.advanced;

import agi.foundation.access.AccessQuery;

import javax.annotation.Nonnull;

/**
 * The access query that tells when a receiver tracks the signals of one satellite.
 */
public class NavigationReceiverAccessQuery
{
    /**
     * Initializes a new instance of the {@link NavigationReceiverAccessQuery} class.
     *
     * @param pseudoRandomNumber The pseudo random number of the satellite.
     * @param query The access query.
     */
    public NavigationReceiverAccessQuery(int pseudoRandomNumber, @Nonnull AccessQuery query)
    {
        // Both values are stored as given: the PRN is not range checked, and the query is kept by
        // reference.
        m_pseudoRandomNumber = pseudoRandomNumber;
        m_query = query;
    }

    /** Gets the pseudo random number of the satellite. */
    public final int getPseudoRandomNumber()
    {
        return m_pseudoRandomNumber;
    }

    /** Gets the access query. */
    @Nonnull
    public final AccessQuery getQuery()
    {
        return m_query;
    }

    private final int m_pseudoRandomNumber;
    @Nonnull
    private final AccessQuery m_query;
}
