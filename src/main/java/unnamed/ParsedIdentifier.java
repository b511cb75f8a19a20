/*
 * Parses identifier strings with one shared compiled pattern and keeps the name part as a regular
 * expression. Groups one to three of the pattern give name, namespace and version. Because the
 * constructor is private, parse2 is the only way to create an instance; it returns null when the
 * pattern fails or the name is missing or empty, and it always creates the instance disabled.
 * isValidValue checks input against both the pattern and the stored name regex. isExact is always
 * false, so isLocked is always false too.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParsedIdentifier extends ParsedExpression {
    private EntityPart extra;
    private JsonResource version;
    private RecordEntry4 namespace;
    private PathNode path;
    /**
     * Compiled once in the static initializer and shared by every instance and by parse2.
     */
    private static Pattern pattern;
    /** The name, which is matched as a regular expression. */
    private String regex;

    private ParsedIdentifier(final String name, final String version, final String namespace, final String extra) {
        super(name, version, namespace, extra);
        this.regex = name;
    }

    @Override
    public final boolean isValidValue(final String input) {
        final Matcher matcher = ParsedIdentifier.pattern.matcher(input);
        if (!matcher.matches()) {
            return false;
        }
        final String name = matcher.group(1);
        // String.matches needs the whole name to match, so a stored regex a.* accepts abc but not
        // xabc.
        return name.matches(this.regex);
    }

    public static ParsedIdentifier parse2(final String input, final String fallback) {
        final Matcher matcher = ParsedIdentifier.pattern.matcher(input);
        if (!matcher.matches()) {
            return null;
        }
        final String name = matcher.group(1);
        final String namespace = matcher.group(2);
        final String version = matcher.group(3);
        // Group 1 may be null when it did not take part in the match, so both null and empty are
        // rejected.
        if (name == null || name.length() <= 0) {
            return null;
        }
        // The fallback passes through StringUtils2.orDefault together with a default taken from
        // the string table.
        final String extra = StringUtils2.orDefault(fallback, LangStrings.strings[491]);
        final ParsedIdentifier identifier = new ParsedIdentifier(name, version, namespace, extra);
        final boolean b = false;
        identifier.enabled = b;
        return identifier;
    }

    @Override
    public final String toString13() {
        final StringBuilder sb = new StringBuilder().append(StringTable4.strings[911]);
        final StringBuilder sb2 = sb.append(this.regex).append(LangStrings.strings[489]);
        final StringBuilder sb3 = sb2.append(this.value).append(LangStrings.strings[490]);
        return sb3.append(this.value).toString();
    }

    @Override
    public final String toDisplayString() {
        return this.toString13();
    }

    @Override
    public final boolean isLocked() {
        return this.isExact();
    }

    @Override
    public final boolean isExact() {
        return false;
    }

    static {
        ParsedIdentifier.pattern = Pattern.compile(StringTable4.strings[912]);
    }
}
