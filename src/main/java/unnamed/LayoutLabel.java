/*
 * An overlay named by its constructor argument, holding one option that starts at 0.
 */
package unnamed;

public class LayoutLabel extends AbstractOverlay
{
	public ConfigOption labelElement = new ConfigOption(this, LiteralStrings.strings[507]).setValue(Integer.valueOf(0));
	
	public LayoutLabel(String name)
	{
		super(name);
	}
}
