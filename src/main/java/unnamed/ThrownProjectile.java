/*
 * Simulates a small thrown projectile that starts at a living entity's eyes, flies with drag and a
 * per-tick downward pull, and reports what it strikes. Each onUpdate traces the tick's motion
 * against blocks, shortens the segment to the block hit, and then picks the nearest entity that
 * segment crosses. The result goes to onImpact or onSpecialBlockHit. spawn turns a direction into
 * a randomly spread velocity with matching angles. Subclasses tune flight through fetchResult,
 * mergeWithNearby and getSpeed, and the lodged-block state and the thrower's name are saved and
 * restored through NBT.
 */
package unnamed;

import java.util.List;

public abstract class ThrownProjectile extends Entity implements ParticleSpawner {

    /**
     * Coordinates of the block the projectile is lodged in; they are compared with inTile each
     * tick while inGround holds, and the constructors also set zTile to -1.
     */
    private int xTile = -1;
    private int yTile = -1;
    private int zTile;
    private Block inTile;
    private boolean inGround;
    /**
     * Counts down by one each tick while positive; otherwise it is only saved and loaded here.
     */
    private int shake;
    /**
     * The thrower; it may be null after loading, and getStack then looks it up again from
     * customName.
     */
    private LivingEntity stack;
    private String customName;
    private int ticksInGround;
    /**
     * Ticks of flight since the projectile was last freed; while this is below 5, the thrower
     * cannot be hit.
     */
    private int ticksInAir;

    /**
     * Sets up a projectile at the thrower's eyes and gives
     * the projectile its velocity.
     *
     * @param world The world to spawn the projectile in
     * @param stack The entity throwing the projectile
     */
    public ThrownProjectile(final World world, final LivingEntity stack) {
        super(world);

        zTile = -1;
        this.stack = stack;

        setSize(0.25F, 0.25F);
        setPositionAndRotation(stack.posX, stack.posY + stack.getEyeHeight(), stack.posZ,
                stack.rotationYaw, stack.rotationPitch);

        // Shifts the start 0.16 sideways: for yaw 0, cos is 1 and sin is 0, so posX drops by 0.16
        // and posZ is unchanged.
        posX -= MathHelper.fastCos((rotationYaw / 180.0F) * 3.1415927F) * 0.16F;
        posY -= 0.1F;
        posZ -= MathHelper.fastSin((rotationYaw / 180.0F) * 3.1415927F) * 0.16F;

        setPosition(posX, posY, posZ);

        yOffset = 0.0F;

        // Only the direction matters here because spawn normalizes it; yaw 0 and pitch 0 give (0,
        // 0, 0.4), which spawn rescales to about 1.5 along Z with the default getSpeed.
        motionX = - MathHelper.fastSin((rotationYaw / 180.0F) * 3.1415927F) *
                MathHelper.fastCos((rotationPitch / 180.0F) * 3.1415927F) * 0.4F;
        motionZ = + MathHelper.fastCos((rotationYaw / 180.0F) * 3.1415927F) *
                MathHelper.fastCos((rotationPitch / 180.0F) * 3.1415927F) * 0.4F;
        // fetchResult tilts only the vertical part, and a positive return lowers motionY.
        motionY = - MathHelper.fastSin(((rotationPitch + fetchResult()) / 180.0F) * 3.1415927F) * 0.4F;

        spawn(motionX, motionY, motionZ, getSpeed(), 1.0F);
    }

    /**
     * Aims the projectile along the given direction with some random spread.
     *
     * @param directionX X component of the direction
     * @param directionY Y component of the direction
     * @param directionZ Z component of the direction
     * @param velocity   The speed to give the projectile
     * @param inaccuracy How strongly the direction is randomly spread
     */
    @Override
    public final void spawn(final double directionX, final double directionY,
                            final double directionZ, final float velocity, final float inaccuracy) {
        // The direction must be non-zero because len divides each component.
        final float len =
                MathHelper.sqrtDouble(directionX * directionX + directionY * directionY + directionZ * directionZ);
        double unitX = directionX / len;
        double unitY = directionY / len;
        double unitZ = directionZ / len;
        // Spread is Gaussian noise of standard deviation 0.0075 times inaccuracy, added to the
        // unit vector before scaling, so the final speed is only close to velocity.
        unitX += random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        unitY += random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        unitZ += random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        unitX *= velocity;
        unitY *= velocity;
        unitZ *= velocity;
        this.motionX = unitX;
        this.motionY = unitY;
        this.motionZ = unitZ;
        final float rathLen = MathHelper.sqrtDouble(unitX * unitX + unitZ * unitZ);
        // For unitX 0 and unitZ 1.5 the yaw is 0; the previous angles are set equal to the current
        // ones.
        prevRotationYaw = rotationYaw = (float) (Math.atan2(unitX, unitZ) * 180.0D / 3.141592653589793);
        prevRotationPitch = rotationPitch = (float) (Math.atan2(unitY, rathLen) * 180.0D / 3.141592653589793);
        ticksInGround = 0;
    }

    /**
     * Called when the projectile hits its target.
     *
     * @param result Hit result
     */
    public abstract void onImpact(RayTraceResult result);

    /**
     * Update the thrown projectile's state.
     */
    @Override
    public final void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.lastTickPosZ = this.posZ;
        super.onUpdate();
        if (shake > 0) {
            shake--;
        }
        if (inGround) {
            // While the block at the stored coordinates is still inTile, the projectile stays
            // lodged and returns before any movement.
            if (world.sampleTile(xTile, yTile, zTile) == inTile) {
                ticksInGround++;
                // removed after lying in the ground for 1200 ticks
                if (ticksInGround == 1200) {
                    die();
                }
                return;
            }
            // Once that block changes, the projectile is freed with each motion component scaled
            // by a random factor in [0, 0.2), and both counters restart.
            inGround = false;
            motionX *= random.nextFloat() * 0.2F;
            motionY *= random.nextFloat() * 0.2F;
            motionZ *= random.nextFloat() * 0.2F;
            ticksInGround = 0;
            ticksInAir = 0;
        } else {
            ticksInAir++;
        }

        final Vec3 startVec = Vec3.create(this.posX, this.posY, this.posZ);
        Vec3 endVec = Vec3.create(this.posX + motionX, this.posY + motionY, this.posZ + motionZ);
        RayTraceResult landedPos = world.traceLine(startVec, endVec);

        final Vec3 startVec2 = Vec3.create(posX, posY, posZ);
        Vec3 endVec2 = Vec3.create(posX + motionX, posY + motionY, posZ + motionZ);

        // Cutting the entity segment at the block hit means entities behind that block are not
        // considered.
        if (landedPos != null) {
            endVec2 = Vec3.create(landedPos.hitVec.x, landedPos.hitVec.y, landedPos.hitVec.z);
        }
        if (!world.disableSpawns) {
            Entity entTouched = null;
            final List list =
                    world.collectEntriesInBox(this, boundingBox.addCoord(motionX, motionY, motionZ).inflate(1.0D, 1.0D, 1.0D), null);
            double minDist = 0.0D;
            final LivingEntity thrower = getStack();

            for (int ind = 0; ind < list.size(); ind++) {
                final Entity entInd = (Entity) list.get(ind);

                if (!entInd.isInWebOrSomething()) {
                    continue;
                }
                // the thrower is ignored for the first ticks of flight
                if (entInd == thrower && ticksInAir < 5) {
                    continue;
                }
                // Each candidate's box is grown by about 0.3 so that near misses still count.
                final AABB axisalignedbb1 = entInd.boundingBox.inflate(0.30000001192092896, 0.30000001192092896,
                        0.30000001192092896);
                final RayTraceResult movingobjectposition1 =
                        axisalignedbb1.calculateIntercept(startVec2, endVec2);
                if (movingobjectposition1 == null) {
                    continue;
                }
                final double currentDist = startVec2.distanceTo(movingobjectposition1.hitVec);

                // A minDist of 0.0 means no hit found yet, so the closest intercept wins; hits at
                // 2.0 and then 1.2 leave the second one.
                if (currentDist < minDist || minDist == 0.0D) {
                    entTouched = entInd;
                    minDist = currentDist;
                }
            }
            if (entTouched != null) {
                // An entity hit replaces any block hit, because the segment was already cut at the
                // block.
                landedPos = new RayTraceResult(entTouched);
            }
        }
        if (landedPos != null) {
            if (landedPos.mode == Mode.FIRST &&
                    world.sampleTile(landedPos.blockX, landedPos.blockY, landedPos.blockZ)
                            == Blocks.HIT_TRIGGER) {
                onSpecialBlockHit();
            } else {
                onImpact(landedPos);
            }
        }
        // The position advances by the full motion even on a tick with an impact.
        this.posX += motionX;
        this.posY += motionY;
        this.posZ += motionZ;
        final float mag = MathHelper.sqrtDouble(motionX * motionX + motionZ * motionZ);
        this.rotationYaw = (float) (Math.atan2(motionX, motionZ) * 180.0D / 3.141592653589793);
        // These loops shift the previous angles by whole turns until they lie within 180 degrees
        // of the new ones, so the smoothing below takes the short way round; a previous angle of
        // 170 and a new one of -170 make the previous angle -190.
        for (this.rotationPitch = (float) (Math.atan2(motionY, mag) * 180.0D / 3.141592653589793); this.rotationPitch - this.prevRotationPitch
                < -180.0F; this.prevRotationPitch -= 360.0F) {
            ;
        }
        while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
            this.prevRotationPitch += 360.0F;
        }
        while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
            this.prevRotationYaw -= 360.0F;
        }
        while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
            this.prevRotationYaw += 360.0F;
        }
        // Angles move only a fifth of the way toward the flight direction each tick; continuing
        // the example, the result is -190 + 20 * 0.2 = -186.
        this.rotationPitch = this.prevRotationPitch
                + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
        this.rotationYaw = this.prevRotationYaw
                + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

        // Drag is 0.99 in air and 0.8 in liquid, where four particles are also emitted a quarter
        // step behind.
        float dragFactor = 0.99F;
        final float gravityFactor = mergeWithNearby();
        if (isInLiquid()) {
            for (int particleInd = 0; particleInd < 4; particleInd++) {
                world.notifyListeners(StringTable7.strings[958],
                        this.posX - motionX * 0.25, this.posY - motionY * 0.25,
                        this.posZ - motionZ * 0.25, motionX, motionY, motionZ);
            }
            dragFactor = 0.8F;
        }
        this.motionX *= dragFactor;
        this.motionY *= dragFactor;
        this.motionZ *= dragFactor;
        // Gravity is subtracted after drag, so from rest motionY is -0.03 after one tick; falling
        // freely in air it approaches -3, where v * 0.99 - 0.03 = v.
        this.motionY -= gravityFactor;
        setPosition(posX, posY, posZ);
    }

    /**
     * Set the velocity of the projectile.
     */
    @Override
    public final void setVelocity(final double velocityX, final double velocityY, final double velocityZ) {
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
        // Facing is set only while both previous angles are still 0, so later calls change motion
        // but not facing.
        if (prevRotationPitch == 0.0F && prevRotationYaw == 0.0F) {
            final float mag = MathHelper.sqrtDouble(velocityX * velocityX + velocityZ * velocityZ);
            this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(velocityX, velocityZ) * 180.0D / 3.141592653589793);
            this.prevRotationPitch =
                    this.rotationPitch = (float) (Math.atan2(velocityY, mag) * 180.0D / 3.141592653589793);
        }
    }

    /**
     * distance is compared with a squared limit: an average edge length of 0.25 gives 0.25 * 4 *
     * 64 = 64, so values below 4096 render.
     */
    @Override
    public final boolean isInRangeToRenderDist(final double distance) {
        final double halfDimLen = this.boundingBox.getAverageEdgeLength();
        final double modifiedDist = halfDimLen * 4.0 * 64.0;

        if (distance < modifiedDist * modifiedDist) {
            return true;
        }
        return false;
    }

    public final LivingEntity getOwner() {
        return getStack();
    }

    /**
     * Returns the thrower, looking it up by its stored name if it is not known yet.
     */
    // told when the projectile lands on the hit-trigger block; nothing is done by default
    public void onSpecialBlockHit() {
    }

    /**
     * The lookup runs only while stack is null and the name is non-empty, and a found thrower is
     * kept; a null result means the next call tries again.
     */
    public final LivingEntity getStack() {
        if (stack == null && customName != null && customName.length() > 0) {
            stack = world.getNamedStructure(customName);
        }
        return stack;
    }

    @Override
    public final float getShadowSize() {
        return 0.0F;
    }

    /**
     * Pitch offset added when computing the initial throw direction.
     */
    public float fetchResult() {
        return 0.0F;
    }

    /**
     * Downward acceleration applied each tick.
     */
    public float mergeWithNearby() {
        return 0.03F;
    }

    /**
     * Initial speed of the throw.
     */
    public float getSpeed() {
        return 1.5F;
    }

    /**
     * Places the projectile at fixed coordinates with no motion and no thrower.
     */
    public ThrownProjectile(final World world, final double posX, final double posY, final double posZ) {
        super(world);
        zTile = -1;
        ticksInGround = 0;
        setSize(0.25F, 0.25F);
        setPosition(posX, posY, posZ);
        yOffset = 0.0F;
    }

    @Override
    public void writeToNBT(final CompoundTag tag) {
        // Coordinates are cast to short and the block id and shake to byte, so values outside
        // those ranges are not kept; inGround is stored as 1 or 0.
        tag.setShort(StringTable4.strings[166], (short) xTile);
        tag.setShort(StringTable4.strings[167], (short) yTile);
        tag.setShort(StringTable4.strings[168], (short) zTile);
        tag.setByte(StringTable4.strings[170], (byte) Block.getIdFromBlock(inTile));
        tag.setByte(StringTable4.strings[172], (byte) shake);
        tag.setByte(StringTable4.strings[173], (byte) (inGround ? 1 : 0));
        // A missing name is filled from the thrower's label only for an AbstractLivingEntity, and
        // a null name is written as a fixed string constant.
        if ((customName == null || customName.length() == 0) && stack != null
                && stack instanceof AbstractLivingEntity) {
            customName = stack.getLabel();
        }
        tag.setString(StringTable6.strings[972], ((customName == null) ? LiteralStrings.strings[139] : customName));
    }

    @Override
    public void readFromNBT(final CompoundTag tag) {
        // The flight counters are not stored, so after loading they keep their starting values and
        // the thrower's grace period starts again.
        xTile = tag.getShort(StringTable4.strings[166]);
        yTile = tag.getShort(StringTable4.strings[167]);
        zTile = tag.getShort(StringTable4.strings[168]);
        // Masking with 0xFF reads the signed bytes back as 0 to 255, so a stored -1 becomes 255.
        inTile = Block.getBlockById(tag.getByte(StringTable4.strings[170]) & 0xFF);
        shake = tag.getByte(StringTable4.strings[172]) & 0xFF;
        inGround = tag.getByte(StringTable4.strings[173]) == 1;
        customName = tag.getString(StringTable6.strings[972]);
        // An empty name becomes null so that getStack does no lookup.
        if (customName != null && customName.length() == 0) {
            customName = null;
        }
    }

    /**
     * Empty and final, so subclasses cannot add behaviour here.
     */
    @Override
    public final void resetCooldown() {
    }

    /**
     * Sets only the size and zTile, leaving position, motion and thrower unset.
     */
    public ThrownProjectile(final World world) {
        super(world);
        zTile = -1;
        setSize(0.25F, 0.25F);
    }
}
