/*
 * A three-headed flying boss mob. Each tick, onLivingUpdate steers the body toward the entity id
 * in watched slot 17, turns the two side heads toward the ids in slots 18 and 19, and spawns
 * particles at all three heads. onDeathUpdate either runs the spawn countdown held in slot 20,
 * which ends in an explosion, or picks and shoots side-head targets, copies attackTarget into slot
 * 17, breaks nearby blocks and regenerates. attackEntityFrom filters damage and primes the
 * block-break timer and attack counters that onDeathUpdate consumes. getHeadX, getHeadOffsetY and
 * getHeadZ place the heads for aiming, particles and shots alike.
 */
package unnamed;

import java.util.List;

public class ThreeHeadedBoss extends AbstractAttackingMob implements BossDisplayData, ProgressListener {
	/**
	 * Yaw in degrees per side head: index 0 is head 1 and index 1 is head 2; the main head has no
	 * entry.
	 */
	public float[] headYaws;
	/**
	 * Copied from headYaws at the start of each head update, before the new angles are computed.
	 */
	private float[] prevHeadYaws;
	public float[] headPitches;
	private float[] prevHeadPitches;
	/**
	 * Shared by the constructor's target task and the side-head target search in onDeathUpdate.
	 */
	private static EntitySelector entityPredicate;
	/**
	 * Per side head, the ticksExisted value at which that head next acts in onDeathUpdate.
	 */
	private int[] fleeTicks;
	/**
	 * Per side head, a count of turns without a shot; each hit taken adds 3, and a value above 15
	 * triggers a random shot.
	 */
	private int[] attackCooldowns;
	/**
	 * Ticks left until blocks around the body are broken; a hit arms it, and onDeathUpdate counts
	 * it down.
	 */
	private int blockBreakCounter;
	private PacketHandler clientPacketHandler;

	static {
		entityPredicate = new InstanceFilter();
	}

	public ThreeHeadedBoss(final World world) {
		super(world);
		this.headYaws = new float[2];
		this.prevHeadYaws = new float[2];
		this.headPitches = new float[2];
		this.prevHeadPitches = new float[2];
		this.fleeTicks = new int[2];
		this.attackCooldowns = new int[2];
		this.setHealth(this.getMaxHealth());
		this.setSize(0.9f, 4.0f);
		this.clientSide = true;
		this.navigator.canSwim = true;
		this.tasks.addTask(0, new IdleTask(this));
		this.tasks.addTask(2, new PathFollowTask(this, 1.0, 40, 20.0f));
		this.tasks.addTask(5, new WanderGoal(this, 1.0));
		this.tasks.addTask(6, new WatchClosestTask(this, AbstractLivingEntity.class, 8.0f));
		this.tasks.addTask(7, new SwirlParticle(this));
		this.targetTasks.addTask(1, new EntityTrackerTask(this, false));
		// Targets AbstractMob entities that pass entityPredicate.
		this.targetTasks.addTask(2, new MobSpawner(this, AbstractMob.class, 0, false, false, ThreeHeadedBoss.entityPredicate));
		this.experienceValue = 50;
	}

	/**
	 * Turns current toward target by at most maxStep degrees along the shorter way round. For example, current
	 * 170, target -170 and maxStep 10 give a wrapped gap of 20, clamped to 10, so the result is 180.
	 */
	private static float approachAngle(final float current, final float target, final float maxStep) {
		float delta = MathHelper.wrapDegrees(target - current);
		if (delta > maxStep) {
			delta = maxStep;
		}
		if (delta < -maxStep) {
			delta = -maxStep;
		}
		return current + delta;
	}

	@Override
	public final boolean isAiEnabled() {
		return true;
	}

	@Override
	public final void onLivingUpdate() {
		// Vertical speed is cut to 60% every tick, so the body only climbs while the branch below
		// keeps pushing it up.
		this.motionY *= 0.6000000238418579;
		if (!this.world.isRemote && this.getWatchedTargetId(0) > 0) {
			final Entity llToAttack = this.world.getEntityById(this.getWatchedTargetId(0));
			if (llToAttack != null) {
				// Climbs while below the target. Above half health it keeps climbing until it is 5
				// blocks higher than the target.
				if (this.posY < llToAttack.posY || (!this.isArmored() && this.posY < llToAttack.posY + 5.0)) {
					if (this.motionY < 0.0) {
						this.motionY = 0.0;
					}
					// Eases motionY 60% of the way toward 0.5; from 0, one tick gives 0.3.
					this.motionY += (0.5 - this.motionY) * 0.6000000238418579;
				}
				final double nyMot = llToAttack.posX - this.posX;
				final double nzMot = llToAttack.posZ - this.posZ;
				final double mulPart = nyMot * nyMot + nzMot * nzMot;
				// 9 is 3 squared, so horizontal chasing stops within 3 blocks. Velocity eases 60%
				// toward a speed-0.5 vector aimed at the target.
				if (mulPart > 9.0) {
					final double distPart = MathHelper.sqrt(mulPart);
					this.motionX += (nyMot / distPart * 0.5 - this.motionX) * 0.6000000238418579;
					this.motionZ += (nzMot / distPart * 0.5 - this.motionZ) * 0.6000000238418579;
				}
			}
		}
		// Yaw follows the travel direction only when squared horizontal speed exceeds 0.05, so
		// slow drift leaves the facing alone; 57.295776 converts radians to degrees.
		if (this.motionX * this.motionX + this.motionZ * this.motionZ > 0.05000000074505806) {
			this.rotationYaw = (float)Math.atan2(this.motionZ, this.motionX) * 57.295776f - 90.0f;
		}
		super.onLivingUpdate();
		for (int nx = 0; nx < 2; ++nx) {
			this.prevHeadYaws[nx] = this.headYaws[nx];
			this.prevHeadPitches[nx] = this.headPitches[nx];
		}
		for (int index = 0; index < 2; ++index) {
			// Side head i reads slot i + 1, which getWatchedTargetId maps to slot 18 or 19.
			final int targetId = this.getWatchedTargetId(index + 1);
			Entity llTarget = null;
			if (targetId > 0) {
				llTarget = this.world.getEntityById(targetId);
			}
			if (llTarget != null) {
				final double offsetX = this.getHeadX(index + 1);
				final double offsetY = this.getHeadOffsetY(index + 1);
				final double offsetZ = this.getHeadZ(index + 1);
				double xDelta = llTarget.posX - offsetX;
				// Aims from the head's own position at the target's eye height.
				final double yDelta = llTarget.posY + llTarget.getEyeHeight() - offsetY;
				double zDelta = llTarget.posZ - offsetZ;
				final double distHor = MathHelper.sqrt(xDelta * xDelta + zDelta * zDelta);
				final float tgtY = (float)(Math.atan2(zDelta, xDelta) * 180.0 / 3.141592653589793) - 90.0f;
				final float tgtX = (float)(-(Math.atan2(yDelta, distHor) * 180.0 / 3.141592653589793));
				// Pitch may turn up to 40 degrees per tick, but yaw only 10.
				this.headPitches[index] = approachAngle(this.headPitches[index], tgtX, 40.0f);
				this.headYaws[index] = approachAngle(this.headYaws[index], tgtY, 10.0f);
			}
			else {
				// With no target, yaw drifts back toward the body's renderYawOffset while pitch
				// stays where it was.
				this.headYaws[index] = approachAngle(this.headYaws[index], this.renderYawOffset, 10.0f);
			}
		}
		// At half health or below, each head also gets this particle with a 1-in-4 chance per
		// tick.
		final boolean shouldShoot = this.isArmored();
		for (int head = 0; head < 3; ++head) {
			final double ix = this.getHeadX(head);
			final double iy = this.getHeadOffsetY(head);
			final double iz = this.getHeadZ(head);
			this.world.spawnParticle(LiteralStrings.strings[79], ix + this.rand.nextGaussian() * 0.30000001192092896, iy + this.rand.nextGaussian() * 0.30000001192092896, iz + this.rand.nextGaussian() * 0.30000001192092896, 0.0, 0.0, 0.0);
			if (shouldShoot && this.world.random.nextInt(4) == 0) {
				this.world.spawnParticle(StringConstants3.stringTable[535], ix + this.rand.nextGaussian() * 0.30000001192092896, iy + this.rand.nextGaussian() * 0.30000001192092896, iz + this.rand.nextGaussian() * 0.30000001192092896, 0.699999988079071, 0.699999988079071, 0.5);
			}
		}
		// During the spawn countdown, three particles per tick scatter around the body at up to
		// 3.3 blocks above its feet.
		if (this.getInvulTime() > 0) {
			for (int index = 0; index < 3; ++index) {
				this.world.spawnParticle(StringConstants3.stringTable[535], this.posX + this.rand.nextGaussian(), this.posY + this.rand.nextFloat() * 3.3f, this.posZ + this.rand.nextGaussian(), 0.699999988079071, 0.699999988079071, 0.8999999761581421);
			}
		}
	}

	@Override
	public final void writeToNBT(final CompoundTag tag) {
		super.writeToNBT(tag);
		// Saves the countdown so that a reloaded boss resumes it.
		tag.setInteger(StringConstants3.stringTable[531], this.getInvulTime());
	}

	@Override
	public final void readFromNBT(final CompoundTag tag) {
		super.readFromNBT(tag);
		this.setDataInt(tag.getInteger(StringConstants3.stringTable[531]));
	}

	// Watched slots 17 to 19 hold the target entity id of each head.
	private void setWatchedTargetId(final int nValue, final int nValue2) {
		this.dataWatcher.updateObject(nValue + 17, nValue2);
	}

	private int getWatchedTargetId(final int n) {
		return this.dataWatcher.getInt(n + 17);
	}

	/**
	 * Starts a 220-tick countdown at one third of max health; onDeathUpdate heals 10 on every
	 * tenth tick during it, which makes 22 heals.
	 */
	public final void initSpawnState() {
		this.setDataInt(220);
		this.setHealth(this.getMaxHealth() / 3.0f);
	}

	@Override
	public final void mountEntity(final Entity llBase) {
		// Clears ridingEntity instead of mounting.
		this.ridingEntity = null;
	}

	@Override
	public final void fall(final float trg) {
	}

	/**
	 * True at or below half health, for example 150 of 300. It blocks arrows, shortens the climb
	 * and adds head particles.
	 */
	public final boolean isArmored() {
		return this.getHealth() <= this.getMaxHealth() / 2.0f;
	}

	@Override
	public final void setInWeb() {
	}

	@Override
	public final void entityInit() {
		super.entityInit();
		// All four slots start at 0, and only ids above 0 count as targets.
		this.dataWatcher.addObject(17, 0);
		this.dataWatcher.addObject(18, 0);
		this.dataWatcher.addObject(19, 0);
		this.dataWatcher.addObject(20, 0);
	}

	// Watched slot 20 holds the remaining invulnerability time.
	private void setDataInt(final int lnV) {
		this.dataWatcher.updateObject(20, lnV);
	}

	public final int getInvulTime() {
		return this.dataWatcher.getInt(20);
	}

	/**
	 * Head 0 sits at the body centre. Heads 1 and 2 sit 1.3 blocks out, at renderYawOffset plus 0
	 * or 180 degrees; with yaw 0, head 1 is at posX + 1.3 and head 2 at posX - 1.3.
	 */
	private double getHeadX(final int lnI) {
		if (lnI <= 0) {
			return this.posX;
		}
		final float nxC = this.renderYawOffset + 180 * (lnI - 1);
		final float lnRot = nxC / 180.0f * 3.1415927f;
		final float lnCos = MathHelper.cos(lnRot);
		return this.posX + lnCos * 1.3;
	}

	/**
	 * The main head is 3.0 above the feet and the side heads are 2.2 above.
	 */
	private double getHeadOffsetY(final int head) {
		if (head <= 0) {
			return this.posY + 3.0;
		}
		return this.posY + 2.2;
	}

	private double getHeadZ(final int head) {
		if (head <= 0) {
			return this.posZ;
		}
		final float nxC = this.renderYawOffset + 180 * (head - 1);
		final float lnRot = nxC / 180.0f * 3.1415927f;
		final float lnSin = MathHelper.sin(lnRot);
		return this.posZ + lnSin * 1.3;
	}

	/**
	 * Plays effect 1014 and spawns a SwimmingMob whose direction is the vector from the head to
	 * the given point. It then moves the SwimmingMob to the head; isInv sets the mob's watched
	 * slot 10 to 1.
	 */
	private void spawnParticleTrail(final int ent, final double posX, final double posY, final double posZ, final boolean isInv) {
		this.world.playAuxSfx((Entity)null, 1014, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
		final double headX = this.getHeadX(ent);
		final double headY = this.getHeadOffsetY(ent);
		final double headZ = this.getHeadZ(ent);
		final SwimmingMob fireEnt = new SwimmingMob(this.world, this, posX - headX, posY - headY, posZ - headZ);
		if (isInv) {
			fireEnt.dataWatcher.updateObject(10, (byte)1);
		}
		fireEnt.posY = headY;
		fireEnt.posX = headX;
		fireEnt.posZ = headZ;
		this.world.spawnEntity(fireEnt);
	}

	private void spawnParticlesAt(final int ent, final LivingEntity target) {
		// Aims at half the target's eye height. Only main-head shots can be flagged, with a
		// 1-in-1000 chance.
		this.spawnParticleTrail(ent, target.posX, target.posY + target.getEyeHeight() * 0.5, target.posZ, ent == 0 && this.rand.nextFloat() < 0.001f);
	}

	@Override
	public final CreatureAttribute getCreatureAttribute() {
		return CreatureAttribute.UNDEAD;
	}

	@Override
	public final void addPotionEffect(final PotionEffect effect) {
	}

	@Override
	public final void applyEntityAttributes() {
		super.applyEntityAttributes();
		// Sets max health to 300, which isArmored halves and initSpawnState thirds.
		this.getEntityAttribute(AttributeRegistry.maxHealth).setBaseValue(300.0);
		this.getEntityAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.6000000238418579);
		this.getEntityAttribute(AttributeRegistry.followRange).setBaseValue(40.0);
	}

	@Override
	public final void onDeathUpdate() {
		// While the countdown runs, this branch replaces super.onDeathUpdate and all targeting.
		// When it reaches 0, the boss explodes with power 7, and a game rule decides whether
		// blocks are broken.
		if (this.getInvulTime() > 0) {
			final int lInv = this.getInvulTime() - 1;
			if (lInv <= 0) {
				this.world.createExplosion(this, this.posX, this.posY + this.getEyeHeight(), this.posZ, 7.0f, false, this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336]));
				this.world.playBroadcastSound(1013, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
			}
			this.setDataInt(lInv);
			if (this.ticksExisted % 10 == 0) {
				this.heal(10.0f);
			}
		}
		else {
			super.onDeathUpdate();
			// Covers heads 1 and 2 only; their per-head arrays are indexed at head - 1.
			for (int head = 1; head < 3; ++head) {
				if (this.ticksExisted >= this.fleeTicks[head - 1]) {
					this.fleeTicks[head - 1] = this.ticksExisted + 10 + this.rand.nextInt(10);
					// The counter rises only on normal or hard difficulty. It is read before the
					// increment, so without hits the 17th increment fires at a point within 10
					// blocks horizontally and 5 vertically.
					if (this.world.difficulty == Difficulty.NORMAL || this.world.difficulty == Difficulty.HARD) {
						final int[] attackCooldowns = this.attackCooldowns;
						final int n = head - 1;
						final int fleeBuffer = this.attackCooldowns[head - 1];
						attackCooldowns[n] = fleeBuffer + 1;
						// Every so often a side head fires at a random spot nearby.
						if (fleeBuffer > 15) {
							this.spawnParticleTrail(head + 1, MathHelper.randomInRange(this.rand, this.posX - 10.0, this.posX + 10.0), MathHelper.randomInRange(this.rand, this.posY - 5.0, this.posY + 5.0), MathHelper.randomInRange(this.rand, this.posZ - 10.0, this.posZ + 10.0), true);
							this.attackCooldowns[head - 1] = 0;
						}
					}
					// For head 1 this reads slot 18, because setWatchedTargetId and
					// getWatchedTargetId add 17.
					final int lTgtA = this.getWatchedTargetId(head);
					if (lTgtA <= 0) {
						// No target yet: try up to ten random living entities nearby.
						final List llInRange = this.world.getEntitiesWithinBox(LivingEntity.class, this.boundingBox.expand(20.0, 8.0, 20.0), ThreeHeadedBoss.entityPredicate);
						for (int attempts = 0; attempts < 10 && !llInRange.isEmpty(); ++attempts) {
							final LivingEntity lTgt = (LivingEntity)llInRange.get(this.rand.nextInt(llInRange.size()));
							// Failed candidates are removed so they are not drawn twice. The first
							// visible live candidate ends the search, and an AbstractLivingEntity
							// whose capabilities.flipped is set still ends it, with no target
							// stored.
							if (lTgt != this && lTgt.isEntityAlive() && this.canEntityBeSeen(lTgt)) {
								if (lTgt instanceof AbstractLivingEntity) {
									if (!((AbstractLivingEntity)lTgt).capabilities.flipped) {
										this.setWatchedTargetId(head, lTgt.entityId);
									}
								}
								else {
									this.setWatchedTargetId(head, lTgt.entityId);
								}
								break;
							}
							llInRange.remove(lTgt);
						}
						// A search turn never shoots; the next try comes 10 to 19 ticks later.
						continue;
					}
					final Entity llTarget = this.world.getEntityById(lTgtA);
					// 900 is 30 squared. A visible target within 30 blocks is shot, after which
					// the head waits 40 to 59 ticks; otherwise the slot is cleared so the next
					// turn searches again.
					if (llTarget != null && llTarget.isEntityAlive() && this.getDistanceSqToEntity(llTarget) <= 900.0 && this.canEntityBeSeen(llTarget)) {
						this.spawnParticlesAt(head + 1, (LivingEntity)llTarget);
						this.fleeTicks[head - 1] = this.ticksExisted + 40 + this.rand.nextInt(20);
						this.attackCooldowns[head - 1] = 0;
					}
					else {
						this.setWatchedTargetId(head, 0);
					}
				}
			}
			// Slot 17 mirrors attackTarget, which onLivingUpdate steers toward.
			if (this.attackTarget != null) {
				this.setWatchedTargetId(0, this.attackTarget.entityId);
			}
			else {
				this.setWatchedTargetId(0, 0);
			}
			// Twenty ticks after the first hit, if the game rule allows, this breaks every listed
			// non-air block in a 3 by 3 column 4 high from the feet.
			if (this.blockBreakCounter > 0) {
				--this.blockBreakCounter;
				if (this.blockBreakCounter <= 0 && this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336])) {
					final int blockY = MathHelper.floor(this.posY);
					final int blockX = MathHelper.floor(this.posX);
					final int blockZ = MathHelper.floor(this.posZ);
					boolean hasExplosions = false;
					for (int mX = -1; mX <= 1; ++mX) {
						for (int mZ = -1; mZ <= 1; ++mZ) {
							for (int mY = 0; mY <= 3; ++mY) {
								final int checkX = blockX + mX;
								final int checkY = blockY + mY;
								final int checkZ = blockZ + mZ;
								final Block getState = this.world.getBlock(checkX, checkY, checkZ);
								if (getState.material != Material3.air && getState != Blocks.bedrock && getState != Blocks.endPortal && getState != Blocks.endPortalFrame && getState != Blocks.commandBlock) {
									// destroyBlock is called before the OR, so every block is
									// tried even after one succeeds. Effect 1012 plays only if at
									// least one block was destroyed.
									hasExplosions = this.world.destroyBlock(checkX, checkY, checkZ, true) || hasExplosions;
								}
							}
						}
					}
					if (hasExplosions) {
						this.world.playAuxSfx((Entity)null, 1012, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
					}
				}
			}
			// Outside the countdown, heals 1 every 20 ticks.
			if (this.ticksExisted % 20 == 0) {
				this.heal(1.0f);
			}
		}
	}

	@Override
	public final void dropFewItems(final boolean inRange, final int flockWild) {
		// Always drops one nether star. On the server, every AbstractLivingEntity within 50 blocks
		// horizontally and 100 vertically gets the killBoss stat.
		this.dropItemWithOffset(GameItems.netherStar, 1, 0.0f);
		if (!this.world.isRemote) {
			final List<AbstractLivingEntity> players = (List<AbstractLivingEntity>)this.world.getEntitiesWithinBox(AbstractLivingEntity.class, this.boundingBox.expand(50.0, 100.0, 50.0), (EntitySelector)null);
			for (final AbstractLivingEntity player : players) {
				player.addStat(Achievements.killBoss, 1);
			}
		}
	}

	@Override
	public final int getMaxSpawnedInChunk() {
		return 4;
	}

	@Override
	public final void tryDespawn() {
		// Keeps despawnTimer at zero.
		this.despawnTimer = 0;
	}

	@Override
	public final void onProgress(final LivingEntity lnEnt, final float lnEntAI) {
		// Fires from the main head at lnEnt.
		this.spawnParticlesAt(0, lnEnt);
	}

	@Override
	public final boolean attackEntityFrom(final MenuItem source, final float math) {
		// Damage is refused while invulnerable, from drowning, during the countdown, from arrows
		// at half health or below, and from undead sources that are not AbstractLivingEntity.
		if (this.invulnerable || source == MenuItem.drown) {
			return false;
		}
		if (this.getInvulTime() > 0) {
			return false;
		}
		if (this.isArmored()) {
			final Entity nEnt = source.getDirectEntity();
			if (nEnt instanceof ArrowEntity) {
				return false;
			}
		}
		final Entity lnInv;
		if ((lnInv = source.getTrueSource()) != null && !(lnInv instanceof AbstractLivingEntity) && lnInv instanceof LivingEntity) {
			final CreatureAttribute entType = ((LivingEntity)lnInv).getCreatureAttribute();
			if (entType == CreatureAttribute.UNDEAD) {
				return false;
			}
		}
		// Arms the timer only when it is idle, so repeated hits do not postpone the block
		// breaking.
		if (this.blockBreakCounter <= 0) {
			this.blockBreakCounter = 20;
		}
		// Each hit brings every side head 3 turns closer to a random shot.
		for (int lnIJ = 0; lnIJ < this.attackCooldowns.length; ++lnIJ) {
			this.attackCooldowns[lnIJ] += 3;
		}
		return super.attackEntityFrom(source, math);
	}

	@Override
	public final String getHurtSound() {
		return StringConstants3.stringTable[532];
	}

	@Override
	public final String getDeathSound() {
		return StringConstants3.stringTable[534];
	}

	@Override
	public final float getHeightPercent() {
		// With the height of 4.0 set in the constructor, this returns 0.5.
		return this.height / 8.0f;
	}

	@Override
	public final String getAmbientSound() {
		return StringConstants3.stringTable[533];
	}

	@Override
	public final int getBrightnessForRender(final float f) {
		// Ignores f and the light around the boss, returning one constant.
		return 15728880;
	}
}
