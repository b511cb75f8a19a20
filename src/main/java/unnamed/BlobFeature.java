/*
 * Places a cluster of one chosen block in the world. generate first lowers the column position
 * until the block beneath qualifies as a base. It then stamps three overlapping, roughly spherical
 * clumps, sized from the radius given to the constructor, and drifts the centre between clumps.
 */
package unnamed;

import java.util.Random;

public final class BlobFeature extends FeatureGenerator2 {



    private int radius;


    private Block block;

    @Override
    public final boolean generate(World world, Random random, int i, int j, int k) {
        Block l;
        // Move down until the block below is one of the blocks the blob may rest on
        for (; j > 3; j--) {
            if (!world.isSolid(i, j - 1, k)) {
                l = world.sampleTile(i, j - 1, k);
                if (l == Blocks.blockSkip1 || l == Blocks.blockSkip2 || l == Blocks.blockSkip3) {
                    break;
                }
            }
        }

        // Reaching height 3 without finding a base places nothing and reports failure.
        if (j <= 3) {
            return false;
        }
        int sIndex = radius;
        // sIndex never changes, so a negative radius places nothing yet still returns true.
        for (int i1 = 0; sIndex >= 0 && i1 < 3; i1++) {
            int j1 = sIndex + random.nextInt(2);
            int k1 = sIndex + random.nextInt(2);
            int l1 = sIndex + random.nextInt(2);
            // With radius 2 each half-extent is 2 or 3, so f lies between about 2.5 and 3.5.
            float f = (float) (j1 + k1 + l1) * 0.333F + 0.5F;

            for (int i2 = i - j1; i2 <= i + j1; i2++) {
                for (int j2 = k - l1; j2 <= k + l1; j2++) {
                    for (int k2 = j - k1; k2 <= j + k1; k2++) {
                        float f1 = (float) (i2 - i);
                        float f2 = (float) (j2 - k);
                        float f3 = (float) (k2 - j);
                        if (f1 * f1 + f2 * f2 + f3 * f3 <= f * f) {
                            // Arguments are x, y, z, and k2 walks the vertical range around j.
                            world.setBlockStateFlags(i2, k2, j2, block, 0, 4);
                        }
                    }

                }

            }

            // The shift lies in [-(sIndex+1), sIndex], which is -3 to 2 for radius 2. j then drops
            // by 0 or 1.
            i += -(sIndex + 1) + random.nextInt(2 + sIndex * 2);
            k += -(sIndex + 1) + random.nextInt(2 + sIndex * 2);
            j += 0 - random.nextInt(2);
        }

        return true;
    }

    public BlobFeature(Block block, int i) {
        super(false);
        this.block = block;
        radius = i;
    }
}
