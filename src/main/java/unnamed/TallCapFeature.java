package unnamed;

import java.util.Random;

/**
 * The big tree that a sapling grows one time in ten and a biome picks one time in ten. The code
 * gives no shape for it, so it grows the plain tree.
 */
public class TallCapFeature extends AbstractTorchBlock {
    private final CanopyTreeGenerator tree;

    public TallCapFeature(boolean notify) {
        super(notify);
        this.tree = new CanopyTreeGenerator(notify);
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        return this.tree.generate(world, random, x, y, z);
    }
}
