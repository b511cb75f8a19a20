/*
 * Builds an area of int values from a parent generator that is sampled one cell larger on every
 * side. Each output cell copies the parent's centre value. When that centre and its four diagonal
 * neighbours are all zero, the cell becomes the mushroom island id on a 1 in 100 roll.
 */
package unnamed;

public final class FuzzyZoomLayer extends BaseGenerator {

    public FuzzyZoomLayer(long seed, BaseGenerator parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public final int[] generate(int areaX, int areaY, int areaWidth, int areaHeight) {
        int parentX = areaX - 1;
        int parentY = areaY - 1;
        // A border of one cell on each side makes a 4x4 request fetch 6x6 from the parent, so
        // output cell (x, z) reads its centre at parent (x+1, z+1) and its diagonals at offsets 0
        // and 2.
        int parentWidth = areaWidth + 2, parentHeight = areaHeight + 2;
        int[] parentInts = this.parent.generate(parentX, parentY, parentWidth, parentHeight);
        int[] result = IntArrayPool.acquire(areaWidth * areaHeight);

        for (int z = 0; z < areaHeight; ++z) {
            for (int x = 0; x < areaWidth; ++x) {
                int topLeft = parentInts[x + 0 + (z + 0) * parentWidth];
                int topRight = parentInts[x + 2 + (z + 0) * parentWidth];
                int bottomLeft = parentInts[x + 0 + (z + 2) * parentWidth];
                int bottomRight = parentInts[x + 2 + (z + 2) * parentWidth];
                int center = parentInts[x + 1 + (z + 1) * parentWidth];
                // The cell's world coordinates are passed to setPosition before nextInt is drawn
                // for that cell.
                this.setPosition((long) (x + areaX), (long) (z + areaY));
                result[x + z * areaWidth] = center;
                // A cell surrounded only by zero values occasionally becomes an island
                if (center == 0 && topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0 && this.nextInt(100) == 0) {
                    result[x + z * areaWidth] = Biome.mushroomIsland.id;
                }
            }
        }

        return result;
    }
}
