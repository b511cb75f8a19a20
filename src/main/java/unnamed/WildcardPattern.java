/*
 * Splits a name into segments and stores a pattern whose leading prefix selects a type code. It
 * also offers two static matchers: regexMatch, which uses Java regular expressions, and
 * wildcardMatch, which uses '*' and '?'. The constructor splits hostName, strips one type prefix,
 * unescapes Java escapes and keeps the result in pattern, and toString joins the parts back
 * together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class WildcardPattern {
	public WildcardPattern(String hostName, String patternText) {
		patternType = PATTERN_TYPE_NONE;
		pattern = null;
		// All split parts but the last go to segments and the last goes to lastSegment.
		String[] segments = DisplayConfig.split(hostName, LiteralStrings.strings[24]);
		this.segments = Arrays.copyOfRange(segments, 0, segments.length - 1);
		lastSegment = segments[segments.length - 1];
		
		// A leading strings[827] marker loses only its first character.
		if (patternText.startsWith(LiteralStrings.strings[827]))
			patternText = patternText.substring(1);
		
		// The first of four pool prefixes that matches sets patternType to 1 through 4 and is cut
		// off. Types 2 and 4 also lowercase the rest, and when none matches the type stays 0.
		if (patternText.startsWith(ConstantStrings.stringPool[139])) {
			patternType = PATTERN_TYPE_GLOB;
			patternText = patternText.substring(ConstantStrings.stringPool[139].length());
		}
		else if (patternText.startsWith(ConstantStrings.stringPool[140])) {
			patternType = PATTERN_TYPE_IPATTERN;
			patternText = patternText.substring(ConstantStrings.stringPool[140].length()).toLowerCase();
		}
		else if (patternText.startsWith(ConstantStrings.stringPool[141])) {
			patternType = PATTERN_TYPE_REGEX;
			patternText = patternText.substring(ConstantStrings.stringPool[141].length());
		}
		else if (patternText.startsWith(ConstantStrings.stringPool[142])) {
			patternType = PATTERN_TYPE_IREGEX;
			patternText = patternText.substring(ConstantStrings.stringPool[142].length()).toLowerCase();
		}
		else
			patternType = PATTERN_TYPE_NONE;
		// Java escape sequences are turned into their characters before the text is stored.
		String patternStr = StringEscapeUtils.unescapeJava(patternText);

		if (patternType == PATTERN_TYPE_NONE) {
			Matcher m = matchPattern.matcher(patternStr);
			m.matches();
		}
		
		pattern = patternStr;
	}
	
	public static boolean regexMatch(String str, String pattern) {
		return str.matches(pattern);
	}
	
	public static boolean wildcardMatch(String str, String wildcard) {
		// If either argument is null, the result is true only when both are.
		if (wildcard != null && str != null) {
			final char asterisk = '*';
			final char question = '?';
			// Without '*', an exact equals is used, or equalsWithWildcard with '?' when a '?' is
			// present.
			if (wildcard.indexOf(asterisk) < 0) {
				if (wildcard.indexOf(question) < 0)
					return wildcard.equals(str);
				else
					return StringUtils2.equalsWithWildcard(str, wildcard, question);
			}
			else {
				List<String> segments = new ArrayList<String>();
				String asteriskStr = LiteralStrings.strings[139] + asterisk;
				if (wildcard.startsWith(asteriskStr))
					segments.add(LiteralStrings.strings[139]);
				// StringTokenizer treats each character of asteriskStr as a delimiter and drops
				// empty tokens, so the extra leading and trailing segments come only from the
				// checks around it.
				StringTokenizer st = new StringTokenizer(wildcard, asteriskStr);
				while (st.hasMoreElements()) {
					segments.add(st.nextToken());
				}
				
				if (wildcard.endsWith(asteriskStr))
					segments.add(LiteralStrings.strings[139]);
				
				boolean prefixMatch = false;
				boolean suffixMatch = false;
				
				{
					// The first segment must match the start of str, with '?' passed as the
					// wildcard character, and a str shorter than the segment fails at once.
					final String expected = segments.get(0);
					if (str != null && expected != null) {
						if (str.length() >= expected.length()) {
							final String ceiling = str.substring(0, expected.length());
							boolean match = StringUtils2.equalsWithWildcard(ceiling, expected, question);
							prefixMatch = match;
						}
						else
							prefixMatch = false;	// super obvious shortcut
					}
					else if (str == expected)
						prefixMatch = true;
					else
						prefixMatch = false;
				}
				if (!prefixMatch)
					return false;

				{
					// The last segment is checked against the end of str in the same way.
					final String expected = segments.get(segments.size() - 1);		// if only 1 segment, it's going to be the same one as the prefix
					if (str != null && expected != null) {
						if (str.length() >= expected.length()) {
							final String test = str.substring(str.length() - expected.length(), str.length());
							
							boolean match = StringUtils2.equalsWithWildcard(test, expected, question);
							suffixMatch = match;
						}
						else
							suffixMatch = false;	// super obvious shortcut
					}
					else if (str == expected)
						suffixMatch = true;
					else
						suffixMatch = false;
				}
				if (!suffixMatch)
					return false;
				
				// A hit at position p moves startFrom to p plus the segment length, so segments
				// must appear in order without overlapping; for example, a two-letter segment
				// found at 0 makes the next search start at 2.
				int startFrom = 0;
				for (int c = 0; c < segments.size(); ++c) {
					final String expected;
					if ((expected = segments.get(c)).length() > 0) {
						final int pos;
						if ((pos = StringUtils2.indexOfWithWildcard(str, expected, startFrom, question)) >= 0)
							startFrom = pos + expected.length();
						else				
							return false;
					}
				}
				return true;
			}
		}
		else
			return wildcard == str;		// for null wildcards, we could use a quick equality check
	}
	
	private String[] segments = null;
	private String lastSegment = null;
	
	public String pattern;
	public int patternType;
	
	/**
	 * Compiled once per class load, and run by the constructor only for type 0 patterns.
	 */
	private static Pattern matchPattern = Pattern.compile(ConstantStrings.stringPool[144]);
	
	private static int PATTERN_TYPE_NONE = 0;
	private static int PATTERN_TYPE_GLOB = 1;
	private static int PATTERN_TYPE_IPATTERN = 2;
	private static int PATTERN_TYPE_REGEX = 3;
	private static int PATTERN_TYPE_IREGEX = 4;
	
	private static String globPrefix = "pattern:";
	private static String ipatternPrefix = "ipattern:";
	private static String regexPrefix = "regex:";
	private static String iregexPrefix = "iregex:";
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Parts are joined with the strings[24] separator, and one more separator precedes
		// lastSegment only when earlier text was written.
		for (int c = 0; c < segments.length; ++c) {
			String segment = segments[c];
			if (c > 0)
				sb.append(LiteralStrings.strings[24]);
			sb.append(segment);
		}
		if (sb.length() > 0)
			sb.append(LiteralStrings.strings[24]);
		sb.append(lastSegment);
		sb.append(LangStrings.strings[489]);
		sb.append(pattern);
		return sb.toString();
	}
}
