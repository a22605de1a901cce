/*
 * Tests the GPS constellation built three ways: from the bundled Scenario files, from a SEM
 * almanac plus an active-satellite list, and by download from a local HTTP server, both directly
 * and through a proxy. The prns helper keeps platform order, so every list comparison checks both
 * which satellites appear and in what order. The first test also inspects one satellite's
 * transmitter settings and checks an orbit radius against its almanac elements.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.communications.RightHandCircularPolarization;
import agi.foundation.communications.antennas.GpsSatelliteAntennaPattern;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.navigation.GpsSatelliteInformationExtension;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.navigation.datareaders.GpsDataFile;
import agi.foundation.navigation.datareaders.SemAlmanac;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GpsCommunicationsConstellationTest
{
    /**
     * Order follows the collection, so equal lists mean the same PRNs in the same sequence.
     */
    private static List<Integer> prns(PlatformCollection constellation)
    {
        List<Integer> result = new ArrayList<>();
        constellation.forEach(platform -> result.add(Scenario.prn(platform)));
        return result;
    }

    @Test
    public void createFromFiles()
    {
        PlatformCollection constellation = Scenario.createConstellation();
        assertEquals(Arrays.asList(1, 2, 5, 8, 13, 20), prns(constellation));

        Platform blockIII = Scenario.satellite(constellation, 1);
        INavigationTransmitterService transmitter = (INavigationTransmitterService)blockIII.getService(INavigationTransmitterService.class);
        assertSame(NavigationBlockType.GPS_BLOCK_III, transmitter.getBlock());
        // A Block III satellite carries eight transmitters, as many as there are signal types.
        assertEquals(8, transmitter.getTransmitters().size());
        assertNotNull(blockIII.getService(GpsSatelliteInformationExtension.class));

        ComplexDigitalTransmitter l1ca = transmitter.getTransmitters().findFirst(NavigationSignalType.GPSL1CA).getSignalTransmitter();
        assertEquals(NavigationSignalCharacteristics.GpsL1Frequency, l1ca.getCarrierFrequency(), 0.0);
        // The L1 C/A transmitter sends at the GPS L1 carrier with a 1.023 MHz data rate.
        assertEquals(1023e3, l1ca.getDataRate(), 0.0);
        // 27.6 W less 1 dB of polarization loss and 1 dB of correlation loss.
        assertEquals(CommunicationAnalysis.fromDecibels(CommunicationAnalysis.toDecibels(27.6) - 2.0), l1ca.getPower(), 1e-9);
        assertTrue(l1ca.getAntennaGainPattern() instanceof GpsSatelliteAntennaPattern);
        assertTrue(l1ca.getPolarizationSource().getPolarization() instanceof RightHandCircularPolarization);
        // The transmitter shares the satellite's own location point object rather than an equal
        // one.
        assertSame(blockIII.getLocationPoint(), l1ca.getLocationPoint());

        INavigationTransmitterService blockIIA = (INavigationTransmitterService)Scenario.satellite(constellation, 13).getService(INavigationTransmitterService.class);
        // The older Block IIA satellite carries only three transmitters.
        assertEquals(3, blockIIA.getTransmitters().size());
        // PRN 20 is still listed in the constellation but has neither the transmitter service nor
        // the satellite information extension.
        assertNull(Scenario.satellite(constellation, 20).getService(INavigationTransmitterService.class));
        assertNull(Scenario.satellite(constellation, 20).getService(GpsSatelliteInformationExtension.class));

        // PRN 2 has sqrt(A) = 5153.59 m^0.5 and e = 0.0188.
        double radius = Scenario.satellite(constellation, 2).getLocationPoint().getPosition(Scenario.Time).getMagnitude();
        // The almanac gives sqrt(A), so squaring it gives a semi-major axis of about 26,559,488 m.
        double semiMajorAxis = 5153.58984375 * 5153.58984375;
        // The radius must lie between perigee a(1-e) and apogee a(1+e), roughly 26.06e6 to 27.06e6
        // m; using 0.0189 rather than 0.0188 leaves room for the rounded eccentricity.
        assertTrue(radius > semiMajorAxis * (1.0 - 0.0189) && radius < semiMajorAxis * (1.0 + 0.0189));
    }

    @Test
    public void createFromAlmanacAndActiveSatellites()
    {
        // The week number is passed along with the file when the almanac is read.
        SemAlmanac almanac = SemAlmanac.readFrom(Scenario.resource("almanac.sem"), Scenario.Week);
        List<Integer> expected = prns(Scenario.createConstellation());
        assertEquals(expected, prns(GpsCommunicationsConstellation.create(almanac, Scenario.resource("active.txt"))));
        // Both overloads, one taking the file path and one taking the already parsed list, must
        // give the same PRNs as the file-based constellation.
        assertEquals(expected, prns(GpsCommunicationsConstellation.create(almanac, GpsDataFile.readActive(Scenario.resource("active.txt")))));

        // The cast picks the almanac overload; the exception message must name the null argument.
        ArgumentNullException e = assertThrows(ArgumentNullException.class,
            () -> GpsCommunicationsConstellation.create((SemAlmanac)null, new ArrayList<>()));
        assertTrue(e.getMessage().contains("almanac"));
    }

    @Test
    public void downloadFromServer() throws Exception
    {
        // Port 0 lets the operating system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String name : new String[] { "almanac.sem", "active.txt" })
        {
            // Each file is read once, before its handler is registered, so every request gets the
            // same bytes and the length sent in the header matches the body.
            byte[] content = Files.readAllBytes(Paths.get(Scenario.resource(name)));
            server.createContext("/" + name, exchange ->
            {
                exchange.sendResponseHeaders(200, content.length);
                exchange.getResponseBody().write(content);
                exchange.close();
            });
        }
        server.start();
        try
        {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // These system properties point the download at the local server.
            System.setProperty("gps.semAlmanacUrl", base + "almanac.sem");
            System.setProperty("gps.activeSatellitesUrl", base + "active.txt");
            PlatformCollection downloaded = GpsCommunicationsConstellation.download();
            PlatformCollection created = Scenario.createConstellation();
            assertEquals(prns(created), prns(downloaded));
            // Comparing by index is valid only because the PRN lists were already checked equal
            // and in the same order.
            for (int i = 0; i < created.size(); ++i)
            {
                assertEquals(created.get(i).getLocationPoint().getPosition(Scenario.Time).getX(),
                             downloaded.get(i).getLocationPoint().getPosition(Scenario.Time).getX(), 1e-6);
            }

            // Through a proxy, the server sees the requests for a host that does not resolve.
            System.setProperty("gps.semAlmanacUrl", "http://almanac.invalid/almanac.sem");
            // The .invalid top-level domain is reserved and never resolves, so the download can
            // only succeed through the proxy, where the handlers registered by path answer it.
            System.setProperty("gps.activeSatellitesUrl", "http://almanac.invalid/active.txt");
            assertEquals(prns(created), prns(GpsCommunicationsConstellation.download(new Proxy(Proxy.Type.HTTP, server.getAddress()))));
        }
        finally
        {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
