/*
 * Reworks a grid of integer values from a parent generator one cell at a time, using each cell's
 * four diagonal neighbours. Nonzero values spread into zero cells, and nonzero cells wear down
 * where they touch zero. generate asks the parent for an area padded by one cell on each side and
 * fills a pooled array of exactly the requested size. It sets the position before each cell's
 * random draws.
 */
package unnamed;

public final class BiomeEdgeLayer extends BaseGenerator
{
    private DescribedValue parentLayer;
    
    public BiomeEdgeLayer(final long startSeed, final BaseGenerator parentLayer) {
        super(startSeed);
        this.parent = parentLayer;
    }
    
    @Override
    public final int[] generate(final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
        // The padded input is areaWidth + 2 wide, so output cell (j, i) has its centre at (j + 1,
        // i + 1) and its corners at offsets 0 and 2. For example, a width of 4 gives a row stride
        // of 6.
        final int[] inInts = this.parent.generate(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
        final int[] intAllocation = IntArrayPool.acquire(areaWidth * areaHeight);
        for (int i = 0; i < areaHeight; ++i) {
            for (int j = 0; j < areaWidth; ++j) {
                final int n = inInts[j + i * (areaWidth + 2)];
                final int n2 = inInts[j + 2 + i * (areaWidth + 2)];
                final int n3 = inInts[j + (i + 2) * (areaWidth + 2)];
                final int n4 = inInts[j + 2 + (i + 2) * (areaWidth + 2)];
                final int n5 = inInts[j + 1 + (i + 1) * (areaWidth + 2)];
                this.setPosition(j + areaX, i + areaY);
                if (n5 == 0 && (n != 0 || n2 != 0 || n3 != 0 || n4 != 0)) {
                    // n6 advances only past nonzero corners, so successive nonzero corners are
                    // drawn against bounds 1, 2, 3 and 4. Each one replaces n7 when its draw is 0.
                    int n6 = 1;
                    int n7 = 1;
                    if (n != 0 && this.nextInt(n6++) == 0) {
                        n7 = n;
                    }
                    if (n2 != 0 && this.nextInt(n6++) == 0) {
                        n7 = n2;
                    }
                    if (n3 != 0 && this.nextInt(n6++) == 0) {
                        n7 = n3;
                    }
                    if (n4 != 0 && this.nextInt(n6) == 0) {
                        n7 = n4;
                    }
                    if (this.nextInt(3) == 0) {
                        intAllocation[j + i * areaWidth] = n7;
                    }
                    else if (n7 == 4) {
                        intAllocation[j + i * areaWidth] = 4;
                    }
                    else {
                        intAllocation[j + i * areaWidth] = 0;
                    }
                }
                else if (n5 > 0 && (n == 0 || n2 == 0 || n3 == 0 || n4 == 0)) {
                    if (this.nextInt(5) == 0) {
                        if (n5 == 4) {
                            intAllocation[j + i * areaWidth] = 4;
                        }
                        else {
                            intAllocation[j + i * areaWidth] = 0;
                        }
                    }
                    else {
                        intAllocation[j + i * areaWidth] = n5;
                    }
                }
                else {
                    intAllocation[j + i * areaWidth] = n5;
                }
            }
        }
        return intAllocation;
    }
}
