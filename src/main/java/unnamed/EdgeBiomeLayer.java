package unnamed;

public final class EdgeBiomeLayer
    extends BaseGenerator
{
    private BoundedCacheStore tileCache;
    private BaseWidget2 biomeSource;

    public EdgeBiomeLayer(long seed, BaseGenerator baseLayer)
    {
        super(seed);
        parent = baseLayer;
    }

    /**
     * True for the same biome, or when both ids resolve and their categories match or either
     * category is NONE. If an id does not resolve and the biomes differ, the result is false.
     */
    private static boolean isSameBiomeGroup(int tileA, int tileB)
    {
        if(!isSameBiome(tileA, tileB)) {
            if(Biome.getBiome(tileA) != null && Biome.getBiome(tileB) != null) {
                BiomeCategory categoryA = Biome.getBiome(tileA).getCategory();
                BiomeCategory categoryB = Biome.getBiome(tileB).getCategory();
                return categoryA == categoryB || categoryA == BiomeCategory.NONE || categoryB == BiomeCategory.NONE;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false only when center is not pattern, leaving output untouched so the caller can
     * try the next rule. Otherwise it always writes the cell, keeping center only when all four
     * neighbours match pattern exactly.
     */
    private static boolean tryFillCell(int[] neighborhood, int[] output, int x, int y, int width, int center, int pattern, int fill)
    {
        if(center != pattern) {
            return false;
        }
        int neighborN = neighborhood[(x + 1) + (y + 1 - 1) * (1 + width + 1)];
        int neighborE = neighborhood[(x + 1 + 1) + (y + 1) * (1 + width + 1)];
        int neighborW = neighborhood[(x + 1 - 1) + (y + 1) * (1 + width + 1)];
        int neighborS = neighborhood[(x + 1) + (y + 1 + 1) * (1 + width + 1)];
        if(isSameBiome(neighborN, pattern) && isSameBiome(neighborE, pattern) && isSameBiome(neighborW, pattern) && isSameBiome(neighborS, pattern)) {
            output[x + y * width] = center;
        } else {
            output[x + y * width] = fill;
        }
        return true;
    }

    @Override
    public final int[] generate(int x, int y, int width, int height)
    {
        // The parent grid has a one-cell border on every side, so each row is width + 2 long and a
        // cell sits at (cellX + 1) + (cellY + 1) * (width + 2). With width 4, cell (0,0) is at
        // index 7, north 1, west 6, east 8, south 13.
        int[] neighborhood = parent.generate(x - 1, y - 1, 1 + width + 1, 1 + height + 1);
        // Every cell is written exactly once below, so the pooled array needs no clearing first.
        int[] output = IntArrayPool.acquire(width * height);
        for(int cellY = 0; cellY < height; cellY++) {
            for(int cellX = 0; cellX < width; cellX++) {
                setPosition(cellX + x, cellY + y);
                int center = neighborhood[(cellX + 1) + (cellY + 1) * (1 + width + 1)];
                int fillId = Biome.fillBiome.id;
                int baseId = Biome.baseBiome.id;
                // The first pattern compares neighbours by biome group instead of exact biome
                boolean filled;
                if(!isSameBiome(center, fillId)) {
                    filled = false;
                } else {
                    int neighborNF = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                    int neighborEF = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                    int neighborWF = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                    int neighborSF = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                    if(isSameBiomeGroup(neighborNF, fillId) && isSameBiomeGroup(neighborEF, fillId) && isSameBiomeGroup(neighborWF, fillId) && isSameBiomeGroup(neighborSF, fillId)) {
                        output[cellX + cellY * width] = center;
                    } else {
                        output[cellX + cellY * width] = baseId;
                    }
                    filled = true;
                }
                // Order decides the result: the fill rule, then E, F and G, with the first
                // matching center winning. Short-circuiting keeps any later rule from overwriting
                // the cell.
                if(!filled
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.biomeE.id, Biome.edgeBiome.id)
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.biomeF.id, Biome.edgeBiome.id)
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.biomeG.id, Biome.edgeBiomeG.id))
                {
                    // These rules use plain id equality, not isSameBiome. Each continue skips the
                    // default copy of center below.
                    if(center == Biome.biomeA.id) {
                        int neighborNA = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                        int neighborEA = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborWA = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborSA = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                        if(neighborNA == Biome.biomeD.id || neighborEA == Biome.biomeD.id || neighborWA == Biome.biomeD.id || neighborSA == Biome.biomeD.id) {
                            output[cellX + cellY * width] = Biome.resultA.id;
                            continue;
                        }
                    } else
                    if(center == Biome.biomeC.id) {
                        int neighborNC = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                        int neighborEC = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborWC = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborSC = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                        if(neighborNC == Biome.biomeA.id || neighborEC == Biome.biomeA.id || neighborWC == Biome.biomeA.id || neighborSC == Biome.biomeA.id || neighborNC == Biome.biomeB.id || neighborEC == Biome.biomeB.id || neighborWC == Biome.biomeB.id || neighborSC == Biome.biomeB.id || neighborNC == Biome.biomeD.id || neighborEC == Biome.biomeD.id || neighborWC == Biome.biomeD.id || neighborSC == Biome.biomeD.id) {
                            output[cellX + cellY * width] = Biome.resultB.id;
                            continue;
                        }
                        // This check runs only after no A, B or D neighbour was found, so a cell
                        // bordering both kinds becomes resultB.
                        if(neighborNC == Biome.biomeH.id || neighborSC == Biome.biomeH.id || neighborEC == Biome.biomeH.id || neighborWC == Biome.biomeH.id) {
                            output[cellX + cellY * width] = Biome.resultC.id;
                            continue;
                        }
                    }
                    output[cellX + cellY * width] = center;
                }
            }
        }
        return output;
    }
}
