/*
 * A plant block whose metadata is a growth stage from 0 to 7. grow raises the stage with a chance
 * weighted by nearby farmland. Once the stage is 7, grow tries to place plantBlock on one free
 * side, but not while any orthogonal side already holds one. getFacingToward reports that side in
 * the same -x, +x, -z, +z order. onNeighborChange sets the collision height from the stage, and
 * getDropQuantity turns the stage into a tint colour.
 */
package unnamed;

import java.util.Random;

public final class GrowingPlantBlock extends SupportedBlock implements FeatureGenerator3 {
	/**
	 * The block placed beside this one at full growth. Its presence on any side stops further
	 * placement.
	 */
	private Block plantBlock;
	public ShaderParams icon;
	private double boundsHeight;

	@Override
	public final int getDamageValue(TileSampler access, int x, int y, int z) {
		// Returns the packed tint for the stored stage, not a count.
		return this.getDropQuantity(access.getColorIndex(x, y, z));
	}

	/**
	 * Returns -1 below stage 7 or when no side holds plantBlock. Otherwise it returns 0, 1, 2 or 3
	 * for the first match among -x, +x, -z and +z.
	 */
	public final int getFacingToward(TileSampler access, int x, int y, int z) {
		int meta = access.getColorIndex(x, y, z);
		if (meta < 7) {
			return -1;
		}
		if (access.sampleTile(x - 1, y, z) == this.plantBlock) {
			return 0;
		}
		if (access.sampleTile(x + 1, y, z) == this.plantBlock) {
			return 1;
		}
		if (access.sampleTile(x, y, z - 1) == this.plantBlock) {
			return 2;
		}
		if (access.sampleTile(x, y, z + 1) == this.plantBlock) {
			return 3;
		}
		return -1;
	}

	@Override
	public final void onBlockAdded() {
		this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, 0.25f, 0.625f);
	}

	@Override
	public final Item getItemDrop(int meta, Random random, int fortune) {
		return null;
	}

	@Override
	public final boolean shouldGenerate(World world, Random random) {
		return true;
	}

	@Override
	public final void grow(World world, int x, int y, int z, Random random) {
		super.grow(world, x, y, z, random);
		// Nothing grows when getSurfaceHeight for the block above is under 9.
		if (world.getSurfaceHeight(x, y + 1, z) < 9) {
			return;
		}
		World worldRef = world;
		GrowingPlantBlock self = this;
		float f = 1.0f;
		Block block = worldRef.sampleTile(x, y, z - 1);
		Block block2 = worldRef.sampleTile(x, y, z + 1);
		Block block3 = worldRef.sampleTile(x - 1, y, z);
		Block block4 = worldRef.sampleTile(x + 1, y, z);
		Block block5 = worldRef.sampleTile(x - 1, y, z - 1);
		Block block6 = worldRef.sampleTile(x + 1, y, z - 1);
		Block block7 = worldRef.sampleTile(x + 1, y, z + 1);
		Block block8 = worldRef.sampleTile(x - 1, y, z + 1);
		// A same-block neighbour on a diagonal, or ones on both axes, halves the chance computed
		// below.
		boolean alongX = block3 == self || block4 == self;
		boolean alongZ = block == self || block2 == self;
		boolean diagonal = block5 == self || block6 == self || block7 == self || block8 == self;
		// Soil below and around adds to the growth chance; neighbouring plants halve it
		int bx = x - 1;
		while (bx <= x + 1) {
			int bz = z - 1;
			while (bz <= z + 1) {
				Block soil = worldRef.sampleTile(bx, y - 1, bz);
				float bonus = 0.0f;
				if (soil == Blocks.farmland) {
					bonus = 1.0f;
					if (worldRef.getColorIndex(bx, y - 1, bz) > 0) {
						bonus = 3.0f;
					}
				}
				// Only the tile directly below counts in full. If all nine tiles are farmland with
				// nonzero metadata, f = 1 + 3 + 8 * 0.75 = 10.
				if (bx != x || bz != z) {
					bonus /= 4.0f;
				}
				f += bonus;
				++bz;
			}
			++bx;
		}
		if (diagonal || alongX && alongZ) {
			f /= 2.0f;
		}
		// Growth needs a roll of 0, a 1 in (int)(25 / f) + 1 chance. With f = 10 that is
		// nextInt(3), one in three. With no farmland f stays 1, giving one in 26.
		int roll = random.nextInt((int)(25.0f / f) + 1);
		if (roll == 0) {
			int meta = world.getColorIndex(x, y, z);
			if (meta < 7) {
				meta += 1;
				// Raising the stage uses up this tick; no placement is tried in the same call.
				world.setBlock(x, y, z, meta, 2);
				return;
			}
			// At stage 7, an adjacent plantBlock on any orthogonal side blocks another placement.
			if (world.sampleTile(x - 1, y, z) == this.plantBlock) {
				return;
			}
			if (world.sampleTile(x + 1, y, z) == this.plantBlock) {
				return;
			}
			if (world.sampleTile(x, y, z - 1) == this.plantBlock) {
				return;
			}
			if (world.sampleTile(x, y, z + 1) == this.plantBlock) {
				return;
			}
			// One random side is tried per tick. If that side is not air or its floor is not dirt,
			// grass or farmland, nothing happens.
			int direction = random.nextInt(4);
			int targetX = x;
			int targetZ = z;
			if (direction == 0) {
				targetX = x - 1;
			}
			if (direction == 1) {
				targetX = x + 1;
			}
			if (direction == 2) {
				targetZ = z - 1;
			}
			if (direction == 3) {
				targetZ = z + 1;
			}
			Block below = world.sampleTile(targetX, y - 1, targetZ);
			if (world.sampleTile(targetX, y, targetZ).material == Material3.air && (below == Blocks.dirt || below == Blocks.grass || below == Blocks.farmland)) {
				world.setBlockStateIfChanged(targetX, y, targetZ, this.plantBlock);
			}
		}
	}

	@Override
	public final int quantityDropped(Random random) {
		return 1;
	}

	// Colour shifts with the growth stage
	@Override
	public final int getDropQuantity(int meta) {
		// Per stage, red rises by 32, green falls by 8 and blue rises by 4. Stage 0 gives 0x00FF00
		// and stage 7 gives 0xE0C71C.
		int green = 255 - (meta << 3);
		int red = meta << 5;
		return red << 16 | green << 8 | meta << 2;
	}

	@Override
	public final void generate(World world, Random random, int x, int y, int z) {
		// For example, stage 6 plus a random step of 3 gives 9, which is stored as 7.
		int meta = world.getColorIndex(x, y, z) + MathHelper.randomIntRange(world.random, 2, 5);
		if (meta > 7) {
			meta = 7;
		}
		world.setBlock(x, y, z, meta, 2);
	}

	@Override
	public final int getKind() {
		return 19;
	}

	@Override
	public final void registerIcons(IconRegister register) {
		this.blockIcon = register.registerIcon(this.getUnlocalizedName() + StringTable13.strings[216]);
		this.icon = register.registerIcon(this.getUnlocalizedName() + StringTable13.strings[217]);
	}

	@Override
	public final void onNeighborChange(TileSampler access, int x, int y, int z) {
		// Height grows by 2/16 per stage: stage 0 gives 0.125 and stage 7 gives 1.0. The 0.25-wide
		// footprint stays centred.
		this.boundsHeight = (access.getColorIndex(x, y, z) * 2 + 2) / 16.0f;
		this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, (float)this.boundsHeight, 0.625f);
	}

	public GrowingPlantBlock(Block plantBlock) {
		this.plantBlock = plantBlock;
		this.flipY = true;
		// The initial box is 0.25 high, the same box onBlockAdded sets.
		this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, 0.25f, 0.625f);
		this.blockPathway = null;
	}

	@Override
	public final void randomTick(World world, int x, int y, int z, int meta, float chance, int fortune) {
		super.randomTick(world, x, y, z, meta, chance, fortune);
		if (world.disableSpawns) {
			return;
		}
		Item item = null;
		if (this.plantBlock == Blocks.wheat) {
			item = GameItems.wheatSeeds;
		}
		if (this.plantBlock == Blocks.carrot) {
			item = GameItems.carrot;
		}
		int i = 0;
		while (i < 3) {
			// Three tries, each passing when nextInt(15) <= meta. At stage 7 each try passes 8
			// times in 15; at stage 0, once in 15.
			if (world.random.nextInt(15) <= meta) {
				this.dropBlockAsItem(world, x, y, z, new ItemStack(item));
			}
			++i;
		}
	}

	@Override
	public final boolean canPlace(World world, int x, int y, int z) {
		// Returns false only at stage 7, the top stage.
		return world.getColorIndex(x, y, z) != 7;
	}

	@Override
	public final Item getPickBlock(World world, int x, int y, int z) {
		if (this.plantBlock == Blocks.wheat) {
			return GameItems.wheatSeeds;
		}
		if (this.plantBlock == Blocks.carrot) {
			return GameItems.carrot;
		}
		return Item.getById(0);
	}

	@Override
	public final boolean isSupportBlock(Block block) {
		return block == Blocks.farmland;
	}
}
