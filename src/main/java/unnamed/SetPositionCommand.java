/*
 * Sets the world spawn location from a command. Three arguments give bounded x, y, z coordinates;
 * no arguments use the sending player's current position. Any other argument count throws the
 * usage message. Both success paths notify operators with the final coordinates.
 */
package unnamed;

public final class SetPositionCommand extends Command2 {
	@Override
	public final String getName3() {
		return ConstantStrings.stringPool[819];
	}
	
	@Override
	public final String getUsage() {
		return ConstantStrings.stringPool[820];
	}
	
	@Override
	public final int getFlags() {
		return 2;
	}

	@Override
	public final void execute(CommandSender cs, String[] args) {
		if (args.length == 3) {
			// With explicit coordinates and no world, the usage message is thrown.
			if (cs.getWorld() == null)
				throw new CommandException(ConstantStrings.stringPool[820]);
			
			// x and z must lie within ±30,000,000 and y within 0 to 256, as enforced by
			// parseIntBounded.
			int x = parseIntBounded(cs, args[0], -30000000, 30000000);
			int y = parseIntBounded(cs, args[1], 0, 256);
			int z = parseIntBounded(cs, args[2], -30000000, 30000000);
			
			cs.getWorld().setSpawnLocation(x, y, z);
			notifyOperators(cs, this, ConstantStrings.stringPool[821], x, y, z);
		} else if (args.length == 0) {
			// getPlayer resolves the sender to a player, whose block position becomes the spawn.
			BlockPos bp = getPlayer(cs).getPosition();
			
			cs.getWorld().setSpawnLocation(bp.x, bp.y, bp.z);
			notifyOperators(cs, this, ConstantStrings.stringPool[821], bp.x, bp.y, bp.z);
		} else {
			throw new CommandException(ConstantStrings.stringPool[820]);
		}
	}
}
