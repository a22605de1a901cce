/*
 * Builds a GPS constellation from an almanac file and an active-satellite file, puts an L1 C/A
 * front end at a fixed ground point, and prints each tracked satellite's PRN, C/N0 in dB-Hz and
 * pseudorange noise at one instant. The constellation feeds the front end, and the front end feeds
 * the noise model. Each satellite's PRN picks its link budgets, and satellites with none are
 * skipped. A licensing failure ends the program with status 1.
 */
package example;

import agi.foundation.LicensingException;
import agi.foundation.celestial.CentralBodiesFacet;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.geometry.AxesEastNorthUp;
import agi.foundation.geometry.Point;
import agi.foundation.geometry.PointFixedOffset;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.navigation.IGpsPrnService;
import agi.foundation.navigation.advanced.GnssLinkBudgetScalarsCollection;
import agi.foundation.navigation.advanced.GpsCommunicationsConstellation;
import agi.foundation.navigation.advanced.GpsCommunicationsFrontEnd;
import agi.foundation.navigation.advanced.GpsCommunicationsNoiseModel;
import agi.foundation.navigation.advanced.GpsSignalConfiguration;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;
import agi.foundation.time.JulianDate;

/**
 * Builds the GPS constellation of a SEM almanac (GPS week 2400) and an active-satellite file, a single
 * frequency L1 C/A front end on the ground at 40 N 75 W, and prints, 19 hours after the almanac's time of
 * applicability, each tracked satellite's PRN, L1 C/A C/N0 and pseudorange noise.
 */
public final class LinkBudgetExample
{
    public static void main(String[] args)
    {
        // Each path falls back to a file under example/ when its argument is absent, so the
        // program runs with no arguments.
        String almanac = args.length > 0 ? args[0] : "example/almanac.sem";
        String activeSatellites = args.length > 1 ? args[1] : "example/active.txt";
        try
        {
            PlatformCollection constellation = GpsCommunicationsConstellation.create(almanac, 2400, activeSatellites);

            double latitude = Math.toRadians(40.0);
            double longitude = Math.toRadians(-75.0);
            // The unit vector is scaled by 6378137 m onto a sphere in the Earth-fixed frame; at 40
            // N 75 W it gives about (1264600, -4719400, 4099800) m.
            Point location = new PointFixedOffset(CentralBodiesFacet.getFromContext().getEarth().getFixedFrame(),
                new Cartesian(Math.cos(latitude) * Math.cos(longitude), Math.cos(latitude) * Math.sin(longitude), Math.sin(latitude)).multiply(6378137.0));
            GpsCommunicationsFrontEnd frontEnd = new GpsCommunicationsFrontEnd(constellation, GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA,
                                                                               location, new AxesEastNorthUp(location));
            GpsCommunicationsNoiseModel noiseModel = new GpsCommunicationsNoiseModel(frontEnd);
            // 2444244.5 is the Julian date of the GPS time origin, plus 7 days for each of the
            // 2400 weeks; 405504 s plus 19 h (68400 s) adds 473904 s.
            JulianDate time = new JulianDate(2444244.5 + 7.0 * 2400).addSeconds(405504.0 + 19.0 * 3600.0);

            System.out.println("PRN  C/N0 (dB-Hz)  pseudorange noise (m)");
            for (Platform satellite : constellation)
            {
                int prn = ((IGpsPrnService)satellite.getService(IGpsPrnService.class)).getPseudoRandomNumber();
                // A null result skips the satellite, so only satellites the front end tracks are
                // printed.
                GnssLinkBudgetScalarsCollection linkBudgets = frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), prn);
                if (linkBudgets == null)
                {
                    continue;
                }
                double carrierToNoise = linkBudgets.get(0).getCarrierToNoiseDensity().getEvaluator().evaluate(time);
                double noise = noiseModel.getTotalNoiseScalar(satellite, frontEnd).getEvaluator().evaluate(time);
                // The C/N0 evaluator gives a ratio, so 10 log10 turns it into dB-Hz; for example,
                // a ratio of 31623 prints as 45.00.
                System.out.printf("%3d  %12.2f  %21.3f%n", prn, 10.0 * Math.log10(carrierToNoise), noise);
            }
        }
        catch (LicensingException e)
        {
            // The process exits with status 1 so callers can detect the licensing failure.
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
