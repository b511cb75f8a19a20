/*
 * Poses a player model's arms and head over time. A pulse timer starts once the registry's total
 * ticks reach 150; its progress raises both arms and turns and tilts the head. After the pulse
 * finishes, a swing value adds a small sideways sway. A lower timer then blends the pose back,
 * reusing the arm angles the model had before this method's writes.
 */
package unnamed;

public class ViewModelAnimator extends BaseTask {
    private LightCurveEntity pulseTimer;
    private LightCurveEntity lowerTimer;
    private NetworkChannelInitializer2 initializer;
    private SmoothCosineFloat swing;
    private float maxAngle;
    private float swayAmount;
    private float raiseAmount;
    private ConfigHolder5 holder;
    public ViewModelAnimator() {
        super(StringTable8.strings[293], new TileCache(20000L));
        this.pulseTimer =new LightCurveEntity(1000L);
        this.lowerTimer = new LightCurveEntity(2000L);
        this.swing = new SmoothCosineFloat(100L);
        // Angles are stored in radians: 45° for the arms, -30° head turn, -100° head tilt.
        this.maxAngle = (float) Math.toRadians(45.0) ;
        this.swayAmount = (float) Math.toRadians(-30.0);
        this.raiseAmount = (float) Math.toRadians(-100.0);
    }
    @Override
    public final void perform(SkinnedClientPlayer renderPlayer, ModelBase model) {
        // Progress is read before the start check, so on the frame the timer starts it still holds
        // the earlier reading.
        float progress = this.pulseTimer.getProgress();
        if (!this.pulseTimer.isRunning() && this.registry.getTotalTicks() >= 150L) {
            this.pulseTimer.start();
        }
        if (this.pulseTimer.isRunning()) {
            if (this.pulseTimer.isFinished() && !this.swing.isActive() && !this.lowerTimer.isRunning()) {
                this.swing.start();
            }
            // The incoming arm angles are saved before being overwritten; the lowering phase
            // scales back toward them.
            float x = model.rightArm.rotateAngleX;
            float y = model.rightArm.rotateAngleY;
            model.rightArm.rotateAngleZ = -(float) Math.toRadians(10.0F * this.swing.getValue());
            model.leftArm.rotateAngleZ = -(float) Math.toRadians(10.0F * this.swing.getValue());
            // Example: progress 1 and swing value 0.5 give 10° − 5° = 5°, in radians.
            model.rightArm.rotateAngleY = (float) Math.toRadians(10.0) * progress - (float) Math.toRadians(10.0F * this.swing.getValue());
            model.leftArm.rotateAngleY = (float) Math.toRadians(10.0) * progress - (float) Math.toRadians(10.0F * this.swing.getValue());
            model.rightArm.rotateAngleX = this.maxAngle * progress;
            model.leftArm.rotateAngleX = this.maxAngle * progress;
            // The swing term is left out of the head turn while the lower timer runs.
            model.head.rotateAngleY = this.swayAmount * progress - (this.lowerTimer.isRunning() ? 0.0F : ((float) Math.toRadians(10.0F * this.swing.getValue())));
            model.head.rotateAngleX = this.raiseAmount * progress;
            // The lower timer starts only when it is not running and elapsed ticks are at most its
            // duration.
            if (!this.lowerTimer.isRunning() && this.registry.getElapsedTicks() <= this.lowerTimer.duration) {
                this.lowerTimer.start();
            }
            if (this.lowerTimer.isRunning()) {
                float progress2 = this.lowerTimer.getProgress();
                model.rightArm.rotateAngleY = y * progress2;
                model.leftArm.rotateAngleY = y * progress2;
                model.rightArm.rotateAngleZ = 0.0f;
                model.leftArm.rotateAngleZ = 0.0f;
                // Example with progress 1, x = 0, progress2 0.5: 45° − 45° × 0.5 leaves the arm at
                // 22.5°.
                model.rightArm.rotateAngleX -= (this.maxAngle - x) * progress2;
                model.leftArm.rotateAngleX -= (this.maxAngle - x) * progress2;
                // At progress 1 and progress2 1 the head turn becomes −30° − (−30°) = 0.
                model.head.rotateAngleY -= this.swayAmount * progress2;
                model.head.rotateAngleX -= this.raiseAmount * progress2;
            }
        }
    }
}
