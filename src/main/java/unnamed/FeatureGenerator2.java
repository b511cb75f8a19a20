/*
 * Base for world generators: each subclass implements generate, and every placement helper funnels
 * into placeWithFlags, which writes to the world with a flag value chosen by notifyBlocks. That
 * flag is fixed at construction, so one generator places every block the same way. The remaining
 * public methods are aliases under other names, and setScale only forwards to the onPlaced hook.
 */
package unnamed;

import java.util.Random;

public abstract class FeatureGenerator2 {

    /**
     * Set once by the constructor and never changed afterwards; it decides whether placements pass
     * 3 or 2.
     */
    private boolean       notifyBlocks;
    private ContentHolder spawnInfo;
    public abstract boolean generate(World world, Random random, int x, int y, int z);


    public FeatureGenerator2(boolean notifyBlocks) {
        this.notifyBlocks = notifyBlocks;
    }


    /**
     * Without an argument, placements use flag 2.
     */
    public FeatureGenerator2() {
        this.notifyBlocks = false;
    }


    /**
     * Places with metadata 0.
     */
    public final void place(World world, int x, int y, int z, Block block) {
        this.placeWithFlags(world, x, y, z, block, 0);
    }


    public final void placeBlock(World world, int x, int y, int z, Block block) {
        this.place(world, x, y, z, block);
    }


    public final void placeBlockWithMeta(World world, int x, int y, int z, Block block, int meta) {
        this.placeWithFlags(world, x, y, z, block, meta);
    }

    /**
     * Every other placement method ends here; passes 3 when notifyBlocks is set and 2 otherwise.
     */
    public final void placeWithFlags(World world, int x, int y, int z, Block block, int meta) {
        if (this.notifyBlocks) {
            world.setBlockStateFlags(x, y, z, block, meta, 3);
        } else {
            world.setBlockStateFlags(x, y, z, block, meta, 2);
        }
    }


    public final void placeBlock(World world, int x, int y, int z, Block block, int meta) {
        this.placeWithFlags(world, x, y, z, block, meta);
    }

    // The names the tree generators use for place and placeWithFlags.
    public final void setBlock(World world, int x, int y, int z, Block block) {
        this.place(world, x, y, z, block);
    }

    public final void setBlockAndMetadata(World world, int x, int y, int z, Block block, int meta) {
        this.placeWithFlags(world, x, y, z, block, meta);
    }

    public final void setBlockAndMeta(World world, int x, int y, int z, Block block, int meta) {
        this.placeWithFlags(world, x, y, z, block, meta);
    }

    public final void setBlock(World world, int x, int y, int z, Block block, int meta) {
        this.placeWithFlags(world, x, y, z, block, meta);
    }


    /**
     * Empty hook reached through setScale; a subclass overrides it to react to the three values.
     */
    public void onPlaced(double x, double y, double z) {
    }

    public final void setScale(double x, double y, double z) {
        this.onPlaced(x, y, z);
    }
}
