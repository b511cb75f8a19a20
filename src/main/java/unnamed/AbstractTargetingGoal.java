/*
 * Base for a goal that keeps a mob's attack target valid and filters candidate targets.
 * isDisplayed decides whether the current attackTarget still counts: it must be alive, within
 * follow range, not unseen for too long when sight is required, and not a player in creative mode.
 * isValidTarget screens a candidate by identity, liveness, class, label, position and sight. When
 * getCanSeeTarget is set, it also requires that a path end near the candidate, caching that result
 * in state until repathCooldown runs out. onUpdate clears the cache and counters.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractTargetingGoal extends AbstractInputHandler {
	public AbstractPathMob world;
	// the same mob, under the names that the target searches read it by
	public AbstractPathMob mob;
	public AbstractPathMob owner;
	public AbstractPathMob taskOwner;
	// 0 = path not checked yet, 1 = target reachable, 2 = target unreachable
	private int state;
	private ReflectiveLoader path;
	private Sensor2 target;
	private boolean getCanSeeTarget;
	/**
	 * Set to 10–14 each time a path is built and lowered once per path-gated isValidTarget call;
	 * reaching zero forces a fresh path check.
	 */
	private int repathCooldown;
	/**
	 * Counts consecutive isDisplayed calls in which the sensor could not see the target.
	 */
	private int unseenTicks;
	private boolean checkLineOfSight;
	private HostileEntity2 memory;

	public AbstractTargetingGoal(AbstractPathMob world, boolean checkLineOfSight) {
		this(world, checkLineOfSight, false);
	}

	public AbstractTargetingGoal(AbstractPathMob world, boolean checkLineOfSight, boolean canSeeTarget) {
		this.world = world;
		this.mob = world;
		this.owner = world;
		this.taskOwner = world;
		this.checkLineOfSight = checkLineOfSight;
		this.getCanSeeTarget = canSeeTarget;
	}

	public final double getRange() {
		EntityRegistry attribute = this.world.getAttribute(AttributeRegistry.followRange);
		// Falls back to 16 blocks when the mob has no follow-range attribute.
		return attribute == null ? 16.0 : attribute.getX();
	}

	@Override
	public final boolean isDisplayed() {
		LivingEntity targetEntity = this.world.attackTarget;
		if (targetEntity == null) {
			return false;
		} else if (!targetEntity.isAlive()) {
			return false;
		} else {
			double range = this.getRange();
			// Squared distances avoid a square root, so a range of 16 is compared against 256.
			if (this.world.getDistanceSqTo(targetEntity) > range * range) {
				return false;
			} else {
				if (this.checkLineOfSight) {
					if (this.world.sensor.canSee(targetEntity)) {
						this.unseenTicks = 0;
					} else if (++this.unseenTicks > 60) {
						return false;
					}
				}

				if (targetEntity instanceof ServerPlayer) {
					LightPropagator networkHandler = ((ServerPlayer) targetEntity).interactionManager;
					if (networkHandler.gameType.isCreative()) {
						return false;
					}
				}

			return true;
			}
		}
	}

	@Override
	public void onUpdate() {
		// Resetting state to 0 makes the next gated check build a fresh path.
		this.state = 0;
		this.repathCooldown = 0;
		this.unseenTicks = 0;
	}

	@Override
	public final void onPress() {
		this.world.setTarget((LivingEntity) null);
	}

	private boolean hasValidPath(LivingEntity targetEntity) {
		// nextInt(5) yields 0–4, spreading path rebuilds over 10–14 calls.
		this.repathCooldown = 10 + this.world.random.nextInt(5);
		VertexCursor path = this.world.navigator.createPath(targetEntity);
		if (path == null) {
			return false;
		} else {
			PathPoint pathNode = path.last();
			if (pathNode == null) {
				return false;
			} else {
				int deltaX = pathNode.x - MathHelper2.floorDouble(targetEntity.posX);
				int deltaZ = pathNode.z - MathHelper2.floorDouble(targetEntity.posZ);
				// Only x and z are checked, so a height gap still passes. A path ending one block
				// off on both axes gives 1+1=2 ≤ 2.25 and passes, while two blocks off on one axis
				// gives 4 and fails.
				return (double) (deltaX * deltaX + deltaZ * deltaZ) <= 2.25;
			}
		}
	}

	// the target check under the name that the search for the owner's attacker calls
	public final boolean hasValidPath(LivingEntity targetEntity, boolean b) {
		return this.isValidTarget(targetEntity, b);
	}

	public final boolean isValidTarget(LivingEntity targetEntity, boolean b) {
		if (targetEntity == null) {
			return false;
		} else if (targetEntity == this.world) {
			return false;
		} else if (!targetEntity.isAlive()) {
			return false;
		} else if (!this.world.isValidTarget(targetEntity.getClass())) {
			return false;
		} else {
			// With a non-empty label, targets sharing that label or matching getEntity are
			// refused. Without one, targets whose abilities are flipped are refused instead.
			if (this.world instanceof NamedEntityHolder && StringUtils.isNotEmpty(((NamedEntityHolder) this.world).getLabel())) {
				if (targetEntity instanceof NamedEntityHolder && ((NamedEntityHolder) this.world).getLabel().equals(((NamedEntityHolder) targetEntity).getLabel())) {
					return false;
				}

				if (targetEntity == ((NamedEntityHolder) this.world).getEntity()) {
					return false;
				}
			} else if (targetEntity instanceof AbstractLivingEntity && ((AbstractLivingEntity) targetEntity).abilities.flipped) {
				return false;
			}

			if (!this.world.isPositionInRange(MathHelper2.floorDouble(targetEntity.posX), MathHelper2.floorDouble(targetEntity.posY), MathHelper2.floorDouble(targetEntity.posZ))) {
				return false;
			} else if (this.checkLineOfSight && !this.world.sensor.canSee(targetEntity)) {
				return false;
			} else if (this.getCanSeeTarget) {
				// The cooldown falls per call, so how often paths are rebuilt depends on how often
				// this method is called.
				--this.repathCooldown;
				if (this.repathCooldown <= 0) {
					this.state = 0;
				}

				if (this.state == 0) {
					this.state = this.hasValidPath(targetEntity) ? 1 : 2;
				}

				// Unreachable (2) rejects the target, and reachable (1) accepts it.
				return this.state != 2;
			} else {
				return true;
			}
		}
	}
}
