/*
 * A setting whose label and tooltip are both formatted from a key built as a shared prefix string
 * plus the setting's name; getLabel passes the name as the format argument, while getTooltip adds
 * a suffix and passes null.
 */
package unnamed;

public final class DescribedValue extends CraftSetting
{

	private FrameRecorder label;

	private SparseList source;

	private DummyApplet detail;

	@Override
	public final String getTooltip()
	{
		StringBuilder builder = (new StringBuilder()).append(StringTable8.strings[967]);
		DescribedValue described = this;
		return FrameRecorder.format(builder.append(name).append(LiteralStrings.strings[877]).toString(), null);
	}

	public DescribedValue(String name)
	{
		super(name, null, null, new String[0], null, null);
	}

	@Override
	public final String getLabel()
	{
		String translationKey = (new StringBuilder()).append(StringTable8.strings[967]).append(name).toString();
		DescribedValue self = this;
		return FrameRecorder.format(translationKey, name);
	}
}
