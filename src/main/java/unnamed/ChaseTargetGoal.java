/*
 * Runs a breeding chase for one animal. isActive picks the nearest animal of the same class within
 * an 8-block expanded box that canMateWith accepts, and stores it in target. onRelease steers and
 * turns toward that target and counts one tick per call. After 60 ticks, if the pair is within 3
 * blocks, it spawns a child, credits the breeder and resets both parents. isDisplayed keeps the
 * chase going while the target stays alive and in love and fewer than 60 ticks have passed.
 * onPress clears target and ticks for the next round.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class ChaseTargetGoal extends AbstractInputHandler
{
	private BreedableAnimal entity;
	private World navigation;
	private double speed;
	private BreedableAnimal target;
	private int ticks;

	public ChaseTargetGoal(final BreedableAnimal entity, final double speed) {
		super();
		this.entity = entity;
		this.navigation = entity.world;
		this.speed = speed;
		this.slotIndex = 3;
	}

	@Override
	public final boolean isDisplayed() {
		return this.target.isAlive() && this.target.isInLove() && this.ticks < 60;
	}
	
	@Override
	public final void onPress() {
		this.target = null;
		this.ticks = 0;
	}

	@Override
	public final boolean isActive() {
		// An entity that is not in love never searches, so target is left as it was.
		if (!this.entity.isInLove()) {
			return false;
		}
		final Class c = this.entity.getClass();
		// The box is grown by 8 on each axis, so it spans 16 more blocks in each direction than
		// the entity's own box.
		final AABB area = this.entity.boundingBox.expand(8.0, 8.0, 8.0);
		final List list = this.navigation.getEntitiesOfClassInBox(c, area, (EntitySelector) null);
		double closestDistance = Double.MAX_VALUE;
		BreedableAnimal closest = null;
		for (final BreedableAnimal candidate : (List<BreedableAnimal>) list) {
			// Strict less-than keeps the closest candidate and, on a tie, the first one found. For
			// example, with squared distances 25 and then 16, the second candidate wins.
			if (this.entity.canMateWith(candidate) && this.entity.getDistanceSq(candidate) < closestDistance) {
				closest = candidate;
				closestDistance = this.entity.getDistanceSq(candidate);
			}
		}
		this.target = closest;
		return this.target != null;
	}

	@Override
	public final void onRelease() {
		this.entity.lookHelper.faceEntity(this.target, 10.0f, this.entity.getSearchRange());
		this.entity.moveHelper.setMoveTo(this.target, this.speed);
		++this.ticks;
		// A squared distance under 9.0 means closer than 3 blocks. Reaching the target before tick
		// 60 only keeps the pursuit going.
		if (this.ticks >= 60 && this.entity.getDistanceSq(this.target) < 9.0) {
			final CooldownEntity child = this.entity.getHeldItem((CooldownEntity) this.target);
			if (child != null) {
				// The stat goes to the entity's breeder if it has one, otherwise to the target's
				// breeder.
				LivingEntity breeder = this.entity.heldItem;
				if (breeder == null && this.target.heldItem != null) {
					breeder = this.target.heldItem;
				}
				if (breeder != null) {
					breeder.attackEntity(StatList.animalsBred, 1);
					if (this.entity instanceof BonusBreedAnimal) {
						breeder.attackEntity(Awards.breedingAward, 1);
					}
				}
				// Both parents get the same setSlow(6000) and have inLoveTime zeroed.
				this.entity.setSlow(6000);
				this.target.setSlow(6000);
				this.entity.inLoveTime = 0;
				this.target.inLoveTime = 0;
				// The child gets a cooldown of -24000 and is placed at the entity's position with
				// zero angles before being added.
				child.setCooldown(-24000);
				child.spawnProjectile(this.entity.posX, this.entity.posY, this.entity.posZ, 0.0F, 0.0F);
				this.navigation.addEntity(child);
				final Random random = this.entity.random;
				// Spawns seven particles, each offset up to one width either side on x and z and
				// 0.5 to 0.5+height up, with small Gaussian motion.
				for (int i = 0; i < 7; ++i) {
					final double motionX = random.nextGaussian() * 0.02;
					final double motionY = random.nextGaussian() * 0.02;
					final double motionZ = random.nextGaussian() * 0.02;
					this.navigation.notifyListeners(StringConstants3.stringTable[412], this.entity.posX + random.nextFloat() * this.entity.width * 2.0f - this.entity.width, this.entity.posY + 0.5 + random.nextFloat() * this.entity.height, this.entity.posZ + random.nextFloat() * this.entity.width * 2.0f - this.entity.width, motionX, motionY, motionZ);
				}
				if (this.navigation.worldInfo.getGameRules().getBoolean(StringConstants3.stringTable[483])) {
					// nextInt(7)+1 gives an orb value from 1 to 7.
					this.navigation.addEntity(new ExperienceOrb(this.navigation, this.entity.posX, this.entity.posY, this.entity.posZ, random.nextInt(7) + 1));
				}
			}
		}
	}
}
