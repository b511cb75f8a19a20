/*
 * A biome with ground cover for both top and filler blocks, an emptied spawn list and fixed
 * decorator counts. About one call in 1000 to decorate also places a StructureFeature at an offset
 * of 8 to 23 on each axis, one block above the surface.
 */
package unnamed;

import java.util.Random;

public final class RareStructureGenerator extends Biome {
    @Override
    public final void decorate(World world, Random random, int n, int n2) {
        super.decorate(world, random, n, n2);
        if (random.nextInt(1000) == 0) {
            int n3 = n + random.nextInt(16) + 8;
            int n4 = n2 + random.nextInt(16) + 8;
            StructureFeature feature;
            (feature = new StructureFeature()).generate(world, random, n3, world.getSurfaceHeight(n3, n4) + 1, n4);
        }
    }

    public RareStructureGenerator(int n) {
        super(n);
        spawnList.clear();
        this.topBlock = Blocks.GROUND_COVER;
        this.fillerBlock = Blocks.GROUND_COVER;
        decorator.liquidCount = -999;
        decorator.patchCount = 2;
        decorator.attemptCount = 50;
        decorator.clusterCount = 10;
        spawnList.clear();
    }
}
