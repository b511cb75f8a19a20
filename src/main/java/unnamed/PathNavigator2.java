/*
 * Drives a mob along a path: the moveTo overloads ask the world for a path, but only when
 * canNavigate allows it, and pass the result to setPath, which stores it, may trim it, and records
 * the speed and start position. Every search receives isPathDirty, canPassDoors, canOpenDoors and
 * canSwim, plus a float read from the followRange attribute. isPathFinished and its aliases report
 * progress. canFitAt tests whether a box ahead of a point, in a given direction, is passable and
 * has a safe floor.
 */
package unnamed;

public final class PathNavigator2
{
    public boolean canOpenDoors;
    public boolean breakDoors;
    public AbstractMob entity;
    public boolean isPathDirty;
    public VertexCursor path;
    public double speed;
    public boolean canPassDoors;
    public boolean shouldTrimPath;
    public boolean canSwim;
    public boolean avoidsWater;
    public Vec3 currentPos;
    public int moveSpeed;
    public int entityWidth;
    private TimestampFormatter2 ConfigFileManager;
    private Target ConfigTypeIndex;
    private RandomPositionFinder nodeEvaluator;
    private World worldAccess;

    public final boolean moveTo(final double x, final double y, final double z, final double speed) {
        // x and z are floored but y is truncated by the int cast, so -1.5 gives -2 for x and -1
        // for y. A failed search passes null to setPath, which clears the current path.
        return this.setPath(this.createPathToPosition(MathHelper.floorDouble(x), (int)y, MathHelper.floorDouble(z)), speed);
    }
    
    public final boolean moveTo(final Entity entity, final double speed) {
        final VertexCursor createPath;
        // Unlike the coordinate overload, a failed search returns false without calling setPath,
        // so the current path is kept.
        if ((createPath = this.createPath(entity)) != null && this.setPath(createPath, speed)) {
            return true;
        }
        return false;
    }
    
    private float getNavigationSpeed() {
        // Reads the followRange attribute afresh at each search and narrows it to the float that
        // both world path searches receive.
        return (float)this.ConfigTypeIndex.getMoveSpeed();
    }
    
    public PathNavigator2(final AbstractMob entity, final World worldAccess) {
        // currentPos is allocated once, and setPath overwrites its fields rather than replacing
        // it.
        this.currentPos = Vec3.create(0.0, 0.0, 0.0);
        // isPathDirty starts true and is forwarded to both world path searches.
        this.isPathDirty = true;
        this.entity = entity;
        this.worldAccess = worldAccess;
        this.ConfigTypeIndex = entity.getAttribute(AttributeRegistry.followRange);
    }
    
    public final VertexCursor createPath(final Entity target) {
        if (!this.canNavigate()) {
            return null;
        }
        return this.worldAccess.findPath(this.entity, target, this.getNavigationSpeed(), this.isPathDirty, this.canPassDoors, this.canOpenDoors, this.canSwim);
    }
    
    public final Vec3 getEntityPosition() {
        return Vec3.create(this.entity.posX, this.findSurfaceY(), this.entity.posZ);
    }
    
    // While swimming, searches up to 17 blocks upwards for the first block that is not water.
    private int findSurfaceY() {
        if (this.entity.isInLiquid() && this.canSwim) {
            int y = (int)this.entity.boundingBox.minY;
            Block block = this.worldAccess.sampleTile(MathHelper.floorDouble(this.entity.posX), y, MathHelper.floorDouble(this.entity.posZ));
            int steps = 0;
            do {
                // Tests the blocks from minY up to minY+16 and returns the first height that is
                // not water.
                if (block != Blocks.flowingWater && block != Blocks.water) {
                    return y;
                }
                ++y;
                block = this.worldAccess.sampleTile(MathHelper.floorDouble(this.entity.posX), y, MathHelper.floorDouble(this.entity.posZ));
            } while (++steps <= 16);
            // Every tested block was water, so this falls back to the truncated minY.
            return (int)this.entity.boundingBox.minY;
        }
        // Out of liquid, minY is rounded to the nearest block by adding 0.5 before truncating, so
        // 64.6 gives 65 and 64.4 gives 64.
        return (int)(this.entity.boundingBox.minY + 0.5);
    }
    
    private boolean hasNavigationAbility() {
        // Counts as swimming when the entity is in liquid or when updateDrowning reports true.
        return this.entity.isInLiquid() || this.entity.updateDrowning();
    }
    
    public final boolean canNavigate() {
        // A search is allowed in three cases: standing on ground, swimming with canSwim set, or
        // the riding case below. Otherwise both path builders return null.
        if (this.entity.onGround) {
            return true;
        }
        if (this.canSwim && this.hasNavigationAbility()) {
            return true;
        }
        // In the air, a search is allowed only when portal handling is enabled, the entity is a
        // Material2, and it rides an EggLayingBird.
        if (this.entity.isPortalEnabled() && this.entity instanceof Material2 && this.entity.ridingEntity instanceof EggLayingBird) {
            return true;
        }
        return false;
    }
    
    public final VertexCursor findPath(final double x, final double y, final double z) {
        return this.createPathToPosition(x, y, z);
    }

    public final boolean moveToEntity(final Entity entity, final double speed) {
        // Delegates straight to moveTo(Entity, double), as tryMoveToEntity does too.
        return this.moveTo(entity, speed);
    }

    public final boolean tryMoveToEntity(final Entity entity, final double speed) {
        return this.moveTo(entity, speed);
    }

    public final VertexCursor createPathToPosition(final double x, final double y, final double z) {
        if (!this.canNavigate()) {
            return null;
        }
        // Uses the same rounding as moveTo: floor for x and z, truncation for y.
        return this.worldAccess.findPathToPosition(this.entity, MathHelper.floorDouble(x), (int)y, MathHelper.floorDouble(z), this.getNavigationSpeed(), this.isPathDirty, this.canPassDoors, this.canOpenDoors, this.canSwim);
    }
    
    // Cuts the path short before the first node for which isBlockLit holds, unless it already holds at the entity.
    private void trimPathNodes() {
        if (!this.worldAccess.isBlockLit(MathHelper.floorDouble(this.entity.posX), (int)(this.entity.boundingBox.minY + 0.5), MathHelper.floorDouble(this.entity.posZ))) {
            for (int i = 0; i < this.path.length; ++i) {
                final PathPoint point = this.path.vertices[i];
                if (this.worldAccess.isBlockLit(point.x, point.y, point.z)) {
                    // Keeps only the nodes before index i-1, dropping the first lit node and the
                    // one before it, so a first lit node at index 5 leaves length 4.
                    this.path.length = i - 1;
                    return;
                }
            }
        }
    }
    
    public final boolean setPath(final VertexCursor path, final double speed) {
        if (path == null) {
            // A null path clears the stored one and reports failure.
            this.path = null;
            return false;
        }
        // An equal path keeps the stored VertexCursor object, so trimming and later steps act on
        // that object.
        if (!path.sameVertices(this.path)) {
            this.path = path;
        }
        if (this.shouldTrimPath) {
            this.trimPathNodes();
        }
        // A path of length zero, possibly after trimming, returns false but stays stored.
        if (this.path.length == 0) {
            return false;
        }
        this.speed = speed;
        final Vec3 entityPosition = this.getEntityPosition();
        this.moveSpeed = this.entityWidth;
        this.currentPos.x = entityPosition.x;
        this.currentPos.y = entityPosition.y;
        this.currentPos.z = entityPosition.z;
        return true;
    }
    
    public final boolean isPathFinished() {
        // A missing path counts as finished, as does a cursor at its end, and isDone, noPath and
        // isActive all return this.
        return this.path == null || this.path.isAtEnd();
    }

    public final boolean isDone() {
        return this.isPathFinished();
    }

    public final boolean noPath() {
        return this.isPathFinished();
    }

    // whether the path is done, under the name that the rider-carrying goal checks
    public final boolean isActive() {
        return this.isPathFinished();
    }

    public final boolean moveTo(final VertexCursor path, final double speed) {
        return this.setPath(path, speed);
    }
    
    /**
     * Scans the half-open box from x, y, z by the given sizes and tests only cells whose centres
     * lie on or ahead of vec3 along dirX, dirZ. With vec3.x at 10 and direction (1, 0), cell 9
     * scores -0.5 and is skipped, while cell 10 scores 0.5 and is tested. Any tested block that
     * fails canPlaceBlock blocks the area.
     */
    private boolean isAreaPassable(final int x, final int y, final int z, final int sizeX, final int sizeY, final int sizeZ, final Vec3 vec3, final double dirX, final double dirZ) {
        for (int i = x; i < x + sizeX; ++i) {
            for (int j = y; j < y + sizeY; ++j) {
                for (int k = z; k < z + sizeZ; ++k) {
                    if ((i + 0.5 - vec3.x) * dirX + (k + 0.5 - vec3.z) * dirZ >= 0.0) {
                        final Block sampleTile = this.worldAccess.sampleTile(i, j, k);
                        if (!sampleTile.canPlaceBlock((TileSampler)this.worldAccess, i, j, k)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    public final boolean canFitAt(final int x, final int y, final int z, final int sizeX, final int sizeY, final int sizeZ, final Vec3 vec3, final double dirX, final double dirZ) {
        // Centres the box on x and z by integer halving, so size 3 at x 10 spans 9 to 11 and size
        // 2 spans 9 to 10. Vertically the box starts at y and grows upward.
        final int startX = x - sizeX / 2;
        final int startZ = z - sizeZ / 2;
        if (!this.isAreaPassable(startX, y, startZ, sizeX, sizeY, sizeZ, vec3, dirX, dirZ)) {
            return false;
        }
        // Checks the floor at y - 1 under the same forward cells. Empty space, lava and fire always
        // reject, and water rejects unless the entity is already in liquid.
        for (int i = startX; i < startX + sizeX; ++i) {
            for (int j = startZ; j < startZ + sizeZ; ++j) {
                // Uses the same forward-half test as isAreaPassable, so floor cells behind vec3
                // are not examined.
                if ((i + 0.5 - vec3.x) * dirX + (j + 0.5 - vec3.z) * dirZ >= 0.0) {
                    final Block sampleTile;
                    if ((sampleTile = this.worldAccess.sampleTile(i, y - 1, j)).material == Material3.lava) {
                        return false;
                    }
                    if (sampleTile.material == Material3.water && !this.entity.isInLiquid()) {
                        return false;
                    }
                    if (sampleTile.material == Material3.air || sampleTile.material == Material3.fire) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
