package unnamed;

/**
 * The block renderer under the name that the held-item layer asks its 3D-item test of.
 */
public class BlockRenderHelper extends BlockRenderer {

    public BlockRenderHelper(TileSampler blocks) {
        super(blocks);
    }
}
