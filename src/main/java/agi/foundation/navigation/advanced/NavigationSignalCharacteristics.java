/*
 * Builds the transmission parameters of GPS navigation signals, optionally tuned to a satellite
 * block. The getFromType factories create one instance through the private constructor. That
 * constructor switches on the signal type and fills in carrier frequency, bandwidth, data rate,
 * chip length and group delay. When a block is given, it also fills in block-specific transmit
 * power and antenna losses. getFromBlock calls getFromType once for each signal the block carries
 * and collects the results in insertion order. Any value the constructor does not assign stays
 * NaN, and only chip length and subcarrier frequency can be changed after construction.
 */
package agi.foundation.navigation.advanced;

import agi.foundation.Localization;
import agi.foundation.UnsupportedCaseException;
import agi.foundation.communications.CommunicationAnalysis;
import agi.foundation.compatibility.MapHelper;
import agi.foundation.compatibility.ObjectHelper;
import agi.foundation.navigation.NavigationBlockType;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Contains navigation signal characteristics.
 */
public class NavigationSignalCharacteristics
{
	/** 
	 * Gets frequency of GPS L1 signal in Hz 
	 */
	public static final double GpsL1Frequency = 1.57542E9;
	/** 
	 * Gets frequency of GPS L2 signal in Hz 
	 */
	public static final double GpsL2Frequency = 1.2276E9;
	/** 
	 * Gets frequency of GPS L5 signal in Hz 
	 */
	public static final double GpsL5Frequency = 1.17645E9;
	/** 
	 * Gets L1 C/A chip length in seconds. 
	 */
	public static final double GpsCAChipLength = 9.775171065e-07;
	/** 
	 * Gets L1 P(Y) chip length in seconds. 
	 */
	public static final double GpsPYChipLength = 9.775171065e-08;
	/** 
	 * Gets L1C chip length in seconds. 
	 */
	public static final double GpsL1CChipLength = 9.775171065e-07;
	/** 
	 * Gets L2C chip length in seconds. 
	 */
	public static final double GpsL2CChipLength = 9.775171065e-07;
	/** 
	 * Gets L5IQ chip length in seconds. 
	 */
	public static final double GpsL5IQChipLength = 9.775171065e-08;
	/** 
	 * Gets M Code chip length in seconds. 
	 */
	public static final double GpsMCodeChipLength = 1.955034213e-07;
	/** 
	 * Gets C/A code bandwidth in Hz. 
	 */
	public static final double GpsCACodeBandwidth = 2.046e6;
	/** 
	 * Gets P(Y) code bandwidth in Hz. 
	 */
	public static final double GpsPYCodeBandwidth = 20.46e6;
	/** 
	 * Gets C Code bandwidth in Hz. 
	 */
	public static final double GpsCCodeBandwidth = 20.46e6;
	/** 
	 * Gets M Code bandwidth in Hz. 
	 */
	public static final double GpsMCodeBandwidth = 30.69e6;
	/** 
	 * Gets IQ Code bandwidth in Hz. 
	 */
	public static final double GpsIQCodeBandwidth = 24e6;

	/**
	 * Gets navigation signal characteristics from type and navigation satellite block type.
	 */
	@Nonnull 
	public static NavigationSignalCharacteristics getFromType(@Nonnull NavigationSignalType type, @Nonnull NavigationBlockType blockType)
	{
		// Passing a block lets the constructor fill block-specific power and losses. It also makes
		// the constructor throw UnsupportedOperationException when the block does not carry the
		// signal, for example GPSL5IQ with GPS_BLOCK_IIR.
		return new NavigationSignalCharacteristics(type, blockType);
	}

	/**
	 * Gets navigation signal characteristics from type.
	 */
	@Nonnull 
	public static NavigationSignalCharacteristics getFromType(@Nonnull NavigationSignalType type)
	{
        // With a null block the constructor skips every block check, so no signal is rejected for
        // block reasons and transmit power stays NaN for every signal. An unlisted signal type
        // still throws UnsupportedCaseException.
        return new NavigationSignalCharacteristics(type, null);
	}

	/**
	 * Given a navigation satellite block type, gets signal characteristics for all type supported by that block.
	 */
	@Nonnull
	public static Map<NavigationSignalType, NavigationSignalCharacteristics> getFromBlock(@Nonnull NavigationBlockType type)
	{
		// LinkedHashMap keeps insertion order, so callers iterating the result see the three
		// common signals first, then the block-specific ones in the order they are added below.
		Map<NavigationSignalType, NavigationSignalCharacteristics> characteristics = new LinkedHashMap<NavigationSignalType, NavigationSignalCharacteristics>();
		// These three constructor cases never throw for any block; an unmatched block only leaves
		// their power and losses NaN. That is why they can be added before the block switch.
		MapHelper.add(characteristics, NavigationSignalType.GPSL1CA, getFromType(NavigationSignalType.GPSL1CA, type));
		MapHelper.add(characteristics, NavigationSignalType.GPSL1PY, getFromType(NavigationSignalType.GPSL1PY, type));
		MapHelper.add(characteristics, NavigationSignalType.GPSL2PY, getFromType(NavigationSignalType.GPSL2PY, type));
		// Each case lists only signals the constructor accepts for that block, so none of these
		// calls reach an UnsupportedOperationException branch. Adding a signal here for a block
		// the constructor rejects would make the whole call throw. Example: GPS_BLOCK_IIF yields
		// seven entries: L1CA, L1PY, L2PY, L1M, L2M, L2C, L5IQ.
		switch (type)
		{
			// GPS_BLOCK_IIRM yields six entries: the three common ones plus L1M, L2M and L2C, but
			// no L5IQ, which its constructor case would reject.
			case GPS_BLOCK_IIRM:
				MapHelper.add(characteristics, NavigationSignalType.GPSL1M, getFromType(NavigationSignalType.GPSL1M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2M, getFromType(NavigationSignalType.GPSL2M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2C, getFromType(NavigationSignalType.GPSL2C, type));
				break;
			case GPS_BLOCK_IIF:
				MapHelper.add(characteristics, NavigationSignalType.GPSL1M, getFromType(NavigationSignalType.GPSL1M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2M, getFromType(NavigationSignalType.GPSL2M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2C, getFromType(NavigationSignalType.GPSL2C, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL5IQ, getFromType(NavigationSignalType.GPSL5IQ, type));
				break;
			// GPS_BLOCK_III is the only block that adds GPSL1C, the only block the constructor
			// accepts for it, for eight entries in total.
			case GPS_BLOCK_III:
				MapHelper.add(characteristics, NavigationSignalType.GPSL1M, getFromType(NavigationSignalType.GPSL1M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2M, getFromType(NavigationSignalType.GPSL2M, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL2C, getFromType(NavigationSignalType.GPSL2C, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL5IQ, getFromType(NavigationSignalType.GPSL5IQ, type));
				MapHelper.add(characteristics, NavigationSignalType.GPSL1C, getFromType(NavigationSignalType.GPSL1C, type));
				break;
			// Any other block, including GPS_BLOCK_II, GPS_BLOCK_IIA and GPS_BLOCK_IIR, gets only
			// the three common signals.
			default:
				break;
		}

		return characteristics;
	}

	/**
	 * The signal type is required; a null block means no block-specific values are assigned. Each
	 * case first runs its optional block check, then assigns the block-independent values.
	 */
	private NavigationSignalCharacteristics(@Nonnull NavigationSignalType signalType, @Nullable NavigationBlockType type)
	{
		m_signalType = signalType;
		// These four start as NaN so that any combination the block checks below do not cover
		// leaves them marked as unknown rather than zero. Carrier frequency, bandwidth, data rate,
		// group delay and chip length are instead assigned in every case that does not throw.
		m_transmissionPower = Double.NaN;
		m_antennaPolarizationLoss = Double.NaN;
		m_antennaCorrelationLoss = Double.NaN;
		m_subcarrierFrequency = Double.NaN;

		switch (m_signalType)
		{
			case GPSL1CA:
				if (type != null)
				{				
					// A block that matches none of these branches is not rejected for GPSL1CA;
					// power and both losses simply stay NaN.
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_II) || ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIA))
					{
						m_transmissionPower = 27.45;
						// Losses are written in decibels and stored through
						// CommunicationAnalysis.fromDecibels, while the getters document them in
						// linear units. Code reading them should not treat the stored values as
						// dB.
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(0.7);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.5);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIR))
					{
						m_transmissionPower = 27.45;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(0.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(0.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 29.75;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 27.60;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 27.60;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
				}

				m_carrierFrequency = GpsL1Frequency;
				m_bandwidth = GpsCACodeBandwidth;
				// Data rate and chip length are paired in every case: 1023e3 times 9.775171065e-07
				// is about 1. The same holds for 10230e3 with 9.775171065e-08 and for 5115e3 with
				// 1.955034213e-07.
				m_dataRate = 1023e3;
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsCAChipLength;
				break;

			case GPSL1PY:
				if (type != null)
				{				
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_II) || ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIA))
					{
						m_transmissionPower = 13.75;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(0.7);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.5);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIR))
					{
						m_transmissionPower = 13.75;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(0.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(0.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 14.91;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 13.84;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 13.84;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
				}

				m_carrierFrequency = GpsL1Frequency;
				m_bandwidth = GpsPYCodeBandwidth;
				m_dataRate = 10230e3;
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsPYChipLength;
				break;

			case GPSL2PY:
				if (type != null)
				{
				    // For GPSL2PY, GPS_BLOCK_IIR shares the GPS_BLOCK_II and GPS_BLOCK_IIA values,
				    // unlike the L1 cases where IIR has its own branch with zero-decibel losses.
				    if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_II) || ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIA) || ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIR))
					{
						m_transmissionPower = 8.7;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.5);
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.4);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 11.38;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 17.45;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 17.45;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
				}

				m_carrierFrequency = GpsL2Frequency;
				m_bandwidth = GpsPYCodeBandwidth;
				m_dataRate = 10230e3;
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsPYChipLength;
				break;

			case GPSL1C:
				if (type != null)
				{
                    // With a block, GPSL1C is accepted only for GPS_BLOCK_III. Any other non-null
                    // block throws before the remaining fields are set, so no partly filled
                    // instance is returned.
                    if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 27.68;
						m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(0.2);
					}
					else
					{
						throw new UnsupportedOperationException(Localization.getCCodeOnL1NotAvailable());
					}
				}

				m_carrierFrequency = GpsL1Frequency;
				// Only GPSL1C, GPSL1M and GPSL2M assign a subcarrier frequency; every other signal
				// leaves it NaN.
				m_subcarrierFrequency = 1023e3;
				m_bandwidth = GpsPYCodeBandwidth;
				m_dataRate = 1023e3;
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsL1CChipLength;
				break;

			case GPSL2C:
				if (type != null)
				{				
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 22.7;
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 34.85;
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 34.85;
					}
					else
					{
						throw new UnsupportedOperationException(Localization.getCCodeOnL2NotAvailable());
					}
				}

				m_carrierFrequency = GpsL2Frequency;
				m_bandwidth = GpsPYCodeBandwidth;
				m_dataRate = 1023e3;
				// These loss assignments follow the block check, so every GPSL2C instance has
				// them, even one built without a block. By contrast, GPSL1CA has NaN losses
				// without a block.
				m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsL2CChipLength;
				break;

			case GPSL1M:
				if (type != null)
				{				
					// GPSL1M accepts GPS_BLOCK_IIRM, GPS_BLOCK_IIF and GPS_BLOCK_III, with IIF and
					// III sharing one power value. Any other non-null block throws.
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 14.91;
					}
                    else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 20.45;
					}
                    else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 20.45;
					}
					else
					{
						throw new UnsupportedOperationException(Localization.getMCodeOnL1NotAvailable());
					}
				}

				m_carrierFrequency = GpsL1Frequency;
				m_bandwidth = GpsMCodeBandwidth;
				m_dataRate = 5115e3;
				// For M code the subcarrier frequency equals the data rate, 5115e3 Hz.
				m_subcarrierFrequency = 5115e3;
				m_differentialGroupDelay = 0.0e-9;
				m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_chipLength = GpsMCodeChipLength;
				break;

			case GPSL2M:
				if (type != null)
				{				
					// Mirrors the GPSL1M check with L2 power levels: GPS_BLOCK_IIRM gets the lower
					// value, and IIF and III share 15.80. Other non-null blocks throw.
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIRM))
					{
						m_transmissionPower = 11.38;
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 15.80;
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 15.80;
					}
					else
					{
						throw new UnsupportedOperationException(Localization.getMCodeOnL2NotAvailable());
					}
				}

				m_carrierFrequency = GpsL2Frequency;
				m_bandwidth = GpsMCodeBandwidth;
				m_dataRate = 5115e3;
				m_subcarrierFrequency = 5115e3;
				m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_differentialGroupDelay = 0.0e-9;
				m_chipLength = GpsMCodeChipLength;
				break;

			case GPSL5IQ:
				if (type != null)
				{				
					// The block check sets only power and correlation loss. GPS_BLOCK_III and
					// GPS_BLOCK_IIF share power 59.7 but differ in correlation loss: 0.6 dB versus
					// 1.0 dB before conversion.
					if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_III))
					{
						m_transmissionPower = 59.7;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(.6);
					}
					else if (ObjectHelper.equals(type, NavigationBlockType.GPS_BLOCK_IIF))
					{
						m_transmissionPower = 59.7;
						m_antennaCorrelationLoss = CommunicationAnalysis.fromDecibels(1.0);
					}
					else
					{
						throw new UnsupportedOperationException(Localization.getL5Unavailable());
					}
				}

				m_carrierFrequency = GpsL5Frequency;
				m_bandwidth = GpsIQCodeBandwidth;
				m_dataRate = 10230e3;
				m_differentialGroupDelay = 0.0e-9;
				// Polarization loss is set for every GPSL5IQ instance. A GPSL5IQ built without a
				// block therefore has a polarization loss but NaN power and correlation loss.
				m_antennaPolarizationLoss = CommunicationAnalysis.fromDecibels(1.0);
				m_chipLength = GpsL5IQChipLength;
				break;

			default:
				// Any signal type without a case above lands here, with or without a block. A new
				// NavigationSignalType value needs a case here and, if a block should carry it, an
				// entry in getFromBlock.
				throw new UnsupportedCaseException();
		}
	}

	/**
	 * Gets Chip/symbol length in seconds.
	 */
	public final double getChipLength() {
		return m_chipLength;
	}

	/**
	 * Sets Chip/symbol length in seconds.
	 */
	public final void setChipLength(double value) {
		// Only chip length and subcarrier frequency can be changed after construction. A new chip
		// length is not reflected in getDataRate or getBandwidth, which keep the constructor's
		// values.
		m_chipLength = value;
	}
	private double m_chipLength;

	/**
	 * Gets signal type (for example, GPSL1CA).
	 */
	@Nonnull 
	public final NavigationSignalType getSignalType() {
		return m_signalType;
	}
	/**
	 * The field initializer runs before the constructor body, which overwrites it with the
	 * required signal type. The default value is therefore never seen through getSignalType.
	 */
	@Nonnull 
	private NavigationSignalType m_signalType = NavigationSignalType.getDefault();

	/**
	 * Gets carrier frequency of signal in Hz.
	 */
	public final double getCarrierFrequency() {
		return m_carrierFrequency;
	}
	private double m_carrierFrequency;

	/**
	 * Gets bandwidth of signal in Hz.
	 */
	public final double getBandwidth() {
		return m_bandwidth;
	}
	private double m_bandwidth;

	/**
	 * Gets data rate of signal in bits per second.
	 */
	public final double getDataRate() {
		return m_dataRate;
	}
	private double m_dataRate;

	/**
	 * Gets nominal power of signal at transmitter in dBW.
	 */
	public final double getTransmissionPower() {
		// Returns NaN when no block was given, or when the block matched none of the branches for
		// this signal.
		return m_transmissionPower;
	}
	private double m_transmissionPower;

	/**
	 * Gets polarization loss of the signal in linear units.
	 */
	public final double getAntennaPolarizationLoss() {
		// NaN for GPSL1CA, GPSL1PY, GPSL2PY and GPSL1C built without a block, or with a block
		// their branches do not match.
		return m_antennaPolarizationLoss;
	}
	private double m_antennaPolarizationLoss;

	/**
	 * Gets Loss from cross correlation with on-board codes in linear units.
	 */
	public final double getAntennaCorrelationLoss() {
		// NaN for GPSL1CA, GPSL1PY, GPSL2PY, GPSL1C and GPSL5IQ built without a block, since each
		// of them sets correlation loss only inside its block check.
		return m_antennaCorrelationLoss;
	}
	private double m_antennaCorrelationLoss;

	/**
	 * Gets Differential Group Delay (DGD) of satellite in seconds.
	 */
	public final double getDifferentialGroupDelay() {
		// Every case assigns zero seconds, so this returns 0.0 for every instance.
		return m_differentialGroupDelay;
	}
	private double m_differentialGroupDelay;

	/**
	 * Gets Subcarrier frequency for M Code in Hz.
	 */
	@Deprecated
	public final double getMCodeSubCarrierFrequency() {
		// Reads the same field as getSubcarrierFrequency, so a value set through either setter is
		// visible through both getters.
		return m_subcarrierFrequency;
	}
	/**
	 * Sets Subcarrier frequency for M Code in Hz.
	 */
	@Deprecated
	public final void setMCodeSubCarrierFrequency(double value) {
		// Writes the same field as setSubcarrierFrequency, so the two setters overwrite each
		// other.
		m_subcarrierFrequency = value;
	}

	/**
	 * Gets Subcarrier frequency in Hz.
	 */
	public final double getSubcarrierFrequency() {
		return m_subcarrierFrequency;
	}
	/**
	 * Sets Subcarrier frequency in Hz.
	 */
	public final void setSubcarrierFrequency(double value) {
		m_subcarrierFrequency = value;
	}
	/**
	 * NaN unless set by a setter, except for GPSL1C (1023e3 Hz) and for GPSL1M and GPSL2M (5115e3
	 * Hz).
	 */
	private double m_subcarrierFrequency;
}
