/*
 * A choice option built on two fixed four-entry string tables, with a public flag and option that
 * other code reads. isFirst reports whether the inherited index is zero. setValue rewrites one
 * recognised input to the last default name before storing it.
 */
package unnamed;

public final class ToggleOption extends ChoiceOption
{

	private ConfigHolder15 parent;

	private static String[] names2;

	private PageTurnScreen owner;

	private static String[] defaultNames;

	/** Whether the toggle applies, and the option it then reads, as the entity and container screens use them. */
	public boolean enabled;
	public ConfigOption value;

	static
	{
		defaultNames = (new String[]
		{LiteralStrings.strings[802], StringTable12.strings[86], StringTable12.strings[87], StringTable12.strings[88]});
		names2 = (new String[]
		{LiteralStrings.strings[754], StringConstants.strings[487], StringConstants.strings[488], LiteralStrings.strings[688]});
	}

	public ToggleOption(String name, String labelKey, int index)
	{
		super(name, defaultNames, labelKey, names2, 0);
	}

	public final boolean isFirst()
	{
		// Reads the index inherited from ChoiceOption.
		ToggleOption toggle = this;
		if (index == 0)
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public final boolean setValue(String value)
	{
		// When DisplayConfig.openStream matches the input against a fixed string, the value
		// becomes the fourth entry of defaultNames before the parent stores it.
		if (DisplayConfig.openStream((Object) value, (Object) StringTable4.strings[890]))
		{
			value = StringTable12.strings[88];
		}
		return super.setValue(value);
	}
}
