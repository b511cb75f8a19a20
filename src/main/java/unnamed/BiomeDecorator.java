/*
 * Decorates one chunk-sized area of a world. generate stores the world, the Random and the origin
 * in fields, runs decorate, then clears world and random, so a second call while one is running is
 * refused. decorate scatters the underground blob generators through generateOres, then runs a
 * fixed series of passes. Each pass picks x and z from a 16-wide square and a height from the
 * world's height queries or a random draw, then hands that spot to a generator built in the
 * constructor or supplied by the biome. Public count fields set how often most passes run. Every
 * pass draws from the one shared Random in a fixed order, so adding, removing or reordering draws
 * shifts every later placement for the same seed.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator {
    private FeatureGenerator2 oreGen;
    private FeatureGenerator2 goldGen;
    public int lavaCount;
    private FeatureGenerator2 redMushroomGen;
    private FeatureGenerator2 lapisGen;
    private FeatureGenerator2 pumpkinGen;
    /**
     * Set by generate together with originX; every placement adds its random 0..15 or 8..23 offset
     * to these.
     */
    public int originZ;
    /**
     * Non-null only while generate runs; all generators share it, so the order of draws decides
     * the whole layout.
     */
    public Random random;
    public int gravelCount;
    private FeatureGenerator2 coalGen;
    private FeatureGenerator2 sugarCaneGen;
    private FeatureGenerator2 clayGen;
    public int treeCount;
    public int originX;
    public int mushroomCount;
    public int reedCount;
    public int pumpkinCount;
    private FeatureGenerator2 ironGen;
    public int lakeCount;
    private FeatureGenerator2 goldOreGen;
    private LiquidBlock lavaBlock;
    private FeatureGenerator2 brownMushroomGen;
    public int clayCount;
    private FeatureGenerator2 gravelGen;
    /**
     * Base number of passes of the biome torch generator in decorate; a 1-in-10 roll can add one
     * more.
     */
    public int liquidCount;
    public int flowerCount;
    public int grassCount;
    public int cactusCount;
    public int weight;
    public int minCount;
    public int maxCount;
    public int depth;
    public int chance;
    public int tries;
    public int ticks;
    public int offsetX;
    public int offsetY;
    public int radius;
    public int placedMin;
    public int deadBushPerChunk;
    public int patchCount;
    public int attemptCount;
    public int clusterCount;
    public int minHeight;
    public int maxHeight;
    public int heightVariation;
    public int defaultX;
    public int defaultY;
    public int defaultZ;
    public int scaleX;
    public int scaleY;
    // set by the savanna with minHeight and maxHeight; the decorator reads none of them
    public int density;
    private FeatureGenerator2 emeraldGen;
    private FeatureGenerator2 redstoneGen;
    private FeatureGenerator2 cactusGen;
    private BlockClusterGenerator reedGen;
    private FeatureGenerator2 dirtGen;
    private FeatureGenerator2 diamondGen;
    /**
     * Set to true by the constructor, and nothing shown changes it; it gates the final water and
     * lava passes.
     */
    private boolean generateDungeons;
    /**
     * Null outside generate; generate also reads it as the guard against nested calls.
     */
    public World world;

    // Places a single cluster; count and the height bounds are not used.
    private void placeOreUniform(int count, FeatureGenerator2 gen, int minY,
            int maxY) {
        for (int ix = 0; ix <= 0; ix++) {
            int rx = originX + random.nextInt(16);
            // Two 0..15 draws summed give a height of 0..30, most often 15 and least often 0 or
            // 30.
            int ry = (random.nextInt(16) + random.nextInt(16));
            int rz = originZ + random.nextInt(16);
            gen.generate(world, random, rx, ry, rz);
        }
    }

    /**
     * Makes count placements with x and z in originX..originX+15 (no +8 shift) and y drawn
     * uniformly below maxY; minY is never read. maxY must be positive, or nextInt throws.
     */
    private void placeOreRandomHeight(int count, FeatureGenerator2 gen, int minY,
            int maxY) {
        for (int i = 0; i < count; i++) {
            int rx = originX + random.nextInt(16);
            // For example, maxY 16 gives y from 0 to 15.
            int ry = random.nextInt(maxY);
            int rz = originZ + random.nextInt(16);
            gen.generate(world, random, rx, ry, rz);
        }
    }

    public void decorate(Biome biome) {
        // Ores run first, before any surface pass draws from random.
        generateOres();

        for (int k = 0; k < grassCount; k++) {
            // The +8 shift puts x in originX+8..originX+23; z is shifted the same way below.
            int j3 = originX + random.nextInt(16) + 8;
            int k4 = originZ + random.nextInt(16) + 8;
            dirtGen.generate(world, random, j3, world.getHeightValue(j3, k4),
                    k4);
        }

        // mushroomCount drives diamondGen, which the constructor builds as SphereFeature(4),
        // placed at getHeightValue.
        for (int i1 = 0; i1 < mushroomCount; i1++) {
            int k3 = originX + random.nextInt(16) + 8;
            int j5 = originZ + random.nextInt(16) + 8;
            diamondGen.generate(world, random, k3, world.getHeightValue(k3, j5),
                    j5);
        }

        // treeCount drives the gravel DiskFeature, not a tree generator.
        for (int j1 = 0; j1 < treeCount; j1++) {
            int l3 = originX + random.nextInt(16) + 8;
            int k5 = originZ + random.nextInt(16) + 8;
            gravelGen.generate(world, random, l3, world.getHeightValue(l3, k5),
                    k5);
        }

        // With liquidCount 0 this still gives one pass about one time in ten; with 2 it gives 2 or
        // 3.
        int dg = liquidCount;
        if (random.nextInt(10) == 0) {
            dg++;
        }
        for (int k1 = 0; k1 < dg; k1++) {
            int i4 = originX + random.nextInt(16) + 8;
            int l5 = originZ + random.nextInt(16) + 8;
            int j6 = world.getChunkHeight(i4, l5);
            // The biome makes a fresh generator for each attempt; onPlaced runs before generate,
            // and animateTick runs only if generate returned true.
            AbstractTorchBlock torchGenerator = biome.createTorchGenerator(random);
            torchGenerator.onPlaced(1.0, 1.0, 1.0);
            if (torchGenerator.generate(world, random, i4, j6, l5)) {
                torchGenerator.animateTick(world, random, i4, j6, l5);
            }
        }

        // gravelCount drives sugarCaneGen, which is a BigTreeGenerator placed at getChunkHeight.
        for (int l1 = 0; l1 < gravelCount; l1++) {
            int j4 = originX + random.nextInt(16) + 8;
            int i6 = originZ + random.nextInt(16) + 8;
            sugarCaneGen.generate(world, random, j4,
                    world.getChunkHeight(j4, i6), i6);
        }

        for (int i2 = 0; i2 < lakeCount; i2++) {
            int k4 = originX + random.nextInt(16) + 8;
            int j6 = originZ + random.nextInt(16) + 8;
            // For a chunk height of 64, h falls in 0..95.
            int h = random.nextInt(world.getChunkHeight(k4, j6) + 32);
            String flowerBlock = biome.pickFlower(random, k4, h, j6);
            Block block = EnumLookup.fromName(flowerBlock);
            EnumLookup flower = (EnumLookup) block;
            // An air result places nothing, though the name was still picked and the random still
            // advanced; so does a name that neither list holds (the swamp's comes from a pool the
            // code lacks).
            if (block != null && block.material != Material3.air) {
                int meta = EnumLookup.setUnlocalizedName(flowerBlock);
                // reedGen is shared, so its block and metadata are overwritten on each placement
                // and keep the last flower after the loop.
                reedGen.block = flower;
                reedGen.metadata = meta;
                reedGen.generate(world, random, k4, h, j6);
            }
        }

        for (int j2 = 0; j2 < flowerCount; j2++) {
            int i5 = originX + random.nextInt(16) + 8;
            int l6 = originZ + random.nextInt(16) + 8;
            // The bound is twice the chunk height, so a height of 64 gives 0..127; a height of 0
            // makes nextInt throw.
            int b = random.nextInt(world.getChunkHeight(i5, l6) * 2);
            biome.createFlowerGenerator(random).generate(world,
                    random, i5, b, l6);
        }

        for (int k2 = 0; k2 < reedCount; k2++) {
            int j5 = originX + random.nextInt(16) + 8;
            int i7 = originZ + random.nextInt(16) + 8;
            int k = random.nextInt(world.getChunkHeight(j5, i7) * 2);
            (new LiquidGenerator(Blocks.lava)).generate(world, random,
                    j5, k, i7);
        }

        for (int l2 = 0; l2 < pumpkinCount; l2++) {
            int k5 = originX + random.nextInt(16) + 8;
            int j7 = originZ + random.nextInt(16) + 8;
            int l = random.nextInt(world.getChunkHeight(k5, j7) * 2);
            // Moves down while the block below is solid. Starting at 70 with 69 and 68 solid and
            // 67 not, l ends at 68.
            for (; l > 0 && world.isSolid(k5, l - 1, j7); l--) {
            }
            oreGen.generate(world, random, k5, l, j7);
        }

        // Each pass rolls separately: 1 in 4 for a grass cluster at chunk height, then 1 in 8 for
        // a mycelium cluster at a random height.
        for (int i3 = 0; i3 < clayCount; i3++) {
            if (random.nextInt(4) == 0) {
                int l5 = originX + random.nextInt(16) + 8;
                int k7 = originZ + random.nextInt(16) + 8;
                int i = world.getChunkHeight(l5, k7);
                brownMushroomGen.generate(world, random, l5, i, k7);
            }
            if (random.nextInt(8) == 0) {
                int i6 = originX + random.nextInt(16) + 8;
                int l7 = originZ + random.nextInt(16) + 8;
                int j = random.nextInt(world.getChunkHeight(i6, l7) * 2);
                redMushroomGen.generate(world, random, i6, j, l7);
            }
        }

        // These two rolls happen once per call whatever clayCount is; unlike the loop, both
        // clusters here take a random height.
        if (random.nextInt(4) == 0) {
            int j3 = originX + random.nextInt(16) + 8;
            int i8 = originZ + random.nextInt(16) + 8;
            int j1 = random.nextInt(world.getChunkHeight(j3, i8) * 2);
            brownMushroomGen.generate(world, random, j3, j1, i8);
        }
        if (random.nextInt(8) == 0) {
            int k3 = originX + random.nextInt(16) + 8;
            int j8 = originZ + random.nextInt(16) + 8;
            int k1 = random.nextInt(world.getChunkHeight(k3, j8) * 2);
            redMushroomGen.generate(world, random, k3, k1, j8);
        }

        for (int j3 = 0; j3 < cactusCount; j3++) {
            int k8 = originX + random.nextInt(16) + 8;
            int l8 = originZ + random.nextInt(16) + 8;
            int k = random.nextInt(world.getChunkHeight(k8, l8) * 2);
            cactusGen.generate(world, random, k8, k, l8);
        }

        // Ten vein placements run on top of cactusCount ones, even when cactusCount is 0.
        for (int l3 = 0; l3 < 10; l3++) {
            int l8 = originX + random.nextInt(16) + 8;
            int i9 = originZ + random.nextInt(16) + 8;
            int l = random.nextInt(world.getChunkHeight(l8, i9) * 2);
            cactusGen.generate(world, random, l8, l, i9);
        }

        // A new ClusterGenerator is placed about once in 32 calls.
        if (random.nextInt(32) == 0) {
            int i4 = originX + random.nextInt(16) + 8;
            int j9 = originZ + random.nextInt(16) + 8;
            int i1 = random.nextInt(world.getChunkHeight(i4, j9) * 2);
            (new ClusterGenerator()).generate(world, random, i4,
                    i1, j9);
        }

        // lavaCount drives pumpkinGen, which is a ClusterFeature4.
        for (int j4 = 0; j4 < lavaCount; j4++) {
            int k9 = originX + random.nextInt(16) + 8;
            int l9 = originZ + random.nextInt(16) + 8;
            int j2 = random.nextInt(world.getChunkHeight(k9, l9) * 2);
            pumpkinGen.generate(world, random, k9, j2, l9);
        }

        if (generateDungeons) {
            for (int k4 = 0; k4 < 50; k4++) {
                int i10 = originX + random.nextInt(16) + 8;
                // Inner bound 8..255, so y is 0..254, weighted toward low values.
                int k2 = random.nextInt(random.nextInt(248) + 8);
                int j10 = originZ + random.nextInt(16) + 8;
                (new PlantFeature(Blocks.flowing_water)).generate(world,
                        random, i10, k2, j10);
            }

            for (int l4 = 0; l4 < 20; l4++) {
                int j10 = originX + random.nextInt(16) + 8;
                // The three nested draws give bounds 8..247, then 8..254, so y is 0..253, weighted
                // toward the bottom even more than the water pass.
                int l2 = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
                int k10 = originZ + random.nextInt(16) + 8;
                (new PlantFeature(Blocks.flowing_lava)).generate(
                        world, random, j10, l2, k10);
            }

        }
    }

    /**
     * Builds every generator once; each call to decorate reuses them.
     */
    public BiomeDecorator() {
        diamondGen = new SphereFeature(4);
        dirtGen = new DiskFeature(Blocks.dirt, 7);
        gravelGen = new DiskFeature(Blocks.gravel, 6);
        coalGen = new BlobGenerator(Blocks.coalOre, 32);
        ironGen = new BlobGenerator(Blocks.gravel, 32);
        goldGen = new BlobGenerator(Blocks.ironOre, 16);
        redstoneGen = new BlobGenerator(Blocks.redstoneOre, 8);
        goldOreGen = new BlobGenerator(Blocks.goldOre, 8);
        lapisGen = new BlobGenerator(Blocks.lapisOre, 7);
        emeraldGen = new BlobGenerator(Blocks.emeraldOre,
                7);
        clayGen = new BlobGenerator(Blocks.clayBlock, 6);
        reedGen = new BlockClusterGenerator(Blocks.sand);
        brownMushroomGen = new BlockClusterGenerator(
                Blocks.grass);
        redMushroomGen = new BlockClusterGenerator(Blocks.mycelium);
        sugarCaneGen = new BigTreeGenerator();
        cactusGen = new VeinFeature();
        pumpkinGen = new ClusterFeature4();
        oreGen = new OreGenerator();
        // Counts not set here stay 0, so their passes skip unless a caller assigns them before
        // generate.
        lakeCount = 2;
        flowerCount = 1;
        treeCount = 1;
        grassCount = 3;
        mushroomCount = 1;
        generateDungeons = true;
    }

    // The name the biomes use for generate.
    public final void decorate(World world, Random random, Biome biome, int originX, int originZ) {
        this.generate(world, random, biome, originX, originZ);
    }

    public final void generate(World world2, Random random2,
            Biome biome, int originX2, int originZ2) {
        // A world is only set while decorating, so a second call at once is rejected
        if (this.world != null) {
            // The message text is read from LiteralStrings by index.
            throw new RuntimeException(LiteralStrings.strings[594]);
        } else {
            this.world = world2;
            random = random2;
            originX = originX2;
            originZ = originZ2;
            decorate(biome);
            // Clearing happens only on a normal return; if decorate throws, world stays set and
            // every later call is refused.
            this.world = null;
            random = null;
            return;
        }
    }

    /**
     * Eight passes in fixed order. Each maxY sets the height range, for example 256 for 0..255 and
     * 16 for 0..15. The clay pass places one cluster at height 0..30.
     */
    public final void generateOres() {
        placeOreRandomHeight(20, coalGen, 0, 256);
        placeOreRandomHeight(10, ironGen, 0, 256);
        placeOreRandomHeight(20, goldGen, 0, 128);
        placeOreRandomHeight(20, redstoneGen, 0, 64);
        placeOreRandomHeight(2, goldOreGen, 0, 32);
        placeOreRandomHeight(8, lapisGen, 0, 16);
        placeOreRandomHeight(1, emeraldGen, 0, 16);
        placeOreUniform(1, clayGen, 16, 16);
    }
}
