/*
 * Drives a mob that carries a living rider. Each onRelease call turns the mob toward the rider's
 * yaw, eases its speed toward maxSpeed and adds a sine-shaped burst while hasTarget is set. It
 * also makes the mob jump when a one-block step lies ahead, sometimes wears down the rider's held
 * carrot-on-a-stick, and then moves the mob. onPress clears the burst and the speed, and onUpdate
 * zeroes the speed. The handler's fields carry this state from one call to the next.
 */
package unnamed;

public final class ChaseAI extends AbstractInputHandler
{
    private ButtonWidget2 pathNavigator;
    private OptionsScreen9 parentRegion;
    private Biome brain;
    public int attackTimer;
    public AbstractMob entity;
    public float maxSpeed;
    public float currentSpeed;
    public int attackInterval;
    public boolean hasTarget;

    /**
     * currentSpeed starts at zero and only climbs toward maxSpeed inside onRelease.
     */
    public ChaseAI(final AbstractMob entity, final float maxSpeed)
    {
        this.slotIndex = 7;
        this.entity = entity;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public final boolean isActive() {
        // Without hasTarget, the entity must also be aggressive. The instanceof test is what makes
        // the AbstractLivingEntity cast in onRelease hold.
        return this.entity.isAlive() && this.entity.riddenByEntity != null && this.entity.riddenByEntity instanceof AbstractLivingEntity && (this.hasTarget || this.entity.isAggressive());
    }

    @Override
    public final void onPress() {
        this.hasTarget = false;
        this.currentSpeed = 0.0f;
    }

    @Override
    public final void onUpdate() {
        this.currentSpeed = 0.0f;
    }

    @Override
    public final void onRelease() {
        // The entity itself must be a CompanionMob, or this cast throws ClassCastException.
        final AbstractLivingEntity entity = (AbstractLivingEntity)this.entity.riddenByEntity;
        final CompanionMob creature = (CompanionMob)this.entity;
        float move;
        // turn toward the target's yaw, at most 5 degrees per tick
        if ((move = MathHelper.wrapDegreesFloat(entity.rotationYaw - this.entity.rotationYaw) * 0.5f) > 5.0f) {
            move = 5.0f;
        }
        if (move < -5.0f) {
            move = -5.0f;
        }
        // Example: rider yaw 90 and mob yaw 0 give a wrapped difference of 90, halved to 45 and
        // clamped to 5, so the mob's yaw becomes 5.
        this.entity.rotationYaw = MathHelper.wrapDegreesFloat(this.entity.rotationYaw + move);
        if (this.currentSpeed < this.maxSpeed) {
            // Closes 1% of the remaining gap per call; with maxSpeed 0.3 and speed 0, one call
            // gives 0.003 and the next about 0.00597.
            this.currentSpeed += (this.maxSpeed - this.currentSpeed) * 0.01f;
        }
        // Clamps the speed when maxSpeed has been set below the current speed.
        if (this.currentSpeed > this.maxSpeed) {
            this.currentSpeed = this.maxSpeed;
        }
        final int floorDouble = MathHelper.floorDouble(this.entity.posX);
        final int floorDouble2 = MathHelper.floorDouble(this.entity.posY);
        final int floorDouble3 = MathHelper.floorDouble(this.entity.posZ);
        float n = this.currentSpeed;
        if (this.hasTarget) {
            if (this.attackTimer++ > this.attackInterval) {
                this.hasTarget = false;
            }
            // attackTimer counts up while hasTarget holds, and the flag clears once it passes
            // attackInterval. The sine runs from 0 to pi over the interval, so with an interval of
            // 20 and a timer of 10 the factor is 1 and n grows to 2.15 times the base speed.
            n += n * 1.15f * MathHelper.fastSin(this.attackTimer / (float)this.attackInterval * 3.1415927f);
        }
        float friction = 0.91f;
        // In the air friction stays 0.91; on the ground it is scaled by scaleY of the block under
        // the mob.
        if (this.entity.onGround) {
            friction = 0.91f * this.entity.world.sampleTile(MathHelper.floorFloat((float)floorDouble), MathHelper.floorFloat((float)floorDouble2) - 1, MathHelper.floorFloat((float)floorDouble3)).scaleY;
        }
        // movement factor scaled by the friction of the block below
        final float movementSpeed = 0.16277136f / (friction * friction * friction);
        final float fastSin = MathHelper.fastSin(creature.rotationYaw * 3.1415927f / 180.0f);
        final float fastCos = MathHelper.fastCos(creature.rotationYaw * 3.1415927f / 180.0f);
        // Equals n times the factor when n is at most 1; above 1 the n terms cancel, leaving
        // getMovementSpeed times movementSpeed.
        final float n2 = n * (creature.getMovementSpeed() * movementSpeed / Math.max(n, 1.0f));
        float n3 = -(n2 * fastSin);
        final float n4 = n2 * fastCos;
        float n5;
        // Keeps only the dominant axis of motion and pushes it half the mob's width further, so
        // the probe lands in the column just past the mob's leading edge.
        if (MathHelper.absFloat(n3) > MathHelper.absFloat(n4)) {
            if (n3 < 0.0f) {
                n3 -= this.entity.width / 2.0f;
            }
            if (n3 > 0.0f) {
                n3 += this.entity.width / 2.0f;
            }
            n5 = 0.0f;
        }
        else {
            n3 = 0.0f;
            n5 = n4;
            if (n5 < 0.0f) {
                n5 -= this.entity.width / 2.0f;
            }
            if (n5 > 0.0f) {
                n5 += this.entity.width / 2.0f;
            }
        }
        final int floorDouble4 = MathHelper.floorDouble(this.entity.posX + n3);
        final int floorDouble5 = MathHelper.floorDouble(this.entity.posZ + n5);
        // Sweep box: width+1 across, and the heights of mob and rider plus 1 upward.
        final PathPoint point = new PathPoint(MathHelper.floorFloat(this.entity.width + 1.0f), MathHelper.floorFloat(this.entity.height + entity.height + 1.0f), MathHelper.floorFloat(this.entity.width + 1.0f));
        // moving into another block column: check the step ahead
        if (floorDouble != floorDouble4 || floorDouble3 != floorDouble5) {
            final Block sampleTile;
            // b is false while the mob stands in a swimmable block, or in liquid above one, so no
            // jump is triggered there.
            final boolean b = !isSwimmable(sampleTile = this.entity.world.sampleTile(floorDouble, floorDouble2, floorDouble3)) && (sampleTile.material != Material3.liquid || !isSwimmable(this.entity.world.sampleTile(floorDouble, floorDouble2 - 1, floorDouble3)));
            // Jumps only when the sweep ahead at foot level returns 0 and both sweeps one block
            // up, here and ahead, return 1.
            if (b && SweepTracer.traceSweep(this.entity, floorDouble4, floorDouble2, floorDouble5, point, false, false, true) == 0 && SweepTracer.traceSweep(this.entity, floorDouble, floorDouble2 + 1, floorDouble3, point, false, false, true) == 1 && SweepTracer.traceSweep(this.entity, floorDouble4, floorDouble2 + 1, floorDouble5, point, false, false, true) == 1) {
                creature.jumpHelper.jumping = true;
            }
        }
        // Needs the speed at half of maxSpeed or more, no active burst, a rider whose abilities
        // are not flipped, and a 0.6% roll.
        if (!entity.abilities.flipped && this.currentSpeed >= this.maxSpeed * 0.5f && this.entity.random.nextFloat() < 0.006f && !this.hasTarget) {
            final ItemStack equippedItem;
            if ((equippedItem = entity.dataWatcher.getCurrentItem()) != null && equippedItem.item == GameItems.carrotOnAStick) {
                equippedItem.damageItem(1, entity);
                // a used-up item is swapped for a new one that keeps its tag
                if (equippedItem.stackSize == 0) {
                    final ItemStack equippedItem2 = new ItemStack(GameItems.fishingRod);
                    equippedItem2.tagCompound = equippedItem.tagCompound;
                    entity.dataWatcher.mainSlots[entity.dataWatcher.selectedSlot] = equippedItem2;
                }
            }
        }
        // Moves with n, the boosted speed, not with the friction-scaled n2.
        this.entity.moveRelative(0.0f, n);
    }

    /**
     * A block counts when its kind is 10 or it is a ConnectedBlock.
     */
    private static boolean isSwimmable(final Block block) {
        return block.getKind() == 10 || block instanceof ConnectedBlock;
    }
}
