/*
 * Sets a player's spawn point to their primary position or to three given coordinates, then
 * reports the player's name and coordinates through notifyListeners.
 */
package unnamed;

import java.util.List;

public final class CommandSpawnPoint extends Command2 {
	private Interpolator interpolator;

	@Override
	public final String getUsage() {
		return StringConstants3.stringTable[720];
	}

	@Override
	public final String getName() {
		return StringConstants3.stringTable[719];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		ServerPlayer player;
		if (args.length == 0) {
			player = getPlayer(sender);
		} else {
			player = getPlayer(sender, args[0]);
		}

		if (args.length != 4) {
			// Two or three arguments fail with the usage string; zero or one argument uses the
			// player's primary position instead.
			if (args.length > 1) {
				throw new CommandException(StringConstants3.stringTable[720]);
			} else {
				BlockPos coords = player.getPrimary();
				player.setSpawnPoint(coords, true);
				notifyListeners(sender, this, StringConstants3.stringTable[721],
						new Object[] { player.getName(), coords.x, coords.y, coords.z });
			}
		} else {
			// X and Z are limited to ±30000000 and Y to 0–256, each parsed against the sender.
			int x = parseInt(sender, args[1], -30000000, 30000000);
			int y = parseInt(sender, args[2], 0, 256);
			int z = parseInt(sender, args[3], -30000000, 30000000);
			player.setSpawnPoint(new BlockPos(x, y, z), true);
			notifyListeners(sender, this, StringConstants3.stringTable[721],
					new Object[] { player.getName(), x, y, z });
		}
	}

	@Override
	public final List complete(String[] args) {
		// Player names are suggested for the first two argument positions; any other position gets
		// null.
		if (args.length == 1 || args.length == 2) {
			MinecraftServer registry = MinecraftServer.instance();
			return complete(args, registry.playerList.getPlayerNames());
		} else {
			return null;
		}
	}

	@Override
	public final int getPermissionLevel() {
		return 2;
	}

	@Override
	public final boolean accepts(String[] args, int index) {
		if (index == 0) {
			return true;
		} else {
			return false;
		}
	}
}
