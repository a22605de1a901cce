/*
 * Checks that building a GpsCommunicationsFrontEnd without a licence throws LicensingException
 * mentioning the missing licence; the @After step reactivates it so later tests run licensed.
 */
package agi.foundation;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.navigation.advanced.GpsCommunicationsFrontEnd;

import org.junit.After;
import org.junit.Test;

public class LicenceTest
{
    @After
    public void restoreLicence()
    {
        LicenseHelper.activate();
    }

    @Test
    public void refusesWithoutLicence()
    {
        LicenseHelper.deactivate();
        LicensingException e = assertThrows(LicensingException.class, GpsCommunicationsFrontEnd::new);
        assertTrue(e.getMessage().contains("No licence"));
    }
}
