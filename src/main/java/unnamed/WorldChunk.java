/*
 * Stores one 16 by 16 column of the world as up to sixteen lazily created 16-block-high sections,
 * along with per-column biome bytes, a height map, a cached solid height, entity lists per
 * vertical slice and a map of tile entities keyed by local position. Blocks arrive through the
 * constructors, readFromBuffer or setBlockState. Each of these paths rebuilds or adjusts
 * heightMap, and setBlockState also rewrites sky light in the changed column and flags it in
 * updateFlags. The flags are used later when tickChunk or setChunkLoaded calls propagateSkyLight,
 * which also runs computeInitialLight once the chunk is populated. Most mutators set dirty, which
 * needsSaving reads, and the methods near the end forward to the ones above under other names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Coordinates passed to the block, light and tile entity methods are local: x and z run 0..15, and
 * y is a world height whose section is y >> 4.
 */
public class WorldChunk {

	/**
	 * Holds the biome id for each column, indexed z << 4 | x. A byte of -1 (255 unsigned) marks a
	 * column whose biome getBiome has not yet looked up.
	 */
	public byte[] biomes;
	// the new chunk's biome array under the name the nether generator fills
	public byte[] biomeData;
	
	/**
	 * Holds the result of getCachedLightHeight for each column, indexed x | z << 4. The value -999
	 * means not computed, and setBlockState and both map builders reset entries to it.
	 */
	private int[] heightCache;
	public boolean needsLightUpdate;
	public boolean hasEntities;
	/** Set when the chunk has changed and should be saved. */
	public boolean dirty;
	/**
	 * Holds the next cell for performRandomTicks, decoded as section (low 4 bits), x and z. The
	 * constructor starts it at 4096, where that method does nothing, so no work happens until the
	 * index is set lower.
	 */
	public int randomTickIndex;
	/**
	 * Set by setBlockState when it flags a column; propagateSkyLight clears it only after a full
	 * pass over all flags.
	 */
	private boolean lightDirty;
	public boolean terrainPopulated;
	private boolean loaded;

	private static Logger logger = LogManager.getLogger();
	/**
	 * One flag per column, indexed x + (z << 4), marking columns whose neighbours still need their
	 * sky light rechecked.
	 */
	private boolean[] updateFlags;
	public Map tileEntities;
	/**
	 * Sixteen lists, one per 16-block vertical slice; an entity's slice is floor(posY / 16)
	 * clamped to 0..15.
	 */
	public List[] entityLists;
	/**
	 * Indexed by y >> 4. A null entry is an empty section, which getBlockState reads as air and
	 * most setters create on demand.
	 */
	public BlockStorage[] sections = new BlockStorage[16];
	/** Height just above the topmost light-blocking block in each column of this chunk */
	public int[] heightMap;
	public int chunkX;
	public int chunkZ;
	/**
	 * The smallest value written to heightMap by the map builders and propagateLight.
	 */
	public int lowestHeight;
	public World world;
	public boolean lightValid;
	/**
	 * Static and shared by all chunks; computeLightValue sets it to true whenever it reads a
	 * positive sky light, and nothing in this class sets it back.
	 */
	public static boolean lightingChanged;
	
	private DimensionProvider lightingTracker;

	public long creationTime;
	public boolean chunkLoaded;
	/**
	 * Compared with world time in needsSaving; this class never updates it.
	 */
	public long lastSaveTime;
    
	/**
	 * Builds the chunk from a flat block array ordered x, then z, then y. The index k << 11 | l <<
	 * 7 | n fixes 128 entries per column, so the array is expected to hold 32768 entries, giving
	 * height 128. Null entries and air-material entries are skipped, so sections that would hold
	 * only air stay null.
	 */
	public WorldChunk(final World world, final Block[] blocks, final int x, final int z) {
	    this(world, x, z);
	    final int height = blocks.length / 256;
	    final boolean hasSky = !world.chunkLoader.lightingDisabled;
	    for (int k = 0; k < 16; ++k) {
	        for (int l = 0; l < 16; ++l) {
	            for (int n = 0; n < height; ++n) {
	                final Block block = blocks[k << 11 | l << 7 | n];
	                if (block != null && block.material != Material3.AIR) {
	                    // n >> 4 picks the section and n & 0xF the row inside it; for n = 37 that
	                    // is section 2, row 5.
	                    final int section = n >> 4;
	                    if (this.sections[section] == null) {
	                        this.sections[section] = new BlockStorage(section << 4, hasSky);
	                    }
	                    this.sections[section].setBlock(k, n & 0xF, l, block);
	                }
	            }
	        }
	    }
	}

	/**
	 * Works like the block-only constructor, but takes a parallel metadata array and derives the
	 * layout from the array length. With height 256, (k * height) << 4 | l * height | n equals k
	 * << 12 | l << 8 | n. Entries equal to Blocks.air are skipped, so their metadata is dropped
	 * too.
	 */
	public WorldChunk(final World world, final Block[] blocks, final byte[] metas, final int x, final int z) {
	    this(world, x, z);
	    final int height = blocks.length / 256;
	    final boolean hasSky = !world.chunkLoader.lightingDisabled;
	    for (int k = 0; k < 16; ++k) {
	        for (int l = 0; l < 16; ++l) {
	            for (int n = 0; n < height; ++n) {
	                final int index = k * height << 4 | l * height | n;
	                final Block block = blocks[index];
	                if (block != null && block != Blocks.air) {
	                    final int section = n >> 4;
	                    if (this.sections[section] == null) {
	                        this.sections[section] = new BlockStorage(section << 4, hasSky);
	                    }
	                    this.sections[section].setBlock(k, n & 0xF, l, block);
	                    this.sections[section].setMeta(k, n & 0xF, l, metas[index]);
	                }
	            }
	        }
	    }
	}

	/**
	 * Base constructor used by the others: it allocates the per-column arrays of 256 and one empty
	 * entity list per slice, and creates no sections. biomeData is the same array object as
	 * biomes, so writes through either name are seen by both.
	 */
	public WorldChunk(final World world, final int x, final int z) {
	    this.biomes = new byte[256];
	    this.biomeData = this.biomes;
	    this.heightCache = new int[256];
	    this.updateFlags = new boolean[256];
	    this.tileEntities = new HashMap<>();
	    this.randomTickIndex = 4096;
	    this.entityLists = new List[16];
	    this.world = world;
	    this.chunkX = x;
	    this.chunkZ = z;
	    this.heightMap = new int[256];
	    for (int i = 0; i < this.entityLists.length; ++i) {
	        this.entityLists[i] = new ArrayList<>();
	    }
	    // -999 and -1 are the "not computed" markers that getCachedLightHeight and getBiome test
	    // for.
	    Arrays.fill(this.heightCache, -999);
	    Arrays.fill(this.biomes, (byte) -1);
	}
	
	public final void tickChunk(final boolean skipLight) {
	    this.setChunkLoaded(skipLight);
	}

	/** Marks the chunk populated before population runs, so it never runs twice. */
	public final void beforePopulation() {
	    this.terrainPopulated = true;
	}

	/**
	 * Runs pending sky-light work unless skipLight is set or lighting is off, passing
	 * world.disableSpawns as stopEarly so that only one flagged column may be handled per call. It
	 * then marks the chunk loaded. If terrain is populated but light is not yet valid, it runs
	 * computeInitialLight, which is tried again on each later call for as long as it keeps
	 * failing.
	 */
	public final void setChunkLoaded(final boolean skipLight) {
	    if (this.lightDirty && !this.world.chunkLoader.lightingDisabled && !skipLight) {
	        this.propagateSkyLight(this.world.disableSpawns);
	    }
	    this.loaded = true;
	    if (!this.lightValid && this.terrainPopulated) {
	        this.computeInitialLight();
	    }
	}
    
	/**
	 * Fills sections from a packed buffer whose layout follows the order of these loops. First
	 * come block ids for every section bit in sectionMask, then each such section's blockLight
	 * array, then its skyLight array, then extraData only when sky light is enabled, then an
	 * overflow array for each bit of overflowMask, and finally 256 biome bytes when addExtraData
	 * is true. For sectionMask 0b101 the ids of section 0 come first, then those of section 2,
	 * then the blockLight of sections 0 and 2, and so on.
	 */
	public final void readFromBuffer(final byte[] buffer, final int sectionMask, final int overflowMask, final boolean addExtraData) {
	    int offset = 0;
	    final boolean hasSky = !this.world.chunkLoader.lightingDisabled;
	    for (int n = 0; n < this.sections.length; ++n) {
	        if ((sectionMask & 1 << n) != 0x0) {
	            if (this.sections[n] == null) {
	                this.sections[n] = new BlockStorage(n << 4, hasSky);
	            }
	            final byte[] blockIds = this.sections[n].blockIds;
	            System.arraycopy(buffer, offset, blockIds, 0, blockIds.length);
	            offset += blockIds.length;
	        }
	        else if (addExtraData && this.sections[n] != null) {
	            this.sections[n] = null;
	        }
	    }
	    for (int n = 0; n < this.sections.length; ++n) {
	        if ((sectionMask & 1 << n) != 0x0 && this.sections[n] != null) {
	            final PackedNibbleArray metadata = this.sections[n].blockLight;
	            System.arraycopy(buffer, offset, metadata.data, 0, metadata.data.length);
	            offset += metadata.data.length;
	        }
	    }
	    for (int n = 0; n < this.sections.length; ++n) {
	        if ((sectionMask & 1 << n) != 0x0 && this.sections[n] != null) {
	            final PackedNibbleArray blockLight = this.sections[n].skyLight;
	            System.arraycopy(buffer, offset, blockLight.data, 0, blockLight.data.length);
	            offset += blockLight.data.length;
	        }
	    }
	    if (hasSky) {
	        for (int n = 0; n < this.sections.length; ++n) {
	            if ((sectionMask & 1 << n) != 0x0 && this.sections[n] != null) {
	                final PackedNibbleArray skyLight = this.sections[n].extraData;
	                System.arraycopy(buffer, offset, skyLight.data, 0, skyLight.data.length);
	                offset += skyLight.data.length;
	            }
	        }
	    }
	    for (int n = 0; n < this.sections.length; ++n) {
	        if ((overflowMask & 1 << n) != 0x0) {
	            if (this.sections[n] == null) {
	                // A section absent from sectionMask still takes up 2048 overflow bytes in the
	                // buffer, so they are skipped to keep the offset aligned.
	                offset += 2048;
	            }
	            else {
	                PackedNibbleArray overflow = this.sections[n].overflow;
	                if (overflow == null) {
	                    overflow = this.sections[n].createOverflow();
	                }
	                System.arraycopy(buffer, offset, overflow.data, 0, overflow.data.length);
	                offset += overflow.data.length;
	            }
	        }
	        else if (addExtraData && this.sections[n] != null && this.sections[n].overflow != null) {
	            this.sections[n].overflow = null;
	        }
	    }
	    if (addExtraData) {
	        System.arraycopy(buffer, offset, this.biomes, 0, this.biomes.length);
	    }
	    // recount runs only after all arrays are copied, and only for the sections present in
	    // sectionMask.
	    for (int n = 0; n < this.sections.length; ++n) {
	        if (this.sections[n] != null && (sectionMask & 1 << n) != 0x0) {
	            this.sections[n].recount();
	        }
	    }
	    // Received data is taken as already lit and populated, so setChunkLoaded will not run
	    // computeInitialLight for it. heightMap is rebuilt from the new blocks and every tile
	    // entity's cache is cleared.
	    this.lightValid = true;
	    this.terrainPopulated = true;
	    this.generateHeightMap();
	    for (final TileEntityBase tileEntity : (Collection<TileEntityBase>) this.tileEntities.values()) {
	        tileEntity.clearCache();
	    }
	}
    
	/**
	 * Rebuilds heightMap and lowestHeight for all 256 columns, then, when lighting is on, rewrites
	 * sky light from the top down. A column with no opaque block keeps its previous heightMap
	 * value. Light starts at 15 and loses each block's opacity; once it has dropped below 15, even
	 * a transparent block costs 1. So open sky stays 15, a block of opacity 3 leaves 12, and the
	 * air below it gets 11, 10 and so on. Only nonempty sections are written, and a column stops
	 * at light 0 or after y 1.
	 */
	public void generateSkylightMap() {
        final int topFilledSegment = this.getTopFilledSegment();
        this.lowestHeight = Integer.MAX_VALUE;
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                this.heightCache[i + (j << 4)] = -999;
                for (int k = topFilledSegment + 16 - 1; k > 0; --k) {
                    // heightMap holds one above the topmost block with nonzero opacity: an opaque
                    // block at y 63 gives 64.
                    if (this.getOpacity(i, k - 1, j) != 0) {
                        this.heightMap[j << 4 | i] = k;
                        if (k < this.lowestHeight) {
                            this.lowestHeight = k;
                            break;
                        }
                        break;
                    }
                }
                if (!this.world.chunkLoader.lightingDisabled) {
                    int light = 15;
                    for (int k = topFilledSegment + 16 - 1; k > 0; --k) {
                        int opacity = this.getOpacity(i, k, j);
                        if (opacity == 0 && light != 15) {
                            opacity = 1;
                        }
                        light -= opacity;
                        if (light > 0) {
                            final BlockStorage segment = this.sections[k >> 4];
                            if (segment != null) {
                                segment.setSkyLight(i, k & 0xF, j, light);
                                this.world.notifyNeighbors((this.chunkX << 4) + i, k, (this.chunkZ << 4) + j);
                            }
                        }
                        if (light <= 0) {
                            break;
                        }
                    }
                }
            }
        }
        this.dirty = true;
    }

	/**
	 * True only after the chunk has been loaded through setChunkLoaded, its terrain populated and
	 * its light computed successfully.
	 */
	public final boolean isPopulated() {
		return this.loaded && this.terrainPopulated && this.lightValid;
	}
	/**
	 * Returns the base height of the topmost non-empty section.
	 */

	public final int getTopFilledSegment() {
		for (int i = this.sections.length - 1; i >= 0; --i) {
			if (this.sections[i] != null) {
				return this.sections[i].size;
			}
		}

		// Returns 0 when every section is null, so callers scanning down from this value plus 15
		// cover only the bottom section.
		return 0;
	}
	


	public void markDirty() {
		this.dirty = true;
	}

	/**
	 * With no section at y, the answer depends only on heightMap: at or above it the type's
	 * defaultValue, below it 0. With a section, SKY reads the stored sky light (0 when lighting is
	 * off), BLOCK reads the stored block light, and any other type returns its defaultValue.
	 */
	public int getBlockLightLevel(final LightType type, final int x, final int y, final int z) {
	    final BlockStorage segment = this.sections[y >> 4];
	    if (segment == null) {
	        if (this.isAboveHeightMap(x, y, z)) {
	            return type.defaultValue;
	        }
	        return 0;
	    }
	    else {
	        if (type == LightType.SKY) {
	            if (this.world.chunkLoader.lightingDisabled) {
	                return 0;
	            }
	            return segment.getSkyLight(x, y & 0xF, z);
	        }
	        else {
	            if (type == LightType.BLOCK) {
	                return segment.getBlockLight(x, y & 0xF, z);
	            }
	            return type.defaultValue;
	        }
	    }
	}
    
	/**
	 * Moves the height of column (x, z) after a change at y and relights that column. The
	 * candidate height is max(y, old height), lowered while the block below it is transparent. If
	 * the height moved, the cells between old and new height get full sky light when the column
	 * got shorter, or 0 when it got taller. The column is then relit downwards, and sky updates
	 * are scheduled over the changed range in this column and its four neighbours. Nothing happens
	 * when the height is unchanged.
	 */
	private void propagateLight(final int x, final int y, final int z) {
	    final int oldHeight = this.heightMap[z << 4 | x] & 0xFF;
	    int height = oldHeight;
	    if (y > oldHeight) {
	        height = y;
	    }
	    while (height > 0 && this.getOpacity(x, height - 1, z) == 0) {
	        --height;
	    }
	    if (height != oldHeight) {
	        this.world.markColumnDirty(x + (this.chunkX << 4), z + (this.chunkZ << 4), height, oldHeight);
	        this.heightMap[z << 4 | x] = height;
	        final int worldX = (this.chunkX << 4) + x;
	        final int worldZ = (this.chunkZ << 4) + z;
	        if (!this.world.chunkLoader.lightingDisabled) {
	            BlockStorage segment;
	            if (height < oldHeight) {
	                for (int i = height; i < oldHeight; ++i) {
	                    segment = this.sections[i >> 4];
	                    if (segment != null) {
	                        segment.setSkyLight(x, i & 0xF, z, 15);
	                        this.world.notifyNeighbors((this.chunkX << 4) + x, i, (this.chunkZ << 4) + z);
	                    }
	                }
	            }
	            else {
	                for (int i = oldHeight; i < height; ++i) {
	                    segment = this.sections[i >> 4];
	                    if (segment != null) {
	                        segment.setSkyLight(x, i & 0xF, z, 0);
	                        this.world.notifyNeighbors((this.chunkX << 4) + x, i, (this.chunkZ << 4) + z);
	                    }
	                }
	            }
	            // Relights from the new height down: each block costs its opacity, at least 1, and
	            // light is clamped at 0. For example, at height 70 a block of opacity 255 at 69
	            // gives 0 there and ends the loop.
	            int light = 15;
	            while (height > 0 && light > 0) {
	                final int opacity = this.getOpacity(x, --height, z);
	                final int decrease = (opacity == 0) ? 1 : opacity;
	                light -= decrease;
	                if (light < 0) {
	                    light = 0;
	                }
	                final BlockStorage segment2 = this.sections[height >> 4];
	                if (segment2 != null) {
	                    segment2.setSkyLight(x, height & 0xF, z, light);
	                }
	            }
	        }
	        // The loop above decremented height, so the new height is read back from heightMap.
	        final int newHeight = this.heightMap[z << 4 | x];
	        int minY = oldHeight;
	        int maxY = newHeight;
	        if (newHeight < oldHeight) {
	            minY = newHeight;
	            maxY = oldHeight;
	        }
	        if (newHeight < this.lowestHeight) {
	            this.lowestHeight = newHeight;
	        }
	        if (!this.world.chunkLoader.lightingDisabled) {
	            this.scheduleLightUpdate(worldX - 1, worldZ, minY, maxY);
	            this.scheduleLightUpdate(worldX + 1, worldZ, minY, maxY);
	            this.scheduleLightUpdate(worldX, worldZ - 1, minY, maxY);
	            this.scheduleLightUpdate(worldX, worldZ + 1, minY, maxY);
	            this.scheduleLightUpdate(worldX, worldZ, minY, maxY);
	        }
	        this.dirty = true;
	    }
	}
	/**
	 * Asks the world to recompute sky light for every y in [minY, maxY) of world column (x, z). An
	 * empty range or an unloaded area within 16 blocks does nothing and leaves dirty untouched.
	 */
	private void scheduleLightUpdate(final int x, final int z, final int minY, final int maxY) {
	    if (maxY > minY && this.world.isAreaLoaded(x, 0, z, 16)) {
	        for (int y = minY; y < maxY; ++y) {
	            this.world.updateLightByType(LightType.SKY, x, y, z);
	        }
	        this.dirty = true;
	    }
	}

	public boolean isAtLocation(final int x, final int z) {
	    return x == this.chunkX && z == this.chunkZ;
	}

	/** Rechecks the column lighting along one edge of this chunk (0 to 3 pick the edge). */
	private void updateNeighborEdge(final int side) {
	    // Skipped until this chunk's terrain is populated. Side 3 is the row x = 15, side 1 is x =
	    // 0, side 0 is z = 15 and side 2 is z = 0. computeInitialLight calls each one on the
	    // neighbour whose edge touches this chunk, and the results of isColumnLit are not used
	    // here.
	    if (this.terrainPopulated) {
	        if (side == 3) {
	            for (int i = 0; i < 16; ++i) {
	                this.isColumnLit(15, i);
	            }
	        }
	        else if (side == 1) {
	            for (int i = 0; i < 16; ++i) {
	                this.isColumnLit(0, i);
	            }
	        }
	        else if (side == 0) {
	            for (int i = 0; i < 16; ++i) {
	                this.isColumnLit(i, 15);
	            }
	        }
	        else if (side == 2) {
	            for (int i = 0; i < 16; ++i) {
	                this.isColumnLit(i, 0);
	            }
	        }
	    }
	}
    
	/**
	 * Schedules sky updates over the gap between the world's height at (x, z) and the given
	 * height, including the top block of the higher one: a world height of 70 against height 64
	 * covers y 64..70.
	 */
	private void checkNeighborHeight(final int x, final int z, final int height) {
	    final int chunkHeight = this.world.getChunkHeight(x, z);
	    if (chunkHeight > height) {
	        this.scheduleLightUpdate(x, z, height, chunkHeight + 1);
	    }
	    else if (chunkHeight < height) {
	        this.scheduleLightUpdate(x, z, chunkHeight, height + 1);
	    }
	}
	/** Updates sky light for the columns flagged in updateFlags. */
	private void propagateSkyLight(final boolean stopEarly) {
	    this.world.profiler.startSection(StringTable8.strings[519]);
	    final int centerX = (this.chunkX << 4) + 8;
	    final int centerZ = (this.chunkZ << 4) + 8;
	    // Runs only when blocks within 16 of the chunk centre are loaded; otherwise every flag and
	    // lightDirty stay set for a later call.
	    if (this.world.isAreaLoaded(centerX, 0, centerZ, 16)) {
	        for (int i = 0; i < 16; ++i) {
	            for (int j = 0; j < 16; ++j) {
	                if (this.updateFlags[i + (j << 4)]) {
	                    this.updateFlags[i + (j << 4)] = false;
	                    final int height = this.getHeight(i, j);
	                    final int worldX = (this.chunkX << 4) + i;
	                    final int worldZ = (this.chunkZ << 4) + j;
	                    // The lowest of the four neighbour heights is compared with this column,
	                    // and this column's height with each neighbour, so light can flow across
	                    // the boundary in either direction.
	                    int min = this.world.getHeightValue2(worldX - 1, worldZ);
	                    final int east = this.world.getHeightValue2(worldX + 1, worldZ);
	                    final int north = this.world.getHeightValue2(worldX, worldZ - 1);
	                    final int south = this.world.getHeightValue2(worldX, worldZ + 1);
	                    if (east < min) {
	                        min = east;
	                    }
	                    if (north < min) {
	                        min = north;
	                    }
	                    if (south < min) {
	                        min = south;
	                    }
	                    this.checkNeighborHeight(worldX, worldZ, min);
	                    this.checkNeighborHeight(worldX - 1, worldZ, height);
	                    this.checkNeighborHeight(worldX + 1, worldZ, height);
	                    this.checkNeighborHeight(worldX, worldZ - 1, height);
	                    this.checkNeighborHeight(worldX, worldZ + 1, height);
	                    // With stopEarly set, only one flagged column is handled; returning before
	                    // lightDirty is cleared keeps the remaining flags queued.
	                    if (stopEarly) {
	                        this.world.profiler.endSection();
	                        return;
	                    }
	                }
	            }
	        }
	        // Reached only after every flag has been processed.
	        this.lightDirty = false;
	    }
	    this.world.profiler.endSection();
	}

	/**
	 * Appends to list, without clearing it, every entity in the slices near the box that is an
	 * instance of c, intersects box and passes selector (a null selector passes all). The box's y
	 * range is widened by 2 on each side before it is turned into slice indices, which are clamped
	 * to 0..15. For example, minY 10 and maxY 40 give slices 0 to 2.
	 */
	public void addEntityBoxes(final Class c, final AABB box, final List list, final EntitySelector selector) {
	    final int floorDouble = MathHelper.floorDouble((box.minY - 2.0) / 16.0);
	    final int floorDouble2 = MathHelper.floorDouble((box.maxY + 2.0) / 16.0);
	    final int clampInt = MathHelper.clampInt(floorDouble, 0, this.entityLists.length - 1);
	    final int clampInt2 = MathHelper.clampInt(floorDouble2, 0, this.entityLists.length - 1);
	    for (int i = clampInt; i <= clampInt2; ++i) {
	        final List list2 = this.entityLists[i];
	        for (int j = 0; j < list2.size(); ++j) {
	            final Entity entity = (Entity) list2.get(j);
	            if (c.isAssignableFrom(entity.getClass()) && entity.boundingBox.intersects(box)) {
	                if (selector != null && !selector.matches(entity)) {
	                    continue;
	                }
	                list.add(entity);
	            }
	        }
	    }
	}
    
	/**
	 * Places block and meta at local (x, y, z) and keeps height, light and tile entities in step.
	 * Returns false without marking dirty when nothing changes, when air is written into an empty
	 * section, or when the section does not keep the block that was set. When a new section is
	 * created at or above the column height, the whole sky light map is rebuilt. Otherwise only
	 * this column is adjusted via propagateLight and flagged for neighbour rechecks.
	 */
	public boolean setBlockState(final int x, final int y, final int z, final Block block, final int meta) {
	    final int index = z << 4 | x;
	    // A change at or above the cached topmost solid block (cached height minus 1) resets that
	    // column's cache entry.
	    if (y >= this.heightCache[index] - 1) {
	        this.heightCache[index] = -999;
	    }
	    final int height = this.heightMap[index];
	    final Block oldBlock = this.getBlockState(x, y, z);
	    final int oldMeta = this.getBlockMeta(x, y, z);
	    if (oldBlock == block && oldMeta == meta) {
	        return false;
	    }
	    BlockStorage segment = this.sections[y >> 4];
	    boolean newSection = false;
	    if (segment == null) {
	        if (block == Blocks.air) {
	            return false;
	        }
	        segment = new BlockStorage(y >> 4 << 4, !this.world.chunkLoader.lightingDisabled);
	        this.sections[y >> 4] = segment;
	        // newSection is true only when the created section lies at or above the column height;
	        // that case takes the generateSkylightMap path below.
	        newSection = y >= height;
	    }
	    final int worldX = (this.chunkX << 4) + x;
	    final int worldZ = (this.chunkZ << 4) + z;
	    segment.setBlock(x, y & 0xF, z, block);
	    // With world.disableSpawns false, the old block's callback runs; otherwise a replaced
	    // TreeTypeSource block only has its block entity removed from the world.
	    if (!this.world.disableSpawns) {
			oldBlock.onBlockDestroyedBy(this.world, worldX, y, worldZ, oldBlock, oldMeta);
	    }
	    else if (oldBlock instanceof TreeTypeSource && oldBlock != block) {
	        this.world.removeBlockEntity(worldX, y, worldZ);
	    }
	    // If the section no longer holds the requested block after setBlock and the callback, the
	    // change is reported as failed before meta or light are touched.
	    if (segment.getBlock(x, y & 0xF, z) != block) {
	        return false;
	    }
	    segment.setMeta(x, y & 0xF, z, meta);
	    if (newSection) {
	        this.generateSkylightMap();
	    }
	    else {
	        // delay is the value getOpacity reports. An opaque block at or above the height raises
	        // it via y + 1. A transparent block replacing the topmost opaque one (y == height - 1)
	        // lets the height fall.
	        final int opacity = block.delay;
	        final int oldOpacity = oldBlock.delay;
	        if (opacity > 0) {
	            if (y >= height) {
	                this.propagateLight(x, y + 1, z);
	            }
	        }
	        else if (y == height - 1) {
	            this.propagateLight(x, y, z);
	        }
	        // The column is queued for propagateSkyLight when opacity changed and either dropped
	        // or the cell currently has sky or block light.
	        if (opacity != oldOpacity && (opacity < oldOpacity || this.getBlockLightLevel(LightType.SKY, x, y, z) > 0 || this.getBlockLightLevel(LightType.BLOCK, x, y, z) > 0)) {
	            this.updateFlags[x + (z << 4)] = true;
	            this.lightDirty = true;
	        }
	    }
	    if (oldBlock instanceof TreeTypeSource) {
	        final TileEntityBase tileEntityAt = this.getTileEntityAt(x, y, z);
	        if (tileEntityAt != null) {
	            tileEntityAt.clearCache();
	        }
	    }
	    if (!this.world.disableSpawns) {
			block.onBlockPlacedBy(this.world, worldX, y, worldZ);
	    }
	    // getTileEntityAt may already create and register a tile entity when the new block reports
	    // hasTileEntity, so the explicit creation here runs only when it did not.
	    if (block instanceof TreeTypeSource) {
	        TileEntityBase tileEntity = this.getTileEntityAt(x, y, z);
	        if (tileEntity == null) {
	            tileEntity = ((TreeTypeSource)block).createTreeType(meta);
	            this.world.addTileEntity(worldX, y, worldZ, tileEntity);
	        }
	        if (tileEntity != null) {
	            tileEntity.clearCache();
	        }
	    }
	    this.dirty = true;
	    return true;
	}

	/**
	 * Looks up a tile entity by local position. When none is stored and the block reports
	 * hasTileEntity, a new one is created from the block's meta and handed to world.addTileEntity
	 * with world coordinates, and this new object is returned. An entry marked invalid is dropped
	 * from the map and null is returned.
	 */
	public TileEntityBase getTileEntityAt(final int x, final int y, final int z) {
	    final GridPosition pos = new GridPosition(x, y, z);
	    TileEntityBase tileEntity = (TileEntityBase) this.tileEntities.get(pos);
	    if (tileEntity == null) {
	        final Block block = this.getBlockState(x, y, z);
	        if (!block.hasTileEntity) {
	            return null;
	        }
	        tileEntity = ((TreeTypeSource)block).createTreeType(this.getBlockMeta(x, y, z));
	        this.world.addTileEntity((this.chunkX << 4) + x, y, (this.chunkZ << 4) + z, tileEntity);
	    }
	    if (tileEntity != null) {
	        if (tileEntity.invalid) {
	            this.tileEntities.remove(pos);
	            return null;
	        }
	    }
	    return tileEntity;
	}

	/**
	 * Changes only the metadata, leaving height and light untouched. Returns false when the
	 * section is empty or the meta is unchanged. A TreeTypeSource block's tile entity has its
	 * cache cleared and cachedMetadata set to the new value.
	 */
	public boolean setBlockMetaOnly(final int x, final int y, final int z, final int meta) {
	    final BlockStorage segment = this.sections[y >> 4];
	    if (segment == null) {
	        return false;
	    }
	    final int oldMeta = segment.getMeta(x, y & 0xF, z);
	    if (oldMeta == meta) {
	        return false;
	    }
	    this.dirty = true;
	    segment.setMeta(x, y & 0xF, z, meta);
	    if (segment.getBlock(x, y & 0xF, z) instanceof TreeTypeSource) {
	        final TileEntityBase tileEntityAt = this.getTileEntityAt(x, y, z);
	        if (tileEntityAt != null) {
	            tileEntityAt.clearCache();
	            tileEntityAt.cachedMetadata = meta;
	        }
	    }
	    return true;
	}
	
	/**
	 * x and z are local. The generator is asked, with world coordinates, only on the first lookup
	 * for a column; its id is stored so later calls just read the byte.
	 */
	public final Biome getBiome(final int x, final int z, final BiomeGenerator biomeGenerator) {
	    int biomeId = this.biomes[z << 4 | x] & 0xFF;
	    if (biomeId == 255) {
	        final Biome biomeAt = biomeGenerator.getBiomeAt((this.chunkX << 4) + x, (this.chunkZ << 4) + z);
	        biomeId = biomeAt.biomeId;
	        this.biomes[z << 4 | x] = (byte)biomeId;
	    }
	    // Unknown ids fall back to the plains (the biome of the default height) instead of returning null.
	    if (Biome.getBiome(biomeId) == null) {
	        return Biome.plainsBiome;
	    }
	    return Biome.getBiome(biomeId);
	}
    
	/**
	 * Uses the same height scan as the first half of generateSkylightMap but changes no light.
	 * Each column gets one above its topmost block with nonzero delay, columns without one keep
	 * their old value, and lowestHeight becomes the smallest value written. readFromBuffer calls
	 * this after filling sections.
	 */
	public void generateHeightMap() {
	    final int topFilledSegment = this.getTopFilledSegment();
	    this.lowestHeight = Integer.MAX_VALUE;
	    for (int i = 0; i < 16; ++i) {
	        for (int j = 0; j < 16; ++j) {
	            this.heightCache[i + (j << 4)] = -999;
	            for (int k = topFilledSegment + 16 - 1; k > 0; --k) {
	                final Block block = this.getBlockState(i, k - 1, j);
	                if (block.delay == 0) {
	                    continue;
	                }
	                this.heightMap[j << 4 | i] = k;
	                if (k < this.lowestHeight) {
	                    this.lowestHeight = k;
	                    break;
	                }
	                break;
	            }
	        }
	    }
	    this.dirty = true;
	}
    
	/**
	 * Walks a column downward and updates lighting below its opaque blocks; returns false if an update in a gap fails.
	 */
	private boolean isColumnLit(final int x, final int z) {
    final int topFilledSegment = this.getTopFilledSegment();
    boolean seenOpaque = false;
    boolean fullyOpaque = false;
    // The scan starts at the top of the highest nonempty section.
    int y = topFilledSegment + 16 - 1;

    while (true) {
        // Above y 63 every cell is scanned; at or below it, the scan continues down to y 1 until a
        // block of opacity 255 has been met below y 63.
        if (y > 63 || (y > 0 && !fullyOpaque)) {
            final int opacity = this.getOpacity(x, y, z);

            check: {
                if (opacity == 255 && y < 63) {
                    fullyOpaque = true;
                }
                // The first block with opacity marks where sky light stops. After it, any
                // transparent cell for which the world's isLightSourceAt returns false ends the
                // method with false.
                if (!seenOpaque && opacity > 0) {
                    seenOpaque = true;
                    break check;
                }
                if (seenOpaque && opacity == 0 && !this.world.isLightSourceAt((this.chunkX << 4) + x, y, (this.chunkZ << 4) + z)) {
                    return false;
                }
                break check;
            }
            --y;
            continue;
        }
        Block block;

        // Below the scanned part, the world's isLightSourceAt is called for each block with
        // positive getLightOpacity down to y 1, and its results are ignored.
        while (y > 0) {
            block = this.getBlockState(x, y, z);
            if (block.getLightOpacity() > 0) {
                this.world.isLightSourceAt((this.chunkX << 4) + x, y, (this.chunkZ << 4) + z);
            }
            --y;
        }
        break;
    }
    return true;
}

	/**
	 * Uses the slice that addEntity recorded on the entity.
	 */
	public void removeEntity(Entity entity) {
		this.removeEntity(entity, entity.chunkY);
	}

	/**
	 * Marks the chunk not loaded and passes every tile entity to world.entityList and every entity
	 * in all slices to world.chunkLoadQueue; the chunk's own map and lists keep their contents.
	 */
	public void prepareUnload() {
		this.chunkLoaded = false;
		Iterator iterator = this.tileEntities.values().iterator();

		while (iterator.hasNext()) {
			TileEntityBase tileEntity = (TileEntityBase) iterator.next();
			this.world.entityList.add(tileEntity);
		}
		for (int i = 0; i < this.entityLists.length; ++i) {
			this.world.chunkLoadQueue.addAll(this.entityLists[i]);
		}
	}
	/**
	 * Rechecks lighting around up to eight queued block columns of one section each.
	 */

	public final void performRandomTicks() {
		for (int i = 0; i < 8; ++i) {
			// Indices run 0..4095 and stop at 4096. For example, index 300 gives section 12 (300 %
			// 16), x 2 (18 % 16) and z 1 (300 / 256).
			if (this.randomTickIndex >= 4096) {
				return;
			}

			int sectionIndex = this.randomTickIndex % 16;
			int x = this.randomTickIndex / 16 % 16;
			int z = this.randomTickIndex / 256;
			++this.randomTickIndex;
			int worldX = (this.chunkX << 4) + x;
			int worldZ = (this.chunkZ << 4) + z;

			for (int y = 0; y < 16; ++y) {
				int worldY = (sectionIndex << 4) + y;

				// In an empty section only cells on the section's faces are checked; in a present
				// section every air cell is. For each chosen cell, its six neighbours with
				// positive light opacity are passed to the world's isLightSourceAt, followed by
				// the cell itself.
				if (this.sections[sectionIndex] == null && (y == 0 || y == 15 || x == 0 || x == 15 || z == 0 || z == 15)
						|| this.sections[sectionIndex] != null && this.sections[sectionIndex].getBlock(x, y, z).material == Material3.AIR) {
					if (this.world.sampleTile(worldX, worldY - 1, worldZ).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX, worldY - 1, worldZ);
					}

					if (this.world.sampleTile(worldX, worldY + 1, worldZ).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX, worldY + 1, worldZ);
					}

					if (this.world.sampleTile(worldX - 1, worldY, worldZ).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX - 1, worldY, worldZ);
					}

					if (this.world.sampleTile(worldX + 1, worldY, worldZ).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX + 1, worldY, worldZ);
					}

					if (this.world.sampleTile(worldX, worldY, worldZ - 1).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX, worldY, worldZ - 1);
					}

					if (this.world.sampleTile(worldX, worldY, worldZ + 1).getLightOpacity() > 0) {
						this.world.isLightSourceAt(worldX, worldY, worldZ + 1);
					}

					this.world.isLightSourceAt(worldX, worldY, worldZ);
				}
			}
		}
	}
	/**
	 * Sets the sky or block light value at the coordinate, creating the section if needed.
	 */

	public void setLightingValue(final LightType type, final int x, final int y, final int z, final int value) {
	    BlockStorage segment = this.sections[y >> 4];
	    if (segment == null) {
	        // Creating a section triggers generateSkylightMap before the value is written, so the
	        // requested value overrides what the rebuild put there.
	        segment = new BlockStorage(y >> 4 << 4, !this.world.chunkLoader.lightingDisabled);
	        this.sections[y >> 4] = segment;
	        this.generateSkylightMap();
	    }
	    // dirty is set even when nothing is written, which happens for SKY with lighting off or
	    // for a type other than SKY and BLOCK.
	    this.dirty = true;
	    if (type == LightType.SKY) {
	        if (!this.world.chunkLoader.lightingDisabled) {
	            segment.setSkyLight(x, y & 0xF, z, value);
	        }
	    }
	    else if (type == LightType.BLOCK) {
	        segment.setBlockLight(x, y & 0xF, z, value);
	    }
	}

	/**
	 * Meta above the top section, or in an empty one, reads as 0.
	 */
	public int getBlockMeta(final int x, final int y, final int z) {
	    final int n = y >> 4;
	    if (n >= this.sections.length) {
	        return 0;
	    }
	    final BlockStorage segment = this.sections[n];
	    if (segment != null) {
	        return segment.getMeta(x, y & 0xF, z);
	    }
	    return 0;
	}
	/**
	 * Adds an entity to the chunk.
	 */

	public void addEntity(Entity entity) {
		this.hasEntities = true;
		int entityChunkX = MathHelper.floorDouble(entity.posX / 16.0D);
		int entityChunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);

		// A position outside this chunk is logged with a stack dump, but the entity is still added
		// here.
		if (entityChunkX != this.chunkX || entityChunkZ != this.chunkZ) {
			logger.warn(StringTable8.strings[522] + entity + StringTable8.strings[523] + entityChunkX
					+ LiteralStrings.strings[310] + entityChunkZ + StringTable8.strings[524] + this.chunkX
					+ LiteralStrings.strings[310] + this.chunkZ + LiteralStrings.strings[56]);
			Thread.dumpStack();
		}

		// The slice is clamped to 0..15: posY -5 gives floor(-0.3125) = -1, so slice 0, and posY
		// 300 gives 18, so slice 15.
		int index = MathHelper.floorDouble(entity.posY / 16.0D);

		if (index < 0) {
			index = 0;
		}

		if (index >= this.entityLists.length) {
			index = this.entityLists.length - 1;
		}

		// Recording the chunk coordinates and slice lets removeEntity(Entity) find the same list
		// later.
		entity.addedToChunk = true;
		entity.chunkX = this.chunkX;
		entity.chunkY = index;
		entity.chunkZ = this.chunkZ;
		this.entityLists[index].add(entity);
	}
	/**
	 * removes entity using its y chunk coordinate as its index
	 */

	public void removeEntity(Entity entity, int sectionIndex) {
		int index = sectionIndex;

		// Clamped the same way as in addEntity, so an out-of-range index still targets the list
		// the entity was added to.
		if (index < 0) {
			index = 0;
		}

		if (index >= this.entityLists.length) {
			index = this.entityLists.length - 1;
		}

		this.entityLists[index].remove(entity);
	}

	/**
	 * Works like addEntityBoxes but with no class filter, and skips the given entity itself. Each
	 * matching entity's getParts array is also checked. Parts that intersect the box, are not the
	 * excluded entity and pass selector are appended right after their owner. Parts are only
	 * examined when their owner matched.
	 */
	public void getEntitiesInAABBExcluding(final Entity entity, final AABB box, final List list, final EntitySelector selector) {
	    final int floorDouble = MathHelper.floorDouble((box.minY - 2.0) / 16.0);
	    final int floorDouble2 = MathHelper.floorDouble((box.maxY + 2.0) / 16.0);
	    final int clampInt = MathHelper.clampInt(floorDouble, 0, this.entityLists.length - 1);
	    final int clampInt2 = MathHelper.clampInt(floorDouble2, 0, this.entityLists.length - 1);
	    for (int i = clampInt; i <= clampInt2; ++i) {
	        final List list2 = this.entityLists[i];
	        for (int j = 0; j < list2.size(); ++j) {
	            final Entity e = (Entity) list2.get(j);
	            if (e != entity && e.boundingBox.intersects(box)) {
	                if (selector != null && !selector.matches(e)) {
	                    continue;
	                }
	                list.add(e);
	                final Entity[] parts = e.getParts();
	                if (parts == null) {
	                    continue;
	                }
	                for (int k = 0; k < parts.length; ++k) {
	                    final Entity part = parts[k];
	                    if (part != entity && part.boundingBox.intersects(box)) {
	                        if (selector != null && !selector.matches(part)) {
	                            continue;
	                        }
	                        list.add(part);
	                    }
	                }
	            }
	        }
	    }
	}
	/**
	 * Returns whether is not a block above this one blocking sight to the sky (done via checking against the heightmap)
	 */

	public boolean isAboveHeightMap(final int x, final int y, final int z) {
	    return y >= this.heightMap[z << 4 | x];
	}
	/**
	 * Hands the chunk's tile entities and entities to the world when the chunk is loaded.
	 */

	public void populateEntityLists() {
		this.chunkLoaded = true;
		Collection tiles = this.tileEntities.values();
		// On a world with isRemote2 set, the tile entities go straight to activeEntities;
		// otherwise they go to pendingEntityAdds.
		if (this.world.isRemote2) {
			this.world.activeEntities.addAll(tiles);
		} else {
			this.world.pendingEntityAdds.addAll(tiles);
		}
		for (int i = 0; i < this.entityLists.length; ++i) {
			for (Object entity : this.entityLists[i]) {
			}
			List list = this.entityLists[i];
			// Each slice's entities are added to pendingEntities, and each one is announced
			// through notifyEntityAdded.
			this.world.pendingEntities.addAll(list);
			for (int j = 0; j < list.size(); ++j) {
				this.world.notifyEntityAdded((Entity) list.get(j));
			}
		}
	}

	/**
	 * Gets the block at the specified chunk-local location
	 */
	public Block getBlockState(int x, int y, int z) {
		Block block = Blocks.air;

		// A y above the top section, or a cell in an empty section, reads as Blocks.air.
		if (y >> 4 < this.sections.length) {
			BlockStorage section = this.sections[y >> 4];

			if (section != null) {
				try {
					block = section.getBlock(x, y & 15, z);
				} catch (Throwable e) {
					CrashReport report = CrashReport.report(e, StringTable8.strings[520]);
					CrashReportSection reportSection = report.addEntry(StringTable8.strings[521], 1);
					reportSection.addDetail(ConstantStrings.stringPool[320], new CoordinateTask(this, x, y, z));
					throw new ReportedException(report);
				}
			}
		}

		return block;
	}

	/**
	 * Removes only while the chunk is loaded, and invalidates the removed tile entity; an unloaded
	 * chunk's map is left unchanged.
	 */
	public void removeTileEntity(final int x, final int y, final int z) {
	    final GridPosition pos = new GridPosition(x, y, z);
	    TileEntityBase tileEntity;
	    if (this.chunkLoaded && (tileEntity = (TileEntityBase) this.tileEntities.remove(pos)) != null) {
	        tileEntity.invalidate();
	    }
	}

	/**
	 * The range is clamped to 0..255 and sampled every 16 blocks from minY. Any sampled nonempty
	 * section makes the result false, and null sections count as empty.
	 */
	public boolean isRangeEmpty(int minY, int maxY) {
	    if (minY < 0) {
	        minY = 0;
	    }
	    if (maxY >= 256) {
	        maxY = 255;
	    }
	    for (int y = minY; y <= maxY; y += 16) {
	        final BlockStorage section = this.sections[y >> 4];
	        if (section != null && !section.isEmpty()) {
	            return false;
	        }
	    }
	    return true;
	}

	public final IntPair2 getChunkPos() {
	    return new IntPair2(this.chunkX, this.chunkZ);
	}

	/**
	 * Marks the chunk populated and lit. When lighting is on and the blocks one beyond each edge
	 * are loaded up to y 63, it then checks every column with isColumnLit. A failed column or an
	 * unloaded area resets lightValid, so setChunkLoaded retries later. On success, the touching
	 * edge of each of the four neighbours is rechecked. With lighting off, the chunk simply stays
	 * valid.
	 */
	public final void computeInitialLight() {
	    this.terrainPopulated = true;
	    this.lightValid = true;
	    if (!this.world.chunkLoader.lightingDisabled) {
	        if (this.world.isAreaLoaded((this.chunkX << 4) - 1, 0, (this.chunkZ << 4) - 1, (this.chunkX << 4) + 1, 63,
	                (this.chunkZ << 4) + 1)) {
	            for (int i = 0; i < 16; ++i) {
	                for (int j = 0; j < 16; ++j) {
	                    if (!this.isColumnLit(i, j)) {
	                        this.lightValid = false;
	                        break;
	                    }
	                }
	            }
	            if (this.lightValid) {
	                this.world.getChunkFromBlockCoords((this.chunkX << 4) - 1, this.chunkZ << 4).updateNeighborEdge(3);
	                this.world.getChunkFromBlockCoords((this.chunkX << 4) + 16, this.chunkZ << 4).updateNeighborEdge(1);
	                this.world.getChunkFromBlockCoords(this.chunkX << 4, (this.chunkZ << 4) - 1).updateNeighborEdge(0);
	                this.world.getChunkFromBlockCoords(this.chunkX << 4, (this.chunkZ << 4) + 16).updateNeighborEdge(2);
	                return;
	            }
	        }
	        else {
	            this.lightValid = false;
	        }
	    }
	}

	/**
	 * Converts the tile entity's world position to local coordinates; the world's
	 * pendingEntityAdds also receives it, but only while the chunk is loaded.
	 */
	public void addTileEntity(final TileEntityBase tileEntity) {
	    this.addTileEntityAt(tileEntity.posX - (this.chunkX << 4), tileEntity.posY, tileEntity.posZ - (this.chunkZ << 4), tileEntity);
	    if (this.chunkLoaded) {
	        this.world.pendingEntityAdds.add(tileEntity);
	    }
	}

	/**
	 * The world and position are written to the tile entity in every case, but it is stored only
	 * if the block there is a TreeTypeSource. An existing entry at that position is invalidated
	 * before being replaced.
	 */
	public void addTileEntityAt(final int x, final int y, final int z, final TileEntityBase tileEntity) {
	    final GridPosition pos = new GridPosition(x, y, z);
	    tileEntity.world = this.world;
	    tileEntity.posX = (this.chunkX << 4) + x;
	    tileEntity.posY = y;
	    tileEntity.posZ = (this.chunkZ << 4) + z;
	    if (this.getBlockState(x, y, z) instanceof TreeTypeSource) {
        if (this.tileEntities.containsKey(pos)) {
            ((TileEntityBase) this.tileEntities.get(pos)).invalidate();
        }
        tileEntity.invalid = false;
        this.tileEntities.put(pos, tileEntity);
    }
	}

	/**
	 * With no section, returns full sky light minus skyDecrease when lighting is on and the result
	 * is positive, else 0. With a section, returns the larger of sky light minus skyDecrease and
	 * block light. For example, sky 12, decrease 4 and block light 10 give max(8, 10) = 10.
	 */
	public int computeLightValue(final int x, final int y, final int z, final int skyDecrease) {
	    final BlockStorage segment = this.sections[y >> 4];
	    if (segment == null) {
	        if (!this.world.chunkLoader.lightingDisabled && skyDecrease < LightType.SKY.defaultValue) {
	            return LightType.SKY.defaultValue - skyDecrease;
	        }
	        return 0;
	    }
	    else {
	        int lightValue;
	        if (this.world.chunkLoader.lightingDisabled) {
	            lightValue = 0;
	        }
	        else {
	            lightValue = segment.getSkyLight(x, y & 0xF, z);
	        }
	        if (lightValue > 0) {
	            WorldChunk.lightingChanged = true;
	        }
	        int n = lightValue - skyDecrease;
	        final int blockLight = segment.getBlockLight(x, y & 0xF, z);
	        if (blockLight > n) {
	            n = blockLight;
	        }
	        return n;
	    }
	}

	/** The argument is not used; a fixed value is mixed into the seed instead. */
	public Random createRandom(final long seed) {
	    // By operator precedence the XOR applies to the whole sum, so the same world seed and
	    // chunk coordinates always give the same sequence.
	    return new Random(this.world.worldInfo.getSeed() + this.chunkX * this.chunkX * 4987142 + this.chunkX * 5947611 + this.chunkZ * this.chunkZ * 4392871L + this.chunkZ * 389711 ^ 0x3ad8025fL);
	}

	/**
	 * With force, a chunk holding entities needs saving whenever world time differs from
	 * lastSaveTime. Without force, it needs saving only once 600 ticks have passed: lastSaveTime
	 * 1000 and time 1600 qualify. In every other case the dirty flag decides.
	 */
	public boolean needsSaving(final boolean force) {
	    if (force) {
	        if (this.hasEntities && this.world.worldInfo.getWorldTime() != this.lastSaveTime || this.dirty) {
	            return true;
	        }
	    }
	    else if (this.hasEntities && this.world.worldInfo.getWorldTime() >= this.lastSaveTime + 600L) {
	        return true;
	    }
	    return this.dirty;
	}

	public boolean isEmpty() {
	    return false;
	}

	public int getHeight(int x, int z) {
		return heightMap[z << 4 | x];
	}

	/**
	 * Opacity is the block's delay field, and heightMap and sky light are computed from this
	 * value.
	 */
	public int getOpacity(int x, int y, int z) {
		Block block = getBlockState(x, y, z);
		return block.delay;
	}

	/**
	 * Returns one above the topmost solid or liquid block in the column, scanning down from the
	 * top of the highest section to y 1, or -1 when none is found. Either result is cached until
	 * setBlockState or a map rebuild resets it to -999.
	 */
	public final int getCachedLightHeight(int x, int z) {
		int index = x | z << 4;
		int h = heightCache[index];
		if (h == -999) {
			int top = getTopFilledSegment() + 15;
			h = -1;
			while (top > 0 && h == -1) {
				Block block = getBlockState(x, top, z);
				Material3 material = block.material;
				if (!material.isSolid() && !material.isLiquid()) {
					top--;
					continue;
				}
				h = top + 1;
			}
			heightCache[index] = h;
		}
		return h;
	}

	// The names the callers and the empty chunk use for the members above.

	public boolean isAt(int x, int z) {
		return this.isAtLocation(x, z);
	}

	public boolean needsSave(boolean force) {
		return this.needsSaving(force);
	}

	public TileEntityBase getTileEntity(int x, int y, int z) {
		return this.getTileEntityAt(x, y, z);
	}

	public int getLightValue(LightType type, int x, int y, int z) {
		return this.getBlockLightLevel(type, x, y, z);
	}

	/**
	 * Returns the block's metadata through getBlockMeta.
	 */
	public int getBlockLightAt(int x, int y, int z) {
		return this.getBlockMeta(x, y, z);
	}

	public void removeEntityAtY(Entity entity, int sectionIndex) {
		this.removeEntity(entity, sectionIndex);
	}

	public void getEntitiesOfClass(Class c, AABB box, List list, EntitySelector selector) {
		this.addEntityBoxes(c, box, list, selector);
	}

	// Hooks that the empty chunk overrides.

	public boolean isSolid(int x, int y, int z) {
		return false;
	}

	public boolean isChunkPresent(int x, int z) {
		return false;
	}

	public boolean isAreaLoaded(int x, int y, int z, int value) {
		return false;
	}

	public boolean shouldSave() {
		return false;
	}

	public Random getRandomWithSeed(final long seed) {
		return this.createRandom(seed);
	}

	public final IntPair2 getChunkCoord() {
		return this.getChunkPos();
	}

	public void onChunkUnload() {
		this.prepareUnload();
	}

	public int getBlockLight(int x, int y, int z) {
		return this.getBlockLightAt(x, y, z);
	}

	public void invalidate() {
		this.markDirty();
	}

	public void markModified() {
		this.markDirty();
	}

	public final boolean hasEntities() {
		return this.hasEntities;
	}

	public final int getTopY() {
		return this.getTopFilledSegment();
	}

	/**
	 * Despite its name, this returns the column's biome via getBiome.
	 */
	public final Biome getOpacity(int x, int z, BiomeGenerator biomeGenerator) {
		return this.getBiome(x, z, biomeGenerator);
	}

	// Callers compare this against 1.0 and 0.8, the scale of the biome temperature at the block.
	public final float getLightLevel(int x, int y, int z) {
		return this.world.getTile(x, z).getTemperatureAt(x, y, z);
	}
}
