/*
 * A large flying mob built from seven hitbox parts that steers toward a target point or a randomly
 * picked living entity, breaks blocks it flies into, and shoves or hurts entities near its legs
 * and head. updateMovement is the per-update core: when world.disableSpawns is false it steers,
 * otherwise it interpolates toward the values stored by setPositionAndRotation2. Each update
 * records yaw and height into a 64-slot ring buffer, and getRecentPosition reads it back so the
 * head, tail and wing parts trail the main position. A nearby HoppingMob heals it, and when that
 * mob dies the head takes damage. Damage enters through canSelect, which also picks a new target,
 * while tickMovement runs a 200-tick timeline that ends with a block structure and die().
 */
package unnamed;

import java.util.List;

public class SegmentedFlyingEntity extends AbstractMob implements FlyingCreatureInterface, TargetSelector, RenderableEntityInterface
{
    /**
     * When non-null, updateMovement copies this entity's x and z into the target each update and
     * sets targetY relative to its box; canSelect and the random wander choice clear it.
     */
    private Entity currentPathTarget;
    /**
     * wingProgress as it was before the current update; updateMovement compares the cosines of
     * both to detect the flap point that plays the sound.
     */
    public float prevWingProgress;
    private boolean hasPathTarget;
    private EntityPart tailPart;
    /**
     * Slot in positionHistory that holds the newest entry; -1 means the buffer has not been seeded
     * yet.
     */
    private int historyIndex;
    private PathPoint pathPoint;
    private EntityPart headPart;
    private EntityPart bodyPart;
    private EntityPart leftWingPart;
    private EntityPart rightWingPart;
    private EntityPart rightLegPart;
    private EntityPart leftLegPart;
    /**
     * Seven parts in the order head, body, tail, left wing, right wing, left leg, right leg;
     * getParts returns this array itself.
     */
    private EntityPart[] parts;
    /**
     * Advanced only by tickMovement and used only there, to drive its fixed timeline.
     */
    public int ticksAlive;
    /**
     * Nearest HoppingMob found by the occasional rescan in updateMovement, or null when none is
     * within 32 blocks of the box.
     */
    public HoppingMob nearestCrystal;
    /**
     * Point that the steering flies toward; all three default to 0 except targetY, which the
     * constructor sets to 100.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    public float wingProgress;
    /**
     * Result of the last block check on the head and body boxes; while set, wing progress halves
     * and each move covers 0.8 of the motion.
     */
    private boolean hasBlockCollision;
    /**
     * Ring buffer of 64 rows: column 0 is yaw and column 1 is posY; updateMovement never writes
     * column 2, so it keeps its initial zeros.
     */
    private double[][] positionHistory;
    // the place and turn that the client moves toward, in interpolationSteps equal steps
    private int interpolationSteps;
    /**
     * Target place from setPositionAndRotation2; motionX3 and motionY3 below hold its target yaw
     * and pitch.
     */
    private double posX4;
    private double posY4;
    private double posZ4;
    private double motionX3;
    private double motionY3;
    // set on creation; the code reads it nowhere
    public boolean ambientEnabled;

    /**
     * On the client the update moves toward the given place and turn instead of jumping there.
     */
    @Override
    public final void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
        // Only stores the values; updateMovement consumes one step per call and decrements
        // interpolationSteps until it reaches zero.
        this.posX4 = x;
        this.posY4 = y;
        this.posZ4 = z;
        this.motionX3 = yaw;
        this.motionY3 = pitch;
        this.interpolationSteps = increments;
    }
    
    @Override
    public final boolean isInWebOrSomething() {
        return false;
    }
    
    /**
     * Pushes each LivingEntity in the list away from the body centre in x and z with force 4 times
     * the offset divided by the squared distance, plus a fixed 0.2 upward. Example: 2 blocks east
     * gives 2/4*4 = 2.0; at 4 blocks it is 4/16*4 = 1.0, so the push weakens with distance.
     */
    private void pushParts(final List entities) {
        final double bodyCenterX = (this.bodyPart.box.minX + this.bodyPart.box.maxX) / 2.0;
        final double bodyCenterZ = (this.bodyPart.box.minZ + this.bodyPart.box.maxZ) / 2.0;
        for (final Entity entity : (List<Entity>) entities) {
            if (entity instanceof LivingEntity) {
                final double dx = entity.posX - bodyCenterX;
                final double dz = entity.posZ - bodyCenterZ;
                final double distSq = dx * dx + dz * dz;
                entity.addVelocity(dx / distSq * 4.0, 0.20000000298023224, dz / distSq * 4.0);
            }
        }
    }
    
    @Override
    public final Entity[] getParts() {
        return this.parts;
    }
    
    // setLocationAndAngles under the name that the world decorator calls when it places this entity
    public final void spawnAt(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /**
     * Sets up the parts, the unseeded history and a first target of (0, 100, 0), then starts
     * health at the value getMaxHealth reports.
     */
    public SegmentedFlyingEntity(final World world) {
        super(world);
        this.positionHistory = new double[64][3];
        this.historyIndex = -1;
        // The two legs share one pool name, and the tail and both wings share another; the sizes
        // given here are replaced by the fixed widths and heights that updateMovement assigns each
        // update.
        this.parts = new EntityPart[] { this.headPart = new EntityPart(this, ConstantStrings.stringPool[366], 6.0f, 6.0f), this.bodyPart = new EntityPart(this, ConstantStrings.stringPool[367], 8.0f, 8.0f), this.tailPart = new EntityPart(this, ConstantStrings.stringPool[368], 4.0f, 4.0f), this.leftWingPart = new EntityPart(this, ConstantStrings.stringPool[368], 4.0f, 4.0f), this.rightWingPart = new EntityPart(this, ConstantStrings.stringPool[368], 4.0f, 4.0f), this.leftLegPart = new EntityPart(this, ConstantStrings.stringPool[369], 4.0f, 4.0f), this.rightLegPart = new EntityPart(this, ConstantStrings.stringPool[369], 4.0f, 4.0f) };
        this.setHealthRaw(this.getScaleX());
        this.setSize(16.0f, 8.0f);
        this.onGround = true;
        this.clientSide = true;
        this.targetY = 100.0;
        this.ambientEnabled = true;
    }
    
    @Override
    public final float getHeadHeight() {
        return 5.0f;
    }
    
    @Override
    public final World getRegistry() {
        return this.world;
    }
    
    @Override
    public final boolean canSelect(final EntityPart part, final MenuItem source, float damage) {
        if (part != this.headPart) {
            damage = damage / 4.0f + 1.0f;
        }
        final float angle = this.rotationYaw * 3.1415927f / 180.0f;
        float f2 = MathHelper2.fastSin(angle);
        float f3 = MathHelper2.fastCos(angle);
        // Ahead here matches the facing vector in updateMovement: sin(yaw) along x and minus
        // cos(yaw) along z.
        this.targetX = this.posX + f2 * 5.0f + (this.random.nextFloat() - 0.5f) * 2.0f;
        this.targetY = this.posY + this.random.nextFloat() * 3.0f + 1.0;
        this.targetZ = this.posZ - f3 * 5.0f + (this.random.nextFloat() - 0.5f) * 2.0f;
        this.currentPathTarget = null;
        if (!(source.getParent() instanceof AbstractLivingEntity)) {
            if (!source.isExplosion()) {
                return true;
            }
        }
        // Calls the superclass directly because this class's own attackEntityFrom returns false,
        // so damage is applied only through this path.
        super.attackEntityFrom(source, damage);
        return true;
    }
    
    @Override
    public final void resetCooldown() {
        super.resetCooldown();
    }
    
    @Override
    public final String getEntityName2() {
        return ConstantStrings.stringPool[372];
    }
    
    @Override
    public final String getAmbientSound() {
        return ConstantStrings.stringPool[371];
    }
    
    @Override
    public final void updatePathing() {
    }

    // the flight, the parts, the crystal and the attacks stand in place of the living update
    @Override
    public final void onLivingUpdate() {
        this.updateMovement();
    }
    
    @Override
    public final void tickMovement() {
        // Each call is one step of a fixed timeline keyed on the counter; the block structure and
        // die() happen only at exactly 200.
        ++this.ticksAlive;
        // Ticks 180 to 200 inclusive, 21 calls, each put one effect within 4 blocks in x and z and
        // 2 in y of a point 2 above the entity.
        if (this.ticksAlive >= 180 && this.ticksAlive <= 200) {
            final float extraX = (this.random.nextFloat() - 0.5f) * 8.0f;
            final float extraY = (this.random.nextFloat() - 0.5f) * 4.0f;
            final float extraZ = (this.random.nextFloat() - 0.5f) * 8.0f;
            this.world.notifyListeners(ConstantStrings.stringPool[34], this.posX + extraX, this.posY + 2.0 + extraY, this.posZ + extraZ, 0.0, 0.0, 0.0);
        }
        if (!this.world.disableSpawns) {
            // Bursts at 155, 160 and so on up to 200, ten in all, each splitting 1000 experience
            // into orbs until the remainder reaches zero.
            if (this.ticksAlive > 150 && this.ticksAlive % 5 == 0) {
                int xpValue = 1000;
                while (xpValue > 0) {
                    final int orbValue = ExperienceOrb.splitXpAmount(xpValue);
                    xpValue -= orbValue;
                    this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
                }
            }
            if (this.ticksAlive == 1) {
                this.world.notifyBlockEvent(1018, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }
        }
        // Rises 0.1 and spins 20 degrees per call, and prevRotationYaw is set to the new value
        // too.
        this.moveInDirection(0.0, 0.10000000149011612, 0.0);
        this.prevRotationYaw = this.rotationYaw += 20.0f;
        // Runs only when disableSpawns is false, so only that side spawns the final 2000
        // experience, builds the structure and calls die().
        if (this.ticksAlive == 200 && !this.world.disableSpawns) {
            int xpValue = 2000;
            while (xpValue > 0) {
                final int orbValue = ExperienceOrb.splitXpAmount(xpValue);
                xpValue -= orbValue;
                this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, orbValue));
            }
            // Only x and z come from the entity; the structure always spans the fixed heights 63
            // to 96.
            final int centerX = MathHelper2.floorDouble(this.posX);
            final int centerZ = MathHelper2.floorDouble(this.posZ);
            SnowLayerBlock3.skipDrops = true;
            // Covers a 9 by 9 column clipped to squared distance 12.25 (radius 3.5): offset (3,1)
            // gives 10 and is kept, while (3,2) gives 13 and is skipped.
            for (int baseY = 63; baseY <= 96; ++baseY) {
                for (int bx = centerX - 4; bx <= centerX + 4; ++bx) {
                    for (int bz = centerZ - 4; bz <= centerZ + 4; ++bz) {
                        final double dx = bx - centerX;
                        final double dz = bz - centerZ;
                        final double distSq;
                        if ((distSq = dx * dx + dz * dz) > 12.25) {
                            continue;
                        }
                        // y 63 gets a solid disc of radius 2.5; y 64 gets a ring from 2.5 to 3.5
                        // around an end portal centre; every layer above is cleared to air across
                        // the full disc.
                        if (baseY < 64) {
                            if (distSq > 6.25) {
                                continue;
                            }
                            this.world.setBlockStateIfChanged(bx, baseY, bz, Blocks.coreBlock);
                        }
                        else if (baseY > 64) {
                            this.world.setBlockStateIfChanged(bx, baseY, bz, Blocks.air);
                        }
                        else if (distSq > 6.25) {
                            this.world.setBlockStateIfChanged(bx, baseY, bz, Blocks.coreBlock);
                        }
                        else {
                            this.world.setBlockStateIfChanged(bx, baseY, bz, Blocks.endPortal);
                        }
                    }
                }
            }
            // Centre pillar of coreBlock from 64 to 67 with a torch on each side at 66 and
            // Blocks.EGG on top at 68; the block at 64 replaces the portal cell the loop placed at
            // the centre.
            this.world.setBlockStateIfChanged(centerX, 64, centerZ, Blocks.coreBlock);
            this.world.setBlockStateIfChanged(centerX, 65, centerZ, Blocks.coreBlock);
            this.world.setBlockStateIfChanged(centerX, 66, centerZ, Blocks.coreBlock);
            this.world.setBlockStateIfChanged(centerX - 1, 66, centerZ, Blocks.torch);
            this.world.setBlockStateIfChanged(centerX + 1, 66, centerZ, Blocks.torch);
            this.world.setBlockStateIfChanged(centerX, 66, centerZ - 1, Blocks.torch);
            this.world.setBlockStateIfChanged(centerX, 66, centerZ + 1, Blocks.torch);
            this.world.setBlockStateIfChanged(centerX, 67, centerZ, Blocks.coreBlock);
            this.world.setBlockStateIfChanged(centerX, 68, centerZ, Blocks.EGG);
            SnowLayerBlock3.skipDrops = false;
            this.die();
        }
    }
    
    // Breaks the blocks inside the area where allowed; returns whether a block that may not be broken was touched.
    private boolean checkBlockCollision(final AABB area) {
        // Flooring both corners includes the block that each edge lies in, so a box from 2.3 to
        // 5.0 covers blocks 2 through 5.
        final int minX = MathHelper2.floorDouble(area.minX);
        final int minY = MathHelper2.floorDouble(area.minY);
        final int minZ = MathHelper2.floorDouble(area.minZ);
        final int maxX = MathHelper2.floorDouble(area.maxX);
        final int maxY = MathHelper2.floorDouble(area.maxY);
        final int maxZ = MathHelper2.floorDouble(area.maxZ);
        boolean blocked = false;
        boolean removedAny = false;
        for (int x = minX; x <= maxX; ++x) {
            for (int y = minY; y <= maxY; ++y) {
                for (int z = minZ; z <= maxZ; ++z) {
                    final Block block = this.world.getBlock(x, y, z);
                    if (block.material != Material3.air) {
                        // Breaks a block only if it is none of the three listed types and the game
                        // rule read here is true; while that rule is false, every non-air block
                        // sets blocked.
                        if (block != Blocks.protectedBlock && block != Blocks.barrierBlock && block != Blocks.coreBlock && this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336])) {
                            // The call comes before || so it still runs after an earlier removal
                            // has already set removedAny.
                            removedAny = this.world.removeBlock(x, y, z) || removedAny;
                        }
                        else {
                            blocked = true;
                        }
                    }
                }
            }
        }
        if (removedAny) {
            // At most one effect per call, at a random point inside the area, whatever the number
            // of blocks removed.
            final double particleX = area.minX + (area.maxX - area.minX) * this.random.nextFloat();
            final double particleY = area.minY + (area.maxY - area.minY) * this.random.nextFloat();
            final double particleZ = area.minZ + (area.maxZ - area.minZ) * this.random.nextFloat();
            this.world.notifyListeners(ConstantStrings.stringPool[35], particleX, particleY, particleZ, 0.0, 0.0, 0.0);
        }
        return blocked;
    }
    
    @Override
    public final boolean attackEntityFrom(final MenuItem source, final float damage) {
        // Returns false, so damage arrives only through canSelect.
        return false;
    }
    
    @Override
    public final void registerAttributes() {
        super.registerAttributes();
        // getScaleX returns getMaxHealth, so this base value sets the start health and the cap for
        // crystal healing.
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(200.0);
    }
    
    // Interpolated yaw and height from the ring buffer of past positions.
    public final double[] getRecentPosition(final int ticksAgo, float partialTicks) {
        // While dead, partialTicks becomes 0, so inverse is 1 and the result equals the older slot
        // entirely; with partialTicks 1, as every caller here passes, the result is the newer
        // slot.
        if (this.getHealth() <= 0.0f) {
            partialTicks = 0.0f;
        }
        final float inverse = 1.0f - partialTicks;
        // Masking with 63 wraps negative offsets into the buffer: historyIndex 2 and ticksAgo 5
        // give -3 & 63 = 61.
        final int index = this.historyIndex - ticksAgo & 0x3f;
        final int previousIndex = this.historyIndex - ticksAgo - 1 & 0x3f;
        final double[] result = new double[3];
        final double yaw = this.positionHistory[index][0];
        // Wrapping the yaw difference blends the short way round: 170 and -170 differ by -340,
        // which wraps to 20.
        result[0] = yaw + MathHelper2.wrapDegrees(this.positionHistory[previousIndex][0] - yaw) * inverse;
        final double y = this.positionHistory[index][1];
        result[1] = y + (this.positionHistory[previousIndex][1] - y) * inverse;
        result[2] = this.positionHistory[index][2] + (this.positionHistory[previousIndex][2] - this.positionHistory[index][2]) * inverse;
        return result;
    }
    
    @Override
    public final void updateMovement() {
        // One wing cycle is 1.0 of wingProgress; the sound plays once per cycle, when the cosine
        // rises through -0.3.
        if (this.world.disableSpawns) {
            final float wingUpCos = MathHelper2.fastCos(this.wingProgress * 3.1415927f * 2.0f);
            final float prevWingUpCos = MathHelper2.fastCos(this.prevWingProgress * 3.1415927f * 2.0f);
            if (prevWingUpCos <= -0.3f && wingUpCos >= -0.3f) {
                this.world.playSoundAt(this.posX, this.posY, this.posZ, ConstantStrings.stringPool[370], 5.0f, 0.8f + this.random.nextFloat() * 0.3f, false);
            }
        }
        this.prevWingProgress = this.wingProgress;
        // Once health is 0 this update only emits an effect, so steering, the history buffer and
        // part placement all stop.
        if (this.getHealth() <= 0.0f) {
            final float extraX = (this.random.nextFloat() - 0.5f) * 8.0f;
            final float extraY = (this.random.nextFloat() - 0.5f) * 4.0f;
            final float extraZ = (this.random.nextFloat() - 0.5f) * 8.0f;
            this.world.notifyListeners(ConstantStrings.stringPool[35], this.posX + extraX, this.posY + 2.0 + extraY, this.posZ + extraZ, 0.0, 0.0, 0.0);
            return;
        }
        // A dead crystal costs 10 damage through canSelect on the head, which is not reduced and
        // passes the explosion check; a living one heals 1 every 10 ticks up to the cap.
        if (this.nearestCrystal != null) {
            if (this.nearestCrystal.dead) {
                if (!this.world.disableSpawns) {
                    this.canSelect(this.headPart, MenuItem.fromExplosion((Explosion)null), 10.0f);
                }
                this.nearestCrystal = null;
            }
            else if (this.ticksExisted % 10 == 0 && this.getHealth() < this.getScaleX()) {
                this.setHealthRaw(this.getHealth() + 1.0f);
            }
        }
        // About one update in ten rescans within 32 blocks of the box, and nearestCrystal becomes
        // null when nothing is found.
        if (this.random.nextInt(10) == 0) {
            final List list3 = this.world.getEntitiesOfClassInBox(HoppingMob.class, this.box.inflate(32.0, 32.0, 32.0), (EntitySelector)null);
            HoppingMob nearest = null;
            double minDist = Double.MAX_VALUE;
            for (final HoppingMob crystal : (List<HoppingMob>) list3) {
                final double distSq;
                if ((distSq = crystal.distanceSqTo(this)) < minDist) {
                    minDist = distSq;
                    nearest = crystal;
                }
            }
            this.nearestCrystal = nearest;
        }
        // Flap rate falls with horizontal speed and doubles per unit of upward motion: at rest it
        // is 0.2, a flap every 5 updates; at horizontal speed 0.1 it is 0.1.
        final float ySizeFactor = 0.2f / (MathHelper2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0f + 1.0f);
        final float wingFlapSpeed = ySizeFactor * (float)Math.pow(2.0, this.motionY);
        if (this.hasBlockCollision) {
            this.wingProgress += wingFlapSpeed * 0.5f;
        }
        else {
            this.wingProgress += wingFlapSpeed;
        }
        this.rotationYaw = MathHelper2.wrapDegreesFloat(this.rotationYaw);
        // The first update fills every slot with the current yaw and y, so early history reads do
        // not blend toward zeros.
        if (this.historyIndex < 0) {
            for (int j = 0; j < this.positionHistory.length; ++j) {
                this.positionHistory[j][0] = this.rotationYaw;
                this.positionHistory[j][1] = this.posY;
            }
        }
        if (++this.historyIndex == this.positionHistory.length) {
            this.historyIndex = 0;
        }
        this.positionHistory[this.historyIndex][0] = this.rotationYaw;
        this.positionHistory[this.historyIndex][1] = this.posY;
        // Each step covers 1/steps of the remaining gap: a gap of 9 over 3 steps moves 3, then
        // 6/2, then 3/1, landing exactly on the last step.
        if (this.world.disableSpawns) {
            if (this.interpolationSteps > 0) {
                final double inX = this.posX + (this.posX4 - this.posX) / this.interpolationSteps;
                final double inY = this.posY + (this.posY4 - this.posY) / this.interpolationSteps;
                final double inZ = this.posZ + (this.posZ4 - this.posZ) / this.interpolationSteps;
                final double yawDiff = MathHelper2.wrapDegrees(this.motionX3 - this.rotationYaw);
                this.rotationYaw = (float)(this.rotationYaw + yawDiff / this.interpolationSteps);
                this.rotationPitch = (float)(this.rotationPitch + (this.motionY3 - this.rotationPitch) / this.interpolationSteps);
                --this.interpolationSteps;
                this.setPosition(inX, inY, inZ);
                this.turn(this.rotationYaw, this.rotationPitch);
            }
        }
        else {
            // The offsets are taken before the target is updated below, so this update steers, and
            // tests distance, against the previous target.
            final double dx = this.targetX - this.posX;
            final double dy = this.targetY - this.posY;
            final double dz = this.targetZ - this.posZ;
            final double targetDistSq = dx * dx + dy * dy + dz * dz;
            if (this.currentPathTarget != null) {
                this.targetX = this.currentPathTarget.posX;
                this.targetZ = this.currentPathTarget.posZ;
                final double pathDx = this.targetX - this.posX;
                final double pathDz = this.targetZ - this.posZ;
                // Follows above the entity by 0.4 plus horizontal distance over 80 minus 1: at 40
                // blocks that is -0.1, and the 10 cap is reached at 848 blocks.
                double up = 0.4000000059604645 + Math.sqrt(pathDx * pathDx + pathDz * pathDz) / 80.0 - 1.0;
                if (up > 10.0) {
                    up = 10.0;
                }
                this.targetY = this.currentPathTarget.box.minY + up;
            }
            else {
                // Without an entity to follow, the target drifts by a Gaussian step with standard
                // deviation 2 in x and z each update.
                this.targetX += this.random.nextGaussian() * 2.0;
                this.targetZ += this.random.nextGaussian() * 2.0;
            }
            // Retargets when closer than 10 blocks, farther than 150, or after any collision: half
            // the time it picks a random living entity in the world, otherwise it picks a random
            // point within 60 of x=0, z=0 at height 70 to 120, retrying until that point is more
            // than 10 blocks away.
            if (targetDistSq < 100.0 || targetDistSq > 22500.0 || this.collidedHorizontally || this.collidedVertically) {
                this.hasPathTarget = false;
                if (this.random.nextInt(2) == 0 && !this.world.livingEntities.isEmpty()) {
                    this.currentPathTarget = this.world.livingEntities.get(this.random.nextInt(this.world.livingEntities.size()));
                }
                else {
                    while (true) {
                        this.targetX = 0.0;
                        this.targetY = 70.0f + this.random.nextFloat() * 50.0f;
                        this.targetZ = 0.0;
                        this.targetX += this.random.nextFloat() * 120.0f - 60.0f;
                        this.targetZ += this.random.nextFloat() * 120.0f - 60.0f;
                        final double dx2 = this.posX - this.targetX;
                        final double dy2 = this.posY - this.targetY;
                        final double dz3 = this.posZ - this.targetZ;
                        if (dx2 * dx2 + dy2 * dy2 + dz3 * dz3 > 100.0) {
                            break;
                        }
                    }
                    this.currentPathTarget = null;
                }
            }
            double clampedDy;
            // Climb rate is rise over horizontal distance clamped to ±0.6, so a 10-block rise over
            // 10 blocks adds 0.06 to motionY.
            if ((clampedDy = dy / MathHelper2.sqrtDouble(dx * dx + dz * dz)) < -0.6000000238418579) {
                clampedDy = -0.6000000238418579;
            }
            if (clampedDy > 0.6000000238418579) {
                clampedDy = 0.6000000238418579;
            }
            this.motionY += clampedDy * 0.10000000149011612;
            this.rotationYaw = MathHelper2.wrapDegreesFloat(this.rotationYaw);
            // Yaw 180 means facing +z: a target straight along +z gives atan2(0, dz) = 0 and so
            // 180, which matches the facing vector (0, ., 1).
            final double targetYaw = 180.0 - Math.atan2(dx, dz) * 180.0 / 3.141592653589793;
            double clampedYawDiff = MathHelper2.wrapDegrees(targetYaw - this.rotationYaw);
            if (clampedYawDiff > 50.0) {
                clampedYawDiff = 50.0;
            }
            if (clampedYawDiff < -50.0) {
                clampedYawDiff = -50.0;
            }
            final Vec3 toTarget = Vec3.fromXYZ(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ).normalized();
            final Vec3 facing = Vec3.fromXYZ(MathHelper2.fastSin(this.rotationYaw * 3.1415927f / 180.0f), this.motionY, -MathHelper2.fastCos(this.rotationYaw * 3.1415927f / 180.0f)).normalized();
            float dot;
            // Maps the facing match from -1..1 to 1 when facing the target, 1/3 when
            // perpendicular, and 0 for anything beyond 120 degrees off.
            if ((dot = (float)((facing.dotProduct(toTarget) + 0.5) / 1.5f)) < 0.0f) {
                dot = 0.0f;
            }
            this.yawVelocity *= 0.8f;
            final float speedSq = MathHelper2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ) + 1.0f;
            double speedXZ;
            if ((speedXZ = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) + 1.0) > 40.0) {
                speedXZ = 40.0;
            }
            // At rest both speed terms are 1, so a 50-degree error adds 35 to yawVelocity and the
            // yaw turns 3.5 degrees this update; faster flight turns more slowly.
            this.yawVelocity = (float)(this.yawVelocity + clampedYawDiff * (0.699999988079071 / speedXZ / speedSq));
            this.rotationYaw += this.yawVelocity * 0.1f;
            // At rest turnFactor is 1 and thrust depends fully on facing; as speed grows it
            // shrinks toward 0 and the thrust nears 0.06 whatever the facing.
            final float turnFactor = (float)(2.0 / (speedXZ + 1.0));
            this.moveRelative(0.0f, -1.0f, 0.06f * (dot * turnFactor + (1.0f - turnFactor)));
            if (this.hasBlockCollision) {
                this.moveInDirection(this.motionX * 0.800000011920929, this.motionY * 0.800000011920929, this.motionZ * 0.800000011920929);
            }
            else {
                this.moveInDirection(this.motionX, this.motionY, this.motionZ);
            }
            final Vec3 velDir = Vec3.fromXYZ(this.motionX, this.motionY, this.motionZ).normalized();
            // Horizontal motion keeps 0.95 when moving the way it faces and 0.8 when moving
            // backwards; vertical motion always keeps 0.91.
            final float drag = 0.8f + 0.15f * (float)((velDir.dotProduct(facing) + 1.0) / 2.0f);
            this.motionX *= (double)drag;
            this.motionZ *= (double)drag;
            this.motionY *= 0.9100000262260437;
        }
        this.prevRotationYaw = this.rotationYaw;
        this.headPart.width = 3.0f;
        this.headPart.height = 3.0f;
        this.tailPart.width = 2.0f;
        this.tailPart.height = 2.0f;
        this.leftWingPart.width = 2.0f;
        this.leftWingPart.height = 2.0f;
        this.rightWingPart.width = 2.0f;
        this.rightWingPart.height = 2.0f;
        this.bodyPart.width = 3.0f;
        this.bodyPart.height = 5.0f;
        this.leftLegPart.width = 2.0f;
        this.leftLegPart.height = 4.0f;
        this.rightLegPart.width = 3.0f;
        this.rightLegPart.height = 4.0f;
        // Pitch comes from the height change between 5 and 10 updates ago at 10 degrees per block,
        // so a 1.8-block rise gives 18 degrees in radians.
        final float bodyPitch = (float)(this.getRecentPosition(5, 1.0f)[1] - this.getRecentPosition(10, 1.0f)[1]) * 10.0f / 180.0f * 3.1415927f;
        final float legPitchCos = MathHelper2.fastCos(bodyPitch);
        final float legSinPitchNeg = -MathHelper2.fastSin(bodyPitch);
        final float legYaw = this.rotationYaw * 3.1415927f / 180.0f;
        final float yawSin = MathHelper2.fastSin(legYaw);
        final float yawCos = MathHelper2.fastCos(legYaw);
        this.bodyPart.resetPose();
        // The body sits 0.5 ahead of the position, and the legs sit 4.5 to either side along the
        // perpendicular (cos, sin) and 2 up.
        this.bodyPart.setPose(this.posX + yawSin * 0.5f, this.posY, this.posZ - yawCos * 0.5f, 0.0f, 0.0f);
        this.leftLegPart.resetPose();
        this.leftLegPart.setPose(this.posX + yawCos * 4.5f, this.posY + 2.0, this.posZ + yawSin * 4.5f, 0.0f, 0.0f);
        this.rightLegPart.resetPose();
        this.rightLegPart.setPose(this.posX - yawCos * 4.5f, this.posY + 2.0, this.posZ - yawSin * 4.5f, 0.0f, 0.0f);
        // Shoves entities in boxes around and below each leg, and hits each LivingEntity touching
        // the slightly grown head box for 10, but only while hurtTime is 0.
        if (!this.world.disableSpawns && this.hurtTime == 0) {
            this.pushParts(this.world.collectEntriesInBox(this, this.leftLegPart.box.inflate(4.0, 2.0, 4.0).move(0.0, -2.0, 0.0), null));
            this.pushParts(this.world.collectEntriesInBox(this, this.rightLegPart.box.inflate(4.0, 2.0, 4.0).move(0.0, -2.0, 0.0), null));
            final List list5 = this.world.collectEntriesInBox(this, this.headPart.box.inflate(1.0, 1.0, 1.0), null);
            for (int k = 0; k < list5.size(); ++k) {
                final Entity entity3;
                if ((entity3 = (Entity)list5.get(k)) instanceof LivingEntity) {
                    entity3.attackEntityFrom(MenuItem.fromEntity(this), 10.0f);
                }
            }
        }
        final double[] oldPos = this.getRecentPosition(5, 1.0f);
        final double[] currentPos = this.getRecentPosition(0, 1.0f);
        final float headYawSin = MathHelper2.fastSin(this.rotationYaw * 3.1415927f / 180.0f - this.yawVelocity * 0.01f);
        final float headYawCos = MathHelper2.fastCos(this.rotationYaw * 3.1415927f / 180.0f - this.yawVelocity * 0.01f);
        this.headPart.resetPose();
        // The head goes 5.5 ahead, turned back slightly by yawVelocity and scaled by the pitch
        // cosine, and raised by the height change over the last 5 entries.
        this.headPart.setPose(this.posX + headYawSin * 5.5f * legPitchCos, this.posY + (currentPos[1] - oldPos[1]) + legSinPitchNeg * 5.5f, this.posZ - headYawCos * 5.5f * legPitchCos, 0.0f, 0.0f);
        for (int k = 0; k < 3; ++k) {
            EntityPart segPart = null;
            if (k == 0) {
                segPart = this.tailPart;
            }
            if (k == 1) {
                segPart = this.leftWingPart;
            }
            if (k == 2) {
                segPart = this.rightWingPart;
            }
            // Tail, left wing and right wing read entries 12, 14 and 16 updates back and sit 2, 4
            // and 6 further out, each along the historic yaw offset from the 5-ago yaw, so they
            // swing behind turns.
            final double[] segmentPos = this.getRecentPosition(12 + (k << 1), 1.0f);
            final float segmentYaw = this.rotationYaw * 3.1415927f / 180.0f + (float)MathHelper2.wrapDegrees(segmentPos[0] - oldPos[0]) * 3.1415927f / 180.0f;
            final float yaw = MathHelper2.fastSin(segmentYaw);
            final float yaw2 = MathHelper2.fastCos(segmentYaw);
            final float sideScale = (k + 1) * 2.0f;
            segPart.resetPose();
            segPart.setPose(this.posX - (yawSin * 1.5f + yaw * sideScale) * legPitchCos, this.posY + (segmentPos[1] - oldPos[1]) - (sideScale + 1.5f) * legSinPitchNeg + 1.5, this.posZ + (yawCos * 1.5f + yaw2 * sideScale) * legPitchCos, 0.0f, 0.0f);
        }
        if (!this.world.disableSpawns) {
            // The non-short-circuit | makes both boxes break their blocks even when the head check
            // already returned true.
            this.hasBlockCollision = (this.checkBlockCollision(this.headPart.box) | this.checkBlockCollision(this.bodyPart.box));
        }
    }

    // the health cap and the health under the names that the crystal healing uses
    public final float getScaleX() {
        return this.getMaxHealth();
    }

    public final void setHealthRaw(final float health) {
        this.setHealth(health);
    }
}
