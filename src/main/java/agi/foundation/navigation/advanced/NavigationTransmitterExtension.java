package agi.foundation.navigation.advanced;

import agi.foundation.ComponentLibrary;
import agi.foundation.compatibility.ArgumentNullException;
import agi.foundation.infrastructure.CopyContext;
import agi.foundation.infrastructure.DefinitionalObject;
import agi.foundation.infrastructure.DependencyEnumerator;
import agi.foundation.infrastructure.HashCode;
import agi.foundation.infrastructure.ObjectExtension;
import agi.foundation.navigation.NavigationBlockType;

import javax.annotation.Nonnull;

/**
 * Extension for supporting transmitter navigation signal generation.
 */
public class NavigationTransmitterExtension extends ObjectExtension implements INavigationTransmitterService
{
	/**
	 * Creates a new instance of the {@link NavigationTransmitterExtension} class.
	 */
    public NavigationTransmitterExtension()
    {
    	// The license is checked before any state is built, so an unlicensed caller gets no
    	// instance.
    	ComponentLibrary.getNavigationAdvanced().validateLicense();

		m_transmitters = new GpsSignalGeneratorCollection();
    }

	/**
	 * Initializes a new instance of the {@link NavigationTransmitterExtension} class.
	 */
    public NavigationTransmitterExtension(@Nonnull GpsSignalGeneratorCollection transmitters, @Nonnull NavigationBlockType block)
    {
    	// Checked before the license check, so a null argument is reported first.
    	if (transmitters == null)
    	{
    		throw new ArgumentNullException("transmitters");
    	}

    	ComponentLibrary.getNavigationAdvanced().validateLicense();

    	// The collection is cloned, so later changes to the caller's collection do not reach this
    	// extension.
    	m_transmitters = (GpsSignalGeneratorCollection)transmitters.clone(new CopyContext());
        // The block is stored as given without a null check.
        m_block = block;
    }

	protected NavigationTransmitterExtension(@Nonnull NavigationTransmitterExtension extensionToCopy, @Nonnull CopyContext copyContext)
	{
		super(extensionToCopy, copyContext);
		// The same copyContext is passed through so that shared references are copied consistently
		// with the rest of the copy.
		m_transmitters = (GpsSignalGeneratorCollection)extensionToCopy.m_transmitters.clone(copyContext);
		m_block = extensionToCopy.m_block;
    }

    /**
     * Copies this instance of a {@link NavigationTransmitterExtension}.
     *
     * @return A new instance of a {@link NavigationTransmitterExtension}.
     */
    public Object clone(CopyContext copyContext)
    {
        return new NavigationTransmitterExtension(this, copyContext);
    }

    /**
     * Checks all locally-held references for definitional equality, ignoring the state of the {@link ObjectExtension#getIsFrozen IsFrozen} properties
     * of those references.
     *
     * @return True if this instance is definitionally equal to the other instance; false if this instance is definitionally distinct
     *     from the other instance.
     */
    protected final boolean checkForSameDefinition(ObjectExtension otherExtension)
    {
        // A non-NavigationTransmitterExtension yields null here, making the result false.
        NavigationTransmitterExtension navigationExtension = otherExtension instanceof NavigationTransmitterExtension ? (NavigationTransmitterExtension)otherExtension : null;

        // The final call runs the overload below, which lets subclasses add their own fields to
        // the comparison.
        return navigationExtension != null && areSameDefinition(m_block, navigationExtension.m_block) && areSameDefinition(m_transmitters, navigationExtension.m_transmitters) && checkForSameDefinition(navigationExtension);
    }

    /**
     * Checks all locally-held references for definitional equality, ignoring the state of the {@link ObjectExtension#getIsFrozen IsFrozen} properties
     * of those references.
     *
     * @param navigationExtension The other instance to be compared to this instance.
     *
     * @return True if this instance is definitionally equal to the other instance; false if this instance is definitionally distinct
     *     from the other instance.
     */
    protected boolean checkForSameDefinition(NavigationTransmitterExtension navigationExtension)
    {
        // A subclass that does not override this compares as different, because its runtime class
        // is not NavigationTransmitterExtension itself.
        return navigationExtension != null && navigationExtension.getClass() == NavigationTransmitterExtension.class;
    }

    /**
     * Gets the combined definition hash code for all definitional members defined on this level of the component.
     *
     * @return The combined definition hash code for all definitional members defined on this level of the component.
     */
    @Override
    protected int computeCurrentDefinitionHashCode()
    {
        // The constant seeds the hash for this type; the block and transmitters should stay in
        // step with the fields compared in checkForSameDefinition.
        return HashCode.combine(-24364391, super.computeCurrentDefinitionHashCode(), DefinitionalObject.getDefinitionHashCode(m_block), DefinitionalObject.getDefinitionHashCode(m_transmitters));
    }

    /**
     * Retrieves all of the IFreezable objects referenced by this instance and ensures that they are registered with this instance
     * so that freeze/unfreeze operations will affect the child objects.
     */
    @Override
    public void enumerateDependencies(DependencyEnumerator dependencyEnumerator)
    {
        super.enumerateDependencies(dependencyEnumerator);

        // Only the collection is enumerated; the block is not freezable through this path.
        dependencyEnumerator.enumerate(m_transmitters);
    }

    /**
     * Freezes all aggregated objects of this instance.
     */
    @Override
    protected void freezeAggregatedObjects()
    {
        super.freezeAggregatedObjects();

		// Freezing the collection blocks later additions or removals made through getTransmitters.
		m_transmitters.freeze();
	}

	/**
	 * Gets set of transmitting GPS signal generators for this host.
	 * <br/><br/>
	 * This property cannot be set directly on the extension. To replace the list, first access or lock the property and then use its Add(GpsSignalGenerator) and Remove(GpsSignalGenerator) methods to change the content.
	 */
	@Override
	public final GpsSignalGeneratorCollection getTransmitters() {
		// The live collection is returned, so callers change this extension's content in place.
		return m_transmitters;
	}
	private GpsSignalGeneratorCollection m_transmitters;

	/**
	 * Gets or sets GPS navigation block type for this host.
	 */
	@Override
	@Nonnull
	public final NavigationBlockType getBlock() {
		return m_block;
	}
	public final void setBlock(@Nonnull NavigationBlockType value)
	{
		// Throws once the extension is frozen, so the block cannot change after freezing.
		throwIfFrozen();

		m_block = value;
	}
	@Nonnull
	private NavigationBlockType m_block = NavigationBlockType.getDefault();
}
