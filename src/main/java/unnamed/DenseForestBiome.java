/*
 * Sets up a forest biome and picks its generation features: tree and foliage generators chosen by
 * chance, extra patch and scatter passes after the base decoration, and spawn lists filled in the
 * constructor. The animals flag, fixed at construction, sets the liquid count to 2 instead of 50,
 * rules out the LakeGenerator branch and leaves out the SolitaryCreature monster spawn.
 */
package unnamed;

import java.util.Random;

public class DenseForestBiome extends Biome {
    private boolean spawnsAnimals;

    @Override
    public final AbstractTorchBlock getRandomTree(Random rand) {
        // The order of checks sets the odds: 10% big tree, then half the rest (45%) shrub; without
        // animals 15% lake generator and 30% canopy, with animals 45% canopy, its second argument
        // 4 to 10.
        if (rand.nextInt(10) == 0) {
            return bigTreeGenerator;
        }

        if (rand.nextInt(2) == 0) {
            return new ShrubGenerator(3, 0);
        }

        if (!spawnsAnimals && rand.nextInt(3) == 0) {
            return new LakeGenerator(false, 10, 20, 3, 3);
        }

        return new CanopyTreeGenerator(false, 4 + rand.nextInt(7), 3, 3, true);
    }

    @Override
    public final FeatureGenerator2 getRandomFoliage(Random rand) {
        return rand.nextInt(4) == 0
                ? new ClusterFeature5(Blocks.tallgrass, 2)
                : new ClusterFeature5(Blocks.tallgrass, 1);
    }

    @Override
    public final void decorate(World structure, Random rand, int x, int y) {
        super.decorate(structure, rand, x, y);

        int posX = x + rand.nextInt(16) + 8;
        int posZ = y + rand.nextInt(16) + 8;
        // Y is drawn below twice the column height; nextInt throws if that height is zero.
        int posY = rand.nextInt(structure.getHeightValue(posX, posZ) << 1);

        PatchGenerator patchGenerator = new PatchGenerator();
        patchGenerator.generate(structure, rand, posX, posY, posZ);
        ScatterGenerator scatterGenerator = new ScatterGenerator();

        for (int attempt = 0; attempt < 50; ++attempt) {
            posX = x + rand.nextInt(16) + 8;
            posZ = y + rand.nextInt(16) + 8;
            // Every scatter attempt starts at Y 128, whatever the terrain height.
            posY = 128;
            scatterGenerator.generate(structure, rand, posX, posY, posZ);
        }
    }

    public DenseForestBiome(int id, boolean animals) {
        super(id);
        spawnsAnimals = animals;

        if (animals) {
            decorator.liquidCount = 2;
        } else {
            decorator.liquidCount = 50;
        }

        decorator.flowerCount = 25;
        decorator.lakeCount = 4;

        if (!spawnsAnimals) {
            monsterSpawns.add(new SpawnEntry(SolitaryCreature.class, 2, 1, 1));
        }

        creatureSpawns.add(new SpawnEntry(FlockCreature.class, 10, 4, 4));
    }
}
