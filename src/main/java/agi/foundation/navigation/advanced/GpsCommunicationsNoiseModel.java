/*
 * A GPS receiver noise model that builds a noise scalar for each transmitter–receiver pair from a
 * receiver front end. getTotalNoiseScalar reads the receiver's navigation communications service
 * and the transmitter's PRN service, then finds the receiver channel for that PRN. It combines the
 * front end's signal propagation graph, that channel's navigation signals and the receiver into a
 * ScalarGpsCommunicationsReceiverChannelNoise. The front end is the only state held here, and it
 * is included in copying, definition comparison, the definition hash code and dependency
 * enumeration. It must be set, through the constructor or setFrontEnd, before getTotalNoiseScalar
 * is called.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.ComponentLibrary;
import agi.foundation.IServiceProvider;
import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.TypeLiteral;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.compatibility.ArgumentOutOfRangeException;
import agi.foundation.geometry.Scalar;
import agi.foundation.geometry.ScalarGpsCommunicationsReceiverChannelNoise;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.ServiceHelper;
import agi.foundation.navigation.GpsReceiverNoiseModel;
import agi.foundation.navigation.IGpsPrnService;

import javax.annotation.Nonnull;

/**
 * Represents link budget noise for GPS navigation receivers.
 */
public class GpsCommunicationsNoiseModel extends GpsReceiverNoiseModel
{
    /** Initializes a new instance of the {@link GpsCommunicationsNoiseModel} class. */
    public GpsCommunicationsNoiseModel()
    {
        // Both public constructors validate the license, because the front-end constructor chains
        // to this one.
        ComponentLibrary.getNavigationAdvanced().validateLicense();
    }
    
    /** Initializes a new instance of the {@link GpsCommunicationsNoiseModel} class. */
    public GpsCommunicationsNoiseModel(GpsCommunicationsFrontEnd frontEnd)
    {
        this();
        
        m_frontEnd = frontEnd;
    }    

    protected GpsCommunicationsNoiseModel(@Nonnull GpsCommunicationsNoiseModel existingModel, @Nonnull CopyContext copyContext)
    {
        super(existingModel, copyContext);
        // The front-end reference is passed through the copy context, so the copy context decides
        // which front end the clone refers to.
        m_frontEnd = copyContext.updateReference(existingModel.m_frontEnd);
    }

    @Override
    public Object clone(CopyContext copyContext)
    {
        return new GpsCommunicationsNoiseModel(this, copyContext);
    }

    @Override
    protected final boolean checkForSameDefinition(GpsReceiverNoiseModel value)
    {
        GpsCommunicationsNoiseModel existingType =  value instanceof GpsCommunicationsNoiseModel  ?  (GpsCommunicationsNoiseModel)value : null;

        // Any value that is not a GpsCommunicationsNoiseModel gives false. Otherwise the two front
        // ends must have the same definition, and the typed overload then checks the exact class.
        return existingType != null
            && areSameDefinition(this.m_frontEnd, existingType.m_frontEnd)
            && checkForSameDefinition(existingType);
    }

    protected boolean checkForSameDefinition(GpsCommunicationsNoiseModel value)
    {
        // The exact-class test makes an instance of a subclass compare as a different definition
        // unless that subclass overrides this method.
        return value != null
            && value.getClass() == GpsCommunicationsNoiseModel.class;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        // The type constant, the base hash and the front end's definition hash are combined, so
        // changing the front end's definition changes this model's definition hash code.
        return HashCode.combine(-603166350, super.computeCurrentDefinitionHashCode(), 
                                             DefinitionalObject.getDefinitionHashCode(this.m_frontEnd));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator dependencies)
    {
        super.enumerateDependencies(dependencies);

        // The front end is enumerated as a dependency, matching its role in the definition
        // comparison and hash code.
        dependencies.enumerate(getFrontEnd());
    }
    
 
    /**
     * Creates a noise scalar for a particular transmitter receiver pair.
     *
     * @param transmitter Associated service provider of the transmitter.
     *
     * @param receiver {@link IServiceProvider} instance associated with the receiving vehicle.
     *
     * @return The link budget noise scalar for a particular transmitter receiver pair.
     */
    public Scalar getTotalNoiseScalar(@Nonnull final IServiceProvider transmitter, @Nonnull final IServiceProvider receiver)
    {
        if (transmitter == null)
        {
            throw new ArgumentNullException("transmitter");
        }
        if (receiver == null)
        {
            throw new ArgumentNullException("receiver");
        }

        // Throws if no front end is set, before any service lookup, because the propagation graph
        // comes from the front end.
        PropertyInvalidException.validateNonNull(getFrontEnd(), "FrontEnd");

        SignalPropagationGraph navSignalPropagationGraph = getFrontEnd().getFrontEndSignalPropagationGraph();

        INavigationCommunicationsService receiverCommsService = ServiceHelper.getService(new TypeLiteral<INavigationCommunicationsService>() {}, receiver);
        IGpsPrnService gpsPRN = ServiceHelper.getService(new TypeLiteral<IGpsPrnService>() {}, transmitter);
        // Only the first receiver channel whose PRN matches is used; any later channel for the
        // same PRN is ignored.
        final NavigationReceiverChannel receiverChannel = receiverCommsService.getReceiverChannels().findFirst(gpsPRN.getPseudoRandomNumber());

        // findFirst returns null when the receiver has no channel for the transmitter's PRN. For
        // example, a transmitter with PRN 7 and a receiver whose channels cover only PRNs 3 and 12
        // reach this exception.
        if (receiverChannel == null)
        {
            throw new ArgumentOutOfRangeException(Localization.noSignalsForPRN(gpsPRN.getPseudoRandomNumber()));
        }

        return new ScalarGpsCommunicationsReceiverChannelNoise(navSignalPropagationGraph,
            receiverChannel.getNavigationSignals(),
            receiver);
    }   
    
    /** Gets the front end instance describing the hardware characteristics of the receiver.  */
    public final GpsCommunicationsFrontEnd getFrontEnd()
    {
        return m_frontEnd;
    }
    /** Sets the front end instance describing the hardware characteristics of the receiver.  */
    public final void setFrontEnd(GpsCommunicationsFrontEnd value)
    {
        // Throws if the model has been frozen, so the front end of a frozen model cannot be
        // replaced.
        throwIfFrozen();

        m_frontEnd = value;
    }

    private GpsCommunicationsFrontEnd m_frontEnd;
}
