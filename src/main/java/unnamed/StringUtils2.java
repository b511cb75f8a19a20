package unnamed;

public final class StringUtils2
{
	private TextBuffer buffer;
	
	public static boolean endsWithAny(String str, String[] suffixes)
	{
		if (str == null)
		{
			return false;
		}
		if (suffixes == null)
		{
			return false;
		}
		for (int i = 0; i < suffixes.length; i++)
		{
			if (str.endsWith(suffixes[i]))
			{
				return true;
			}
		}
		return false;
	}
	
	public static String removePrefix(String str, String prefix)
	{
		if (str == null || prefix == null)
		{
			return str;
		}
		if (str.startsWith(prefix))
		{
			str = str.substring(prefix.length());
		}
		return str;
	}
	
	// removePrefix, under the name that the identifier option strips its source path with
	public static String orDefault(String str, String prefix)
	{
		return removePrefix(str, prefix);
	}
	
	public static boolean equalsWithWildcard(String str, String pattern, char wildcard)
	{
		if (str == null || pattern == null)
		{
			// Two nulls count as equal; a single null never does.
			if (str == pattern)
			{
				return true;
			}
			return false;
		}
		if (str.length() != pattern.length())
		{
			return false;
		}
			
		char c;
		// Only the pattern carries wildcards; a wildcard in str must match literally.
		for (int i = 0; i < pattern.length(); i++)
		{
			// the wildcard character in the pattern matches any character
			if ((c = pattern.charAt(i)) != wildcard && str.charAt(i) != c)
			{
				return false;
			}
		}
		return true;
	}
	
	public static String removeSuffix(String str, String suffix)
	{
		if (str == null || suffix == null)
		{
			return str;
		}
		if (str.endsWith(suffix))
		{
			str = str.substring(0, str.length() - suffix.length());
		}
		return str;
	}
	
	public static String substringBetween(String str, String open, String close)
	{
		if (str == null || open == null || close == null)
		{
			return null;
		}
		int start;
		if ((start = str.indexOf(open)) < 0)
		{
			return null;
		}
		int end;
		// The end is searched from the start of the opening match, and both delimiters stay in the
		// result. "a[b]c" with "[" and "]" gives "[b]".
		if ((end = str.indexOf(close, start)) < 0)
		{
			return null;
		}		
		return str.substring(start, end + close.length());
	}
	
	public static int indexOfWithWildcard(String str, String pattern, int fromIndex, char wildcard)
	{
		if (str == null || pattern == null)
		{
			return -1;
		}
		if (fromIndex < 0 || fromIndex > str.length())
		{
			return -1;
		}
		if (str.length() < fromIndex + pattern.length())
		{
			return -1;
		}
		
		// Returns the first match at or after fromIndex. "abcd", "?c", 0, '?' gives 1.
		for (int i = fromIndex; i + pattern.length() <= str.length(); i++)
		{
			String candidate;
			if (equalsWithWildcard(candidate = str.substring(i, i + pattern.length()), pattern, wildcard))
			{
				return i;
			}
		}
		
		return -1;
	}
	
	public static String stripAffixes(String str, String prefix, String suffix)
	{
		String[] prefixArray = new String[]
		{
			prefix
		};
		String[] suffixes = new String[]
		{
			suffix
		};
		
		// At most one prefix and then one suffix are removed, prefix first. "<a>" with "<" and ">"
		// gives "a"; a null str returns null.
		Object prefixObject = prefixArray;
		String withoutPrefix = str;
		String[] prefixes;
		if (str != null && (prefixes = (String[])prefixObject) != null)
		{
			String current = str;
			int length = str.length();
			// stop at the first prefix that was actually removed
			for (int i = 0; i < prefixes.length; i++)
			{
				// A null or empty entry leaves the length unchanged, so the loop moves on.
				if ((current = removePrefix(current, prefixes[i])).length() != length)
				{
					break;
				}
			}
			withoutPrefix = current;
		}
		
		str = withoutPrefix;	
		Object suffixObject = suffixes;
		String result = withoutPrefix;
		String[] suffixArray;
		if (str != null && (suffixArray = (String[])suffixObject) != null)
		{
			String current = withoutPrefix;
			int length = withoutPrefix.length();
			int i = 0;
			// stop at the first suffix that was actually removed
			for (;; i++)
			{
				if (i >= suffixArray.length)
				{
					break;
				}
				if ((current = removeSuffix(current, suffixArray[i])).length() != length)
				{
					break;
				}
			}
			result = current;
		}
		return result;
	}
	
	public static boolean startsWithAny(String str, String[] prefixes)
	{
		if (str == null)
		{
			return false;
		}
		if (prefixes == null)
		{
			return false;
		}
		for (int i = 0; i < prefixes.length; i++)
		{
			if (str.startsWith(prefixes[i]))
			{
				return true;
			}
		}
		return false;
	}
}
