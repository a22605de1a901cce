// Stand-in for the outside library: the link budget scalars of one link.
package agi.foundation.communications;

import agi.foundation.communications.signalprocessing.DigitalModulation;
import agi.foundation.geometry.ScalarAntennaGainInLinkDirection;
import agi.foundation.geometry.ScalarBitErrorRate;
import agi.foundation.geometry.ScalarCarrierToInterference;
import agi.foundation.geometry.ScalarCarrierToNoise;
import agi.foundation.geometry.ScalarCarrierToNoiseDensity;
import agi.foundation.geometry.ScalarCarrierToNoisePlusInterference;
import agi.foundation.geometry.ScalarEffectiveIsotropicRadiatedPower;
import agi.foundation.geometry.ScalarEnergyPerBitToNoiseDensity;
import agi.foundation.geometry.ScalarPowerAtReceiverOutput;
import agi.foundation.geometry.ScalarPropagationLoss;
import agi.foundation.geometry.ScalarReceivedIsotropicPower;
import agi.foundation.geometry.ScalarReceivedPowerFluxDensity;

public class LinkBudgetScalars
{
    public LinkBudgetScalars(ScalarAntennaGainInLinkDirection transmitterAntennaGainInLinkDirection,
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
                             String linkName)
    {
        m_transmitterAntennaGainInLinkDirection = transmitterAntennaGainInLinkDirection;
        m_receiverAntennaGainInLinkDirection = receiverAntennaGainInLinkDirection;
        m_bitErrorRate = bitErrorRate;
        m_carrierToInterference = carrierToInterference;
        m_carrierToNoise = carrierToNoise;
        m_carrierToNoiseDensity = carrierToNoiseDensity;
        m_carrierToNoisePlusInterference = carrierToNoisePlusInterference;
        m_effectiveIsotropicRadiatedPower = effectiveIsotropicRadiatedPower;
        m_energyPerBitToNoiseDensity = energyPerBitToNoiseDensity;
        m_powerAtReceiverOutput = powerAtReceiverOutput;
        m_propagationLoss = propagationLoss;
        m_receivedIsotropicPower = receivedIsotropicPower;
        m_receivedPowerFluxDensity = receivedPowerFluxDensity;
        m_linkName = linkName;
    }

    public final ScalarAntennaGainInLinkDirection getTransmitterAntennaGainInLinkDirection()
    {
        return m_transmitterAntennaGainInLinkDirection;
    }

    public final ScalarAntennaGainInLinkDirection getReceiverAntennaGainInLinkDirection()
    {
        return m_receiverAntennaGainInLinkDirection;
    }

    public final ScalarBitErrorRate<DigitalModulation> getBitErrorRate()
    {
        return m_bitErrorRate;
    }

    public final ScalarCarrierToInterference getCarrierToInterference()
    {
        return m_carrierToInterference;
    }

    public final ScalarCarrierToNoise getCarrierToNoise()
    {
        return m_carrierToNoise;
    }

    public final ScalarCarrierToNoiseDensity getCarrierToNoiseDensity()
    {
        return m_carrierToNoiseDensity;
    }

    public final ScalarCarrierToNoisePlusInterference getCarrierToNoisePlusInterference()
    {
        return m_carrierToNoisePlusInterference;
    }

    public final ScalarEffectiveIsotropicRadiatedPower getEffectiveIsotropicRadiatedPower()
    {
        return m_effectiveIsotropicRadiatedPower;
    }

    public final ScalarEnergyPerBitToNoiseDensity<DigitalModulation> getEnergyPerBitToNoiseDensity()
    {
        return m_energyPerBitToNoiseDensity;
    }

    public final ScalarPowerAtReceiverOutput getPowerAtReceiverOutput()
    {
        return m_powerAtReceiverOutput;
    }

    public final ScalarPropagationLoss getPropagationLoss()
    {
        return m_propagationLoss;
    }

    public final ScalarReceivedIsotropicPower getReceivedIsotropicPower()
    {
        return m_receivedIsotropicPower;
    }

    public final ScalarReceivedPowerFluxDensity getReceivedPowerFluxDensity()
    {
        return m_receivedPowerFluxDensity;
    }

    public final String getLinkName()
    {
        return m_linkName;
    }

    private final ScalarAntennaGainInLinkDirection m_transmitterAntennaGainInLinkDirection;
    private final ScalarAntennaGainInLinkDirection m_receiverAntennaGainInLinkDirection;
    private final ScalarBitErrorRate<DigitalModulation> m_bitErrorRate;
    private final ScalarCarrierToInterference m_carrierToInterference;
    private final ScalarCarrierToNoise m_carrierToNoise;
    private final ScalarCarrierToNoiseDensity m_carrierToNoiseDensity;
    private final ScalarCarrierToNoisePlusInterference m_carrierToNoisePlusInterference;
    private final ScalarEffectiveIsotropicRadiatedPower m_effectiveIsotropicRadiatedPower;
    private final ScalarEnergyPerBitToNoiseDensity<DigitalModulation> m_energyPerBitToNoiseDensity;
    private final ScalarPowerAtReceiverOutput m_powerAtReceiverOutput;
    private final ScalarPropagationLoss m_propagationLoss;
    private final ScalarReceivedIsotropicPower m_receivedIsotropicPower;
    private final ScalarReceivedPowerFluxDensity m_receivedPowerFluxDensity;
    private final String m_linkName;
}
