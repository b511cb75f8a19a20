package unnamed;

import java.util.Random;

/**
 * A shrub of one log with leaves on its four sides and on top, on grass or dirt. The code gives
 * no more of its shape than the wood and leaves metadata.
 */
public final class ShrubGenerator extends AbstractTorchBlock {
    private int woodMeta;
    private int leavesMeta;

    public ShrubGenerator(int woodMeta, int leavesMeta) {
        super(false);
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        Block below = world.sampleTile(x, y - 1, z);
        if (y < 1 || y + 1 >= 256 || (below != Blocks.grass && below != Blocks.dirt) || !isValidTorchBlock(world.sampleTile(x, y, z))) {
            return false;
        }
        this.placeWithFlags(world, x, y, z, Blocks.log, this.woodMeta);
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, 0, -1}, {0, 0, 1}, {0, 1, 0}};
        for (int[] side : sides) {
            Block block = world.sampleTile(x + side[0], y + side[1], z + side[2]);
            if (block.material == Material3.air) {
                this.placeWithFlags(world, x + side[0], y + side[1], z + side[2], Blocks.leaves, this.leavesMeta);
            }
        }
        return true;
    }
}
