package unnamed;

public abstract class ToggleableComponent extends BaseComponent implements Activatable
{
	/**
	 * The mouse tracker
	 */
	private GuiRowToggle tracker;

	/**
	 * The sprite
	 */
	private JsonResponseHandler sprite;

	/**
	 * The resource loader
	 */
	private ClassResourceLoader loader;

	/**
	 * Is the component enabled
	 */
	public boolean enabled = false;

	/**
	 * The lock/unlock state
	 */
	private ButtonGroupScreen lockState;

	/**
	 * The sound handler
	 */
	private ValueHolder soundHandler;

	/**
	 * Creates a new toggle component.
	 * 
	 * @param location The location
	 */
	public ToggleableComponent(ResourceLocation location)
	{
		super(location);
	}

	@Override
	public final boolean isActive()
	{
		// Returns the enabled flag, which starts false, so the component is inactive until it is
		// set.
		return this.enabled;
	}
}
