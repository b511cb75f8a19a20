package unnamed;

/**
 * The title screen's name for a plain button (ButtonWidget3) of a given size.
 */
public class TitleButtonConfig extends ButtonWidget3
{
	public TitleButtonConfig(int buttonId, int x, int y, int width, int height, String label)
	{
		super(buttonId, x, y, width, height, label);
	}
}
