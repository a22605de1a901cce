package agi.foundation.navigation.advanced;

import agi.foundation.celestial.CentralBodiesFacet;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.ComplexDigitalTransmitter;
import agi.foundation.communications.PolarizationSource;
import agi.foundation.communications.RightHandCircularPolarization;
import agi.foundation.communications.antennas.GpsSatelliteAntennaPattern;
import agi.foundation.communications.signalprocessing.ModulationBpsk;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.compatibility.ListHelper;
import agi.foundation.compatibility.Predicate;
import agi.foundation.geometry.AxesVehicleVelocityLocalHorizontal;
import agi.foundation.geometry.ReferenceFrame;
import agi.foundation.navigation.GpsSatelliteExtension;
import agi.foundation.navigation.GpsSatelliteInformationExtension;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.navigation.datareaders.GpsDataFile;
import agi.foundation.navigation.datareaders.GpsSatelliteInformation;
import agi.foundation.navigation.datareaders.SemAlmanac;
import agi.foundation.navigation.datareaders.SemAlmanacRecord;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;
import agi.foundation.propagators.NavstarISGps200DPropagator;
import agi.foundation.propagators.PropagatorPoint;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Provides methods for creating a GPS constellation with transmitting communication systems
 * attached to each satellite.
 */
public final class GpsCommunicationsConstellation
{
    private GpsCommunicationsConstellation()
    {
    }
      
    /**
     * Creates a {@link PlatformCollection} containing a GPS satellite constellation with
     * transmitting communication systems attached at all the active GPS satellites.
     *
     * @param sem The path to a local SEM almanac file.
     *
     * @param week The current GPS week.
     *
     * @param activeGpsDataFile The local path to the active GPS satellite data file.
     */
    @Nonnull
    public static PlatformCollection create(@Nonnull String sem, 
                                            int week, 
                                            @Nonnull String activeGpsDataFile)
    {
        // The week is passed to the almanac reader; reading and parsing failures come from the
        // readers, not from this class.
        SemAlmanac almanac = SemAlmanac.readFrom(sem, week);
        ArrayList<GpsSatelliteInformation> gpsSatelliteInfo = GpsDataFile.readActive(activeGpsDataFile);

        return GpsCommunicationsConstellation.create(almanac, gpsSatelliteInfo);
    }
    
    /**
     * Creates a {@link PlatformCollection} containing a GPS satellite constellation with
     * transmitting communication systems attached at all the active GPS satellites.
     *
     * @param semAlmanac A SEM almanac representing the GPS constellation.
     *
     * @param activeGpsDataFile The local path to the active GPS satellite data file.
     */
    @Nonnull
    public static PlatformCollection create(@Nonnull SemAlmanac semAlmanac, @Nonnull String activeGpsDataFile)
    {
        ArrayList<GpsSatelliteInformation> gpsSatelliteInfo = GpsDataFile.readActive(activeGpsDataFile);
        return GpsCommunicationsConstellation.create(semAlmanac, gpsSatelliteInfo);
    }
    
    /**
     * Creates a {@link PlatformCollection} containing a GPS satellite constellation with
     * transmitting communication systems attached at all the active GPS satellites.
     *
     * @param semAlmanac A SEM almanac representing the GPS constellation.
     *
     * @param gpsSatelliteInfo A collection of GPS satellite information records describing
     * GPS satellites currently in the GPS constellation.
     */
    @Nonnull
    public static PlatformCollection create(@Nonnull final SemAlmanac semAlmanac, @Nonnull final ArrayList<GpsSatelliteInformation> gpsSatelliteInfo)
    {
        // The message names "almanac" rather than the parameter name semAlmanac.
        if (semAlmanac == null)
        {
            throw new ArgumentNullException("almanac");
        }
        if (gpsSatelliteInfo == null)
        {
            throw new ArgumentNullException("gpsSatelliteInfo");
        }

        // The Earth fixed frame comes from the current context, so the context must be set up
        // before this call.
        ReferenceFrame earthFrame = CentralBodiesFacet.getFromContext().getEarth().getFixedFrame();

        PlatformCollection gpsPlatformCollection = new PlatformCollection();

        // Manufacture a collection of GPS satellites.
        for (final SemAlmanacRecord almanacRecord: semAlmanac)
        {
            // Create the GPS satellite motion.
            PropagatorPoint gpsPoint = new NavstarISGps200DPropagator(almanacRecord).createPoint();

            // Create the GPS satellite orientation.
            AxesVehicleVelocityLocalHorizontal gpsAxes = new AxesVehicleVelocityLocalHorizontal(earthFrame, gpsPoint);

            // Create the GPS satellite.
            Platform gpsPlatform = new Platform();
            // The platform supplies the location and orientation that each transmitter below
            // reuses, so both must be set before the signal loop.
            gpsPlatform.setLocationPoint(gpsPoint);
            gpsPlatform.setOrientationAxes(gpsAxes);

            // Create and associate the corresponding PRN.
            GpsSatelliteExtension gpsPrnExtension = new GpsSatelliteExtension();
            // The PRN extension is what links this platform to the PRN-based link budget and
            // receiver-channel lookups.
            gpsPrnExtension.setPseudoRandomNumber(almanacRecord.getPseudoRandomNumber());
            gpsPlatform.getExtensions().add(gpsPrnExtension);

            // Add the newly manufactured GPS satellite to the collection.
            gpsPlatformCollection.add(gpsPlatform);            

            // Is there corresponding information for the current PRN in the active satellite information collection.
            final GpsSatelliteInformation infoForCurrentPRN = ListHelper.find(gpsSatelliteInfo, new Predicate<GpsSatelliteInformation>() {
                public boolean invoke(GpsSatelliteInformation gpsSatInfo)
                {
                    // Only entries that are active and share this PRN are used; an almanac
                    // satellite without one stays in the collection but gets no transmitter.
                    return gpsSatInfo.getIsActive() && gpsSatInfo.getPseudoRandomNumber() == almanacRecord.getPseudoRandomNumber();
                } } );

            // Satellites without active information are still added above, as platforms with
            // motion and a PRN but no signals.
            if (infoForCurrentPRN != null)
            {
                // Attach the GPS satellite information to the satellite Platform.
                gpsPlatform.getExtensions().add(new GpsSatelliteInformationExtension(infoForCurrentPRN));

                // Get the satellite block type.
                NavigationBlockType blockType = infoForCurrentPRN.getBlock();

                // Define the communication system.
                // Create a signal generator for each signal.
                GpsSignalGeneratorCollection signalGeneratorCollection = new GpsSignalGeneratorCollection();
                // The block type decides which signals each satellite transmits and with what
                // characteristics.
                for (Map.Entry<NavigationSignalType, NavigationSignalCharacteristics> signalCharacteristics: NavigationSignalCharacteristics.getFromBlock(blockType).entrySet())
                {
                    NavigationSignalType type = signalCharacteristics.getKey();
                    NavigationSignalCharacteristics characteristics = signalCharacteristics.getValue();

                    // The signal source gets its location and orientation
                    // from the attached satellite.
                    GpsSatelliteAntennaPattern antennaPattern = new GpsSatelliteAntennaPattern();

                    // "Right Hand Circular Polarization"
                    RightHandCircularPolarization polarization = new RightHandCircularPolarization();

                    ModulationBpsk modulation = new ModulationBpsk();

                    final ComplexDigitalTransmitter signalSource = new ComplexDigitalTransmitter();
                    signalSource.setAntennaGainPattern(antennaPattern);

                    // Every signal is right-hand circular, matching the single polarization
                    // created for it.
                    signalSource.setPolarizationSource(PolarizationSource.toPolarizationSource(polarization));

                    signalSource.setCarrierFrequency(characteristics.getCarrierFrequency());
                    signalSource.setDataRate(characteristics.getDataRate());

                    // The transmitter reuses the platform's own point and axes objects, so it
                    // moves and turns with the satellite.
                    signalSource.setLocationPoint(gpsPlatform.getLocationPoint());
                    signalSource.setOrientationAxes(gpsPlatform.getOrientationAxes());

                    signalSource.setModulation(modulation);

                    // Compute the signal source transmission power by subtracting the antenna correlation
                    // and polarization losses.
                    double transmissionPowerLessCorrelationAndPolarizationLoss = CommunicationAnalysis.toDecibels(characteristics.getTransmissionPower())
                                                                   - (CommunicationAnalysis.toDecibels(characteristics.getAntennaCorrelationLoss())
                                                                   +CommunicationAnalysis.toDecibels(characteristics.getAntennaPolarizationLoss()));

                    // Set the signal source transmission power.
                    signalSource.setPower(CommunicationAnalysis.fromDecibels(transmissionPowerLessCorrelationAndPolarizationLoss));

                    // Compile the signal model.
                    GpsSignalGenerator signal = new GpsSignalGenerator(type, signalSource);

                    // Add signal to collection of GPS satellite signal sources.
                    signalGeneratorCollection.add(signal);
                }

                // Create transmitter for GPS satellite and attach it the gps satellite platform.
                NavigationTransmitterExtension transmitter = new NavigationTransmitterExtension(signalGeneratorCollection, blockType);
                // The transmitter is attached only after every signal for the block is in its
                // collection.
                gpsPlatform.getExtensions().add(transmitter);
            }
        }

        return gpsPlatformCollection;
    }
 
    /**
     * Downloads the latest GPS constellation, and creates a {@link PlatformCollection}
     * containing a GPS satellite constellation with transmitting communication systems
     * attached at all the active GPS satellites.
     */
    @Nonnull
    public static PlatformCollection download()
    {
        // A null proxy means the downloads connect without a proxy.
        return download(null);
    }
    
    /**
     * Downloads the latest GPS constellation, and creates a {@link PlatformCollection}
     * containing a GPS satellite constellation with transmitting communication systems
     * attached at all the active GPS satellites.
     *
     * @param proxy A web proxy to use when connecting over the network.
     */
    @Nonnull
    public static PlatformCollection download(@Nullable Proxy proxy)
    {
        // The almanac is downloaded before the active satellite data, and a failure in either
        // download stops the whole build.
        return GpsCommunicationsConstellation.create(SemAlmanac.downloadLatestAlmanac(proxy),
                                                     GpsDataFile.downloadActive(proxy));
    }
}
