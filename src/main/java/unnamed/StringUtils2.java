package unnamed;

public final class StringUtils2
{
	private TextBuffer buffer;
	
	public static boolean endsWithAny(String arg0, String[] arg1)
	{
		if (arg0 == null)
		{
			return false;
		}
		if (arg1 == null)
		{
			return false;
		}
		for (int ina = 0; ina < arg1.length; ina++)
		{
			if (arg0.endsWith(arg1[ina]))
			{
				return true;
			}
		}
		return false;
	}
	
	public static String removePrefix(String arg0, String arg1)
	{
		if (arg0 == null || arg1 == null)
		{
			return arg0;
		}
		if (arg0.startsWith(arg1))
		{
			arg0 = arg0.substring(arg1.length());
		}
		return arg0;
	}
	
	// removePrefix, under the name that the identifier option strips its source path with
	public static String orDefault(String arg0, String arg1)
	{
		return removePrefix(arg0, arg1);
	}
	
	public static boolean equalsWithWildcard(String arg0, String arg1, char arg2)
	{
		if (arg0 == null || arg1 == null)
		{
			// Two nulls count as equal; a single null never does.
			if (arg0 == arg1)
			{
				return true;
			}
			return false;
		}
		if (arg0.length() != arg1.length())
		{
			return false;
		}
			
		char c;
		// Only the pattern arg1 carries wildcards; a wildcard in arg0 must match literally.
		for (int ina = 0; ina < arg1.length(); ina++)
		{
			// the wildcard character in the pattern matches any character
			if ((c = arg1.charAt(ina)) != arg2 && arg0.charAt(ina) != c)
			{
				return false;
			}
		}
		return true;
	}
	
	public static String removeSuffix(String arg0, String arg1)
	{
		if (arg0 == null || arg1 == null)
		{
			return arg0;
		}
		if (arg0.endsWith(arg1))
		{
			arg0 = arg0.substring(0, arg0.length() - arg1.length());
		}
		return arg0;
	}
	
	public static String substringBetween(String arg0, String arg1, String arg2)
	{
		if (arg0 == null || arg1 == null || arg2 == null)
		{
			return null;
		}
		int start;
		if ((start = arg0.indexOf(arg1)) < 0)
		{
			return null;
		}
		int end;
		// The end is searched from the start of the opening match, and both delimiters stay in the
		// result. "a[b]c" with "[" and "]" gives "[b]".
		if ((end = arg0.indexOf(arg2, start)) < 0)
		{
			return null;
		}		
		return arg0.substring(start, end + arg2.length());
	}
	
	public static int indexOfWithWildcard(String arg0, String arg1, int arg2, char arg3)
	{
		if (arg0 == null || arg1 == null)
		{
			return -1;
		}
		if (arg2 < 0 || arg2 > arg0.length())
		{
			return -1;
		}
		if (arg0.length() < arg2 + arg1.length())
		{
			return -1;
		}
		
		// Returns the first match at or after arg2. "abcd", "?c", 0, '?' gives 1.
		for (int i = arg2; i + arg1.length() <= arg0.length(); i++)
		{
			String s;
			if (equalsWithWildcard(s = arg0.substring(i, i + arg1.length()), arg1, arg3))
			{
				return i;
			}
		}
		
		return -1;
	}
	
	public static String stripAffixes(String arg0, String arg1, String arg2)
	{
		String[] prefixs = new String[]
		{
			arg1
		};
		String[] suffixes = new String[]
		{
			arg2
		};
		
		// At most one prefix and then one suffix are removed, prefix first. "<a>" with "<" and ">"
		// gives "a"; a null arg0 returns null.
		Object prefixarr = prefixs;
		String in = arg0;
		String[] prefixes;
		if (arg0 != null && (prefixes = (String[])prefixarr) != null)
		{
			String tar = arg0;
			int old = arg0.length();
			// stop at the first prefix that was actually removed
			for (int i = 0; i < prefixes.length; i++)
			{
				// A null or empty entry leaves the length unchanged, so the loop moves on.
				if ((tar = removePrefix(tar, prefixes[i])).length() != old)
				{
					break;
				}
			}
			in = tar;
		}
		
		arg0 = in;	
		Object p = suffixes;
		String t = in;
		String[] suffixArray2;
		if (arg0 != null && (suffixArray2 = (String[])p) != null)
		{
			String s = in;
			int counter = in.length();
			int i = 0;
			// stop at the first suffix that was actually removed
			for (;; i++)
			{
				if (i >= suffixArray2.length)
				{
					break;
				}
				if ((s = removeSuffix(s, suffixArray2[i])).length() != counter)
				{
					break;
				}
			}
			t = s;
		}
		return t;
	}
	
	public static boolean startsWithAny(String arg0, String[] arg1)
	{
		if (arg0 == null)
		{
			return false;
		}
		if (arg1 == null)
		{
			return false;
		}
		for (int ina = 0; ina < arg1.length; ina++)
		{
			if (arg0.startsWith(arg1[ina]))
			{
				return true;
			}
		}
		return false;
	}
}
