/*
 * Places an entity at the nearest portal block around its block column, and remembers each result
 * per column so later calls skip the search. carve first looks up the column's packed X/Z key in
 * chunkMap. On a hit it reuses the stored block and refreshes its timestamp; on a miss it scans a
 * wide square at every height and stores what it finds, with the key also appended to
 * carvedChunks. The portal's neighbouring blocks then choose a facing, an exit offset, a rotation
 * of the entity's horizontal motion and a new yaw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CaveCarver {
    
    public CaveCarver(ServerWorld world){
        this.carvedChunks = new ArrayList();
        this.world = world;
        this.random = new Random(world.entityTracker.getSeed());
    }
    
    /**
     * Moves the entity to the nearest portal block around its block column and turns its motion and
     * yaw to match the portal's direction. Returns false only when no portal block was found.
     */
    public final boolean placeInExistingPortal(Entity entity, float rotation) {
        return this.carve(entity, rotation);
    }

    /**
     * Returns false when neither the cache nor the scan yields a portal block; minDistance then
     * keeps its -1 sentinel, and nothing is cached or moved.
     */
    public final boolean carve(Entity entity, float rotation) {
        double minDistance = -1.0;
        int targetX = 0;
        int targetY = 0;
        int targetZ = 0;
        boolean createNew = true;
        
        int targetBX = MathHelper.floorDouble(entity.posX);
        int targetBZ = MathHelper.floorDouble(entity.posZ);
        // The key uses only block X and Z, so entities in the same column share one cached target
        // whatever their height.
        long positionHash = IntPair2.pack(targetBX, targetBZ);
        
        if (chunkMap.containsKey(positionHash)) {
            TimedRegion timedRegion = (TimedRegion) chunkMap.getValueOrNull(positionHash);
            // Zero marks the target as found, so the placement branch below runs with the cached
            // block.
            minDistance = 0.0;
            targetX = timedRegion.x;
            targetY = timedRegion.y;
            targetZ = timedRegion.z;
            // Each hit refreshes the entry's timestamp from the world's entity tracker.
            timedRegion.timestamp = world.entityTracker.getTimestamp();
            createNew = false;
        } else {
            // Scan the surrounding area for the nearest matching column
            for (int startX = targetBX - 128; startX <= targetBX + 128; ++startX) {
                double distX = (double) startX + 0.5 - entity.posX;
                
                for (int startZ = targetBZ - 128; startZ <= targetBZ + 128; ++startZ) {
                    double distZ = (double) startZ + 0.5 - entity.posZ;
                    
                    for (int startY = world.getMaxHeight() - 1; startY >= 0; --startY) {
                        if (world.sampleTile(startX, startY, startZ) == Blocks.portal) {
                            
                            // Descends to the lowest block of this portal column, which the outer loop
                            // then continues below.
                            while (world.sampleTile(startX, startY - 1, startZ) == Blocks.portal) {
                                --startY;
                            }
                            
                            double distY = (double) startY + 0.5 - entity.posY;
                            // This is the squared distance to the block centre, which is enough
                            // because it is only compared. Example: a centre 3 blocks east and 4
                            // below the entity gives 9 + 16 = 25.
                            double totalDistance = distX * distX + distY * distY + distZ * distZ;
                            
                            // The strict less-than keeps the first block found among equal
                            // distances.
                            if (minDistance < 0.0 || totalDistance < minDistance) {
                                minDistance = totalDistance;
                                targetX = startX;
                                targetY = startY;
                                targetZ = startZ;
                            }
                        }
                    }
                }
            }
        }
        
        if (minDistance >= 0.0) {
            if (createNew) {
                // Only fresh scan results are stored, because cache hits are already in the map.
                chunkMap.put(positionHash, new TimedRegion(this, targetX, targetY, targetZ, world.entityTracker.getTimestamp()));
                carvedChunks.add(positionHash);
            }

            double targetXPos = (double) targetX + 0.5;
            double targetYPos = (double) targetY + 0.5;
            double targetZPos = (double) targetZ + 0.5;
            int entityDirection = -1;
            int portalCheckTicks;
            // Later checks override earlier ones, so +Z wins over -Z, then +X, then -X; with no
            // portal neighbour, entityDirection stays -1.
            if (world.sampleTile(targetX - 1, targetY, targetZ) == Blocks.portal) {
                entityDirection = 2;
            }

            if (world.sampleTile(targetX + 1, targetY, targetZ) == Blocks.portal) {
                entityDirection = 0;
            }

            if (world.sampleTile(targetX, targetY, targetZ - 1) == Blocks.portal) {
                entityDirection = 3;
            }

            if (world.sampleTile(targetX, targetY, targetZ + 1) == Blocks.portal) {
                entityDirection = 1;
            }

            // The entity's portalCheckTicks serves as its own direction index, compared below with
            // the portal's facing.
            portalCheckTicks = entity.portalCheckTicks;
            if (entityDirection >= 0) {
                int primaryDirection = DirectionTables.clockwise[entityDirection];
                int _dx = DirectionTables.dz[entityDirection];
                int _dz = DirectionTables.dx[entityDirection];
                int counterClockwise = DirectionTables.dz[primaryDirection];
                int secondaryDirection = DirectionTables.dx[primaryDirection];
                // Each flag is true when the block at targetY or the one above is not solid.
                // isPathable1 tests the spot moved by both the facing and side offsets,
                // isPathable2 only by the facing offset.
                boolean isPathable1 = !world.isSolid(targetX + _dx + counterClockwise, targetY, targetZ + _dz + secondaryDirection) || !world.isSolid(targetX + _dx + counterClockwise, targetY + 1, targetZ + _dz + secondaryDirection);
                boolean isPathable2 = !world.isSolid(targetX + _dx, targetY, targetZ + _dz) || !world.isSolid(targetX + _dx, targetY + 1, targetZ + _dz);
                if (isPathable1 && isPathable2) {
                    // Both sides open: flip to the opposite facing and shift back one step
                    entityDirection = DirectionTables.opposite[entityDirection];
                    primaryDirection = DirectionTables.opposite[primaryDirection];
                    _dx = DirectionTables.dz[entityDirection];
                    _dz = DirectionTables.dx[entityDirection];
                    counterClockwise = DirectionTables.dz[primaryDirection];
                    secondaryDirection = DirectionTables.dx[primaryDirection];
                    targetX -= counterClockwise;
                    targetXPos -= counterClockwise;
                    targetZ -= secondaryDirection;
                    targetZPos -= secondaryDirection;
                    // The flags are retested from the shifted block, so the factors below follow
                    // the flipped layout.
                    isPathable1 = !world.isSolid(targetX + _dx + counterClockwise, targetY, targetZ + _dz + secondaryDirection) || !world.isSolid(targetX + _dx + counterClockwise, targetY + 1, targetZ + _dz + secondaryDirection);
                    isPathable2 = !world.isSolid(targetX + _dx, targetY, targetZ + _dz) || !world.isSolid(targetX + _dx, targetY + 1, targetZ + _dz);
                }

                // By default the exit sits halfway along each offset. Example: side offset (1, 0)
                // and facing offset (0, 1) with both factors at 0.5 move X and Z by 0.5 each.
                float sideFactor = 0.5F;
                float forwardFactor = 0.5F;
                // If only the facing spot is open, side becomes 1; if only the diagonal is open,
                // side becomes 0. Both open keeps side 0.5 and drops the forward shift; neither
                // open keeps both at 0.5.
                if (!isPathable1 && isPathable2) {
                    sideFactor = 1.0F;
                } else if (isPathable1 && !isPathable2) {
                    sideFactor = 0.0F;
                } else if (isPathable1 && isPathable2) {
                    forwardFactor = 0.0F;
                }

                targetXPos += (double) ((float) counterClockwise * sideFactor + (float) _dx * forwardFactor);
                targetZPos += (double) ((float) secondaryDirection * sideFactor + (float) _dz * forwardFactor);
                float rotXX = 0.0F;
                float rotZZ = 0.0F;
                float rotZX = 0.0F;
                float rotXZ = 0.0F;
                // The four cases rotate the horizontal motion. The same facing keeps it and the
                // opposite facing negates it. The counterClockwise facing maps (x, z) to (-z, x),
                // and any other facing maps it to (z, -x).
                if (entityDirection == portalCheckTicks) {
                    rotXX = 1.0F;
                    rotZZ = 1.0F;
                } else if (entityDirection == DirectionTables.opposite[portalCheckTicks]) {
                    rotXX = -1.0F;
                    rotZZ = -1.0F;
                } else if (entityDirection == DirectionTables.counterClockwise[portalCheckTicks]) {
                    rotZX = 1.0F;
                    rotXZ = -1.0F;
                } else {
                    rotZX = -1.0F;
                    rotXZ = 1.0F;
                }

                // Both old components are saved first because each new component depends on both.
                double prevMotionX = entity.motionX;
                double prevMotionZ = entity.motionZ;
                entity.motionX = prevMotionX * (double) rotXX + prevMotionZ * (double) rotXZ;
                entity.motionZ = prevMotionX * (double) rotZX + prevMotionZ * (double) rotZZ;
                // The yaw turns 90 degrees per direction step between the two facings. Example:
                // portalCheckTicks 1 and entityDirection 3 add 180 to rotation.
                entity.rotationYaw = rotation - (float) (portalCheckTicks * 90) + (float) (entityDirection * 90);
            } else {
                // With no portal block beside it, all motion is cleared and the yaw is left unchanged.
                entity.motionZ = 0.0;
                entity.motionY = 0.0;
                entity.motionX = 0.0;
            }

            // Passing the entity's current yaw keeps either the yaw set above or the unchanged
            // one.
            entity.setPositionAndRotation(targetXPos, targetYPos, targetZPos, entity.rotationYaw, entity.rotationPitch);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Holds packed column keys in the order their entries were added to chunkMap.
     */
    public List carvedChunks;
    public ServerWorld world;
    public Random random;
    /**
     * Maps a packed column key to the TimedRegion holding the chosen portal block and its last-use
     * timestamp.
     */
    public LongHashMap chunkMap = new LongHashMap();
    private GenContext genContext;
    
}
