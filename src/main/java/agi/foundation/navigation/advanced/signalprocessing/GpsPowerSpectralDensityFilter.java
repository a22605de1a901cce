package agi.foundation.navigation.advanced.signalprocessing;

import agi.foundation.ComponentLibrary;
import agi.foundation.EvaluatorGroup;
import agi.foundation.Localization;
import agi.foundation.PropertyInvalidException;
import agi.foundation.communications.Signal;
import agi.foundation.communications.SignalCollection;
import agi.foundation.communications.SignalEvaluator;
import agi.foundation.communications.SignalModificationMethod;
import agi.foundation.communications.SignalPropagationGraph;
import agi.foundation.communications.signalprocessing.SignalFilter;
import agi.foundation.communications.signalprocessing.SignalProcessor;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.navigation.NavigationBlockType;
import agi.foundation.navigation.advanced.GpsSpectra;
import agi.foundation.navigation.advanced.NavigationSignalType;
import agi.foundation.time.JulianDate;
import agi.foundation.time.TimeIntervalCollection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A specialized SignalProcessor that changes the power level of the incoming signal.
 */
public class GpsPowerSpectralDensityFilter extends SignalFilter {
	/**
	 * Create a GpsPowerSpectralDensityFilter.
	 */
	public GpsPowerSpectralDensityFilter() {
		// Every constructor chains here, so the license check runs before any instance is created.
		ComponentLibrary.getNavigationAdvanced().validateLicense();
	}

	/**
	 * Initialize the GpsPowerSpectralDensityFilter.
	 * 
	 * @param inputSignalProcessor
	 *          The input signal processor.
	 * @param signalType
	 *          The GPS signal type.
	 * @param blockType
	 *          The GPS block type.
	 * @param noiseTemperature
	 *           The noise temperature of the filter in Kelvin.
	 * @param frequency
	 *          The center frequency of the signal in hertz.
	 * @param lowerBandwidthLimit
	 *          The lower bandwidth limit in hertz.
	 * @param upperBandwidthLimit
	 *          The upper bandwidth limit in hertz.
	 */
	public GpsPowerSpectralDensityFilter(SignalProcessor inputSignalProcessor,
			@Nonnull NavigationSignalType signalType, @Nonnull NavigationBlockType blockType, double noiseTemperature,
			double frequency, double lowerBandwidthLimit, double upperBandwidthLimit) {
		this();

		m_inputSignalProcessor = inputSignalProcessor;
		m_signalType = signalType;
		m_blockType = blockType;
		this.setNoiseTemperature(noiseTemperature);
		this.setFrequency(frequency);
		this.setLowerBandwidthLimit(lowerBandwidthLimit);
		this.setUpperBandwidthLimit(upperBandwidthLimit);
	}

	/**
	 * Initializes a new instance as a copy of an existing instance.
	 * 
	 * @param value The instance to copy.
	 * @param context The context to use for the copy operation. 
	 */
	protected GpsPowerSpectralDensityFilter(@Nonnull GpsPowerSpectralDensityFilter value, @Nonnull CopyContext context) {
		super(value, context);
		// The input processor is updated through the copy context, so a graph copy can point at
		// the copied upstream processor rather than the original.
		m_inputSignalProcessor = context.updateReference(value.m_inputSignalProcessor);
		m_signalType = value.m_signalType;
		m_blockType = value.m_blockType;
		this.setNoiseTemperature(value.getNoiseTemperature());
		this.setFrequency(value.getFrequency());
		this.setLowerBandwidthLimit(value.getLowerBandwidthLimit());
		this.setUpperBandwidthLimit(value.getUpperBandwidthLimit());
	}

	@Override
	public Object clone(CopyContext context) {
		return new GpsPowerSpectralDensityFilter(this, context);
	}

	@Override
	protected final boolean checkForSameDefinition(SignalFilter item) {
		GpsPowerSpectralDensityFilter filter = (GpsPowerSpectralDensityFilter)((item instanceof GpsPowerSpectralDensityFilter) ? item : null);
		// Two filters share a definition only when their signal type, block type and input
		// processor all match, and the exact-type check below also passes. Noise temperature and
		// the frequency settings are compared by the base class.
		return (filter != null) && areSameDefinition(m_signalType, filter.m_signalType) && areSameDefinition(m_blockType, filter.m_blockType)
				&& areSameDefinition(m_inputSignalProcessor, filter.m_inputSignalProcessor) && this.checkForSameDefinition(filter);
	}

	/**
	 * Checks if the specified item meets this object's base requirements to be considered part of the same dynamic definition.
	 * This method should be overridden in cases where classes extend this class.
	 * 
	 * @param item The item to compare.
	 * 
	 * @return True if the item is not null and is exactly of type GpsPowerSpectralDensityFilter, otherwise false.
	 */
	protected boolean checkForSameDefinition(GpsPowerSpectralDensityFilter item) {
		// Requiring the exact class makes a subclass instance never match this class, unless the
		// subclass overrides this check.
		return (item != null) && item.getClass() == GpsPowerSpectralDensityFilter.class;
	}
	
	@Override
	protected int computeCurrentDefinitionHashCode() {
	    // Must combine the same fields that are compared in checkForSameDefinition, so that
	    // filters with equal definitions produce equal hash codes.
	    return HashCode.combine(97373121, super.computeCurrentDefinitionHashCode(),
	        DefinitionalObject.getDefinitionHashCode(m_signalType),
	        DefinitionalObject.getDefinitionHashCode(m_blockType),
	        DefinitionalObject.getDefinitionHashCode(m_inputSignalProcessor));
	}
	
	@Override
	public void enumerateDependencies(DependencyEnumerator enumerator) {
        super.enumerateDependencies(enumerator);
        // The input processor is part of this filter's definition, so it is reported as a
        // dependency.
        enumerator.enumerate(m_inputSignalProcessor);
    }

	/**
	 * Gets the upstream signal processor that this object is receiving its input signal from.
	 */
	public SignalProcessor getInputSignalProcessor() {
		return m_inputSignalProcessor;
	}

	/**
	 * Sets the upstream signal processor that this object is receiving its input signal from.
	 */
	public void setInputSignalProcessor(SignalProcessor value) {
		throwIfFrozen();
		m_inputSignalProcessor = value;
	}

	/**
	 * Gets the GPS signal type that will be modulated with the signal.
	 * 
	 * @return the GPS signal type that will be modulated with the signal.
	 */
	@Nonnull
	public final NavigationSignalType getSignalType() {
		return m_signalType;
	}

	/**
	 * Sets the GPS signal type that will be modulated with the signal.
	 * 
	 * @param value
	 *            the GPS signal type that will be modulated with the signal.
	 */
	public final void setSignalType(@Nonnull NavigationSignalType value) {
		throwIfFrozen();

		m_signalType = value;
	}

	/**
	 * Gets the GPS block type that will be modulated with the signal.
	 * 
	 * @return the GPS block type that will be modulated with the signal.
	 */
	@Nonnull
	public final NavigationBlockType getBlockType() {
		return m_blockType;
	}

	/**
	 * Sets the GPS block type that will be modulated with the signal.
	 * 
	 * @param value
	 *            The GPS block type that will be modulated with the signal.
	 */
	public final void setBlockType(@Nonnull NavigationBlockType value) {
		throwIfFrozen();
		
		m_blockType = value;
	}
	/**
	 * Creates a SignalEvaluator that will compute the output of this software component.
	 * @param group The evaluator group to which the evaluator should belong. 
	 * @param graph The graph describing the network of signals. 
	 * @return The signal evaluator.
	 */	
	@Override
	public SignalEvaluator getSignalEvaluator(EvaluatorGroup group, SignalPropagationGraph graph) {
		if (group == null) {
			throw new ArgumentNullException("group");
		}
		if (graph == null) {
			throw new ArgumentNullException("graph");
		}		
		PropertyInvalidException.validateNonNull(getInputSignalProcessor(), "InputSignalProcessor");
		// The filter edges are stored as offsets from the center frequency, so the absolute lower
		// edge is frequency plus lowerBandwidthLimit. It must not fall below zero hertz.
		if(getFrequency() + getLowerBandwidthLimit() < 0.0){
			throw new PropertyInvalidException("LowerBandwidthLimit", Localization.getFrequencyCannotBeNegative());
		}
		// An empty band, where both limits are equal, is allowed. Only reversed limits are
		// rejected.
		if(getLowerBandwidthLimit() > getUpperBandwidthLimit()){
			throw new PropertyInvalidException("UpperBandwidthLimit", Localization.getUpperBandwidthLessThanLowerBandwidth());
		}
		PropertyInvalidException.validateNonNegative(getNoiseTemperature(), "NoiseTemperature");
		
		// The evaluator group builds the evaluator through this callback. Validation above runs
		// every time this method is called, before the callback is invoked.
		return group.createEvaluator(
			new EvaluatorGroup.Callback1<SignalEvaluator, SignalPropagationGraph>(this, "createEvaluator", new Class[] { EvaluatorGroup.class, SignalPropagationGraph.class }) { //$NON-NLS-1$
			  @Override
			  public SignalEvaluator invoke(EvaluatorGroup group, SignalPropagationGraph graph) {
				return GpsPowerSpectralDensityFilter.this.createEvaluator(group, graph);
			}},			
			graph);
	}

	@Nonnull
	private final SignalEvaluator createEvaluator(@Nonnull EvaluatorGroup group, @Nonnull SignalPropagationGraph graph) {
		SignalEvaluator inputEvaluator = this.getInputSignalProcessor().getSignalEvaluator(group, graph);
		// Converts the offset limits to absolute frequencies before handing them to the evaluator.
		// For example, a frequency of 1575.42e6 with limits of -1e6 and +1e6 gives a band from
		// 1574.42e6 to 1576.42e6 Hz.
		return new Evaluator(group, inputEvaluator, this.getSignalType(), this.getBlockType(), this.getFrequency()+this.getLowerBandwidthLimit(), getFrequency()+getUpperBandwidthLimit(), getNoiseTemperature());
	}

	@Nonnull
	private NavigationSignalType m_signalType = NavigationSignalType.getDefault();
	@Nonnull
	private NavigationBlockType m_blockType = NavigationBlockType.getDefault();
	private SignalProcessor m_inputSignalProcessor;

	/**
	 * Evaluator that scales the power and noise of each incoming signal by the portion of the
	 * GPS spectrum that falls within the filter band.
	 */
	private static final class Evaluator extends SignalEvaluator {
		/**
		 * Initializes a new instance.
		 * 
		 * @param inputSignalEvaluator
		 *            the SignalEvaluator that provides the input signal.
		 * @param signalType
		 *            The NavigationSignalType which will be modulated on the incoming signal.
		 * @param blockType
		 *            The NavigationBlockType which will be modulated on the incoming signal.
		 * @param lowerFrequency
		 *            The lower frequency (in Hz) of the modulated signal.
		 * @param upperFrequency
		 * 	          The upper frequency (in Hz) of the modulated signal.
		 * @param noiseTemperature
		 *            The noise temperature (in Kelvins) of the modulated signal.
		 */
		public Evaluator(@Nonnull EvaluatorGroup group, @Nonnull SignalEvaluator inputSignalEvaluator, @Nonnull NavigationSignalType signalType,
						 @Nonnull NavigationBlockType blockType,double lowerFrequency, double upperFrequency, double noiseTemperature) {
			super(group);
			if (inputSignalEvaluator == null) {
				throw new ArgumentNullException("inputSignalEvaluator"); //$NON-NLS-1$
			}

			m_inputSignalEvaluator = inputSignalEvaluator;
			m_signalType = signalType;
			m_blockType = blockType;
			m_lowerFrequency = lowerFrequency;
			m_upperFrequency = upperFrequency;
			m_noiseTemperature = noiseTemperature;
		}

		/**
		 * Copy the values from the specified Evaluator to a new instance.
		 */
		private Evaluator(@Nonnull Evaluator value, @Nonnull CopyContext context) {
			super(value, context);
			m_inputSignalEvaluator = value.m_inputSignalEvaluator;
			m_signalType = value.m_signalType;
			m_blockType = value.m_blockType;
			m_upperFrequency = value.m_upperFrequency;
			m_lowerFrequency = value.m_lowerFrequency;
			m_noiseTemperature = value.m_noiseTemperature;
			// Redirects the input evaluator to its counterpart in the new evaluator group.
			this.updateEvaluatorReferences(context);
		}
		
		/**
		 * A method called during initialization to update references that must point to the evaluators in the new OwningEvaluatorGroup after a clone operation.
		 * @param context The copy context
		 */
		public void updateEvaluatorReferences(CopyContext context) {
			m_inputSignalEvaluator = context.updateReference(m_inputSignalEvaluator);
		}

		public Object clone(CopyContext context) {
			return new Evaluator(this, context);
		}

		/**
		 * Release unmanaged and - optionally - managed resources.
		 * 
		 * @param disposing
		 *          <b>true</b> to release both managed and unmanaged resources;
		 *          <b>false</b> to release only unmanaged resources.
		 */
		@Override
		protected void dispose(boolean disposing) {
			// Closes the input evaluator at most once, and only on an explicit dispose.
			if (!m_isDisposed && disposing) {
				m_isDisposed = true;
				m_inputSignalEvaluator.close();
			}
		}

		/**
		 * Gets the intervals over which data is available from this evaluator within the provided time interval.
		 * This method is used to indicate regions where a user might expect data to be available.
		 * <br/><br/>
		 * There is not always a one-to-one correspondence between the output of isAvailable() and getAvailabilityIntervals() since some evaluators prefer to
		 * use a less-detailed availability model so as not to introduce performance problems.  Note that isAvailable() alone is responsible for indicating the
		 * times when data can actually be retrieved from the evaluator, while getAvailabilityIntervals() is a supplement to this test.
		 * If data is available at a given time, isAvailable() must return true.  However, the converse may not be true; i.e. if
		 * isAvailable() returns true, getAvailabilityIntervals() might return false, though this would be rare.
		 * Processors should follow the same Availability convention as the evaluators upstream of the graph from which they are created.
		 * @param timeIntervals The time intervals across which availability is desired.
		 * @return The time intervals over which availability is true contained within the provided timeIntervals.
		 */
		public TimeIntervalCollection getAvailabilityIntervals(TimeIntervalCollection timeIntervals) {
			return m_inputSignalEvaluator.getAvailabilityIntervals(timeIntervals);
		}

		/**
		 * Queries an evaluator for data availability at a given date.
		 * @param date The Julian Date.
		 * @return Whether data is available at the specified date.
		 */
		public boolean isAvailable(@Nonnull JulianDate date) {
			return m_inputSignalEvaluator.isAvailable(date);
		}

		public boolean getIsTimeVarying() {
			// The result is dynamic with time based upon
			// some underlying function if the input evaluator
			// is time dynamic.
			return m_inputSignalEvaluator.getIsTimeVarying();
		}

		public boolean getIsThreadSafe() {
			return m_inputSignalEvaluator.getIsThreadSafe();
		}

		/**
		 * Return a modified copy of signal.
		 *
		 * @param date The date to modify the signal at.
		 * @param signal A received signal.
		 *
		 * @return a modified copy of signal.
		 */
		@Nullable
		private final Signal modifySignal(@Nonnull JulianDate date, @Nonnull Signal signal) {
			// Fraction of the spectrum's total power that lies in the filter band: the partial
			// integral over the overlap divided by the full integral for this signal and block
			// type. The noise temperature is scaled by the same fraction. For example, a partial
			// integral of 0.3 over a full integral of 0.6 keeps half the input power.
			double overlapPortion = this.computeBandwidthOverlapPortion(signal)/GpsSpectra.spectrumFullIntegral(m_signalType,m_blockType);
			
			// The output band is the intersection of the incoming signal's band and the filter
			// band. If the lower edge ends above the upper edge, the two bands do not overlap.
			double newLowerBandwidth = Math.max(signal.getLowerBandwidthFrequency(), m_lowerFrequency); 
			double newUpperBandwidth = Math.min(signal.getUpperBandwidthFrequency(), m_upperFrequency); 	
			if (newLowerBandwidth <= newUpperBandwidth) {
				double newPower;
				double newFrequency;
				// The power, frequency and noise temperature are read from the same signal under
				// its lock, so they stay consistent with each other while the modified copy is
				// built.
				synchronized (signal) {
					newPower = overlapPortion*signal.getPower();
					newFrequency = signal.getFrequency();
					
					// The bandwidth limits are passed as offsets from the carrier frequency. For
					// example, with a carrier of 1575.42e6 Hz and a filter edge of 1574.42e6 Hz,
					// the offset is -1e6. The noise temperature is the scaled input noise plus
					// this filter's own noise temperature.
					return signal.modifySignalProperties(newPower,
										 newFrequency,
										 newLowerBandwidth-newFrequency,
										 newUpperBandwidth-newFrequency,
										 overlapPortion*signal.getNoiseTemperature()+m_noiseTemperature,
										 m_lowerFrequency - newFrequency,
										 m_upperFrequency - newFrequency);
				}
			} else{ // must be completely outside initial band so
				    // no incoming frequencies can pass through filter
				return null;  // no part of the signal is accepted;
			}
		}

		/**
		 * Evaluates the signal output at a given Julian Date.
		 *
		 * @param date The date at which to compute the signal.
		 * @return The signal at the given time.
		 */
		public SignalCollection evaluate(@Nonnull final JulianDate date) {
			SignalCollection inSignals = this.m_inputSignalEvaluator.evaluate(date);

			// Signals for which modifySignal returns null lie entirely outside the band and are
			// dropped by the collection.
			return inSignals.modifySignals(
				new SignalModificationMethod() {
					public Signal invoke(Signal signal) { return modifySignal(date,signal); }
			});
		}

		/**
		 * Integrates the spectrum over the part of the transmitted band, carrier plus or minus the
		 * maximum single-side bandwidth, that falls inside the filter band. The result is not
		 * normalized; the caller divides it by the full integral.
		 */
		private final double computeBandwidthOverlapPortion(Signal signal) {
			double halfBandwidth = GpsSpectra.getMaxSingleSideBandwidth(m_signalType);

			double initialLowerTxFrequency = signal.getFrequency()-halfBandwidth;
			double initialUpperTxFrequency = signal.getFrequency()+halfBandwidth;
			double overlapLowerTxFrequency = m_lowerFrequency;
			double overlapUpperTxFrequency = m_upperFrequency;

			double ratio;

			// The bands do not overlap, or only touch at one edge, so no power passes.
			if ((initialLowerTxFrequency >= overlapUpperTxFrequency)
				|| (initialUpperTxFrequency <= overlapLowerTxFrequency)) {
				ratio = 0;

			} else {
				if ((overlapLowerTxFrequency >= initialLowerTxFrequency)
					&& (overlapUpperTxFrequency <= initialUpperTxFrequency)) {
						// must be completely inside initial band
						ratio = GpsSpectra.spectrumPartialIntegral(m_signalType, m_blockType, overlapLowerTxFrequency, overlapUpperTxFrequency);
				} else {
					if ((initialLowerTxFrequency >= overlapLowerTxFrequency) &&
						(initialUpperTxFrequency <= overlapUpperTxFrequency)) {
						// must be completely inside filter band
						// so pass all frequencies that can pass
						ratio = GpsSpectra.spectrumPartialIntegral(m_signalType,m_blockType,initialLowerTxFrequency, initialUpperTxFrequency);
					} else {
						// Partial overlap: the integral runs from the inner of the two lower edges
						// to the inner of the two upper edges.
						if (initialLowerTxFrequency < overlapLowerTxFrequency) {
							ratio =GpsSpectra.spectrumPartialIntegral(m_signalType,m_blockType,overlapLowerTxFrequency, initialUpperTxFrequency);
						} else {
							ratio = GpsSpectra.spectrumPartialIntegral(m_signalType,m_blockType,initialLowerTxFrequency, overlapUpperTxFrequency);
						}
					}
				}
			}

			return ratio;
		}

		@Nonnull
		private NavigationSignalType m_signalType = NavigationSignalType.getDefault();
		@Nonnull
		private NavigationBlockType m_blockType = NavigationBlockType.getDefault(); 
		private double m_lowerFrequency;
		private double m_upperFrequency;
		private double m_noiseTemperature;

		private boolean m_isDisposed;
		@Nonnull
		private SignalEvaluator m_inputSignalEvaluator;
	}
}
