package unnamed;

/**
 * Registry entry that also records itself in ReferenceIndex.indexedEntries when registered.
 */
public final class RegistryEntry2 extends RegistryEntry3
{
	private WeatherSettings weatherSettings;
	private TexturedSlot texturedSlot;
	private ScaledWidgetScreen screen;
	private JarResourceHolder jarHolder;
	private ObjectToStringCallable callable;

	@Override
	public final RegistryEntry3 register()
	{
		super.register();
		// Added only after the parent registration has run; returning this allows call chaining.
		ReferenceIndex.indexedEntries.add(this);
		return this;
	}

	public RegistryEntry2(String name, TagCollection tags, Formatter context)
	{
		super(name, tags, context);
	}

	public RegistryEntry2(String name, TagCollection tags)
	{
		super(name, tags);
	}
}
