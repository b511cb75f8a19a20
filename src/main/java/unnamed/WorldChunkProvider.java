/*
 * Builds chunks by filling whole horizontal layers from a parsed settings spec, then lets a list
 * of feature generators add to them and decorates chunks with seeded random placement. The
 * constructor parses the settings, fills the 256-entry layer arrays, and picks which generators
 * and flags are active by which groups the spec contains. getRegion, which getChunk delegates to,
 * turns the layer arrays into chunk sections, copies per-column biome ids from the world and runs
 * each populator's generateAround. mergeWith reseeds the shared Random from the world seed and
 * chunk coordinates, then runs populators and the optional generators in a fixed order.
 */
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
    /**
     * Indexed by height 0 to 255; a null entry leaves that layer empty in every generated chunk.
     */
    private Block[] blockStates = new Block[256];
    /**
     * Per-layer metadata, taken from each part's damage value and written with setMeta in
     * getRegion.
     */
    private byte[] biomes = new byte[256];

    // Feature generators created from the generator settings
    private List populators = new ArrayList();

    @Override
    public final void mergeWith(WorldAccess provider, int chunkX, int chunkZ)
    {
        int blockX = chunkX << 4;
        int blockZ = chunkZ << 4;
        // Sampled at the far corner of the chunk, so chunk (2, 3) reads the biome at block (48,
        // 64).
        Biome biome = this.attachedWorld.getBiome(blockX + 16, blockZ + 16);
        boolean spawnerPlaced = false;
        generatorRandom.setSeed(attachedWorld.chunkCache.getSeed());
        // Halving, doubling and adding one forces an odd multiplier: 10 becomes 11 and -7 becomes
        // -5.
        long xMultiplier = generatorRandom.nextLong() / 2L * 2L + 1L;
        long zMultiplier = generatorRandom.nextLong() / 2L * 2L + 1L;
        // Multiplication and addition bind tighter than XOR, so this is (chunkX * xMultiplier +
        // chunkZ * zMultiplier) XOR seed; the same world seed and chunk always give the same
        // sequence.
        generatorRandom.setSeed(chunkX * xMultiplier + chunkZ * zMultiplier ^ attachedWorld.chunkCache.getSeed());

        for (Iterator iterator = populators.iterator(); iterator.hasNext();)
        {
            AbstractChunkGenerator populator = (AbstractChunkGenerator)iterator.next();
            boolean placed = populator.spawnInRange(attachedWorld, generatorRandom, chunkX, chunkZ);

            if (populator instanceof SlimeChunkSpawner)
            {
                // Only results from SlimeChunkSpawner instances count; other populators' return
                // values are ignored.
                spawnerPlaced |= placed;
            }
        }

        int var15;

        // Short-circuiting means nextInt(4) is drawn only when the generator exists and no spawner
        // was placed, so later draws shift with these conditions.
        if (caveGenerator != null && !spawnerPlaced && generatorRandom.nextInt(4) == 0)
        {
            // The +8 offset puts x in blockX+8 to blockX+23, reaching into the neighbouring chunk.
            var15 = blockX + generatorRandom.nextInt(16) + 8;
            int y = generatorRandom.nextInt(256);
            int z = blockZ + generatorRandom.nextInt(16) + 8;
            caveGenerator.generate(attachedWorld, generatorRandom, var15, y, z);
        }

        if (ravineGenerator != null && !spawnerPlaced && generatorRandom.nextInt(8) == 0)
        {
            var15 = blockX + generatorRandom.nextInt(16) + 8;

            // The inner draw gives a bound of 8 to 255 and the outer draw picks below it, so low
            // heights are far more likely; the highest possible value is 254.
            int y = generatorRandom.nextInt(generatorRandom.nextInt(248) + 8);
            int z = blockZ + generatorRandom.nextInt(16) + 8;

            // Below height 63 it always runs; at 63 or above only on a one-in-ten draw.
            if (y < 63 || generatorRandom.nextInt(10) == 0)
            {
                ravineGenerator.generate(attachedWorld, generatorRandom, var15, y, z);
            }
        }

        if (hasLavaLakes)
        {
            // Eight attempts per chunk, each with a new generator instance.
            for (var15 = 0; var15 < 8; ++var15)
            {
                int x = blockX + generatorRandom.nextInt(16) + 8;
                int y = generatorRandom.nextInt(256);
                int z = blockZ + generatorRandom.nextInt(16) + 8;
                (new SignChestGenerator()).generate(attachedWorld, generatorRandom, x, y, z);
            }
        }

        if (hasVillages)
        {
            biome.decorate(attachedWorld, generatorRandom, blockX, blockZ);
        }
    }

    @Override
    public final void setBlockRange(int chunkX, int chunkZ)
    {
        AbstractChunkGenerator populator;

        // populate runs in the update clause, after each next(), so every populator is called
        // once, with null as the last argument.
        for (Iterator iterator = populators.iterator(); iterator.hasNext(); populator.populate(attachedWorld, chunkX, chunkZ, null))
        {
            populator = (AbstractChunkGenerator)iterator.next();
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
    public final boolean setSilent(boolean silent)
    {
        return true;
    }

    @Override
    public final void tick() {}

    @Override
    public final WorldChunk getRegion(int chunkX, int chunkZ)
    {
        WorldChunk chunk = new WorldChunk(this.attachedWorld, chunkX, chunkZ);

        int index;
        Block block;

        for (index = 0; index < this.blockStates.length; ++index)
        {
            if ((block = this.blockStates[index]) != null)
            {
                // Sixteen layers per section: layer 70 falls in section 4.
                int sectionIndex = index >> 4;
                BlockStorage section;

                if ((section = chunk.sections[sectionIndex]) == null)
                {
                    // The section is created with the layer index of the first filled layer met in
                    // it, and keeps lighting unless the loader disables it.
                    section = new BlockStorage(index, !this.attachedWorld.chunkLoader.lightingDisabled);
                    chunk.sections[sectionIndex] = section;
                }

                for (int x = 0; x < 16; ++x)
                {
                    for (int z = 0; z < 16; ++z)
                    {
                        // index & 15 is the height inside the section, so layer 70 sets y 6 across
                        // the full 16 by 16 plane.
                        section.setBlock(x, index & 15, z, block);
                        section.setMeta(x, index & 15, z, this.biomes[index]);
                    }
                }
            }
        }

        chunk.generateHeightMap();
        World world;
        // Asks for a 16 by 16 area at the chunk's block origin; the loop below reads one entry per
        // element of chunk.biomes.
        Biome[] columnBiomes = (world = this.attachedWorld).chunkLoader.loadedEntitySet.getBiomeBlock((Biome[])null, chunkX << 4, chunkZ << 4, 16, 16);
        byte[] biomeIds = chunk.biomes;

        for (index = 0; index < biomeIds.length; ++index)
        {
            biomeIds[index] = (byte)columnBiomes[index].biomeId;
        }

        RandomSeedGenerator generator;

        for (Iterator iterator = this.populators.iterator(); iterator.hasNext(); generator.generateAround(this.attachedWorld, chunkX, chunkZ, null))
        {
            generator = (RandomSeedGenerator)iterator.next();
        }

        // Skylight is computed after the populators ran so their blocks are included.
        chunk.generateSkylightMap();
        return chunk;
    }

    @Override
    public final List findEntities(SpawnGroup category, int x, int y, int z)
    {
        return this.attachedWorld.getBiome(x, z).getEntities(category);
    }

    @Override
    public final boolean isClientSide()
    {
        return false;
    }

    @Override
    public final GridPosition playSound(World world, String name, int x, int y, int z)
    {
        // Only this one name is handled; it returns the first RingPlacementGenerator's answer,
        // otherwise null.
        if (LiteralStrings.strings[80].equals(name))
        {
            Iterator iterator = this.populators.iterator();

            while (iterator.hasNext())
            {
                AbstractChunkGenerator populator;
                if ((populator = (AbstractChunkGenerator)iterator.next()) instanceof RingPlacementGenerator)
                {
                    return populator.playSound(world, x, y, z);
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
        PatternSpec options;
        Map groups;
        Map optionGroups;

        if (withFeatures)
        {
            // When this group is present, a default value is filled in for a missing key before
            // the spawner is built from the same map.
            if ((groups = (options = this.generatorOptions).groups).containsKey(StringTable13.strings[367]))
            {
                Map settings;
                if (!(settings = (Map)groups.get(StringTable13.strings[367])).containsKey(StringTable9.strings[302]))
                {
                    settings.put(StringTable9.strings[302], LiteralStrings.strings[858]);
                }

                this.populators.add(new SlimeChunkSpawner(settings));
            }

            if (groups.containsKey(StringTable9.strings[303]))
            {
                this.populators.add(new FeatureGenerator((Map)groups.get(StringTable9.strings[303])));
            }

            if (groups.containsKey(StringTable9.strings[304]))
            {
                this.populators.add(new ProbabilisticRule((Map)groups.get(StringTable9.strings[304])));
            }

            if (groups.containsKey(StringTable9.strings[305]))
            {
                this.populators.add(new RingPlacementGenerator((Map)groups.get(StringTable9.strings[305])));
            }
        }

        // These flags depend only on which groups are present, not on withFeatures.
        this.hasVillages = (optionGroups = (options = this.generatorOptions).groups).containsKey(StringTable9.strings[306]);

        if ((optionGroups = (options = this.generatorOptions).groups).containsKey(StringTable9.strings[307]))
        {
            this.caveGenerator = new LakeGenerator2(Blocks.waterBlock);
        }

        if ((optionGroups = (options = this.generatorOptions).groups).containsKey(StringTable9.strings[308]))
        {
            this.ravineGenerator = new LakeGenerator2(Blocks.lavaBlock);
        }

        this.hasLavaLakes = (optionGroups = (options = this.generatorOptions).groups).containsKey(StringTable9.strings[309]);

        for (Iterator iterator = (options = this.generatorOptions).parts.iterator(); iterator.hasNext();)
        {
            StackEntry2 part;
            // Each part fills layers from meta up to meta + count - 1, so meta 0 with count 3 sets
            // layers 0, 1 and 2; later parts overwrite earlier ones where they overlap.
            int layer = (part = (StackEntry2)iterator.next()).meta;

            while (layer < part.meta + part.count)
            {
                this.blockStates[layer] = part.item;
                this.biomes[layer] = (byte)part.damage;
                ++layer;
            }
        }
    }

    @Override
    public final WorldChunk getChunk(int i, int i1)
    {
        // Nothing is cached here, so each call builds a new chunk.
        return this.getRegion(i, i1);
    }
}
