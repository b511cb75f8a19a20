/*
 * Turns a biome grid from the parent layer into one where certain biomes get an edge or buffer
 * biome wherever they meet unlike neighbours. generate asks the parent for the requested area
 * grown by one cell on every side. For each cell it compares the center with its four orthogonal
 * neighbours and runs a fixed chain of rules, and the first rule whose center matches writes the
 * cell. isSameBiomeGroup serves the first rule, and tryFillCell serves the three rules that share
 * one shape. Every cell of the returned width by height array is written exactly once.
 */
package unnamed;

public final class EdgeBiomeLayer
    extends BaseGenerator
{
    private BoundedCacheStore tileCache;
    private BaseWidget2 biomeSource;

    /**
     * The seed goes to the base class. The parent set here is the layer whose output generate
     * reads and refines.
     */
    public EdgeBiomeLayer(long seed, BaseGenerator baseLayer)
    {
        super(seed);
        parent = baseLayer;
    }

    /**
     * Looser than isSameBiome: two ids that are not the same biome still match when both resolve
     * to a Biome and their categories are equal or either category is NONE. If either id has no
     * Biome, the answer is false.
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
     * Handles one rule for cell (x, y). It returns false without writing when the center is not
     * exactly pattern, so the caller moves on to the next rule. Otherwise it writes center if all
     * four neighbours are the same biome as pattern, writes fill if any is not, and returns true.
     * Rows of the neighbourhood are width + 2 long, so with width 4, cell (0,0) reads index 7 for
     * the center, 1 north, 13 south, 6 west and 8 east.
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
        // Padding by one on each side gives every output cell, border cells included, all four
        // neighbours. Every index below adds 1 to x and y and uses width + 2 as the row length.
        int[] neighborhood = parent.generate(x - 1, y - 1, 1 + width + 1, 1 + height + 1);
        // The buffer comes from a shared pool sized width * height. Its former contents do not
        // matter, because every cell is written below before it is returned.
        int[] output = IntArrayPool.acquire(width * height);
        for(int cellY = 0; cellY < height; cellY++) {
            for(int cellX = 0; cellX < width; cellX++) {
                setPosition(cellX + x, cellY + y);
                int center = neighborhood[(cellX + 1) + (cellY + 1) * (1 + width + 1)];
                int fillId = Biome.jungle.id;
                int baseId = Biome.jungleEdge.id;
                // The code names none of these biomes; they follow the table: the jungle, the
                // plateaus and the hills give way to their edge biomes, and climates that should
                // not touch (hot and frozen, the swamp and the dry or cold ones) get a biome
                // between them. The first pattern compares neighbours by biome group instead of
                // exact biome
                boolean filled;
                // The jungle rule matches the center with isSameBiome rather than ==. When it
                // matches, filled becomes true and no later rule runs for the cell.
                if(!isSameBiome(center, fillId)) {
                    filled = false;
                } else {
                    int neighborNF = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                    int neighborEF = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                    int neighborWF = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                    int neighborSF = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                    // Because neighbours are compared by group, a jungle cell next to another
                    // biome of the same category, or of category NONE, is kept. Only a neighbour
                    // of a different category turns the cell into the edge biome.
                    if(isSameBiomeGroup(neighborNF, fillId) && isSameBiomeGroup(neighborEF, fillId) && isSameBiomeGroup(neighborWF, fillId) && isSameBiomeGroup(neighborSF, fillId)) {
                        output[cellX + cellY * width] = center;
                    } else {
                        output[cellX + cellY * width] = baseId;
                    }
                    filled = true;
                }
                // Order decides the result: the fill rule, then the two plateaus and the hills,
                // with the first matching center winning. Short-circuiting keeps any later rule
                // from overwriting the cell.
                if(!filled
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.mesaPlateauForest.id, Biome.mesa.id)
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.mesaPlateau.id, Biome.mesa.id)
                    && !tryFillCell(neighborhood, output, cellX, cellY, width, center, Biome.extremeHills.id, Biome.extremeHillsEdge.id))
                {
                    // A desert touching ice plains on any of its four sides becomes the extreme
                    // hills plus biome, and continue skips the default write at the end. A desert
                    // with no such neighbour falls through and keeps its id.
                    if(center == Biome.desert.id) {
                        int neighborNA = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                        int neighborEA = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborWA = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborSA = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                        if(neighborNA == Biome.icePlains.id || neighborEA == Biome.icePlains.id || neighborWA == Biome.icePlains.id || neighborSA == Biome.icePlains.id) {
                            output[cellX + cellY * width] = Biome.extremeHillsPlus.id;
                            continue;
                        }
                    } else
                    if(center == Biome.swamp.id) {
                        int neighborNC = neighborhood[(cellX + 1) + (cellY + 1 - 1) * (1 + width + 1)];
                        int neighborEC = neighborhood[(cellX + 1 + 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborWC = neighborhood[(cellX + 1 - 1) + (cellY + 1) * (1 + width + 1)];
                        int neighborSC = neighborhood[(cellX + 1) + (cellY + 1 + 1) * (1 + width + 1)];
                        // Any desert, cold taiga or ice plains neighbour turns the swamp into
                        // plains.
                        if(neighborNC == Biome.desert.id || neighborEC == Biome.desert.id || neighborWC == Biome.desert.id || neighborSC == Biome.desert.id || neighborNC == Biome.coldTaiga.id || neighborEC == Biome.coldTaiga.id || neighborWC == Biome.coldTaiga.id || neighborSC == Biome.coldTaiga.id || neighborNC == Biome.icePlains.id || neighborEC == Biome.icePlains.id || neighborWC == Biome.icePlains.id || neighborSC == Biome.icePlains.id) {
                            output[cellX + cellY * width] = Biome.plainsBiome.id;
                            continue;
                        }
                        // This check runs only after no desert, cold taiga or ice plains neighbour
                        // was found, so a cell bordering both kinds becomes plains.
                        if(neighborNC == Biome.jungle.id || neighborSC == Biome.jungle.id || neighborEC == Biome.jungle.id || neighborWC == Biome.jungle.id) {
                            output[cellX + cellY * width] = Biome.jungleEdge.id;
                            continue;
                        }
                    }
                    // Reached for every center that no rule changed, including a desert or swamp
                    // whose neighbours triggered nothing, so the cell keeps the parent's id.
                    output[cellX + cellY * width] = center;
                }
            }
        }
        return output;
    }
}
