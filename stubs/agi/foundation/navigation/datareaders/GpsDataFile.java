// Stand-in for the outside library: reads the active-satellite file, one satellite a line, "PRN BLOCK ACTIVE"
// separated by blanks (BLOCK one of II, IIA, IIR, IIRM, IIF, III; ACTIVE true or false; '#' starts a comment),
// from a path or from the URL in the system property gps.activeSatellitesUrl.
package agi.foundation.navigation.datareaders;

import agi.foundation.navigation.NavigationBlockType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class GpsDataFile
{
    private GpsDataFile()
    {
    }

    public static ArrayList<GpsSatelliteInformation> readActive(String path)
    {
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(path)))
        {
            return read(reader);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static ArrayList<GpsSatelliteInformation> downloadActive(Proxy proxy)
    {
        try (BufferedReader reader = download("gps.activeSatellitesUrl", proxy))
        {
            return read(reader);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the URL named by a system property, through the proxy when one is given. */
    static BufferedReader download(String urlProperty, Proxy proxy) throws IOException
    {
        String url = System.getProperty(urlProperty);
        if (url == null)
        {
            throw new IllegalStateException("The system property " + urlProperty + " gives no URL to download from.");
        }
        return new BufferedReader(new InputStreamReader(new URL(url).openConnection(proxy == null ? Proxy.NO_PROXY : proxy).getInputStream(),
                                                        StandardCharsets.UTF_8));
    }

    private static ArrayList<GpsSatelliteInformation> read(BufferedReader reader) throws IOException
    {
        ArrayList<GpsSatelliteInformation> result = new ArrayList<>();
        for (String line = reader.readLine(); line != null; line = reader.readLine())
        {
            String[] fields = line.replaceFirst("#.*", "").trim().split("\\s+");
            if (fields[0].isEmpty())
            {
                continue;
            }
            if (fields.length != 3 || !fields[2].matches("true|false"))
            {
                throw new IllegalArgumentException("Not an active-satellite line: " + line);
            }
            result.add(new GpsSatelliteInformation(Integer.parseInt(fields[0]), NavigationBlockType.valueOf("GPS_BLOCK_" + fields[1]),
                                                   Boolean.parseBoolean(fields[2])));
        }
        return result;
    }
}
