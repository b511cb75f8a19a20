/*
 * Plays a named sound to one player. The arguments are the sound name and a target player, then
 * optional x, y, z, volume, pitch and minimum volume; each missing one defaults to the player's
 * position or a fixed value. If the player is beyond the audible range, the command either fails
 * or plays the sound two blocks from the player toward the source.
 */
package unnamed;

public final class ProjectileCommand extends Command2 {

	private RecipeRegistry2 targetCache;
	private SmoothingLayer2 spawner;
	private ChunkManager parser;
	private NameTable nameTable;

	@Override
	public final String getName() {
		return ConstantStrings.stringPool[93];
	}

	@Override
	public final String getUsage() {
		return ConstantStrings.stringPool[94];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		if (args.length < 2) {
			throw new CommandException(ConstantStrings.stringPool[94]);
		}
		// args[0] is the sound and args[1] the player. argIndex moves past each optional argument
		// that is present, so a shorter array keeps the defaults for the rest.
		int argIndex = 1;
		String name = args[0];
		ServerPlayer target = getPlayer(sender, args[argIndex++]);
		double x = target.getPrimary().x;
		double y = target.getPrimary().y;
		double z = target.getPrimary().z;
		double volume = 1.0D;
		double pitch = 1.0D;
		double otherPlayerNear = 0.0D;
		if (args.length > argIndex) {
			x = parseCoordinate(sender, x, args[argIndex++]);
		}
		if (args.length > argIndex) {
			y = parseBoundedCoordinate(sender, y, args[argIndex++], 0, 0);
		}
		if (args.length > argIndex) {
			z = parseCoordinate(sender, z, args[argIndex++]);
		}
		if (args.length > argIndex) {
			// The upper bound equals Float.MAX_VALUE, so the later float cast cannot overflow.
			volume = parseDoubleBounded(sender, args[argIndex++], 0.0D, 3.4028234663852886E38D);
		}
		if (args.length > argIndex) {
			pitch = parseDoubleBounded(sender, args[argIndex++], 0.0D, 2.0D);
		}
		if (args.length > argIndex) {
			// This is the last argument, so the index is not advanced.
			otherPlayerNear = parseDoubleBounded(sender, args[argIndex], 0.0D, 1.0D);
		}
		// Volume 1 or below hears within 16 blocks. Volume 4 reaches 4 * 16 = 64 blocks.
		double soundDistance = volume > 1.0D ? volume * 16.0D : 16.0D;
		double playerDistance;
		if ((playerDistance = target.getDistance(x, y, z)) > soundDistance) {
			// With no minimum volume, an out-of-range player produces an error naming them.
			if (otherPlayerNear <= 0.0D) {
				throw new FormatException(ConstantStrings.stringPool[95], target.getLabel());
			}

			// out of range: play it two blocks from the player, towards the source
			double deltaX = x - target.posX;
			double deltaY = y - target.posY;
			double deltaZ = z - target.posZ;
			double length = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
			double deltaXTemp = target.posX;
			double deltaYTemp = target.posY;
			double deltaZTemp = target.posZ;
			// A zero length means the source sits at the player, so the offset is skipped to avoid
			// dividing by zero. For a player at (0,64,0) and a source at (30,64,40), the length is
			// 50 and the sound goes to (1.2,64,1.6).
			if (length > 0.0D) {
				deltaXTemp += deltaX / length * 2.0D;
				deltaYTemp += deltaY / length * 2.0D;
				deltaZTemp += deltaZ / length * 2.0D;
			}

			// Out of range, the sound plays at the minimum volume instead of the requested one.
			target.playerConnection.sendPacket(new NamedSoundPacket(name, deltaXTemp, deltaYTemp, deltaZTemp, (float) otherPlayerNear, (float) pitch));
		} else {
			target.playerConnection.sendPacket(new NamedSoundPacket(name, x, y, z, (float) volume, (float) pitch));
		}

		notifyOperators(sender, this, ConstantStrings.stringPool[96], new Object[] { name, target.getLabel() });
	}

	@Override
	public final int getPermissionLevel() {
		return 2;
	}

	@Override
	public final boolean isPlayerArgumentIndex(String[] strings, int i) {
		// The player name is the second argument, at index 1.
		return i == 1;
	}
}
