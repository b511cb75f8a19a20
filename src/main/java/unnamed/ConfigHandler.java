package unnamed;

/**
 * The coloured mob that ClassRegistry registers and dyes act on; its renderer and models see it
 * as PigState. A locked mob keeps its colour.
 */
public class ConfigHandler extends PigState {
    private boolean locked;

    public ConfigHandler(World world) {
        super(world);
    }

    public boolean isLocked() {
        return locked;
    }

    public int getMask() {
        return getColorIndex();
    }

    public void setMask(int mask) {
        colorIndex = mask;
    }

    public float getInterpolatedValue(float partialTicks) {
        return getLegProgress(partialTicks);
    }

    public float getInterpolatedAngle(float partialTicks) {
        return getBodySway(partialTicks);
    }
}
