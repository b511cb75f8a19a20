package unnamed;

/**
 * What a mob remembers between ticks to turn its body after its head: the last head yaw and how
 * many ticks the head has kept still.
 */
public class BodyRotationHelper
{
    public AbstractMob entity;
    public float lastHeadYaw;
    public int headStillTicks;

    public BodyRotationHelper(AbstractMob entity)
    {
        this.entity = entity;
    }

    /**
     * The given angle moved, the shorter way, to within maxDelta degrees of the base angle.
     */
    public static float limitAngle(float base, float angle, float maxDelta)
    {
        float delta = MathUtil.wrapDegrees(angle - base);
        if (delta < -maxDelta) {
            delta = -maxDelta;
        }
        if (delta >= maxDelta) {
            delta = maxDelta;
        }
        return base + delta;
    }
}
