package unnamed;

public class LayoutLabel extends AbstractOverlay
{
	public LabelWidget labelElement = new LabelWidget(this, LiteralStrings.strings[507]).setKey(Integer.valueOf(0));
	
	public LayoutLabel(String name)
	{
		super(name);
	}
}
