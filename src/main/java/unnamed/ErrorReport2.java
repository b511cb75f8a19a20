/*
 * Holds display data for an entry: a time, text fields, a style, an opacity, a visibility flag and
 * two resource locations derived from a title. It also has a static formatter that turns a crash
 * report's cause into one line of text. Several getters return fields other than the ones their
 * names suggest, so check which field is returned before relying on one.
 */
package unnamed;

public class ErrorReport2
{
	private long time;
	private HelpCommand label;
	private int scale;
	private String name;
	private String icon;
	private boolean visible;
	private ResourceLocation title;
	private Component2 component;
	private ResourceLocation labelKey;
	private ButtonStyle style;
	private float opacity;

	public ErrorReport2()
	{
	}

	/**
	 * With no cause a fixed string is returned; otherwise the text joins the cause's class name,
	 * its message, the report message and the first stack frame, with a default location used when
	 * the trace is empty.
	 */
	public static String describeThrowable(CrashReport crashReport)
	{
		CrashReport report = crashReport;
		final Throwable cause;

		if ((cause = crashReport.cause) == null)
		{
			return ConstantStrings.stringPool[264];
		}
		else
		{
			StackTraceElement[] stackTrace = cause.getStackTrace();
			String location = StringConstants3.stringTable[783];

			if (stackTrace.length > 0)
			{
				location = stackTrace[0].toString().trim();
			}

			StringBuilder builder = new StringBuilder().append(cause.getClass().getName()).append(LangStrings.strings[386]).append(cause.getMessage()).append(LiteralStrings.strings[484]);
			final CrashReport report2 = crashReport;
			return builder.append(crashReport.message).append(StringTable7.strings[824]).append(location).append(LiteralStrings.strings[826]).toString();
		}
	}

	public ButtonStyle getStyle()
	{
		return this.style;
	}

	public ResourceLocation getLabel()
	{
		return this.title;
	}

	public float getScale()
	{
		return this.opacity;
	}

	public long getTime()
	{
		return this.time;
	}

	public ResourceLocation getIcon()
	{
		return this.labelKey;
	}

	public int getCount()
	{
		return this.scale;
	}

	/**
	 * The icon argument is what getTitle returns, and replaceAll treats its first argument as a
	 * regular expression when labelKey is built from titleText.
	 */
	public ErrorReport2(long time, String icon, String name, ButtonStyle style, float opacity, boolean visible, String titleText)
	{
		this.time = time;
		this.icon = icon;
		this.name = name;
		this.style = style;
		this.opacity = opacity;
		this.visible = visible;
		this.title = new ResourceLocation(titleText);
		this.labelKey = new ResourceLocation(StringTable8.strings[39] + titleText.replaceAll(StringTable8.strings[40], LiteralStrings.strings[139]));
	}

	public String getTitle()
	{
		return this.icon;
	}

	public void setVisible(boolean z)
	{
		this.visible = z;
	}

	public boolean isVisible()
	{
		return this.visible;
	}

	/**
	 * Leaves time, name, opacity, title and labelKey at their defaults, so getLabel and getIcon
	 * return null for entries built this way.
	 */
	public ErrorReport2(String s, int scale, ButtonStyle style)
	{
		icon = s;
		this.scale = scale;
		this.style = style;
	}

	public String getName()
	{
		return this.name;
	}

	// the name under the getter the entry list packet writes it by
	public String getName4()
	{
		return this.name;
	}

	// the texture a cape entry is drawn with: the path it was made from
	public ResourceLocation getCapeTexture()
	{
		return this.title;
	}

}
