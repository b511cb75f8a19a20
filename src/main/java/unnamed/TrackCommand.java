/*
 * Handles a command that joins its arguments into a name, finds the container entry with that name
 * and turns the sending player to look at the entry's block. Both coordinates pass through
 * parseInt, limited to plus or minus 30,000,000. In dimension -1, the height comes from a search
 * up and down from the entry's y for a solid block with two open blocks above it. In other
 * dimensions, a stored y of -1 or 0 is read from the world's height map. Tab completion offers
 * player names for the first and second argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final public class TrackCommand extends AbstractArgumentParser {
    public TrackCommand(EntryContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final String getName() {
        return StringConstants2.strings[62];
    }

    @Override
    public final String getUsage() {
        return StringConstants2.strings[63];
    }

    @Override
    public final void execute(CommandSender sender, String parameters[]) {
        String name;
        PathNode entry = null;
        ServerPlayer player = null;

        // With no arguments, the command throws with the usage text as its message.
        if (parameters.length <= 0) {
            throw new CommandException(StringConstants2.strings[63]);
        }

        MinecraftServer.getProfiler();

        if (null == player) {
            player = getPlayer(sender);
        }

        // A sender that does not resolve to a player cannot be turned, so the command fails.
        if (player == null) {
            throw new LocalizedException();
        }

        // concat parameters
        name = parameters[0];

        // For example, arguments "a" and "b" become "a", then the separator string, then "b".
        for (int index = 1; index < parameters.length; index++) {
            name = name + LiteralStrings.strings[179] + parameters[index];
        }

        ArrayList entryList = this.container.getEntries();

        // find the entry by name, the last match wins
        for (PathNode node : (ArrayList<PathNode>) entryList) {
            // Names match regardless of case.
            if (node.name.equalsIgnoreCase(name)) {
                entry = node;
            }
        }

        boolean flag = player.dimension == -1;

        if (entry != null) {
            if (player.world != null) {
                final int x = this.parseInt(sender, LiteralStrings.strings[139] + entry.getBlockX(), -30000000,
                        30000000);
                final int z = this.parseInt(sender, LiteralStrings.strings[139] + entry.getBlockZ(), -30000000,
                        30000000);
                int y = entry.blockY;

                // Only dimension -1 uses the column search; the other branch trusts the height
                // map.
                if (flag) {
                    player.world.getChunkFromBlockCoords(x, z);

                    final World w = player.world;
                    w.chunkLoader.ensureLoaded(x, z);

                    // search for height
                    int top = -1;

                    // Each step checks y+delta and then y-delta. For an entry at y 64 with solid
                    // ground at 60 and open blocks at 61 and 62, delta 4 finds it and top becomes
                    // 61. Setting delta to 128 ends the loop.
                    for (int delta = 0; delta < 127; ++delta) {
                        if (y + delta < 127) {
                            if (isSolidAt(player.world, x, y + delta, z) && isAirAt(player.world, x, y + delta + 1, z) && isAirAt(player.world, x, y + delta + 2, z)) {
                                top = y + delta + 1;
                                delta = 128;
                            }
                        }

                        if (y - delta > 0 && (isSolidAt(player.world, x, y - delta, z) && isAirAt(player.world, x, y - delta + 1, z) && isAirAt(player.world, x, y - delta + 2, z))) {
                            top = y - delta + 1;
                            delta = 128;
                        }
                    }

                    if (top != -1) {
                        y = top;
                    } else {
                        // If no place to stand is found, the command does nothing.
                        return;
                    }
                } else {
                    // A stored y of -1 means the entry has no height, so the top of the column is
                    // used.
                    if (entry.blockY == -1) {
                        y = player.world.getHeightValue(x, z);
                    }

                    // A height of 0 is read a second time after getChunkFromBlockCoords.
                    if (y == 0) {
                        player.world.getChunkFromBlockCoords(x, z);
                        y = player.world.getHeightValue(x, z);
                    }
                }

                // Adding 0.5 aims at the centre of the block column.
                player.lookAt((float) x + 0.5F, y, (float) z + 0.5F);
            }
        }
    }

    @Override
    public final List complete(String parameters[]) {
        // With any other number of arguments, no completion list is returned.
        if (parameters.length == 1 || parameters.length == 2) {
            MinecraftServer registry = MinecraftServer.getProfiler();
            return this.complete(parameters, registry.playerList.getPlayerNames());
        }
        return null;
    }

    /**
     * Air-material blocks count as solid only when they are FenceBlock2. All other blocks defer to
     * their material's isSolid.
     */
    private static boolean isSolidAt(World world, int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);

        return block.material != Material3.AIR ? (block != null ? block.material.isSolid() : false) :
                block instanceof FenceBlock2;
    }

    /**
     * Open means air material that is not a FenceBlock2. A block with any other material is never
     * open.
     */
    private static boolean isAirAt(World world, int x, int y, int z) {
        Block block = world.getBlockAt(x, y, z);

        return block.material != Material3.AIR ? (block == null ? true : false) : !(block instanceof FenceBlock2);
    }

    private EntryContainer container;
}
