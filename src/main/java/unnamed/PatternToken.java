/*
 * Models a setting parsed from a declaration line, whose name is a pattern and whose value is
 * picked from known values. tryParse matches the line against PATTERN, takes the pattern, the
 * default value and the description, and turns a delimited argument list into the known values
 * through splitArgs. formatValue wraps the parent's formatting in a header and a footer built from
 * the name.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternToken extends CraftSetting
{

	public PatternToken(String name, String description, String value, String[] value_knowns, String pack)
	{
		super(name, description, value, value_knowns, value, pack);

		// The token is enabled only when there is more than one known value to choose from.
		this.enabled = getKnownValues().length > 1;
	}

	@Override
	public String toDisplayString()
	{
		return StringTable11.strings[993] + name + LiteralStrings.strings[179] + value + StringTable7.strings[875] + value;
	}

	@Override
	public final String formatValue(String value)
	{
		final String header = FrameRecorder.cleanPattern(StringTable7.strings[876] + name, LiteralStrings.strings[139]);
		String body = super.formatValue(value);
		final String footer = FrameRecorder.cleanPattern(StringTable7.strings[877] + name, LiteralStrings.strings[139]);

		return header + body + footer;
	}

	// the display line under the name that the artifact setting overrides
	public String describe()
	{
		return this.toDisplayString();
	}

	private static Pattern PATTERN = Pattern.compile(StringTable7.strings[878]);

	@Override
	public boolean isValidValue(String value)
	{
		// The value must match the declaration pattern, and its first group is then tested against
		// the name, which is used as the regular expression.
		Matcher matcher = PATTERN.matcher(value);
		if(!matcher.matches())
			return false;

		String param = matcher.group(1);
		return param.matches(this.name);
	}

	public static String[] splitArgs(final String value, String rawArgs)
	{
		// The default value alone is returned for null input, for text that is empty after
		// trimming, and for an empty token list.
		final String[] rv = new String[]{ value };
		if(rawArgs == null)
			return rv;

		rawArgs = rawArgs.trim();
		rawArgs = StringUtils2.removePrefix(rawArgs, LiteralStrings.strings[136]);
		rawArgs = StringUtils2.removeSuffix(rawArgs, LiteralStrings.strings[826]);
		rawArgs = rawArgs.trim();
		if(rawArgs.length() <= 0)
			return rv;

		String[] rv2 = DisplayConfig.tokenize(rawArgs, LiteralStrings.strings[179]);
		if(rv2.length <= 0)
			return rv;

		final List<String> tmp = Arrays.asList(rv2);
		// The default goes to index 0 only when it is missing: with tokens x,y and default z, the
		// result is z,x,y.
		if(!tmp.contains(value))
			rv2 = (String[])DisplayConfig.insert(rv2, value, 0);

		return rv2;
	}

	@Override
	public final String describe(final String value)
	{
		String vlc = value.toLowerCase();
		if(!vlc.equals(StringConstants3.stringTable[844]) && !vlc.equals(StringTable11.strings[88]))
		{
			return StringTable11.strings[997];
		}
		else
		{
			return StringTable11.strings[998];
		}
	}

	public static CraftSetting tryParse(String value, String className)
	{
		Matcher matcher = PATTERN.matcher(value);
		if(!matcher.matches())
			return null;

		final String value_pattern = matcher.group(1);
		final String name = matcher.group(2);
		String descr = matcher.group(3);

		String value_args = StringUtils2.substringBetween(descr, LiteralStrings.strings[136], LiteralStrings.strings[826]);
		// The argument text is replaced within the description, which is then trimmed.
		if(value_args != null && value_args.length() > 0)
			descr = descr.replace(value_args, LiteralStrings.strings[139]).trim();

		String[] value_knowns = splitArgs(name, value_args);
		// A pattern group that is empty or absent gives null, and so does a line that does not
		// match.
		if(value_pattern != null && value_pattern.length() > 0)
		{
			final String pack = StringUtils2.removePrefix(className, StringTable13.strings[491]);
			PatternToken rt;
			rt = new PatternToken(value_pattern, descr, name, value_knowns, pack);
			return rt;
		}

		return null;
	}
}
