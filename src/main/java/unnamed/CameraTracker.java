/*
 * Stores a tracked point with smoothing and pitch values; follow reads it from an entity (eye
 * height if living, else the bounding-box middle, with Z put into yaw), moveTo sets it with
 * smoothing fixed at 10, and both set initialized.
 */
package unnamed;

public final class CameraTracker {
	public AbstractMob target;
	public boolean initialized;
	public double yaw;
	private BobbingCamera lastTarget;
	public double positionX;
	public double positionY;
	public float pitchOffset;
	public float smoothingFactor;

	public final void follow(final Entity entity, final float smoothingFactor, final float pitchOffset) {
		this.positionX = entity.posX;
		if (entity instanceof LivingEntity) {
			this.positionY = entity.posY + entity.getEyeHeight();
		} else {
			this.positionY = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0;
		}
		this.yaw = entity.posZ;
		this.smoothingFactor = smoothingFactor;
		this.pitchOffset = pitchOffset;
		this.initialized = true;
	}

	/**
	 * Steps from n toward n2 by at most n3 degrees: with n=10, n2=30 and n3=5, the difference of
	 * 20 is cut to 5 and 15 is returned.
	 */
	public static float approachClamped(final float n, final float n2, final float n3) {
		float n4 = MathHelper.wrapDegreesFloat(n2 - n);
		if (n4 > n3) {
			n4 = n3;
		}
		if (n4 < -n3) {
			n4 = -n3;
		}
		return n + n4;
	}

	public final void moveTo(final double positionX, final double positionY, final double yaw, final float n,
			final float pitchOffset) {
		this.positionX = positionX;
		this.positionY = positionY;
		this.yaw = yaw;
		this.smoothingFactor = 10.0f;
		this.pitchOffset = pitchOffset;
		this.initialized = true;
	}

	public CameraTracker(final AbstractMob target) {
		this.target = target;
	}
}
