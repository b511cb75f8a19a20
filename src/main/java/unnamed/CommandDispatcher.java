/*
 * Keeps command handlers keyed by name and alias, and turns a line of text into completions or
 * runs. register fills the name map and a set that holds each handler once. getValuesFor and
 * countFor split the input on a separator from the string table, look up the first word, and pass
 * the remaining words to the handler. countFor reports every failure to the sender as a red
 * message instead of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandDispatcher implements ValueRegistry {

	/**
	 * Holds both primary names and aliases, so one handler can sit under several keys.
	 */
	private Map commandsByName = new HashMap();
	/**
	 * Each registered handler appears here once, however many aliases it has.
	 */
	private Set commandSet;
	private ScriptLoader sender;
	private static Logger logger = LogManager.getLogger();

	public final CommandHandler register(CommandHandler command) {
		List aliases = command.getAliases();
		commandsByName.put(command.getName3(), command);
		commandSet.add(command);

		if (aliases != null) {
			for (String alias : (List<String>) aliases) {
				CommandHandler existing = (CommandHandler) commandsByName.get(alias);
				// An alias never displaces a handler whose own name equals it, but it can replace
				// another alias; a primary name above always overwrites.
				if (existing == null || !existing.getName3().equals(alias)) {
					commandsByName.put(alias, command);
				}
			}
		}

		return command;
	}

	public CommandDispatcher() {
		this.commandSet = new HashSet();
	}

	public final List getValuesFor(CommandSender sender, String input) {
		// The limit of -1 keeps trailing empty strings, so input ending in a separator gives two
		// parts and completes the first argument instead of the name.
		String[] parts = input.split(LiteralStrings.strings[179], -1);
		String commandName = parts[0];
		if (parts.length == 1) {
			ArrayList matches = new ArrayList();
			for (Map.Entry entry : (Set<Map.Entry>) commandsByName.entrySet()) {
				if (AbstractArgumentParser.matches(commandName, (String) entry.getKey())
						&& ((CommandHandler) entry.getValue()).canExecute(sender)) {
					matches.add(entry.getKey());
				}
			}

			return matches;
		} else {
			CommandHandler handler;
			return parts.length > 1 && (handler = (CommandHandler) commandsByName.get(commandName)) != null
					? handler.complete(dropFirst(parts))
					: null;
		}
	}

	public final int countFor(CommandSender sender, String input) {
		input = input.trim();
		// Only one leading occurrence of the prefix is removed.
		if (input.startsWith(LiteralStrings.strings[188])) {
			input = input.substring(1);
		}

		// Without a limit, trailing empty strings are dropped here, unlike in getValuesFor.
		String[] parts = input.split(LiteralStrings.strings[179]);
		String name = parts[0];
		String[] args = dropFirst(parts);

		CommandHandler handler = (CommandHandler) commandsByName.get(name);
		CommandHandler finalHandler = handler;

		String[] finalArgs = args;
		int filterIndex = -1;
		if (handler != null) {
			// Only the first argument that the handler accepts and FilterParser.isNotSingle flags
			// gets expanded; later ones pass through as typed.
			for (int index = 0; index < finalArgs.length; ++index) {
				if (finalHandler.accepts(finalArgs, index) && FilterParser.isNotSingle(finalArgs[index])) {
					filterIndex = index;
					break;
				}
			}
		}

		int executed = 0;

		try {
			if (finalHandler == null) {
				// An unknown name is reported through the catch clauses below, and 0 is returned.
				throw new LocalizedError();
			}

			if (!finalHandler.canExecute(sender)) {
				CompositeMessage msg = new CompositeMessage(StringTable7.strings[724]);
				msg.getStyle().setColor(ChatColor.RED);
				sender.sendMessage(msg);
			} else {
				if (filterIndex >= 0) {
					// For example, three players found for index 1 run the handler three times
					// with that argument set to each name, returning up to 3; an empty result runs
					// it zero times with no message.
					ServerPlayer[] players = FilterParser.findAll(sender, finalArgs[filterIndex]);
					String original = finalArgs[filterIndex];

					for (ServerPlayer player : players) {
						finalArgs[filterIndex] = player.getName();

						try {
							finalHandler.execute(sender, finalArgs);
							++executed;
						} catch (FormatException ex) {
							CompositeMessage msg = new CompositeMessage(ex.getMessage(), ex.args);
							msg.getStyle().setColor(ChatColor.RED);
							sender.sendMessage(msg);
						}
					}

					finalArgs[filterIndex] = original;
				} else {
					try {
						finalHandler.execute(sender, finalArgs);
						++executed;
					} catch (FormatException ex) {
						CompositeMessage msg = new CompositeMessage(ex.getMessage(), ex.args);
						msg.getStyle().setColor(ChatColor.RED);
						sender.sendMessage(msg);
					}
				}
			}
		} catch (TranslatedException ex) {
			CompositeMessage msg = new CompositeMessage(StringTable7.strings[725],
					new Object[] { new CompositeMessage(ex.getMessage(), ex.args) });
			msg.getStyle().setColor(ChatColor.RED);
			sender.sendMessage(msg);
		} catch (FormatException ex) {
			CompositeMessage msg = new CompositeMessage(ex.getMessage(), ex.args);
			msg.getStyle().setColor(ChatColor.RED);
			sender.sendMessage(msg);
		} catch (Throwable ex) {
			CompositeMessage msg = new CompositeMessage(StringTable7.strings[726]);
			msg.getStyle().setColor(ChatColor.RED);
			sender.sendMessage(msg);
			// Unexpected failures are also logged with the full input and the stack trace.
			logger.error(StringTable7.strings[727] + input + LiteralStrings.strings[537], ex);
		}
		// Counts only executions that returned without throwing.
		return executed;
	}

	public final List getValues(CommandSender sender) {
		ArrayList result = new ArrayList();
		for (CommandHandler handler : (Set<CommandHandler>) commandSet) {
			if (handler.canExecute(sender)) {
				result.add(handler);
			}
		}

		return result;
	}

	public final Map getMap() {
		// The live map, aliases included, so changes made through it alter lookups.
		return commandsByName;
	}

	/**
	 * Needs at least one element; a one-element array yields an empty one.
	 */
	private static String[] dropFirst(String[] parts) {
		String[] rest = new String[parts.length - 1];

		for (int i = 1; i < parts.length; ++i) {
			rest[i - 1] = parts[i];
		}

		return rest;
	}

}
