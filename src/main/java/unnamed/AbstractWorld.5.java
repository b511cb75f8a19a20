package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Abstract base class for world implementations.
 */
public abstract class AbstractWorld implements TileSampler {

    public WorldInfo dimension;

    public boolean isRemote2;

    /**
     * Players whose surrounding chunks are tracked in {@link #loadedEntitySet}.
     */
    public List<AbstractLivingEntity> livingEntities;

    public List entityList;

    public List activeEntities;

    /**
     * Every entity added through {@link #spawnEntityInWorld}.
     */
    public List pendingEntities = new ArrayList<>();

    public List tileEntities;

    /**
     * Chunk coordinates within the chunk radius of each player; rebuilt by
     * {@link #refreshActiveChunks}.
     */
    public Set loadedEntitySet;

    public IconData chunkLightingEngine;

    /**
     * While {@code true}, {@link #updateBlock} does nothing.
     */
    public boolean initialized;

    public float dayTimeFactor;

    public int ambientLightLevel;

    public float baseLightLevel;

    public boolean disableSpawns;

    /** Random number generator shared across world ticking. */
    public Random random;

    /**
     * The world provider, which defines the dimension type and associated rules.
     */
    public WorldProvider chunkLoader;

    /**
     * Counter decremented once per {@link #refreshActiveChunks} call until it reaches 0.
     */
    private int dimensionId;

    /**
     * Reports which chunks are loaded.
     */
    public WorldAccess chunkProvider2;

    /**
     * Supplies the world time and mode.
     */
    public StateRecord2 chunkCache;

    /**
     * Profiler for per-tick performance measurement.
     */
    public Profiler profiler2;

    public WorldContext worldContext;

    /**
     * Listeners notified of block, light and sound changes.
     */
    public List worldAccesses;

    /**
     * Light level compared against 4 by {@link #isSkyLightLow}.
     */
    public int skyLightLevel;

    public boolean canSetBlock(final int n, final int n2, final int n3, Block iconData) {
        return false;
    }

    /**
     * Returns {@code true} if no live, collidable entity (other than the given one)
     * is found in the given bounding volume.
     *
     * @param bounds the bounding volume to check
     * @param entity entity to exclude from the check
     */
    public final boolean isAreaClear(final BoundingBox2 bounds, final Entity entity) {
        // The query excludes nothing, and the given entity is filtered here instead. The result is
        // true when no live, collidable entity other than the given one is found, including when
        // the box is empty.
        return ((List<Entity>) this.collectEntriesInBox((Entity) null, bounds, null)).stream().filter(entity2 -> !entity2.dead && entity2.canCollide).noneMatch(entity2 -> entity2 != entity);
    }

    public void playSoundAt(final double n, final double n2, final double n3, final String s, final float n4, final float n5, final boolean b) {
    }

    public void refreshActiveChunks() {
        this.loadedEntitySet.clear();
        this.profiler2.startSection(ErrorMessages.stringPool[343]);
        for (int i = 0; i < this.livingEntities.size(); ++i) {
            final AbstractLivingEntity brxIncomplete = this.livingEntities.get(i);
            // Floored division by 16 gives the chunk index. posX -0.5 yields chunk -1.
            final int floor_double = MathHelper2.floorDouble(brxIncomplete.posX / 16.0);
            final int floor_double2 = MathHelper2.floorDouble(brxIncomplete.posZ / 16.0);
            final int chunkRadius = this.getChunkRadius();
            // Each player marks a (2r+1)×(2r+1) square of chunks, so r = 8 gives 289. Overlapping
            // squares from nearby players collapse in the set.
            for (int j = -chunkRadius; j <= chunkRadius; ++j) {
                for (int k = -chunkRadius; k <= chunkRadius; ++k) {
                    this.loadedEntitySet.add(new IntPair2(j + floor_double, k + floor_double2));
                }
            }
        }
        this.profiler2.endSection();
        // The counter stops at 0 and never goes negative.
        if (this.dimensionId > 0) {
            --this.dimensionId;
        }
        this.profiler2.startSection(ErrorMessages.stringPool[344]);
        // The guard is needed because Random.nextInt(0) throws.
        if (!this.livingEntities.isEmpty()) {
            final AbstractLivingEntity brxIncomplete2 = this.livingEntities.get(this.random.nextInt(this.livingEntities.size()));
            // nextInt(11) - 5 gives an offset of -5..5 on each axis, so the probed block lies in
            // an 11×11×11 cube around one random player.
            int floorDouble = MathHelper2.floorDouble(brxIncomplete2.posX) + this.random.nextInt(11) - 5;
            final int n = MathHelper2.floorDouble(brxIncomplete2.posY) + this.random.nextInt(11) - 5;
            int floorDouble2 = MathHelper2.floorDouble(brxIncomplete2.posZ) + this.random.nextInt(11) - 5;
            this.isLightSourceAt(floorDouble, n, floorDouble2);
        }
        this.profiler2.endSection();
    }

    public boolean canSpawnAt(final AbstractLivingEntity brxIncomplete, final int n, final int n2, final int n3) {
        return true;
    }

    /**
     * Returns {@code true} if a chunk is loaded at the given chunk coordinates.
     *
     * @param n chunk X index
     * @param n2 chunk Z index
     * @return {@code true} if the chunk is in memory
     */
    public final boolean isChunkPresent(final int n, final int n2) {
        return this.chunkProvider2.isChunkLoaded(n, n2);
    }

    private int computeLightValue(final EnumSkyBlock enumSkyBlock, int dx, int n2, int dz) {
        // The Nether-like provider has no sky, so sky light there is always 0, whatever the
        // position or chunk state.
        if (this.chunkLoader.isHellish && enumSkyBlock == EnumSkyBlock.sky) {
            return 0;
        }
        // A Y below 0 is clamped to the bottom layer rather than rejected, so queries under the
        // world read layer 0.
        if (n2 < 0) {
            n2 = 0;
        }
        if (n2 >= 256) {
            return enumSkyBlock.defaultValue;
        }
        // Positions at or beyond ±30,000,000 on X or Z report the light type's default without
        // touching any chunk.
        if (dx < -30000000 || dz < -30000000 || dx >= 30000000 || dz >= 30000000) {
            return enumSkyBlock.defaultValue;
        }
        // An arithmetic shift floors toward negative infinity, so block -1 falls in chunk -1, not
        // chunk 0.
        final int n3 = dx >> 4;
        final int n4 = dz >> 4;
        if (!this.isChunkPresent(n3, n4)) {
            return enumSkyBlock.defaultValue;
        }
        if (this.sampleTile(dx, n2, dz).fullCube) {
            // Full blocks take the brightest value of their neighbours above and to the sides
            final int computeLightValue = this.getLightValueAt(enumSkyBlock, dx, n2 + 1, dz);
            final int computeLightValue2 = this.getLightValueAt(enumSkyBlock, dx + 1, n2, dz);
            final int computeLightValue3 = this.getLightValueAt(enumSkyBlock, dx - 1, n2, dz);
            final int computeLightValue4 = this.getLightValueAt(enumSkyBlock, dx, n2, dz + 1);
            final int computeLightValue5 = this.getLightValueAt(enumSkyBlock, dx, n2, dz - 1);
            // dz is reused as the running maximum of the five neighbours. The block below is never
            // consulted.
            if (computeLightValue2 > computeLightValue) {
                dz = computeLightValue2;
            }
            else {
                dz = computeLightValue;
            }
            if (computeLightValue3 > dz) {
                dz = computeLightValue3;
            }
            if (computeLightValue4 > dz) {
                dz = computeLightValue4;
            }
            if (computeLightValue5 > dz) {
                dz = computeLightValue5;
            }
            return dz;
        }
        else {
            // Masking with 0xF gives the in-chunk offset 0..15 even for negative coordinates. For
            // example, -1 & 0xF is 15.
            return this.getChunkFromChunkCoords(n3, n4).getLightValue(enumSkyBlock, dx & 0xF, n2, dz & 0xF);
        }
    }

    /**
     * Returns the provider's brightness table entry for the given position.
     *
     * @return brightness value from the table
     */
    public final float getBrightness(final int n, final int n2, final int n3) {
        // The surface height is used directly as a table index, so it must lie within the
        // provider's brightness table.
        return this.chunkLoader.lightBrightnessTable[this.getSurfaceHeight(n, n2, n3)];
    }

    public final AbstractLivingEntity findNearestMobInRange(final double n, final double n2, final double n3, final double n4) {
        AbstractLivingEntity brxIncomplete = null;
        double n5 = -1.0;
        for (int i = 0; i < this.livingEntities.size(); ++i) {
            final AbstractLivingEntity brxIncomplete2 = this.livingEntities.get(i);
            final double distanceSq = brxIncomplete2.getDistanceSq(n, n2, n3);
            // A negative range means unlimited. Otherwise the squared distance is compared with
            // the squared range, so a range of 4 accepts distances below 16. -1.0 marks that
            // nothing has been found yet. On ties the earlier entity wins, and the result is null
            // when none qualify.
            if ((n4 < 0.0 || distanceSq < n4 * n4) && (n5 == -1.0 || distanceSq < n5)) {
                n5 = distanceSq;
                brxIncomplete = brxIncomplete2;
            }
        }
        return brxIncomplete;
    }

    /**
     * Returns {@code true} if any of the six neighbouring positions reports a
     * positive value toward the given block.
     *
     * @param n block X coordinate
     * @param n2 block Y coordinate
     * @param n3 block Z coordinate
     */
    public final boolean hasExposedFace(final int n, final int n2, final int n3) {
        // Each neighbour is asked with the index of the side facing this block: 0 below, 1 above,
        // 2 -Z, 3 +Z, 4 -X, 5 +X. Evaluation stops at the first positive value.
        return this.getPowerFromSide(n, n2 - 1, n3, 0) > 0 || this.getPowerFromSide(n, n2 + 1, n3, 1) > 0 || this.getPowerFromSide(n, n2, n3 - 1, 2) > 0 || this.getPowerFromSide(n, n2, n3 + 1, 3) > 0 || this.getPowerFromSide(n - 1, n2, n3, 4) > 0 || this.getPowerFromSide(n + 1, n2, n3, 5) > 0;
    }

    /**
     * Returns {@code true} if {@link #skyLightLevel} is below 4.
     */
    public final boolean isSkyLightLow() {
        return this.skyLightLevel < 4;
    }

    public void onBlockEvent(final int n, final int n2, final int n3, final Block block, final int n4) {
    }

    /**
     * Notifies the block at the given position of a change caused by another block.
     * Any failure is wrapped in a crash report.
     *
     * @param n block X coordinate
     * @param n2 block Y coordinate
     * @param n3 block Z coordinate
     * @param b the block that triggered the update
     */
    public final void updateBlock(final int n, final int n2, final int n3, final Block b) {
        // The update is skipped entirely while the flag is set.
        if (!this.initialized) {
            final Block sampleTile = this.sampleTile(n, n2, n3);
            try {
                sampleTile.onBlockAdded(this, n, n2, n3, b);
            }
            catch (final Throwable t) {
                final CrashReport crashReport = CrashReport.makeCrashReport(t, ErrorMessages.stringPool[326]);
                final CrashReport crashReport2 = crashReport;
                final CrashReport2 addEntry = crashReport.addEntry(ErrorMessages.stringPool[327], 1);
                int colorIndex;
                try {
                    // This lookup has its own try block, so a second failure while building the
                    // report cannot hide the original throwable. It records -1 instead.
                    colorIndex = this.getColorIndex(n, n2, n3);
                }
                catch (final Throwable t2) {
                    colorIndex = -1;
                }
                addEntry.addDetail(ErrorMessages.stringPool[328], new DiagnosticReport(this, b));
                CrashReport2.addBlockInfo(addEntry, n, n2, n3, sampleTile, colorIndex);
                throw new WrappedCauseException(crashReport2);
            }
        }
    }

    /**
     * Returns the RGB sky color at the given partial-tick interpolation factor,
     * derived from the celestial angle and dimmed by rain and thunder.
     *
     * @param n sub-tick interpolation factor
     * @return sky color as a 3-component color vector
     */
    public final Vector3D getSkyColor(final float n) {
        final float n2 = this.getSkyAngle(n);
        float n3;
        // cos(angle·2π)·2 + 0.5 is clamped to 0..1. Angle 0 gives 2.5, clamped to 1 (full day),
        // and angle 0.5 gives -1.5, clamped to 0.
        if ((n3 = MathHelper2.fastCos(n2 * 3.1415927f * 2.0f) * 2.0f + 0.5f) < 0.0f) {
            n3 = 0.0f;
        }
        if (n3 > 1.0f) {
            n3 = 1.0f;
        }
        float n4 = 1.0f;
        float n5 = 1.0f;
        float n6 = 1.0f;
        final float interpolateRainStrength = this.interpolateRainStrength(n);
        if (interpolateRainStrength > 0.0f) {
            // At full rain n7 is 0.05, so each channel is scaled by 0.05 + 0.6·0.95 = 0.62.
            final float n7 = 1.0f - interpolateRainStrength * 0.95f;
            n4 = n7 * 1.0f + 0.6f * (1.0f - n7);
            n5 = n7 * 1.0f + 0.6f * (1.0f - n7);
            n6 = n7 * 1.0f + 0.6f * (1.0f - n7);
        }
        final float n15 = n4 * (n3 * 0.9f + 0.1f);
        final float n16 = n5 * (n3 * 0.9f + 0.1f);
        // Blue keeps a floor of 0.15 against 0.1 for red and green, so the night sky stays
        // slightly blue.
        final float n17 = n6 * (n3 * 0.85f + 0.15f);
        final float thunderStrength = this.getThunderStrength(n);
        if (thunderStrength > 0.0f) {
            // The grey target is the luminance (weights 0.3/0.59/0.11) scaled down to a fifth. At
            // full thunder the colour moves 95% of the way toward it.
            final float n18 = (n15 * 0.3f + n16 * 0.59f + n17 * 0.11f) * 0.2f;
            final float n19 = 1.0f - thunderStrength * 0.95f;
            final float n20 = n15 * n19 + n18 * (1.0f - n19);
            final float n21 = n16 * n19 + n18 * (1.0f - n19);
            final float n22 = n17 * n19 + n18 * (1.0f - n19);
            return Vector3D.of(n20, n21, n22);
        }
        return Vector3D.of(n15, n16, n17);
    }

    /**
     * Returns the height value of the given X/Z column from its chunk.
     *
     * @param n block X coordinate
     * @param n2 block Z coordinate
     * @return the column height, 0 if the chunk is not loaded, or 64 outside the world bounds
     */
    public final int getChunkHeight(final int n, final int n2) {
        // Outside the horizontal bounds the result is 64, while an unloaded chunk inside them
        // gives 0. Callers cannot treat the two alike.
        if (n < -30000000 || n2 < -30000000 || n >= 30000000 || n2 >= 30000000) {
            return 64;
        }
        if (!this.isChunkPresent(n >> 4, n2 >> 4)) {
            return 0;
        }
        return this.getChunkFromChunkCoords(n >> 4, n2 >> 4).getHeight(n & 0xF, n2 & 0xF);
    }

    /**
     * Returns the maximum world height: 128 if the provider is hellish, otherwise 256.
     *
     * @return max world height in blocks
     */
    public final int getMaxHeight() {
        return this.chunkLoader.isHellish ? 128 : 256;
    }

    private void setLightingValue(final EnumSkyBlock enumSkyBlock, final int n, final int n2, final int i, final int n3) {
        // Out-of-range or unloaded positions are dropped silently, and no listener is notified.
        if (n < -30000000 || i < -30000000 || n >= 30000000 || i >= 30000000 || n2 < 0 || n2 >= 256) {
            return;
        }
        if (!this.isChunkPresent(n >> 4, i >> 4)) {
            return;
        }
        this.getChunkFromChunkCoords(n >> 4, i >> 4).setLightingValue(enumSkyBlock, n & 0xF, n2, i & 0xF, n3);
        // Every listener is told to redraw the block only after the chunk has stored the new
        // value.
        for (int j = 0; j < this.worldAccesses.size(); ++j) {
            ((WorldListener) this.worldAccesses.get(j)).drawAt(n, n2, i);
        }
    }

    public final void updateLightingAt(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldListener) this.worldAccesses.get(i)).onRegionChanged(n, n2, n3, n4, n5, n6);
        }
    }

    /**
     * Returns the provider's celestial angle for the current world time and the
     * given partial tick.
     *
     * @return sky angle
     */
    public final float getSkyAngle(final float n) {
        return this.chunkLoader.getCelestialTime(this.chunkCache.getTime(), n);
    }

    public final float getLightLevelAt(final double n, final double n2, final double n3) {
        return this.getLightLevel(MathHelper2.floorDouble(n), MathHelper2.floorDouble(n2), MathHelper2.floorDouble(n3));
    }

    /**
     * Attempts to extinguish fire at the block adjacent to the collision point.
     *
     * @param entity  entity that caused the extinction
     * @param x       collision block X
     * @param y       collision block Y
     * @param z       collision block Z
     * @param n5      which face to check (0=down, 1=up, 2=-Z, 3=+Z, 4=-X, 5=+X)
     * @return {@code true} if fire was extinguished at the adjacent block
     */
    public final boolean extinguishFire(final AbstractLivingEntity entity, int x, int y, int z, final int n5) {
        // A face value outside 0..5 leaves the position unchanged, so the collision block itself
        // is checked.
        if (n5 == 0) {
            --y;
        }
        if (n5 == 1) {
            ++y;
        }
        if (n5 == 2) {
            --z;
        }
        if (n5 == 3) {
            ++z;
        }
        if (n5 == 4) {
            --x;
        }
        if (n5 == 5) {
            ++x;
        }
        if (this.sampleTile(x, y, z) == Blocks.fire) {
            this.playEntitySoundEvent(entity, 1004, x, y, z, 0);
            this.updateFireAt(x, y, z);
            return true;
        }
        return false;
    }

    public final void playEntitySound(final Entity entity, final String s, final float volume, final float pitch) {
        // Sounds are placed at the entity's feet, since yOffset is subtracted from posY.
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldListener) this.worldAccesses.get(i)).playSound(s, entity.posX, entity.posY - entity.yOffset, entity.posZ, volume, pitch);
        }
    }

    /**
     * Adds an entity to the world.
     *
     * @param entity the entity to spawn
     * @return {@code true} if spawned, {@code false} if its chunk is not loaded
     *         and the entity does not force spawning
     */
    public boolean spawnEntityInWorld(final Entity entity) {
        final int floorDouble = MathHelper2.floorDouble(entity.posX / 16.0);
        final int floorDouble2 = MathHelper2.floorDouble(entity.posZ / 16.0);
        boolean forceSpawn = entity.forceSpawn;
        // Living entities always bypass the loaded-chunk check, so they are added even when their
        // chunk is absent.
        if (entity instanceof AbstractLivingEntity) {
            forceSpawn = true;
        }
        if (!forceSpawn && !this.isChunkPresent(floorDouble, floorDouble2)) {
            return false;
        }
        if (entity instanceof AbstractLivingEntity) {
            final AbstractLivingEntity brxIncomplete = (AbstractLivingEntity) entity;
            // The entity joins the list before onPlayersChanged runs, so the change includes it.
            this.livingEntities.add(brxIncomplete);
            this.onPlayersChanged();
        }
        this.getChunkFromChunkCoords(floorDouble, floorDouble2).addEntity(entity);
        // Every accepted entity is appended here, whether or not it is living.
        this.pendingEntities.add(entity);
        this.notifyEntityAdded(entity);
        return true;
    }

    /**
     * Returns the base height: 0 in {@link ModeKind#creative} mode, otherwise 63.
     *
     * @return base height in blocks
     */
    public final double getBaseHeight() {
        return (this.chunkCache.getMode() == ModeKind.creative) ? 0.0 : 63.0;
    }

}
