package unnamed;

/** A named entry of the settings list that holds no value and no choices. */
public final class TextSetting extends CraftSetting
{
	public TextSetting(String name)
	{
		super(name, null, null, new String[0], null, null);
	}
}
