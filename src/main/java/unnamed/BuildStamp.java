/*
 * Renders the current time as text, formatted with a SimpleDateFormat pattern built from three
 * config options. The options are created in initExtras, and the constructor does not set them, so
 * initExtras must run before getText. getText rebuilds the pattern on every call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BuildStamp extends TextRenderer
{
	private ConfigOption devCheck;
	private ConfigOption onlineCheck;
	private ConfigOption secureCheck;

	public BuildStamp() {
		super(LangStrings.strings[40], LangStrings.strings[41]);
		final String defaultDescription = LangStrings.strings[42];
		BuildStamp self = this;
		description = defaultDescription;
	}

	@Override
	public void initExtras() {
		this.devCheck = new ConfigOption(this, LangStrings.strings[48], LangStrings.strings[49]).setValue(false).setPriority(Priorities.DEFAULT);
		// The condition returns true only while the dev option's value is false.
		this.onlineCheck = new ConfigOption(this, LangStrings.strings[50], LangStrings.strings[51]).setValue(true).setPriority(Priorities.DEFAULT).setCondition(() -> {
			if (!(boolean) devCheck.getValue()) {
				return true;
			}
			else {
				return false;
			}
		});
		this.secureCheck = new ConfigOption(this, LangStrings.strings[52], LangStrings.strings[53]).setValue(false).setPriority(Priorities.DEFAULT);
	}

	@Override
	public String getLabel() {
		return LiteralStrings.strings[547];
	}

	@Override
	public String getText() {
		String datePart;
		if (!this.devCheck.isEnabled()) {
			datePart = LangStrings.strings[43];
		}
		else {
			datePart = LangStrings.strings[44];
		}
		final String separator = LangStrings.strings[45];
		String securePart = null;
		if (this.secureCheck.isEnabled()) {
			securePart = LangStrings.strings[46];
		}
		else {
			securePart = LiteralStrings.strings[139];
		}
		String onlinePart = null;
		if (this.onlineCheck.isEnabled()) {
			if (!this.devCheck.isEnabled()) {
				onlinePart = LangStrings.strings[47];
			}
			else {
				onlinePart = LiteralStrings.strings[139];
			}
		}
		else {
			onlinePart = LiteralStrings.strings[139];
		}
		// A new formatter is built on each call because any option toggle can change the pattern.
		final SimpleDateFormat format = new SimpleDateFormat(datePart + separator + securePart + onlinePart);
		return format.format(new Date());
	}
}
