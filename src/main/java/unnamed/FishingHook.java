/*
 * Simulates a thrown fishing hook tied to its owner. The throwing constructor launches it from the
 * owner's eyes, m_ advances it once per tick, and retrieve ends it and reports what reeling in
 * did. Each tick m_ does one of three things: it eases toward a position set by
 * setPositionAndRotation2, or it follows a hooked entity, or it ray-traces its motion against
 * blocks and entities and then applies drag and buoyancy. While the hook is in water and
 * world.disableSpawns is false, lureTimer, biteTimer and biteDelay run in turn, and retrieve pays
 * out from one of three static weighted lists only while biteDelay is positive. The owner's
 * fishingHook field points back at this hook and is cleared by die and retrieve.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class FishingHook
extends Entity {
    /**
     * With xTile and zTile, the block the hook rests on; -1 marks no block recorded.
     */
    private int yTile;
    /**
     * Counts ticks spent out of the ground; m_ ignores the owner as a collision target until it
     * reaches 5.
     */
    private int ticksInGround;
    /**
     * True once the ray trace hits a block, which stops movement in m_ and makes retrieve return
     * 2.
     */
    private boolean inGround;
    private int xTile;
    private double lerpY;
    private double lerpZ;
    private int zTile;
    /**
     * Block expected at the recorded tile; if another block is found there, the hook is knocked
     * loose.
     */
    private Block inTile;
    private int shake;
    public AbstractLivingEntity owner;
    /**
     * The owner, under the name that the renderer and the tracker read it by.
     */
    public AbstractLivingEntity angler;
    /**
     * Counts ticks resting in the ground; at 1200 the hook dies.
     */
    private int ticksAlive;
    /**
     * Ticks left before a fish starts approaching, counted down by 0 to 2 per tick.
     */
    private int lureTimer;
    /**
     * Ticks left in the fish's approach; ripple particles are drawn this many tenths of a block
     * from the hook.
     */
    private int biteTimer;
    /**
     * Direction, in degrees, from which the approaching fish's ripples come.
     */
    private float fishAngle;
    /**
     * Ticks left in the bite window, the only state in which retrieve yields a catch.
     */
    private int biteDelay;
    /**
     * Entity struck by the hook; m_ keeps the hook on it and retrieve pulls it toward the owner.
     */
    private Entity hookedEntity;
    /**
     * Weighted entries drawn by retrieve; filled in the static block.
     */
    private static List fishList;
    private static List treasureList;
    private static List junkList;
    /**
     * Remaining interpolation steps toward lerpX, lerpY, lerpZ, lerpYaw and lerpPitch; 0 means
     * normal physics.
     */
    private int lerpSteps;
    private double lerpX;
    private double lerpYaw;
    private double lerpPitch;
    /**
     * Last velocity given to setVelocity, restored when a new interpolation target arrives.
     */
    private double prevMotionX;
    private double prevMotionY;
    private double prevMotionZ;

    private double distanceSqToOwner(AbstractLivingEntity owner) {
        return this.getDistanceSqToEntity(owner);
    }

    /**
     * Builds a hook with no owner or position; the other constructors and callers must set both,
     * since m_ dereferences owner.
     */
    public FishingHook(World world) {
        super(world);
        // -1 on every axis means no resting block is recorded yet.
        this.xTile = -1;
        this.yTile = -1;
        this.zTile = -1;
        this.setSize(0.25f, 0.25f);
        this.ignoreFrustumCheck = true;
    }

    @Override
    public final boolean isInRangeToRenderDist(double d) {
        // Worked through for the 0.25 box: 0.25 × 4 = 1, times 64 = 64, so the hook reports in
        // range when d is below 64 × 64 = 4096.
        double d2 = this.boundingBox.getAverageEdgeLength() * 4.0;
        return d < (d2 *= 64.0) * d2;
    }

    @Override
    public final void resetCooldown() {
    }

    /**
     * Places a hook at the given coordinates and links it to owner, which must not be null because
     * its fishingHook field is set here.
     */
    public FishingHook(World world, double d, double d2, double d3, AbstractLivingEntity owner) {
        this(world);
        this.setPosition(d, d2, d3);
        this.ignoreFrustumCheck = true;
        this.owner = owner;
        this.angler = owner;
        this.owner.fishingHook = this;
    }

    /**
     * Throws the hook from the owner's view. The start is eye height, 1.62 above posY less
     * yOffset, nudged 0.16 sideways and 0.1 down, and the launch follows the owner's yaw and pitch
     * at speed 1.5 with slight random spread.
     */
    public FishingHook(World world, AbstractLivingEntity owner) {
        super(world);
        this.yTile = -1;
        this.zTile = -1;
        this.ignoreFrustumCheck = true;
        this.owner = owner;
        this.angler = owner;
        this.owner.fishingHook = this;
        this.setSize(0.25f, 0.25f);
        this.setLocationAndAngles(owner.posX, owner.posY + 1.62 - (double) owner.yOffset, owner.posZ, owner.rotationYaw, owner.rotationPitch);
        // The sideways nudge follows yaw: at yaw 0 this subtracts 0.16 from posX and nothing from
        // posZ.
        this.posX -= (double) (MathHelper.cos(this.rotationYaw / 180.0f * 3.1415927f) * 0.16f);
        this.posY -= (double) 0.1f;
        this.posZ -= (double) (MathHelper.sin(this.rotationYaw / 180.0f * 3.1415927f) * 0.16f);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.yOffset = 0.0f;
        // Scaled by 0.4 only to give a direction; the normalising step below removes that length.
        // At yaw 0 and pitch 0 the motion is (0, 0, 0.4), which becomes about (0, 0, 1.5).
        this.motionX = -MathHelper.sin(this.rotationYaw / 180.0f * 3.1415927f) * MathHelper.cos(this.rotationPitch / 180.0f * 3.1415927f) * 0.4f;
        this.motionZ = MathHelper.cos(this.rotationYaw / 180.0f * 3.1415927f) * MathHelper.cos(this.rotationPitch / 180.0f * 3.1415927f) * 0.4f;
        this.motionY = -MathHelper.sin(this.rotationPitch / 180.0f * 3.1415927f) * 0.4f;
        // normalise the throw direction, add a little spread and launch at speed 1.5
        double headingX = this.motionX;
        double headingY = this.motionY;
        double headingZ = this.motionZ;
        float length = MathHelper.sqrtDouble(headingX * headingX + headingY * headingY + headingZ * headingZ);
        headingX = headingX / (double) length + this.random.nextGaussian() * 0.007499999832361937;
        headingY = headingY / (double) length + this.random.nextGaussian() * 0.007499999832361937;
        headingZ = headingZ / (double) length + this.random.nextGaussian() * 0.007499999832361937;
        headingX *= 1.5;
        headingY *= 1.5;
        headingZ *= 1.5;
        this.motionX = headingX;
        this.motionY = headingY;
        this.motionZ = headingZ;
        float horizontal = MathHelper.sqrtDouble(headingX * headingX + headingZ * headingZ);
        // Yaw and pitch are recomputed from the noisy heading, so the hook faces the way it
        // actually flies.
        this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(headingX, headingZ) * 180.0 / 3.141592653589793);
        this.prevRotationPitch = this.rotationPitch = (float) (Math.atan2(headingY, (double) horizontal) * 180.0 / 3.141592653589793);
        this.ticksAlive = 0;
    }

    /**
     * Records the velocity twice so that setPositionAndRotation2 can reapply it after an
     * interpolation target arrives.
     */
    @Override
    public final void setVelocity(double d, double d2, double d3) {
        this.motionX = d;
        this.prevMotionX = d;
        this.motionY = d2;
        this.prevMotionY = d2;
        this.motionZ = d3;
        this.prevMotionZ = d3;
    }

    @Override
    public final void setPositionAndRotation2(double d, double d2, double d3, float f, float f2, int i) {
        this.lerpX = d;
        this.lerpY = d2;
        this.lerpZ = d3;
        this.lerpYaw = f;
        this.lerpPitch = f2;
        this.lerpSteps = 3;
        this.motionX = this.prevMotionX;
        this.motionY = this.prevMotionY;
        this.motionZ = this.prevMotionZ;
    }

    @Override
    public final void m_() {
        super.m_();
        if (this.lerpSteps > 0) {
            // Each step covers 1/lerpSteps of the remaining gap, so a gap of 3 is covered 1, 1, 1:
            // 0 to 1 (3/3), 1 to 2 (2/2), 2 to 3 (1/1).
            double d = this.posX + (this.lerpX - this.posX) / (double) this.lerpSteps;
            double d2 = this.posY + (this.lerpY - this.posY) / (double) this.lerpSteps;
            double d3 = this.posZ + (this.lerpZ - this.posZ) / (double) this.lerpSteps;
            // Wrapping keeps the yaw turn on the short side, so 350° to 10° turns by +20 and not
            // by -340.
            double d4 = MathHelper.wrapDegrees(this.lerpYaw - (double) this.rotationYaw);
            this.rotationYaw = (float) ((double) this.rotationYaw + d4 / (double) this.lerpSteps);
            this.rotationPitch = (float) ((double) this.rotationPitch + (this.lerpPitch - (double) this.rotationPitch) / (double) this.lerpSteps);
            --this.lerpSteps;
            this.setPosition(d, d2, d3);
            this.setRotation(this.rotationYaw, this.rotationPitch);
            return;
        }
        // Owner and hooked-entity checks run only when disableSpawns is false.
        if (!this.world.disableSpawns) {
            ItemStack heldItem = this.owner.dataWatcher.getCurrentItem();
            // The hook dies if the owner is dead, is not holding a fishing rod, or is more than 32
            // blocks away (1024 is 32 squared).
            if (this.owner.dead || !this.owner.isAlive() || heldItem == null || heldItem.item != GameItems.fishing_rod || this.distanceSqToOwner(this.owner) > 1024.0) {
                this.die();
                this.owner.fishingHook = null;
                return;
            }
            if (this.hookedEntity != null) {
                if (!this.hookedEntity.dead) {
                    // The hook rides the hooked entity at 80% of its height and skips all its own
                    // physics this tick.
                    this.posX = this.hookedEntity.posX;
                    this.posY = this.hookedEntity.boundingBox.minY + (double) this.hookedEntity.height * 0.8;
                    this.posZ = this.hookedEntity.posZ;
                    return;
                }
                this.hookedEntity = null;
            }
        }
        if (this.shake > 0) {
            --this.shake;
        }
        if (this.inGround) {
            // While the recorded tile still holds inTile, the hook stays fixed and only counts
            // toward its 1200-tick limit.
            if (this.world.sampleTile(this.xTile, this.yTile, this.zTile) == this.inTile) {
                ++this.ticksAlive;
                if (this.ticksAlive == 1200) {
                    this.die();
                }
                return;
            }
            this.inGround = false;
            // When the block is gone, the hook falls free with each velocity component scaled by a
            // random factor below 0.2, and both tick counters restart.
            this.motionX *= (double) (this.random.nextFloat() * 0.2f);
            this.motionY *= (double) (this.random.nextFloat() * 0.2f);
            this.motionZ *= (double) (this.random.nextFloat() * 0.2f);
            this.ticksAlive = 0;
            this.ticksInGround = 0;
        } else {
            ++this.ticksInGround;
        }
        // start and end feed the block trace. rayEnd is then cut short at any block hit, so only
        // entities in front of that block can be struck.
        Vec3 start = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
        Vec3 end = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        RayTraceResult hit = this.world.rayTraceBlocks(start, end);
        Vec3 rayStart = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
        Vec3 rayEnd = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        if (hit != null) {
            rayEnd = Vec3.createVectorHelper(hit.hitVec.x, hit.hitVec.y, hit.hitVec.z);
        }
        Entity closest = null;
        World currentWorld = this.world;
        FishingHook self = this;
        // Candidates are searched in the hook's box stretched along this tick's motion and grown
        // by 1 on every side.
        List list = currentWorld.collectEntriesInBox(self, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0, 1.0, 1.0), null);
        double d = 0.0;
        for (int i4 = 0; i4 < list.size(); ++i4) {
            Entity candidate = (Entity) list.get(i4);
            // The owner is skipped for the first 5 airborne ticks so a fresh throw does not hit
            // its own thrower.
            if (!candidate.canBeCollidedWith() || candidate == this.owner && this.ticksInGround < 5) continue;
            AABB candidateBox = candidate.boundingBox.expand(0.3f, 0.3f, 0.3f);
            RayTraceResult intercept = candidateBox.calculateIntercept(rayStart, rayEnd);
            if (intercept == null) continue;
            double d2 = rayStart.distanceTo(intercept.hitVec);
            // d of 0 stands for no hit yet, so the first intercept is always taken and later ones
            // only when nearer.
            if (!(d2 < d) && d != 0.0) continue;
            closest = candidate;
            d = d2;
        }
        if (closest != null) {
            // An entity hit takes precedence over any block hit found by the trace.
            hit = new RayTraceResult(closest);
        }
        if (hit != null) {
            if (hit.entityHit != null) {
                // The zero-damage attack only probes the target; the hook attaches only if
                // attackEntityFrom returns true.
                if (hit.entityHit.attackEntityFrom(MenuItem.fromEntity(this, this.owner), 0.0f)) {
                    this.hookedEntity = hit.entityHit;
                }
            } else {
                // A block hit only sets inGround; the movement below is then skipped for this
                // tick.
                this.inGround = true;
            }
        }
        if (!this.inGround) {
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            float f = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0 / 3.141592653589793);
            this.rotationPitch = (float) (Math.atan2(this.motionY, f) * 180.0 / 3.141592653589793);
            // These loops move the previous angles by whole turns so the 20% easing below goes the
            // short way. For example, previous 170 and current -170 give -340, so previous becomes
            // -190 and the gap becomes 20.
            while (this.rotationPitch - this.prevRotationPitch < -180.0f) {
                this.prevRotationPitch -= 360.0f;
            }
            while (this.rotationPitch - this.prevRotationPitch >= 180.0f) {
                this.prevRotationPitch += 360.0f;
            }
            while (this.rotationYaw - this.prevRotationYaw < -180.0f) {
                this.prevRotationYaw -= 360.0f;
            }
            while (this.rotationYaw - this.prevRotationYaw >= 180.0f) {
                this.prevRotationYaw += 360.0f;
            }
            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2f;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2f;
            // Drag per tick: 0.92 in the air, 0.5 on the ground or against a wall, and both are
            // multiplied by 0.9 more when any water is found.
            float f2 = 0.92f;
            if (this.onGround || this.collidedHorizontally) {
                f2 = 0.5f;
            }
            // fraction of the hook's box (in five slices) that lies inside the material
            byte b = 5;
            double d1 = 0.0;
            for (int i = 0; i < b; ++i) {
                double d3 = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double) i / (double) b - 0.125 + 0.125;
                double d4 = this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY) * (double) (i + 1) / (double) b - 0.125 + 0.125;
                AABB slice = AABB.create(this.boundingBox.minX, d3, this.boundingBox.minZ, this.boundingBox.maxX, d4, this.boundingBox.maxZ);
                if (!this.world.isTargetVisible(slice, Material3.water)) continue;
                d1 += 1.0 / (double) b;
            }
            if (!this.world.disableSpawns && d1 > 0.0) {
                // This branch expects the world to be a ServerWorld, since the cast is unchecked.
                ServerWorld serverWorld = (ServerWorld) this.world;
                // i5 is how much the wait timers drop this tick. It is 2 if a 25% roll passes with
                // a normal cube directly above, then 1 less if a 50% roll passes without sky
                // above, so it ranges from 0 to 2 and 0 freezes them.
                int i5 = 1;
                if (this.random.nextFloat() < 0.25f && this.world.isBlockNormalCube(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY) + 1, MathHelper.floorDouble(this.posZ))) {
                    i5 = 2;
                }
                if (this.random.nextFloat() < 0.5f && !this.world.canSeeSky(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY) + 1, MathHelper.floorDouble(this.posZ))) {
                    --i5;
                }
                // Exactly one state runs each tick: the bite window, then the approach, then the
                // lure wait; with all three at zero a new lure wait starts.
                if (this.biteDelay > 0) {
                    --this.biteDelay;
                    // When the bite window closes, both other timers are zeroed, so the next tick
                    // rolls a new lure wait.
                    if (this.biteDelay <= 0) {
                        this.lureTimer = 0;
                        this.biteTimer = 0;
                    }
                } else if (this.biteTimer > 0) {
                    this.biteTimer -= i5;
                    if (this.biteTimer <= 0) {
                        // The bite jerks the hook down by 0.2 and plays a sound and particles at
                        // the top of the block containing the box's bottom. It then opens a bite
                        // window of 10 to 30 ticks.
                        this.motionY -= (double) 0.2f;
                        this.playSound(StringConstants.strings[1010], 0.25f, 1.0f + (this.random.nextFloat() - this.random.nextFloat()) * 0.4f);
                        float surfaceY = MathHelper.floorDouble(this.boundingBox.minY);
                        serverWorld.spawnParticle(LangStrings.strings[958], this.posX, surfaceY + 1.0f, this.posZ, (int) (1.0f + this.width * 20.0f), this.width, 0.0, this.width, (double) 0.2f);
                        serverWorld.spawnParticle(StringTable7.strings[722], this.posX, surfaceY + 1.0f, this.posZ, (int) (1.0f + this.width * 20.0f), this.width, 0.0, this.width, (double) 0.2f);
                        this.biteDelay = MathHelper.randomIntRange(this.random, 10, 30);
                    } else {
                        // The approach direction wanders randomly by a few degrees per tick,
                        // converted to radians with π/180.
                        this.fishAngle = (float) ((double) this.fishAngle + this.random.nextGaussian() * 4.0);
                        float angle = this.fishAngle * 0.017453292f;
                        float f3 = MathHelper.sin(angle);
                        float f4 = MathHelper.cos(angle);
                        // Ripples sit biteTimer tenths of a block out, so with biteTimer at 40
                        // they appear 4 blocks away and close in as the timer falls.
                        double d5 = this.posX + (double) (f3 * (float) this.biteTimer * 0.1f);
                        double d6 = (float) MathHelper.floorDouble(this.boundingBox.minY) + 1.0f;
                        double d7 = this.posZ + (double) (f4 * (float) this.biteTimer * 0.1f);
                        if (this.random.nextFloat() < 0.15f) {
                            serverWorld.spawnParticle(LangStrings.strings[958], d5, d6 - (double) 0.1f, d7, 1, f3, 0.1, f4, 0.0);
                        }
                        float f5 = f3 * 0.04f;
                        float f6 = f4 * 0.04f;
                        // These two particles get velocities perpendicular to the approach
                        // direction and opposite to each other, spreading to both sides of the
                        // fish's path.
                        serverWorld.spawnParticle(StringTable7.strings[722], d5, d6, d7, 0, f6, 0.01, -f5, 1.0);
                        serverWorld.spawnParticle(StringTable7.strings[722], d5, d6, d7, 0, -f6, 0.01, f5, 1.0);
                    }
                } else if (this.lureTimer > 0) {
                    this.lureTimer -= i5;
                    // The chance of a distant particle grows as the wait ends. At lureTimer 50 it
                    // is 0.15 + 10 × 0.01 = 0.25, at 30 it is 0.35, and at 10 it is 0.65.
                    float chance = 0.15f;
                    if (this.lureTimer < 20) {
                        chance = (float) ((double) chance + (double) (20 - this.lureTimer) * 0.05);
                    } else if (this.lureTimer < 40) {
                        chance = (float) ((double) chance + (double) (40 - this.lureTimer) * 0.02);
                    } else if (this.lureTimer < 60) {
                        chance = (float) ((double) chance + (double) (60 - this.lureTimer) * 0.01);
                    }
                    if (this.random.nextFloat() < chance) {
                        // Placed in a random direction 2.5 to 6 blocks from the hook, since f8
                        // runs from 25 to 60 and is scaled by 0.1.
                        float f7 = MathHelper.randomFloat(this.random, 0.0f, 360.0f) * 0.017453292f;
                        float f8 = MathHelper.randomFloat(this.random, 25.0f, 60.0f);
                        double d5 = this.posX + (double) (MathHelper.sin(f7) * f8 * 0.1f);
                        double d8 = (float) MathHelper.floorDouble(this.boundingBox.minY) + 1.0f;
                        double d9 = this.posZ + (double) (MathHelper.cos(f7) * f8 * 0.1f);
                        serverWorld.spawnParticle(LiteralStrings.strings[394], d5, d8, d9, 2 + this.random.nextInt(2), (double) 0.1f, 0.0, (double) 0.1f, 0.0);
                    }
                    if (this.lureTimer <= 0) {
                        // When the wait ends, the fish starts its approach from a random angle, 20
                        // to 80 ticks out.
                        this.fishAngle = MathHelper.randomFloat(this.random, 0.0f, 360.0f);
                        this.biteTimer = MathHelper.randomIntRange(this.random, 20, 80);
                    }
                } else {
                    // The roll of 100 to 900 is cut by 100 per level from getFortuneLevel. If that
                    // leaves 0 or less, this branch simply rolls again on the next tick.
                    this.lureTimer = MathHelper.randomIntRange(this.random, 100, 900);
                    this.lureTimer -= StatHelper.getFortuneLevel(this.owner) * 20 * 5;
                }
                if (this.biteDelay > 0) {
                    // During the bite window the hook gets small random downward tugs of up to
                    // 0.2.
                    this.motionY -= (double) (this.random.nextFloat() * this.random.nextFloat() * this.random.nextFloat()) * 0.2;
                }
            }
            // Buoyancy: fully submerged (d1 = 1) adds 0.04, dry (d1 = 0) subtracts 0.04, and half
            // submerged adds nothing.
            this.motionY += (d1 * 2.0 - 1.0) * (double) 0.04f;
            if (d1 > 0.0) {
                f2 = (float) ((double) f2 * 0.9);
                this.motionY *= 0.8;
            }
            this.motionX *= (double) f2;
            this.motionY *= (double) f2;
            this.motionZ *= (double) f2;
            this.setPosition(this.posX, this.posY, this.posZ);
        }
    }

    /**
     * Ends the hook and returns 3 if an entity was hooked, 1 if a catch was made, 2 if the hook
     * was in the ground (this overrides the others), or 0 otherwise. With disableSpawns set it
     * returns 0 and leaves the hook alive.
     */
    public final int retrieve() {
        int n;
        if (this.world.disableSpawns) {
            return 0;
        }
        if (this.hookedEntity != null) {
            double d = this.owner.posX - this.posX;
            double d2 = this.owner.posY - this.posY;
            double d3 = this.owner.posZ - this.posZ;
            // Pulls the target toward the owner by a tenth of the offset plus a lift that grows
            // with the square root of the distance. An offset of (8, 0, 6) is 10 away and adds
            // 0.8, about 0.25 and 0.6.
            double d4 = MathHelper.sqrtDouble(d * d + d2 * d2 + d3 * d3);
            this.hookedEntity.motionX += d * 0.1;
            this.hookedEntity.motionY += d2 * 0.1 + MathHelper.sqrtDouble(d4) * 0.08;
            this.hookedEntity.motionZ += d3 * 0.1;
            n = 3;
        } else if (this.biteDelay > 0) {
            float nextFloat = this.world.random.nextFloat();
            int n2 = StatHelper.getLootingLevel(this.owner);
            int n3 = StatHelper.getFortuneLevel(this.owner);
            // With both levels at 0 the chances are 0.1 for fishList and 0.05 for treasureList,
            // leaving 0.85 for junkList. Looting level 2 changes them to 0.05 and 0.07. Both
            // values are clamped to 0–1.
            float f = 0.1f - (float) n2 * 0.025f - (float) n3 * 0.01f;
            float f2 = 0.05f + (float) n2 * 0.01f - (float) n3 * 0.01f;
            f = MathHelper.clampFloat(f, 0.0f, 1.0f);
            f2 = MathHelper.clampFloat(f2, 0.0f, 1.0f);
            ItemStack caught;
            if (nextFloat < f) {
                this.owner.addStat(StatList.fishingStat, 1);
                caught = ((MineShaft) WeightedRandomPicker.getRandomItem(this.random, fishList)).getItemStack(this.random);
            } else if ((nextFloat -= f) < f2) {
                this.owner.addStat(StatList.treasureStat, 1);
                caught = ((MineShaft) WeightedRandomPicker.getRandomItem(this.random, treasureList)).getItemStack(this.random);
            } else {
                this.owner.addStat(StatList.junkStat, 1);
                caught = ((MineShaft) WeightedRandomPicker.getRandomItem(this.random, junkList)).getItemStack(this.random);
            }
            // The caught item is thrown toward the owner using the same pull formula as for a
            // hooked entity, but its motion is replaced rather than added to.
            Balloon itemEntity = new Balloon(this.world, this.posX, this.posY, this.posZ, caught);
            double d = this.owner.posX - this.posX;
            double d5 = this.owner.posY - this.posY;
            double d6 = this.owner.posZ - this.posZ;
            double d7 = MathHelper.sqrtDouble(d * d + d5 * d5 + d6 * d6);
            itemEntity.motionX = d * 0.1;
            itemEntity.motionY = d5 * 0.1 + MathHelper.sqrtDouble(d7) * 0.08;
            itemEntity.motionZ = d6 * 0.1;
            this.world.addEntity(itemEntity);
            // Each catch also drops an experience orb worth 1 to 6 at the owner.
            this.owner.world.addEntity(new ExperienceOrb(this.owner.world, this.owner.posX, this.owner.posY + 0.5, this.owner.posZ + 0.5, this.random.nextInt(6) + 1));
            n = 1;
        } else {
            n = 0;
        }
        if (this.inGround) {
            n = 2;
        }
        this.die();
        this.owner.fishingHook = null;
        return n;
    }

    @Override
    public final void die() {
        super.die();
        if (this.owner != null) {
            this.owner.fishingHook = null;
        }
    }

    @Override
    public final void writeToNBT(CompoundTag tag) {
        // Coordinates are stored as shorts and the block id, shake and inGround flag as single
        // bytes, under string-table keys that readFromNBT must match.
        tag.setShort(StringTable4.strings[166], (short) this.xTile);
        tag.setShort(StringTable4.strings[167], (short) this.yTile);
        tag.setShort(StringTable4.strings[168], (short) this.zTile);
        tag.setByte(StringTable4.strings[170], (byte) Block.getIdFromBlock(this.inTile));
        tag.setByte(StringTable4.strings[172], (byte) this.shake);
        tag.setByte(StringTable4.strings[173], (byte) (this.inGround ? 1 : 0));
    }

    @Override
    public final void readFromNBT(CompoundTag tag) {
        this.xTile = tag.getShort(StringTable4.strings[166]);
        this.yTile = tag.getShort(StringTable4.strings[167]);
        this.zTile = tag.getShort(StringTable4.strings[168]);
        // The mask reads the byte as unsigned, so stored ids and shake values come back in the
        // range 0 to 255.
        this.inTile = Block.getBlockById(tag.getByte(StringTable4.strings[170]) & 0xFF);
        this.shake = tag.getByte(StringTable4.strings[172]) & 0xFF;
        this.inGround = tag.getByte(StringTable4.strings[173]) == 1;
    }

    @Override
    public final float getShadowSize() {
        return 0.0f;
    }

    static {
        // Builds the three lists used by retrieve, where each integer is the entry's weight:
        // fishList totals 83, treasureList gives each of its six entries 1, and junkList totals
        // 100, with cod at 60. Some entries also set splitRatio or forceSplit on their MineShaft
        // before being added.
        MineShaft[] arr = new MineShaft[11];
        MineShaft entry = new MineShaft(new ItemStack(GameItems.leather_boots), 10);
        entry.splitRatio = 0.9f;
        arr[0] = entry;
        arr[1] = new MineShaft(new ItemStack(GameItems.leather), 10);
        arr[2] = new MineShaft(new ItemStack(GameItems.bone), 10);
        arr[3] = new MineShaft(new ItemStack(GameItems.potionitem), 10);
        arr[4] = new MineShaft(new ItemStack(GameItems.string), 5);
        entry = new MineShaft(new ItemStack(GameItems.fishing_rod), 2);
        entry.splitRatio = 0.9f;
        arr[5] = entry;
        arr[6] = new MineShaft(new ItemStack(GameItems.bowl), 10);
        arr[7] = new MineShaft(new ItemStack(GameItems.stick), 5);
        arr[8] = new MineShaft(new ItemStack(GameItems.dye, 10, 0), 1);
        arr[9] = new MineShaft(new ItemStack(ResourceTable.tripwire_hook), 10);
        arr[10] = new MineShaft(new ItemStack(GameItems.rotten_flesh), 10);
        fishList = Arrays.asList(arr);
        arr = new MineShaft[6];
        arr[0] = new MineShaft(new ItemStack(ResourceTable.waterlily), 1);
        arr[1] = new MineShaft(new ItemStack(GameItems.name_tag), 1);
        arr[2] = new MineShaft(new ItemStack(GameItems.saddle), 1);
        entry = new MineShaft(new ItemStack(GameItems.bow), 1);
        entry.splitRatio = 0.25f;
        entry.forceSplit = true;
        arr[3] = entry;
        entry = new MineShaft(new ItemStack(GameItems.fishing_rod), 1);
        entry.splitRatio = 0.25f;
        entry.forceSplit = true;
        arr[4] = entry;
        entry = new MineShaft(new ItemStack(GameItems.book), 1);
        entry.forceSplit = true;
        arr[5] = entry;
        treasureList = Arrays.asList(arr);
        junkList = Arrays.asList(new MineShaft[]{
                new MineShaft(new ItemStack(GameItems.fish, 1, FishType.COD.metadata), 60),
                new MineShaft(new ItemStack(GameItems.fish, 1, FishType.SALMON.metadata), 25),
                new MineShaft(new ItemStack(GameItems.fish, 1, FishType.CLOWNFISH.metadata), 2),
                new MineShaft(new ItemStack(GameItems.fish, 1, FishType.PUFFERFISH.metadata), 13)});
    }
}
