/*
 * Goal that makes a creature walk to a nearby SpiderEntity whose recoveryTimer is running and,
 * once closer than 4, stop its shaking. isActive picks the target, onUpdate rolls a random
 * cooldown, and onRelease steers toward the target. isDisplayed keeps the goal going while the
 * timer stays positive, and onPress clears the target.
 */
package unnamed;

import java.util.List;

public final class TargetSeekGoal extends AbstractInputHandler {
	public TargetSeekGoal(CreatureEntity living) {
		this.mob = living;
		slotIndex = 3;
	}

	private CreatureEntity mob;
	private SpiderEntity target;
	private int cooldown;
	private boolean engaged;
	private ScreenButton navigator;
	private TypedEntry moveController;
	
	@Override
	public final void onUpdate() {
		cooldown = mob.random.nextInt(320);
		engaged = false;
		target.navigator.path = null;
	}

	@Override
	public final void onRelease() {
		mob.lookHelper.faceEntity(target, 30.f, 30.f);
		// Movement begins only when the target's recoveryTimer equals the cooldown rolled in 0 to
		// 319 by onUpdate, so engagement waits for that exact value.
		if (target.recoveryTimer == cooldown) {
			mob.navigator.moveTo(target, 0.5);
			engaged = true;
		}
		if (engaged && mob.getDistanceTo(target) < 4.) {
			target.setShaking(false);
			mob.navigator.path = null;
		}	
	}

	@Override
	public final boolean isDisplayed() {
		if (target.recoveryTimer > 0)
			return true;
		else
			return false;
	}

	@Override
	public final boolean isActive() {
		// Starts only when the mob's getCooldown() is negative.
		if (mob.getCooldown() >= 0) {
			return false;
		}
		
		if (!mob.world.hasEntities())
			return false;
		// The search area is the mob's box grown by 6, 2 and 6 along its three axes.
		List<SpiderEntity> targets = mob.world.getEntitiesOfClassInBox(SpiderEntity.class, mob.boundingBox.inflate(6.0, 2.0, 6.0), null);
		if (targets.isEmpty())
			return false;
		
		// picks the first nearby target whose timer is running
		for (SpiderEntity target : targets) {
			if (target.recoveryTimer <= 0) continue;
			this.target = target;
			break;
		}
		
		if (target == null)
			return false;
		
		return true;
	}

	@Override
	public final void onPress() {
		target = null;
		mob.navigator.path = null;
	}

}
