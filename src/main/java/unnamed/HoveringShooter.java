/*
 * Runs the AI of a flying hostile entity that drifts toward random points, hunts the nearest
 * entity found within 100 blocks and shoots projectiles at it. Each tick, updateAITasks first
 * steers: it picks a new point within 16 blocks on each axis, sweeps a copy of its bounding box
 * along the path, and either pushes toward the point or gives it up. It then refreshes the target,
 * counts chargeTime up while the target is visible within 64 blocks, and spawns a projectile when
 * the charge is full. It also mirrors the charging state into data slot 16 and saves
 * explosionPower to NBT.
 */
package unnamed;

public class HoveringShooter extends MovingEntity implements RenderableEntityInterface {
    /**
     * The current attack target that fireballs are aimed at; cleared once it is dead.
     */
    private Entity attackTarget4;
    /**
     * Z coordinate of this entity's current target position.
     */
    private double targetZ;
    private ResourceRef fireballData;
    /**
     * Ticks this entity has been charging its next fireball. It fires at 20 and is then set back to -40.
     */
    public int chargeTime;
    /**
     * Copied into each projectile's tier; saved and loaded under one NBT key, staying 1 when that
     * key is missing.
     */
    private int explosionPower = 1;
    /**
     * Snapshot of chargeTime taken at the start of each updateAITasks, before this tick changes
     * it.
     */
    public int prevChargeTime;
    private double targetY;
    private double targetX;
    /**
     * Ticks left before the next path check; refilled with 2 to 6 after each check.
     */
    private int courseChangeCooldown;
    /**
     * Ticks left before the target search runs again; set to 20 whenever a search finds one.
     */
    private int targetCooldown;

    @Override
    public final void writeToNBT(CompoundTag nbt)     {
        super.writeToNBT(nbt);
        nbt.setInt(LiteralStrings.strings[337], this.explosionPower);
    }

    @Override
    public final void dropFewItems(boolean recentlyHit, int lootingLevel)     {
        int i;
        // Count ranges from 0 to 1 + lootingLevel, e.g. looting 2 drops 0 to 3 items; lootingLevel
        // must be at least 0, because a negative value makes the nextInt bound zero or less and it
        // throws.
        int count = this.random.nextInt(2) + this.random.nextInt(lootingLevel + 1);

        for (i = 0; i < count; ++i) {
            this.dropItem(GameItems.itemA, 1, 0.0f);
        }

        count = this.random.nextInt(3) + this.random.nextInt(lootingLevel + 1);

        for (i = 0; i < count; ++i) {
            this.dropItem(GameItems.itemB, 1, 0.0f);
        }
    }

    @Override
    public final void updateAITasks()     {
        // die() does not return early, so the rest of this tick still runs.
        if (!world.disableSpawns && world.difficulty == Difficulty.PEACEFUL) {
            this.die();
        }

        this.updatePathing();
        this.prevChargeTime = this.chargeTime;
        double targetDeltaX = this.targetX - this.posX;
        double targetDeltaY = this.targetY - this.posY;
        double targetDeltaZ = this.targetZ - this.posZ;
        double distanceSq;

        // 3600 is 60 squared: a new point is chosen once the entity is within 1 block of the old
        // one or more than 60 blocks away from it.
        if ((distanceSq = targetDeltaX * targetDeltaX + targetDeltaY * targetDeltaY + targetDeltaZ * targetDeltaZ) < 1.0D || distanceSq > 3600.0D) {
            this.targetX = this.posX + (double)((this.random.nextFloat() * 2.0F - 1.0F) * 16.0F);
            this.targetY = this.posY + (double)((this.random.nextFloat() * 2.0F - 1.0F) * 16.0F);
            this.targetZ = this.posZ + (double)((this.random.nextFloat() * 2.0F - 1.0F) * 16.0F);
        }

        // The old value is tested before the decrement, so 0 becomes -1 and then 1 to 5, and the
        // next check comes 2 to 6 ticks later.
        if (this.courseChangeCooldown-- <= 0) {
            this.courseChangeCooldown += this.random.nextInt(5) + 2;
            double distance = (double)MathHelper.sqrtDouble(distanceSq);
            double steps = distance;
            double stepX = (this.targetX - this.posX) / distance;
            double stepY = (this.targetY - this.posY) / distance;
            double stepZ = (this.targetZ - this.posZ) / distance;
            boolean pathClear = true;
            // The probe works on a copy, so moving it never moves the entity itself.
            AABB box = this.boundingBox.copy();

            // Step the bounding box towards the target and stop at the first collision.
            for (int step = 1; (double)step < steps; ++step) {
                box.move(stepX, stepY, stepZ);

                if (!this.world.getCollidingBoxes(this, box).isEmpty()) {
                    pathClear = false;
                    break;
                }
            }

            // A blocked path sets the target to the current position, so next tick distanceSq is
            // below 1 and a fresh random point is picked.
            if (pathClear) {
                this.motionX += targetDeltaX / distance * 0.1D;
                this.motionY += targetDeltaY / distance * 0.1D;
                this.motionZ += targetDeltaZ / distance * 0.1D;
            } else {
                this.targetX = this.posX;
                this.targetY = this.posY;
                this.targetZ = this.posZ;
            }
        }

        if (this.attackTarget4 != null && this.attackTarget4.dead) {
            this.attackTarget4 = null;
        }

        // Short-circuit: the cooldown counts down only while a target exists, so a target is
        // re-searched about every 21 ticks, and every tick while there is none.
        if (this.attackTarget4 == null || this.targetCooldown-- <= 0) {
            this.attackTarget4 = this.world.findNearestMob(this, 100.0D);

            // A failed search leaves targetCooldown as it was.
            if (this.attackTarget4 != null) {
                this.targetCooldown = 20;
            }
        }

        // 4096 is 64 squared, so the entity only aims and charges at targets within 64 blocks.
        if (this.attackTarget4 != null && this.attackTarget4.getDistanceSq(this) < 4096.0D) {
            targetDeltaX = this.attackTarget4.posX - this.posX;
            // Vertical offset runs from this entity's mid-height to the target's mid-height.
            targetDeltaY = this.attackTarget4.boundingBox.minY + (double)(this.attackTarget4.height / 2.0F) - (this.posY + (double)(this.height / 2.0F));
            targetDeltaZ = this.attackTarget4.posZ - this.posZ;
            this.rotationPitch = 0.0F;
            this.rotationYaw =
                    -(float) Math.atan2(targetDeltaX, targetDeltaZ) * 180.0F / (float) Math.PI;

            if (this.canFire(this.attackTarget4)) {
                // The effect at charge 10 plays once per charge-up, midway to the shot at 20.
                if (this.chargeTime == 10) {
                    this.world.playAuxEffect(null, 1007, (int) this.posX, (int) this.posY, (int) this.posZ, 0);
                }

                ++this.chargeTime;

                if (this.chargeTime == 20) {
                    this.world
                            .playAuxEffect(null, 1008, (int) this.posX, (int) this.posY, (int) this.posZ, 0);
                    TrackedEntity2 fireball = new TrackedEntity2(this.world, this, targetDeltaX, targetDeltaY, targetDeltaZ);
                    fireball.tier = this.explosionPower;
                    Vec3 look = this.getLook(1.0F);
                    // Spawns 4 blocks ahead along the horizontal look direction, 0.5 above
                    // mid-height.
                    fireball.posX = this.posX + look.x * 4.0D;
                    fireball.posY = this.posY + (double) (this.height / 2.0F) + 0.5D;
                    fireball.posZ = this.posZ + look.z * 4.0D;
                    this.world.spawnEntity(fireball);
                    // From -40 back up to 20 takes 60 visible ticks, which is the gap between
                    // shots.
                    this.chargeTime = -40;
                }
            } else if (this.chargeTime > 0) {
                --this.chargeTime;
            }
        } else {
            // With no target in range, the facing follows horizontal motion and the charge decays
            // toward 0.
            this.rotationPitch =
                    this.rotationYaw =
                            -(float) Math.atan2(this.motionX, this.motionZ) * 180.0F / (float) Math.PI;

            if (this.chargeTime > 0) {
                --this.chargeTime;
            }
        }

        if (!this.world.disableSpawns) {
            // Data slot 16 holds 1 while the entity is charging a shot.
            byte currentCharge = this.ParameterBundle.getByte(16);
            // The flag is 1 only for chargeTime 11 to 20 and is written only when it changes.
            byte nextCharge = (byte) (this.chargeTime > 10 ? 1 : 0);

            if (currentCharge != nextCharge) {
                this.ParameterBundle.setByte(16, Byte.valueOf(nextCharge));
            }
        }
    }

    @Override
    public final void resetCooldown() {
        super.resetCooldown();
        // Registers slot 16 as 0 so the getByte and setByte calls in updateAITasks find it.
        this.ParameterBundle.addObject(16, Byte.valueOf((byte) 0));
    }

    @Override
    public final float getSoundVolume() {
        return 10.0F;
    }

    @Override
    public final String getAmbientSound() {
        return StringTable9.strings[916];
    }

    @Override
    public final boolean canSpawnHere()     {
        // The 1-in-20 roll runs first, so the more costly checks run on only about 5% of calls.
        return this.random.nextInt(20) == 0 && super.canSpawnHere() && this.world.difficulty != Difficulty.PEACEFUL;
    }

    @Override
    public final String getDeathSound() {
        return StringTable9.strings[915];
    }

    // a shot needs the target in sight
    private boolean canFire(Entity target) {
        return this.canEntityBeSeen(target);
    }

    /** Set by the fire block that summons this shooter; the code reads it nowhere. */
    public boolean summonedTarget;

    public final void setTarget(boolean target) {
        this.summonedTarget = target;
    }

    /**
     * Body is 4 by 4 and gives 5 experience.
     */
    public HoveringShooter(World world)     {
        super(world);
        this.setSize(4.0F, 4.0F);
        this.clientSide = true;
        this.experienceValue = 5;
    }

    @Override
    public final String getHurtSound() {
        return StringTable9.strings[917];
    }

    @Override
    public final void applyEntityAttributes() {
        super.applyEntityAttributes();
        // Base maximum health is 10.
        this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10.0D);
    }

    @Override
    public final void readFromNBT(CompoundTag nbt) {
        super.readFromNBT(nbt);

        // Only read when the key exists with the checked tag type; otherwise the current
        // explosionPower stays.
        if (nbt.hasKeyOfType(LiteralStrings.strings[337], 99)) {
            this.explosionPower = nbt.getInt(LiteralStrings.strings[337]);
        }
    }

    @Override
    public final int getArmorSlotCount() {
        return 1;
    }

    @Override
    public final Item getFirstHandItem() {
        return GameItems.itemB;
    }

    @Override
    public final boolean attackEntityFrom(MenuItem source, float amount)     {
        if (this.invulnerable) {
            return false;
        } else if (StringTable9.strings[686].equals(source.label) && source.getParent() instanceof AbstractLivingEntity) {
            super.attackEntityFrom(source, 1000.0F);
            ((AbstractLivingEntity)source.getParent()).sendMessage(SoundEvents.component, 1);
            return true;
        } else {
            return super.attackEntityFrom(source, amount);
        }
    }
}
