package unnamed;

import java.util.Random;

/**
 * Places a vein of one block inside another, such as ore inside stone: a walk of up to count
 * steps from the start, each step moving one block in a random direction and replacing the block
 * there when it is the target.
 */
public final class BlobGenerator extends FeatureGenerator2 {

    private Block block;

    private int count;

    private Block target;

    public BlobGenerator(Block block, int count) {
        this(block, count, Blocks.stone);
    }

    public BlobGenerator(Block block, int count, Block target) {
        this.block = block;
        this.count = count;
        this.target = target;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        // Callers hand a spot in the chunk's own 16 blocks, and population has loaded only that
        // chunk and the three on its +x and +z sides; so the walk starts 8 blocks on, as the
        // decorator's other features do, and keeps within 8 blocks of its start.
        int startX = x += 8;
        int startZ = z += 8;
        for (int step = 0; step < this.count; ++step) {
            if (world.sampleTile(x, y, z) == this.target) {
                world.setBlockStateFlags(x, y, z, this.block, 0, 2);
            }
            switch (random.nextInt(6)) {
                case 0: --x; break;
                case 1: ++x; break;
                case 2: --y; break;
                case 3: ++y; break;
                case 4: --z; break;
                default: ++z; break;
            }
            x = Math.max(startX - 8, Math.min(startX + 8, x));
            z = Math.max(startZ - 8, Math.min(startZ + 8, z));
        }
        return true;
    }
}
