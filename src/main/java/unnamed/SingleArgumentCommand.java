/*
 * A command that takes exactly one argument, treated as a player name. execute rejects any other
 * argument count with the usage text. It also rejects any sender that is not an AbstractPacket
 * before the name reaches findPlayer.
 */
package unnamed;

public final class SingleArgumentCommand extends AbstractArgumentParser {
	private ArgumentFlags flags;
	private StateJsonAdapter adapter;
	private BooleanFlagPayload payload;

	@Override
	public final boolean accepts(String[] args, int index) {
		switch (index) {
			case 0: {
				return true;
			}
		}
		return false;
	}

	@Override
	public final String getName3() {
		return StringTable4.strings[913];
	}

	@Override
	public final int getFlags() {
		return 2;
	}

	@Override
	public final String getUsage() {
		return StringTable4.strings[914];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		if (args.length != 1) {
			// The usage string is reused as the error message.
			throw new CommandException(StringTable4.strings[914]);
		}
		if (!(sender instanceof AbstractPacket)) {
			throw new FormatException(StringTable4.strings[915]);
		}
		this.applyArgument(sender, args[0]);
	}

	// The argument names a player (accepts marks position 0 as one); findPlayer throws when none matches.
	private void applyArgument(CommandSender sender, String name) {
		findPlayer(sender, name);
	}
}
