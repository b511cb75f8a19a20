package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class AbstractWorld implements BlockAccess {
	public List worldAccesses;
	public Set loadedEntitySet;
	public int skyLightLevel;
	public List activeEntities;
	public Random random;
	public boolean isRemote;
	public boolean isRemote2;
	public int lcgSeed;
	public boolean disableSpawns;
	private int ambientSoundCooldown;
	public float prevRainIntensity;
	public float rainStrength;
	public float thunderStrength;
	public int ambientLightLevel;
	public ChunkStore lightingEngine;
	public CreatureSpawner spawner;
	public MapStorage chunkProvider;
	public Profiler profiler2;
	private ArrayList collectedResult;
	public WorldAccess chunkProvider2;
	public StateRecord2 chunkCache;
	
	public final Random getChunkRandom(final int chunkX, final int chunkZ, final int salt) {
		final AbstractWorld self = this;
		// The casts to long come before the multiplies, so large chunk coordinates cannot overflow
		// int. For chunk (1, 0) with salt 0 the seed is 341873128712 plus the timestamp. The
		// shared random field is reseeded and returned, so callers draw from the world's own
		// generator.
		final long seed = (long)(chunkX) * 341873128712L + (long)chunkZ * 132897987541L + this.chunkCache.getTimestamp() + (long)salt;
		random.setSeed(seed);
		return random;
	}
	
	public final List getEntitiesOfClassInBox(final Class entityClass, final AABB box, final EntitySelector selector) {
		// Each side gets a 2-block margin before dividing by the 16-block chunk width. For
		// example, minX 1.0 gives floor(-1/16) = -1, so chunk -1 is scanned too. Chunks that are
		// not present are skipped.
		final int minChunkX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
		final int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
		final int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
		final int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);
		final ArrayList result = new ArrayList();

		for(int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX) {
			for(int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ) {
				if(this.isChunkPresent(chunkX, chunkZ)) {
					this.getChunkAt(chunkX, chunkZ).getEntitiesOfClassInBox(entityClass, box, result, selector);
				}
			}
		}

		return result;
	}
	
	public final List getCollidingBoxes(final Entity entity, final AABB box) {
		// The same list object is cleared and returned on every call, so a caller's result is
		// overwritten by the next call.
		this.collectedResult.clear();
		final int minX = MathHelper.floorDouble(box.minX);
		// Adding 1 and then using an exclusive bound covers every cell the box touches. For
		// example, maxX 3.5 gives 4, so x runs up to 3.
		final int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
		final int minY = MathHelper.floorDouble(box.minY);
		final int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
		final int minZ = MathHelper.floorDouble(box.minZ);
		final int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);
		int z;
		int y;

		for(int x = minX; x < maxX; ++x) {
			for(z = minZ; z < maxZ; ++z) {
				if(this.isPositionValid(x, 64, z)) {
					// Includes one layer below the box as well.
					for(y = minY - 1; y < maxY; ++y) {
						final Block block;
						// positions outside the world border collide like air
						if(x >= -30000000 && x < 30000000 && z >= -30000000 && z < 30000000) {
							block = this.sampleTile(x, y, z);
						} else {
							block = Blocks.air;
						}

						block.addCollisionBoxes(this, x, y, z, box, this.collectedResult, entity);
					}
				}
			}
		}

		// Entities are gathered from a box 0.25 larger on each side, but only boxes that intersect
		// the original box are kept.
		final AABB expanded = box.inflate(0.25D, 0.25D, 0.25D);
		List nearby;
		final Entity excluded = entity;
		final AbstractWorld self = this;
		nearby = this.collectEntriesInBox(excluded, expanded, null);

		for(int index = 0; index < nearby.size(); ++index) {
			AABB candidate;
			if((candidate = ((Entity)nearby.get(index)).getCollisionBox()) != null && candidate.intersects(box)) {
				this.collectedResult.add(candidate);
			}

			// The moving entity's box against this neighbour is added in addition to the
			// neighbour's own collision box.
			if((candidate = entity.getBoundingBox((Entity)nearby.get(index))) != null && candidate.intersects(box)) {
				this.collectedResult.add(candidate);
			}
		}

		return this.collectedResult;
	}
	
	public final int getChunkLightSum(final int x, final int y, final int z, final int side) {
		return this.sampleTile(x, y, z).isNormalCube()?this.getNeighborLightMax(x, y, z):this.sampleTile(x, y, z).getCollisionOpacity((BlockAccess) this, x, y, z, side);
	}
	
	public void tick2() {
		this.markChunkDirty(8, 64, 8);
	}
	
	public final Block getTopBlock(final int x, final int z) {
		int y;
		// Scans upward from 63 and never looks below it. It returns the first block whose upper
		// neighbour is not SOLID.
		for(y = 63; !this.isSolid(x, y + 1, z); ++y) {
			;
		}

		return this.sampleTile(x, y, z);
	}
	
	public final int getHeightValue(final int x, final int z) {
		Chunk chunk;
		int y;
		// Starts at the top of the highest filled 16-high segment. y = 0 is never tested, and -1
		// means no opaque block was found.
		for(y = (chunk = this.getChunkFromBlockCoords(x, z)).getTopFilledSegment() + 15; y > 0; --y) {
			final Block block;
			final Material3 material = (block = chunk.getBlockState(x & 15, y, z & 15)).material;
			if(material.isOpaque() && material != Material3.AIR) {
				return y + 1;
			}
		}

		return -1;
	}
	
	@Override
	public final boolean isSolid(final int x, final int y, final int z) {
		final Block block;
		return (block = this.sampleTile(x, y, z)).material == Material3.SOLID;
	}
	
	public void updateEntities2() {
		
	}
	
	public final float getSkyAngleFactor(final float partialTicks) {
		final float angle = this.getSkyAngle(1.0F);
		float brightness;
		if((brightness = 1.0F - (MathHelper.fastCos(angle * 3.1415927F * 2.0F) * 2.0F + 0.2F)) < 0.0F) {
			brightness = 0.0F;
		}

		if(brightness > 1.0F) {
			brightness = 1.0F;
		}

		brightness = 1.0F - brightness;
		brightness = (float)((double)brightness * (1.0D - this.interpolateRainStrength(1.0F) * 5.0F / 16.0D));
		brightness = (float)((double)brightness * (1.0D - this.getFogDensity(1.0F) * 5.0F / 16.0D));
		// Maps the result into 0.2..1.0.
		brightness = brightness * 0.8F + 0.2F;
		return brightness;
	}
	
	public final boolean isPositionValid(final int x, final int y, final int z) {
		return y >= 0 && y < 256 && this.isChunkPresent(x >> 4, z >> 4);
	}
	
	public final void setRainStrength(final float strength) {
		this.prevRainIntensity = strength;
		this.thunderStrength = strength;
	}
	
	private void updateWeather2() {
		final int level;
		if((level = getHeightBlend(1.0F)) != this.skyLightLevel) {
			this.skyLightLevel = level;
		}
	}
	
	public final void addWorldAccess(final WorldListener listener) {
		this.worldAccesses.add(listener);
	}
	
	public final void tickChunk(int baseX, int baseZ, Chunk chunk) {
		profiler2.switchSection(ErrorMessages.stringPool[345]);
		
		int bits;
		int x;
		int z;
		int y;
		Block block;
		
		if (ambientSoundCooldown == 0 && !disableSpawns) {
			// advance the LCG and pick a pseudo-random block inside the chunk
			lcgSeed = lcgSeed * 3 + 1013904223;
			int shifted = lcgSeed >> 2;
			bits = shifted;
			// x comes from bits 0-3, z from bits 8-11 and y from bits 16-23 of the shifted seed,
			// so y spans 0..255.
			x = shifted & 15;
			z = bits >> 8 & 15;
			y = bits >> 16 & 255;
			block = chunk.getBlockState(x, y, z);
			x += baseX;
			z += baseZ;
			
			// Only fires for a SOLID block with no sky light and block light no higher than a
			// random 0..7.
			if (block.material == Material3.SOLID && this.getLightAt(x, y, z) <= this.random.nextInt(8) && this.getLightValue(EnumSkyBlock.SKY, x, y, z) <= 0) {
				PlayerEntity player = this.findNearestPlayerInRange((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, 8.0D);
				
				// A player must be within 8 blocks but more than 2 away, since the squared
				// distance must exceed 4.
				if (player != null && player.distanceSqTo((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D) > 4.0D) {
					this.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, ErrorMessages.stringPool[346], 0.7F, 0.8F + this.random.nextFloat() * 0.2F);
					// The cooldown lands in 6000..17999.
					ambientSoundCooldown = this.random.nextInt(12000) + 6000;
				}
			}
		}
		
		profiler2.switchSection(ErrorMessages.stringPool[325]);
		// Random ticks run whether or not the sound step ran.
		chunk.performRandomTicks();
	}
	
	public CrashReportSection setupScriptEnvironment(CrashReport report) {
		CrashReportSection section;
		(section = report.addEntry(StringConstants3.stringTable[860], 1)).addEntry(ErrorMessages.stringPool[356], this.chunkCache == null?ErrorMessages.stringPool[357]:this.chunkCache.getTitle());
		section.addEntry(ErrorMessages.stringPool[358], new ListSizeTask(this));
		section.addEntry(ErrorMessages.stringPool[359], new WorldTask(this));
		
		// Any throwable raised while adding these entries is recorded as a detail, so the section
		// is still returned.
		try {
			StateRecord2 cache = this.chunkCache;
			
			section.addEntry(StringTable.values[562], new DetailStringCallable(cache));
			section.addEntry(StringTable.values[563], new StatusTask(cache));
			section.addEntry(StringTable.values[564], new WorldInfoTask(cache));
			section.addEntry(StringTable.values[565], new RenderCallable(cache));
			section.addEntry(StringTable.values[566], new SizeReporter(cache));
			section.addEntry(StringTable.values[567], new ToStringTask(cache));
			section.addEntry(StringTable.values[568], new BuildLabelTask(cache));
			section.addEntry(StringTable.values[569], new StatusReporter(cache));
			section.addEntry(StringTable.values[570], new MapInfoFormatter(cache));
		} catch (Throwable error) {
			String label = ErrorMessages.stringPool[360];
			CrashReportSection alias = section;
			section.addDetail(label, error);
		}
		
		return section;
	}
	
	@Override
	public final TileEntityBase getTileSlice(int x, int y, int z) {
		if(y >= 0 && y < 256) {
			TileEntityBase found = null;

			int index;
			TileEntityBase tile;

			// When isRemote2 is set, active tile entities are searched before the chunk, so they
			// take precedence over the chunk's tile at that spot. Invalid tiles are ignored.
			if(this.isRemote2) {
				for(index = 0; index < this.activeEntities.size(); ++index) {
					tile = (TileEntityBase)this.activeEntities.get(index);
					if(!tile.invalid && tile.posX == x && tile.posY == y && tile.posZ == z) {
						found = tile;
						break;
					}
				}
			}

			Chunk chunk;
			if(found == null && (chunk = this.getChunkAt(x >> 4, z >> 4)) != null) {
				found = chunk.getTileEntityAt(x & 15, y, z & 15);
			}

			if(found == null) {
				for(index = 0; index < this.activeEntities.size(); ++index) {
					tile = (TileEntityBase)this.activeEntities.get(index);
					if(!tile.invalid && tile.posX == x && tile.posY == y && tile.posZ == z) {
						found = tile;
						break;
					}
				}
			}

			return found;
		} else {
			return null;
		}
	}
}
