/*
 * A command that resolves its first argument to a target and passes a message built from the
 * sender's name and that target to the player list's sendToAll. Tab completion offers the player
 * list's aliases.
 */
package unnamed;

import java.util.List;

public final class SimpleCommand extends Command2
{
	@Override
	public final int getFlags() {
		return 1;
	}

	@Override
	public final String getUsage() {
		return LangStrings.strings[809];
	}

	@Override
	public final List complete(String[] args) {
		// AbstractLivingEntity aliases are offered only once an argument exists; otherwise null.
		return args.length > 0 ? accepts(args, (MinecraftServer.getServer()).playerList.getAliases()) : null;
	}

	private RoomPiece piece;

	@Override
	public final void execute(CommandSender sender, String[] args) {
		// An empty first argument counts as missing, so the usage text is thrown instead of
		// resolving a blank target.
		if (args.length > 0 && args[0].length() > 0) {
			TagCollection target = resolveTarget(sender, args, 0, true);
			PlayerList playerList = (MinecraftServer.getServer()).playerList;

			CompositeMessage message;
			message = new CompositeMessage(LangStrings.strings[810], sender.getName(), target);
			playerList.sendToAll(message, true);
		} else {
			throw new CommandException(LangStrings.strings[809]);
		}
	}

	@Override
	public final String getName3() {
		return LangStrings.strings[808];
	}

	private Item item;
}
