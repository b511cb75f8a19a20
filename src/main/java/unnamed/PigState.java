package unnamed;

/**
 * The coloured mob as its renderer and models see it; ConfigHandler is the mob itself. Written
 * from the callers: the coat layer is tinted from the palette by colour index, or faded through
 * it for a mob with the custom name the renderer looks for.
 */
public abstract class PigState extends AbstractMob {
    /**
     * One RGB row per colour index, under the names that the two renderers read; the code gives
     * no values, so it stays unset.
     */
    public static float[][] palette;
    public static float[][] variantColors = palette;
    /**
     * Ticks lived, and the per-entity offset that keeps mobs out of step in the fade.
     */
    public int age;
    public int offset;
    public int colorIndex;
    private boolean coatFlag;

    public PigState(World world) {
        super(world);
        offset = entityId;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        age++;
    }

    /**
     * The flag that keeps the coat layer from being drawn.
     */
    public boolean isDead() {
        return coatFlag;
    }

    public boolean isPowered() {
        return hasCustomName();
    }

    public String getSkinName() {
        return getCustomName();
    }

    public int getColorIndex() {
        return colorIndex;
    }

    /**
     * The head's lowering (0 at rest, 1 fully down) and its tilt for the models; the code keeps no
     * timer for them, so the head stays at rest.
     */
    public float getLegProgress(float partialTicks) {
        return 0.0F;
    }

    public float getBodySway(float partialTicks) {
        return 0.0F;
    }
}
