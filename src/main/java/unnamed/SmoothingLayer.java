/*
 * Turns each biome id from the parent layer into a shore or edge variant when its four side
 * neighbours call for one. generate asks the parent for a grid one cell wider on every side, with
 * width n3+2, so every output cell has all four neighbours. Output cell (j,i) reads padded index
 * (j+1)+(i+1)*(n3+2): for n3=4 and j=i=0 that is 7, with north 1, east 8, west 6 and south 13. The
 * helpers decide which neighbour ids count as ocean, border or matching.
 */
package unnamed;

public final class SmoothingLayer extends BaseGenerator
{

    /**
     * Ocean counts as a border type, so a dense forest cell next to ocean passes the jungle-edge
     * test and reaches the beach test.
     */
    private static boolean isBorderType(final int id) {
        return Biome.getBiome(id) != null && Biome.getBiome(id).getBiomeClass() == DenseForestBiome.class || id == Biome.jungleEdge.biomeId || id == Biome.jungle.biomeId || id == Biome.jungleHills.biomeId || id == Biome.forest.biomeId || id == Biome.taiga.biomeId || isOcean(id);
    }

    private static boolean isMatchingType(final int id) {
        // True only when the biome object is a NoiseChunkGenerator; an unknown id gives false.
        return Biome.getBiome(id) != null && Biome.getBiome(id) instanceof NoiseChunkGenerator;
    }

    // Writes the replacement id when the cell is not ocean but touches ocean on any side
    private static void fillSmoothed(final int[] array, final int[] array2, final int n, final int n2, final int n3, final int n4, final int n5) {
        // Ocean cells keep their own id and their neighbours are not read.
        if (isOcean(n4)) {
            array2[n + n2 * n3] = n4;
            return;
        }
        final int n6 = array[n + 1 + (n2 + 1 - 1) * (n3 + 2)];
        final int n7 = array[n + 1 + 1 + (n2 + 1) * (n3 + 2)];
        final int n8 = array[n + 1 - 1 + (n2 + 1) * (n3 + 2)];
        final int n9 = array[n + 1 + (n2 + 1 + 1) * (n3 + 2)];
        if (isOcean(n6) || isOcean(n7) || isOcean(n8) || isOcean(n9)) {
            array2[n + n2 * n3] = n5;
        }
        else {
            array2[n + n2 * n3] = n4;
        }
    }

    public SmoothingLayer(final long n, final BaseGenerator parent) {
        super(n);
        this.parent = parent;
    }

    @Override
    public final int[] generate(final int n, final int n2, final int n3, final int n4) {
        final int[] parentInts = this.parent.generate(n - 1, n2 - 1, n3 + 2, n4 + 2);
        // The output holds n3*n4 cells with no padding, so it is indexed j+i*n3, unlike the parent
        // grid.
        final int[] acquire = IntArrayPool.acquire(n3 * n4);
        for (int i = 0; i < n4; ++i) {
            for (int j = 0; j < n3; ++j) {
                this.setPosition(j + n, i + n2);
                final int n5 = parentInts[j + 1 + (i + 1) * (n3 + 2)];
                final Biome biome = Biome.getBiome(n5);
                // Only the plain ocean id triggers the shore here, so a mushroom island cell
                // bordered just by deep ocean stays unchanged.
                if (n5 == Biome.mushroomIsland.biomeId) {
                    final int n6 = parentInts[j + 1 + (i + 1 - 1) * (n3 + 2)];
                    final int n7 = parentInts[j + 1 + 1 + (i + 1) * (n3 + 2)];
                    final int n8 = parentInts[j + 1 - 1 + (i + 1) * (n3 + 2)];
                    final int n9 = parentInts[j + 1 + (i + 1 + 1) * (n3 + 2)];
                    if (n6 == Biome.ocean.biomeId || n7 == Biome.ocean.biomeId || n8 == Biome.ocean.biomeId || n9 == Biome.ocean.biomeId) {
                        acquire[j + i * n3] = Biome.mushroomIslandShore.biomeId;
                    }
                    else {
                        acquire[j + i * n3] = n5;
                    }
                }
                else if (biome != null && biome.getBiomeClass() == DenseForestBiome.class) {
                    final int n10 = parentInts[j + 1 + (i + 1 - 1) * (n3 + 2)];
                    final int n11 = parentInts[j + 1 + 1 + (i + 1) * (n3 + 2)];
                    final int n12 = parentInts[j + 1 - 1 + (i + 1) * (n3 + 2)];
                    final int n13 = parentInts[j + 1 + (i + 1 + 1) * (n3 + 2)];
                    // Any neighbour outside the jungle, forest and taiga family turns the cell
                    // into jungle edge, and this test runs before the beach test.
                    if (!isBorderType(n10) || !isBorderType(n11) || !isBorderType(n12) || !isBorderType(n13)) {
                        acquire[j + i * n3] = Biome.jungleEdge.biomeId;
                    }
                    else if (isOcean(n10) || isOcean(n11) || isOcean(n12) || isOcean(n13)) {
                        acquire[j + i * n3] = Biome.beach.biomeId;
                    }
                    else {
                        acquire[j + i * n3] = n5;
                    }
                }
                else if (n5 != Biome.extremeHills.biomeId && n5 != Biome.extremeHillsPlus.biomeId && n5 != Biome.extremeHillsEdge.biomeId) {
                    // A frozen biome next to ocean becomes cold beach rather than beach.
                    if (biome != null && biome.frozen) {
                        fillSmoothed(parentInts, acquire, j, i, n3, n5, Biome.coldBeach.biomeId);
                    }
                    else if (n5 != Biome.mesa.biomeId && n5 != Biome.mesaPlateauF.biomeId) {
                        // Ocean, deep ocean, river and swampland never become beach and are copied
                        // unchanged.
                        if (n5 != Biome.ocean.biomeId && n5 != Biome.deepOcean.biomeId && n5 != Biome.river.biomeId && n5 != Biome.swampland.biomeId) {
                            final int n14 = parentInts[j + 1 + (i + 1 - 1) * (n3 + 2)];
                            final int n15 = parentInts[j + 1 + 1 + (i + 1) * (n3 + 2)];
                            final int n16 = parentInts[j + 1 - 1 + (i + 1) * (n3 + 2)];
                            final int n17 = parentInts[j + 1 + (i + 1 + 1) * (n3 + 2)];
                            if (!isOcean(n14) && !isOcean(n15) && !isOcean(n16) && !isOcean(n17)) {
                                acquire[j + i * n3] = n5;
                            }
                            else {
                                acquire[j + i * n3] = Biome.beach.biomeId;
                            }
                        }
                        else {
                            acquire[j + i * n3] = n5;
                        }
                    }
                    else {
                        final int n18 = parentInts[j + 1 + (i + 1 - 1) * (n3 + 2)];
                        final int n19 = parentInts[j + 1 + 1 + (i + 1) * (n3 + 2)];
                        final int n20 = parentInts[j + 1 - 1 + (i + 1) * (n3 + 2)];
                        final int n21 = parentInts[j + 1 + (i + 1 + 1) * (n3 + 2)];
                        // A mesa cell next to ocean keeps its id, with no beach added.
                        if (isOcean(n18) || isOcean(n19) || isOcean(n20) || isOcean(n21)) {
                            acquire[j + i * n3] = n5;
                        }
                        else if (isMatchingType(n18) && isMatchingType(n19) && isMatchingType(n20) && isMatchingType(n21)) {
                            acquire[j + i * n3] = n5;
                        }
                        else {
                            // A mesa cell surrounded by land where any neighbour fails
                            // isMatchingType turns to desert.
                            acquire[j + i * n3] = Biome.desert.biomeId;
                        }
                    }
                }
                else {
                    fillSmoothed(parentInts, acquire, j, i, n3, n5, Biome.stoneBeach.biomeId);
                }
            }
        }
        return acquire;
    }
}
