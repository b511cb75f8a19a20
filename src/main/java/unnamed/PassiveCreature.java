/*
 * A tameable mob that stays wild until fed wheat, then is tied to an owner, changes a four-bit
 * variant when given bone items and heals from always-edible poison items. Its state is kept in
 * watched data slots: byte 16 bit 0x2 for sitting, 18 for a copy of health, 19 for the angry flag
 * and 20 for the variant. Slots 18 to 20 are registered in entityInitDefaults, and sitting and
 * variant are saved and restored through the NBT pair. Player interaction runs through
 * onCollideWith. A flap animation is started by updateFlapping or status 8 and is advanced each
 * tick in onLivingUpdate, which also feeds getWingAngle and the particle bursts.
 */
package unnamed;

public class PassiveCreature extends TameableMob
{
    /**
     * The wingFlap value from before this tick's easing step in onLivingUpdate.
     */
    public float                           prevWingFlap;
    /**
     * Advances by 0.05 each tick while isFlapAnimating is set, and is reset to 0 once prevFlapTime
     * reaches 2.0, which is about 41 ticks after a flap starts.
     */
    public float                           flapTime;
    /**
     * Must be true for updateFlapping to start a flap, and is cleared when a flap finishes.
     */
    public boolean                         isFlapping;
    private boolean                        isFlapAnimating;
    public float                           prevFlapTime;
    private IntArrayTag                    navigation;
    /**
     * Eases 40% of the remaining gap toward 1 while angry and toward 0 otherwise; starting from 0
     * while angry it goes 0.4, 0.64, 0.784.
     */
    public float                           wingFlap;
    public int                             fallDistanceLimit;
    
    @Override
    public final void setAttackTarget(final LivingEntity target) {
        // Clearing the target always unsets sitting. A new target sets sitting only while untamed,
        // so a tamed mob keeps whatever sitting state it had.
        super.setAttackTarget(target);
        if (target == null) {
            this.setSitting(false);
        }
        else if (!this.isTamed()) {
            this.setSitting(true);
        }
    }
    
    @Override
    public final boolean attackEntityWithDamage(final Entity entity) {
        // A tamed mob deals 4 damage and a wild one deals 2.
        final int damage = this.isTamed() ? 4 : 2;
        return entity.dealDamage(MenuItem.causeMobDamage(this), damage);
    }
    
    @Override
    public final int getArmorSlotCount() {
        return 8;
    }
    
    // Bit 2 of watched byte 16 holds the sitting flag
    public final void setSitting(final boolean sitting) {
        final byte flags = this.dataWatcher.getWatchedByte(16);
        if (sitting) {
            this.dataWatcher.setWatched(16, Byte.valueOf((byte)(flags | 0x2)));
        }
        else {
            // The 0xFFFFFFFD mask clears only the 0x2 bit and keeps the other flags, so 0x07
            // becomes 0x05.
            this.dataWatcher.setWatched(16, Byte.valueOf((byte)(flags & 0xFFFFFFFD)));
        }
    }
    
    @Override
    public final boolean canDespawnNow() {
        // Only a wild mob whose despawnTimer has passed 2400 may despawn; a tamed one never does
        // here.
        if (!this.isTamed() && this.despawnTimer > 2400) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void syncHealth() {
        // onCollideWith and getLivingSound read health from slot 18 rather than calling getHealth,
        // so they see the value last copied here.
        this.dataWatcher.setWatched(18, this.getHealth());
    }
    
    @Override
    public final String getAmbientSound() {
        return StringTable7.strings[996];
    }
    
    @Override
    public final void updateFlapping() {
        super.updateFlapping();
        // The isFlapAnimating guard stops repeated calls from restarting a flap already in
        // progress. Status 8 makes handleStatus on the receiving side reset its timers the
        // same way.
        if (!this.world.disableSpawns && this.isFlapping && !this.isFlapAnimating && !this.isDead() && this.onGround) {
            this.isFlapAnimating = true;
            this.flapTime = 0.0f;
            this.prevFlapTime = 0.0f;
            this.world.sendStatus(this, (byte)8);
        }
    }
    
    @Override
    public final void handleStatus(final byte status) {
        // Applies the same reset that updateFlapping makes with status 8; every other status goes
        // to the superclass.
        if (status == 8) {
            this.isFlapAnimating = true;
            this.flapTime = 0.0f;
            this.prevFlapTime = 0.0f;
        }
        else {
            super.handleStatus(status);
        }
    }
    
    private void setVariant(final int variant) {
        // Only the low four bits are kept, so the range is 0 to 15; a value of 18 is stored as 2.
        this.dataWatcher.setWatched(20, (byte)(variant & 0xF));
    }
    
    @Override
    public final boolean canPairWith(final LivingEntity a, final LivingEntity b) {
        // Exploding and hovering-shooter mobs can never pair. A tamed PassiveCreature whose owner
        // is b is excluded as well.
        if (!(a instanceof ExploderMob) && !(a instanceof HoveringShooter)) {
            if (a instanceof PassiveCreature) {
                final PassiveCreature other = (PassiveCreature)a;
                if (other.isTamed() && other.getOwner() == b) {
                    return false;
                }
            }
            // The pair is also refused when both are living entities and b cannot see a, or when a
            // carries flag 2.
            if ((a instanceof AbstractLivingEntity && b instanceof AbstractLivingEntity && !((AbstractLivingEntity)b).canSeeEntity((AbstractLivingEntity)a)) || (a instanceof FlaggedTag && ((FlaggedTag)a).hasFlag(2))) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void readFromNBT(final CompoundTag nbt) {
        super.readFromNBT(nbt);
        this.setSitting(nbt.getBoolean(StringTable7.strings[989]));
        // The variant is restored only when hasNumeric accepts the key; otherwise the value set in
        // entityInitDefaults is kept.
        if (nbt.hasNumeric(StringTable7.strings[990], 99)) {
            this.setVariant(nbt.getByte(StringTable7.strings[990]));
        }
    }
    
    @Override
    public final void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.30000001192092896);
        // Max health is 20 when tamed and 8 when wild. setTamedFlag repeats this so the value
        // follows later changes to the tamed state.
        if (this.isTamed()) {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(20.0);
        }
        else {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        }
    }
    
    @Override
    public final void setTamedFlag(final boolean tamed) {
        super.setTamedFlag(tamed);
        if (tamed) {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(20.0);
        }
        else {
            this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        }
    }
    
    @Override
    public final void playStepSound(final int x, final int y, final int z, final Block block) {
        this.playSound(StringTable7.strings[988], 0.15f, 1.0f);
    }
    
    @Override
    public final CooldownEntity createChild(final CooldownEntity other) {
        final PassiveCreature child = new PassiveCreature(this.world);
        final String name;
        // The child is tamed only if this parent has a custom name that is not blank, and that
        // name becomes the child's owner name; a name of only spaces leaves the child wild.
        if ((name = this.getCustomName()) != null && name.trim().length() > 0) {
            child.setOwnerName(name);
            child.setTamedFlag(true);
        }
        return child;
    }
    
    public final void setAngry(final boolean angry) {
        if (angry) {
            // Slot 19 holds exactly 1 or 0, and isAngry tests for equality with 1.
            this.dataWatcher.setWatched(19, (byte)1);
        }
        else {
            this.dataWatcher.setWatched(19, (byte)0);
        }
    }
    
    public final int getVariant() {
        return this.dataWatcher.getWatchedByte(20) & 0xF;
    }
    
    @Override
    public final float getSoundVolume() {
        return 0.4f;
    }
    
    @Override
    public final float getEyeHeight() {
        // With the height of 0.8 set in the constructor, this gives 0.64.
        return this.height * 0.8f;
    }
    
    @Override
    public final boolean isTamedBy(final ItemStack stack) {
        if (stack != null) {
            // Returns true only for a PoisonItem with alwaysEdible set; a null stack or any other
            // item gives false.
            if (stack.item instanceof PoisonItem) {
                final PoisonItem poison;
                if ((poison = (PoisonItem)stack.item).alwaysEdible) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final void writeToNBT(final CompoundTag nbt) {
        super.writeToNBT(nbt);
        // Uses the same keys that readFromNBT reads, so sitting and variant survive a save and
        // reload.
        nbt.setBoolean(StringTable7.strings[989], this.isSitting());
        nbt.setByte(StringTable7.strings[990], (byte)this.getVariant());
    }
    
    public final boolean isSitting() {
        if ((this.dataWatcher.getWatchedByte(16) & 0x2) != 0x0) {
            return true;
        }
        return false;
    }
    
    // the light brightness, under the name that the shaking overlay's renderer tints it by
    public final float getFlapProgress(final float partialTicks) {
        return this.getBrightness(partialTicks);
    }

    public final float getWingAngle(final float partialTicks, final float offset) {
        float flap;
        // flapTime is interpolated by partialTicks, shifted by offset, divided by 1.8 and clamped
        // to 0..1. With an interpolated value of 0.9 and offset 0, f is 0.5, and
        // sin(0.5π)·sin(5.5π)·0.15π comes to about -0.471. From 1.8 onward f is clamped to 1, so
        // the angle returns to 0.
        if ((flap = (this.prevFlapTime + (this.flapTime - this.prevFlapTime) * partialTicks + offset) / 1.8f) < 0.0f) {
            flap = 0.0f;
        }
        else if (flap > 1.0f) {
            flap = 1.0f;
        }
        return MathHelper2.fastSin(flap * 3.1415927f) * MathHelper2.fastSin(flap * 3.1415927f * 11.0f) * 0.15f * 3.1415927f;
    }
    
    @Override
    public final boolean damageEntity(final MenuItem source, float amount) {
        final PassiveCreature self;
        // An invulnerable mob rejects the hit before the Input task or the amount are touched.
        if ((self = this).invulnerable) {
            return false;
        }
        final Entity attacker = source.getSource();
        // Any hit that gets past invulnerability sets the Input task's finished flag to false.
        final CancelableTask task;
        (task = self.Input).finished = false;
        // Damage from sources other than players and arrows is reduced
        if (attacker != null && !(attacker instanceof AbstractLivingEntity) && !(attacker instanceof ArrowEntity)) {
            // The amount is averaged with 1, so 5 becomes 3, 1 stays 1 and 0 becomes 0.5.
            amount = (amount + 1.0f) / 2.0f;
        }
        return super.damageEntity(source, amount);
    }
    
    @Override
    public final void entityInitDefaults() {
        super.entityInitDefaults();
        // These three slots must be registered before any getter here reads them; the variant
        // starts at DyeColorTable.computeMask(1).
        this.dataWatcher.addWatched(18, new Float(this.getHealth()));
        this.dataWatcher.addWatched(19, (byte)0);
        this.dataWatcher.addWatched(20, new Byte((byte)DyeColorTable.computeMask(1)));
    }
    
    @Override
    public final boolean canMateWith(final BreedableAnimal other) {
        // Mating needs two different mobs, both tamed and both in love, and the partner must not
        // be a baby.
        if (other == this) {
            return false;
        }
        if (!this.isTamed()) {
            return false;
        }
        if (!(other instanceof PassiveCreature)) {
            return false;
        }
        final PassiveCreature mate;
        if ((mate = (PassiveCreature)other).isTamed() && !mate.isBaby() && this.isInLove() && mate.isInLove()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean onCollideWith(final AbstractLivingEntity entity) {
        final ItemStack held = entity.inventory.getHeldItem();
        if (this.isTamed()) {
            if (held != null) {
                if (held.item instanceof PoisonItem) {
                    final PoisonItem poison = (PoisonItem)held.item;
                    // Healing takes place only while the health in slot 18 is below 20. One item
                    // is used up unless the player is in creative mode, and an empty stack is
                    // cleared from the selected slot.
                    if (poison.alwaysEdible && this.dataWatcher.getWatchedFloat(18) < 20.0f) {
                        if (!entity.abilities.creativeMode) {
                            --held.stackSize;
                        }
                        this.heal((float)poison.getHealValue(held));
                        if (held.stackSize <= 0) {
                            entity.inventory.setSlot(entity.inventory.selectedSlot, null);
                        }
                        return true;
                    }
                }
                else {
                    if (held.item == GameItems.bone) {
                        final int variant;
                        // Only a bone that gives a different variant is accepted, so using the
                        // same bone again costs nothing and falls through.
                        if ((variant = DyeColorTable.computeMask(held.damage)) != this.getVariant()) {
                            this.setVariant(variant);
                            final ItemStack itemStack2;
                            if (!entity.abilities.creativeMode && --(itemStack2 = held).stackSize <= 0) {
                                entity.inventory.setSlot(entity.inventory.selectedSlot, null);
                            }
                            return true;
                        }
                    }
                }
            }
            // This branch is reached by the owner with an empty hand, with another item, or with a
            // bone that did not change the variant. Holding an always-edible item skips it, so at
            // full health that item goes straight to the superclass.
            if (this.isOwner((LivingEntity)entity) && !this.world.disableSpawns && !this.isTamedBy(held)) {
                // A baby's Input task is marked not finished; an adult's is marked finished.
                // Movement, the look target and the attack target are cleared.
                this.Input.finished = !this.isBaby();
                this.jumping = false;
                this.path = null;
                this.lookTarget = null;
                this.setAttackTarget(null);
            }
        }
        else if (held != null) {
            // Wheat is used up and true is returned even when world.disableSpawns stops the taming
            // roll.
            if (held.item == GameItems.wheat && !this.isSitting()) {
                if (!entity.abilities.creativeMode) {
                    --held.stackSize;
                }
                if (held.stackSize <= 0) {
                    entity.inventory.setSlot(entity.inventory.selectedSlot, null);
                }
                if (!this.world.disableSpawns) {
                    // One in three chance to tame
                    if (Random5.nextInt(3) == 0) {
                        // On success the mob takes the interacting entity's unique id as its owner
                        // name and is sent status 7; a failed roll sends status 6 instead.
                        this.setTamedFlag(true);
                        this.path = null;
                        this.setAttackTarget(null);
                        this.Input.finished = true;
                        this.setHealth(20.0f);
                        this.setOwnerName(entity.entityUniqueId.toString());
                        this.setTamed(true);
                        this.world.sendStatus(this, (byte)7);
                    }
                    else {
                        this.setTamed(false);
                        this.world.sendStatus(this, (byte)6);
                    }
                }
                return true;
            }
        }
        return super.onCollideWith(entity);
    }
    
    @Override
    public final String getLivingSound() {
        // The sitting sound takes priority. Otherwise one roll in three picks the low-health sound
        // (tamed, health below 10) or an alternative, and the other two in three give the default
        // sound.
        if (this.isSitting()) {
            return StringTable7.strings[991];
        }
        if (Random5.nextInt(3) == 0) {
            if (this.isTamed() && this.dataWatcher.getWatchedFloat(18) < 10.0f) {
                return StringTable7.strings[992];
            }
            return StringTable7.strings[993];
        }
        else {
            return StringTable7.strings[994];
        }
    }
    
    @Override
    public final void onLivingUpdate() {
        super.onLivingUpdate();
        this.prevWingFlap = this.wingFlap;
        if (this.isAngry()) {
            this.wingFlap += (1.0f - this.wingFlap) * 0.4f;
        }
        else {
            this.wingFlap += (0.0f - this.wingFlap) * 0.4f;
        }
        if (this.isAngry()) {
            this.fallDistanceLimit = 10;
        }
        // isPoweredState returns false here. An override that returns true resets the flap every
        // tick with isFlapAnimating cleared, so updateFlapping can start a new flap.
        if (this.isPoweredState()) {
            this.isFlapping = true;
            this.isFlapAnimating = false;
            this.flapTime = 0.0f;
            this.prevFlapTime = 0.0f;
        }
        else if ((this.isFlapping || this.isFlapAnimating) && this.isFlapAnimating) {
            // The sound plays once, on the first tick of a flap, with a pitch spread of plus or
            // minus 0.2 around 1.
            if (this.flapTime == 0.0f) {
                final String s = StringTable7.strings[997];
                final PassiveCreature self;
                (self = this).playSound(s, 0.4f, (Random5.nextFloat() - Random5.nextFloat()) * 0.2f + 1.0f);
            }
            this.prevFlapTime = this.flapTime;
            this.flapTime += 0.05f;
            // The test uses prevFlapTime, so the final tick still advances flapTime before
            // everything returns to zero.
            if (this.prevFlapTime >= 2.0f) {
                this.isFlapping = false;
                this.isFlapAnimating = false;
                this.prevFlapTime = 0.0f;
                this.flapTime = 0.0f;
            }
            // The particle count is (int)(sin((flapTime-0.4)π)·7). At flapTime 0.9 it is 7, and at
            // 1.4 it is 0. From 1.4 to 2.4 the sine is negative, so no particles appear.
            if (this.flapTime > 0.4f) {
                final float posY = (float)boundingBox.minY;
                for (int count = (int)(MathHelper2.fastSin((this.flapTime - 0.4f) * 3.1415927f) * 7.0f), j = 0; j < count; ++j) {
                    final float offsetX = (Random5.nextFloat() * 2.0f - 1.0f) * this.width * 0.5f;
                    final float offsetZ = (Random5.nextFloat() * 2.0f - 1.0f) * this.width * 0.5f;
                    this.world.spawnParticle(LiteralStrings.strings[394], this.posX + offsetX, posY + 0.8f, this.posZ + offsetZ, this.motionX, this.motionY, this.motionZ);
                }
            }
        }
    }
    
    public PassiveCreature(final World world) {
        super(world);
        // These dimensions give getEyeHeight its value of 0.64.
        this.setSize(0.6f, 0.8f);
        final PathNavigator2 navigator;
        (navigator = this.ItemBarOverlay).canOpenDoors = true;
        this.goalSelector.addTask(1, new IdleTask(this));
        // The same Input instance has its finished flag set by damageEntity and onCollideWith.
        this.goalSelector.addTask(2, this.Input);
        this.goalSelector.addTask(3, new ApproachTargetGoal(this, 0.4f));
        this.goalSelector.addTask(4, new WanderAI(this, 1.0, true));
        this.goalSelector.addTask(5, new TargetSearchGoal(this, 1.0, 10.0f, 2.0f));
        this.goalSelector.addTask(6, new ChaseTargetGoal(this, 1.0));
        this.goalSelector.addTask(7, new WanderGoal(this, 1.0));
        this.goalSelector.addTask(8, new WanderTask(this, 8.0f));
        this.goalSelector.addTask(9, new WatchClosestTask(this, Entity.class, 8.0f));
        this.goalSelector.addTask(9, new SwirlParticle(this));
        this.targetSelector.addTask(1, new TextureSlotTask(this));
        this.targetSelector.addTask(2, new TargetSearchTask(this));
        this.targetSelector.addTask(3, new EntityTrackerTask(this, true));
        this.targetSelector.addTask(4, new GuardedSpawner(this, ConfigHandler.class, 200, false));
        // Sets max health to 8 for every newly built mob until it is tamed.
        this.setTamedFlag(false);
    }
    
    @Override
    public final Item getMobType() {
        return Item.getItemById(-1);
    }
    
    @Override
    public final float getMaxHealth() {
        // A baby reports 20 regardless of its attribute, and anything else defers to the
        // superclass.
        if (this.isBaby()) {
            return 20;
        }
        return super.getMaxHealth();
    }
    
    @Override
    public final String getHurtSound() {
        return StringTable7.strings[995];
    }
    
    // the flags that the begging task and the flapping update read; the code gives no source for them
    public boolean isPeaceful() {
        return false;
    }

    public boolean isPoweredState() {
        return false;
    }

    public boolean isAngry() {
        if (this.dataWatcher.getWatchedByte(19) == 1) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean canBePushed() {
        return true;
    }
}
