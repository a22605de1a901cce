/*
 * Tests GpsCommunicationsFrontEnd: which satellites get a receiver channel for a given signal set,
 * how each channel's signal links a satellite transmitter to the front end's receiver, and that
 * changing a setting or the tracked signals rebuilds the channels. It also checks that clones of
 * several definitional types keep their definition and hash while a single changed property breaks
 * the match. The last test covers how NavigationTransmitterExtension takes its generators, exposes
 * itself as a platform service and refuses changes once frozen.
 */
package agi.foundation.navigation.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import agi.foundation.LicenseHelper;
import agi.foundation.access.ILinkService;
import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.communications.ComplexReceiver;
import agi.foundation.communications.antennas.FrpaGainPattern;
import agi.foundation.communications.antennas.GpsSatelliteAntennaPattern;
import agi.foundation.communications.signalpropagation.FreeSpacePathLossModel;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.geometry.AxesEastNorthUp;
import agi.foundation.geometry.Point;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.INameService;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.navigation.advanced.signalprocessing.GpsPowerSpectralDensityFilter;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GpsCommunicationsFrontEndTest
{
    /**
     * Satellite IDs come back in channel order, so the assertions check ordering too.
     */
    private static List<Integer> channelIDs(GpsCommunicationsFrontEnd frontEnd)
    {
        List<Integer> result = new ArrayList<>();
        frontEnd.getReceiverChannels().forEach(channel -> result.add(channel.getSatelliteID()));
        return result;
    }

    @Test
    public void oneChannelPerSatelliteThatTransmitsEverySignal()
    {
        // PRN 20 gets no channel, since it carries no transmitter service.
        assertEquals(Arrays.asList(1, 2, 5, 8, 13), channelIDs(Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA)));
        GpsCommunicationsFrontEnd dual = Scenario.createFrontEnd(GpsSignalConfiguration.DUAL_FREQUENCY_L1CAL5IQ);
        // Only PRNs 1 and 8 transmit both L1 C/A and L5, so only they get a dual-frequency
        // channel.
        assertEquals(Arrays.asList(1, 8), channelIDs(dual));
        assertTrue(dual.getIsDualFrequency());
        NavigationSignalCollection signals = dual.getReceiverChannels().findFirst(8).getNavigationSignals();
        // The L5 signal sits at index 1 with secondary priority, after the primary L1 C/A signal.
        assertSame(NavigationSignalType.GPSL5IQ, signals.get(1).getSignalType());
        assertSame(NavigationSignalPriority.SECONDARY, signals.get(1).getPriority());

        NavigationSignalCollection l2c = new NavigationSignalCollection();
        // The template uses PRN 0; a channel's signal carries its satellite's PRN instead, as the
        // PRN 5 check in the next test shows.
        l2c.add(new NavigationSignal(NavigationSignalType.GPSL2C, NavigationSignalPriority.PRIMARY, NavigationSignalTrackingType.MAINTAINING, 0, 35));
        Point location = Scenario.receiverLocation();
        GpsCommunicationsFrontEnd fromSignals = new GpsCommunicationsFrontEnd(Scenario.createConstellation(), l2c,
            Collections.singletonList(new FreeSpacePathLossModel()), location, new AxesEastNorthUp(location));
        // Only PRNs 1, 5 and 8 transmit L2C.
        assertEquals(Arrays.asList(1, 5, 8), channelIDs(fromSignals));

        // A front end with no constellation yields an empty channel list rather than throwing.
        assertEquals(Collections.emptyList(), channelIDs(new GpsCommunicationsFrontEnd()));
    }

    @Test
    public void channelLinkRunsFromSatelliteToFrontEndReceiver()
    {
        PlatformCollection constellation = Scenario.createConstellation();
        Point location = Scenario.receiverLocation();
        GpsCommunicationsFrontEnd frontEnd = new GpsCommunicationsFrontEnd(constellation, GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA, location,
                                                                           new AxesEastNorthUp(location));
        NavigationSignal signal = frontEnd.getReceiverChannels().findFirst(5).getNavigationSignals().get(0);
        assertEquals(5, signal.getPseudoRandomNumber());
        assertEquals(35.0, signal.getCarrierToNoiseThreshold(), 0.0);
        // The link's name joins "PRN", the satellite number and the signal type name.
        assertEquals("PRN5GPSL1CA", ((INameService)signal.getChannelLink().getService(INameService.class)).getName());

        ILinkService link = (ILinkService)signal.getChannelLink().getService(ILinkService.class);
        INavigationTransmitterService satellite = (INavigationTransmitterService)Scenario.satellite(constellation, 5).getService(INavigationTransmitterService.class);
        // The link uses the very transmitter object held by the satellite's extension.
        assertSame(satellite.getTransmitters().findFirst(NavigationSignalType.GPSL1CA).getSignalTransmitter(), link.getTransmitter());
        ComplexReceiver receiver = (ComplexReceiver)link.getReceiver();
        assertSame(location, receiver.getLocationPoint());
        // The channel receiver shares the front end's location, gain pattern and antenna noise
        // temperature.
        assertSame(frontEnd.getReceiverAntennaGainPattern(), receiver.getAntennaGainPattern());
        assertEquals(frontEnd.getAntennaNoiseTemperature(), receiver.getAntennaNoiseTemperature(), 0.0);
    }

    @Test
    public void changesRebuildTheSystem()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        // The old collection is kept so its identity can be compared after the change.
        NavigationReceiverChannelCollection channels = frontEnd.getReceiverChannels();
        double wide = Scenario.evaluate(frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), 1).get(0).getCarrierToNoiseDensity(), Scenario.Time);

        // Changing the bandwidth discards the built channels, so a new collection object appears.
        frontEnd.setFrontEndBandwidth(1.0e6);
        assertNotSame(channels, frontEnd.getReceiverChannels());
        double narrow = Scenario.evaluate(frontEnd.getSatelliteLinkBudgets(new GpsReceiver(), 1).get(0).getCarrierToNoiseDensity(), Scenario.Time);
        // Narrowing the front end to 1 MHz lowers C/N0 by more than 1e3.
        assertTrue(narrow < wide - 1.0e3);

        // Adding to the live signalsToTrack collection also rebuilds the channels, and requiring
        // L2C leaves PRNs 1, 5 and 8.
        frontEnd.getSignalsToTrack().add(new NavigationSignal(NavigationSignalType.GPSL2C, NavigationSignalPriority.SECONDARY,
                                                              NavigationSignalTrackingType.MAINTAINING, 0, 35));
        assertEquals(Arrays.asList(1, 5, 8), channelIDs(frontEnd));
    }

    @Test
    public void clonesHaveTheSameDefinition()
    {
        GpsCommunicationsFrontEnd frontEnd = Scenario.createFrontEnd(GpsSignalConfiguration.SINGLE_FREQUENCY_L1CA);
        // Building the channels before cloning makes the clone copy a front end whose channels
        // already exist.
        frontEnd.getReceiverChannels();
        GpsPowerSpectralDensityFilter filter = new GpsPowerSpectralDensityFilter(null, NavigationSignalType.GPSL1CA,
            NavigationBlockType.GPS_BLOCK_IIF, 290.0, NavigationSignalCharacteristics.GpsL1Frequency, -1.0e6, 1.0e6);
        DefinitionalObject[] objects = { frontEnd, new GpsCommunicationsNoiseModel(frontEnd), frontEnd.getAllLinkBudgets(new GpsReceiver()),
            filter, new GpsSatelliteAntennaPattern(0.9), new FrpaGainPattern(0.8),
            (NavigationTransmitterExtension)frontEnd.getNavigationSatellites().get(0).getService(NavigationTransmitterExtension.class) };
        for (DefinitionalObject object : objects)
        {
            // Each clone uses a fresh CopyContext and must match its source in both definition and
            // hash.
            DefinitionalObject copy = (DefinitionalObject)object.clone(new CopyContext());
            assertTrue(copy.isSameDefinition(object));
            assertEquals(object.getDefinitionHashCode(), copy.getDefinitionHashCode());
        }

        GpsCommunicationsFrontEnd copy = (GpsCommunicationsFrontEnd)frontEnd.clone(new CopyContext());
        // After one changed property the clone no longer matches, and noise models built on the
        // two front ends differ as well.
        copy.setDelayLockLoopFilterBandwidth(2.0);
        assertFalse(copy.isSameDefinition(frontEnd));
        assertFalse(new GpsCommunicationsNoiseModel(copy).isSameDefinition(new GpsCommunicationsNoiseModel(frontEnd)));
        GpsPowerSpectralDensityFilter otherFilter = (GpsPowerSpectralDensityFilter)filter.clone(new CopyContext());
        otherFilter.setSignalType(NavigationSignalType.GPSL1PY);
        assertFalse(otherFilter.isSameDefinition(filter));
        assertFalse(new FrpaGainPattern(0.7).isSameDefinition(new FrpaGainPattern(0.8)));
    }

    @Test
    public void transmitterExtension()
    {
        // The licence is activated here so this test does not depend on the order in which tests
        // run.
        LicenseHelper.activate();
        GpsSignalGeneratorCollection generators = new GpsSignalGeneratorCollection();
        generators.add(new GpsSignalGenerator(NavigationSignalType.GPSL1CA, new ComplexDigitalTransmitter()));
        NavigationTransmitterExtension extension = new NavigationTransmitterExtension(generators, NavigationBlockType.GPS_BLOCK_IIF);
        generators.add(new GpsSignalGenerator(NavigationSignalType.GPSL5IQ, new ComplexDigitalTransmitter()));
        // A generator added after construction does not show up, so the extension keeps its own
        // collection rather than the caller's.
        assertEquals(1, extension.getTransmitters().size());

        Platform platform = new Platform();
        platform.getExtensions().add(extension);
        assertSame(extension, platform.getService(INavigationTransmitterService.class));

        extension.freeze();
        // Freezing the extension freezes its generators too, and both its collection and setBlock
        // then throw IllegalStateException.
        assertTrue(extension.getTransmitters().get(0).getIsFrozen());
        assertThrows(IllegalStateException.class, () -> extension.getTransmitters().add(generators.get(1)));
        assertThrows(IllegalStateException.class, () -> extension.setBlock(NavigationBlockType.GPS_BLOCK_III));
        // A null generator collection is refused.
        assertThrows(ArgumentNullException.class, () -> new NavigationTransmitterExtension(null, NavigationBlockType.GPS_BLOCK_IIF));
    }
}
