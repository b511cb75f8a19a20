/*
 * A forest biome whose colors, tree choice, decoration, decorator counts, spawns and position
 * names all switch on an integer forest type (0 to 3 are tested). The constructor fixes per-type
 * decorator counts and climate. During generation, decorate asks pickSubBiome for tree features,
 * scatters tall plants and then hands off to the base biome. createVariant derives a second biome
 * with id plus 128, choosing its class by which base biome this is.
 */
package unnamed;

import java.util.Random;

public class BiomeForest extends Biome {
	private Holder5 treeGenerator;
	private int forestType;

	public static FancyTreeFeature oakTreeFeatureFlags = new FancyTreeFeature(false, true);
	public static FancyTreeFeature pineTreeFeatureFlags = new FancyTreeFeature(false, false);
	public static FancyTreeFeature oakTreeFeature = oakTreeFeatureFlags;
	public static FancyTreeFeature pineTreeFeature = pineTreeFeatureFlags;
	private MushroomFeature mushroomFeature;
	private static TreeFeature tallTreeFeature = new TreeFeature(false);

	@Override
    public final Biome withColor(final int spoiled, final boolean grass) {
		// Type 2 keeps a fixed foliage color and takes grass from the argument; when the flag is
		// set, 16711422 clears each byte's low bit so the shift halves every channel without
		// bleeding into the next.
		if (this.forestType == 2) {
			this.foliageColor = 353825;
			this.grassColor = spoiled;
			if (grass) {
				this.foliageColor = (this.foliageColor & 16711422) >> 1;
			}
			return this;
		}
		return super.withColor(spoiled, grass);
	}

	@Override
	public final AbstractTorchBlock pickSubBiome(final Random random) {
		// Type 3 returns the tall tree on rolls 1 and 2 of 3; otherwise it falls through, taking
		// the default feature 4 in 5 times, while type 2 always gets the pine feature.
		if (this.forestType == 3 && random.nextInt(3) > 0) {
			return BiomeForest.tallTreeFeature;
		}
		if (this.forestType != 2 && random.nextInt(5) != 0) {
			return this.defaultTreeFeature;
		}
		return BiomeForest.pineTreeFeatureFlags;
	}

	@Override
	public final void decorate(final World world, final Random random, final int chunkX, final int chunkZ) {
		if (this.forestType == 3) {
			// 4x4 grid of trees with a small random offset per cell
			for (int gridX = 0; gridX < 4; ++gridX) {
				for (int gridZ = 0; gridZ < 4; ++gridZ) {
					// Cells are 4 wide, offset by 9 plus 0 to 2, so x runs from chunkX+9 (cell 0,
					// roll 0) to chunkX+23 (cell 3, roll 2).
					final int x = chunkX + (gridX << 2) + 1 + 8 + random.nextInt(3);
					final int z = chunkZ + (gridZ << 2) + 1 + 8 + random.nextInt(3);
					final int y = world.getHeightValue(x, z);
					// One cell in 20 gets a RareFeature instead of a tree.
					if (random.nextInt(20) == 0) {
						final RareFeature rareFeature;
						(rareFeature = new RareFeature()).generate(world, random, x, y, z);
					} else {
						final AbstractTorchBlock tree = this.pickSubBiome(random);
						tree.setScale(1.0, 1.0, 1.0);
						// The tree is only placed when generate reports success.
						if (tree.generate(world, random, x, y, z)) {
							tree.placeAt(world, random, x, y, z);
						}
					}
				}
			}
		}
		// The roll gives -3 to 1, so most types get at most one plant; type 1's +2 gives up to 3,
		// and negative counts skip the loop.
		int plantCount = random.nextInt(5) - 3;
		if (this.forestType == 1) {
			plantCount += 2;
		}
		for (int plant = 0; plant < plantCount; ++plant) {
			final int plantChoice;
			// This mutates the shared tallPlantFeature's type before each plant, so the choice
			// carries over to later users of that object.
			if ((plantChoice = random.nextInt(3)) == 0) {
				tallPlantFeature.plantType = 1;
			} else if (plantChoice == 1) {
				tallPlantFeature.plantType = 4;
			} else if (plantChoice == 2) {
				tallPlantFeature.plantType = 5;
			}
			// Up to 5 random spots are tried per plant, stopping at the first success.
			for (int attempt = 0; attempt < 5; ++attempt) {
				final int plantX = chunkX + random.nextInt(16) + 8;
				final int plantZ = chunkZ + random.nextInt(16) + 8;
				// Y is drawn from 0 up to 31 blocks above the surface height.
				final int plantY = random.nextInt(world.getHeightValue(plantX, plantZ) + 32);
				if (tallPlantFeature.generate(world, random, plantX, plantY, plantZ)) {
					break;
				}
			}
		}
		super.decorate(world, random, chunkX, chunkZ);
	}

	@Override
	public final Biome createVariant() {
		// The plain forest becomes a type 1 BiomeForest with 0.2 more height variation; birch
		// biomes get BiomeForestVariant and all others ChunkDecorator.
		if (super.biomeId == Biome.forestBiome.biomeId) {
			final BiomeForest variant;
			(variant = new BiomeForest(super.biomeId + 128, 1)).setHeight(new Colour(super.heightBase, super.heightVariation + 0.2f));
			variant.name = ConstantStrings.stringPool[33];
			variant.withColor(6976549, true);
			variant.waterColor = 8233509;
			return variant;
		}
		if (super.biomeId != Biome.birchForestBiome.biomeId
				&& super.biomeId != Biome.birchHillsBiome.biomeId) {
			return new ChunkDecorator(this, super.biomeId + 128, this);
		}
		return new BiomeForestVariant(this, super.biomeId + 128, this);
	}

	public BiomeForest(final int id, final int type) {
		super(id);
		this.forestType = type;
		decorator.liquidCount =  10;
		decorator.placedMin =  2;
		if (this.forestType == 1) {
			decorator.liquidCount = 6;
			decorator.lakeCount = 100;
			decorator.placedMin = 1;
		}
		super.waterColor = 5159473;
		setTempRainfall(0.7f, 0.8f);
		if (this.forestType == 2) {
			this.foliageColor = 353825;
			this.grassColor = 3175492;
			setTempRainfall(0.6f, 0.6f);
		}
		if (this.forestType == 0) {
			super.spawnList.add(new SpawnEntry(PassiveCreature.class, 5, 4, 4));
		}
		if (this.forestType == 3) {
			decorator.liquidCount = -999;
		}
	}

	@Override
    public final int getFoliageColorAtPos(final int x, final int y, final int z) {
		final int color = super.getFoliageColorAtPos(x, y, z);
		if (this.forestType == 3) {
			// For type 3, the masked color and the even-channel constant are summed and halved,
			// averaging each channel with the constant.
			return (color & 16711422) + 2634762 >> 1;
		}
		return color;
	}

	@Override
	public final String getNameAt(final Random random, final int x, final int y, final int z) {
		if (this.forestType == 1) {
			final double noise;
			int index;
			// Noise is sampled at coordinates divided by 48, shifted by 1 and halved, then scaled
			// by the array length into an index.
			if ((index = (int) ((noise = MathHelper.randomDouble((1.0 + NoiseHelper.noiseAt(x / 48.0, z / 48.0)) / 2.0, 0.0, 0.9999)) * EnumLookup.secondNames.length)) == 1) {
				// Index 1 is folded into 0, so the second name is never returned.
				index = 0;
			}
			return EnumLookup.secondNames[index];
		}
		return super.getNameAt(random, x, y, z);
	}
}
