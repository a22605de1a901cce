/*
 * Extends the base link-budget scalar set with three more scalars (carrier to noise density plus
 * interference, jamming to signal, and noise plus interference), plus a satellite PRN and a
 * navigation signal type that say which satellite and signal the budget belongs to. Instances are
 * built either directly from every scalar, or through createFrom, which reads the base scalars out
 * of an existing LinkBudgetScalars and adds the extras. Every field is set only during
 * construction and read through getters. GnssLinkBudgetScalarsCollection filters elements by
 * getSatelliteID and getSignalType.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.communications.LinkBudgetScalars;
import agi.foundation.communications.signalprocessing.DigitalModulation;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.geometry.ScalarAntennaGainInLinkDirection;
import agi.foundation.geometry.ScalarBitErrorRate;
import agi.foundation.geometry.ScalarCarrierToInterference;
import agi.foundation.geometry.ScalarCarrierToNoise;
import agi.foundation.geometry.ScalarCarrierToNoiseDensity;
import agi.foundation.geometry.ScalarCarrierToNoiseDensityPlusInterference;
import agi.foundation.geometry.ScalarCarrierToNoisePlusInterference;
import agi.foundation.geometry.ScalarEffectiveIsotropicRadiatedPower;
import agi.foundation.geometry.ScalarEnergyPerBitToNoiseDensity;
import agi.foundation.geometry.ScalarJammingToSignal;
import agi.foundation.geometry.ScalarNoisePlusInterference;
import agi.foundation.geometry.ScalarPowerAtReceiverOutput;
import agi.foundation.geometry.ScalarPropagationLoss;
import agi.foundation.geometry.ScalarReceivedIsotropicPower;
import agi.foundation.geometry.ScalarReceivedPowerFluxDensity;

import javax.annotation.Nonnull;

/**
 * Stores the navigation communications link budget scalars for a specific communications link.
 */
public class GnssLinkBudgetScalars extends LinkBudgetScalars
{
    /**
     * Initializes a new instance of the {@link GnssLinkBudgetScalars} class from the
     * specified arguments.
     */
    public GnssLinkBudgetScalars(
         ScalarAntennaGainInLinkDirection transmitterAntennaGainInLinkDirection, 
         ScalarAntennaGainInLinkDirection receiverAntennaGainInLinkDirection, 
         ScalarBitErrorRate<DigitalModulation> bitErrorRate, 
         ScalarCarrierToInterference carrierToInterference, 
         ScalarCarrierToNoise carrierToNoise, 
         ScalarCarrierToNoiseDensity carrierToNoiseDensity, 
         ScalarCarrierToNoisePlusInterference carrierToNoisePlusInterference, 
         ScalarEffectiveIsotropicRadiatedPower effectiveIsotropicRadiatedPower, 
         ScalarEnergyPerBitToNoiseDensity<DigitalModulation> energyPerBitToNoiseDensity, 
         ScalarPowerAtReceiverOutput powerAtReceiverOutput, 
         ScalarPropagationLoss propagationLoss, 
         ScalarReceivedIsotropicPower receivedIsotropicPower, 
         ScalarReceivedPowerFluxDensity receivedPowerFluxDensity, 
         ScalarCarrierToNoiseDensityPlusInterference carrierToNoiseDensityPlusInterference, 
         ScalarJammingToSignal jammingToSignal, 
         ScalarNoisePlusInterference noisePlusInterference, 
         String linkName, 
         int prn,
         @Nonnull NavigationSignalType signalType)
    {
        // The base class takes thirteen scalars and the link name in its own order. The three
        // GNSS-only scalars, although they come before linkName in this constructor's parameters,
        // are left out here and stored below, so keep the argument order aligned with the base
        // signature when editing.
        super(
            transmitterAntennaGainInLinkDirection, //TxAntennaGainInLinkDirection
            receiverAntennaGainInLinkDirection, //RxAntennaGainInLinkDirection
            bitErrorRate, //BER
            carrierToInterference, //C_I
            carrierToNoise, //C_N
            carrierToNoiseDensity, //C_N0
            carrierToNoisePlusInterference, //C_N_I
            effectiveIsotropicRadiatedPower, //EIRP
            energyPerBitToNoiseDensity, //Eb_N0
            powerAtReceiverOutput, //Prec
            propagationLoss, //Lp     
            receivedIsotropicPower, //PowerLinkBudget
            receivedPowerFluxDensity, //Fd
            linkName);// LinkName

        // The three extra scalars are stored exactly as given, with no null check, so their
        // getters can return null if a caller passes null.
        m_carrierToNoiseDensityPlusInterference = carrierToNoiseDensityPlusInterference;
        m_jammingToSignal = jammingToSignal;
        m_noisePlusInterference = noisePlusInterference;
        // The PRN is stored without any range check, and getSatelliteID returns it unchanged.
        m_prn = prn;
        // signalType is marked nonnull but is not checked here; this assignment replaces the
        // field's default initializer value.
        m_navSignalType = signalType;
    }

    /**
     * Initializes a new instance of the {@link GnssLinkBudgetScalars} class
     * from the input {@link LinkBudgetScalars}.
     */
    @Nonnull
    public static GnssLinkBudgetScalars createFrom(
                               @Nonnull LinkBudgetScalars linkBudgetScalars, 
                               ScalarCarrierToNoiseDensityPlusInterference carrierToNoiseDensityPlusInterference, 
                               ScalarJammingToSignal jammingToSignal, 
                               ScalarNoisePlusInterference noisePlusInterference, 
                               int prn, 
                               @Nonnull NavigationSignalType signalType)
    {
        // Only the source object is checked for null; the extra scalars, the PRN and signalType
        // are passed through to the constructor unchecked.
        if (linkBudgetScalars == null)
        {
            throw new ArgumentNullException("linkBudgetScalars");
        }

        // Each base scalar and the link name are read through the source's getters and passed to
        // the full constructor, so the result holds whatever objects those getters return,
        // alongside the three extra scalars and the identifiers given here.
        return new GnssLinkBudgetScalars(
                linkBudgetScalars.getTransmitterAntennaGainInLinkDirection(),  
                linkBudgetScalars.getReceiverAntennaGainInLinkDirection(),  
                linkBudgetScalars.getBitErrorRate(), 
                linkBudgetScalars.getCarrierToInterference(),
                linkBudgetScalars.getCarrierToNoise(), 
                linkBudgetScalars.getCarrierToNoiseDensity(), 
                linkBudgetScalars.getCarrierToNoisePlusInterference(), 
                linkBudgetScalars.getEffectiveIsotropicRadiatedPower(),
                linkBudgetScalars.getEnergyPerBitToNoiseDensity(), 
                linkBudgetScalars.getPowerAtReceiverOutput(),
                linkBudgetScalars.getPropagationLoss(),
                linkBudgetScalars.getReceivedIsotropicPower(),
                linkBudgetScalars.getReceivedPowerFluxDensity(), 
                carrierToNoiseDensityPlusInterference, 
                jammingToSignal,
                noisePlusInterference, 
                linkBudgetScalars.getLinkName(), 
                prn, 
                signalType);
    }

    /** Gets the carrier to noise density plus interference density link budget scalar. */
    public final ScalarCarrierToNoiseDensityPlusInterference getCarrierToNoiseDensityPlusInterference()
    {
        return  m_carrierToNoiseDensityPlusInterference;
    }

    /**
     * There is no setter, so this scalar is fixed for the lifetime of the object once the
     * constructor assigns it.
     */
    private ScalarCarrierToNoiseDensityPlusInterference m_carrierToNoiseDensityPlusInterference;

    /** Gets the jamming to signal power link budget scalar. */
    public final ScalarJammingToSignal getJammingToSignal()
    {
        return  m_jammingToSignal;
    }

    private ScalarJammingToSignal m_jammingToSignal;

    /** Gets the noise plus interference link budget scalar. */
    public final ScalarNoisePlusInterference getNoisePlusInterference()
    {
        return  m_noisePlusInterference;
    }

    private ScalarNoisePlusInterference m_noisePlusInterference;

    /** Gets the {@link NavigationSignalType} for which this link budget is associated. */
    @Nonnull
    public final NavigationSignalType getSignalType()
    {
        return m_navSignalType;
    }

    /** Gets the Pseudo Random Number(Satellite ID) for which this link budget is associated. */
    public final int getSatelliteID()
    {
        // The collection's findAll, findFirst and contains overloads that take an int compare this
        // value with == against the requested PRN.
        return m_prn;
    }

    /**
     * The default from the initializer is always overwritten, because the only constructor assigns
     * this field from its signalType argument.
     */
    @Nonnull
    private NavigationSignalType m_navSignalType = NavigationSignalType.getDefault();

    private int m_prn;
}
