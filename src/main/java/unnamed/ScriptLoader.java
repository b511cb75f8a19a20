/*
 * Implements a command that moves a player either to parsed coordinates or to another player's
 * position, and reports the move to operators. execute chooses which player to move from the
 * argument count, then branches: three or four arguments mean coordinates, one or two mean a
 * destination player. complete offers online player names for the first two arguments.
 */
package unnamed;

import java.util.List;

public final class ScriptLoader extends AbstractArgumentParser {

	private PatternToken stTokizer;
	private RoomStructurePiece    structurePiece;

	@Override
	public final List complete(String args[]) {
		// Completion applies only while one or two arguments are typed; otherwise null is
		// returned.
		if (args.length != 1 && args.length != 2) {
			return null;
		}
		MinecraftServer profiler; return completeFrom(args, (profiler = MinecraftServer.getProfiler()).playerList.getPlayerNames());
	}

	@Override
	public final boolean accepts(String args[], int index) {
		if (index == 0) {
			return true;
		}
		return false;
	}

	@Override
	public final String getUsage() {
		return ConstantStrings.stringPool[561];
	}

	@Override
	public final String getCommandName() {
		return ConstantStrings.stringPool[560];
	}

	@Override
	public final void execute(CommandSender sender, String args[]) {
		ServerPlayer player;
		if (args.length <= 0) {
			throw new CommandException(ConstantStrings.stringPool[561]);
		}
		// With two or four arguments, the first names the player to move; any other count moves
		// the sender, and an unknown name throws.
		if (args.length != 2 && args.length != 4) {
			player = findSlot(sender);
		} else if ((player = findSlotByName(sender, args[0])) == null) {
			throw new LocalizedException();
		}
		if (args.length == 3 || args.length == 4) {
			if (player.worldObj != null) {
				// Coordinates start at index 0 for three arguments and index 1 for four, and are
				// parsed against the player's current position. A player with no world is left
				// unmoved.
				int i = args.length - 3;
				double d = parseCoord(sender, player.posX,       args[i++]);
				double d1 = parseCoordInRange(sender, player.posY,       args[i++], 0, 0);
				double d2 = parseCoord(sender, player.posZ,       args[i]);
				player.setBlock(null);
				player.moveTo(d, d1, d2);
				notifyOperators(sender, this, ConstantStrings.stringPool[564], new Object[] {player.name(), Double.valueOf(d), Double.valueOf(d1), Double.valueOf(d2)});
			}
			return;
		}
		// Counts above four reach this point and return without doing anything.
		if (args.length != 1 && args.length != 2) {
			return;
		}
		ServerPlayer destination;
		if ((destination = findSlotByName(sender, args[args.length - 1])) == null) {
			throw new LocalizedException();
		}
		// The destination's position, yaw and pitch are copied only within the same world;
		// otherwise only a different message is sent.
		if (destination.worldObj == player.worldObj) {
			player.setBlock(null);
			player.piece.setBlock(destination.posX,       destination.posY,       destination.posZ,      destination.rotationYaw,      destination.rotationPitch);
			notifyOperators(sender, this, ConstantStrings.stringPool[563], new Object[] {
				player.name(), destination.name()
			});
		} else {
			notifyOperators(sender, this, ConstantStrings.stringPool[562], new Object[0]);
		}
	}

	@Override
	public final int getPriority() {
		return 2;
	}
}
