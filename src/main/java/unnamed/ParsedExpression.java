/*
 * Holds a setting with a true/false value built from one line of text. parse matches the line with
 * parsePattern, taking group 1 as a prefix, group 2 as the name and group 3 as the detail. The
 * value is true unless the prefix equals one fixed string, and the context is source with a fixed
 * prefix removed. Display, description and formatting all branch on whether the value reads as
 * true.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParsedExpression extends CraftSetting
{
	@Override
	public String toDisplayString()
	{
		ParsedExpression self = this;
		String value;
		// Boolean.valueOf yields true only for "true" in any letter case; any other text,
		// including null, counts as false.
		if(Boolean.valueOf(value = this.value))
			return (new StringBuilder()).append(StringTable8.strings[993]).append(name).append(StringTable8.strings[994]).toString();
		else
			return (new StringBuilder()).append(StringTable8.strings[995]).append(name).append(StringTable8.strings[996]).toString();
	}

	public ParsedExpression(String name, String detail, String value, String context)
	{
        super(name, detail, value, new String[] {
            StringConstants3.stringTable[844], LiteralStrings.strings[191]
        }, value, context);
	}

	public static CraftSetting parse(String line, String source)
	{
		Matcher matcher;
		if(!(matcher = parsePattern.matcher(line)).matches())
			return null;
		String prefix = matcher.group(1);
		String name = matcher.group(2);
		String detail = matcher.group(3);
		// A missing or empty name gives null, the same as a line that does not match.
		if(name != null && name.length() > 0)
		{
			boolean matchesDefault;
			// areEqual is given the prefix and the fixed string, and enabled is its negation.
			boolean enabled = !(matchesDefault = Config2.areEqual((Object)prefix, (Object)LiteralStrings.strings[875]));
			String context = StringUtils2.removePrefix(source, StringTable12.strings[491]);
			ParsedExpression result;
			return result = new ParsedExpression(name, detail, String.valueOf(enabled), context);
		} else
		{
			return null;
		}
	}

	@Override
	public final String describe(String value)
	{
		String text = value;
		if(Boolean.valueOf(value))
			return StringTable8.strings[997];
		else
			return StringTable8.strings[998];
	}

	@Override
	public final String formatValue(String value)
	{
		// The check is by reference, so a base result that is an equal but distinct String still
		// counts as changed.
		String formatted;
		// Use the base formatting when it changed the value
		if((formatted = super.formatValue(value)) != value)
			return formatted;
		String text = value;
		if(Boolean.valueOf(value))
			return LangStrings.trueLabel();
		else
			return LangStrings.falseLabel();
	}

	@Override
	public final boolean canSelect(String text)
	{
		Matcher matcher;
		if((matcher = canSelectPattern.matcher(text)).matches())
		{
			String selected = matcher.group(2);
			ParsedExpression self = this;
			// Only an exact match of group 2 against this setting's name allows selection.
			if(selected.equals(name))
				return true;
		}
		return false;
	}

	@Override
	public boolean isValidValue(String text)
	{
		Matcher matcher;
		if(!(matcher = parsePattern.matcher(text)).matches())
			return false;
		String candidate = matcher.group(2);
		ParsedExpression self = this;
		// Here name is used as a regular expression, so a name such as "a.b" also accepts "axb".
		return candidate.matches(name);
	}

	@Override
	public boolean isLocked()
	{
		// Always true, so isExact always returns true as well.
		return true;
	}

	// the display line and the lock under the names that the identifier setting overrides
	public String toString13()
	{
		return this.toDisplayString();
	}

	public boolean isExact()
	{
		return this.isLocked();
	}

	private static Pattern canSelectPattern;
	private static Pattern parsePattern;
	static 
	{
		// Both patterns are compiled once when the class loads, before the static parse can use
		// parsePattern.
		parsePattern = Pattern.compile(StringTable8.strings[999]);
		canSelectPattern = Pattern.compile(StringTable8.strings[1000]);
	}
}
