package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class AbstractWorld implements BlockAccess {
	public ChunkStore lightingEngine;
	public List worldAccesses;
	public float rainStrength;
	public int ambientLightLevel;
	public Set loadedEntitySet;
	public int skyLightLevel;
	public ChunkProvider chunkProvider;
	public Dimension dimension;
	public List<Player> livingEntities;
	private int[] lightMap;
	public WorldInfo worldInfo;
	public Profiler profiler;
	public DimensionInfo chunkLoader;
	
	@Override
	public final Biome getTile(int x, int z) {
		if (this.isPositionValid(x, 0, z)) {
			Chunk chunk = this.getChunkFromBlockCoords(x, z);
			try {
				// Chunk-local coordinates are 0..15, taken from the low four bits.
				return chunk.getOpacity(x & 15, z & 15, this.chunkLoader.chunkGenerator);
			} catch (Throwable throwable) {
				CrashReport report = CrashReport.report(throwable, ConstantStrings.stringPool[318]);
				CrashReportSection section = report.addEntry(ConstantStrings.stringPool[319], 1);
				section.addEntry(ConstantStrings.stringPool[320],
						new RangeCopyTask(this, x, z));
				throw new ReportedException(report);
			}
		} else {
			// Positions that fail the validity check are answered by the generator without loading
			// a chunk.
			return this.chunkLoader.chunkGenerator.getTile(x, z);
		}
	}
	
	public final int getHeightBlend(float partialTicks)
    {
        float angle = getSkyAngle(1.0F);
        float brightness = 1.0F - (MathHelper.fastCos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        brightness = 1.0F - brightness;
        // Rain and thunder each remove up to 5/16 of the remaining brightness. At noon in full
        // rain and thunder, 1 becomes 0.6875 and then about 0.473, which gives (int)(0.527 * 11) =
        // 5. A clear noon gives 0 and midnight gives 11.
        brightness *= 1.0F - interpolateRainStrength(1.0F) * 5.0F / 16.0D;
        brightness *= 1.0F - getFogDensity(1.0F) * 5.0F / 16.0D;
        brightness = 1.0F - brightness;
        return (int)(brightness * 11.0F);
    }
	 
	public final boolean propagateLight(EnumSkyBlock type, int x, int y, int z)
    {
		// When both flags are set, lighting is left untouched and the call still reports success.
		if ((Boolean) Client.getWorldInfo().dimension.dimensionName.isHellish()
				&& (Boolean) Client.getWorldInfo().dimension.hasSkyLight.isHellish()) {
			return true;
		}
		// The radius of 17 matches the distance limit used below, so every block the queue can
		// reach lies in loaded chunks.
		if (! (this.isAreaLoaded(x, y, z, 17))) {
			return false;
		}
		int readIndex = 0;
		int writeIndex = 0;
		this.profiler.startSection(ConstantStrings.stringPool[347]);
		int savedLight = this.getRawLight(type, x, y, z);
        int computedLight = this.computeLight(x, y, z, type);

        // Queue entries hold the offset from (x, y, z) in 6 bits per axis, biased by 32,
        // and a light level from bit 18 upwards.
        if (computedLight > savedLight)
        {
        	// An entry packs the offset from (x, y, z) as 6-bit fields biased by 32, so 133152 =
        	// 32 | 32 << 6 | 32 << 12 is offset zero on every axis with level 0.
        	this.lightMap[writeIndex++] = 133152;
        }
        else if (computedLight < savedLight)
        {
        	// Darkening runs in two passes. This pass zeroes each block whose light equals the
        	// queued level and queues the neighbours that got their light from it, one opacity
        	// step lower. The second pass then recomputes every queued block.
        	this.lightMap[writeIndex++] = 133152 | savedLight << 18;

            while (readIndex < writeIndex)
            {
                int entry = this.lightMap[readIndex++];
                int bx = (entry & 63) - 32 + x;
                int by = (entry >> 6 & 63) - 32 + y;
                int bz = (entry >> 12 & 63) - 32 + z;
                int level = entry >> 18 & 15;
                int current = this.getRawLight(type, bx, by, bz);

                if (current == level)
                {
                    this.setRawLight(type, bx, by, bz, 0);

                    if (level > 0)
                    {
                        int dx = MathHelper.absInt(bx - x);
                        int dy = MathHelper.absInt(by - y);
                        int dz = MathHelper.absInt(bz - z);

                        // Queued blocks stay within 17 steps of the origin, so each offset plus 32
                        // lies in 15..49 and fits the 6-bit field.
                        if (dx + dy + dz < 17)
                        {
                            for (int dir = 0; dir < 6; ++dir)
                            {
                                int nx = bx + DirectionTable.xOffsets[dir];
                                int ny = by + DirectionTable.yOffsets[dir];
                                int nz = bz + DirectionTable.zOffsets[dir];
                                // Opacity is at least 1, so each step lowers the level and the
                                // darkening spreads no further than the starting level.
                                int opacity = Math.max(1, this.sampleTile(nx, ny, nz).delay);
                                current = this.getRawLight(type, nx, ny, nz);

                                // When the queue is full, further neighbours are dropped without
                                // being darkened.
                                if (current == level - opacity && writeIndex < this.lightMap.length)
                                {
                                	this.lightMap[writeIndex++] = nx - x + 32 | ny - y + 32 << 6 | nz - z + 32 << 12 | level - opacity << 18;
                                }
                            }
                        }
                    }
                }
            }

            // Rewinding replays every block queued above through the brightening loop, which reads
            // only the offset bits and ignores the level.
            readIndex = 0;
        }
        this.profiler.endSection();
        this.profiler.startSection(ConstantStrings.stringPool[348]);

        while (readIndex < writeIndex)
        {
            int entry = this.lightMap[readIndex++];
            int bx = (entry & 63) - 32 + x;
            int by = (entry >> 6 & 63) - 32 + y;
            int bz = (entry >> 12 & 63) - 32 + z;
            int stored = this.getRawLight(type, bx, by, bz);
            int computed = this.computeLight(bx, by, bz, type);

            if (computed != stored)
            {
                this.setRawLight(type, bx, by, bz, computed);

                if (computed > stored)
                {
                    int dx = Math.abs(bx - x);
                    int dy = Math.abs(by - y);
                    int dz = Math.abs(bz - z);
                    // A block can queue up to six neighbours, so six free slots must remain before
                    // any are written.
                    boolean hasRoom = writeIndex < this.lightMap.length - 6;

                    if (dx + dy + dz < 17 && hasRoom)
                    {
                        if (this.getRawLight(type, bx - 1, by, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - 1 - x + 32 + (by - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getRawLight(type, bx + 1, by, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx + 1 - x + 32 + (by - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getRawLight(type, bx, by - 1, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - 1 - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getRawLight(type, bx, by + 1, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by + 1 - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getRawLight(type, bx, by, bz - 1) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - y + 32 << 6) + (bz - 1 - z + 32 << 12);
                        }

                        if (this.getRawLight(type, bx, by, bz + 1) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - y + 32 << 6) + (bz + 1 - z + 32 << 12);
                        }
                    }
                }
            }
        }
        
        this.profiler.endSection();
        return true;
	}

	public final Vec3 getTintedColor(Entity entity, float partialTicks)
    {

        float angle = getSkyAngle(partialTicks);
        float brightness = MathHelper.fastCos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0.0F)
        {
        	brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
        	brightness = 1.0F;
        }

        int x = MathHelper.floorDouble(entity.posX);
        int y = MathHelper.floorDouble(entity.posY);
        int z = MathHelper.floorDouble(entity.posZ);

        Biome biome = this.getTile(x, z);
        float temperature = biome.getTemperature(x, y, z);
        int skyColor = biome.getSkyColor(temperature);
        int redByte = skyColor >> 16 & 255;
        int greenByte = skyColor >> 8 & 255;
        int blueByte = skyColor & 255;
        float red = (float)redByte / 255.0F;
        float green = (float)greenByte / 255.0F;
        float blue = (float)blueByte / 255.0F;
        red *= brightness;
        green *= brightness;
        blue *= brightness;
        float rain = interpolateRainStrength(partialTicks);

        if (rain > 0.0F)
        {
            // The grey uses the 0.3/0.59/0.11 luma weights. Full rain moves 75% of the colour
            // towards 60% of its luma.
            float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            float weight = 1.0F - rain * 0.75F;
            red = red * weight + grey * (1.0F - weight);
            green = green * weight + grey * (1.0F - weight);
            blue = blue * weight + grey * (1.0F - weight);
        }

        float thunder = getFogDensity(partialTicks);
        if (thunder > 0.0F)
        {
            float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float weight = 1.0F - thunder * 0.75F;
            red = red * weight + grey * (1.0F - weight);
            green = green * weight + grey * (1.0F - weight);
            blue = blue * weight + grey * (1.0F - weight);
        }

        if (ambientLightLevel > 0)
        {
            // The flash fades over the last tick, is capped at 1 and is scaled to at most 0.45,
            // tinting towards (0.8, 0.8, 1.0).
            float flash = (float)ambientLightLevel - partialTicks;

            if (flash > 1.0F)
            {
                flash = 1.0F;
            }

            flash *= 0.45F;
            red = red * (1.0F - flash) + 0.8F * flash;
            green = green * (1.0F - flash) + 0.8F * flash;
            blue = blue * (1.0F - flash) + 1.0F * flash;
        }

        return Vec3.createVectorHelper(red, green, blue);
    }

	public final List getEntitiesInBoxExcluding(Entity excluded, AABB box, EntityFilter filter) {
		ArrayList list = new ArrayList<>();
		// entities may stick out of their chunk, so the chunk range is widened by 2 blocks
		int minChunkX = MathHelper.floorDouble((box.minX - 2.0) / 16.0);
		int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0) / 16.0);
		int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0) / 16.0);
		int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0) / 16.0);
		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				// Only chunks that already exist are scanned, so none are loaded here.
				if (this.chunkExists(chunkX, chunkZ)) {
					this.getChunkFromChunkCoords(chunkX, chunkZ).collectEntities(excluded, box, list, filter);
				}
			}
		}
		return list;
	}

	public final boolean isSolidCubeAt(int x, int y, int z, boolean defaultValue) {
		// Positions outside ±30,000,000, and chunks that are missing or empty, count as solid.
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			Chunk chunk;
			if ((chunk = this.chunkProvider.provideChunk(x >> 4, z >> 4)) != null && !chunk.isEmpty()) {
				Block block = this.sampleTile(x, y, z);
				if (block.material.isOpaque() && block.isFullCube()) {
					return true;
				}
				return false;
			}
			return true;
		}
		return true;
	}

	public final boolean isBoxInMaterial(AABB box, Material material) {
		int minX = MathHelper.floorDouble(box.minX);
		// Adding 1 before flooring makes the exclusive upper bound include the block that holds
		// maxX, and the next block too when maxX lies on a whole number.
		int maxX = MathHelper.floorDouble(box.maxX + 1.0);
		int minY = MathHelper.floorDouble(box.minY);
		int maxY = MathHelper.floorDouble(box.maxY + 1.0);
		int minZ = MathHelper.floorDouble(box.minZ);
		int maxZ = MathHelper.floorDouble(box.maxZ + 1.0);
		for (int x = minX; x < maxX; x++) {
			for (int y = minY; y < maxY; y++) {
				for (int z = minZ; z < maxZ; z++) {
					Block block = this.sampleTile(x, y, z);
					if (block.material == material) {
						int metadata = this.getMetadata(x, y, z);
						// metadata below 8 lowers the surface of the block
						double surface = y + 1;
						if (metadata < 8) {
							// For example, metadata 4 puts the surface at y + 0.5.
							surface = y + 1 - metadata / 8.0;
						}
						if (surface >= box.minY) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	public final List findAllOfType(Class type, AABB box)
    {
        // A null filter is passed for every call.
        return getEntitiesOfClassInBox(type, box, (EntityFilter)null);
    }
	
	public void setWorldSeed(long seed) {
		this.worldInfo.setTime(seed);
	}

	public final Player getEntityByUuid(UUID uuid) {
        // Returns the first match, or null when none matches. A null uuid throws
        // NullPointerException.
        for(int i = 0; i < this.livingEntities.size(); ++i) {
        	Player entity = this.livingEntities.get(i);
            if (uuid.equals(entity.entityUniqueId)) {
               return entity;
            }
        }

        return null;
     }
	
	public final int getSurfaceHeight(int x, int y, int z) {
		return getLightValue(x, y, z, true);
	}
}
