// Stand-in for the outside library: a set of named links and of transmitters that reach every receiver. Its
// propagation graph gives each receiver the signal of its own link plus one from each transmit-to-all
// transmitter, no transmitter twice.
package agi.foundation.communications;

import agi.foundation.IServiceProvider;
import agi.foundation.ServiceProviderCollection;
import agi.foundation.access.LinkInstantaneous;
import agi.foundation.communications.signalprocessing.DigitalModulation;
import agi.foundation.communications.signalprocessing.IntendedSignalByTransmitter;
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
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;

public class CommunicationSystem extends DefinitionalObject
{
    public CommunicationSystem()
    {
        m_links = new CommunicationLinkCollection();
        m_transmitToAll = new ServiceProviderCollection();
    }

    protected CommunicationSystem(CommunicationSystem existing, CopyContext context)
    {
        super(existing, context);
        m_links = (CommunicationLinkCollection)existing.m_links.clone(context);
        m_transmitToAll = (ServiceProviderCollection)existing.m_transmitToAll.clone(context);
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new CommunicationSystem(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(DefinitionalObject other)
    {
        return other != null && other.getClass() == CommunicationSystem.class
            && areSameDefinition(m_links, ((CommunicationSystem)other).m_links)
            && areSameDefinition(m_transmitToAll, ((CommunicationSystem)other).m_transmitToAll);
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_links), getDefinitionHashCode(m_transmitToAll));
    }

    @Override
    public void enumerateDependencies(DependencyEnumerator enumerator)
    {
        super.enumerateDependencies(enumerator);
        enumerator.enumerate(m_links);
        enumerator.enumerate(m_transmitToAll);
    }

    public final CommunicationLinkCollection getLinks()
    {
        return m_links;
    }

    public final ServiceProviderCollection getTransmitToAll()
    {
        return m_transmitToAll;
    }

    public final SignalPropagationGraph createPropagationGraph()
    {
        SignalPropagationGraph graph = new SignalPropagationGraph();
        for (LinkInstantaneous link : m_links)
        {
            graph.addPath(link.getTransmitter(), link.getReceiver(), m_links.getDefaultPropagationModels());
        }
        for (LinkInstantaneous link : m_links)
        {
            for (IServiceProvider transmitter : m_transmitToAll)
            {
                graph.addPath(transmitter, link.getReceiver(), m_links.getDefaultPropagationModels());
            }
        }
        return graph;
    }

    /** Gets the link budget of the intended signal on a link. */
    public static LinkBudgetScalars getLinkBudgetScalars(IServiceProvider link, SignalPropagationGraph graph,
                                                         IntendedSignalByTransmitter intendedSignal, String linkName)
    {
        IServiceProvider receiver = ((LinkInstantaneous)link).getReceiver();
        return new LinkBudgetScalars(new ScalarAntennaGainInLinkDirection(link, graph, intendedSignal, false),
                                     new ScalarAntennaGainInLinkDirection(link, graph, intendedSignal, true),
                                     new ScalarBitErrorRate<DigitalModulation>(receiver, graph, intendedSignal),
                                     new ScalarCarrierToInterference(receiver, graph, intendedSignal),
                                     new ScalarCarrierToNoise(receiver, graph, intendedSignal),
                                     new ScalarCarrierToNoiseDensity(receiver, graph, intendedSignal),
                                     new ScalarCarrierToNoisePlusInterference(receiver, graph, intendedSignal),
                                     new ScalarEffectiveIsotropicRadiatedPower(link, graph, intendedSignal),
                                     new ScalarEnergyPerBitToNoiseDensity<DigitalModulation>(receiver, graph, intendedSignal),
                                     new ScalarPowerAtReceiverOutput(receiver, graph, intendedSignal),
                                     new ScalarPropagationLoss(link, graph, intendedSignal),
                                     new ScalarReceivedIsotropicPower(link, graph, intendedSignal),
                                     new ScalarReceivedPowerFluxDensity(link, graph, intendedSignal),
                                     linkName);
    }

    private final CommunicationLinkCollection m_links;
    private final ServiceProviderCollection m_transmitToAll;
}
