package unnamed;

import java.util.Random;

/**
 * Picks the block for each position of a box that a structure piece fills: stone brick in one of
 * its three kinds on the box's faces, air inside.
 */
public class RandomStateBlock {

    public Block block;

    public int meta;

    public RandomStateBlock(StructureGenerator generator) {
    }

    public void selectBlocks(Random random, int x, int y, int z, boolean edge) {
        if (edge) {
            this.block = Blocks.stonebrick;
            this.meta = random.nextInt(3);
        } else {
            this.block = Blocks.air;
            this.meta = 0;
        }
    }
}
