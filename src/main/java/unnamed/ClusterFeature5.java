/*
 * Places a given block and metadata in a loose cluster around a point. It first moves y down
 * through tiles whose material is either of two materials, stopping at zero. It then makes 128
 * random tries near that point, placing the block only where the world reports the spot as solid
 * and the block agrees it can be replaced. It always returns true.
 */
package unnamed;

import java.util.Random;

public final class ClusterFeature5 extends FeatureGenerator2
{
    private int blockMeta;
    private AnimatedScroller veinBlock;
    private ObservableCounter fillBlock;
    private Block placeBlock;
    
    public ClusterFeature5(final Block block, final int meta) {
        super();
        this.placeBlock = block;
        this.blockMeta = meta;
    }
    
    @Override
    public final boolean generate(final World world, final Random random, final int x, int y, final int z) {
        // Walk down while the tile is of either material, stopping at y = 0
        while (true) {
            final Block il2 = world.sampleTile(x, y, z);
            if (il2.material != Material3.firstMaterial && il2.material != Material3.secondMaterial) {
                break;
            }
            if (y <= 0) {
                break;
            }
            --y;
        }
        // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
        // clustered near zero; for example, draws 5 and 2 give +3, and draws 0 and 7 give -7.
        for (int i4 = 0; i4 < 128; ++i4) {
            final int nx = x + random.nextInt(8) - random.nextInt(8);
            final int ny = y + random.nextInt(4) - random.nextInt(4);
            final int nz = z + random.nextInt(8) - random.nextInt(8);
            if (world.isSolid(nx, ny, nz) && this.placeBlock.isReplaceable(world, nx, ny, nz)) {
                world.setBlockStateFlags(nx, ny, nz, this.placeBlock, this.blockMeta, 2);
            }
        }
        return true;
    }
}
