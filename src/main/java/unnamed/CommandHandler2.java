/*
 * Answers a command by reporting details of two label tables, LabelTables.instance.primary and
 * secondary, to the sender. execute turns away any sender that is an AbstractLivingEntity. It then
 * matches the first argument against fixed table strings to pick a table and one field: logger,
 * marker, an indexed value, or slot count. With no argument, or one of a single character, it
 * reports both table names instead. Indexed lookups pass their result to sendValueOrError.
 */
package unnamed;

public final class CommandHandler2 extends AbstractArgumentParser {

	@Override
	public final void execute(final CommandSender sender, final String[] args) {
		// Such a sender gets one fixed message and nothing else runs.
		if (sender instanceof AbstractLivingEntity) {
			sender.sendMessage(new NamedTag(StringTable9.strings[205]));
			return;
		}
		// A first argument shorter than two characters, such as "a", skips every keyword check and
		// falls through to the name report at the end.
		if (args.length > 0 && args[0].length() > 1) {
			if (StringTable9.strings[206].equals(args[0])) {
				sender.sendMessage(new NamedTag(LabelTables.instance.primary.getLogger().toString()));
				return;
			}
			if (StringTable9.strings[207].equals(args[0])) {
				sender.sendMessage(new NamedTag(LabelTables.instance.secondary.getLogger().toString()));
				return;
			}
			if (StringTable9.strings[208].equals(args[0])) {
				sender.sendMessage(new NamedTag(LabelTables.instance.primary.getMarker().toString()));
				return;
			}
			if (StringTable9.strings[209].equals(args[0])) {
				sender.sendMessage(new NamedTag(LabelTables.instance.secondary.getMarker().toString()));
				return;
			}
			if (StringTable9.strings[210].equals(args[0])) {
				// The index must come from a non-empty second argument, and trim lets " 3" parse
				// as 3. Any exception from parsing or from getValue sends the same error text,
				// built around the raw argument.
				if (args.length > 1 && args[1].length() > 0) {
					try {
						final int index = Integer.parseInt(args[1].trim());
						sendValueOrError(sender, index, LabelTables.instance.primary.getValue(index));
					} catch (Exception exception) {
						sender.sendMessage(new NamedTag(StringTable9.strings[320] + args[1] + StringTable9.strings[211]));
					}
				} else {
					sender.sendMessage(new NamedTag(StringTable9.strings[212]));
				}
				return;
			}
			if (StringTable9.strings[213].equals(args[0])) {
				if (args.length > 1 && args[1].length() > 0) {
					try {
						final int index = Integer.parseInt(args[1].trim());
						sendValueOrError(sender, index, LabelTables.instance.secondary.getValue(index));
					} catch (Exception exception) {
						sender.sendMessage(new NamedTag(StringTable9.strings[320] + args[1] + StringTable9.strings[211]));
					}
				} else {
					sender.sendMessage(new NamedTag(StringTable9.strings[212]));
				}
				return;
			}
			// Unlike the earlier branches, this one has no return of its own; it reaches the
			// shared return after the else.
			if (StringTable9.strings[214].equals(args[0])) {
				sender.sendMessage(new NamedTag(StringTable9.strings[215] + LabelTables.instance.primary.getSlots()));
			} else {
				if (StringTable9.strings[216].equals(args[0])) {
					sender.sendMessage(new NamedTag(StringTable9.strings[217] + LabelTables.instance.secondary.getSlots()));
					return;
				}
				// Any first argument that matches no keyword is echoed back after a fixed prefix.
				sender.sendMessage(new NamedTag(StringTable9.strings[218] + args[0]));
			}
			return;
		}
		sender.sendMessage(new NamedTag(StringTable9.strings[219] + LabelTables.instance.primary.getName() + StringTable9.strings[220] + LabelTables.instance.secondary.getName()));
	}

	@Override
	public final String getUsage() {
		return StringTable9.strings[14];
	}

	@Override
	public final String getName3() {
		return StringTable9.strings[204];
	}

	@Override
	public final int getFlags() {
		return 0;
	}

	// Sends the label if one was found, otherwise an error naming the index.
	private static void sendValueOrError(final CommandSender sender, final int num, final IndexedLabel theTabLabel) {
		// A null label takes the error path, which uses the same prefix and suffix strings as the
		// parse failure in execute.
		if (theTabLabel != null) {
			sender.sendMessage(new NamedTag(theTabLabel.toString()));
		} else {
			sender.sendMessage(new NamedTag(StringTable9.strings[320] + num + StringTable9.strings[211]));
		}
	}
}
