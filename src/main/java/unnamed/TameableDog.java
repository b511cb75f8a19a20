/*
 * A tameable dog-like mob whose constructor registers its goal tasks in ascending numbered order
 * and keeps a collar color in data watcher slot 18. Taming happens in attackedByEntity when an
 * untamed dog is offered raw fish: the server then sets the owner, a collar color and sitting. The
 * floatTask.finished flag is shared by hurt and attackedByEntity. updateTaskState turns the move
 * helper's current speed into flag 1 and the sneaking state, which isStanding reports.
 */
package unnamed;

public class TameableDog extends TameableMob {
	/**
	 * The chase task added at number 3 with raw fish; its done flag must be set before an untamed
	 * dog can be tamed.
	 */
	private ChaseBehavior sitAI;
	private ScaledWidgetScreen targetAI;

	@Override
	public final boolean hurt(MenuItem source, float amount) {
		if (this.invulnerable) {
			return false;
		} else {
			// Any damage that gets past the invulnerable check clears floatTask.finished before
			// super applies it.
			this.floatTask.finished = false;
			return super.hurt(source, amount);
		}
	}

	// the sneaking flag, which the model tests after the sprinting flag, under the name it calls
	public final boolean isStanding() {
		return this.isSneaking();
	}

	@Override
	public final boolean canSpawnHere() {
		// nextInt(3) gives 0 to 2, so one spawn attempt in three is rejected here.
		if (this.world.random.nextInt(3) == 0)
			return false;
		else {
			World world;
			if ((world = this.world).checkNoEntityCollision(this.boundingBox, (Entity)null) && world.getCollidingBoxes(this, this.boundingBox).isEmpty() && !world.containsLiquid(this.boundingBox)) {
				int x = MathHelper2.floorDouble(this.posX);
				int y = MathHelper2.floorDouble(this.boundingBox.minY);
				int z = MathHelper2.floorDouble(this.posZ);
				// The block at the dog's feet must be at y 63 or higher: y = 63 passes and y = 62
				// fails.
				if (y < 63) {
					return false;
				} else {
					Block block;
					// The block below the feet must be air or have grass material, so a dog
					// standing at y 64 on a non-grass solid block is rejected.
					if ((block = world.sampleTile(x, y - 1, z)) != Blocks.AIR && block.material != Material3.grass) {
						return false;
					} else {
						return true;
					}
				}
			} else
				return false;
		}
	}

	@Override
	public final String getAmbientSound() {
		return StringTable7.strings[294];
	}

	@Override
	public final float getEyeHeight() {
		return 0.4F;
	}

	public TameableDog(World world) {
		super(world);
		this.setSize(0.6F, 0.8F);
		this.navigator.canOpenDoors = true;
		// The floatTask shared with hurt and attackedByEntity goes in at number 2.
		this.goalSelector.addTask(1, new IdleTask(this));
		this.goalSelector.addTask(2, this.floatTask);
		this.goalSelector.addTask(3, this.sitAI = new ChaseBehavior(this, 0.6D, GameItems.rawFish, true));
		this.goalSelector.addTask(4, new NearestTargetGoal2(this, AbstractLivingEntity.class, 16.0F, 0.8D, 1.33D));
		this.goalSelector.addTask(5, new TargetSearchGoal(this, 1.0D, 10.0F, 5.0F));
		this.goalSelector.addTask(6, new SeekTargetTask(this, 1.33D));
		this.goalSelector.addTask(7, new ApproachTargetGoal(this, 0.3F));
		this.goalSelector.addTask(8, new ChaseTask(this));
		this.goalSelector.addTask(9, new ChaseTargetGoal(this, 0.8D));
		this.goalSelector.addTask(10, new WanderGoal(this, 0.8D));
		this.goalSelector.addTask(11, new WatchClosestTask(this, AbstractLivingEntity.class, 10.0F));
		this.targetSelector.addTask(1, new GuardedSpawner(this, EggLayingBird.class, 750, false));
	}

	@Override
	public final void onStatusChange(boolean recentlyHit, int lootingLevel) {
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}

	@Override
	public final String getDisplayName() {
		// A name tag wins first, then a decoded table string for tamed dogs, then the inherited
		// name.
		return this.hasNameTag() ? this.getNameTagString() : (this.isTamed() ? Resources.decode(StringTable7.strings[295]) : super.getDisplayName());
	}

	@Override
	public final void tickAttributes() {
		super.tickAttributes();
		this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(10.0D);
		this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.30000001192092896D);
	}

	@Override
	public final boolean isBreedingItem(ItemStack stack) {
		return stack != null && stack.item == GameItems.rawFish;
	}

	@Override
	public final CooldownEntity createChild(CooldownEntity mate) {
		// The mate is ignored, so owner, tamed state and collar come only from this parent, and
		// only if it is tamed.
		TameableDog child = new TameableDog(this.world);
		if (this.isTamed()) {
			child.setOwnerId(this.getOwnerId());
			child.setTamed(true);
			child.setCollarColor(this.getCollarColor());
		}
		return child;
	}

	@Override
	public final DrawableHook addRandomVelocity(DrawableHook data) {
		data = super.addRandomVelocity(data);
		// On one spawn in seven, two puppies are added at this position with this yaw, zero pitch
		// and growing age -24000.
		if (this.world.random.nextInt(7) == 0) {
			for(int i = 0; i < 2; ++i) {
				TameableDog puppy = new TameableDog(this.world);
				puppy.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
				puppy.setGrowingAge(-24000);
				this.world.spawnEntity(puppy);
			}
		}

		return data;
	}

	public final int getCollarColor() {
		return this.dataWatcher.getByte(18);
	}

	@Override
	public final void onLanded(float distance) {
	}

	@Override
	public final void writeEntityData(CompoundTag tag) {
		super.writeEntityData(tag);
		// Copies the collar color from the tag into slot 18 after super runs; readEntityData
		// stores it back under the same key.
		this.setCollarColor(tag.getInt(StringTable7.strings[290]));
	}

	@Override
	public final void readEntityData(CompoundTag tag) {
		super.readEntityData(tag);
		tag.setInt(StringTable7.strings[290], this.getCollarColor());
	}

	@Override
	public final String getHurtSound() {
		return StringTable7.strings[294];
	}

	@Override
	public final void initDataWatcher() {
		super.initDataWatcher();
		// Slot 18 must be registered here before getCollarColor or setCollarColor touch it, and it
		// starts at 0; taming later sets it to 1 to 3.
		this.dataWatcher.addObject(18, (byte)0);
	}

	@Override
	public final boolean attackTarget(Entity target) {
		return target.hurt(MenuItem.causeMobDamage(this), 3.0F);
	}

	@Override
	public final boolean attackedByEntity(AbstractLivingEntity player) {
		ItemStack stack = player.inventory.getCurrentItem();
		if (this.isTamed()) {
			// For a tamed dog, when these checks pass on the server and the held item is not fish,
			// floatTask.finished becomes the opposite of isSitting. The call then still falls
			// through to super.
			if (this.canAttackEntity((LivingEntity)player) && !this.world.isRemote2 && !this.isBreedingItem(stack))
				this.floatTask.finished = !this.isSitting();
		} else if (this.sitAI.done && stack != null && stack.item == GameItems.rawFish && player.distanceSqTo(this) < 9.0D) {
			if (!player.abilities.creativeMode) {
				// A creative player keeps the fish. Otherwise a stack brought to 0 or below
				// empties the selected slot.
				--stack.stackSize;
			}

			if (stack.stackSize <= 0) {
				player.inventory.setSlot(player.inventory.selectedSlot, (ItemStack)null);
			}

			if (!this.world.isRemote2) {
				// The server tames on one try in three, picking collar 1 + nextInt(3), so 1 to 3,
				// and saving the player's UUID string as owner.
				if (this.random.nextInt(3) == 0) {
					this.setTamed(true);
					this.setCollarColor(1 + this.world.random.nextInt(3));
					this.setOwnerId(player.entityUniqueId.toString());
					this.setSitting(true);
					this.floatTask.finished = true;
					this.world.onEntityAdded(this, (byte)7);
				} else {
					this.setSitting(false);
					this.world.onEntityAdded(this, (byte)6);
				}
			}

			// Returns true on client and server once the fish offer is accepted, so super is
			// skipped.
			return true;
		}

		return super.attackedByEntity(player);
	}

	@Override
	public final Item getDropItem() {
		return GameItems.animalDrop;
	}

	private void setCollarColor(int color) {
		this.dataWatcher.updateObject(18, (byte)color);
	}

	@Override
	public final boolean canDespawn() {
		// Tamed dogs never despawn; untamed ones can once despawnTimer passes 2400, so 2401
		// qualifies and 2400 does not.
		return !this.isTamed() && this.despawnTimer > 2400;
	}

	@Override
	public final void updateTaskState() {
		MoveHelper helper;
		if ((helper = this.moveHelper).moving) {
			// Speeds are compared exactly: 0.6 matches sitAI's speed and sets flag 1, and 1.33
			// matches two tasks' arguments and sets sneaking. Any other speed, or not moving,
			// clears both.
			if ((helper = this.moveHelper).speed == 0.6D) {
				this.setFlag(1, true);
				this.setSneaking(false);
			} else if (helper.speed == 1.33D) {
				this.setFlag(1, false);
				this.setSneaking(true);
			} else {
				this.setFlag(1, false);
				this.setSneaking(false);
			}
		} else {
			this.setFlag(1, false);
			this.setSneaking(false);
		}

	}

	@Override
	public final String getDeathSound() {
		// Untamed dogs use a fixed literal. Tamed ones use one entry when isOrderedToSit,
		// otherwise a one-in-four pick between two others.
		return this.isTamed() ? (this.isOrderedToSit() ? StringTable7.strings[291] : (this.random.nextInt(4) == 0 ? StringTable7.strings[292] : StringTable7.strings[293])) : LiteralStrings.strings[139];
	}

	@Override
	public final boolean canMateWith(BreedableAnimal other) {
		if (other == this)
			return false;
		else if (!this.isTamed())
			return false;
		else if (!(other instanceof TameableDog))
			return false;
		else {
			TameableDog dog;
			// Both dogs must be tamed and both must report isOrderedToSit.
			return (dog = (TameableDog)other).isTamed() && this.isOrderedToSit() && dog.isOrderedToSit();
		}
	}

	/**
	 * The cost the sitting task ranks spots by: the squared distance to the block corner, so the
	 * nearest spot wins and a cost above 1 means the dog has not arrived.
	 */
	public final double getPathCost(int x, int y, int z) {
		return this.getDistanceSq(x, y, z);
	}
}
