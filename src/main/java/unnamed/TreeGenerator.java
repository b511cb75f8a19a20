/*
 * Builds a packed-ice spike and reports whether it was placed. It first sinks through solid blocks
 * and requires snow at that spot. It then stacks shrinking discs upward from a randomized top and
 * mirrors the wider ones downward. Finally it drives a stem of packed ice down through replaceable
 * blocks.
 */
package unnamed;

import java.util.Random;

public final class TreeGenerator extends FeatureGenerator2
{
    private GenerationContext world;

    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z)
    {
        while (world.isSolid(x, y, z) && y > 2) {
            --y;
        }
        if (world.sampleTile(x, y, z) != Blocks.SNOW) {
            return false;
        }
        int topY = y + random.nextInt(4);
        int height;
        int width;
        // Height is 7 to 10 and width is height/4 plus 0 or 1, giving 1 to 3. A spike wider than 1
        // has a 1-in-60 chance of being raised a further 10 to 39 blocks.
        if ((width = (height = random.nextInt(4) + 7) / 4 + random.nextInt(2)) > 1 && random.nextInt(60) == 0) {
            topY += 10 + random.nextInt(30);
        }
        for (int i = 0; i < height; ++i) {
            // The radius falls linearly from width at layer 0 toward zero at the top. For example,
            // width 2, height 8 and layer 4 give radius 1.0 and extent 1.
            final float radius = (1.0f - i / (float)height) * width;
            final int extent = MathHelper.ceilFloat(radius);
            for (int j = -extent; j <= extent; ++j) {
                final float dx = MathHelper.floorFloat(Math.abs(j)) - 0.25f;
                for (int k = -extent; k <= extent; ++k) {
                    final float dz = MathHelper.floorFloat(Math.abs(k)) - 0.25f;
                    // The center column is always kept, and subtracting 0.25 from each offset
                    // makes the disc edge slightly generous.
                    if ((j == 0 && k == 0) || dx * dx + dz * dz <= radius * radius) {
                        // Cells on the outer ring of the square are kept only 75% of the time,
                        // which roughens the outline.
                        if ((j != -extent && j != extent && k != -extent && k != extent) || random.nextFloat() <= 0.75f) {
                            final Block block = world.sampleTile(x + j, topY + i, z + k);
                            if (block.material == Material3.AIR || block == Blocks.DIRT || block == Blocks.SNOW || block == Blocks.ICE) {
                                this.place(world, x + j, topY + i, z + k, Blocks.PACKED_ICE);
                            }
                            // Layer 0 is not mirrored, and only discs with an extent above 1 are
                            // copied below topY.
                            if (i != 0 && extent > 1) {
                                final Block mirrored = world.sampleTile(x + j, topY - i, z + k);
                                if (mirrored.material == Material3.AIR || mirrored == Blocks.DIRT || mirrored == Blocks.SNOW || mirrored == Blocks.ICE) {
                                    this.place(world, x + j, topY - i, z + k, Blocks.PACKED_ICE);
                                }
                            }
                        }
                    }
                }
            }
        }
        int stemRadius;
        // The stem radius is width minus 1, clamped to 0..1, which gives one column or a 3-by-3
        // block.
        if ((stemRadius = width - 1) < 0) {
            stemRadius = 0;
        }
        else if (stemRadius > 1) {
            stemRadius = 1;
        }
        // extend a stem downwards from below the spike
        for (int ox = -stemRadius; ox <= stemRadius; ++ox) {
            for (int oz = -stemRadius; oz <= stemRadius; ++oz) {
                int stemY = topY - 1;
                int runLength = 50;
                // Corner columns start with a run of 0 to 4 blocks, and all other columns start at
                // 50.
                if (Math.abs(ox) == 1 && Math.abs(oz) == 1) {
                    runLength = random.nextInt(5);
                }
                // The stem stops at y 50 or at the first block that is not air, dirt, snow, ice or
                // packed ice.
                while (stemY > 50) {
                    final Block block = world.sampleTile(x + ox, stemY, z + oz);
                    if (block.material != Material3.AIR && block != Blocks.DIRT && block != Blocks.SNOW && block != Blocks.ICE && block != Blocks.PACKED_ICE) {
                        break;
                    }
                    this.place(world, x + ox, stemY, z + oz, Blocks.PACKED_ICE);
                    --stemY;
                    // When a run ends, the stem skips 1 to 5 blocks without placing ice, then
                    // starts a new run of random length.
                    if (--runLength <= 0) {
                        stemY -= random.nextInt(5) + 1;
                        runLength = random.nextInt(5);
                    }
                }
            }
        }
        return true;
    }
}
