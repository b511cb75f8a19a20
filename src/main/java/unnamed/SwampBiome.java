/*
 * A biome that, where noise is positive, turns a column's surface block at height 62 into water,
 * sometimes with ice above it, before the usual decoration runs. It also supplies a water color
 * chosen by noise, a fixed grass color, its own tree feature and a slime spawn entry.
 */
package unnamed;

import java.util.Random;

public final class SwampBiome extends Biome
{
    // The swamp's tree: it sinks its base through water and hangs vines; nothing else creates it.
    private final AbstractTorchBlock torchBlock = new TreeFeature2();

    @Override
    public final void decorate(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double noiseValue)
    {
        double noise;

        if ((noise = SlownessEffect.noise((double)x * 0.25D, (double)z * 0.25D)) > 0.0D)
        {
            int localX = x & 15;
            int localZ = z & 15;
            // The array is stored column by column, each column height entries tall; a 65536-entry
            // array gives height 256, so index is ((localZ*16)+localX)*256+y.
            int height = blocks.length / 256;
            int y = 255;

            // Walk down the column past blocks of the skipped material
            while (y >= 0)
            {
                int index = ((localZ << 4) + localX) * height + y;
                Block block;

                if (blocks[index] != null && (block = blocks[index]).material == Material3.air)
                {
                    --y;
                    continue;
                }

                // Only a surface found exactly at y 62 is changed, and ice goes at index+1, the
                // block directly above, when noise is below 0.12.
                if (y == 62 && blocks[index] != Blocks.waterBlock)
                {
                    blocks[index] = Blocks.waterBlock;

                    if (noise < 0.12D)
                    {
                        blocks[index + 1] = Blocks.ice;
                    }
                }

                break;
            }
        }

        this.decorate(random, blocks, metadata, x, z, noiseValue);
    }

    @Override
    public final int getWaterColor(int x, int y, int z)
    {
        double noise;
        // Noise sampled at a coarser scale picks one of two colors, and the second is the same
        // value getGrassColor returns.
        return (noise = SlownessEffect.noise((double)x * 0.0225D, (double)z * 0.0225D)) < -0.1D ? 5011004 : 6975545;
    }

    @Override
    public final AbstractTorchBlock getBiomeBlock(Random random)
    {
        // Every call returns the same instance and ignores random.
        return torchBlock;
    }

    public SwampBiome(int id)
    {
        super(id);
        this.decorator.weight = 2;
        this.decorator.minCount = 1;
        this.decorator.maxCount = 1;
        this.decorator.depth = 8;
        this.decorator.chance = 10;
        this.decorator.tries = 1;
        this.decorator.ticks = 4;
        this.decorator.offsetX = 0;
        this.decorator.offsetY = 0;
        this.decorator.radius = 5;
        this.color = 14745518;
        this.spawnList.add(new SpawnEntry(Slime.class, 1, 1, 1));
    }

    @Override
    public final String decorate(Random random, int x, int y, int z)
    {
        return StringTable8.strings[1];
    }

    @Override
    public final int getGrassColor(int x, int y, int z)
    {
        return 6975545;
    }
}
