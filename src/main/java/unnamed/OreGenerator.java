package unnamed;

import java.util.Random;

public final class OreGenerator extends FeatureGenerator2 {
    private NoiseSource noiseSource;

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        for (int attempt = 0; attempt < 10; ++attempt) {
            // Offsets run from -7 to 7 horizontally and -3 to 3 vertically, with values near zero
            // most likely.
            int px = x + random.nextInt(8) - random.nextInt(8);
            int py = y + random.nextInt(4) - random.nextInt(4);
            int pz = z + random.nextInt(8) - random.nextInt(8);
            if (world.isSolid(px, py, pz) && Blocks.oreBlock.canPlaceAt(world, px, py, pz)) {
                world.setBlockStateFlags(px, py, pz, Blocks.oreBlock, 0, 2);
            }
        }
        // Returns true even when none of the ten tries placed a block.
        return true;
    }
}
