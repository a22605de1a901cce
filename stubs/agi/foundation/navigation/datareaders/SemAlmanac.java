// Stand-in for the outside library: reads a SEM almanac, from a path or from the URL in the system property
// gps.semAlmanacUrl. The format: a line with the number of records and a title, then the 10-bit week and the time
// of applicability, then per satellite PRN, SVN, URA, eccentricity, inclination offset, rate of right ascension,
// square root of A, right ascension, argument of perigee, mean anomaly, af0, af1, health and configuration.
package agi.foundation.navigation.datareaders;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Collectors;

public final class SemAlmanac implements Iterable<SemAlmanacRecord>
{
    private SemAlmanac()
    {
    }

    /** Reads an almanac file; its 10-bit week is taken as the full week nearest to the given one. */
    public static SemAlmanac readFrom(String path, int week)
    {
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(path)))
        {
            return read(reader, week);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Downloads an almanac; its 10-bit week is taken as the full week nearest to the current one. */
    public static SemAlmanac downloadLatestAlmanac(Proxy proxy)
    {
        int currentWeek = (int)((System.currentTimeMillis() / 86400000.0 + 2440587.5 - 2444244.5) / 7.0);
        try (BufferedReader reader = GpsDataFile.download("gps.semAlmanacUrl", proxy))
        {
            return read(reader, currentWeek);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Iterator<SemAlmanacRecord> iterator()
    {
        return m_records.iterator();
    }

    private static SemAlmanac read(BufferedReader reader, int week) throws IOException
    {
        int count = Integer.parseInt(reader.readLine().trim().split("\\s+")[0]);
        String[] tokens = reader.lines().collect(Collectors.joining(" ")).trim().split("\\s+");
        int week10 = Integer.parseInt(tokens[0]);
        int fullWeek = week10 + 1024 * (int)Math.round((week - week10) / 1024.0);
        double timeOfApplicability = Double.parseDouble(tokens[1]);
        SemAlmanac almanac = new SemAlmanac();
        for (int i = 0; i < count; ++i)
        {
            int first = 2 + 14 * i;
            double[] elements = Arrays.stream(tokens, first + 3, first + 10).mapToDouble(Double::parseDouble).toArray();
            almanac.m_records.add(new SemAlmanacRecord(Integer.parseInt(tokens[first]), fullWeek, timeOfApplicability, elements));
        }
        return almanac;
    }

    private final ArrayList<SemAlmanacRecord> m_records = new ArrayList<>();
}
