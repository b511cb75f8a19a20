/*
 * Builds one straight corridor piece of a branching underground structure. The static
 * createCorridorBounds sizes its box, and the constructor picks rails or a spawner. addChildPieces
 * attaches further pieces at its far end and along its sides, and addComponentParts carves and
 * decorates it in the world. Length is counted in five-block segments, and segmentCount drives
 * both the carving loop and the rhythm of the supports. writeNbt and readNbt store the four layout
 * fields under matching keys, so a reloaded piece keeps its rails and spawner choices and its
 * spawnerPlaced flag.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The inherited height field holds this corridor's direction, 0 to 3: 0 grows toward +Z, 1 toward
 * -X, 2 toward -Z and 3 toward +X, as createCorridorBounds shows.
 */
public class MineshaftCorridor extends PieceRegistry {
	/**
	 * Set by the constructor with a 1 in 3 chance; when true, addComponentParts lays rails down
	 * the centre line.
	 */
	private boolean		hasRails;
	private int			segmentCount;
	/**
	 * Set only when hasRails is false, so a corridor never has both rails and a spawner.
	 */
	private boolean		hasSpawner;
	/**
	 * Set once the spawner block is written, so later segments and later calls skip spawner
	 * placement.
	 */
	private boolean		spawnerPlaced;
	private RecordEntry	record;
	private ClimbingPlantBlock randomPool;

	public MineshaftCorridor() {
	}

	@Override
	public final boolean placeMinecartChest(final World world, final BoundingBox box, final Random random, final int x, final int y, final int z, final LootEntry[] lootEntries, final int count) {
		// Converts local piece coordinates to world coordinates. Placement happens only when that
		// cell lies inside the clipping box and is air, and the method returns false otherwise so
		// nothing is spawned.
		final int worldX = getXWithOffset(x, z);
		final int worldY = getYWithOffset(y);
		final int worldZ = getZWithOffset(x, z);
		Block chestBlock;
		if(box.contains(worldX, worldY, worldZ) && (chestBlock = world.sampleTile(worldX, worldY, worldZ)).material == Material3.air) {
			// The rail gets a random orientation of 0 or 1, and the minecart is centred half a
			// block into that cell.
			final int orientation = random.nextBoolean() ? 1 : 0;
			world.setBlockStateFlags(worldX, worldY, worldZ, ResourceTable.railBlock, getOrientedMeta(ResourceTable.railBlock, orientation), 2);
			final ChestRailCart minecart = new ChestRailCart(world, worldX + 0.5F, worldY + 0.5F, worldZ + 0.5F);
			LootEntry.fillChest(random, lootEntries, minecart, count);
			world.spawnEntity(minecart);
			return true;
		} else {
			return false;
		}
	}

	// Shortens the corridor segment by segment until it no longer intersects an existing piece.
	public static BoundingBox createCorridorBounds(final List list, final Random random, final int x, final int y, final int z, final int dir) {
		// Starts as a single column three blocks tall; each direction case then stretches the
		// width to three and the length to segments*5. Worked example: 3 segments with dir 0 spans
		// x..x+2 and z..z+14.
		final BoundingBox box = new BoundingBox(x, y, z, x, y + 2, z);
		int segments;
		// Tries 2 to 4 segments first, then one fewer after each collision, down to one segment.
		// The same box is reused, and each pass overwrites the same two fields for that direction.
		for(segments = random.nextInt(3) + 2; segments > 0; segments--) {
			final int length = segments * 5;
			switch(dir) {
				case 0:
					box.maxX2 = x + 2;
					box.maxZ = z + (length - 1);
					break;

				case 1:
					box.minX = x - (length - 1);
					box.maxZ = z + 2;
					break;

				case 2:
					box.maxX2 = x + 2;
					box.minZ = z - (length - 1);
					break;

				case 3:
					box.maxX2 = x + (length - 1);
					box.maxZ = z + 2;
					break;
			}

			if(PieceRegistry.findIntersecting(list, box) == null) {
				break;
			}
		}

		// segments is still positive only if the loop broke on a free box; if even one segment
		// collides, the loop runs out and null is returned.
		return segments > 0 ? box : null;
	}

	@Override
	public final void readNbt(final CompoundTag tag) {
		// These keys must stay identical to the ones in writeNbt, or reloaded pieces lose their
		// flags.
		hasRails = tag.getBoolean(StringTable9.strings[237]);
		hasSpawner = tag.getBoolean(StringTable9.strings[238]);
		spawnerPlaced = tag.getBoolean(StringTable9.strings[239]);
		segmentCount = tag.getInt(StringTable9.strings[240]);
	}

	@Override
	public final void addChildPieces(final PieceRegistry start, final List list, final Random random) {
		// choice 0 or 1 (half the time) continues straight from the far end in the same direction.
		// 2 and 3 turn left or right just before that end. These end branches pass the unchanged
		// depth i.
		int i = depth;
		final int choice = random.nextInt(4);
		switch(height) {
			case 0:
				if(choice <= 1) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.maxZ + 1, height, i);
				} else if(choice == 2) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX - 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.maxZ - 3, 1, i);
				} else {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.maxX2 + 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.maxZ - 3, 3, i);
				}
				break;

			case 1:
				if(choice <= 1) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX - 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ, height, i);
				} else if(choice == 2) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ - 1, 2, i);
				} else {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.maxZ + 1, 0, i);
				}
				break;

			case 2:
				if(choice <= 1) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ - 1, height, i);
				} else if(choice == 2) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.minX - 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ, 1, i);
				} else {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.maxX2 + 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ, 3, i);
				}
				break;

			case 3:
				if(choice <= 1) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.maxX2 + 1, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ, height, i);
				} else if(choice == 2) {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.maxX2 - 3, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.minZ - 1, 2, i);
				} else {
					BranchPlacer.placeBranch(start, list, random,
											   boundingBox.maxX2 - 3, boundingBox.maxX - 1 + random.nextInt(3),
											   boundingBox.maxZ + 1, 0, i);
				}
				break;
		}
		// Side branches are tried only below depth 8, and they pass depth i + 1.
		if(i < 8) {
			int offset;
			int roll;
			if(height == 2 || height == 0) {
				// Slots start 3 blocks in and repeat every 5. Each slot has a 1 in 5 chance for
				// one side, 1 in 5 for the other, and 3 in 5 for none. Worked example: minZ 0 and
				// maxZ 14 gives slots at 3 and 8; 13 fails because 16 > 14.
				for(offset = boundingBox.minZ + 3; offset + 3 <= boundingBox.maxZ; offset += 5) {
					if((roll = random.nextInt(5)) == 0) {
						BranchPlacer.placeBranch(start, list, random,
												   boundingBox.minX - 1, boundingBox.maxX, offset, 1, i + 1);
					} else if(roll == 1) {
						BranchPlacer.placeBranch(start, list, random,
												   boundingBox.maxX2 + 1, boundingBox.maxX, offset, 3, i + 1);
					}
				}
			} else {
				for(offset = boundingBox.minX + 3; offset + 3 <= boundingBox.maxX2; offset += 5) {
					if((roll = random.nextInt(5)) == 0) {
						BranchPlacer.placeBranch(start, list, random,
												   offset, boundingBox.maxX, boundingBox.minZ - 1, 2, i + 1);
					} else if(roll == 1) {
						BranchPlacer.placeBranch(start, list, random,
												   offset, boundingBox.maxX, boundingBox.maxZ + 1, 0, i + 1);
					}
				}
			}
		}
	}

	@Override
	public final boolean addComponentParts(final World world, final Random random, final BoundingBox boundingBox) {
		// A corridor touching liquid is not built at all, and the method returns false.
		if(hasLiquidInBox(world, boundingBox)) {
			return false;
		}
		// Last local z index along the corridor; for example, 3 segments give 14.
		final int length = segmentCount * 5 - 1;
		final Block air = ResourceTable.air;
		fillBox(world, boundingBox, 0, 0, 0, 2, 1, length, air, air, false);
		final Block air1 = ResourceTable.air;
		// The top layer is cleared cell by cell with 80% chance, leaving a rough ceiling.
		fillWithChance(world, boundingBox, random, 0.8F, 0, 2, 0, 2, 2, length, air1, air1, false);

		if(hasSpawner) {
			// Spawner corridors get ResourceTable.web in the lower two layers at 60% chance.
			fillWithChance(world, boundingBox, random, 0.6F, 0, 0, 0, 2, 1, length, ResourceTable.web, ResourceTable.air, false);
		}

		for(int segment = 0; segment < segmentCount; segment++) {
			// One support frame per segment, at local z = 2, 7, 12 and so on, in the middle of
			// each five-block run.
			final int segmentZ = 2 + segment * 5;
			fillBox(world, boundingBox, 0, 0, segmentZ, 0, 1, segmentZ, ResourceTable.fenceBlock, ResourceTable.air, false);
			fillBox(world, boundingBox, 2, 0, segmentZ, 2, 1, segmentZ, ResourceTable.fenceBlock, ResourceTable.air, false);

			// One frame in four keeps only the two corner blocks on top; the rest get a full
			// three-wide beam.
			if(random.nextInt(4) == 0) {
				fillBox(world, boundingBox, 0, 2, segmentZ, 0, 2, segmentZ, ResourceTable.webBlock, ResourceTable.air, false);
				fillBox(world, boundingBox, 2, 2, segmentZ, 2, 2, segmentZ, ResourceTable.webBlock, ResourceTable.air, false);
			} else {
				fillBox(world, boundingBox, 0, 2, segmentZ, 2, 2, segmentZ, ResourceTable.webBlock, ResourceTable.air, false);
			}
			// Scatters blocks around each frame at 10% one step away and 5% two steps away, with
			// torch-block chances on the centre line.
			placeBlockWithChance(world, boundingBox, random, 0.1F, 0, 2, segmentZ - 1, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.1F, 2, 2, segmentZ - 1, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.1F, 0, 2, segmentZ + 1, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.1F, 2, 2, segmentZ + 1, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 0, 2, segmentZ - 2, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 2, 2, segmentZ - 2, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 0, 2, segmentZ + 2, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 2, 2, segmentZ + 2, ResourceTable.web, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 1, 2, segmentZ - 1, ResourceTable.torchBlock, 0);
			placeBlockWithChance(world, boundingBox, random, 0.05F, 1, 2, segmentZ + 1, ResourceTable.torchBlock, 0);

			// Each side of each frame has a 1 in 100 chance of a chest minecart. It draws 3 to 6
			// rolls from the shared loot entries plus one random enchanted item.
			if(random.nextInt(100) == 0) {
				final LootEntry[] entries = BranchPlacer.getLootEntries();
				LootEntry[] single = new LootEntry[1];
				EnchantedItem enchantedItem = GameItems.enchantedItem;
				single[0] = EnchantedItem.randomEnchantedItem(random, 1, 1, 1);
				placeMinecartChest(world, boundingBox, random, 2, 0, segmentZ - 1, LootEntry.concat(entries, single), 3 + random.nextInt(4));
			}

			if(random.nextInt(100) == 0) {
				final LootEntry[] entries = BranchPlacer.getLootEntries();
				LootEntry[] single = new LootEntry[1];
				EnchantedItem enchantedItem = GameItems.enchantedItem;
				single[0] = EnchantedItem.randomEnchantedItem(random, 1, 1, 1);
				placeMinecartChest(world, boundingBox, random, 0, 0, segmentZ + 1, LootEntry.concat(entries, single), 3 + random.nextInt(4));
			}

			// At most one spawner per corridor
			if(hasSpawner && !spawnerPlaced) {
				// The spawner goes on the centre line at floor level, within one block of the
				// frame. If that cell falls outside the clipping box, later segments or later
				// calls try again.
				final int spawnerY = getYWithOffset(0);
				final int spawnerZ = segmentZ - 1 + random.nextInt(3);
				final int worldX = getXWithOffset(1, spawnerZ);
				final int worldZ = getZWithOffset(1, spawnerZ);
				if(boundingBox.contains(worldX, spawnerY, worldZ)) {
					// The flag is set before the block is written, so the spawner is placed at
					// most once even across repeated calls.
					spawnerPlaced = true;
					world.setBlockStateFlags(worldX, spawnerY, worldZ, ResourceTable.spawnerBlock, 0, 2);
					ForwardingContainer spawnerTile;
					// The mob type is set only if the world returns a tile at that cell.
					if((spawnerTile = (ForwardingContainer)world.getTileSlice(worldX, spawnerY, worldZ)) != null) {
						MobSpawnerBase spawner = spawnerTile.handler;
						final String mobType = ConstantStrings.stringPool[183];
						spawner.entityType = mobType;
					}
				}
			}
		}
		// Fill air gaps below the corridor floor
		for(int x = 0; x <= 2; x++) {
			// Every air cell under the three-wide floor, for the whole length, gets a
			// ResourceTable.webBlock beneath it.
			for(int z = 0; z <= length; z++) {
				Block floorBlock;
				final Block localBlock1 = (floorBlock = getBlockAt(world, x, -1, z, boundingBox));
				if(floorBlock.material == Material3.air) {
					placeBlock(world, ResourceTable.webBlock, 0, x, -1, z, boundingBox);
				}
			}

		}
		// The loop variable named x walks the corridor length along the centre line.
		if(hasRails) {
			for(int x = 0; x <= length; x++) {
				Block block;
				final Block localBlock1 = (block = getBlockAt(world, 1, -1, x, boundingBox));
				if(block.material != Material3.air) {
					// A rail is tried (70% chance) only where the block below is non-air and a
					// full cube, so rails never float over gaps.
					if(localBlock1.fullCube) {
						placeBlockWithChance(world, boundingBox, random, 0.7F, 1, 0, x, ResourceTable.railBlock, getOrientedMeta(ResourceTable.railBlock, 0));
					}
				}
			}
		}
		// Returns true even when parts fell outside the clipping box and were skipped.
		return true;
	}

	@Override
	public final void writeNbt(final CompoundTag tag) {
		tag.setBoolean(StringTable9.strings[237], hasRails);
		tag.setBoolean(StringTable9.strings[238], hasSpawner);
		tag.setBoolean(StringTable9.strings[239], spawnerPlaced);
		tag.setInteger(StringTable9.strings[240], segmentCount);
	}

	/**
	 * The corridor type becomes the direction stored in height.
	 */
	public MineshaftCorridor(final int componentType, final Random random, final BoundingBox boundingBox, final int corridorType) {
		super(componentType);
		this.height = corridorType;
		this.boundingBox = boundingBox;
		// Rails come up 1 in 3; a spawner is only possible in the other two thirds, at 1 in 23.
		hasRails = random.nextInt(3) == 0;
		hasSpawner = !hasRails && random.nextInt(23) == 0;
		// Segments are counted along the corridor's own axis. For example, a Z size of 15 for
		// directions 0 or 2 gives 3 segments.
		if(this.height == 2 || this.height == 0) {
			segmentCount = boundingBox.getZSize() / 5;
		} else {
			segmentCount = boundingBox.getXSize() / 5;
		}
	}
}
