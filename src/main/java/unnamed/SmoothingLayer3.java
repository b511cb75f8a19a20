/*
 * Smooths a grid of ints taken from a parent generator. Each output cell reads its four orthogonal
 * neighbours from a parent window that is one cell larger on every side. A cell whose left and
 * right match, or whose up and down match, takes that pair's value. When both pairs match, a
 * coordinate-seeded random pick chooses between them, and when neither matches the centre value is
 * kept. The result array comes from IntArrayPool, sized width times length.
 */
package unnamed;

public final class SmoothingLayer3 extends BaseGenerator {

    private IntCache cache;

    public SmoothingLayer3(long baseSeed, BaseGenerator layer) {
        super(baseSeed);
        this.parent = layer;
    }

    @Override
    public final int[] generate(int x, int y, int width, int length) {
        // The window grows by one cell on each side, so parent cell (col+1, row+1) is the output
        // cell's centre. For example, width 4 gives parentWidth 6, and output (0,0) reads centre
        // index 1+1*6=7.
        int parentX = x - 1;
        int parentY = y - 1;
        int parentWidth = width + 2;
        int[] parentValues = parent.generate(parentX, parentY, parentWidth, length + 2);
        int[] result = IntArrayPool.acquire(width * length);

        for (int row = 0; row < length; ++row) {
            for (int col = 0; col < width; ++col) {
                int left = parentValues[col + 0 + (row + 1) * parentWidth];
                int right = parentValues[col + 2 + (row + 1) * parentWidth];
                int up = parentValues[col + 1 + (row + 0) * parentWidth];
                int down = parentValues[col + 1 + (row + 2) * parentWidth];
                int center = parentValues[col + 1 + (row + 1) * parentWidth];
                // both neighbour pairs agree: pick one pair at random
                if (left == right && up == down) {
                    // The seed uses absolute coordinates (col+x, row+y) rather than loop indices,
                    // so the same cell gets the same seed whichever window covers it.
                    initSeed((long) (col + x), (long) (row + y));

                    if (nextInt(2) == 0) {
                        center = left;
                    } else {
                        center = up;
                    }
                } else {
                    // In this branch at most one pair can match, so at most one of the two
                    // assignments runs.
                    if (left == right) {
                        center = left;
                    }

                    if (up == down) {
                        center = up;
                    }
                }

                result[col + row * width] = center;
            }
        }

        return result;
    }
}
