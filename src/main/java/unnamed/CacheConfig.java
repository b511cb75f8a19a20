/*
 * Builds one configuration record from a Properties set and the path it was loaded from, with all
 * parsing done in the constructor. The constructor derives a simple name and a directory from the
 * path and maps a mode property to 1–3, or 0 when the value is unrecognised. It then fills the
 * page list, cache name, sub-property map and maximum age from their keys. Static helpers do the
 * parsing: filterByPrefix selects keys by prefix, normalizePath makes referenced paths relative to
 * the directory, and parseIntOr and parseRanges turn text into numbers and ranges, logging and
 * falling back on bad input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public final class CacheConfig {
	private static int baseCount = 1;
	private static int modeCount = 2;
	private static int defaultLimit = 3;
	private static int nextId = 0;
	public int mode = 1;
	/**
	 * Ascending, duplicate-free numbers from parsePageList; null when neither page property is
	 * set.
	 */
	public int[] pageNumbers = null;
	private WildcardPattern[] patterns;
	private ElementList includes;
	private ElementList excludes;
	private ElementList overrides;
	private Map options;
	private ShaderParams loader;
	public String cacheName = null;
	private ElementList fallback;
	private ByteArrayPacket rootSpec;
	private boolean hasTileEntity;
	private int revision;
	private int cursor;
	private int index;
	private ValueHolder holder;
	private int ttl;
	private int lastAccess;
	private int tickCount;
	/**
	 * Maps each key, with its prefix removed, to a normalized path; null when no key carries the
	 * prefix.
	 */
	public Map subProperties = null;
	public int maxAge = 0;
	public String simpleName = null;
	public String directory = null;

	/**
	 * Copies every property whose key begins with prefix into a LinkedHashMap, in the order the
	 * key set iterates. Each key is cast to String, so a non-String key throws ClassCastException.
	 */
	private static Map filterByPrefix(Properties properties, String prefix) {
		LinkedHashMap result = new LinkedHashMap();
		Set keys = properties.keySet();
		Iterator iterator = keys.iterator();

		while(iterator.hasNext()) {
			String key = (String)iterator.next();
			String property = properties.getProperty(key);
			if (key.startsWith(prefix)) {
				result.put(key, property);
			}
		}

		return result;
	}

	/**
	 * Returns null rather than an empty map when nothing matches. Otherwise each value is
	 * normalized against sourcePath and stored under its key with the prefix cut off, so a key of
	 * prefix plus "x" is stored as "x".
	 */
	private static Map loadSubProperties(Properties properties, String sourcePath) {
		String prefix = LangStrings.strings[617];
		Map matching = filterByPrefix(properties, prefix);
		if (matching.size() <= 0) {
			return null;
		} else {
			Set keys = matching.keySet();
			LinkedHashMap result = new LinkedHashMap();
			Iterator iterator = keys.iterator();

			while(iterator.hasNext()) {
				String key = (String)iterator.next();
				String path = (String)matching.get(key);
				path = normalizePath(path, sourcePath);
				String name = key;
				if (key.startsWith(prefix)) {
					name = key.substring(prefix.length());
				}

				result.put(name, path);
			}

			return result;
		}
	}

	/**
	 * Wraps each matching entry in a WildcardPattern built from the full key, prefix included, and
	 * its value; returns null when no key matches.
	 */
	private static WildcardPattern[] parsePairs(Properties properties) {
		String prefix = LangStrings.strings[621];
		Map matching = filterByPrefix(properties, prefix);
		if (matching.size() <= 0) {
			return null;
		} else {
			ArrayList list = new ArrayList();
			Set keys = matching.keySet();
			Iterator iterator = keys.iterator();

			while(iterator.hasNext()) {
				String key = (String)iterator.next();
				String pattern = (String)matching.get(key);
				WildcardPattern entry = new WildcardPattern(key, pattern);
				list.add(entry);
			}

			return (WildcardPattern[])list.toArray(new WildcardPattern[list.size()]);
		}
	}

	/**
	 * Any non-null primary wins, even a blank one; the fallback is read only when primary is null.
	 * Pages go into a TreeSet, so the result is sorted and deduplicated: tokens yielding 3, 1 and
	 * 3 give [1, 3].
	 */
	private static int[] parsePageList(String primary, String fallback) {
		String value = primary;
		if (primary == null) {
			value = fallback;
		}

		if (value == null) {
			return null;
		} else {
			value = value.trim();
			TreeSet pages = new TreeSet();
			String[] tokens = Config2.tokenize(value, LiteralStrings.strings[179]);

			for(int i = 0; i < tokens.length; ++i) {
				String token = tokens[i];
				int number = Config2.parseInt(token, -1);
				// A non-negative number is taken as a page directly; parseInt's -1 default sends
				// anything else on to the range and registry checks.
				if (number >= 0) {
					pages.add(number);
				} else {
					// a token of the form "from-to" adds every page in the range
					if (token.contains(LiteralStrings.strings[183])) {
						String[] bounds = Config2.tokenize(token, LiteralStrings.strings[183]);
						if (bounds.length == 2) {
							int from = Config2.parseInt(bounds[0], -1);
							int to = Config2.parseInt(bounds[1], -1);
							if (from >= 0 && to >= 0) {
								// The bounds may come in either order: 5 and 2 add pages 2, 3, 4
								// and 5.
								int low = Math.min(from, to);
								int high = Math.max(from, to);

								for(int page = low; page <= high; ++page) {
									pages.add(page);
								}
								// A complete range skips the registry lookup; a malformed range
								// token falls through to it.
								continue;
							}
						}
					}

					// Remaining tokens are looked up as item names and contribute the item's id.
					// Unknown names and negative ids are logged and dropped without stopping the
					// parse.
					Object found = Item.registry.lookup(token);
					if (!(found instanceof Item)) {
						Config2.logError(LangStrings.strings[616] + token);
					} else {
						Item item = (Item)found;
						int itemId = Item.getItemId(item);
						if (itemId < 0) {
							Config2.logError(LangStrings.strings[616] + token);
						} else {
							pages.add(itemId);
						}
					}
				}
			}

			// TreeSet order carries over, so the unboxed array is ascending.
			Integer[] boxed = (Integer[])pages.toArray(new Integer[pages.size()]);
			int[] result = new int[boxed.length];

			for(int i = 0; i < result.length; ++i) {
				result[i] = boxed[i];
			}

			return result;
		}
	}

	/**
	 * Resolves path against sourcePath and prepends the directory and a separator only when the
	 * result starts with neither the directory nor one of two other prefixes. It then trims, in
	 * this order, a four-character ending, a fixed leading prefix and a single leading separator
	 * character.
	 */
	private static String normalizePath(String path, String sourcePath) {
		String resolved = TextureLoader.resolve(path, sourcePath);
		if (!resolved.startsWith(sourcePath) && !resolved.startsWith(LiteralStrings.strings[186]) && !resolved.startsWith(LiteralStrings.strings[187])) {
			resolved = sourcePath + LiteralStrings.strings[188] + resolved;
		}

		if (resolved.endsWith(LiteralStrings.strings[180])) {
			resolved = resolved.substring(0, resolved.length() - 4);
		}

		String prefix = LiteralStrings.strings[189];
		if (resolved.startsWith(prefix)) {
			resolved = resolved.substring(prefix.length());
		}

		if (resolved.startsWith(LiteralStrings.strings[188])) {
			resolved = resolved.substring(1);
		}

		return resolved;
	}

	public CacheConfig(Properties properties, String sourcePath) {
		// simpleName keeps what follows the last char 47 of sourcePath, then loses everything from
		// its last char 46; each cut is skipped when that char is absent.
		int pos = sourcePath.lastIndexOf(47);
		this.simpleName = sourcePath;
		if (pos >= 0) {
			this.simpleName = sourcePath.substring(pos + 1);
		}

		pos = this.simpleName.lastIndexOf(46);
		if (pos >= 0) {
			this.simpleName = this.simpleName.substring(0, pos);
		}

		// directory is everything before the last char 47, or a fixed string when sourcePath has
		// none.
		pos = sourcePath.lastIndexOf(47);
		String value;
		if (pos < 0) {
			value = LiteralStrings.strings[139];
		} else {
			value = sourcePath.substring(0, pos);
		}

		this.directory = value;
		// An absent mode property means mode 1; an unrecognised value is logged and gives 0.
		int modeValue = 1;
		String modeName = properties.getProperty(LiteralStrings.strings[814]);
		if (modeName == null) {
			modeValue = 1;
		} else if (modeName.equals(LangStrings.strings[613])) {
			modeValue = 1;
		} else if (modeName.equals(LangStrings.strings[614])) {
			modeValue = 2;
		} else if (modeName.equals(LangStrings.strings[615])) {
			modeValue = 3;
		} else {
			Config2.logWarning(LiteralStrings.strings[219] + modeName);
			modeValue = 0;
		}

		this.mode = modeValue;
		value = properties.getProperty(LangStrings.strings[600]);
		String fallbackPages = properties.getProperty(LangStrings.strings[601]);
		this.pageNumbers = parsePageList(value, fallbackPages);
		value = properties.getProperty(LangStrings.strings[602]);
		String secondName = properties.getProperty(LiteralStrings.strings[204]);
		String thirdName = properties.getProperty(LangStrings.strings[603]);
		// The first non-null of three name properties is used. Only when all three are absent is
		// the name derived from sourcePath's file name, cut the same way as simpleName.
		value = value != null ? value : (secondName != null ? secondName : thirdName);
		if (value != null) {
			String name = value;
			String suffix = LiteralStrings.strings[180];
			if (value.endsWith(suffix)) {
				name = value.substring(0, value.length() - suffix.length());
			}

			this.cacheName = normalizePath(name, this.directory);
		} else {
			value = sourcePath;
			pos = sourcePath.lastIndexOf(47);
			if (pos >= 0) {
				value = sourcePath.substring(pos + 1);
			}

			pos = value.lastIndexOf(46);
			if (pos >= 0) {
				value = value.substring(0, pos);
			}

			this.cacheName = normalizePath(value, this.directory);
		}

		// Sub-property paths resolve against the directory rather than the full sourcePath.
		this.subProperties = loadSubProperties(properties, this.directory);
		value = properties.getProperty(LangStrings.strings[604]);
		if (value != null) {
			value.contains(LiteralStrings.strings[617]);
			value = value.replace(LiteralStrings.strings[617], LiteralStrings.strings[139]);
			this.parseRanges(value);
			parseIntOr(properties.getProperty(LangStrings.strings[605]), 0);
		}

		// Any of these range properties may be absent; parseRanges returns null for null text
		// without logging.
		value = properties.getProperty(LangStrings.strings[606]);
		this.parseRanges(value);
		value = properties.getProperty(LangStrings.strings[607]);
		this.parseRanges(value);
		value = properties.getProperty(LangStrings.strings[608]);
		this.parseRanges(value);
		this.parsePairs(properties);
		value = properties.getProperty(LiteralStrings.strings[1018]);
		FacingParser.parseFacing(value);
		value = properties.getProperty(LangStrings.strings[609]);
		parseIntOr(value, 0);
		value = properties.getProperty(LangStrings.strings[610]);
		parseIntOr(value, 0);
		value = properties.getProperty(LangStrings.strings[611]);
		parseIntOr(value, 0);
		value = properties.getProperty(LiteralStrings.strings[820]);
		// maxAge is 0 both when the property is missing and when it does not parse.
		this.maxAge = parseIntOr(value, 0);
		value = properties.getProperty(LangStrings.strings[612]);
		parseIntOr(value, 1);
	}

	/**
	 * Trims the text before parsing. Integer.MIN_VALUE doubles as the failure marker, so text that
	 * parses to exactly that value is also logged and yields defaultVal.
	 */
	private static int parseIntOr(String value, int defaultVal) {
		if (value == null) {
			return defaultVal;
		} else {
			value = value.trim();
			int parsed = Config2.parseInt(value, Integer.MIN_VALUE);
			if (parsed == Integer.MIN_VALUE) {
				Config2.logWarning(LangStrings.strings[618] + value);
				parsed = defaultVal;
			}

			return parsed;
		}
	}

	/**
	 * Turns separated tokens into IntRange children. A single bad token logs the whole value and
	 * makes the method return null, abandoning the list built so far.
	 */
	private ElementList parseRanges(String value) {
		if (value == null) {
			return null;
		} else {
			String[] tokens = Config2.tokenize(value, LiteralStrings.strings[179]);
			ElementList list = new ElementList();

			for(int i = 0; i < tokens.length; ++i) {
				String token = tokens[i];
				IntRange range = null;
				if (token != null) {
					token = token.trim();
					// number of separators in the token; more than one is malformed
					int separators = token.length() - token.replace(LiteralStrings.strings[183], LiteralStrings.strings[139]).length();
					if (separators <= 1) {
						String[] parts = Config2.tokenize(token, LangStrings.strings[390]);
						int[] numbers = new int[parts.length];
						boolean invalid = false;

						int j;
						for(j = 0; j < parts.length; ++j) {
							String part = parts[j];
							int number = Config2.parseInt(part, -1);
							// A negative or unparseable part marks the token invalid; its range
							// stays null, and the null check below ends the parse.
							if (number < 0) {
								Config2.logWarning(LangStrings.strings[620] + token);
								invalid = true;
								break;
							}

							numbers[j] = number;
						}

						if (!invalid) {
							// A lone number gives a one-value range, so 7 becomes (7, 7).
							if (numbers.length == 1) {
								j = numbers[0];
								// A leading separator leaves the lower end open as -1, and a
								// trailing one leaves the upper end open. -1 cannot clash with a
								// parsed bound, since negatives are rejected above.
								if (token.startsWith(LiteralStrings.strings[183])) {
									range = new IntRange(-1, j);
								} else if (token.endsWith(LiteralStrings.strings[183])) {
									range = new IntRange(j, -1);
								} else {
									range = new IntRange(j, j);
								}
							} else if (numbers.length == 2) {
								// Two numbers are ordered, so 9 and 4 give (4, 9).
								int min = Math.min(numbers[0], numbers[1]);
								int max = Math.max(numbers[0], numbers[1]);
								range = new IntRange(min, max);
							} else {
								Config2.logWarning(LangStrings.strings[620] + token);
							}
						}
					} else {
						Config2.logWarning(LangStrings.strings[620] + token);
					}
				}

				if (range == null) {
					Config2.logWarning(LangStrings.strings[619] + value);
					return null;
				}

				list.setChildren(range);
			}

			return list;
		}
	}
}
