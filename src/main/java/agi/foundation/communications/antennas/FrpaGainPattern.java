package agi.foundation.communications.antennas;

import agi.foundation.ComponentLibrary;
import agi.foundation.EvaluatorGroup;
import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.Trig;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.communications.ISignalSource;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalCollection;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalModificationMethod;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.coordinates.Cartesian;
import agi.foundation.coordinates.Spherical;
import agi.foundation.geometry.Axes;
import agi.foundation.geometry.GeometryTransformer;
import agi.foundation.geometry.Vector;
import agi.foundation.geometry.VectorEvaluator;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.EvaluatorHelper;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.numericalmethods.advanced.RealPolynomial;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeIntervalCollection;

import javax.annotation.Nonnull;

/**
 * Gain pattern whose gain in dB is a polynomial in elevation above the antenna's xy plane, plus
 * the efficiency in dB. Directions below that plane get zero gain.
 */
public class FrpaGainPattern extends RadioFrequencyGainPattern implements IAntennaEfficiencyService
{
	public FrpaGainPattern()
	{
		// The license is checked on every construction path: the efficiency constructor chains
		// here through this().
		ComponentLibrary.getNavigationAdvanced().validateLicense();
	}

	public FrpaGainPattern(double efficiency)
	{
		this();
		// No range check here or in the setter. The zero-to-one check happens only when an
		// evaluator is requested.
		m_efficiency = efficiency;
	}

	/**
	 * Initializes a new instance of the {@link FrpaGainPattern} class.
	 *
	 * @param value The object to be copied.
	 * @param context The copy context to manage the copy.
	 */
	protected FrpaGainPattern(@Nonnull FrpaGainPattern value, @Nonnull CopyContext context)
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
		return new FrpaGainPattern(this, context);
	}

	/**
	 * Gets the definition hash code for this instance, excluding properties that are not related to its definition such as events, listeners, children, etc..
	 *
	 * @return The definition hash code for this instance.
	 */
	@Override
	protected int computeCurrentDefinitionHashCode()
	{
		// Must cover the same state that checkForSameDefinition compares (the base definition and
		// the efficiency), so equal definitions give equal hashes.
		return HashCode.combine(-1406617650,
			super.computeCurrentDefinitionHashCode(),
			getDefinitionHashCode(m_efficiency));
	}

	/**
	 * Rejects other types or a different efficiency, then defers to the typed overload so a
	 * subclass can add its own comparisons.
	 */
	protected final boolean checkForSameDefinition(RadioFrequencyGainPattern otherGainPattern)
	{
		FrpaGainPattern frpaGainPattern = (otherGainPattern instanceof FrpaGainPattern ?
			(FrpaGainPattern )otherGainPattern : null);
		if (frpaGainPattern == null || !areSameDefinition(m_efficiency, frpaGainPattern.m_efficiency))
		{
			return false;
		}
		return checkForSameDefinition(frpaGainPattern);
	}

	protected boolean checkForSameDefinition(FrpaGainPattern otherGainPattern)
	{
		// Exact class match, so a subclass is never the same definition as this class unless it
		// overrides this overload.
		return otherGainPattern != null && (otherGainPattern.getClass() == FrpaGainPattern.class);
	}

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
		{
			throw new ArgumentNullException("group");
		}
		if (linkDirection == null)
		{
			throw new ArgumentNullException("linkDirection");
		}
		if (antennaAxes == null)
		{
			throw new ArgumentNullException("antennaAxes");
		}
		if (inputSignal == null)
		{
			throw new ArgumentNullException("inputSignal");
		}
		if (graph == null)
		{
			throw new ArgumentNullException("graph");
		}

		// Efficiency is validated here, at evaluator creation, because neither the constructor nor
		// the setter validates it.
		PropertyInvalidException.validateZeroToOne(this.getEfficiency(), "Efficiency", Localization.getMustBeZeroToOne());
		// The group builds the evaluator through this callback. The method name and parameter
		// types must match createApplyAntennaGainEvaluator.
		return evaluatorGroup.createEvaluator(
			new EvaluatorGroup.Callback4<SignalEvaluator, Vector, Axes, ISignalSource, SignalPropagationGraph>(
				this,
				"createApplyAntennaGainEvaluator",
				new Class[] {EvaluatorGroup.class, Vector.class, Axes.class, ISignalSource.class, SignalPropagationGraph.class}) {
				@Override
				public SignalEvaluator invoke(EvaluatorGroup evaluatorGroup,
					Vector linkDirection,
					Axes antennaAxes,
					ISignalSource inputSignal,
					SignalPropagationGraph graph)
				{
					return createApplyAntennaGainEvaluator(
						evaluatorGroup, linkDirection, antennaAxes, inputSignal, graph);
				}
			},
			linkDirection,
			antennaAxes,
			inputSignal,
			graph);
	}

	@Nonnull
	private SignalEvaluator createApplyAntennaGainEvaluator(
		@Nonnull EvaluatorGroup evaluatorGroup,
		@Nonnull Vector linkDirection,
		@Nonnull Axes antennaAxes,
		@Nonnull ISignalSource inputSignal,
		@Nonnull SignalPropagationGraph graph)
	{
		SignalEvaluator inputSignalEvaluator = inputSignal.getSignalEvaluator(evaluatorGroup, graph);
		// The direction is observed in the antenna axes, so the cone angle computed in evaluate is
		// measured from those axes' z axis.
		VectorEvaluator linkDirectionEvaluator = GeometryTransformer.observeVector(
			linkDirection, antennaAxes, evaluatorGroup);

		// Efficiency is passed by value. Changing the pattern's efficiency later does not affect
		// evaluators already built.
		return new Evaluator(
			evaluatorGroup,
			inputSignalEvaluator,
			linkDirectionEvaluator, this.getEfficiency());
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
		throwIfFrozen();

		m_efficiency = value;
	}

	private double m_efficiency = 1.0;

	/**
	 * An evaluator that applies the FRPA gain pattern to an input signal evaluator.
	 */
	private static final class Evaluator extends SignalEvaluator
	{
		public Evaluator(@Nonnull EvaluatorGroup evaluateWith, @Nonnull SignalEvaluator inputSignalEvaluator, @Nonnull VectorEvaluator linkDirectionEvaluator, double efficiency)
		{
			super(evaluateWith);
			if (inputSignalEvaluator == null)
			{
				throw new ArgumentNullException("inputSignalEvaluator");
			}
			if (linkDirectionEvaluator == null)
			{
				throw new ArgumentNullException("linkDirectionEvaluator");
			}
			m_efficiency = efficiency;
			m_inputSignalEvaluator = inputSignalEvaluator;
			m_linkDirectionEvaluator = linkDirectionEvaluator;
		}

		/**
		 * Initializes a new instance of the {@link FrpaGainPattern.Evaluator} class.
		 *
		 * @param value The object to be copied.
		 * @param context The copy context to manage the copy.
		 */
		private Evaluator(@Nonnull Evaluator value, @Nonnull CopyContext context)
		{
			// References start out shared with the source evaluator. updateEvaluatorReferences
			// then swaps in any copies the context has made.
			super(value, context);
			m_efficiency = value.m_efficiency;
			m_inputSignalEvaluator = value.m_inputSignalEvaluator;
			m_linkDirectionEvaluator = value.m_linkDirectionEvaluator;
			updateEvaluatorReferences(context);
		}

		/**
		 * Performs any necessary updating of the internal references. This is typically called by {@link CopyContext}
		 * and should only be called manually when there is a very specific reason to do so.
		 *
		 * @param context The context that is being updated.
		 */
		@Override
		public void updateEvaluatorReferences(CopyContext context)
		{
			m_linkDirectionEvaluator = context.updateReference(m_linkDirectionEvaluator);
			m_inputSignalEvaluator = context.updateReference(m_inputSignalEvaluator);
		}

		/**
		 * Creates a new object that is a copy of this instance.
		 *
		 * @param context The copy context to manage the copy.
		 * @return A clone of this instance.
		 */
		@Override
		public Object clone(CopyContext context)
		{
			return new FrpaGainPattern.Evaluator(this, context);
		}

		/**
		 * Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
		 * @param disposing true to release both managed and unmanaged resources; false to release only unmanaged resources.
		 */
		@Override
		protected void dispose(boolean disposing)
		{
			// Idempotent: a second dispose, or one with disposing false, closes nothing.
			if (this.m_isDisposed || !disposing)
			{
				return;
			}
			this.m_isDisposed = true;
			this.m_inputSignalEvaluator.close();
			this.m_linkDirectionEvaluator.close();
		}

		/**
		 * Gets the intervals, relative to the requested interval, for which data is available.
		 *
		 * @param interval The interval of time for which to get the availability intervals.
		 * @return A time interval collection indicating when the data is available, relative to the requested interval.
		 */
		@Override
		public TimeIntervalCollection getAvailabilityIntervals(TimeIntervalCollection interval)
		{
			// Data is available only where both the input signal and the link direction are
			// available.
			return EvaluatorHelper.getAvailabilityIntervals(interval, this.m_inputSignalEvaluator, this.m_linkDirectionEvaluator);
		}

		/**
		 * Determines if the data is available at the input time.
		 *
		 * @param time The time at which to get the data.
		 * @return A value indicating whether the data is available at the input time.
		 */
		@Override
		public boolean isAvailable(@Nonnull JulianDate time)
		{
			// Both evaluators must be available at the time, since evaluate calls both.
			return EvaluatorHelper.allEvaluatorsAreAvailable(time, this.m_inputSignalEvaluator, this.m_linkDirectionEvaluator);
		}

		/**
		 * Gets a value indicating whether the data is time-varying, that is, whether or not this data at two times can be different.
		 *
		 * @return True if any of the underlying evaluators is time-varying; otherwise false.
		 */
		@Override
		public boolean getIsTimeVarying()
		{
			return EvaluatorHelper.anyEvaluatorIsTimeVarying(this.m_inputSignalEvaluator, this.m_linkDirectionEvaluator);
		}

		/**
		 * Gets a value indicating whether {@link #evaluate} can be called on different threads without a race condition occurring.
		 *
		 * @return True if all of the underlying evaluators are thread safe; otherwise false.
		 */
		@Override
		public boolean getIsThreadSafe()
		{
			return EvaluatorHelper.allEvaluatorsAreThreadSafe(this.m_inputSignalEvaluator, this.m_linkDirectionEvaluator);
		}

		/**
		 * Determines the output signal at the requested time.
		 *
		 * @param time The time at which to get the output signal.
		 * @return The output signal at the requested time.
		 */
		@Override
		public SignalCollection evaluate(@Nonnull JulianDate time)
		{
			SignalCollection signals = this.m_inputSignalEvaluator.evaluate(time);

			Cartesian direction = this.m_linkDirectionEvaluator.evaluate(time);
			Spherical spherical = new Spherical(direction);
			// Elevation in degrees is 90 minus the cone angle. For example, a cone angle of 60
			// degrees gives alpha = 30, and a direction along +z gives alpha = 90.
			final double alpha = Trig.radiansToDegrees(Math.PI / 2.0 - spherical.getCone());

			// A negative alpha means the source lies below the antenna's xy plane.
			if (alpha >= 0.0)
			{
				return signals.modifySignalsWithoutRemoval(
					new SignalModificationMethod() {
						@Override
						public Signal invoke(Signal signal)
						{
							// The polynomial gives dB at this elevation, and the efficiency is
							// added in dB. The sum is converted back to a linear factor for
							// applyGain.
							return signal.applyGain(
								CommunicationAnalysis.fromDecibels(
									new RealPolynomial(s_coefficients).evaluate(alpha) + CommunicationAnalysis.toDecibels(m_efficiency)));
						}
					});
			}
			else
			{
				// applyGain takes a linear factor, so 0.0 zeroes every signal below the plane.
				return signals.applyGain(0.0);
			}
		}

		private boolean m_isDisposed;

		/**
		 * Polynomial coefficients of the gain in dB as a function of the elevation angle in degrees.
		 */
		private static final double[] s_coefficients = new double[] {
                    -0.000000000002, 0.0,
                    -0.0000002, 0.0,
                    0.0006, 0.0,
                    CommunicationAnalysis.toDecibels(2.0) + 0.8,
                };

		/**
		 * Copied from the pattern when the evaluator was built.
		 */
		private double m_efficiency;
		@Nonnull
		private SignalEvaluator m_inputSignalEvaluator;
		@Nonnull
		private VectorEvaluator m_linkDirectionEvaluator;
	}
}
