/*
 * Shared fixtures for the navigation tests: the epoch and sample time, the constellation loaded
 * from test resources, the ground receiver point, front ends built from both, and small lookups
 * and conversions. Each call to createFrontEnd builds a new constellation and receiver point, so
 * changing one front end leaves the others untouched.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.LicenseHelper;
import agi.foundation.celestial.CentralBodiesFacet;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.geometry.AxesEastNorthUp;
import agi.foundation.geometry.Point;
import agi.foundation.geometry.PointFixedOffset;
import agi.foundation.geometry.Scalar;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;
import agi.foundation.time.JulianDate;

import java.net.URISyntaxException;
import java.nio.file.Paths;

/**
 * The test data: six satellites of GPS week 2400 (PRN 1 III, 2 IIR, 5 IIRM, 8 IIF, 13 IIA, and 20 IIR inactive)
 * and a receiver on the ground at 40 N 75 W. At {@link #Time} PRN 1 is 69 degrees high and PRN 2 below the horizon.
 */
final class Scenario
{
    private Scenario()
    {
    }

    static final int Week = 2400;
    /**
     * Julian date 2444244.5 plus Week whole weeks of 7 days, then 405504 s (4 days 16.64 h) into
     * that week.
     */
    static final JulianDate Epoch = new JulianDate(2444244.5 + 7.0 * Week).addSeconds(405504.0);
    /**
     * The instant the link-budget tests evaluate, 19 h after Epoch.
     */
    static final JulianDate Time = Epoch.addSeconds(19.0 * 3600.0);

    static String resource(String name)
    {
        try
        {
            // Resolves a resource at the classpath root to a file system path, the form
            // GpsCommunicationsConstellation.create takes.
            return Paths.get(Scenario.class.getResource("/" + name).toURI()).toString();
        }
        catch (URISyntaxException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static PlatformCollection createConstellation()
    {
        // Every front end built here passes through this method, so tests that use createFrontEnd
        // need no licence activation of their own.
        LicenseHelper.activate();
        return GpsCommunicationsConstellation.create(resource("almanac.sem"), Week, resource("active.txt"));
    }

    static Point receiverLocation()
    {
        double latitude = Math.toRadians(40.0);
        double longitude = Math.toRadians(-75.0);
        // A point 6378137 m from Earth's centre in the direction of 40° N 75° W, fixed in the
        // Earth's frame so it turns with the Earth.
        return new PointFixedOffset(CentralBodiesFacet.getFromContext().getEarth().getFixedFrame(),
            new Cartesian(Math.cos(latitude) * Math.cos(longitude), Math.cos(latitude) * Math.sin(longitude), Math.sin(latitude)).multiply(6378137.0));
    }

    static GpsCommunicationsFrontEnd createFrontEnd(GpsSignalConfiguration configuration)
    {
        Point location = receiverLocation();
        return new GpsCommunicationsFrontEnd(createConstellation(), configuration, location, new AxesEastNorthUp(location));
    }

    static Platform satellite(PlatformCollection constellation, int prn)
    {
        // Linear search where the first platform with the PRN wins; a PRN not in the collection
        // throws instead of giving null.
        for (Platform platform : constellation)
        {
            if (prn(platform) == prn)
            {
                return platform;
            }
        }
        throw new IllegalArgumentException("No satellite " + prn);
    }

    static int prn(Platform platform)
    {
        return ((agi.foundation.navigation.IGpsPrnService)platform.getService(agi.foundation.navigation.IGpsPrnService.class)).getPseudoRandomNumber();
    }

    static double evaluate(Scalar scalar, JulianDate time)
    {
        return scalar.getEvaluator().evaluate(time);
    }

    static double decibels(double ratio)
    {
        // For example, a ratio of 1e5 gives 50 dB, and zero gives negative infinity.
        return 10.0 * Math.log10(ratio);
    }
}
