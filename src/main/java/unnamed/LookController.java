/*
 * Animates two wings of a model from two timers. While yawTimer runs, started by the constructor,
 * the wings open toward ±90 degrees with its progress. After that, up to pitchTimer's end time,
 * pitchTimer is started once and the wings fold back from ±90 degrees, never past their current
 * rotation; otherwise they are held at ±90 degrees.
 */
package unnamed;

import org.java_websocket.client.WebSocketClient;

public class LookController extends BaseTask {
    private SafeClassLoader target;
    private WebSocketClient pitchLimiter;
    private LightCurveEntity yawTimer = new LightCurveEntity(600L);
    private SkewedRandom pitchTimer = new SkewedRandom(600L);


    public LookController() {
        super(StringTable8.strings[319], new SkewedRandom(5000L));
        this.yawTimer.start();
    }

    @Override
    public final void perform(SkinnedClientPlayer wingedEntity, ModelBase model) {
        // Both wing scales are multiplied by pitchTimer progress on each call.
        model.leftWing.scale *= this.pitchTimer.progress();
        model.rightWing.scale *= this.pitchTimer.progress();
        if(this.yawTimer.isActive()) {
            model.leftWing.rotation = (float) Math.toRadians(90.0F * this.yawTimer.progress());
            model.rightWing.rotation = (float) Math.toRadians(-90.0F * this.yawTimer.progress());
        } else {
            if(Clock.now() <= this.pitchTimer.endTime) {
                if (!this.pitchTimer.isRunning()) {
                    this.pitchTimer.start();
                }

                // Math.max on the left wing and Math.min on the mirrored right wing keep each from
                // opening wider than it already is.
                model.leftWing.rotation = Math.max((float) Math.toRadians(90.0F - 90.0F * this.pitchTimer.progress()) , model.leftWing.rotation);
                model.rightWing.rotation = Math.min((float) Math.toRadians(-90.0F + 90.0F * this.pitchTimer.progress()) , model.rightWing.rotation);
            } else {
                model.leftWing.rotation = (float) Math.toRadians(90.0D);
                model.rightWing.rotation = (float) Math.toRadians(-90.0D);
            }
        }
    }
}
