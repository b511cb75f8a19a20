package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AbstractWorld implements BlockAccess {

	public FileSystemAccess	lightingEngine;
	public List				worldAccesses;
	public float			rainStrength;
	public int				skyLightLevel;
	public Set				loadedEntitySet;
	public List				activeEntities;
	public int				ambientLightLevel;
	public float			dayTimeFactor;
	public List				entityList;
	public DataManager		chunkProvider;
	public WorldState		worldState;
	public boolean			updatingTileEntities;
	public boolean			initialized;
	public boolean			isRemote2;
	public List<Entity>		livingEntities;
	public List				pendingEntityAdds;
	public ChunkCache		chunkCache;
	public Profiler			profiler2;
	public WorldProvider	chunkLoader;

	/**
	 * Null or invalidated tile entities are ignored. During a tile-entity update pass the new one
	 * replaces, and invalidates, any active one at the same position. Otherwise it is queued in
	 * pendingEntityAdds and attached to its chunk if that chunk exists.
	 */
	public final void addTileEntity(int x, int y, int z, TileEntityBase te) {
		if (te != null && !te.invalid) {
			if (updatingTileEntities) {
				te.posX = x;
				te.posY = y;
				te.posZ = z;
				Iterator iter = activeEntities.iterator();
				while (iter.hasNext()) {
					TileEntityBase tileEntity1;
					if ((tileEntity1 = (TileEntityBase) iter.next()).posX == x
						&& tileEntity1.posY == y && tileEntity1.posZ == z) {
						tileEntity1.invalidate();
						iter.remove();
					}
				}
				activeEntities.add(te);
			} else {
				pendingEntityAdds.add(te);
				Chunk chunk;
				// x >> 4 gives the chunk coordinate and x & 15 the local one, including for
				// negatives: x = -1 is chunk -1, local 15.
				if ((chunk = getChunkAt(x >> 4, z >> 4)) != null) {
					chunk.addTileEntityAt(x & 15, y, z & 15, te);
				}
			}
		}
	}

	public final void notifyBlockEvent(int x, int y, int z, int blockId, int eventId) {
		for (int i = 0; i < worldAccesses.size(); ++i) {
			((WorldListener) worldAccesses.get(i)).notifyBlockEvent(x, y, z, blockId, eventId);
		}
	}

	public void onEffect(double d, double d1, double d2, double d3, double d4, double d5,
		ChunkEvent event) {
	}

	/**
	 * Linear blend weighted by f: rainStrength 0.2, dayTimeFactor 0.6 and f 0.5 give 0.4.
	 */
	public final float interpolateRainStrength(float f) {
		return rainStrength + (dayTimeFactor - rainStrength) * f;
	}

	public final boolean setBlock(int x, int y, int z, int lightValue, int flags) {
		// Horizontal writes are limited to ±30,000,000 and y to 0..255. Anything outside returns
		// false without touching a chunk.
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return false;
			}
			if (y >= 256) {
				return false;
			}
			Chunk chunk = getChunkAt(x >> 4, z >> 4);
			int localX = x & 15;
			int localZ = z & 15;
			boolean changed;
			if (changed = chunk.setBlockLight(localX, y, localZ, lightValue)) {
				Block block;
				block = chunk.getBlockState(localX, y, localZ);
				// Flag bit 2 asks for a light check. On the remote side, setting bit 4 as well
				// suppresses it.
				if ((flags & 2) != 0 && (!isRemote2 || (flags & 4) == 0)) {
					if (chunk.isPopulatedAndLoaded()) {
						checkLightFor(x, y, z);
					}
				}
				// Flag bit 1 triggers neighbour updates, and only on the non-remote side.
				if (!isRemote2 && (flags & 1) != 0) {
					updateBlockAt(x, y, z, block);
					if (block.hasTileEntity()) {
						forEachHorizontalNeighbor(x, y, z, block);
					}
				}
			}
			return changed;
		} else {
			return false;
		}
	}

	/**
	 * Returns the first entity whose label matches, or null. name must not be null.
	 */
	public final Entity getNamedStructure(String name) {
		for (int i = 0; i < livingEntities.size(); i++) {
			Entity entity = livingEntities.get(i);
			if (name.equals(entity.getLabel())) return entity;
		}
		return null;
	}

	public final Entity getStructureNear(Entity2 entity, double range) {
		return this.findNearestMobInRange(entity.posX, entity.posY, entity.posZ, range);
	}

	/**
	 * Unlike the setters, out-of-range y is clamped, so y = 300 reads layer 255. Unloaded chunks
	 * and out-of-bounds x/z yield the light type's default.
	 */
	public final int getLightValue(EnumSkyBlock enumSkyBlock, int x, int y, int z) {
		if (y < 0) {
			y = 0;
		}
		if (y >= 256) {
			y = 255;
		}
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			int cx = x >> 4;
			int cz = z >> 4;
			if (!isChunkPresent(cx, cz)) {
				return enumSkyBlock.defaultValue;
			} else {
				Chunk chunk;
				return (chunk = getChunkAt(cx, cz)).getLightValue(enumSkyBlock, x & 15, y,
					z & 15);
			}
		} else {
			return enumSkyBlock.defaultValue;
		}
	}

	@Override
	public final int getColorIndex(int x, int y, int z) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return 0;
			} else if (y >= 256) {
				return 0;
			} else {
				Chunk chunk;
				return (chunk = getChunkAt(x >> 4, z >> 4))
					.getBlockLightAt(x & 15, y, z & 15);
			}
		} else {
			return 0;
		}
	}

	public final void notifyBlockUpdate(int x, int y, int z, int meta, int block) {
		notifyBlockChange(null, x, y, z, meta, block);
	}

	/**
	 * Riding links are cleared before die(). Only Entity instances are removed from livingEntities
	 * and reported as removed.
	 */
	public void removeEntity2(Entity2 entity2) {
		if (entity2.ridingEntity != null) {
			entity2.ridingEntity.setRiding((Entity2) null);
		}
		if (entity2.riddenByEntity != null) {
			entity2.setRiding((Entity2) null);
		}
		entity2.die();
		if (entity2 instanceof Entity) {
			livingEntities.remove(entity2);
			onWorldTick();
			notifyEntityRemoved(entity2);
		}
	}

	public final boolean setBlockStateFlags(int x, int y, int z, Block block, int metadata,
		int flags) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return false;
			}
			if (y >= 256) {
				return false;
			}
			Chunk chunk2 = getChunkAt(x >> 4, z >> 4);
			Block block2 = null;
			// The previous block is read before it is overwritten, and only when flag bit 1 needs
			// it for updateBlockAt.
			if ((flags & 1) != 0) {
				block2 = chunk2.getBlockState(x & 15, y, z & 15);
			}
			boolean flag = chunk2.setBlockState(x & 15, y, z & 15, block, metadata);
			profiler2.startSection(ConstantStrings.stringPool[325]);
			isLightSourceAt(x, y, z);
			profiler2.endSection();
			if (flag) {
				if ((flags & 2) != 0 && (!isRemote2 || (flags & 4) == 0)) {
					if (chunk2.isPopulatedAndLoaded()) {
						checkLightFor(x, y, z);
					}
				}
				if (!isRemote2 && (flags & 1) != 0) {
					updateBlockAt(x, y, z, block2);
					if (block.hasTileEntity()) {
						forEachHorizontalNeighbor(x, y, z, block);
					}
				}
			}
			return flag;
		} else {
			return false;
		}
	}

	@Override
	public final int getColorIndexAt(int x, int y, int z, int lightValue) {
		return getBlock(x, y, z).getLightValueAt((BlockAccess) this, x, y, z, lightValue);
	}

	public boolean isChunkLoadingAllowed(boolean chunkSizeCheck) {
		return false;
	}

	public final void saveWorldInfo() {
		lightingEngine.reset();
	}

	public final boolean isBlockLit(int x, int y, int z) {
		return getChunkAt(x >> 4, z >> 4).isAboveHeightMap(x & 15, y, z & 15);
	}

	public final void saveData(String playerName, SaveHandler saveHandler) {
		chunkProvider.saveData(playerName, saveHandler);
	}

	/**
	 * Same as the full overload with isFlaming set to false.
	 */
	public final Explosion createExplosion(Entity2 entity2, double x, double y, double z,
		float strength, boolean isSmoking) {
		return createExplosion(entity2, x, y, z, strength, false, isSmoking);
	}

	public final void notifyBlockEventListeners(int x, int y, int z, int blockId, int eventId) {
		for (int i = 0; i < worldAccesses.size(); ++i) {
			WorldListener listener;
			(listener = (WorldListener) worldAccesses.get(i)).onBlockEvent(x, y, z,
				blockId, eventId);
		}
	}

	public final BlockPos getPosition() {
		return new BlockPos(chunkCache.getPageIndex(), chunkCache.getChunkSize(),
			chunkCache.getChecksum());
	}

	public Explosion createExplosion(Entity2 entity2, double d, double d1, double d2,
		float explosionSize, boolean b1, boolean b2) {
		Explosion explosion;
		(explosion = new Explosion(this, entity2, d, d1, d2, explosionSize)).isFlaming = b1;
		explosion.isSmoking = b2;
		explosion.calculateAffectedBlocks();
		explosion.applyExplosion(true);
		return explosion;
	}

	// Updates sky light along a vertical column (unless the provider has no sky), then marks it dirty.
	public final void markColumnDirty(int x, int z, int minY, int maxY) {
		// Swapping keeps the loop ascending: minY 70, maxY 64 covers 64..70.
		if (minY > maxY) {
			int swap = maxY;
			maxY = minY;
			minY = swap;
		}
		if (!chunkLoader.hasNoSky) {
			for (int y = minY; y <= maxY; y++) {
				updateLight(EnumSkyBlock.SKY, x, y, z);
			}
		}
		markBlockRangeDirty(x, minY, z, x, maxY, z);
	}

}
