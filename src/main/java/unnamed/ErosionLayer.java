/*
 * Transforms a parent layer's grid of int values into a new grid, in one of three ways picked by
 * the mode through ErosionModeSwitch.caseIndex. Two of the ways read the parent over an area one
 * cell wider on every side, and replace a cell's value when any of its four side neighbours holds
 * certain values. The third way reads the same area and, after seeding a random draw per cell,
 * sometimes ORs a small number into bits 8 to 11 of non-zero cells. Every way writes its output
 * row by row into an array from IntArrayPool, indexed x + y * width.
 */
package unnamed;

public final class ErosionLayer extends BaseGenerator
{
    private ServiceRegistry2 tileSource;
    private ScaledValue scaledValue;
    private HostResolver2 hostResolver;
    private DescribeValueTask describeTask;
    private StackEntry2 stackEntry;
    private MixerKinds mode;
    
    /**
     * Every branch of getInts reads from parent, so it must be set before any call. The mode is
     * set only here and fixes which branch getInts takes.
     */
    public ErosionLayer(final long seed, final BaseGenerator parent, final MixerKinds mode) {
        super(seed);
        this.parent = parent;
        this.mode = mode;
    }
    
    /**
     * Returns width * height values for the area that starts at (staticCacheX, staticCacheY). Case
     * 2 and the shared branch ask the parent for a one-cell border; case 3 asks for exactly the
     * same area.
     */
    @Override
    public final int[] getInts(final int staticCacheX, final int staticCacheY, final int intCacheSizeX, final int intCacheSizeY) {
        // Cases 2 and 3 return from inside the switch. Any other case index breaks out of this
        // label into the shared code after it.
        Label_0354: {
            // case numbers are looked up from the mode's switch table
            switch (ErosionModeSwitch.caseIndex[this.mode.ordinal()]) {
                case 2: {
                    final int n = intCacheSizeX;
                    final int n2 = intCacheSizeY;
                    final int n3 = staticCacheX;
                    final int n4 = staticCacheY;
                    final ErosionLayer erosionLayer = this;
                    final int curChunkX;
                    // Starting one cell up and to the left gives each output cell a parent cell on
                    // all four sides.
                    final int n5 = (curChunkX = n3) - 1;
                    final int curChunkY;
                    final int n6 = (curChunkY = n4) - 1;
                    // Adds one extra column or row per side, so a 16 by 16 request reads an 18 by
                    // 18 parent grid.
                    final int biomeCacheRequestSize = n + 1 + 1;
                    final int biomeCacheRequestSize2 = n2 + 1 + 1;
                    final int[] parentOutputInt = erosionLayer.parent.getInts(n5, n6, biomeCacheRequestSize, biomeCacheRequestSize2);
                    final int[] erodedBiomes = IntArrayPool.acquire(n * n2);
                    for (int cacheY = 0; cacheY < n2; ++cacheY) {
                        for (int cacheX = 0; cacheX < n; ++cacheX) {
                            int in0 = 0;
                            int in2 = 0;
                            int in3 = 0;
                            // Output cell (x, y) sits at (x + 1, y + 1) in the wider parent grid.
                            // With width 16 the parent row holds 18 values, so cell (0, 0) reads
                            // index 19, its north neighbour 1, east 20, west 18 and south 37.
                            final int currentBiome = parentOutputInt[cacheX + 1 + (cacheY + 1) * biomeCacheRequestSize];
                            // Only value 4 is examined; every other value is copied through
                            // unchanged.
                            switch (currentBiome) {
                                case 4: {
                                    int in5 = parentOutputInt[cacheX + 1 + (cacheY + 1 - 1) * biomeCacheRequestSize];
                                    if (in5 == 1) {
                                        ++in0;
                                    }
                                    else if (in5 == 2) {
                                        ++in2;
                                    }
                                    in5 = parentOutputInt[cacheX + 1 + 1 + (cacheY + 1) * biomeCacheRequestSize];
                                    if (in5 == 1) {
                                        ++in0;
                                    }
                                    else if (in5 == 2) {
                                        ++in2;
                                    }
                                    in5 = parentOutputInt[cacheX + 1 - 1 + (cacheY + 1) * biomeCacheRequestSize];
                                    if (in5 == 1) {
                                        ++in0;
                                    }
                                    else if (in5 == 2) {
                                        ++in2;
                                    }
                                    in5 = parentOutputInt[cacheX + 1 + (cacheY + 1 + 1) * biomeCacheRequestSize];
                                    if (in5 == 1) {
                                        ++in0;
                                    }
                                    else if (in5 == 2) {
                                        ++in2;
                                    }
                                    // The two counters only matter together. A single neighbour of
                                    // value 1 or 2 is enough, and how many there are, or which of
                                    // the two values they hold, makes no difference.
                                    if (in0 != 0 || in2 != 0) {
                                        ++in3;
                                    }
                                    if (in3 != 0) {
                                        // Diagonal neighbours are not read, so a 4 that touches a
                                        // 1 only at a corner stays 4.
                                        erodedBiomes[cacheX + cacheY * n] = 3;
                                        break;
                                    }
                                    erodedBiomes[cacheX + cacheY * n] = currentBiome;
                                    break;
                                }
                                default: {
                                    erodedBiomes[cacheX + cacheY * n] = currentBiome;
                                    break;
                                }
                            }
                        }
                    }
                    return erodedBiomes;
                }
                // Reads the parent over the same area and width, so input and output share the
                // index x + y * width.
                case 3: {
                    final int n7 = intCacheSizeX;
                    final int n8 = intCacheSizeY;
                    final int n9 = staticCacheX;
                    final int n10 = staticCacheY;
                    final ErosionLayer erosionLayer2 = this;
                    final int curChunkX2 = n9;
                    final int curChunkY2 = n10;
                    final int biomeCacheRequestSize3 = n7;
                    final int biomeCacheRequestSize4 = n8;
                    final int[] parentOutputInt2 = erosionLayer2.parent.getInts(curChunkX2, curChunkY2, biomeCacheRequestSize3, biomeCacheRequestSize4);
                    final int[] noisedBiomes = IntArrayPool.acquire(n7 * n8);
                    for (int cacheY2 = 0; cacheY2 < n8; ++cacheY2) {
                        for (int cacheX2 = 0; cacheX2 < n7; ++cacheX2) {
                            // Seeds from the cell's world position (request origin plus offset)
                            // before any draw for that cell.
                            erosionLayer2.initChunkSeed((long)(cacheX2 + curChunkX2), (long)(cacheY2 + curChunkY2));
                            int currentBiome2 = parentOutputInt2[cacheX2 + cacheY2 * biomeCacheRequestSize3];
                            // Value 0 is never changed; other values change only when
                            // nextRandom(13) returns 0.
                            if (currentBiome2 != 0 && erosionLayer2.nextRandom(13) == 0) {
                                // By precedence this is ((1 + r) << 8) & 0xF00, which sets bits 8
                                // to 11 and leaves the low byte alone. With r = 4 it ORs in 5 << 8
                                // = 0x500, so a value of 1 becomes 0x501 (1281).
                                currentBiome2 |= 1 + erosionLayer2.nextRandom(15) << 8 & 0xF00;
                            }
                            noisedBiomes[cacheX2 + cacheY2 * biomeCacheRequestSize3] = currentBiome2;
                        }
                    }
                    return noisedBiomes;
                }
                // Any case index other than 2 or 3 comes here.
                default: {
                    break Label_0354;
                }
            }
        }
        // Uses the same bordered read as case 2 with other values: here value 1 is examined, and
        // it becomes 2 when a side neighbour is 3 or 4.
        final int n11 = intCacheSizeX;
        final int n12 = intCacheSizeY;
        final int n13 = staticCacheX;
        final int n14 = staticCacheY;
        final ErosionLayer erosionLayer3 = this;
        final int curChunkX;
        final int n15 = (curChunkX = n13) - 1;
        final int curChunkY;
        final int n16 = (curChunkY = n14) - 1;
        final int biomeCacheRequestSize = n11 + 1 + 1;
        final int biomeCacheRequestSize2 = n12 + 1 + 1;
        final int[] parentOutputInt = erosionLayer3.parent.getInts(n15, n16, biomeCacheRequestSize, biomeCacheRequestSize2);
        final int[] erodedBiomes = IntArrayPool.acquire(n11 * n12);
        for (int cacheY = 0; cacheY < n12; ++cacheY) {
            for (int cacheX = 0; cacheX < n11; ++cacheX) {
                erosionLayer3.initChunkSeed((long)(cacheX + curChunkX), (long)(cacheY + curChunkY));
                int in0 = 0;
                int in2 = 0;
                int in3 = 0;
                final int currentBiome = parentOutputInt[cacheX + 1 + (cacheY + 1) * biomeCacheRequestSize];
                switch (currentBiome) {
                    case 1: {
                        int in5 = parentOutputInt[cacheX + 1 + (cacheY + 1 - 1) * biomeCacheRequestSize];
                        if (in5 == 3) {
                            ++in0;
                        }
                        else if (in5 == 4) {
                            ++in2;
                        }
                        in5 = parentOutputInt[cacheX + 1 + 1 + (cacheY + 1) * biomeCacheRequestSize];
                        if (in5 == 3) {
                            ++in0;
                        }
                        else if (in5 == 4) {
                            ++in2;
                        }
                        in5 = parentOutputInt[cacheX + 1 - 1 + (cacheY + 1) * biomeCacheRequestSize];
                        if (in5 == 3) {
                            ++in0;
                        }
                        else if (in5 == 4) {
                            ++in2;
                        }
                        in5 = parentOutputInt[cacheX + 1 + (cacheY + 1 + 1) * biomeCacheRequestSize];
                        if (in5 == 3) {
                            ++in0;
                        }
                        else if (in5 == 4) {
                            ++in2;
                        }
                        if (in0 != 0 || in2 != 0) {
                            ++in3;
                        }
                        // As in case 2, only the four side neighbours count. For example, a 1 with
                        // a 3 to its east becomes 2 even if its other three neighbours are 1.
                        if (in3 != 0) {
                            erodedBiomes[cacheX + cacheY * n11] = 2;
                            break;
                        }
                        erodedBiomes[cacheX + cacheY * n11] = currentBiome;
                        break;
                    }
                    default: {
                        erodedBiomes[cacheX + cacheY * n11] = currentBiome;
                        break;
                    }
                }
            }
        }
        return erodedBiomes;
    }

	// The layer's own body stands under getInts; the other names reach it through generate.
	@Override
	public final int[] generate(int x, int z, int width, int depth) {
		return this.getInts(x, z, width, depth);
	}
}
