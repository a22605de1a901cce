package agi.foundation.navigation.advanced;

import agi.foundation.ComponentLibrary;
import agi.foundation.IServiceProvider;
import agi.foundation.ServiceProviderCollection;
import agi.foundation.TypeLiteral;
import agi.foundation.access.AccessQuery;
import agi.foundation.access.AccessQueryAnd;
import agi.foundation.access.AccessQueryStartAndMaintain;
import agi.foundation.access.AlwaysSatisfiedLinkConstraint;
import agi.foundation.access.ILinkService;
import agi.foundation.access.LinkInstantaneous;
import agi.foundation.access.constraints.CommunicationObjectConstraint;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.CommunicationSystem;
import agi.foundation.communications.ComplexReceiver;
import agi.foundation.communications.ConstantPolarizationSource;
import agi.foundation.communications.LinearPolarization;
import agi.foundation.communications.Polarization;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.antennas.FrpaGainPattern;
import agi.foundation.communications.antennas.RadioFrequencyGainPattern;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
import agi.foundation.communications.signalprocessing.LowNoiseAmplifier;
import agi.foundation.communications.signalpropagation.AtmosphericAttenuationModelItuRP676Version9;
import agi.foundation.communications.signalpropagation.DopplerShiftModel;
import agi.foundation.communications.signalpropagation.FreeSpacePathLossModel;
import agi.foundation.communications.signalpropagation.SignalPropagationModel;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.compatibility.CultureInfoHelper;
import agi.foundation.compatibility.IntHelper;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.Point;
import agi.foundation.geometry.ScalarCarrierToNoiseDensityPlusInterference;
import agi.foundation.geometry.ScalarJammingToSignal;
import agi.foundation.geometry.ScalarNoisePlusInterference;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.INameService;
import agi.foundation.infrastructure.ServiceHelper;
import agi.foundation.navigation.GpsReceiver;
import agi.foundation.navigation.IGpsPrnService;
import agi.foundation.navigation.advanced.signalprocessing.GpsPowerSpectralDensityFilter;
import agi.foundation.platforms.Platform;
import agi.foundation.platforms.PlatformCollection;
import agi.foundation.time.JulianDate;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Navigation front end model that calculates signal to noise ratio of a navigation signal
 * in which the user is interested.
 */
public class GpsCommunicationsFrontEnd extends Platform implements
  INavigationCommunicationsService,
  IGpsCommunicationsReceiverConfiguration
{
  /**
   * Creates a new instance of GpsCommunicationsFrontEnd with default front end settings.
   */
  public GpsCommunicationsFrontEnd()
  {
    ComponentLibrary.getNavigationAdvanced().validateLicense();
    m_navigationSatellites = new PlatformCollection();
    m_signalsToTrack = new NavigationSignalCollection();
    m_interferingSources = new ServiceProviderCollection();
    m_signalPropagationModels = new ArrayList<SignalPropagationModel>();
    m_polarization = new LinearPolarization();
    m_antennaEfficiency = 0.8;
    // The gain pattern is built once from the initial efficiency; changing the antenna efficiency
    // later does not rebuild it.
    m_receiverAntennaGainPattern = new FrpaGainPattern(m_antennaEfficiency);
    // Gains are stored as ratios; for example, -1 dB is about 0.794 and 20 dB is 100.
    m_preLnaGain = CommunicationAnalysis.fromDecibels(-1.0);
    m_lnaGain = CommunicationAnalysis.fromDecibels(20.0);
    m_postLnaGain = CommunicationAnalysis.fromDecibels(-10.0);
    m_antennaNoiseTemperature = 75.4;
    m_receiverOperatingTemperature = 290.0;
    m_noiseFactor = CommunicationAnalysis.fromDecibels(3.0);
    m_correlatorSpacing = 0.125;
    m_delayLockLoopFilterBandwidth = 18.0;
    m_frontEndBandwidth = 2.046e6;
  }

  /**
   * Creates a new instance of GpsCommunicationsFrontEnd.
   * @param gpsConstellation The navigation constellation
   * @param signalsToTrack The navigation signals the user is interested in tracking
   * @param signalPropagationModels The signal propagation models
   * @param locationPoint A location point to share by this platform or {@code null}.
   * @param orientationAxes The orientation axes to share by this platform or {@code null}.
   */
  public GpsCommunicationsFrontEnd(
    @Nonnull PlatformCollection gpsConstellation,
    @Nonnull NavigationSignalCollection signalsToTrack,
    List<SignalPropagationModel> signalPropagationModels,
    Point locationPoint,
    Axes orientationAxes)
  {
    // The default constructor runs first to set every default, and the arguments below then
    // override them.
    this();
    if (gpsConstellation == null)
    {
      throw new ArgumentNullException("gpsConstellation");
    }
    if (signalsToTrack == null)
    {
      throw new ArgumentNullException("signalsToTrack");
    }

    // The location and orientation are set before anything is built, because createFrontEnd copies
    // them onto every receiver.
    this.setLocationPoint(locationPoint);
    this.setOrientationAxes(orientationAxes);

    // The constellation and signals are cloned, so later edits to the caller's collections do not
    // affect this front end.
    m_navigationSatellites = (PlatformCollection)gpsConstellation.clone(new CopyContext());
    m_signalsToTrack = (NavigationSignalCollection)signalsToTrack.clone(new CopyContext());
    // The model list is stored without copying and may be null, in which case createFrontEnd fails
    // when it iterates over it.
    m_signalPropagationModels = signalPropagationModels;
  }

  /**
   * Creates a new instance of GpsCommunicationsFrontEnd based on GPS signal configuration.
   * @param gpsConstellation The navigation constellation
   * @param gpsSignalConfiguration The GPS signals configuration
   * @param locationPoint the location point to share by this platform or null.
   * @param orientationAxes the orientation axes to share by this platform or null.
   */
  public GpsCommunicationsFrontEnd(
    @Nonnull PlatformCollection gpsConstellation,
    @Nonnull final GpsSignalConfiguration gpsSignalConfiguration,
    Point locationPoint, Axes orientationAxes)
  {
    this();
    if (gpsConstellation == null)
    {
      throw new ArgumentNullException("gpsConstellation");
    }

    this.setLocationPoint(locationPoint);
    this.setOrientationAxes(orientationAxes);

    m_navigationSatellites = (PlatformCollection)gpsConstellation.clone(new CopyContext());

    // Each configuration adds its signals to the empty collection created by the default
    // constructor. The wide-band signals also raise the bandwidth to 20.46e6 Hz, and the P(Y)
    // cases lower the DLL bandwidth to 1 Hz.
    switch (gpsSignalConfiguration)
    {
      case SINGLE_FREQUENCY_L1CA:
        this.m_isDualFrequency = false;

        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        break;
      case SINGLE_FREQUENCY_L1M:
        this.m_isDualFrequency = false;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1M, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));

        this.m_frontEndBandwidth = 20.46e6;

        break;
      case SINGLE_FREQUENCY_L1PY:
        this.m_isDualFrequency = false;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1PY, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));

        this.m_frontEndBandwidth = 20.46e6;

        break;
      case DUAL_FREQUENCY_L1CAL2C:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL2C, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        break;
      case DUAL_FREQUENCY_L1CAL5IQ:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL5IQ, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        break;
      case DUAL_FREQUENCY_L2CL5IQ:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL2C, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL5IQ, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));

        this.m_frontEndBandwidth = 20.46e6;

        break;
      case DUAL_FREQUENCY_L1PYL2PY:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1PY, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL2PY, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));

        this.m_frontEndBandwidth = 20.46e6;

        this.m_delayLockLoopFilterBandwidth = 1;

        break;
      case DUAL_FREQUENCY_MCODE_L1ML2M:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1M, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL2M, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));

        this.m_frontEndBandwidth = 20.46e6;
        break;
      // In handover, L1CA is used only to start tracking, while the P(Y) pair maintains it at a
      // lower 30 dB-Hz threshold.
      case DUAL_FREQUENCY_HANDOVER_L1CAL1PYL2PY:
        this.m_isDualFrequency = true;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.STARTING, 0, 35));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1PY, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 30));
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL2PY, NavigationSignalPriority.SECONDARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 30));

        this.m_frontEndBandwidth = 20.46e6;

        this.m_delayLockLoopFilterBandwidth = 1;
        break;
      default:
        this.m_isDualFrequency = false;
        this.m_signalsToTrack.add(new NavigationSignal(NavigationSignalType.GPSL1CA, NavigationSignalPriority.PRIMARY,
          NavigationSignalTrackingType.MAINTAINING, 0, 35));
        break;
    }

    // These models are appended to the default constructor's empty list, so this constructor
    // always uses these three propagation models.
    this.m_signalPropagationModels.add(new FreeSpacePathLossModel());
    this.m_signalPropagationModels.add(new DopplerShiftModel());
    this.m_signalPropagationModels.add(new AtmosphericAttenuationModelItuRP676Version9());
  }

  /**
   * Copy constructor.
   * @param other The instance to copy.
   * @param context The context of this copy.
   */
  public GpsCommunicationsFrontEnd(@Nonnull GpsCommunicationsFrontEnd other, @Nonnull CopyContext context)
  {
    super(other, context);

    m_antennaNoiseTemperature = other.m_antennaNoiseTemperature;
    m_navigationSatellites = new PlatformCollection();
    m_signalsToTrack = new NavigationSignalCollection();
    m_interferingSources = new ServiceProviderCollection();
    m_signalPropagationModels = new ArrayList<SignalPropagationModel>();
    m_polarization = context.updateReference(other.m_polarization);
    // The communication system is deep-copied through the context, while the polarization and gain
    // pattern references are only remapped by the context.
    m_communicationSystem = other.m_communicationSystem == null
      ? null
      : (CommunicationSystem)other.m_communicationSystem.clone(context);
    m_correlatorSpacing = other.m_correlatorSpacing;
    m_delayLockLoopFilterBandwidth = other.m_delayLockLoopFilterBandwidth;
    m_antennaEfficiency = other.m_antennaEfficiency;
    m_frontEndBandwidth = other.m_frontEndBandwidth;
    m_epoch = other.m_epoch;
    m_lnaGain = other.m_lnaGain;
    m_receiverAntennaGainPattern = context.updateReference(other.m_receiverAntennaGainPattern);
    m_postLnaGain = other.m_postLnaGain;
    m_preLnaGain = other.m_preLnaGain;
    m_includeGpsSignalsAsInterferers = other.m_includeGpsSignalsAsInterferers;
    m_interferingSources = (ServiceProviderCollection)other.m_interferingSources.clone(context);
    m_isDualFrequency = other.m_isDualFrequency;
    m_navigationSatellites = (PlatformCollection)other.m_navigationSatellites.clone(context);
    m_noiseFactor = other.m_noiseFactor;
    m_receiverOperatingTemperature = other.m_receiverOperatingTemperature;
    m_receiverChannels = other.m_receiverChannels == null
      ? null
      : (NavigationReceiverChannelCollection)other.m_receiverChannels.clone(context);
    m_signalsToTrack = (NavigationSignalCollection)other.m_signalsToTrack.clone(context);
    // This is a shallow copy of the list; the propagation model objects themselves are shared with
    // the source instance.
    m_signalPropagationModels = new ArrayList<SignalPropagationModel>(other.m_signalPropagationModels);
  }

  /**
   * Creates a new object that is a copy of this instance, or returns an existing instance.
   * This method is mostly intended for framework use.
   * @param context Context of the copy operation.
   * @return An object that is a copy of this instance.
   */
  public Object clone(CopyContext context)
  {
    return new GpsCommunicationsFrontEnd(this, context);
  }

  /**
   * Determines whether this instance and another specified object have the same definition.
   * Returns true if all inputs exactly match those of the other instance.
   * @param value Object to compare with this instance.
   * @return True if the input of other instance exactly matches that of this instance.
   */
  protected final boolean checkForSameDefinition(Platform value)
  {
    // Returns false for null or for any other platform type; the typed overload then requires the
    // exact same runtime class.
    final GpsCommunicationsFrontEnd other = value instanceof GpsCommunicationsFrontEnd ? (GpsCommunicationsFrontEnd) value : null;
    return other != null
      && DefinitionalObject.areSameDefinition(m_receiverAntennaGainPattern, other.m_receiverAntennaGainPattern)
      && DefinitionalObject.areSameDefinition(m_communicationSystem, other.m_communicationSystem)
      && DefinitionalObject.areSameDefinition(m_receiverChannels, other.m_receiverChannels)
      && DefinitionalObject.areSameDefinition(m_signalsToTrack, other.m_signalsToTrack)
      && DefinitionalObject.areSameDefinition(m_navigationSatellites, other.m_navigationSatellites)
      && DefinitionalObject.areSameDefinition(m_interferingSources, other.m_interferingSources)
      && DefinitionalObject.collectionItemsAreSameDefinition(m_signalPropagationModels, other.m_signalPropagationModels)
      && DefinitionalObject.areSameDefinition(m_includeGpsSignalsAsInterferers, other.m_includeGpsSignalsAsInterferers)
      && DefinitionalObject.areSameDefinition(m_antennaEfficiency, other.m_antennaEfficiency)
      && DefinitionalObject.areSameDefinition(m_polarization, other.m_polarization)
      && DefinitionalObject.areSameDefinition(m_delayLockLoopFilterBandwidth, other.m_delayLockLoopFilterBandwidth)
      && DefinitionalObject.areSameDefinition(m_correlatorSpacing, other.m_correlatorSpacing)
      && DefinitionalObject.areSameDefinition(m_frontEndBandwidth, other.m_frontEndBandwidth)
      && DefinitionalObject.areSameDefinition(m_receiverOperatingTemperature, other.m_receiverOperatingTemperature)
      && DefinitionalObject.areSameDefinition(m_antennaNoiseTemperature, other.m_antennaNoiseTemperature)
      && DefinitionalObject.areSameDefinition(m_postLnaGain, other.m_postLnaGain)
      && DefinitionalObject.areSameDefinition(m_lnaGain, other.m_lnaGain)
      && DefinitionalObject.areSameDefinition(m_preLnaGain, other.m_preLnaGain)
      && DefinitionalObject.areSameDefinition(m_noiseFactor, other.m_noiseFactor)
      && DefinitionalObject.areSameDefinition(m_isDualFrequency, other.m_isDualFrequency)
      && DefinitionalObject.areSameDefinition(m_epoch, other.m_epoch)
      && checkForSameDefinition(other);
  }

  /**
   * Determines whether this instance and another specified object have the same definition.
   * Returns true if all inputs exactly match those of the other instance.
   * @param other Object to compare with this instance.
   * @return True if the input of other instance exactly matches that of this instance.
   */
  protected boolean checkForSameDefinition(GpsCommunicationsFrontEnd other)
  {
    return other != null && other.getClass() == GpsCommunicationsFrontEnd.class;
  }

  /**
   * Computes the hash code for the definition of this instance. For any two instances for which areSameDefinition returns true, the two instances must
   * also return identical values from this method.
   * @return A hash code for the definition of this instance calculated using only values that contribute to the definition of the object.
   */
  @Override
  protected int computeCurrentDefinitionHashCode()
  {
    // Must hash the same fields that checkForSameDefinition compares, so that equal definitions
    // give equal hashes.
    return HashCode.combine(1785450314,
      super.computeCurrentDefinitionHashCode(),
      DefinitionalObject.getDefinitionHashCode(m_receiverAntennaGainPattern),
      DefinitionalObject.getDefinitionHashCode(m_communicationSystem),
      DefinitionalObject.getDefinitionHashCode(m_receiverChannels),
      DefinitionalObject.getDefinitionHashCode(m_signalsToTrack),
      DefinitionalObject.getDefinitionHashCode(m_navigationSatellites),
      DefinitionalObject.getDefinitionHashCode(m_interferingSources),
      DefinitionalObject.getCollectionHashCode(m_signalPropagationModels),
      DefinitionalObject.getDefinitionHashCode(m_includeGpsSignalsAsInterferers),
      DefinitionalObject.getDefinitionHashCode(m_antennaEfficiency),
      DefinitionalObject.getDefinitionHashCode(m_polarization),
      DefinitionalObject.getDefinitionHashCode(m_delayLockLoopFilterBandwidth),
      DefinitionalObject.getDefinitionHashCode(m_correlatorSpacing),
      DefinitionalObject.getDefinitionHashCode(m_frontEndBandwidth),
      DefinitionalObject.getDefinitionHashCode(m_receiverOperatingTemperature),
      DefinitionalObject.getDefinitionHashCode(m_antennaNoiseTemperature),
      DefinitionalObject.getDefinitionHashCode(m_postLnaGain),
      DefinitionalObject.getDefinitionHashCode(m_lnaGain),
      DefinitionalObject.getDefinitionHashCode(m_preLnaGain),
      DefinitionalObject.getDefinitionHashCode(m_noiseFactor),
      DefinitionalObject.getDefinitionHashCode(m_isDualFrequency),
      DefinitionalObject.getDefinitionHashCode(m_epoch));
  }

  /**
   * Enumerates through the dependencies of this object.
   * @param enumerator Used to enumerate the collection.
   */
  @Override
  public void enumerateDependencies(DependencyEnumerator enumerator)
  {
    super.enumerateDependencies(enumerator);

    enumerator.enumerate(this.m_communicationSystem);
    enumerator.enumerate(this.m_receiverAntennaGainPattern);
    enumerator.enumerateCollection(this.m_signalPropagationModels);
    enumerator.enumerateCollection(this.m_receiverChannels);
    enumerator.enumerateCollection(this.m_signalsToTrack);
    enumerator.enumerateCollection(this.m_navigationSatellites);
    enumerator.enumerateAnyObjectCollection(this.m_interferingSources);
    enumerator.enumerate(this.m_polarization);
  }

  /**
   * Builds the communication system with one receiver channel per satellite that transmits
   * all of the signals to track, and one link per tracked signal.
   */
  private final void createFrontEnd()
  {
    // Both the system and the channels are rebuilt together; callers treat a null communication
    // system as meaning both are stale.
    this.m_communicationSystem = new CommunicationSystem();
    this.m_receiverChannels = new NavigationReceiverChannelCollection();

    // The default propagation models are replaced, not extended, so only the models in the signal
    // propagation model list apply to the links.
    this.m_communicationSystem.getLinks().getDefaultPropagationModels().clear();
    for (SignalPropagationModel signalPropagationModel : this.m_signalPropagationModels)
    {
      m_communicationSystem.getLinks().getDefaultPropagationModels().add(signalPropagationModel);
    }

    for (Platform navigationSatellite : this.m_navigationSatellites)
    {
      INavigationTransmitterService navigationTransmitterService =
        ServiceHelper.getService(
          new TypeLiteral<INavigationTransmitterService>()
          {
          }, navigationSatellite);

      // A satellite without navigation signals, such as an inactive one, gets no channel.
      if (navigationTransmitterService == null)
      {
        continue;
      }

      IGpsPrnService navigationPrnService =
        ServiceHelper.getService(
          new TypeLiteral<IGpsPrnService>()
          {
          }, navigationSatellite);

      boolean transmitsSignals = true;
      // The satellite gets a channel only if it transmits every signal to track; one missing
      // signal type skips it entirely, so an empty signals-to-track collection admits every
      // satellite.
      for (NavigationSignal signal : this.m_signalsToTrack)
      {
        transmitsSignals &= navigationTransmitterService.getTransmitters().contains(signal.getSignalType());
      }

      if (!transmitsSignals)
      {
        continue;
      }

      NavigationReceiverChannel channel = new NavigationReceiverChannel(navigationPrnService.getPseudoRandomNumber());

      this.m_receiverChannels.add(channel);

      for (NavigationSignal signal : this.m_signalsToTrack)
      {
        NavigationSignal channelSignal = new NavigationSignal(signal.getSignalType(), signal.getPriority(), signal.getTracking(),
          navigationPrnService.getPseudoRandomNumber(),
          signal.getCarrierToNoiseThreshold());

        channel.getNavigationSignals().add(channelSignal);

        ConstantPolarizationSource polarizationSource = null;

        if (this.getPolarization() != null)
        {
          polarizationSource = new ConstantPolarizationSource(this.getPolarization());
        }
        
        ComplexReceiver receiver = new ComplexReceiver();
        receiver.setAntennaNoiseTemperature(m_antennaNoiseTemperature);
        receiver.setAntennaGainPattern(m_receiverAntennaGainPattern);
        receiver.setLocationPoint(this.getLocationPoint());
        receiver.setOrientationAxes(this.getOrientationAxes());
        receiver.setPolarizationSource(polarizationSource);

        LowNoiseAmplifier lna = new LowNoiseAmplifier();
        lna.setLnaGain(m_lnaGain);
        lna.setNoiseFactor(m_noiseFactor);
        lna.setLnaOutputGain(m_postLnaGain);
        lna.setLnaInputGain(m_preLnaGain);
        lna.setReferenceTemperature(m_receiverOperatingTemperature);

        receiver.setAmplifier(lna);

        // Cannot be null here because the filter at the top of this loop already required the
        // satellite to transmit this signal type.
        GpsSignalGenerator signalGenerator = navigationTransmitterService.getTransmitters().findFirst(channelSignal.getSignalType());

        assert (signalGenerator != null) : "signalGenerator != null";

        GpsPowerSpectralDensityFilter psdFilter = new GpsPowerSpectralDensityFilter();

        psdFilter.setFrequency(signalGenerator.getSignalTransmitter().getCarrierFrequency());
        // The filter band is centred on the carrier, so a 2.046e6 Hz front end gives limits of
        // -1.023e6 and +1.023e6 Hz around the carrier frequency.
        psdFilter.setLowerBandwidthLimit(-this.m_frontEndBandwidth / 2.0);
        psdFilter.setUpperBandwidthLimit(this.m_frontEndBandwidth / 2.0);
        // The LNA must be fully configured above before this line, because the filter copies its
        // noise temperature at this moment rather than reading it later.
        psdFilter.setNoiseTemperature(lna.getNoiseTemperature());
        psdFilter.setBlockType(navigationTransmitterService.getBlock());
        psdFilter.setSignalType(channelSignal.getSignalType());

        receiver.setFilter(psdFilter);

        // The link name joins the PRN and the signal type, for example PRN 5 on a signal type
        // printing as GPSL1CA gives "PRN5GPSL1CA"; the invariant culture keeps the digits the same
        // on every locale.
        String channelLinkName = "PRN" + IntHelper.toString(navigationPrnService.getPseudoRandomNumber(),
          CultureInfoHelper.getInvariantCulture()) + channelSignal.getSignalType();

        channelSignal.setChannelLink(this.m_communicationSystem.getLinks().add(channelLinkName,
          signalGenerator.getSignalTransmitter(), receiver));

        // When enabled, every tracked transmitter is also added to transmit-to-all, so each
        // satellite's tracked signals reach the other links as interference.
        if (this.m_includeGpsSignalsAsInterferers)
        {
          this.m_communicationSystem.getTransmitToAll().add(signalGenerator.getSignalTransmitter());
        }
      }
    }

    // Interfering sources are added once, after every channel is built, so they apply to all links
    // regardless of satellite.
    this.m_communicationSystem.getTransmitToAll().addRange(this.m_interferingSources);
  }

  /**
   * Boolean field that determines whether GPS signals are treated as interferers or just as signals
   * being tracked.  Initial value is false.
   */
  public final boolean getIncludeGpsSignalsAsInterferers()
  {
    return this.m_includeGpsSignalsAsInterferers;
  }

  public final void setIncludeGpsSignalsAsInterferers(boolean value)
  {
    throwIfFrozen();
    // Clearing the cached system forces createFrontEnd to run again on the next query, so the new
    // value takes effect. Every setter that changes the front end does this.
    this.m_communicationSystem = null;
    this.m_includeGpsSignalsAsInterferers = value;
  }

  /**
   * Gets the GPS front end signal propagation graph which describes how all GPS and interfering signals propagate.
   */
  @Nonnull
  public final SignalPropagationGraph getFrontEndSignalPropagationGraph()
  {
    if (this.m_communicationSystem == null)
    {
      createFrontEnd();
    }

    assert (this.m_communicationSystem != null) : "m_communicationSystem != null";
    return this.m_communicationSystem.createPropagationGraph();
  }

  /** Collection of Platforms which correspond to PseudoRandomNumbers that host GpsSignalGenerators */
  public final PlatformCollection getNavigationSatellites()
  {
    // The collection is returned mutable, so the cache is cleared up front on the assumption that
    // the caller may edit it.
    this.m_communicationSystem = null;
    return this.m_navigationSatellites;
  }

  /** Collection of signals that links will be added for to the communications system */
  public final NavigationSignalCollection getSignalsToTrack()
  {
    // The cache is cleared because the caller may edit the returned collection.
    this.m_communicationSystem = null;
    return this.m_signalsToTrack;
  }

  /** Collection of SignalPropagationModels that will be used to compute the signal propagation */
  public final List<SignalPropagationModel> getSignalPropagationModels()
  {
    // The cache is cleared because the caller may edit the returned list.
    this.m_communicationSystem = null;
    return this.m_signalPropagationModels;
  }

  /**
   * Julian Date used to calculate access in determining the start and maintain constraint evaluation.
   * (Requires two signal types to be handed over.)
   */
  @Nonnull
  public final JulianDate getEpoch()
  {
    return m_epoch;
  }

  /**
   * The epoch is not part of the built system, so this setter does not clear the cached
   * communication system.
   */
  public final void setEpoch(@Nonnull final JulianDate value)
  {
    throwIfFrozen();
    this.m_epoch = value;
  }

  /**
   * Gets the link budgets of all receiver channels for the given GpsReceiver.
   *
   * @param receiver The GpsReceiver to perform calculations on.
   */
  public final GnssLinkBudgetScalarsCollection getAllLinkBudgets(
    GpsReceiver receiver)
  {
    if (this.m_communicationSystem == null)
    {
      createFrontEnd();
    }

    GnssLinkBudgetScalarsCollection linkBudgets = new GnssLinkBudgetScalarsCollection();

    for (NavigationReceiverChannel gpsReceiverChannel : this.m_receiverChannels)
    {
      // Channels come from the same build, so each satellite ID resolves to a channel here.
      GnssLinkBudgetScalarsCollection channelLinkBudgets = getSatelliteLinkBudgets(receiver, gpsReceiverChannel.getSatelliteID());
      if (channelLinkBudgets != null)
      {
        linkBudgets.addRange(channelLinkBudgets);
      }
    }

    return linkBudgets;
  }

  /**
   * Gets the GPS signal to noise ratios by PseudoRandomNumber and signal type for the given GpsReceiver.
   *
   * @param receiver The GpsReceiver to perform calculations on.
   * @param pseudoRandomNumber The pseudo random number associated with the signal to analyze.
   * @return The link budgets of all tracked signals for the given PseudoRandomNumber, or null if there is no channel for it.
   */
  @Nullable
  public final GnssLinkBudgetScalarsCollection getSatelliteLinkBudgets(
    GpsReceiver receiver,
    int pseudoRandomNumber)
  {
    if (this.m_communicationSystem == null)
    {
      this.createFrontEnd();
    }

    assert (this.m_communicationSystem != null) : "m_communicationSystem != null";

    NavigationReceiverChannel receiverChannel = this.m_receiverChannels.findFirst(pseudoRandomNumber);

    if (receiverChannel == null)
    {
      return null;
    }

    GnssLinkBudgetScalarsCollection linkBudgetScalars = new GnssLinkBudgetScalarsCollection();

    // One graph is shared by all of this channel's signals so that their scalars are computed on
    // the same propagation state.
    SignalPropagationGraph graph = this.m_communicationSystem.createPropagationGraph();

    for (NavigationSignal gpsSignal : receiverChannel.getNavigationSignals())
    {
      ILinkService linkService =
        ServiceHelper.getService(
          new TypeLiteral<ILinkService>()
          {
          }, gpsSignal.getChannelLink());

      IntendedSignalByTransmitter intendedSignalByTransmitter = new IntendedSignalByTransmitter(linkService.getTransmitter());

      INameService nameService = ServiceHelper.getService(new TypeLiteral<INameService>()
      {
      }, gpsSignal.getChannelLink());

      linkBudgetScalars.add(GnssLinkBudgetScalars.createFrom(
        CommunicationSystem.getLinkBudgetScalars(
        gpsSignal.getChannelLink(),
        graph,
        intendedSignalByTransmitter,
        nameService.getName()),

        new ScalarCarrierToNoiseDensityPlusInterference(linkService.getReceiver(), graph, intendedSignalByTransmitter),
        new ScalarJammingToSignal(linkService.getReceiver(), graph, intendedSignalByTransmitter),
        new ScalarNoisePlusInterference(linkService.getReceiver(), graph, intendedSignalByTransmitter),

        receiverChannel.getSatelliteID(),
        gpsSignal.getSignalType()));
    }

    return linkBudgetScalars;
  }

  /** Collection of sources whose signals will be treated as interferers */
  public final ServiceProviderCollection getInterferingSources()
  {
    // The cache is cleared because the caller may edit the returned collection.
    this.m_communicationSystem = null;
    return this.m_interferingSources;
  }

  /**
   * Access query used to determine access between a platform implementing the
   * INavigationCommunicationsService interface and a GpsReceiver platform.
   *
   * @param receiverPlatform The receiving platform (GpsReceiver)
   * @param pseudoRandomNumber the pseudo random number of the signals to analyze access for
   * @return Null if there is no channel for this pseudoRandomNumber or no queries were built, otherwise the access query
   */
  @Nullable
  public final NavigationReceiverAccessQuery getNavigationReceiverAccessQuery(
    GpsReceiver receiverPlatform,
    int pseudoRandomNumber)
  {
    if (this.m_communicationSystem == null)
    {
      this.createFrontEnd();
    }

    assert (this.m_communicationSystem != null) : "m_communicationSystem != null";

    SignalPropagationGraph graph = this.m_communicationSystem.createPropagationGraph();

    IServiceProvider previousReceiver = null;
    List<AccessQuery> savedQueries = new ArrayList<AccessQuery>();
    List<AccessQuery> savedStartConstraints = new ArrayList<AccessQuery>();
    List<AccessQuery> savedMaintainConstraints = new ArrayList<AccessQuery>();

    NavigationReceiverChannel gpsReceiverChannel = this.m_receiverChannels.findFirst(pseudoRandomNumber);

    if (gpsReceiverChannel == null)
    {
      return null;
    }

    //A handover scenario has both starting and maintaining signals on the channel
    boolean isHandoverTrackingScenario =
      gpsReceiverChannel.getNavigationSignals().containsTrackingType(NavigationSignalTrackingType.MAINTAINING)
      && gpsReceiverChannel.getNavigationSignals().containsTrackingType(NavigationSignalTrackingType.STARTING);

    // The channel is assumed to hold at least one signal; createFrontEnd adds one per tracked
    // signal, so an empty signals-to-track collection would fail here.
    ILinkService firstChannelLink =
      ServiceHelper.getService(
        new TypeLiteral<ILinkService>()
        {
        }, gpsReceiverChannel.getNavigationSignals().get(0).getChannelLink());

    //Build the access query for each signal

    AlwaysSatisfiedLinkConstraint transmitterToFirstReceiverConstraint = new AlwaysSatisfiedLinkConstraint(new LinkInstantaneous(firstChannelLink.getReceiver(), receiverPlatform));
    // The same link from the first signal's receiver to the receiver platform is shared by the
    // start and maintain sides, so both depend on that geometry.
    savedStartConstraints.add(transmitterToFirstReceiverConstraint);
    savedMaintainConstraints.add(transmitterToFirstReceiverConstraint);

    for (NavigationSignal gpsSignal : gpsReceiverChannel.getNavigationSignals())
    {
      ILinkService channelLink =
        ServiceHelper.getService(
          new TypeLiteral<ILinkService>()
          {
          }, gpsSignal.getChannelLink());

      IServiceProvider receiver = channelLink.getReceiver();

      // On the first pass previousReceiver is null; this constraint is only added below once a
      // previous receiver exists.
      AlwaysSatisfiedLinkConstraint transmitterToReceiver = new AlwaysSatisfiedLinkConstraint(new LinkInstantaneous(previousReceiver, receiver));

      IntendedSignalByTransmitter intendedSignalByTransmitter = new IntendedSignalByTransmitter(channelLink.getTransmitter());

      ScalarCarrierToNoiseDensityPlusInterference carrierToNoiseDensityPlusInterference = new ScalarCarrierToNoiseDensityPlusInterference(channelLink.getReceiver(), graph, intendedSignalByTransmitter);

      if (isHandoverTrackingScenario)
      {
        // Consecutive receivers are chained, so each signal's receiver is linked to the one before
        // it.
        if (previousReceiver != null)
        {
          savedStartConstraints.add(transmitterToReceiver);
          savedMaintainConstraints.add(transmitterToReceiver);
        }
        if (gpsSignal.getTracking() == NavigationSignalTrackingType.STARTING)
        {
          // The threshold is stored in dB and converted to a ratio; for example, 35 dB becomes
          // about 3162. The upper bound of Double.MAX_VALUE leaves the constraint open-ended.
          savedStartConstraints.add(new CommunicationObjectConstraint(carrierToNoiseDensityPlusInterference, CommunicationAnalysis.fromDecibels(gpsSignal.getCarrierToNoiseThreshold()), Double.MAX_VALUE));
        }
        else if (gpsSignal.getTracking() == NavigationSignalTrackingType.MAINTAINING)
        {
          savedMaintainConstraints.add(new CommunicationObjectConstraint(carrierToNoiseDensityPlusInterference, CommunicationAnalysis.fromDecibels(gpsSignal.getCarrierToNoiseThreshold()), Double.MAX_VALUE));
        }
      }
      else
      {
        if (previousReceiver != null)
        {
          savedQueries.add(transmitterToReceiver);
        }
        savedQueries.add(new CommunicationObjectConstraint(carrierToNoiseDensityPlusInterference, CommunicationAnalysis.fromDecibels(gpsSignal.getCarrierToNoiseThreshold()), Double.MAX_VALUE));
      }
      previousReceiver = receiver;
    } //End foreach gpsSignal

    if (isHandoverTrackingScenario)
    {
      AccessQueryStartAndMaintain query = new AccessQueryStartAndMaintain(new AccessQueryAnd(savedStartConstraints),
        new AccessQueryAnd(savedMaintainConstraints));

      // The start side is evaluated from the configured epoch.
      query.setStartQueryEvaluationStartDate(this.m_epoch);

      savedQueries.add(query);
    }

    // Returns null when nothing was collected, for example a non-handover channel whose
    // constraints all produced no queries.
    if (savedQueries.size() != 0)
    {
      return new NavigationReceiverAccessQuery(
        pseudoRandomNumber,
        new AccessQueryAnd(savedQueries));
    }

    return null;
  }

  /** Channels that users can request access for.*/
  @Override
  @Nonnull
  public final NavigationReceiverChannelCollection getReceiverChannels()
  {
    if (this.m_communicationSystem == null)
    {
      this.createFrontEnd();
    }

    assert (this.m_receiverChannels != null) : "m_receiverChannels != null";
    return this.m_receiverChannels;
  }

  /**
   * Gain Pattern for the Receiver Antenna.
   */
  @Override
  public final RadioFrequencyGainPattern getReceiverAntennaGainPattern()
  {
    return this.m_receiverAntennaGainPattern;
  }

  @Override
  public final void setReceiverAntennaGainPattern(RadioFrequencyGainPattern value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_receiverAntennaGainPattern = value;
  }

  /** Boolean that determines whether using both L1 and L2 or not.*/
  @Override
  public final boolean getIsDualFrequency()
  {
    return this.m_isDualFrequency;
  }

  @Override
  public final void setIsDualFrequency(boolean value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_isDualFrequency = value;
  }

  /** Noise factor, Fb, associated with the receiver front end, in dimensionless units.*/
  @Override
  public final double getNoiseFactor()
  {
    return this.m_noiseFactor;
  }

  @Override
  public final void setNoiseFactor(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_noiseFactor = value;
  }

  /** Gain between the receiver antenna and the LNA, Lpre, as a ratio.*/
  @Override
  public final double getPreLnaGain()
  {
    return this.m_preLnaGain;
  }

  @Override
  public final void setPreLnaGain(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_preLnaGain = value;
  }


  /** Gain of the LNA, Gamp, as a ratio.*/
  @Override
  public final double getLnaGain()
  {
    return this.m_lnaGain;
  }

  @Override
  public final void setLnaGain(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_lnaGain = value;
  }

  /** Gain between the LNA and the detector, Lpost, as a ratio.*/
  @Override
  public final double getPostLnaGain()
  {
    return this.m_postLnaGain;
  }

  @Override
  public final void setPostLnaGain(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_postLnaGain = value;
  }

  /** Antenna temperature at the GPS receiver, Tant, in K.*/
  @Override
  public final double getAntennaNoiseTemperature()
  {
    return this.m_antennaNoiseTemperature;
  }

  @Override
  public final void setAntennaNoiseTemperature(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_antennaNoiseTemperature = value;
  }

  /** Operating temperature of the Receiver, Top, in K.*/
  @Override
  public final double getReceiverOperatingTemperature()
  {
    return this.m_receiverOperatingTemperature;
  }

  @Override
  public final void setReceiverOperatingTemperature(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_receiverOperatingTemperature = value;
  }

  /** Bandwidth of Receiver front end, in Hz.*/
  @Override
  public final double getFrontEndBandwidth()
  {
    return this.m_frontEndBandwidth;
  }

  @Override
  public final void setFrontEndBandwidth(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_frontEndBandwidth = value;
  }

  /** The full E-L correlator spacing in C/A chips.*/
  @Override
  public final double getCorrelatorSpacing()
  {
    return this.m_correlatorSpacing;
  }

  @Override
  public final void setCorrelatorSpacing(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_correlatorSpacing = value;
  }

  /** Delay Lock Loop Filter Bandwidth of receiver, in Hz.*/
  @Override
  public final double getDelayLockLoopFilterBandwidth()
  {
    return this.m_delayLockLoopFilterBandwidth;
  }

  @Override
  public final void setDelayLockLoopFilterBandwidth(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_delayLockLoopFilterBandwidth = value;
  }

  /** Antenna efficiency used to compute the FrpaGainPattern.*/
  @Override
  public final double getAntennaEfficiency()
  {
    return this.m_antennaEfficiency;
  }

  @Override
  public final void setAntennaEfficiency(double value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_antennaEfficiency = value;
  }

  /** The polarization of the GPS receiver's antenna.*/
  @Override
  public final Polarization getPolarization()
  {
    return this.m_polarization;
  }

  @Override
  public final void setPolarization(Polarization value)
  {
    throwIfFrozen();
    this.m_communicationSystem = null;
    this.m_polarization = value;
  }

  /** The epoch used to determine access tracking.*/
  @Nonnull
  private JulianDate m_epoch = new JulianDate();
  private RadioFrequencyGainPattern m_receiverAntennaGainPattern;
  private boolean m_isDualFrequency;
  private List<SignalPropagationModel> m_signalPropagationModels;
  private ServiceProviderCollection m_interferingSources;
  private PlatformCollection m_navigationSatellites;
  private NavigationSignalCollection m_signalsToTrack;
  private double m_noiseFactor;
  private Polarization m_polarization;
  private double m_postLnaGain;
  private double m_lnaGain;
  private double m_antennaNoiseTemperature;
  private double m_frontEndBandwidth;
  private double m_correlatorSpacing;
  private double m_delayLockLoopFilterBandwidth;
  private double m_antennaEfficiency;
  private double m_preLnaGain;
  private double m_receiverOperatingTemperature;
  private NavigationReceiverChannelCollection m_receiverChannels;
  private CommunicationSystem m_communicationSystem;
  private boolean m_includeGpsSignalsAsInterferers;
}
