/*
 * Drives a daytime, rarely triggered look-at behaviour for a spider owner. isActive picks the
 * nearest CreatureEntity and succeeds only with a target. onUpdate then sets a 400 count and turns
 * presenting on. Each onRelease turns the owner's look toward the target and decrements the count,
 * isDisplayed stays true while it is positive, and onPress turns presenting off and drops the
 * target.
 */
package unnamed;

public final class RandomSpawnTask extends AbstractInputHandler {
	private SpiderEntity owner;
	private CreatureEntity targetEntity;
	private LookController lookHelper;
	private int ticksLeft;

	@Override
	public final void onUpdate() {
		ticksLeft = 400;
		owner.setPresenting(true);
	}

	@Override
	public final void onRelease() {
		SpiderEntity owner;
		(owner = this.owner).lookHelper
				.lookAt(targetEntity, 30.0F, 30.0F);
		ticksLeft--;
	}

	@Override
	public final boolean isDisplayed() {
		if (ticksLeft > 0) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean isActive() {
		if (!this.owner.world.isDaytime()) {
			return false;
		}
		SpiderEntity owner;
		// starts only rarely
		if ((owner = this.owner).random.nextInt(8000) != 0) {
			return false;
		}
		// The search box grows the owner's bounds by 6, 2 and 6 and excludes the owner itself; a
		// null result means the task does not start.
		targetEntity = (CreatureEntity) this.owner.world.findNearestEntity(CreatureEntity.class,
				this.owner.boundingBox.expand(6.0, 2.0, 6.0),
				this.owner);
		if (targetEntity != null) {
			return true;
		}
		return false;
	}

	public RandomSpawnTask(SpiderEntity owner) {
		this.owner = owner;
		int i = 3;
		RandomSpawnTask task = this;
		slotIndex = i;
	}

	@Override
	public final void onPress() {
		owner.setPresenting(false);
		targetEntity = null;
	}
}
