/*
 * Biome with three surface behaviours, selected by comparing currentMode with the fixed values
 * mode (1) and spacing (2). Instances start at 0, or at 1 when built with the flag. copy produces
 * an instance at 2, whose id is 128 higher and whose name carries a suffix. Each generate call
 * scatters ore into stone and runs a blob feature seven times. generateTerrain picks the top and
 * filler blocks from the noise value n3.
 */
package unnamed;

import java.util.Random;

public final class ScatterFeature extends Biome {
    private int mode;
    private int state;
    private FeatureGenerator2 subFeature;
    private TallTreeGenerator fallbackState;
    private int spacing;
    private int currentMode;
    
    @Override
    public final AbstractTorchBlock choose(final Random random) {
        // nextInt(3) returns 0, 1 or 2, so the tall tree generator is chosen two times in three
        // and the parent's choice one time in three.
        return (random.nextInt(3) > 0) ? this.fallbackState : super.choose(random);
    }
    
    public ScatterFeature(final int n, final boolean b) {
        super(n);
        this.subFeature = new BlobGenerator(Blocks.dirt, 8);
        this.fallbackState = new TallTreeGenerator(false);
        this.state = 0;
        this.mode = 1;
        this.spacing = 2;
        this.currentMode = 0;
        // The flag also sets the shared NamedEntryList.maxEntries, so its effect reaches beyond
        // this instance.
        if (b) {
            NamedEntryList.maxEntries = 3;
            this.currentMode = this.mode;
        }
    }
    
    @Override
	public final  Biome copy() {
        final ScatterFeature scatterFeature = new ScatterFeature(this.biomeId + 128, false);
        final ScatterFeature previousState = scatterFeature;
        // Setting currentMode to spacing (2) makes the copy take the gravel branch in
        // generateTerrain.
        scatterFeature.currentMode = previousState.spacing;
        final Biome biome;
        previousState.generate((biome = this).subFeatureId, true);
        previousState.name = biome.name + StringTable9.strings[263];
        previousState.setHeight(new Colour(biome.heightBase, biome.heightVariation));
        previousState.add(biome.weight, biome.hidden);
        return previousState;
    }
    
    @Override
    public final void generate(final World world, final Random random, final int n, final int n2) {
        super.generate(world, random, n, n2);
        // Makes between 3 and 8 attempts, each at a random column within 16 blocks of (n, n2) at
        // height 4 to 31. Ore is placed only where stone already is.
        final int count = 3 + random.nextInt(6);
        for (int i = 0; i < count; ++i) {
            final int n3 = n + random.nextInt(16);
            final int n4 = 4 + random.nextInt(28);
            final int n5 = n2 + random.nextInt(16);
            if (world.sampleTile(n3, n4, n5) == Blocks.stone) {
                world.setBlockStateFlags(n3, n4, n5, Blocks.ore, 0, 2);
            }
        }
        // Seven blob placements at height 0 to 63.
        for (int j = 0; j < 7; ++j) {
            final int n6 = n + random.nextInt(16);
            final int nextInt = random.nextInt(64);
            final int n7 = n2 + random.nextInt(16);
            this.subFeature.generate(world, random, n6, nextInt, n7);
        }
    }
    
    @Override
    public final void generateTerrain(final World world, final Random random, final Block[] array, final byte[] array2, final int n, final int n2, final double n3) {
        this.topBlock = Blocks.grass;
        this.topMeta = 0;
        this.fillerBlock = Blocks.soil;
        // For example, with currentMode 2 a value of n3 = 2.5 gives gravel, n3 = 1.5 gives stone
        // and n3 = 0.5 keeps grass. With currentMode 0, any n3 above 1 gives stone. With
        // currentMode 1 neither branch applies.
        if ((n3 < -1.0 || n3 > 2.0) && this.currentMode == this.spacing) {
            this.topBlock = Blocks.gravel;
            this.fillerBlock = Blocks.gravel;
        }
        else if (n3 > 1.0 && this.currentMode != this.mode) {
            this.topBlock = Blocks.stone;
            this.fillerBlock = Blocks.stone;
        }
        buildSurface(random, array, array2, n, n2, n3);
    }
}
