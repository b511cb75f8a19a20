/*
 * Chooses grass types and decorates chunks from a slowly varying noise value: where it falls below
 * -0.8, pickGrassType draws from another set of names and decorate raises lakeCount and lowers
 * flowerCount. create builds a variant with an id 128 higher whose generateExtra flag adds ten
 * more generator passes. decorate changes the shared generationSettings and oreGenerator before
 * handing off to the base decoration.
 */
package unnamed;

import java.util.Random;

public final class ForestBiome2 extends Biome {
	
	private boolean generateExtra;
	private ConnectionManager topBlock;
    
    public ForestBiome2(int id) {
        super(id);
        this.setClimate(0.8F, 0.4F);
        this.setDecorator(treeDecorator);
        spawnEntries.add(new SpawnEntry(FlaggedTag.class, 5, 2, 6));
        generationSettings.liquidCount = -999;
        generationSettings.lakeCount = 4;
        generationSettings.flowerCount = 10;
    }
    
    @Override
    public final String pickGrassType(Random pick, int ti, int td, int te) {
        // Dividing coordinates by 200 makes the noise change slowly, so neighboring columns mostly
        // fall in the same branch.
        double d = biomeNoise.noise((double)ti / 200.0D, (double)te / 200.0D);
            
        if (d < -0.8D) {
            int rtype = 4 + pick.nextInt(4);
            return EnumLookup.secondNames[rtype];
        } else if (pick.nextInt(3) > 0) {
            int rtype = pick.nextInt(3);
            if (rtype == 0) {
                return EnumLookup.secondNames[0];
            } else {
                return rtype == 1 ? EnumLookup.secondNames[3] : EnumLookup.secondNames[8];
            }
        } else {
            return EnumLookup.firstNames[0];
        }
    }
    
    @Override
    public final void decorate(World world, Random pick, int ti, int td) {
    	// Sampled at the chunk origin plus 8, the same offset used for the generator positions
    	// below.
    	double d = biomeNoise.noise((double)(ti + 8) / 200.0D, (double)(td + 8) / 200.0D);
        
    	if (d < -0.8D) {
    		generationSettings.lakeCount = 15;
    		generationSettings.flowerCount = 5;
    	} else {
    		generationSettings.lakeCount = 4;
    		generationSettings.flowerCount = 10;    		
    		oreGenerator.plantType = 2;

            for (int k = 0; k < 7; ++k) {
            	int x = ti + pick.nextInt(16) + 8;
            	int y = td + pick.nextInt(16) + 8;
                // The height bound is the column height plus 32, and the call passes it as the
                // middle coordinate, with y last.
                int z = pick.nextInt(world.getChunkHeight(x, y) + 32);
                oreGenerator.generate(world, pick, x, z, y);
            }
    	}
    	
    	if (this.generateExtra) {
    		oreGenerator.plantType = 0;

            for (int k = 0; k < 10; ++k) {
            	int x = ti + pick.nextInt(16) + 8;
            	int y = td + pick.nextInt(16) + 8;
                int z = pick.nextInt(world.getChunkHeight(x, y) + 32);
                oreGenerator.generate(world, pick, x, z, y);
            }
    	}
    	
        super.decorate(world, pick, ti, td);
    }
    
    @Override
    public final Biome create() {
    	ForestBiome2 gen = new ForestBiome2(biomeId + 128);
    	gen.name = StringTable6.strings[929];
    	gen.generateExtra = true;
    	gen.setColor(9286496);
    	gen.grassColor = 14273354;
        return gen;
    }
}
