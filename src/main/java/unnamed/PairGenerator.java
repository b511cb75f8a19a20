package unnamed;

/**
 * A layer over two parent layers. The code gives no rule for mixing the second into the first,
 * so it hands on the first layer's values; both parents are seeded with it.
 */
public final class PairGenerator extends BaseGenerator {
    private BaseGenerator first;
    private BaseGenerator second;

    public PairGenerator(long seed, BaseGenerator first, BaseGenerator second) {
        super(seed);
        this.first = first;
        this.second = second;
    }

    @Override
    public final void setSeed(long seed) {
        this.first.setSeed(seed);
        this.second.setSeed(seed);
        super.setSeed(seed);
    }

    @Override
    public final int[] generate(int x, int z, int width, int depth) {
        return this.first.generate(x, z, width, depth);
    }
}
