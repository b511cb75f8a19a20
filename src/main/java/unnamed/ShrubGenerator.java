package unnamed;

import java.util.Random;

/**
 * The shrub that the dense forest decorates with, made with the wood and leaves metadata. The code gives
 * no shape for it (missing content), so it places nothing.
 */
public final class ShrubGenerator extends AbstractTorchBlock {
    private int woodMeta;
    private int leavesMeta;

    public ShrubGenerator(int woodMeta, int leavesMeta) {
        super(false);
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }
}
