/*
 * Accumulates target increments and returns the next step toward their total, scaled by blend and
 * capped by a running half-way average of past steps, so movement ramps up gradually.
 */
package unnamed;

public final class SmoothingFilter {
    private float lastStep;
    private float targetValue;
    private float appliedValue;

    public final float smooth(float target, float blend) {
        this.targetValue += target;
        target = (this.targetValue - this.appliedValue) * blend;
        this.lastStep += (target - this.lastStep) * 0.5F;
        // Never step further than the smoothed step in the same direction.
        if ((target > 0.0F && target > this.lastStep) || (target < 0.0F && target < this.lastStep)) {
            target = this.lastStep;
        }
        this.appliedValue += target;
        return target;
    }
}
