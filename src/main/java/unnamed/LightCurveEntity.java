/*
 * Reshapes the inherited progress value with an ease-out curve.
 */
package unnamed;

public class LightCurveEntity extends TileCache {

    private AbstractPacket packet;
    private FenceBlock fenceBlock;
    private ContextHolder contextHolder;

    @Override
    public final float computeProgress() {
        // For example, a base value of 0.5 becomes 0.5*1.5=0.75. The pow with exponent 1.0 leaves
        // the product unchanged.
        final float progress = super.computeProgress();
        // eases the base value with x * (2 - x)
        return (float) Math.pow(progress * (2.0F - progress), 1.0);
    }

    public LightCurveEntity(final long baseRate) {
        super(baseRate);
    }

}
