package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AbstractWorld implements TileSampler
{
    public ChunkStore lightingEngine;

    public List worldAccesses;
    private ArrayList collectedResult;

    public float rainStrength;
    public float prevRainIntensity;
    public float thunderStrength;

    public int ambientLightLevel;
    public boolean isRemote2;

    public List entityList;
    public Set loadedEntitySet;
    public List tileEntities;
    public ChunkProvider chunkProvider2;
    
    public List chunkLoadQueue;

    public boolean initialized;

    public Profiler profiler2;
    public List pendingEntities = new ArrayList();
    public List pendingEntityAdds;
    public List activeEntities;

    public int skyLightLevel;
    
    public float dayTimeFactor;


    public void updateEntities() {
        profiler2.startSection(ErrorMessages.stringPool[329]);
        
        profiler2.startSection(ErrorMessages.stringPool[330]);
        
        int index;
        Entity2 entity;
        CrashReport report;
        CrashReport thrownReport;
        String sectionName;
        CrashReportSection section;
        // Entities are ticked by index because dead ones are taken out during the same pass. Any
        // throwable from one entity is wrapped in a crash report and rethrown, which ends the
        // whole update.
        for(index = 0; index < this.tileEntities.size(); ++index) {
            entity = (Entity2)this.tileEntities.get(index);

            try {
                entity.ticksExisted++;
                entity.onUpdate();
            } catch (Throwable throwable) {
                thrownReport = report = CrashReport.report(throwable, ErrorMessages.stringPool[331]);
                sectionName = ErrorMessages.stringPool[332];
                thrownReport = report;
                section = report.addEntry(sectionName, 1);
                // The entity is only null here when the list itself held a null, since the
                // increment above then threw.
                if(entity == null)
                    section.addDetail(ErrorMessages.stringPool[333], ErrorMessages.stringPool[334]);
                else {
                    entity.addToCrashReport(section);
                }

                throw new ReportedException(thrownReport);
            }

            if(entity.dead) {
                // Stepping the index back keeps the entry that slides into this slot from being
                // skipped.
                this.tileEntities.remove(index--);
            }
        }
        
        profiler2.switchSection(ErrorMessages.stringPool[335]);
        
        // Queued entities are dropped from the pending list first, so the loop below never ticks
        // one that is being removed.
        this.pendingEntities.removeAll(this.chunkLoadQueue);
        
        int coord;
        for(index = 0; index < this.chunkLoadQueue.size(); ++index) {
            entity = (Entity2)this.chunkLoadQueue.get(index);
            int chunkX = entity.chunkX;
            coord = entity.chunkZ;
            // Only entities that were added to a chunk, and whose chunk is still present, are
            // detached from it.
            if(entity.addedToChunk && this.isChunkPresent(chunkX, coord)) {
                this.getChunkAt(chunkX, coord).removeEntity(entity);
            }
        }
        
        for(index = 0; index < this.chunkLoadQueue.size(); ++index) {
            this.notifyEntityRemoved((Entity2)this.chunkLoadQueue.get(index));
        }
        
        // Every queued entity has been detached and announced by now, so the queue starts empty
        // next call.
        this.chunkLoadQueue.clear();
        
        profiler2.switchSection(ErrorMessages.stringPool[336]);
        
        for(index = 0; index < this.pendingEntities.size(); ++index) {
            entity = (Entity2)this.pendingEntities.get(index);
            // A rider whose mount is alive and still points back at it is skipped here. Otherwise
            // the link is broken on both sides before the rider is updated on its own.
            if(entity.ridingEntity != null) {
                if(!entity.ridingEntity.dead && entity.ridingEntity.riddenByEntity == entity) {
                    continue;
                }

                entity.ridingEntity.riddenByEntity = null;
                entity.ridingEntity = null;
            }

            profiler2.startSection(StringConstants3.stringTable[826]);
            if(!entity.dead) {
            	
                try {
                	
                	Entity2 updated = entity;
                	AbstractWorld world = this;
                    world.updateEntityChunk(updated, true);
                } catch (Throwable throwable) {
                    thrownReport = report = CrashReport.report(throwable, ErrorMessages.stringPool[331]);
                    sectionName = ErrorMessages.stringPool[332];
                    thrownReport = report;
                    section = report.addEntry(sectionName, 1);
                    entity.addToCrashReport(section);
                    throw new ReportedException(thrownReport);
                }
            }

            profiler2.endSection();
            
        	
            profiler2.startSection(ErrorMessages.stringPool[335]);
            // Entities that died during their own update are detached and announced in the same
            // pass. The index steps back for the removal.
            if(entity.dead) {
                coord = entity.chunkX;
                int chunkZ = entity.chunkZ;
                if(entity.addedToChunk && this.isChunkPresent(coord, chunkZ)) {
                    this.getChunkAt(coord, chunkZ).removeEntity(entity);
                }

                this.pendingEntities.remove(index--);
                this.notifyEntityRemoved(entity);
            }

            profiler2.endSection();
        }
        
        profiler2.switchSection(ErrorMessages.stringPool[337]);
        
        // This flag stays true only while the pending list is being walked.
        this.isRemote2 = true;
        Iterator iterator = this.pendingEntityAdds.iterator();

        while(iterator.hasNext()) {
            BasePiece tileEntity = (BasePiece)iterator.next();
            BasePiece current = tileEntity;
            if(!tileEntity.invalid && tileEntity.hasWorld() && this.blockExists(current.posX, current.posY, current.posZ)) {
                try {
                    current.onLoad();
                } catch (Throwable throwable) {
                    thrownReport = report = CrashReport.report(throwable, ErrorMessages.stringPool[338]);
                    sectionName = ErrorMessages.stringPool[339];
                    thrownReport = report;
                    section = report.addEntry(sectionName, 1);
                    current.writeToBuffer(section);
                    throw new ReportedException(thrownReport);
                }
            }

            current = tileEntity;
            if(tileEntity.invalid) {
                // Removing through the iterator keeps the walk valid. Shifting by 4 gives the
                // chunk and masking with 15 the local column, so x = -1 maps to chunk -1 and local
                // 15.
                iterator.remove();
                WorldChunk chunk;
                if(this.isChunkPresent(tileEntity.posX >> 4, tileEntity.posZ >> 4) && (chunk = this.getChunkAt(tileEntity.posX >> 4, tileEntity.posZ >> 4)) != null) {
                    chunk.removeTileEntity(tileEntity.posX & 15, tileEntity.posY, tileEntity.posZ & 15);
                }
            }
        }
        this.isRemote2 = false;

        // Entries collected in entityList are dropped from the pending list only after the walk,
        // and then the list is cleared.
        if(!this.entityList.isEmpty()) {
            this.pendingEntityAdds.removeAll(this.entityList);
            this.entityList.clear();
        }

        profiler2.switchSection(ErrorMessages.stringPool[340]);
        
        // New entries join the pending list without duplicates. Invalid ones are skipped and then
        // discarded when the list is cleared.
        if(!this.activeEntities.isEmpty()) {
            for(index = 0; index < this.activeEntities.size(); ++index) {
                BasePiece tileEntity = (BasePiece)this.activeEntities.get(index);
                BasePiece added = tileEntity;
                if(!tileEntity.invalid) {
                    if(!this.pendingEntityAdds.contains(added)) {
                        this.pendingEntityAdds.add(added);
                    }

                    WorldChunk chunk;
                    if(this.isChunkPresent(added.posX >> 4, added.posZ >> 4) && (chunk = this.getChunkAt(added.posX >> 4, added.posZ >> 4)) != null) {
                        chunk.addTileEntityAt(added.posX & 15, added.posY, added.posZ & 15, added);
                    }

                    this.notifyTileEntityAdded(added.posX, added.posY, added.posZ);
                }
            }

            this.activeEntities.clear();
        }

        // These two calls close the sections opened at the top. The switches in between keep the
        // depth unchanged.
        profiler2.endSection();
        profiler2.endSection();
    }

    public final boolean isBlockOpaque(int x, int y, int z, boolean checkLight) {
        Biome biome = this.getTile(x, z);
        float temperature = biome.getTemperature(x, y, z);
        Block block;
        Material3 material;
        // Above 0.15 this is always false. Without checkLight it is always true, whatever the
        // block.
        if(temperature > 0.15F) {
            return false;
        } else if(!checkLight) {
            return true;
        } else if(y >= 0 && y < 256 && this.getLightValue(EnumSkyBlock.LightType, x, y, z) < 10) {
            block = this.sampleTile(x, y, z);
            material = block.material;
            return material == Material3.air && Blocks.snowLayer.isSideSolid(this, x, y, z);
        } else {
            return false;
        }
    }

    public final void notifyNeighbors(int x, int y, int z) {
        for(int listenerIndex = 0; listenerIndex < this.worldAccesses.size(); ++listenerIndex) {
            ((WorldListener)this.worldAccesses.get(listenerIndex)).drawAt(x, y, z);
        }
    }

    public final boolean setBlockStateIfChanged(int x, int y, int z, Block block) {
        return this.setBlockStateFlags(x, y, z, block, 0, 3);
    }

    public final boolean spawnEntity(AABB box) {
        int minX = MathHelper.floorDouble(box.minX);
        // The max bounds are exclusive: a maxX of 2.5 gives 3, so columns up to 2 are scanned.
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);
        // For a negative min the start is lowered one more block, so the scan reaches one block
        // further on that side.
        if(box.minX < 0.0D) {
            --minX;
        }

        if(box.minY < 0.0D) {
            --minY;
        }

        if(box.minZ < 0.0D) {
            --minZ;
        }

        // any block in the box whose material is not air counts
        for(int x = minX; x < maxX; ++x) {
            for(int y = minY; y < maxY; ++y) {
                for(int z = minZ; z < maxZ; ++z) {
                    Block block = this.sampleTile(x, y, z) ;
                    Block sameBlock = block;
                    if(block.material != Material3.air) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void onNeighborEvent(int x, int y, int z, Block block, int eventId, int eventParam) {}

    
    @Override
    public int sampleIndex(int x, int y, int z, int minBlockLight) {
        int skyLight = this.getLightValueFor(EnumSkyBlock.Sky, x, y, z);
        int blockLight = this.getLightValueFor(EnumSkyBlock.LightType, x, y, z);
        // The block light is raised to at least minBlockLight.
        if(blockLight < minBlockLight) {
            blockLight = minBlockLight;
        }

        // sky light in the high bits, block light in the low bits
        return skyLight << 20 | blockLight << 4;
    }

    public final int getTopBlock(int x, int y, int z) {
        // Below y 0 the result is 0, and above 255 y is clamped to 255.
        if(y < 0) {
            return 0;
        } else {
            if(y >= 256) {
                y = 255;
            }

            return this.getChunkAt(x >> 4, z >> 4).computeLightValue(x & 15, y, z & 15, 0);
        }
    }

    public final float getFogDensity(float partialTicks) {
        // With partialTicks at 0 this uses prevRainIntensity and at 1 thunderStrength, scaled by
        // the interpolated rain strength.
        return (this.prevRainIntensity + (this.thunderStrength - this.prevRainIntensity) * partialTicks) * this.interpolateRainStrength(partialTicks);
    }

    // updates the six neighbours, leaving out the one on the given side
    public final void updateBlockState(int x, int y, int z, Block block, int skipSide) {
        // Sides are 0 down, 1 up, 2 -z, 3 +z, 4 -x and 5 +x. Any other value updates all six.
        if(skipSide != 4) {
        	this.updateBlockLight(x - 1, y, z, block);
        }

        if(skipSide != 5) {
        	this.updateBlockLight(x + 1, y, z, block);
        }

        if(skipSide != 0) {
        	this.updateBlockLight(x, y - 1, z, block);
        }

        if(skipSide != 1) {
        	this.updateBlockLight(x, y + 1, z, block);
        }

        if(skipSide != 2) {
        	this.updateBlockLight(x, y, z - 1, block);
        }

        if(skipSide != 3) {
        	this.updateBlockLight(x, y, z + 1, block);
        }
    }
}
