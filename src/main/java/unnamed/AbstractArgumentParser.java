/*
 * Gives command handlers shared helpers for parsing, lookup, tab completion and feedback, plus
 * default versions of the CommandHandler methods. Arguments go through the parse helpers and come
 * out as ints, doubles, items, blocks, players or text tags. When input is malformed or out of
 * range, each helper throws a FormattedException or LocalizedException, and the FormattedException
 * carries the offending value. Feedback goes through log to one static LogSink shared by every
 * command; setLogSink must install it, or messages are dropped. The permission level and the name
 * each come from a chain of overridable methods, and many static methods are aliases that forward
 * to one of these helpers.
 */
package unnamed;

import com.google.common.primitives.Doubles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractArgumentParser implements CommandHandler {
	
	
	private GameOptions2 boxCoords;
	
	/**
	 * Static, so one sink is shared by every command; it stays null until setLogSink runs, and
	 * until then log drops every message.
	 */
	private static LogSink entries;
	
	/**
	 * Looks the item up by registry name first, and only if that misses parses param as a numeric
	 * id. A match by id also sends the sender a message with the item's registry name. Non-numeric
	 * text that is not a name skips the id step, because the NumberFormatException is swallowed.
	 * Both failures end in the same FormattedException naming param: an unknown "abc" throws,
	 * while a registered name returns at once with no message.
	 */
	public static Item findItem(CommandSender sender, String param) {
		Item item2;
		if ((item2 = (Item)Item.registry.lookup(param)) == null) {
			try {
				if ((item2 = Item.getById(Integer.parseInt(param)) ) != null) {
					CompositeMessage compositeMessage;
					(compositeMessage = new CompositeMessage(StringTable8.strings[774], new Object[] { 
								Item.registry.nameOf(item2) })).build().append(ChatColor.RESET);
					sender.sendMessage(compositeMessage);
				}
			}
		    catch (NumberFormatException ex2) { }
		}
	    if (item2 != null) {
	    	return item2;
	    }
	    throw new FormattedException(StringTable8.strings[775], new Object[] { param });
    }
	
	/**
	 * Returns null rather than an empty list, so callers must treat null as no aliases.
	 */
	@Override
	public List getAliases() {
		return null;
	}
	
	/**
	 * Joins args[index] onward into one text tag, with a separator tag between words and none
	 * before the first. With completeSelectors set, a word that FilterParser resolves is replaced
	 * by its resolved tag. A word that looks like a selector but resolves to nothing aborts with a
	 * LocalizedException. If index is at or past args.length the loop never runs, and only the
	 * starting tag is returned.
	 */
	public static TagCollection resolveTarget(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		NamedTag query = new NamedTag(LiteralStrings.strings[139]);
		for (int i = index; i < args.length; ++i) {
			if (i > index) {
				query.append(LiteralStrings.strings[179]);
			}
			TagCollection player = new NamedTag(args[i]);
			if (completeSelectors) {
				TagCollection name;
				if ((name = FilterParser.findCombined(sender, args[i])) != null) {
					player = name;
				} else if (FilterParser.matchesSelector(args[i])) {
					throw new LocalizedException();
				}
			}
			query.append(player);
		}
		return query;
	}
	
	/**
	 * The upper bound is Integer.MAX_VALUE, so only min can fail: min 1 rejects "0" but accepts
	 * "2147483647".
	 */
	public static int parseIntMin(CommandSender sender, String str, int min) {
		return parseIntRange(sender, str, min, Integer.MAX_VALUE);
	}

	/**
	 * Note the argument order: prefix comes first and is matched at the start of str, ignoring
	 * case. regionMatches returns false when prefix is longer than str, and an empty prefix
	 * matches every string.
	 */
	public static boolean startsWithIgnoreCase(String prefix, String str) {
		return str.regionMatches(true, 0, prefix, 0, prefix.length());
	}

	/**
	 * In effect only min is checked, since no finite double exceeds Double.MAX_VALUE and
	 * parseDoubleOrThrow rejects infinities.
	 */
	public static double parseDoubleMin(CommandSender sender, String str, double min) {
		return parseDoubleRange(sender, str, min, Double.MAX_VALUE);
	}

	/**
	 * canExecute reads the level here, and the default chain ends at getFlags returning 4.
	 * Overriding one link, such as getRequiredLevel returning 2, changes every link that calls it,
	 * so this returns 2.
	 */
	public int getRequiredArgs() {
		return getPriority();
	}

	// the permission level, under the names that the commands override; each hands on to the next
	public int getPriority() {
		return getRequiredLevel();
	}

	public int getRequiredLevel() {
		return getRequiredPermission();
	}

	public int getRequiredPermission() {
		return getMaxArgs();
	}

	public int getMaxArgs() {
		return getFlags();
	}

	public int getFlags() {
		return 4;
	}

	// the command's name, under the names that the commands override
	@Override
	public String getName3() {
		return getName();
	}

	public String getName() {
		return getCommandName();
	}

	/**
	 * The default name is null; compareTo calls compareTo on this value through getName3, so a
	 * handler left with a null name throws NullPointerException when sorted.
	 */
	public String getCommandName() {
		return null;
	}

	public static List getMatching(String[] args, String... list) {
		return completeFrom(args, list);
	}

	// returns the options that start with the last argument, ignoring case
	public static List completeFrom(String[] args, String... list) {
		// args must hold at least one element, or this line throws ArrayIndexOutOfBoundsException.
		// Matches keep the candidates' order and case: with last "ti" and the candidates time,
		// Title and weather, the result is [time, Title].
		String last = args[args.length - 1];
		List options = new ArrayList();
		String[] candidates = list;
		int count = list.length;

		for (int i = 0; i < count; ++i) {
			String option2 = candidates[i];
			if (startsWithIgnoreCase(last, option2)) {
				options.add(option2);
			}
		}

		return options;
	}

	// should actually return an integer, or throw an exception
	public static int parseIntRange(CommandSender sender, String str, int min, int max) {
		// Parsing happens before either bound is checked, so non-numeric text reports the parse
		// error, not a range error. With min 1 and max 64, "0" fails the lower check, "65" fails
		// the upper one and "64" is returned.
		int n;
		if ((n = parseIntOrThrow(str)) < min)
			// that number is too small
			throw new FormattedException(StringTable8.strings[768], new Object[] { n, min });
		
		if (n > max)
			// that number is too large!
			throw new FormattedException(StringTable8.strings[769], new Object[] { n, max });
		
		return n;
	}
	
	public static int parseInt(String value) {
		return parseIntOrThrow(value);
	}

	public static int parseAmount(String value) {
		return parseIntOrThrow(value);
	}

	public static int parseInt(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static void notifyOperators(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyChange(sender, handler, format, args);
	}

	/**
	 * Wraps Integer.parseInt so that malformed input, including an empty string or a value beyond
	 * the int range, surfaces as a FormattedException carrying the raw text instead of a
	 * NumberFormatException.
	 */
	public static int parseIntOrThrow(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException ex) {
			throw new FormattedException(StringTable8.strings[767], new Object[] { value });
		}
	}
	
	/**
	 * Parses defaultStr as a coordinate relative to i through parseDoubleWithBounds, within
	 * -30000000 and 30000000; because these bounds are non-zero, the range check always runs.
	 */
	public static double parseDoubleDefault(CommandSender sender, double i, String defaultStr) {
		return parseDoubleRange(sender, i, defaultStr, -30000000, 30000000);
	}

	// parse a double, rejecting infinite and NaN values.
	private static double parseDoubleOrThrow(String value) {
		try {
			double value2;
			// Double.parseDouble accepts text such as "NaN" and "Infinity", so this finiteness
			// test is what keeps them out; both failure paths use the same message.
			if (!Doubles.isFinite(value2 = Double.parseDouble(value))) {
				throw new FormattedException(StringTable8.strings[767], new Object[] { value });
			}
			return value2;
		} catch (NumberFormatException ex2) {
			throw new FormattedException(StringTable8.strings[767], new Object[] { value });
		}
	}

	// The names the whitelist and address-ban commands call.
	public static String joinArgs(Object[] arr) {
		return formatList(arr);
	}

	public static String joinNames(Object[] arr) {
		return formatList(arr);
	}

	/**
	 * Puts one separator before each element after the first and a different one before the last,
	 * so a, b, c becomes a, sep, b, last-sep, c. One element comes back as it is and an empty
	 * array gives an empty string. Every element must be non-null, because toString is called on
	 * it.
	 */
	public static String formatList(Object[] arr) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < arr.length; i++) {
			String value = arr[i].toString();
			if (i > 0) {
				if (i == arr.length - 1) {
					buffer.append(LiteralStrings.strings[55]);
				} else {
					buffer.append(LiteralStrings.strings[310]);
				}
			}
			buffer.append(value);
		}
		return buffer.toString();
	}

	/**
	 * Null here means the command offers no completions by default.
	 */
	@Override
	public List complete(String[] args) {
		return null;
	}

	/**
	 * Rejects every argument index unless a subclass overrides it.
	 */
	@Override
	public boolean accepts(String[] args, int count) {
		return false;
	}

	/**
	 * Tries the selector parser first, then an exact username on the server's player list. If both
	 * miss it throws a LocalizedException, so callers never get null.
	 */
	public static ServerPlayer findPlayer(CommandSender sender, String str) {
		ServerPlayer player;
		if ((player = FilterParser.findOne(sender, str)) != null)
			return player;
		
		MinecraftServer profiler;
		if ((player = (profiler = MinecraftServer.getProfiler()).playerList.getPlayerByUsername(str)) != null)
			return player; 
		
		throw new LocalizedException(); 
	}

	/**
	 * pivot goes to the sink unchanged; notifyChange always passes 0.
	 */
	public static void log(CommandSender sender, CommandHandler handler, int pivot, String format, Object... params) {
		if (entries != null) {
			entries.log(sender, handler, pivot, format, params);
		}
	}
	
	@Override
	public boolean canExecute(CommandSender viewer) {
		// The sender decides, using the level from getRequiredArgs and the name from getName3, so
		// both override chains feed this check.
		return viewer.canUseCommand(getRequiredArgs(), getName3());
	}
	
	// The names the dispatcher's completion and the selector parser call.
	public static boolean matches(String prefix, String str) {
		return startsWithIgnoreCase(prefix, str);
	}

	public static TagCollection combine(TagCollection[] arr) {
		return joinLinks(arr);
	}

	/**
	 * Follows the same separator rule as formatList, but appends each TagCollection to the tag
	 * whole instead of its toString text.
	 */
	public static TagCollection joinLinks(TagCollection[] arr) {
		NamedTag plainText = new NamedTag(LiteralStrings.strings[139]);
		for (int i = 0; i < arr.length; ++i) {
			if (i > 0) {
				if (i == arr.length - 1) {
					plainText.append(LiteralStrings.strings[55]);
				} else if (i > 0) {
					plainText.append(LiteralStrings.strings[310]);
				}
			}
			plainText.append(arr[i]);
		}
		return plainText;
	}

	@Override
	public int compareTo(Object obj) {
		// Orders handlers by name; obj must be a CommandHandler, or the cast throws
		// ClassCastException.
		return this.getName3().compareTo(((CommandHandler) obj).getName3());
	}
	
	public static List completeFromIterable(String[] args, String... list) {
		return completeFrom(args, list);
	}

	/**
	 * Follows the same rule as completeFrom but walks any Iterable. Each element is cast to
	 * String, so a non-String element throws ClassCastException, and args must again be non-empty.
	 */
	public static List completeFromIterable(String[] args, Iterable list) {
		String last = args[args.length - 1];
		List options = new ArrayList();
		Iterator it = list.iterator();

		while (it.hasNext()) {
			String option2 = (String) it.next();
			if (startsWithIgnoreCase(last, option2)) {
				options.add(option2);
			}
		}

		return options;
	}
	
	public static double parseDoubleRange(CommandSender sender, String str, double min, double max) {
		double num;
		// With min 0.0 and max 10.0, "-1.5" throws the too-small message with both numbers, "10.5"
		// throws the too-large one, and "2.5" returns 2.5.
		if ((num = parseDoubleOrThrow(str)) < min) {
			// that number is too small!
			throw new FormattedException(StringTable8.strings[770], new Object[] { Double.valueOf(num), Double.valueOf(min) });
		}
		
		else if (num > max) {
			// that number is too large!
			throw new FormattedException(StringTable8.strings[771], new Object[] { Double.valueOf(num), Double.valueOf(max) });
		} 

		return num;
	}
	
	public static void notifyChange(CommandSender sender, CommandHandler handler, String format, Object... args) {
		log(sender, handler, 0, format, args);
	}

	// The name the whitelist command uses for notifyChange.
	public static void sendLocalized(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyChange(sender, handler, format, args);
	}
	
	/**
	 * Succeeds only when the sender itself is a ServerPlayer; any other sender gets a
	 * LocalizedException.
	 */
	public static ServerPlayer getLivingEntity(CommandSender sender) {
		if (sender instanceof ServerPlayer) {
			return (ServerPlayer) sender;
		}
		throw new LocalizedException(StringTable8.strings[773]);
	}

	/**
	 * Unlike findPlayer, a word that is not a selector is returned unchanged, without checking
	 * that such a player exists. Only selectors are resolved, and a selector that matches no
	 * player throws.
	 */
	public static String resolveTarget(CommandSender sender, String str) {
		ServerPlayer player;
		if ((player = FilterParser.findOne(sender, str)) != null)
			return player.getLabel(); 
		
		if (FilterParser.matchesSelector(str))
			throw new LocalizedException(); 
		
		return str;
	}
	
	public static void setLogSink(LogSink value) {
		entries = value;
	}
	
	public static double parseDoubleWithBounds(CommandSender sender, double base, String str, int min, int max) {
		boolean relative;
		// relative is set when str starts with the marker string. A relative value needs a real
		// base, so a NaN base is rejected before any parsing.
		if ((relative = str.startsWith(LiteralStrings.strings[304])) && Double.isNaN(base)) {
			throw new FormattedException(StringTable8.strings[767], new Object[] { Double.valueOf(base) });
	    }
		
		// Relative values start from base, absolute ones from zero.
		double num = relative ? base : 0.0D;
		
	    // A marker with nothing after it skips parsing and yields base itself. Otherwise the
	    // number is parsed, and for relative input the first character is removed first.
	    if (!relative || str.length() > 1) {
	    	boolean exact = str.contains(LiteralStrings.strings[24]);
	    	
			if (relative) 
				str = str.substring(1);
			
			num += parseDoubleOrThrow(str);
			// An absolute value that lacks the exact string gets 0.5 added. Absolute "10" gives
			// 10.5, the marker plus "2" with base 3.0 gives 5.0, and an absolute value containing
			// that string is kept as parsed.
			if (!exact && !relative) 
				num += 0.5D;
	    }
	    
	    // When both bounds are zero, range checking is off; any other pair is enforced, so min 0
	    // with max 255 still rejects -1.
	    if ((min != 0) || (max != 0)) {
	    	// that number is too small!
	    	if (num < min) 
	    		throw new FormattedException(StringTable8.strings[770], new Object[] { Double.valueOf(num), Integer.valueOf(min) });
	    	// that number is too large!
	    	else if (num > max) 
	    		throw new FormattedException(StringTable8.strings[771], new Object[] { Double.valueOf(num), Integer.valueOf(max) });
	    }
	    return num;
	}

	/**
	 * toArray into a String[] needs every element to be a String; any other element type throws
	 * ArrayStoreException.
	 */
	public static String formatCollection(Collection list) {
		return formatList(list.toArray(new String[list.size()]));
	}

	/**
	 * Checks the name with containsName before the lookup, then tries a numeric id. An id found in
	 * the registry sends the sender the block's registry name, as findItem does. Anything else,
	 * non-numeric text included, ends in the FormattedException naming query.
	 */
	public static Block findBlock(CommandSender sender, String query) {
		if (Block.blockRegistry.containsName(query))
			return (Block)Block.blockRegistry.lookup(query); 
		
		int id;
		Block type;
		try {
			if (Block.blockRegistry.getValue(id = Integer.parseInt(query)) != null) {
				type = Block.getBlockById(id);
				CompositeMessage compositeMessage;
				(compositeMessage = new CompositeMessage(StringTable8.strings[774], new Object[] { 
						Block.blockRegistry.nameOf(type) })).build().append(ChatColor.RESET);
				sender.sendMessage(compositeMessage); 
				return type;
			}
		} catch (NumberFormatException ex3) {}
		
		throw new FormattedException(StringTable8.strings[775], new Object[] { query });
	}

	// The helpers below are the ones above under the names that single commands call.
	public static void sendFeedback(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void sendTranslation(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void sendResult2(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void sendMessage(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void notifyListeners(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void notifyAdmins(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void sendTranslated(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void sendResult(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void notifyCommandListener(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	/**
	 * Unlike the other feedback aliases, this one passes the caller's pivot to log instead of 0.
	 */
	public static void notifySenders(CommandSender sender, CommandHandler handler, int pivot, String format, Object... args) {
		log(sender, handler, pivot, format, args);
	}

	/**
	 * In these coordinate aliases, base is the value that a relative str is added to.
	 */
	public static double parseCoordinate(CommandSender sender, double base, String str) {
		return parseDoubleDefault(sender, base, str);
	}

	public static double parseCoord(CommandSender sender, double base, String str) {
		return parseDoubleDefault(sender, base, str);
	}

	public static double parseDouble(CommandSender sender, double base, String str) {
		return parseDoubleDefault(sender, base, str);
	}

	public static double parseDouble(CommandSender sender, String str, double min) {
		return parseDoubleMin(sender, str, min);
	}

	public static double parseBoundedCoordinate(CommandSender sender, double base, String str, int min, int max) {
		return parseDoubleWithBounds(sender, base, str, min, max);
	}

	public static double parseCoordInRange(CommandSender sender, double base, String str, int min, int max) {
		return parseDoubleWithBounds(sender, base, str, min, max);
	}

	public static double parseDoubleRange(CommandSender sender, double base, String str, int min, int max) {
		return parseDoubleWithBounds(sender, base, str, min, max);
	}

	public static double parseDoubleBounded(CommandSender sender, String str, double min, double max) {
		return parseDoubleRange(sender, str, min, max);
	}

	public static int parseIntBounded(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static int searchMode(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static int parseIntArg(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static int parseRange(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static int parseIntAtLeast(CommandSender sender, String str, int min) {
		return parseIntMin(sender, str, min);
	}

	public static int parseCount(CommandSender sender, String str, int min) {
		return parseIntMin(sender, str, min);
	}

	public static int parseArgument(CommandSender sender, String str, int min) {
		return parseIntMin(sender, str, min);
	}

	public static Block parseBlock(CommandSender sender, String query) {
		return findBlock(sender, query);
	}

	public static ServerPlayer getPlayer(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer getTarget(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer resolveSelector(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer findSlotByName(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer getTargetPlayer(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer getEntity(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer getTarget(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static ServerPlayer getPlayer(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static ServerPlayer resolveSelector(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static ServerPlayer findSlot(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static ServerPlayer getTargetPlayer(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static Item getItem(CommandSender sender, String param) {
		return findItem(sender, param);
	}

	public static TagCollection joinFrom(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}

	public static TagCollection parseArgs(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}

	public static TagCollection parseArgument(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}

	public static TagCollection parse(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}

	public static List suggest(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List getMatches(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List complete(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List matchLastWord(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List filterCompletions(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List completeWith(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List complete(String[] args, Iterable list) {
		return completeFromIterable(args, list);
	}

	public static List filterCompletions(String[] args, Iterable list) {
		return completeFromIterable(args, list);
	}

	/**
	 * These static accepts overloads return completions, unlike the instance accepts(String[],
	 * int), which returns false.
	 */
	public static List accepts(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List accepts(String[] args, Iterable list) {
		return completeFromIterable(args, list);
	}

	public static int parseInt(CommandSender sender, String str, int min) {
		return parseIntMin(sender, str, min);
	}

	/**
	 * Returns a double, not an int: str parsed relative to base within ±30000000 through
	 * parseDoubleDefault.
	 */
	public static double parseInt(CommandSender sender, double base, String str) {
		return parseDoubleDefault(sender, base, str);
	}

	public static int parsePage(CommandSender sender, String str, int min, int max) {
		return parseIntRange(sender, str, min, max);
	}

	public static ServerPlayer getCache(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer resolvePlayer(CommandSender sender, String str) {
		return findPlayer(sender, str);
	}

	public static ServerPlayer resolvePlayer(CommandSender sender) {
		return getLivingEntity(sender);
	}

	public static Item resolveItem(CommandSender sender, String param) {
		return findItem(sender, param);
	}

	public static TagCollection getMessageFromArgs(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}

	public static void broadcast(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static void execute(CommandSender sender, CommandHandler handler, String format, Object... args) {
		notifyOperators(sender, handler, format, args);
	}

	public static List matchingStrings(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static List completeMatching(String[] args, String... list) {
		return completeFrom(args, list);
	}

	public static TagCollection buildMessage(CommandSender sender, String[] args, int index, boolean completeSelectors) {
		return resolveTarget(sender, args, index, completeSelectors);
	}
}
