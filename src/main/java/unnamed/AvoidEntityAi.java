/*
 * Steers a creature either toward the nearest nearby creature that passes its checks or, when
 * there is none, to random nearby positions. isActive chooses the target, and onUpdate marks the
 * creature and starts a counter at 1000. Each onRelease call counts that counter down and steers
 * the navigator, and isDisplayed stays true while the counter is positive. onPress clears the mark
 * and the target.
 */
package unnamed;

import java.util.List;

public final class AvoidEntityAi extends AbstractInputHandler {
	private final CreatureEntity entity;
	private LivingEntity target;
	private final double speed;
	private int cooldown;

	@Override
	public final void onUpdate() {
		if (this.target != null) {
			this.entity.lookControl = true;
		}

		this.cooldown = 1000;
	}

	@Override
	public final boolean isActive() {
		if (this.entity.getCooldown() >= 0) return false;
		// Even when the creature's own cooldown is negative, only about one call in 400 goes on to
		// search.
		if (this.entity.random.nextInt(400) != 0) return false;

		List<CreatureEntity> l = this.entity.world.getEntitiesOfClassInBox(CreatureEntity.class,
				this.entity.boundingBox.inflate(6.0, 3.0, 6.0), null);
		var d = Double.MAX_VALUE;
		for (var entity1 : l) {
			if (entity1 == this.entity) continue;
			CreatureEntity c1 = entity1;
			// Candidates already marked, or whose cooldown is still at or above zero, are passed
			// over.
			if (c1.lookControl || c1.getCooldown() >= 0) continue;
			var d1 = c1.distanceSqTo(this.entity);
			// Because the test is <=, a later candidate at the same distance replaces an earlier
			// one.
			if (d1 <= d) {
				d = d1;
				this.target = c1;
			}
		}

		if (this.target == null) {
			var vec3 = RandomPosGenerator.findRandomPos(this.entity, 16, 3);
			return vec3 != null;
		}

		return true;
	}

	@Override
	public final boolean isDisplayed() {
		return this.cooldown > 0;
	}

	@Override
	public final void onPress() {
		this.entity.lookControl = false;
		this.target = null;
	}

	@Override
	public final void onRelease() {
		this.cooldown--;

		if (this.target != null) {
			// 4.0 is a squared distance, so the creature stops steering once it is within 2 units
			// of the target.
			if (this.entity.distanceSqTo(this.target) > 4.0) {
				this.entity.navigator.moveToEntity(this.target, this.speed);
			}
		} else {
			if (!this.entity.navigator.isDone()) return;
			var vec3 = RandomPosGenerator.findRandomPos(this.entity, 16, 3);
			if (vec3 == null) return;
			this.entity.navigator.moveTo(vec3.x, vec3.y, vec3.z, this.speed);
		}

	}

	public AvoidEntityAi(CreatureEntity entity, double d) {
		super();
		this.entity = entity;
		this.speed = d;
		this.slotIndex = 1;
	}
}
