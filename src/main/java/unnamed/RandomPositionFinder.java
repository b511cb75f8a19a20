/*
 * Lets a wet or burning mob standing on a lit block pick an unlit nearby spot and walk there.
 * isActive does the search and stores the target, onUpdate sends the navigator to it, and
 * isDisplayed stays true until the navigator is done.
 */
package unnamed;

import java.util.Random;

public final class RandomPositionFinder extends AbstractInputHandler {
	private double radius;
	private double foundX;
	private double foundY;
	private double foundZ;
	private AbstractPathMob mob;
	private World world;
	private VisitableNode node;

	public RandomPositionFinder(AbstractPathMob mob, double radius) {
		this.mob = mob;
		this.radius = radius;
		this.world = mob.world;
		this.slotIndex = 1;
	}

	@Override
	public final void onUpdate() {
		this.mob.navigator.moveTo(this.foundX, this.foundY, this.foundZ,
				this.radius);
	}

	@Override
	public final boolean isDisplayed() {
		return !this.mob.navigator.isDone();
	}

	@Override
	public final boolean isActive() {
		if (!this.world.isLoaded()) {
			return false;
		} else if (!this.mob.isWetOrFire()) {
			return false;
		} else if (!this.world.isBlockLit(MathHelper2.floorDouble(this.mob.posX),
				(int) this.mob.boundingBox.minY,
				MathHelper2.floorDouble(this.mob.posZ))) {
			return false;
		} else {
			Random random = this.mob.random;
			Vec3 target = null;
			// up to ten random tries near the mob
			for (int i = 0; i < 10; i++) {
				// Offsets span -10..9 horizontally and -3..2 vertically; with posX 100.5, nextInt
				// 0 gives floor(90.5)=90 and nextInt 19 gives 109.
				int j = MathHelper2
						.floorDouble(this.mob.posX + random.nextInt(20) - 10.0D);
				int k = MathHelper2
						.floorDouble(this.mob.boundingBox.minY + random.nextInt(6) - 3.0D);
				int m = MathHelper2
						.floorDouble(this.mob.posZ + random.nextInt(20) - 10.0D);
				// The first spot that is not lit and has a negative path weight wins, and if all
				// ten tries fail isActive returns false.
				if (!this.world.isBlockLit(j, k, m) && this.mob.getBlockPathWeight(j, k, m) < 0.0F) {
					target = Vec3.create(j, k, m);
					break;
				}
			}
			if (target == null)
				return false;
			else {
				this.foundX = target.x;
				this.foundY = target.y;
				this.foundZ = target.z;
				return true;
			}
		}
	}
}
