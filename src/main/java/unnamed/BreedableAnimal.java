/*
 * Gives breedable animals a love state and the steps from feeding to a newborn child. Feeding the
 * breeding item (wheat by default) through canSeeEntity calls fallInLove, which sets inLoveTime to
 * 600. tick counts it down with particles, and any nonzero getMaxHealthValue cancels it.
 * findBreedingPartner picks a target, and onPathAssigned, given that target and a float compared
 * with 2.5, 3 and 3.5, pairs two in-love animals and counts close ticks until the sixtieth makes a
 * child. Being hit clears love and blocks partner searches for a while. Many overrides only route
 * a super method through a second name.
 */
package unnamed;

import java.util.List;

public abstract class BreedableAnimal extends CooldownEntity implements Breedable {

	/**
	 * The entity credited with the bred-animals statistic when a child is born; set by fallInLove
	 * and, if still null at birth, copied from the partner.
	 */
	public Entity mate;
	/** The same player, under the name that the mating goal credits it by. */
	public LivingEntity heldItem;
	/**
	 * Ticks of love left: 600 after feeding, and zero or less means not in love. tick lowers it,
	 * onPathAssigned raises it during contact, and it is saved to NBT.
	 */
	public int inLoveTime;
	// what the physics task needs before it starts; the code sets neither
	public Entity mount;

	public boolean canMount() {
		return false;
	}
	/**
	 * The animal that this one is breeding with.
	 */
	public BreedableAnimal partner;
	/**
	 * Counts close-contact calls with the partner in onPathAssigned; reaching 60 makes the child,
	 * and it resets whenever love or contact is lost.
	 */
	private int loveCounter;

	@Override
	public void handleStatus(byte status) {
		// Status 18 is the one fallInLove broadcasts through world.onEntityAdded; any other status
		// goes to the superclass.
		if(status == 18) {
			// display particles
			for(int i = 0; i < 7; ++i) {
				double d1 = random.nextGaussian() * 0.02;
				double d2 = random.nextGaussian() * 0.02;
				double d3 = random.nextGaussian() * 0.02;
				// Each offset is random within plus or minus width of the centre: with width 0.9,
				// x falls between posX - 0.9 and posX + 0.9.
				world.notifyListeners(StringConstants3.stringTable[412], posX + (random.nextFloat() * width * 2F) - width, posY + 0.5 + random.nextFloat() * height, posZ + (random.nextFloat() * width * 2F) - width, d1, d2, d3);
			}
			return;
		}
		else {
			super.handleStatus(status);
		}
	}

	@Override
	public boolean attackEntityFrom(MenuItem source, float damage) {
		BreedableAnimal self = this;
		if(invulnerable) {
			return false;
		}

		// While cooldown2 is positive, findBreedingPartner returns null.
		cooldown2 = 60;

		if(!self.isPersistent()) {
			Target viewer = getAttributeInstance(AttributeRegistry.movementSpeed);
			// The check keeps the speed modifier from being added a second time on repeated hits.
			if(viewer.getModifier(sprintBoostModifierId) == null) {
				viewer.addModifier(sprintBoostModifier);
			}
		}
		// A hit ends love and drops the partner before the damage itself is handled by the
		// superclass.
		self.partner = null;
		self.inLoveTime = 0;

		return super.attackEntityFrom(source, damage);
	}

	public BreedableAnimal(World world) {
		super(world);
	}

	public final void setRenderScale(float health) {
		setHealth(health);
	}

	public final void onHitEntity2(float scale) {
		scaleMotion(scale);
	}

	public final void setPitch(float yaw, float pitch) {
		setRotation(yaw, pitch);
	}

	public final boolean isShearing() {
		return hasCustomName();
	}

	public final String getShearingName() {
		return getCustomName();
	}

	@Override
	public int getMaxTicks() {
		return 120;
	}

	public boolean isBreedingItem(ItemStack item) {
		// Subclasses override this to accept other items; both feeding and following use it.
		return item.item == GameItems.wheat;
	}

	@Override
	public int getAttackStrength(Entity entity) {
		// Yields 1, 2 or 3.
		return 1 + world.random.nextInt(3);
	}

	@Override
	public void tick() {
		super.tick();
		tickCooldown();
		int healthVal = getMaxHealthValue();
		// Any nonzero value wipes love every tick, so only an animal at zero can stay in love.
		if(healthVal != 0) {
			this.inLoveTime = 0;
		}

		if(this.inLoveTime > 0) {
			this.inLoveTime--;
			String s = StringConstants3.stringTable[412];
			// Starting from 600, the first decrement gives 599; bursts then come at 590, 580, ...,
			// 0, sixty in all.
			if(this.inLoveTime % 10 == 0) {
				double d1 = random.nextGaussian() * 0.02D;
				double d2 = random.nextGaussian() * 0.02D;
				double d3 = random.nextGaussian() * 0.02D;
				this.world.notifyListeners(s, this.posX + (random.nextFloat() * this.width * 2.0F) - this.width, this.posY + 0.5D + (random.nextFloat() * this.height), this.posZ + (random.nextFloat() * this.width * 2.0F) - this.width, d1, d2, d3);
			}
			return;
		}
		else {
			// Out of love, the contact count starts over.
			loveCounter = 0;
			return;
		}
	}

	// the per-tick work that the animals add to the love tick, under the names they override
	public void tickCooldown() {
		// Runs after super.tick and before the love logic below.
		onAttackTick();
	}

	public void onAttackTick() {
	}

	@Override
	public void updateAirState() {
		// The same reset as in tick, applied before the superclass air update.
		int i = getMaxHealthValue();
		if(i != 0) {
			inLoveTime = 0;
		}
		super.updateAirState();
	}

	@Override
	public final Entity findBreedingPartner() {
		BreedableAnimal self = this;
		// A recent hit, which sets cooldown2 to 60, blocks any partner search.
		if(self.cooldown2 > 0) {
			return null;
		}

		if(self.inLoveTime > 0) {
			World wrld = self.world;
			Class cls = self.getClass();
			// The search box is built from this animal's bounding box with 8 on each axis, and the
			// same box serves all three searches.
			AABB dim = boundingBox.createBox(8D, 8D, 8D);
			List entities = wrld.getEntitiesOfClassInBox(cls, dim, (EntitySelector) null);
			// The first match in list order wins; no nearest-first check is made.
			for(int i = 0; i < entities.size(); ++i) {
				BreedableAnimal mate = (BreedableAnimal) entities.get(i);
				if(mate != self && mate.inLoveTime > 0) {
					return mate;
				}
			}
		}
		else {
			// Zero follows any player holding a breeding item; positive looks for a same-class
			// animal with a negative value.
			int healthVal = getMaxHealthValue();
			if(healthVal == 0) {
				World world2 = self.world;
				Class cls2 = AbstractLivingEntity.class;
				AABB dim2 = boundingBox.createBox(8D, 8D, 8D);
				List entities2 = world2.getEntitiesOfClassInBox(cls2, dim2, (EntitySelector) null);
				// Any living entity holding the breeding item counts, and the first found is
				// returned.
				for(int i = 0; i < entities2.size(); ++i) {
					AbstractLivingEntity entity = (AbstractLivingEntity) entities2.get(i);
					if(entity.dataWatcher.getHeldItem() != null && isBreedingItem(entity.dataWatcher.getHeldItem())) {
						return entity;
					}
				}
			}
			else if(healthVal > 0) {
				World world3 = self.world;
				Class cls3 = self.getClass();
				AABB dim3 = boundingBox.createBox(8D, 8D, 8D);
				List entities3 = world3.getEntitiesOfClassInBox(cls3, dim3, (EntitySelector) null);
				for(int i = 0; i < entities3.size(); ++i) {
					BreedableAnimal mate2 = (BreedableAnimal) entities3.get(i);
					if(mate2 != self && mate2.getMaxHealthValue() < 0) {
						return mate2;
					}
				}
			}
		}

		return null;
	}

	public boolean canMateWith(BreedableAnimal other) {
		if(other == this) {
			return false;
		}
		// Both must be the exact same class; the partner field is not consulted.
		if(other.getClass() != getClass()) {
			return false;
		}

		return isInLove() && other.isInLove();
	}

	public final boolean isInLove() {
		return inLoveTime > 0;
	}

	// isInLove under the name that a subclass overrides
	public boolean isInLoveStatus() {
		return isInLove();
	}

	// the first spawn's data passes through setAttributeValue, which a subclass overrides
	@Override
	public DrawableHook onInitialSpawn(DrawableHook data) {
		return setAttributeValue(data);
	}

	public DrawableHook setAttributeValue(DrawableHook data) {
		return super.onInitialSpawn(data);
	}

	@Override
	public final float getBlockPathWeight(int x, int y, int z) {
		// Grass below scores 10, well above the brightness-based value elsewhere, so paths favour
		// grass.
		if(world.sampleTile(x, y - 1, z) == Blocks.grass) {
			return 10F;
		}
		return world.getBrightness(x, y, z) - 0.5F;
	}

	public final void fallInLove(Entity player) {
		inLoveTime = 600;

		mate = player;
		// Left null when the feeder is not a LivingEntity.
		heldItem = player instanceof LivingEntity ? (LivingEntity) player : null;
		partner = null;
		world.onEntityAdded(this, (byte) 18);
	}

	// the leash check, the herd size and the sound interval under the names that the mount
	// overrides
	@Override
	public boolean canBeLeashed() {
		return canBeDrowned();
	}

	public boolean canBeDrowned() {
		return super.canBeLeashed();
	}

	@Override
	public int getMaxSpawnedInChunk() {
		return getMaxAirSupply();
	}

	public int getMaxAirSupply() {
		return super.getMaxSpawnedInChunk();
	}

	@Override
	public int getAmbientSoundInterval() {
		return getRenderType();
	}

	public int getRenderType() {
		return super.getAmbientSoundInterval();
	}

	@Override
	public void setSlow(boolean slow) {
		setAttackTarget(slow);
	}

	public void setAttackTarget(boolean slow) {
		super.setSlow(slow);
	}

	// the same, under the name that the mount's golden foods call with the feeding player
	public final void heal(AbstractLivingEntity player) {
		fallInLove(player);
	}

	@Override
	public final void onPathAssigned(Entity source, float damage) {
		BreedableAnimal self = this;
		if(source instanceof BreedableAnimal) {
			BreedableAnimal viewer = (BreedableAnimal) source;
			// A positive-value animal near a negative-value one of the same kind only sets
			// hasJumped, and only when closer than 2.5.
			if(getMaxHealthValue() > 0 && viewer.getMaxHealthValue() < 0) {
				if(damage < 2.5D) {
					hasJumped = true;
				}
			}
			else if(inLoveTime > 0 && viewer.inLoveTime > 0) {
				// Claims the other animal if it is free; contact only advances when that animal's
				// partner is this one.
				if(viewer.partner == null) {
					viewer.partner = this;
				}

				if(viewer.partner == this && damage < 3.5D) {
					// Adding one to both offsets the per-tick decrement in tick, so love does not
					// run out while the pair stays close.
					viewer.inLoveTime += 1;
					self.inLoveTime += 1;
					loveCounter += 1;

					// Particles on every fourth contact call: 4, 8, ..., 60.
					if(self.loveCounter % 4 == 0) {
						world.notifyListeners(StringConstants3.stringTable[412], self.posX + (random.nextFloat() * width * 2.0F) - width, self.posY + 0.5D + random.nextFloat() * self.height, self.posZ + (random.nextFloat() * width * 2.0F) - width, 0.0D, 0.0D, 0.0D);
					}

					if(loveCounter == 60) {
						BreedableAnimal mate = (BreedableAnimal) source;
						CooldownEntity child = null;
						// If createChild returns null, nothing is reset or spawned.
						if((child = createChild(mate)) != null) {
							// Credit falls back to the partner's feeder when this animal has none.
							if(self.mate == null && viewer.mate != null) {
								self.mate = viewer.mate;
							}
							if(self.mate != null) {
								self.mate.addStat(Statistics.animalsBred, 1);
								if(self instanceof BonusBreedAnimal) {
									self.mate.addStat(Awards.breedingAward, 1);
								}
							}
							// Both parents get 6000 and the child -24000; both parents' love state
							// is cleared.
							self.setCooldown(6000);
							viewer.setCooldown(6000);

							self.inLoveTime = 0;
							self.loveCounter = 0;
							self.partner = null;

							viewer.partner = null;
							viewer.loveCounter = 0;
							viewer.inLoveTime = 0;

							child.setCooldown(-24000);
							// The child takes this parent's position and rotation.
							child.setPositionAndRotation(posX, posY, posZ, rotationYaw, rotationPitch);

							for(int j = 0; j < 7; j++) {
								double d3 = random.nextGaussian() * 0.02D;
								double d5 = random.nextGaussian() * 0.02D;
								double d7 = random.nextGaussian() * 0.02D;
								world.notifyListeners(StringConstants3.stringTable[412], posX + (random.nextFloat() * width * 2.0F) - width, posY + 0.5D + (random.nextFloat() * height), posZ + (random.nextFloat() * width * 2.0F) - width, d3, d5, d7);
							}

							world.addEntity(child);
						}
						return;
					}
				}
				else {
					// Too far apart, or the other animal paired elsewhere, resets the count but
					// keeps love.
					loveCounter = 0;
				}
			}
			else {
				// One side is not in love, so the pairing is dropped.
				loveCounter = 0;
				partner = null;
			}
		}
		else if(source instanceof AbstractLivingEntity) {
			if(damage < 3F) {
				double d0 = source.posX - posX;
				double d2 = source.posZ - posZ;
				// Turns to face the entity: with it due +X (d0 = 1, d2 = 0), atan2 gives 0 degrees
				// and yaw becomes -90.
				rotationYaw = (float) (Math.atan2(d2, d0) * 180D / 3.141592653589793D) - 90F;
				hasJumped = true;
			}
			AbstractLivingEntity viewer2 = (AbstractLivingEntity) source;
			// keep following a player who holds a breeding item
			if(viewer2.dataWatcher.getHeldItem() != null && isBreedingItem(viewer2.dataWatcher.getHeldItem())) {
				return;
			}
			// Without the breeding item in hand, the entity is no longer followed.
			partner = null;
		}
	}

	@Override
	public boolean canSpawnHere() {
		int i = MathHelper2.floorDouble(posX);
		int j = MathHelper2.floorDouble(boundingBox.minY);
		int k = MathHelper2.floorDouble(posZ);
		// Spawning needs grass below, raw light above 8 and the superclass check to pass.
		return world.sampleTile(i, j - 1, k) == Blocks.grass && world.getRawLight(i, j, k) > 8 && super.canSpawnHere();
	}

	@Override
	public boolean canDespawn() {
		// Only a true canNavigate allows despawning; by default it stays false.
		if(canNavigate()) {
			return true;
		}
		return false;
	}

	// whether this animal may despawn after all, under the name that a subclass overrides
	public boolean canNavigate() {
		return false;
	}

	// a player's use under the form that the animals override, which takes an Entity
	@Override
	public boolean onHitEntity(AbstractLivingEntity player) {
		return this.onHitEntity((Entity) player);
	}

	public boolean onHitEntity(Entity attacker) {
		return super.onHitEntity((AbstractLivingEntity) attacker);
	}

	@Override
	public boolean canSeeEntity(AbstractLivingEntity player) {
		ItemStack activeItem = player.dataWatcher.getHeldItem();
		if(activeItem != null && isBreedingItem(activeItem)) {
			// Feeding works only at a getMaxHealthValue of zero and when not already in love;
			// otherwise the use goes to the superclass.
			if(getMaxHealthValue() == 0 && inLoveTime <= 0) {
				// Creative players keep their item; others lose one, and an emptied stack clears
				// the selected slot.
				if(!player.abilities.creativeMode) {
					activeItem.stackSize--;
					if(activeItem.stackSize <= 0) {
						player.dataWatcher.setSlot(player.dataWatcher.selectedSlot, null);
					}
				}
				fallInLove(player);
				// Returning true here skips the superclass use handling.
				return true;
			}
		}
		return super.canSeeEntity(player);
	}

	@Override
	public void readFromNBT(CompoundTag compound) {
		super.readFromNBT(compound);
		// The key must stay the same as the one writeToNBT uses.
		inLoveTime = compound.getInt(StringTable10.strings[817]);
	}

	@Override
	public void writeToNBT(CompoundTag compound) {
		super.writeToNBT(compound);
		compound.setInt(StringTable10.strings[817], inLoveTime);
	}

	// the fall under the name that a subclass overrides
	@Override
	public void handleFall(float distance) {
		fallDamage(distance);
	}

	public void fallDamage(float distance) {
		super.handleFall(distance);
	}

	// the AI update under the name that a subclass overrides
	@Override
	public void updateAITasks() {
		updateTasks();
	}

	public void updateTasks() {
		super.updateAITasks();
	}

	// the eye height under the name that a subclass overrides
	@Override
	public float getEyeHeight() {
		return getEyeHeight6();
	}

	public float getEyeHeight6() {
		return super.getEyeHeight();
	}
}
