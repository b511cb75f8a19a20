/*
 * Models a small flying mob that either hangs beneath a solid block or flutters between random
 * nearby points. Its resting state is bit 0 of the byte in ParameterBundle slot 16. entityInit
 * registers that byte, the NBT methods save and restore it, and setResting and isResting edit and
 * read it. onTick switches between the two modes and steers while airborne, and onUpdate then
 * freezes a resting flyer in place or damps vertical motion for a flying one. Spawns happen only
 * below y 63 and pass a random check whose range widens in late October and early November.
 */
package unnamed;

import java.util.Calendar;

public class AmbientFlyer extends AbstractToggle {

    private SlotArrayFiller moveHelper;
    private float targetRotation;
    private float rotationSpeed;
    /**
     * Block the flyer steers toward while airborne; it stays null until first chosen and is reset
     * to null when invalid.
     */
    private BlockPos targetPoint;

    @Override
    public final void initAttributes() {
        super.initAttributes();
        getAttribute(AttributeRegistry.maxHealth).setBaseValue((double) 6.0F);
    }

    @Override
    public final boolean attackEntityFrom(final MenuItem src, final float dmg) {
        // A dead entity rejects damage before the resting state can change.
        if (this.dead) {
            return false;
        } else {
            // A hit wakes a resting flyer, but only while world.disableSpawns is false.
            if (!world.disableSpawns && this.isResting()) {
                this.setResting(false);
            }

            return super.attackEntityFrom(src, dmg);
        }
    }

    @Override
    public final void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        // Saves the whole flag byte so the resting bit survives a reload; readFromNBT reads it
        // back under the same key.
        tag.setByte(ConstantStrings.stringPool[687], ParameterBundle.get(16));
    }

    @Override
    public final boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public final boolean canBeLeashed() {
        return true;
    }

    @Override
    public final String getAmbientSound() {
        return ConstantStrings.stringPool[685];
    }

    @Override
    public final void fallOnGround(double y, boolean onGround) {
    }

    private void setResting(final boolean flag) {
        // Read-modify-write that touches bit 0 only: for example 0x06 | 1 gives 0x07, and 0x07 &
        // -2 gives 0x06, so the other bits keep their values.
        final byte temp = ParameterBundle.get(16);
        if (flag) {
            ParameterBundle.set(16, (byte) (temp | 1));
        } else {
            ParameterBundle.set(16, (byte) (temp & -2));
        }
    }

    @Override
    public final String getHurtSound() {
        return ConstantStrings.stringPool[686];
    }

    @Override
    public final String getDeathSound() {
        // While resting, nextInt(4) returns 1 to 3 three times in four, giving null; otherwise the
        // pooled sound name is returned.
        return (this.isResting() && this.random.nextInt(4) != 0) ? null : ConstantStrings.stringPool[684];
    }

    @Override
    public final boolean canFly() {
        return true;
    }

    @Override
    public final void onLanded(float fall) {
    }

    public AmbientFlyer(World world) {
        super(world);
        this.setSize(0.5F, 0.9F);
        this.setResting(true);
    }

    @Override
    public final boolean canSpawnHere() {
        int meta;
        // meta holds the floored bottom y, and any value of 63 or above rejects the spawn.
        if ((meta = MathHelper.floorDouble(boundingBox.minY)) >= 63) {
            return false;
        } else {
            final int x = MathHelper.floorDouble(this.posX);
            final int z = MathHelper.floorDouble(this.posZ);
            final int light = world.getSurfaceHeight(x, meta, z);
            int day = 4;
            final Calendar now;
            // late October to early November
            if ((now = world.getCalendar()).get(2) + 1 == 10 && now.get(5) >= 20
                    || now.get(2) + 1 == 11 && now.get(5) <= 3) {
                day = 7;
            } else if (this.random.nextBoolean()) {
                return false;
            }

            // With day 4, nextInt gives 0 to 3, so a value of 3 passes only on a roll of 3 (one in
            // four).
            return light <= this.random.nextInt(day) && super.canSpawnHere();
        }
    }

    @Override
    public final void updateAI() {
    }

    @Override
    public final float getEyeHeight() {
        return super.getEyeHeight() * 0.95F;
    }

    @Override
    public final void entityInit() {
        super.entityInit();
        // Registers slot 16 as 0, so isResting reads false until setResting(true) runs.
        ParameterBundle.put(16, (byte) 0);
    }

    @Override
    public final void onCollideWithEntity(Entity entity) {
    }

    public final boolean isResting() {
        return (ParameterBundle.get(16) & 1) != 0;
    }

    @Override
    public final void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        ParameterBundle.set(16, tag.getByte(ConstantStrings.stringPool[687]));
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        if (this.isResting()) {
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
            // Snaps the top of the hitbox to the next block boundary: posY 64.3 with height 0.9
            // becomes 65 - 0.9 = 64.1.
            this.posY = (double) MathHelper.floorDouble(this.posY) + 1.0D - (double) this.height;
        } else {
            // Vertical speed shrinks to about 60% on each update while flying.
            this.motionY *= 0.6000000238418579D;
        }
    }

    @Override
    public final void onTick() {
        super.onTick();
        if (this.isResting()) {
            // A resting flyer needs a normal cube directly above it; otherwise it wakes and plays
            // effect 1015.
            if (!world.sampleTile(MathHelper.floorDouble(this.posX), (int) this.posY + 1,
                    MathHelper.floorDouble(this.posZ)).isNormalCube()) {
                this.setResting(false);
                world.playAuxSfx(null, 1015, (int) this.posX, (int) this.posY, (int) this.posZ, 0);
            } else {
                if (this.random.nextInt(200) == 0) {
                    this.targetRotation = this.random.nextInt(360);
                }

                // Any mob found within 4 blocks also wakes it.
                if (world.findNearestMob(this, 4.0D) != null) {
                    this.setResting(false);
                    world.playAuxSfx(null, 1015, (int) this.posX, (int) this.posY, (int) this.posZ, 0);
                }
            }
        } else {
            if (this.targetPoint != null && (!world.isValidPosition(this.targetPoint.x, this.targetPoint.y, this.targetPoint.z) || this.targetPoint.y <= 0)) {
                this.targetPoint = null;
            }

            // A new target is picked when there is none, on a one-in-30 roll, or when the squared
            // distance is under 4. The offsets span -6 to 6 on x and z and -2 to 3 on y.
            if (this.targetPoint == null || this.random.nextInt(30) == 0 || this.targetPoint.distSqr((int) this.posX, (int) this.posY, (int) this.posZ) < 4.0F) {
                this.targetPoint = new BlockPos((int) this.posX + this.random.nextInt(7) - this.random.nextInt(7), (int) this.posY + this.random.nextInt(6) - 2, (int) this.posZ + this.random.nextInt(7) - this.random.nextInt(7));
            }

            double dx = (double) this.targetPoint.x + 0.5D - this.posX;
            double dy = (double) this.targetPoint.y + 0.1D - this.posY;
            double dz = (double) this.targetPoint.z + 0.5D - this.posZ;
            // Each axis moves 10% of the way toward a fixed speed in the direction of the target:
            // ±0.5 horizontally and ±0.7 vertically. For example, motionX 0 with dx > 0 gives
            // 0.05, and signum 0 gives a target speed of 0.
            this.motionX += (Math.signum(dx) * 0.5D - this.motionX) * 0.10000000149011612D;
            this.motionY += (Math.signum(dy) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
            this.motionZ += (Math.signum(dz) * 0.5D - this.motionZ) * 0.10000000149011612D;
            float yaw = (float) (Math.atan2(this.motionZ, this.motionX) * 180.0D / 3.141592653589793D) - 90.0F;
            this.rotationSpeed = 0.5F;
            // Adding the whole wrapped difference turns the yaw to the travel direction in one
            // tick.
            this.rotationYaw += MathHelper.wrapDegreesFloat(yaw - this.rotationYaw);
            // A one-in-100 roll settles the flyer to rest, but only under a normal cube.
            if (this.random.nextInt(100) == 0 && world.sampleTile(MathHelper.floorDouble(this.posX), (int) this.posY + 1, MathHelper.floorDouble(this.posZ)).isNormalCube()) {
                this.setResting(true);
            }
        }

    }

    @Override
    public final float getMoveSpeed() {
        return 0.1F;
    }

    @Override
    public final boolean isInvulnerable() {
        return false;
    }

}
