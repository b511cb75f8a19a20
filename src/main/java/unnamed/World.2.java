package unnamed;
import java.util.List;

public abstract class World implements BlockAccess {

    public ChunkStore lightingEngine;
    public List worldAccesses;

    public float rainStrength;

    public int ambientLightLevel;
    public int skyLightLevel;

    public ChunkProvider chunkProvider;
    public Profiler profiler2;

    /**
     * Walks the grid one block at a time from start toward end and returns the first block whose
     * own ray test hits. Start is advanced in place, so the caller's vector ends on the last
     * boundary crossed. Any NaN coordinate returns null.
     */
    public final RayTraceResult traceMovement(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean requireBoundingBox, boolean returnLastMiss) {
        if (!Double.isNaN(start.x) && !Double.isNaN(start.y) && !Double.isNaN(start.z)) {
            if (!Double.isNaN(end.x) && !Double.isNaN(end.y) && !Double.isNaN(end.z)) {
                int endX = MathHelper.floorDouble(end.x);
                int endY = MathHelper.floorDouble(end.y);
                int endZ = MathHelper.floorDouble(end.z);
                int blockX = MathHelper.floorDouble(start.x);
                int blockY = MathHelper.floorDouble(start.y);
                int blockZ = MathHelper.floorDouble(start.z);
                Block block = this.sampleTile(blockX, blockY, blockZ);
                int colorIndex = this.getColorIndex(blockX, blockY, blockZ);
                RayTraceResult hit;
                // The starting block is tested first. With requireBoundingBox set, blocks without
                // an offset box are skipped.
                if ((!requireBoundingBox || block.getOffsetBoundingBox(this, blockX, blockY, blockZ) != null) && block.canCollideCheck(colorIndex, stopOnLiquid) && (hit = block.collisionRayTrace(this, blockX, blockY, blockZ, start, end)) != null) {
                    return hit;
                } else {
                    RayTraceResult lastMiss = null;
                    // The post-decrement test admits 201 boundary crossings before giving up.
                    int steps = 200;

                    while (steps-- >= 0) {
                        if (Double.isNaN(start.x) || Double.isNaN(start.y) || Double.isNaN(start.z)) {
                            return null;
                        }

                        // Reaching the end block without a hit returns lastMiss only when
                        // returnLastMiss is set.
                        if (blockX == endX && blockY == endY && blockZ == endZ) {
                            if (returnLastMiss) {
                                return lastMiss;
                            }

                            return null;
                        }

                        boolean stepX = true;
                        boolean stepY = true;
                        boolean stepZ = true;
                        // 999 is larger than any real fraction, so an axis that needs no crossing
                        // never wins the comparison below.
                        double nextX = 999.0D;
                        double nextY = 999.0D;
                        double nextZ = 999.0D;
                        if (endX > blockX) {
                            nextX = (double)blockX + 1.0D;
                        } else if (endX < blockX) {
                            nextX = (double)blockX + 0.0D;
                        } else {
                            stepX = false;
                        }

                        if (endY > blockY) {
                            nextY = (double)blockY + 1.0D;
                        } else if (endY < blockY) {
                            nextY = (double)blockY + 0.0D;
                        } else {
                            stepY = false;
                        }

                        if (endZ > blockZ) {
                            nextZ = (double)blockZ + 1.0D;
                        } else if (endZ < blockZ) {
                            nextZ = (double)blockZ + 0.0D;
                        } else {
                            stepZ = false;
                        }

                        double fractionX = 999.0D;
                        double fractionY = 999.0D;
                        double fractionZ = 999.0D;
                        double deltaX = end.x - start.x;
                        double deltaY = end.y - start.y;
                        double deltaZ = end.z - start.z;
                        if (stepX) {
                            // The fraction of the remaining segment needed to reach the next
                            // boundary on this axis. For example, start.x 2.5, nextX 3.0 and
                            // deltaX 2.0 give 0.25.
                            fractionX = (nextX - start.x) / deltaX;
                        }

                        if (stepY) {
                            fractionY = (nextY - start.y) / deltaY;
                        }

                        if (stepZ) {
                            fractionZ = (nextZ - start.z) / deltaZ;
                        }

                        byte side;
                        Vec3 cell;
                        // The axis with the smallest fraction is crossed first. On a tie X yields
                        // to Y or Z, and Y yields to Z.
                        if (fractionX < fractionY && fractionX < fractionZ) {
                            if (endX > blockX) {
                                side = 4;
                            } else {
                                side = 5;
                            }

                            // The crossed axis is pinned to the boundary exactly, so floor gives
                            // the boundary coordinate rather than a value rounded to either side
                            // of it.
                            start.x = nextX;
                            start.y += deltaY * fractionX;
                            start.z += deltaZ * fractionX;
                        } else if (fractionY < fractionZ) {
                            if (endY > blockY) {
                                side = 0;
                            } else {
                                side = 1;
                            }

                            start.x += deltaX * fractionY;
                            start.y = nextY;
                            start.z += deltaZ * fractionY;
                        } else {
                            if (endZ > blockZ) {
                                side = 2;
                            } else {
                                side = 3;
                            }

                            start.x += deltaX * fractionZ;
                            start.y += deltaY * fractionZ;
                            start.z = nextZ;
                        }

                        blockX = (int)((cell = Vec3.create(start.x, start.y, start.z)).x = (double)MathHelper.floorDouble(start.x));
                        // On a negative step the boundary is the low face of the current block.
                        // Flooring it gives the block just left, so one is subtracted. For
                        // example, moving -X from block 3 puts start.x at 3.0, and the new block
                        // is 2.
                        if (side == 5) {
                            --blockX;
                            ++cell.x;
                        }

                        blockY = (int)(cell.y = (double)MathHelper.floorDouble(start.y));
                        if (side == 1) {
                            --blockY;
                            ++cell.y;
                        }

                        blockZ = (int)(cell.z = (double)MathHelper.floorDouble(start.z));
                        if (side == 3) {
                            --blockZ;
                            ++cell.z;
                        }

                        Block nextBlock = this.sampleTile(blockX, blockY, blockZ);
                        int nextColorIndex = this.getColorIndex(blockX, blockY, blockZ);
                        // A block that passes the box filter but fails canCollideCheck is kept as
                        // the last miss, with the face entered and the crossing point.
                        if (!requireBoundingBox || nextBlock.getOffsetBoundingBox(this, blockX, blockY, blockZ) != null) {
                            if (nextBlock.canCollideCheck(nextColorIndex, stopOnLiquid)) {
                                RayTraceResult nextHit;
                                if ((nextHit = nextBlock.collisionRayTrace(this, blockX, blockY, blockZ, start, end)) != null) {
                                    return nextHit;
                                }
                            } else {
                                lastMiss = new RayTraceResult(blockX, blockY, blockZ, side, start, false);
                            }
                        }
                    }

                    if (returnLastMiss) {
                        return lastMiss;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void tick() {
        this.updateEntities();
    }

    public abstract int getSkylightSubtracted();

    public abstract ChunkProvider getChunkSource();

    public final List getCollisionBoxes(Entity2 entity, AABB box) {
        return this.collectEntriesInBox(entity, box, null);
    }

    public final boolean containsLiquid(AABB box) {
        int minBlockX = MathHelper.floorDouble(box.minX);
        // Adding 1 before flooring makes the exclusive upper bound cover the block holding max.
        // Negative minimums widen the range by one more block.
        int maxBlockX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minBlockY = MathHelper.floorDouble(box.minY);
        int maxBlockY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minBlockZ = MathHelper.floorDouble(box.minZ);
        int maxBlockZ = MathHelper.floorDouble(box.maxZ + 1.0D);
        if (box.minX < 0.0D) {
            --minBlockX;
        }

        if (box.minY < 0.0D) {
            --minBlockY;
        }

        if (box.minZ < 0.0D) {
            --minBlockZ;
        }

        for(int x = minBlockX; x < maxBlockX; ++x) {
            for(int y = minBlockY; y < maxBlockY; ++y) {
                for(int z = minBlockZ; z < maxBlockZ; ++z) {
                    Block block = this.sampleTile(x, y, z);
                    Block blockAlias = block;
                    Block blockCopy = block;
                    if (block.material.isLiquid()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public final VertexCursor traceEntitySweep(Entity2 entity, int targetX, int targetY, int targetZ, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        // startSection and endSection must stay paired. Both sweeps open and close the same
        // profiler section.
        this.profiler2.startSection(ErrorMessages.stringPool[349]);
        int originX = MathHelper.floorDouble(entity.posX);
        int originY = MathHelper.floorDouble(entity.posY);
        int originZ = MathHelper.floorDouble(entity.posZ);
        // The cached region reaches range plus 8 blocks on every axis around the entity's block,
        // so the sweep reads only from that cache.
        int margin = (int)(range + 8.0F);
        ChunkCache2 region = new ChunkCache2(this, originX - margin, originY - margin, originZ - margin, originX + margin, originY + margin, originZ + margin, 0);
        SweepTracer tracer = new SweepTracer(region, firstOption, secondOption, thirdOption, fourthOption);
        VertexCursor result = tracer.sweep(entity, targetX, targetY, targetZ, range);
        this.profiler2.endSection();
        return result;
    }

    public final VertexCursor sweepBoxBetween(Entity2 entity, Entity2 target, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        this.profiler2.startSection(ErrorMessages.stringPool[349]);
        int originX = MathHelper.floorDouble(entity.posX);
        // Unlike the method above, the origin here is one block above the entity's feet and the
        // margin is range plus 16.
        int originY = MathHelper.floorDouble(entity.posY + 1.0D);
        int originZ = MathHelper.floorDouble(entity.posZ);
        int margin = (int)(range + 16.0F);
        ChunkCache2 region = new ChunkCache2(this, originX - margin, originY - margin, originZ - margin, originX + margin, originY + margin, originZ + margin, 0);
        SweepTracer tracer = new SweepTracer(region, firstOption, secondOption, thirdOption, fourthOption);
        VertexCursor result = tracer.sweep(entity, target, range);
        this.profiler2.endSection();
        return result;
    }

    public final void notifyListeners(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Every entry in worldAccesses must be a WorldListener, or the cast throws.
        for(int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldListener)this.worldAccesses.get(i)).notifyListener(name, x, y, z, velocityX, velocityY, velocityZ);
        }

    }

    public final int getChunkLightLevel(int x, int z) {
        // & 15 gives local coordinates 0 to 15 and >> 4 gives the chunk index, both correct for
        // negatives. For example, x = -1 gives chunk -1 and local 15.
        return this.getChunkFromBlockCoords(x, z).getCachedLightHeight(x & 15, z & 15);
    }

    public final Chunk getChunkFromBlockCoords(int x, int z) {
        return this.getChunkAt(x >> 4, z >> 4);
    }

    public final boolean isAreaLoaded(int x, int y, int z) {
        AABB box;
        // True only if the block here has a bounding box whose average edge length is at least 1.
        return (box = this.sampleTile(x, y, z).getOffsetBoundingBox(this, x, y, z)) != null && box.getAverageEdgeLength() >= 1.0D;
    }

    public final RayTraceResult traceMovement(Vec3 start, Vec3 end) {
        return this.traceMovement(start, end, false, false, false);
    }

    public final boolean hasSufficientSkylight() {
        // The rain strength is sampled at partial tick 1.0 and must be strictly above 0.2.
        return (double)this.interpolateRainStrength(1.0F) > 0.2D;
    }

}
