package unnamed;

import java.util.Random;

/**
 * A plain tree: a trunk of log with a rounded crown of leaves on its top four layers, on grass or
 * dirt. The trunk and leaf metadata pick the wood kind, and vines may hang from the trunk.
 */
public final class TreeFeature extends AbstractTorchBlock {

    private int minHeight;

    private int woodMeta;

    private int leavesMeta;

    private boolean vines;

    public TreeFeature(boolean notify) {
        this(notify, 4, 0, 0, false);
    }

    public TreeFeature(boolean notify, int minHeight, int woodMeta, int leavesMeta, boolean vines) {
        super(notify);
        this.minHeight = minHeight;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
        this.vines = vines;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        int height = this.minHeight + random.nextInt(3);
        if (y < 1 || y + height + 1 > 256) {
            return false;
        }
        // The trunk needs clearance; the crown's layers need room one block around it.
        for (int checkY = y; checkY <= y + height + 1; ++checkY) {
            int radius = checkY == y ? 0 : (checkY >= y + height - 2 ? 2 : 1);
            for (int checkX = x - radius; checkX <= x + radius; ++checkX) {
                for (int checkZ = z - radius; checkZ <= z + radius; ++checkZ) {
                    if (checkY < 0 || checkY >= 256 || !isValidTorchBlock(world.sampleTile(checkX, checkY, checkZ))) {
                        return false;
                    }
                }
            }
        }
        Block below = world.sampleTile(x, y - 1, z);
        if (below != Blocks.grass && below != Blocks.dirt) {
            return false;
        }
        this.place(world, x, y - 1, z, Blocks.dirt);
        // Crown: radius 2 on the lower two layers, 1 on the upper two; the outer corners are left
        // out at random, and always on the top layer.
        for (int leafY = y + height - 3; leafY <= y + height; ++leafY) {
            int layer = leafY - (y + height);
            int radius = 1 - layer / 2;
            for (int leafX = x - radius; leafX <= x + radius; ++leafX) {
                for (int leafZ = z - radius; leafZ <= z + radius; ++leafZ) {
                    boolean corner = Math.abs(leafX - x) == radius && Math.abs(leafZ - z) == radius;
                    if (corner && (layer == 0 || random.nextInt(2) == 0)) {
                        continue;
                    }
                    Block block = world.sampleTile(leafX, leafY, leafZ);
                    if (block.material == Material3.air || block.material == Material3.leaves) {
                        this.placeWithFlags(world, leafX, leafY, leafZ, Blocks.leaves, this.leavesMeta);
                    }
                }
            }
        }
        for (int trunkY = y; trunkY < y + height; ++trunkY) {
            Block block = world.sampleTile(x, trunkY, z);
            if (block.material == Material3.air || block.material == Material3.leaves) {
                this.placeWithFlags(world, x, trunkY, z, Blocks.log, this.woodMeta);
                if (this.vines && trunkY > y && random.nextInt(3) == 0) {
                    this.hangVine(world, x - 1, trunkY, z, 8);
                }
                if (this.vines && trunkY > y && random.nextInt(3) == 0) {
                    this.hangVine(world, x + 1, trunkY, z, 2);
                }
            }
        }
        return true;
    }

    /**
     * Places a vine with the given side metadata where there is air.
     */
    private void hangVine(World world, int x, int y, int z, int meta) {
        if (world.sampleTile(x, y, z).material == Material3.air) {
            this.placeWithFlags(world, x, y, z, Blocks.vine, meta);
        }
    }
}
