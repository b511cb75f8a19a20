/*
 * Resolves selector strings into players. selectorPattern splits the input into a type (group 1)
 * and optional options text (group 2). parseOptions turns that text into a string map: the first
 * four positional values get fixed keys, and the remaining text is read as key/value pairs.
 * findAll reads bounds, position, distance, count and score limits from that map, then asks the
 * server player list for matches. One selector type has the result shuffled and then trimmed.
 * findOne, findCombined and isNotSingle build on findAll or parseOptions and share the three
 * patterns compiled once at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FilterParser {
	/**
	 * Group 1 of each find() match is one positional option value.
	 */
	private static Pattern optionPattern;
	/**
	 * Group 1 is the selector type and group 2 is the options text, which may be null when the
	 * selector has none.
	 */
	private static Pattern selectorPattern = Pattern.compile(StringTable10.strings[302]);
	private NativeFileIo context;
	private static Pattern keyValuePattern;
	private ModuleManager helper;

	private EmptyHolder defaults;

	static {
		// Runs at class load, so both patterns exist before any static method can use them.
		optionPattern = Pattern.compile(StringTable10.strings[303]);
		keyValuePattern = Pattern.compile(StringTable10.strings[304]);
	}

	/**
	 * Whether the whole input matches selectorPattern. The result is the matches() value stored in
	 * hasInput.
	 */
	public static boolean matchesSelector(String input) {
		Matcher matcher;
		// boolean value of whether the matcher can even match the input
		boolean hasInput;
		String inputToType = null;
		if (hasInput = (matcher = selectorPattern.matcher(input)).matches()) {			
			// get the selector type of the input
			String matchedString = matcher.group(1);
			
			if (inputToType != null) {
				
				// compare the expected type with the matched type
				if (!inputToType.equals(matchedString)) 
					return false;	
			}
			
			
		}
		// return true if hasInput evaluates to true otherwise its false
		return hasInput;
	}
	/**
	 * Keeps only keys that start with the prefix in strings[301] and are longer than it, and drops
	 * that prefix. A key equal to the bare prefix is skipped, so no empty key is produced. Each
	 * value goes through parseIntOr with 1 as the fallback.
	 */
	private static Map stripPrefixedKeys(Map options) {
		HashMap result = new HashMap();
		for (String key : (Set<String>) options.keySet()) {
			String selectedKey;
			if ((selectedKey = key).startsWith(StringTable10.strings[301]) && selectedKey.length() > StringTable10.strings[301].length())
				result.put(selectedKey.substring(StringTable10.strings[301].length()), MathHelper2.parseIntOr((String) options.get(selectedKey), 1));
		}
		return result;
	}
	/**
	 * Default result count for a type: 0 for the type in LangStrings[738] and 1 for any other
	 * type.
	 */
	private static int countOf(String input) {
		if (input.equals(LangStrings.strings[738]))
			return 0;
		return 1;
	}
	/**
	 * A null options text gives an empty map, so callers never need a null check.
	 */
	private static Map parseOptions(String input) {
		HashMap<String,String> result = new HashMap<String,String>();
		// return if the input is null
		if (null == input) {
			return result;
		}
		// initiate and find any occurrences within the input
		Matcher optionMatcher = optionPattern.matcher(input);
		// matchCount picks the key for each positional slot. inputLength stays -1 when nothing
		// matched, otherwise it holds the end of the last positional match.
		int matchCount = 0;
		int inputLength = -1;
		
		while (optionMatcher.find()) {
			String typeGroup = null;
			// A fifth or later match gets no key and is not stored, but it still moves inputLength
			// forward.
			switch(matchCount++) {
				case 0:  {
					typeGroup = LiteralStrings.strings[468];
					break;
				}
				case 1: {
					typeGroup = LiteralStrings.strings[469];
					break;
				}
				case 2: {
					typeGroup = LiteralStrings.strings[470];
					break;
				}
				case 3: {
					typeGroup = LangStrings.strings[526];
					break;
				}
				
			}// end switch
			// A blank positional value is not stored, so findAll keeps its default for that slot.
			if (typeGroup != null && optionMatcher.group(1).length() > 0) {
				// put the values of typeGroup and the group 1 input within the optionMatcher
				result.put(typeGroup, optionMatcher.group(1));
			}// end if
			inputLength = optionMatcher.end();
		}// end while loop
		// parse the remaining input after the last positional match as key=value pairs
		if (inputLength < input.length()) {
			// With no positional match, the whole text is scanned for key/value pairs.
			Matcher keyValueMatcher = keyValuePattern.matcher(inputLength == -1 ? input : input.substring(inputLength));
			while (keyValueMatcher.find()) {
				result.put(keyValueMatcher.group(1), keyValueMatcher.group(2));
			}
		}// end second if 
			
		return result;
	}


	/**
	 * Null unless findAll returns exactly one player, so both zero and several matches give null.
	 */
	public static ServerPlayer findOne(CommandSender relativePos, String input_one) {
		ServerPlayer[] pl;


		if ((pl = FilterParser.findAll(relativePos, input_one)) != null && pl.length == 1)
			return pl[0];
		return null;
	}
	/**
	 * Combines the tag collections of every matched player. Null when the selector fails or
	 * nothing matched.
	 */
	public static TagCollection findCombined(CommandSender relativePos, String input_one) {
		ServerPlayer[] pl;


		if ((pl = FilterParser.findAll(relativePos, input_one)) == null || pl.length == 0) {
			return null;
		}
		TagCollection[] players = new TagCollection[pl.length];
		for (int i = 0; i < players.length; ++i) {
			players[i] = pl[i].getTagCollection();
		}
		return AbstractArgumentParser.combine(players);
	}
	/**
	 * Null when the input is not a selector or its type fits neither branch below. An empty array
	 * when the type fits but no player matches.
	 */
	public static ServerPlayer[] findAll(CommandSender relativePos, String input_one) {
		Matcher matcher;
		if ((matcher = selectorPattern.matcher(input_one)).matches()) {
			Map options = FilterParser.parseOptions(matcher.group(2));
			// get input type
			String inputType = matcher.group(1);
			// select input boundries
			int bound_xMax = 0;
			int bound_xMin = 0;
			int bound_yMin = 0;
			// Defaults: both range bounds 0, the third bound 0 and the upper bound
			// Integer.MAX_VALUE, each replaced only when its key is present.
			int bound_zMax = Integer.MAX_VALUE;
			int max_entity_count = FilterParser.countOf(inputType);
			// default distance limit
			int max_distance_default = GameType.NOT_SET.id;
			
			BlockPos inputPos = relativePos.getPrimary();
			Map strippedOptions = FilterParser.stripPrefixedKeys(options);
			String scoreMin = null;
			String scoreMax = null;
			// Set when a range key or a coordinate override is given. Only then is the sender's
			// getTertiary world passed as a filter, otherwise null.
			boolean isPrefixed = false;
			if (options.containsKey(StringTable10.strings[298])) {

				bound_xMin = MathHelper2.parseIntOr((String) options.get(StringTable10.strings[298]), 0);
				isPrefixed = true;
			}
			if (options.containsKey(LangStrings.strings[526])) {
				bound_xMax = MathHelper2.parseIntOr((String) options.get(LangStrings.strings[526]), 0);
				isPrefixed = true;
			}
			if (options.containsKey(StringTable10.strings[299])) {
				bound_yMin = MathHelper2.parseIntOr((String) options.get(StringTable10.strings[299]), 0);
			}
			if (options.containsKey(LangStrings.strings[515])) {
				bound_zMax = MathHelper2.parseIntOr((String) options.get(LangStrings.strings[515]), Integer.MAX_VALUE);
			}
			if (options.containsKey(LiteralStrings.strings[468])) {
				inputPos.x = MathHelper2.parseIntOr((String) options.get(LiteralStrings.strings[468]), inputPos.x);
				isPrefixed = true;
			}
			if (options.containsKey(LiteralStrings.strings[469])) {
				inputPos.y = MathHelper2.parseIntOr((String) options.get(LiteralStrings.strings[469]), inputPos.y);
				isPrefixed = true;
			}
			if (options.containsKey(LiteralStrings.strings[470])) {
				inputPos.z = MathHelper2.parseIntOr((String) options.get(LiteralStrings.strings[470]), inputPos.z);
				isPrefixed = true;
			}
			if (options.containsKey(LangStrings.strings[519])) {
				max_distance_default = MathHelper2.parseIntOr((String) options.get(LangStrings.strings[519]), max_distance_default);
			}
			if (options.containsKey(LangStrings.strings[507])) {
				max_entity_count = MathHelper2.parseIntOr((String) options.get(LangStrings.strings[507]), max_entity_count);
			}
			if (options.containsKey(StringTable10.strings[300])) {
				scoreMax = (String) options.get(StringTable10.strings[300]);
			}
			if (options.containsKey(LiteralStrings.strings[813])) {
				scoreMin = (String) options.get(LiteralStrings.strings[813]);
			}
			World bounds = isPrefixed ? relativePos.getTertiary() : null;
			if (inputType.equals(LiteralStrings.strings[472]) || inputType.equals(LangStrings.strings[738])) {
				List players;
				// This branch lets findPlayers apply max_entity_count itself.
				if ((players = MinecraftServer.getProfiler().playerList.findPlayers(inputPos, bound_xMin, bound_xMax, max_entity_count, max_distance_default, bound_yMin, bound_zMax, strippedOptions, scoreMin, scoreMax, bounds)).isEmpty()) {
					return new ServerPlayer[0];
				}
				return (ServerPlayer[])players.toArray(new ServerPlayer[players.size()]);
			}
			if (inputType.equals(LangStrings.strings[526])) {
				List players;
				// Here findPlayers gets 0 in place of the count, and the full list is shuffled
				// before trimming. For example, five matches with the default count of 1 leave one
				// randomly chosen player.
				Collections.shuffle(players = MinecraftServer.getProfiler().playerList.findPlayers(inputPos, bound_xMin, bound_xMax, 0, max_distance_default, bound_yMin, bound_zMax, strippedOptions, scoreMin, scoreMax, bounds));
				if ((players = players.subList(0, Math.min(max_entity_count, players.size()))).isEmpty()) {
					return new ServerPlayer[0];
				}
				return (ServerPlayer[])players.toArray(new ServerPlayer[players.size()]);
			}
		}
		
		
		return null;
	}
	/**
	 * True when the effective count differs from 1. Type LangStrings[738] defaults to 0, so it
	 * gives true unless a count option of 1 overrides it. A non-selector input gives false.
	 */
	public static boolean isNotSingle(String input_one) {
		Matcher matcher;

		if ((matcher = selectorPattern.matcher(input_one)).matches()) {
			Map options = FilterParser.parseOptions(matcher.group(2));
			String inputType = matcher.group(1);
			int count_of = FilterParser.countOf(inputType);
			if (options.containsKey(LangStrings.strings[507])) {
				count_of = MathHelper2.parseIntOr((String) options.get(LangStrings.strings[507]), count_of);
			}
			if (count_of != 1) {
				return true;
			}
			return false;
		}
		return false;
	}
}
