/*
 * Produces a grid of int values by copying the parent layer's cells and sometimes turning a zero
 * cell into 1 when it is surrounded by zeros. It asks the parent for a grid one cell larger on
 * every side. It then walks each output cell row by row and reads the centre and its four
 * orthogonal neighbours from that padded grid, whose row stride is width + 2.
 */
package unnamed;

public final class IslandLayer extends BaseGenerator {

    private TextureCallback rngState;

    private BlockType cellSeed;

    private FormattedIllegalArgumentException sampleCache;

    private MBeanInfoHolder outputBuffer;

    @Override
    public final int[] generateIslands(int p, int px, int l, int pz) {
        int i = p - 1, j = px - 1, k = l + 2;
        // With width 4 and depth 3 the parent returns a 6 by 5 grid, so output cell (0,0) reads
        // its centre at index 1 + 1*6 = 7.
        int[] numbers = this.parent.generateIslands(i, j, k, pz + 2);
        byte b0 = 1, b1 = 1;
        int[] aint1 = IntArrayPool.acquire(l * pz);
        for (int x = 0; x < pz; x++) {
            for (int y = 0; y < l; y++) {
                initPosition((long)(y + p), (long)(x + px));
                int u = numbers[y + b0 + (x + b0 - b1) * (l + b0 + b0)];
                int v = numbers[y + b0 + b1 + (x + b0) * (l + b0 + b0)];
                int w = numbers[y + b0 - b1 + (x + b0) * (l + b0 + b0)];
                int z = numbers[y + b0 + (x + b0 + b1) * (l + b0 + b0)];
                int a = numbers[y + b0 + (x + b0) * k];
                aint1[y + x * l] = a;

                // a zero cell whose four neighbours are zero too becomes 1 with a 1 in 2 chance
                if (a == 0 && (u == 0 && v == 0 && w == 0 && z == 0) && nextInt(2) == 0)
                    aint1[y + x * l] = 1;
            }
        }
        return aint1;
    }

    public IslandLayer(long p, BaseGenerator p2) {
        super(p);
        this.parent = p2;
    }

	// The layer's own body stands under generateIslands; the other names reach it through generate.
	@Override
	public final int[] generate(int x, int z, int width, int depth) {
		return this.generateIslands(x, z, width, depth);
	}
}
