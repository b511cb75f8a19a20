/*
 * Builds a layer of cell values from a parent generator one cell larger on every side. A zero
 * parent cell stays 0. Any other cell gets a random value drawn for its position: 4, 3 or 1.
 */
package unnamed;

public final class Generator2Wrap extends BaseGenerator {

    public Generator2Wrap(long seed, BaseGenerator prev) {
        super(seed);
        parent = prev;
    }

    @Override
    public final int[] generate(int x, int z, int xWidth, int zHeight) {
        // The parent area grows by one cell on each side. The loop reads it at offset +1 in x and
        // z, so only the centre region is copied.
        int ax = x - 1;
        int az = z - 1;
        int aWidth = xWidth + 2;
        int aHeight = zHeight + 2;
        int grid[] = parent.generate(ax, az, aWidth, aHeight);
        int output[] = IntArrayPool.acquire(xWidth * zHeight);
        for(int dz = 0; dz < zHeight; dz++)
        {
            for(int dx = 0; dx < xWidth; dx++)
            {
                int value = grid[dx + 1 + (dz + 1) * aWidth];
                // Called for each cell before nextInt, so each draw is tied to that cell's world
                // coordinates.
                setPosition(dx + x, dz + z);
                if(value == 0)
                    output[dx + dz * xWidth] = 0;
                else
                {
                    // nextInt(6) gives 0 → 4 and 1 → 3, each with chance 1/6; 2 to 5 give 1, with
                    // chance 4/6.
                    int a = nextInt(6);
                    if(a == 0)
                        a = 4;
                    else
                        if(a <= 1)
                            a = 3;
                        else
                            a = 1;
                    output[dx + dz * xWidth] = a;
                }
            }
        }
        return output;
    }
}
