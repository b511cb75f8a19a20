package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

// Chunk provider that builds chunks from layered generator settings and adds optional features.
public final class WorldChunkProvider implements WorldAccess
{
    private Random generatorRandom;
    private World attachedWorld;
    private PatternSpec generatorOptions;
    private boolean hasVillages;
    private LakeGenerator2 caveGenerator;
    private LakeGenerator2 ravineGenerator;
    private boolean hasLavaLakes;
    private Block[] blockStates = new Block[256];
    private byte[] biomes = new byte[256];

    // Feature generators created from the generator settings
    private List populators = new ArrayList();

    @Override
    public final void mergeWith(WorldAccess provider, int chunkX, int chunkZ)
    {
        // Block coordinates of the chunk's corner: chunk 3 starts at block 48.
        int var3 = chunkX << 4;
        int var4 = chunkZ << 4;
        // Looked up at an offset of 16 blocks on both axes from the chunk corner; the result is
        // only used for decorate at the end.
        Biome var5 = this.attachedWorld.getBiome(var3 + 16, var4 + 16);
        boolean var6 = false;
        // Reseeding with the world seed first makes the two multipliers depend only on that seed,
        // never on earlier use of the generator.
        generatorRandom.setSeed(attachedWorld.chunkCache.getSeed());
        // Dividing by two, doubling and adding one always gives an odd number: 10 becomes 11 and
        // -7 becomes -5.
        long var7 = generatorRandom.nextLong() / 2L * 2L + 1L;
        long var9 = generatorRandom.nextLong() / 2L * 2L + 1L;
        // Seeds from the chunk position mixed with the world seed, so a chunk gets the same
        // sequence whatever order chunks are handled in. The XOR applies to the whole sum.
        generatorRandom.setSeed(chunkX * var7 + chunkZ * var9 ^ attachedWorld.chunkCache.getSeed());

        // Each populator draws from the shared generator, so the order of the list and of every
        // draw below fixes all later results.
        for (Iterator var11 = populators.iterator(); var11.hasNext();)
        {
            AbstractChunkGenerator var12 = (AbstractChunkGenerator)var11.next();
            boolean var13 = var12.spawnInRange(attachedWorld, generatorRandom, chunkX, chunkZ);

            // Only a SlimeChunkSpawner that reports spawning blocks the water and lava steps
            // below.
            if (var12 instanceof SlimeChunkSpawner)
            {
                var6 |= var13;
            }
        }

        int var15;

        // One chunk in four. The +8 offset puts positions at 8 to 23 blocks from the corner, so
        // they extend into the next chunk.
        if (caveGenerator != null && !var6 && generatorRandom.nextInt(4) == 0)
        {
            var15 = var3 + generatorRandom.nextInt(16) + 8;
            int var17 = generatorRandom.nextInt(256);
            int var18 = var4 + generatorRandom.nextInt(16) + 8;
            caveGenerator.generate(attachedWorld, generatorRandom, var15, var17, var18);
        }

        if (ravineGenerator != null && !var6 && generatorRandom.nextInt(8) == 0)
        {
            var15 = var3 + generatorRandom.nextInt(16) + 8;

            // Nested draws favour low heights: the bound is 8 to 255, and the result is 0 to 254.
            int var21 = generatorRandom.nextInt(generatorRandom.nextInt(248) + 8);
            int var23 = var4 + generatorRandom.nextInt(16) + 8;

            // Below height 63 it always runs; at 63 or above only one time in ten.
            if (var21 < 63 || generatorRandom.nextInt(10) == 0)
            {
                ravineGenerator.generate(attachedWorld, generatorRandom, var15, var21, var23);
            }
        }

        if (hasLavaLakes)
        {
            // Eight attempts per chunk, each using four draws.
            for (var15 = 0; var15 < 8; ++var15)
            {
                int var24 = var3 + generatorRandom.nextInt(16) + 8;
                int var25 = generatorRandom.nextInt(256);
                int var28 = var4 + generatorRandom.nextInt(16) + 8;
                (new SignChestGenerator()).generate(attachedWorld, generatorRandom, var24, var25, var28);
            }
        }

        if (hasVillages)
        {
            var5.decorate(attachedWorld, generatorRandom, var3, var4);
        }
    }

    @Override
    public final void setBlockRange(int chunkX, int chunkZ)
    {
        AbstractChunkGenerator var4;

        // The update clause runs populate on the entry the body has just taken.
        for (Iterator var3 = populators.iterator(); var3.hasNext(); var4.populate(attachedWorld, chunkX, chunkZ, null))
        {
            var4 = (AbstractChunkGenerator)var3.next();
        }
    }

    @Override
    public final boolean isDaytime()
    {
        return true;
    }

    @Override
    public final boolean isChunkLoaded(int x, int z)
    {
        return true;
    }

    @Override
    public final int getDimensionId()
    {
        return 0;
    }

    @Override
    public final String getName()
    {
        return StringTable9.strings[310];
    }

    @Override
    public final boolean setSilent(boolean var1)
    {
        return true;
    }

    @Override
    public final void tick() {}

    @Override
    public final WorldChunk getRegion(int var1, int var2)
    {
        WorldChunk var3 = new WorldChunk(this.attachedWorld, var1, var2);

        int var4;
        Block var5;

        // Each index is one layer height. Layer 70 goes to section 4 (70 >> 4) at local height 6
        // (70 & 15).
        for (var4 = 0; var4 < this.blockStates.length; ++var4)
        {
            if ((var5 = this.blockStates[var4]) != null)
            {
                int var6 = var4 >> 4;
                BlockStorage var7;

                // A section is created only the first time a non-null layer needs it.
                if ((var7 = var3.sections[var6]) == null)
                {
                    var7 = new BlockStorage(var4, !this.attachedWorld.chunkLoader.lightingDisabled);
                    var3.sections[var6] = var7;
                }

                for (int var8 = 0; var8 < 16; ++var8)
                {
                    for (int var9 = 0; var9 < 16; ++var9)
                    {
                        var7.setBlock(var8, var4 & 15, var9, var5);
                        var7.setMeta(var8, var4 & 15, var9, this.biomes[var4]);
                    }
                }
            }
        }

        var3.generateHeightMap();
        World var10;
        // Biomes are read for the 16 by 16 column area starting at the chunk's block corner. One
        // id per column is stored as a byte.
        Biome[] var11 = (var10 = this.attachedWorld).chunkLoader.loadedEntitySet.getBiomeBlock((Biome[])null, var1 << 4, var2 << 4, 16, 16);
        byte[] var12 = var3.biomes;

        for (var4 = 0; var4 < var12.length; ++var4)
        {
            var12[var4] = (byte)var11[var4].biomeId;
        }

        RandomSeedGenerator var13;

        for (Iterator var14 = this.populators.iterator(); var14.hasNext(); var13.generateAround(this.attachedWorld, var1, var2, null))
        {
            var13 = (RandomSeedGenerator)var14.next();
        }

        // Rebuilt after generateAround has run for every populator.
        var3.generateSkylightMap();
        return var3;
    }

    @Override
    public final List findEntities(SpawnGroup il, int i, int i1, int i2)
    {
        Biome var5 = this.attachedWorld.getBiome(i, i2);
        return var5.getEntities(il);
    }

    @Override
    public final boolean isClientSide()
    {
        return false;
    }

    @Override
    public final GridPosition playSound(World i, String s, int i1, int i2, int i3)
    {
        // Only this name is answered, and only by the first RingPlacementGenerator; any other name
        // gives null.
        if (LiteralStrings.strings[80].equals(s))
        {
            Iterator var5 = this.populators.iterator();

            while (var5.hasNext())
            {
                AbstractChunkGenerator i4;
                if ((i4 = (AbstractChunkGenerator)var5.next()) instanceof RingPlacementGenerator)
                {
                    return i4.playSound(i, i1, i2, i3);
                }
            }
        }

        return null;
    }

    public WorldChunkProvider(World world, long seed, boolean withFeatures, String generatorSettings)
    {
        this.attachedWorld = world;
        this.generatorRandom = new Random(seed);
        this.generatorOptions = PatternSpec.parse(generatorSettings);
        PatternSpec var7;
        Map var8;
        Map var9;

        // The flags below are set from the options even when features are off.
        if (withFeatures)
        {
            if ((var8 = (var7 = this.generatorOptions).groups).containsKey(StringTable13.strings[367]))
            {
                Map var12;
                // The parsed group map itself gets the default entry if it has none.
                if (!(var12 = (Map)var8.get(StringTable13.strings[367])).containsKey(StringTable9.strings[302]))
                {
                    var12.put(StringTable9.strings[302], LiteralStrings.strings[858]);
                }

                this.populators.add(new SlimeChunkSpawner(var12));
            }

            if (var8.containsKey(StringTable9.strings[303]))
            {
                this.populators.add(new FeatureGenerator((Map)var8.get(StringTable9.strings[303])));
            }

            if (var8.containsKey(StringTable9.strings[304]))
            {
                this.populators.add(new ProbabilisticRule((Map)var8.get(StringTable9.strings[304])));
            }

            if (var8.containsKey(StringTable9.strings[305]))
            {
                this.populators.add(new RingPlacementGenerator((Map)var8.get(StringTable9.strings[305])));
            }
        }

        this.hasVillages = (var9 = (var7 = this.generatorOptions).groups).containsKey(StringTable9.strings[306]);

        if ((var9 = (var7 = this.generatorOptions).groups).containsKey(StringTable9.strings[307]))
        {
            this.caveGenerator = new LakeGenerator2(Blocks.waterBlock);
        }

        if ((var9 = (var7 = this.generatorOptions).groups).containsKey(StringTable9.strings[308]))
        {
            this.ravineGenerator = new LakeGenerator2(Blocks.lavaBlock);
        }

        this.hasLavaLakes = (var9 = (var7 = this.generatorOptions).groups).containsKey(StringTable9.strings[309]);

        // Each part fills layers meta through meta + count - 1. A later part overwrites an earlier
        // one, and indices must stay within 0 to 255.
        for (Iterator var14 = (var7 = this.generatorOptions).parts.iterator(); var14.hasNext();)
        {
            StackEntry2 var11;
            int var13 = (var11 = (StackEntry2)var14.next()).meta;

            while (var13 < var11.meta + var11.count)
            {
                this.blockStates[var13] = var11.item;
                this.biomes[var13] = (byte)var11.damage;
                ++var13;
            }
        }
    }

    @Override
    public final WorldChunk getChunk(int i, int i1)
    {
        return this.getRegion(i, i1);
    }
}
