package agi.foundation.communications.antennas;

import agi.foundation.ComponentLibrary;
import agi.foundation.EvaluatorGroup;
import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.Trig;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.Vector;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.HashCode;

import javax.annotation.Nonnull;

/**
 * A simple model of GPS Satellite Antenna.
 */
public class GpsSatelliteAntennaPattern extends RadioFrequencyGainPattern implements IAntennaEfficiencyService
{
	public GpsSatelliteAntennaPattern()
	{
		// The license is checked on every construction path: the efficiency constructor chains
		// here through this().
		ComponentLibrary.getNavigationAdvanced().validateLicense();
	}

	public GpsSatelliteAntennaPattern(double efficiency)
	{
		this();
		// Unlike the setter, this does not range-check. The value is validated only when an
		// evaluator is requested.
		m_efficiency = efficiency;
	}

	/**
	 * Initializes a new instance of the {@link GpsSatelliteAntennaPattern} class.
	 *
	 * @param value The object to be copied.
	 * @param context The copy context to manage the copy.
	 */
	public GpsSatelliteAntennaPattern(@Nonnull GpsSatelliteAntennaPattern value, @Nonnull CopyContext context)
	{
		super(value, context);
		m_efficiency = value.m_efficiency;
	}

	/**
	 * Creates a new object that is a copy of this service.
	 *
	 * @param context The copy context to manage the copy.
	 * @return A new object that is a copy of this service.
	 */
	public Object clone(CopyContext context)
	{
		return new GpsSatelliteAntennaPattern(this, context);
	}

	/**
	 * Gets the definition hash code for this instance, excluding properties that are not related to its definition such as events, listeners, children, etc..
	 *
	 * @return The definition hash code for this instance.
	 */
	@Override
	protected int computeCurrentDefinitionHashCode()
	{
		return HashCode.combine(-905695199,
			super.computeCurrentDefinitionHashCode(),
			getDefinitionHashCode(m_efficiency));
	}

	protected final boolean checkForSameDefinition(RadioFrequencyGainPattern otherGainPattern)
	{
		GpsSatelliteAntennaPattern antennaPattern = (otherGainPattern instanceof GpsSatelliteAntennaPattern ?
			(GpsSatelliteAntennaPattern )otherGainPattern : null);
		if (antennaPattern == null || !areSameDefinition(m_efficiency, antennaPattern.m_efficiency))
		{
			return false;
		}
		return checkForSameDefinition(antennaPattern);
	}

	protected boolean checkForSameDefinition(GpsSatelliteAntennaPattern otherGainPattern)
	{
		// Exact class match, so a subclass is never the same definition unless it overrides this
		// overload.
		return otherGainPattern != null && (otherGainPattern.getClass() == GpsSatelliteAntennaPattern.class);
	}

	/**
	 * Gets or sets a value representing the radiation efficiency of the antenna as a fraction of the maximum possible efficiency.
	 *
	 * @return A value representing the radiation efficiency of the antenna as a fraction of the maximum possible efficiency.
	 */
	public final double getEfficiency()
	{
        return m_efficiency;
	}

	public final void setEfficiency(double value)
	{
		// The range check comes before the frozen check, so an out-of-range value throws
		// PropertyInvalidException even on a frozen instance.
		if (value < 0 || value > 1)
		{
			throw new PropertyInvalidException("Efficiency", Localization.getMustBeZeroToOne());
		}

		throwIfFrozen();

		m_efficiency = value;
	}

	/**
	 * Defaults to full efficiency when the no-argument constructor is used.
	 */
	private double m_efficiency = 1.0;

	/**
	 * Gets the {@link SignalEvaluator} that applies the antenna gain to an input signal.
	 *
	 * @param evaluatorGroup The {@link EvaluatorGroup} that manages the new {@link SignalEvaluator}.
	 * @param linkDirection The direction from the origin of the antenna to the signal source.
	 * @param antennaAxes The link's antenna axes.
	 * @param inputSignal The input signal.
	 * @param graph A {@link SignalPropagationGraph} instance for which this {@code getApplyAntennaGainEvaluator} method is being called.
	 * @return The {@link SignalEvaluator} that applies the antenna gain to an input signal.
	 */
	public SignalEvaluator getApplyAntennaGainEvaluator(EvaluatorGroup evaluatorGroup, Vector linkDirection, Axes antennaAxes, ISignalSource inputSignal, SignalPropagationGraph graph)
    {
        if (evaluatorGroup == null)
            throw new ArgumentNullException("group");
        if (linkDirection == null)
            throw new ArgumentNullException("linkDirection");
        if (antennaAxes == null)
            throw new ArgumentNullException("antennaAxes");
        if (inputSignal == null)
            throw new ArgumentNullException("inputSignal");
        if (graph == null)
            throw new ArgumentNullException("graph");

        // Repeated here because the efficiency constructor bypasses the setter's range check.
        PropertyInvalidException.validateZeroToOne(this.getEfficiency(), "Efficiency", Localization.getMustBeZeroToOne());

        // 180 azimuth rows (ceil(360 / 2)) by 90 theta columns. Every row is filled identically,
        // so the gain does not vary with azimuth.
        double[][] gain = new double[s_phi.length][s_theta.length];
        double efficiencyInDecibels = CommunicationAnalysis.toDecibels(m_efficiency);
        for (int phiIndex = 0; phiIndex < gain.length; ++phiIndex)
        {
            for (int thetaIndex = 0; thetaIndex < gain[0].length; ++thetaIndex)
                gain[phiIndex][thetaIndex] = s_thetaGain[thetaIndex] + efficiencyInDecibels;
        }

        // A new tabular pattern is built on every call from the current efficiency.
        CustomGainPattern elevationGainPattern = new CustomGainPattern(new SphericalTabularGainData(s_phi, s_theta, gain, true));
        return elevationGainPattern.getApplyAntennaGainEvaluator(evaluatorGroup, linkDirection, antennaAxes, inputSignal, graph);
    }

	/**
	 * Creates theta array in 1 degree steps (degrees to rad).
	 */
	@Nonnull
	private static double[] createTheta()
	{
		// Samples run from 0 to 89 degrees in 1-degree steps. The length must match s_thetaGain
		// (90 entries) and the table's column count.
		double[] value = new double[90];
		for (int i = 0; i < value.length; i++)
			value[i] = Trig.degreesToRadians(i);
		return value;
	}

	/**
	 * Creates phi array (degrees to rad).
	 */
	@Nonnull
	private static double[] createPhi()
	{
		// Samples run from 0 to 358 degrees in delta steps, 180 in total. The length must match
		// the table's row count.
		double[] value = new double[(int)Math.ceil(360.0 / delta)];
		for (int i = 0; i < value.length; i++)
			value[i] = Trig.degreesToRadians(i * delta);
		return value;
	}

	/**
	 * Creates thetaGain array in dB.
	 */
	@Nonnull
	private static double[] createThetaGain()
	{
		// Ninety values in dB. Entry i is the gain at theta = i degrees.
		return new double[] {
                13,  13.04,  13.16,  13.36,  13.62,  13.93,  14.26,  14.59,  14.91,  15.16,
                15.34,  15.4,  15.32,  15.06,  14.6,  13.92,  12.99,  11.81,  10.37,  8.68,
                6.76,  4.63,  2.35,  -0.03,  -2.41,  -4.7,  -6.75,  -5.93,  -5.58,  -5.13,
                -4.79,  -4.58,  -4.51,  -4.6,  -4.86,  -5.31,  -5.96,  -6.82,  -5.12,  -3.93,
                -3.27,  -3.12,  -3.48,  -4.37,  -5.77,  -6.39,  -7.02,  -7.64,  -8.27,  -8.9,
                -9.52,  -10.15,  -10.77,  -11.4,  -12.02,  -12.65,  -13.27,  -13.9,  -14.53,  -15.15,
                -15.78,  -16.4,  -17.03,  -17.65,  -18.28,  -18.94,  -19.59,  -19.87,  -19.78,  -19.34,
                -18.53,  -18.16,  -17.66,  -17.16,  -16.66,  -16.16,  -15.65,  -15.2,  -14.48,  -14.41,
                -14.98,  -16.1,  -17.53,  -17.61,  -16.34,  -13.91,  -10.98,  -10.48,  -12.4,  -16.76,
            };
	}

	/**
	 * Spacing of the azimuth (phi) samples in degrees.
	 */
	private static final double delta = 2.0;
	/**
	 * delta is a compile-time constant, so createPhi sees 2.0 even though these arrays are
	 * initialized in the same static sequence.
	 */
	@Nonnull
	private static final double[] s_theta = createTheta(), s_phi = createPhi(), s_thetaGain = createThetaGain();
}
