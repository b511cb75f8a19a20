/*
 * Turns a text spec into a pattern token with a group, a name, an argument string and a head, and
 * checks later values against it. parse and isValidValue share one compiled pattern: parse reads
 * four capture groups from a full match, while isValidValue reads only the second. A failed match
 * or an empty name gives null instead of an object.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MavenArtifact extends PatternToken {
  private String group = null;

  private static Pattern pattern = Pattern.compile(LangStrings.strings[492]);

  public static CraftSetting parse(final String input, String basePath) {
    final Matcher matcher;

    if (!(matcher = MavenArtifact.pattern.matcher(input)).matches())
      return null;

    final String group = matcher.group(1);
    final String name = matcher.group(2);
    final String argString = matcher.group(3);
    String head = matcher.group(4);
    final String arg;

    // If the head holds text between the two marker strings, that text is swapped for a fixed
    // string and the head is trimmed; the same text is then passed on to splitArgs.
    if ((arg = StringUtils2.substringBetween(head, LiteralStrings.strings[136], LiteralStrings.strings[826])) != null && arg.length() > 0)
      head = head.replace(arg, LiteralStrings.strings[139]).trim();

    final String[] parts = PatternToken.splitArgs(argString, arg);

    // Only a non-empty name yields an artifact.
    if (name != null && name.length() > 0) {
      basePath = StringUtils2.removePrefix(basePath, LangStrings.strings[491]);
      return new MavenArtifact(name, group, head, argString, parts, basePath);
    }

    return null;
  }

  @Override
  public boolean isValidValue(final String value) {
    final Matcher matcher;

    if (!(matcher = MavenArtifact.pattern.matcher(value)).matches())
      return false;

    final String artifact = matcher.group(2);

    // The stored name is used as a regular expression, so a value passes only if its second group
    // fully matches that expression.
    return artifact.matches(this.name);
  }

  private MavenArtifact(final String name, final String group, final String head, final String argString, final String[] parts, final String basePath) {
    super(name, head, argString, parts, basePath);
    this.group = group;
  }

  @Override
  public String toDisplayString() {
    return this.describe();
  }

  @Override
  public String describe() {
    // The stored value is written twice, once after each of the two separator strings.
    return LangStrings.strings[488] + this.group + LiteralStrings.strings[179] + this.name + LangStrings.strings[489] + this.value + LangStrings.strings[490] + this.value;
  }
}
