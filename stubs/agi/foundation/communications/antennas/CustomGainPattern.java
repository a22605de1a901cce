// Stand-in for the outside library: a gain pattern from tabulated data, the link direction's clock and cone
// angles taken in the antenna's axes.
package agi.foundation.communications.antennas;

import agi.foundation.EvaluatorGroup;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.coordinates.Spherical;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.GeometryTransformer;
import agi.foundation.geometry.Vector;
import agi.foundation.geometry.VectorEvaluator;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.HashCode;

public class CustomGainPattern extends RadioFrequencyGainPattern
{
    public CustomGainPattern(SphericalTabularGainData data)
    {
        m_data = data;
    }

    protected CustomGainPattern(CustomGainPattern existing, CopyContext context)
    {
        super(existing, context);
        m_data = existing.m_data;
    }

    @Override
    public Object clone(CopyContext context)
    {
        return new CustomGainPattern(this, context);
    }

    @Override
    protected boolean checkForSameDefinition(RadioFrequencyGainPattern other)
    {
        return other != null && other.getClass() == CustomGainPattern.class && ((CustomGainPattern)other).m_data == m_data;
    }

    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        return HashCode.combine(super.computeCurrentDefinitionHashCode(), getDefinitionHashCode(m_data));
    }

    @Override
    public SignalEvaluator getApplyAntennaGainEvaluator(EvaluatorGroup group, Vector linkDirection, Axes antennaAxes,
                                                        ISignalSource inputSignal, SignalPropagationGraph graph)
    {
        VectorEvaluator direction = GeometryTransformer.observeVector(linkDirection, antennaAxes, group);
        return SignalEvaluator.modifying(group, inputSignal.getSignalEvaluator(group, graph), (signal, date) ->
        {
            Spherical angles = new Spherical(direction.evaluate(date));
            return signal.applyGain(m_data.getGain(angles.getClock(), angles.getCone()));
        });
    }

    private final SphericalTabularGainData m_data;
}
