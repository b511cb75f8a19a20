/*
 * Block subclass built with false passed to its superclass, whose resolve returns one fixed icon.
 */
package unnamed;

public final class Scene extends AttachedFoliageBlock {

    private FireIgnitionRule camera;
    private ChamberPiece2 renderer;
    private ButtonScreen lighting;
    private OrdinalSwitchMap audio;
    private FillerBlockPiece input;

    @Override
    public final ShaderParams resolve(final int i, final int j) {
        final Block block1 = Blocks.block;
        return block1.getIcon(1, 0);
    }

    public Scene() {
        super(false);
    }
}
