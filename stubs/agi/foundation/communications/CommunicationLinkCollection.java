// Stand-in for the outside library: the named links of a communication system and the propagation models
// that every link uses.
package agi.foundation.communications;

import agi.foundation.IServiceProvider;
import agi.foundation.access.LinkInstantaneous;
import agi.foundation.communications.signalpropagation.SignalPropagationModel;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObjectCollection;
import agi.foundation.infrastructure.HashCode;

import java.util.ArrayList;
import java.util.List;

public class CommunicationLinkCollection extends DefinitionalObjectCollection<LinkInstantaneous>
{
    public CommunicationLinkCollection()
    {
    }

    protected CommunicationLinkCollection(CommunicationLinkCollection existing, CopyContext context)
    {
        super(existing, context);
        m_defaultPropagationModels.addAll(existing.m_defaultPropagationModels);
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new CommunicationLinkCollection(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(DefinitionalObjectCollection<LinkInstantaneous> other)
    {
        return other != null && other.getClass() == CommunicationLinkCollection.class
            && collectionItemsAreSameDefinition(m_defaultPropagationModels, ((CommunicationLinkCollection)other).m_defaultPropagationModels);
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getCollectionHashCode(m_defaultPropagationModels));
    }

    /** Adds a named link from the transmitter to the receiver. */
    public LinkInstantaneous add(String name, IServiceProvider transmitter, IServiceProvider receiver)
    {
        LinkInstantaneous link = new LinkInstantaneous(transmitter, receiver);
        link.setName(name);
        add(link);
        return link;
    }

    public List<SignalPropagationModel> getDefaultPropagationModels()
    {
        return m_defaultPropagationModels;
    }

    private final ArrayList<SignalPropagationModel> m_defaultPropagationModels = new ArrayList<>();
}
