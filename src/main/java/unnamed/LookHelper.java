package unnamed;

/**
 * Where a mob wants to look. The mob turns its head toward the target in its own update, at most
 * the given number of degrees per tick.
 */
public class LookHelper
{
    public AbstractMob entity;
    public float maxYawChange;
    public float maxPitchChange;
    public boolean looking;
    public double targetX;
    public double targetY;
    public double targetZ;

    public LookHelper(AbstractMob entity)
    {
        this.entity = entity;
    }

    /**
     * Looks at the eyes of the given entity.
     */
    public void faceEntity(Entity target, float maxYawChange, float maxPitchChange)
    {
        this.lookAt(target.posX, target.posY + target.getEyeHeight(), target.posZ, maxYawChange, maxPitchChange);
    }

    // the same, under the name that the chase task calls
    public void attack(Entity target, float maxYawChange, float maxPitchChange)
    {
        this.faceEntity(target, maxYawChange, maxPitchChange);
    }

    public void lookAt(Entity target, float maxYawChange, float maxPitchChange)
    {
        this.faceEntity(target, maxYawChange, maxPitchChange);
    }

    // the same, under the name that the idle look task calls
    public void spawnParticle(double x, double y, double z, float maxYawChange, float maxPitchChange)
    {
        this.lookAt(x, y, z, maxYawChange, maxPitchChange);
    }

    public void lookAt(double x, double y, double z, float maxYawChange, float maxPitchChange)
    {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
        this.looking = true;
    }

    /**
     * Turns the current angle toward the target angle by the shorter way, at most max degrees.
     */
    public static float approach(float current, float target, float max)
    {
        float delta = MathUtil.wrapDegrees(target - current);
        if (delta > max) {
            delta = max;
        }
        if (delta < -max) {
            delta = -max;
        }
        return current + delta;
    }
}
