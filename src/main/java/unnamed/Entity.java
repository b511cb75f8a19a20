/*
 * Base entity state and behaviour for a block world: position, motion, angles and a bounding box
 * kept in step with them, plus water, fire, lava, portal, riding and save-to-tag logic. A tick
 * runs onUpdate, then m_, then updatePrevPos, which copies the current position and angles into
 * the prev fields, runs the portal countdown on a server world, checks water, fire and lava, and
 * clears firstUpdate. Movement goes through moveInDirection, which clips a requested move against
 * colliding boxes, may step up a ledge, updates walking distance and sounds, runs block contact
 * and checks for fire. A data watcher created in the constructor holds a flag byte in slot 0 and
 * air in slot 1, both added before entityInit so a subclass can add its own slots. Many public
 * methods forward in one line to another method, so a subclass overrides the method they forward
 * to.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Entity {
    /**
     * Yaw the mount has turned that the rider has not yet caught up with, in degrees. updateRidden
     * adds the mount's turn each tick, wraps it to [-180, 180) and takes off up to 10 degrees of
     * it; mountEntity resets it to 0.
     */
    private double riderYawDelta;
    /**
     * Ticks spent in a portal. updatePrevPos raises it by one per server tick while inPortal is
     * set and lowers it by 4 per tick otherwise, never below 0.
     */
    public int portalCounter;
    public boolean dead;
    public boolean clientSide;
    public int dimension;
    /**
     * Whether the entity is listed in a chunk, and the chunk column and section it is listed in;
     * WorldChunk sets them when it adds the entity, and World reads them when the entity moves.
     */
    public boolean addedToChunk;
    public int chunkX;
    public int chunkY;
    public int chunkZ;
    // where the server last put a client's copy, in the packets' 1/32 blocks
    public int serverPosX;
    public int serverPosY;
    public int serverPosZ;
    /**
     * One generator per entity; the constructor sets rand, Random5 and ArmSwingAnimator2 to this
     * same object.
     */
    public Random random;
    /**
     * The same generator as random, under the names some subclasses read it by.
     */
    public Random rand;
    public Random Random5;
    public Random ArmSwingAnimator2;
    /**
     * Chosen by setSize from the new width; SIZE_2 from the constructor until then.
     */
    public ResourceSlot facing;
    /**
     * Set by setBeenAttacked, which attackEntityFrom calls for any entity that is not
     * invulnerable; markVelocityChanged sets this flag too.
     */
    public boolean beenAttacked;
    /**
     * Step distance at which the next step sound plays; moveInDirection moves it to one past the
     * whole part of the distance after each step, e.g. from 2.3 to 3.
     */
    private int nextStepDistance;
    public Entity riddenByEntity;
    public int ticksExisted;
    public double prevPosZ;
    public boolean collidedVertically;
    public boolean collidedHorizontally;
    /**
     * True until the first updatePrevPos finishes; while set, entering water makes no splash and
     * setSize does not shift a widened box.
     */
    private boolean firstUpdate;
    /**
     * Height of posY above the bottom of the bounding box; setPosition subtracts it to place the
     * box and setLocationAndAngles adds it to the requested y.
     */
    public float yOffset;
    public double posZ;
    /**
     * Ticks an entity stands in fire before it catches alight; fireTicks is reset to its negative
     * and counts up to 0, where setFire(8) starts the burn.
     */
    public int fireResistance;
    /**
     * Set by setInWeb and consumed by the next moveInDirection, which cuts that move to a quarter
     * horizontally and a twentieth vertically and zeroes motion.
     */
    private boolean isInWeb;
    /**
     * Extra lift of the box above posY minus yOffset. setPosition adds it to the box bottom,
     * moveInDirection subtracts it when it derives posY and multiplies it by 0.4 on each move, and
     * the step-up only runs once it is below 0.05 unless the entity is edge-sneaking.
     */
    public float ySize;
    public int portalTicks;
    public int entityCount;
    public double lastTickPosZ;
    public boolean isCollided;
    /** Set by the entities that are drawn even outside the view. */
    public boolean ignoreFrustumCheck;
    /**
     * Set true in the constructor and not changed in this class. When false, any axis clipped by a
     * collision stops the whole move on all three axes instead of letting it slide along the wall.
     */
    private boolean slideOnCollision;
    /**
     * Distance counted for step sounds; unlike distanceWalkedModified it includes vertical
     * movement, but only on ladders, and is compared with nextStepDistance.
     */
    private float distanceWalkedOnStepModified;
    private boolean tickInit;
    /**
     * Portal cooldown in ticks: set to getPortalCooldown (300) on travel and while touching a
     * portal during cooldown, counted down by one per server tick, and saved in the tag.
     */
    public int timeUntilPortal;
    /**
     * Set to 1.0 in the constructor; isInRangeToRenderDist scales by distanceScale, not by this
     * field.
     */
    public double renderDistanceWeight;
    // the weight that the render range is scaled by, under the name that the entities set it by
    public double distanceScale = 1.0D;
    public int ridingAnimCount;
    public float prevDistanceWalkedModified;
    public double prevPosY;
    /**
     * Source of entityId; each constructed entity takes its current value and advances it by one.
     */
    private static int entityCounter;
    public double motionX;
    /**
     * Distance fallen since the entity was last on the ground; updateFallState adds each downward
     * move while airborne, water and webs clear it and lava halves it.
     */
    public float fallDistance;
    public int deathTime;
    /**
     * When set, moveInDirection shifts the box by the full request with no collision, step, sound
     * or fire handling.
     */
    public boolean noClip;
    public float prevRotationPitch;
    /**
     * hashCode and equals use this id, so it identifies an entity among those built in the same
     * run.
     */
    public int entityId = Entity.entityCounter++;
    /**
     * Holds slot 0, the flag byte, and slot 1, the air; the constructor points every watcher alias
     * field below at this same store.
     */
    public ValueStore dataWatcher;
    public ValueStore entryKindSource;
    // set while a mount is spawned with its rider, so that it spawns in an unloaded chunk too
    public boolean forceSpawn;
    // set by a jump, so that the tracker sends the move at once
    public boolean airborne;
    /**
     * The same data watcher, under the names that some entities read it by.
     */
    public ValueStore ParameterBundle;
    public ValueStore DataWatcher;
    public ValueStore parameterBundle;
    public ValueStore dataWatcher2;
    public ValueStore controller;
    public Entity ridingEntity;
    public double motionY;
    public float distanceWalkedModified;
    // the same walked distances, under the names that the view bobbing reads; set beside them
    public float distanceWalked;
    public float prevDistanceWalked;
    public UUID entityUniqueId;
    public boolean tickCheck;
    public double motionZ;
    public int portalCooldown;
    /**
     * Direction of travel into a portal, taken in setInPortal from
     * DirectionHelper.getMovementDirection; not saved in the tag, so travelToDimension copies it
     * to the rebuilt entity by hand.
     */
    public int portalCheckTicks;
    public int auxCounter;
    public double lastTickPosY;
    public float rotationPitch;
    /**
     * Positive while burning and counting down; zero or negative means not burning, and a negative
     * value counts up toward catching fire while the entity stands in fire.
     */
    public int fireTicks;
    /**
     * The entity's box; setPosition rewrites it in place, while moveInDirection offsets it and
     * then derives the position from it.
     */
    public AABB boundingBox;
    /**
     * The same AABB object as boundingBox, assigned once in the constructor.
     */
    public AABB box;
    public boolean inWater;
    public float width;
    public boolean onGround;
    public float lastStep;
    public World world;
    /**
     * The same world, under the name that some entities and handlers read it by; whoever moves
     * the entity to another world sets both.
     */
    public World worldObj;
    // the same world again, under the name that path-finding mobs read; set with the two above
    public World game;
    public World worldHook;
    public double lastTickPosX;
    public double posX;
    public boolean inPortal;
    private double riderPitchDelta;
    public float prevRotationYaw;
    /**
     * Highest ledge a grounded move may climb in one step; zero in this class, which keeps the
     * step-up retry in moveInDirection from running.
     */
    public float stepHeight;
    public float height;
    public double prevPosX;
    // the previous position under the names that the renderers interpolate from, set beside prevPos
    public double prevX, prevY, prevZ;
    public float rotationYaw;
    public boolean wasInPortal;
    /**
     * Set by addVelocity; nothing in this class clears it.
     */
    public boolean velocityChanged;
    /**
     * Makes attackEntityFrom return at once without marking the entity attacked; saved and loaded
     * with the tag.
     */
    public boolean invulnerable;
    /**
     * Set by entities that keep blocks from being placed where they stand.
     */
    public boolean preventSpawning;
    public double posY;
    public int auxTimer;
    public boolean checkFlag;
    // the walk animation's phase, kept by the living entities and read by the models
    public float limbSwing;
    // turns the position into the tracker's fixed-point values
    public final FixedPointScale headYawFixedSource = new FixedPointScale();

    /**
     * True only when the box shifted by (x, y, z) meets no collision box and the world reports no
     * liquid in it; the entity's own box is not moved.
     */
    public final boolean isOffsetPositionFree(double x, double y, double z) {
        AABB box = boundingBox.getOffsetBoundingBox(x, y, z);
        List list;
        if ((list = world.getCollidingBoundingBoxes(this, box)).isEmpty()
                && !world.isAnyLiquid(box)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the world's combined light at the block about two thirds up the box, or 0 when the
     * block at height 0 in that column does not exist. Example: feet at y 64.0 with yOffset 0 and
     * height 1.8 put the sample at floor(64 + 1.188) = 65.
     */
    public int getFallDamage(float partialTicks) {
        int x = MathHelper2.floor(posX);
        int z = MathHelper2.floor(posZ);
        if (world.blockExists(x, 0, z)) {
            double d = (boundingBox.maxY - boundingBox.minY) * 0.66;
            int y = MathHelper2.floor(posY - yOffset + d);
            return world.getCombinedLight(x, y, z, 0);
        }
        return 0;
    }

    // the packed light above, under the names that the renderers call and the mobs override
    public int getBrightnessForRender(float partialTicks) {
        return getLightValue(partialTicks);
    }

    public int getLightValue(float partialTicks) {
        return getFallDamage(partialTicks);
    }

    public final int getEntityId() {
        return entityId;
    }

    /** The bed block asks the entity that uses it to lie down there; only living entities can. */
    public Evaluator2 getWireState(int x, int y, int z) {
        return Evaluator2.otherProblem;
    }

    public int getPortalCooldown() {
        return 300;
    }

    public final boolean isSameEntity(Entity entity) {
        return isEntityEqual(entity);
    }

    /**
     * Identity only, unlike equals, which compares entityId; a subclass may widen it by
     * overriding.
     */
    public boolean isEntityEqual(Entity entity) {
        if (this == entity) {
            return true;
        }
        return false;
    }

    public boolean isInWater() {
        return inWater;
    }

    /**
     * The water check and the move under the other names that callers use.
     */
    public boolean isInLiquid() {
        return isInWater();
    }

    // the move by a motion, under the name that the falling arrow calls
    public void move(double d, double d1, double d2) {
        moveInDirection(d, d1, d2);
    }

    public final void moveEntity(double d, double d1, double d2) {
        moveInDirection(d, d1, d2);
    }

    @Override
    public String toString() {
        // Formats the class name, the display name, the id, the world's name or a fixed
        // placeholder when world is null, and x, y, z with the format at strings[225].
        return String.format(StringTable6.strings[225], getClass().getSimpleName(),
                getEntityName(), Integer.valueOf(entityId),
                world == null ? StringTable6.strings[226] : world.worldInfo.getWorldName(),
                Double.valueOf(posX), Double.valueOf(posY), Double.valueOf(posZ));
    }

    /**
     * Null means the entity has no sub-parts.
     */
    public Entity[] getParts() {
        return null;
    }

    /**
     * The box grows from its min corner, so the new max faces are min plus width and min plus
     * height. When the width grows on a server after the first tick, the entity is moved back by
     * the growth on x and z: 0.6 to 0.9 calls moveEntity(-0.3, 0, -0.3), which clips that move
     * against collisions.
     */
    public void setSize(float newWidth, float newHeight) {
        if (newWidth != width || newHeight != height) {
            float oldWidth = width;
            width = newWidth;
            height = newHeight;
            boundingBox.maxX = boundingBox.minX + (double) width;
            boundingBox.maxZ = boundingBox.minZ + (double) width;
            boundingBox.maxY = boundingBox.minY + (double) height;

            if (width > oldWidth && !firstUpdate && !world.isRemote) {
                moveEntity((double) (oldWidth - width), 0.0D, (double) (oldWidth - width));
            }
        }

        // facing is chosen from the new width modulo 2 even when the size did not change: 0.6
        // gives SIZE_2, 1.4 gives SIZE_5, and 2.5 wraps to 0.5 and gives SIZE_2.
        float sizeRemainder = newWidth % 2.0F;
        if (sizeRemainder < 0.375) {
            facing = ResourceSlot.SIZE_1;
        } else if (sizeRemainder < 0.75) {
            facing = ResourceSlot.SIZE_2;
        } else if (sizeRemainder < 1.0) {
            facing = ResourceSlot.SIZE_3;
        } else if (sizeRemainder < 1.375) {
            facing = ResourceSlot.SIZE_4;
        } else if (sizeRemainder < 1.75) {
            facing = ResourceSlot.SIZE_5;
        } else {
            facing = ResourceSlot.SIZE_6;
        }
    }

    public void setBeenAttacked() {
        beenAttacked = true;
    }

    /**
     * Sets beenAttacked only; velocityChanged is left as it is.
     */
    public final void markVelocityChanged() {
        setBeenAttacked();
    }

    public final void markAttacked() {
        setBeenAttacked();
    }

    /**
     * Tests the block at eye height against the material; when it matches, the eye must also lie
     * below the liquid's surface, found from the block's metadata, for the entity to count as
     * inside.
     */
    public final boolean isInsideOfMaterial(Material3 material) {
        double eyeY = posY + getEyeHeight();
        int x = MathHelper2.floor(posX);
        int y = MathHelper2.floorFloat((float) MathHelper2.floor(eyeY));
        int z = MathHelper2.floor(posZ);
        Block block = world.getBlock(x, y, z);
        if (block.material == material) {
            // the liquid surface lies a little below the top of its block
            if (eyeY < y + 1
                    - (FluidBlock.levelToBrightness(world.getBlockMetadata(x, y, z)) - 0.11111111F)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int getAir() {
        // Air lives in watcher slot 1 as a short, added as 300 in the constructor.
        return dataWatcher.getShort(1);
    }

    /**
     * A snow layer on top of the stepped block overrides the block's own sound, and liquids make
     * no step sound; the volume is the sound's own volume times 0.15.
     */
    public void playStepSound(int x, int y, int z, Block block) {
        StepSound sound = block.stepSound;
        if (world.getBlock(x, y + 1, z) == Blocks.snowLayer) {
            StepSound snowSound = Blocks.snowLayer.stepSound;
            playSound(snowSound.getStepSoundName(), snowSound.volume * 0.15F, snowSound.pitch);
            return;
        }
        if (!block.material.isLiquid()) {
            playSound(sound.getStepSoundName(), sound.volume * 0.15F, sound.pitch);
        }
    }

    /**
     * Turns by input deltas scaled by 0.15, so a yaw input of 20 adds 3 degrees, and clamps pitch
     * to [-90, 90]. The prev angles get the same change, so interpolation between prev and current
     * does not spread this turn over the frame.
     */
    public final void setAngles(float yaw, float pitch) {
        float oldPitch = rotationPitch;
        float oldYaw = rotationYaw;
        rotationYaw = (float) (rotationYaw + yaw * 0.15);
        rotationPitch = (float) (rotationPitch - pitch * 0.15);
        if (rotationPitch < -90.0F) {
            rotationPitch = -90.0F;
        }
        if (rotationPitch > 90.0F) {
            rotationPitch = 90.0F;
        }
        prevRotationPitch += rotationPitch - oldPitch;
        prevRotationYaw += rotationYaw - oldYaw;
    }

    /**
     * In this class the hurt animation only calls applySlowdownTick, which is empty here.
     */
    public void performHurtAnimation() {
        applySlowdownTick();
    }

    // the hurt animation, under the name that the carts override
    public void applySlowdownTick() {
    }

    /**
     * onUpdate calls m_, which calls updatePrevPos; an override that skips the base call leaves
     * prev positions, portals, fire, water and lava unhandled for that tick.
     */
    public void onUpdate() {
        m_();
    }

    // the tick, under the name that some entities override
    public void m_() {
        updatePrevPos();
    }

    // a tick that the living entities and the node holder declare; nothing more is given here
    public void tick() {
    }

    // a hook that the hanging entities override; the code gives it no caller
    public void notifyListeners(int flags) {
    }

    public void setCurrentItemOrArmor(int slot, ItemStack stack) {
    }

    /**
     * Builds a stack of count items and hands it to entityDropItem, which may return null.
     */
    public final Balloon dropItemWithOffset(Item item, int count, float offsetY) {
        return entityDropItem(new ItemStack(item, count, 0), offsetY);
    }

    // the drop of a stack under the name that the explosive cart calls
    public final Balloon spawnAtLocation(ItemStack stack, float offsetY) {
        return entityDropItem(stack, offsetY);
    }

    // the same drop under the name that the potion-throwing mob's loot calls
    public final Balloon equipItem(Item item, int count, float offsetY) {
        return dropItemWithOffset(item, count, offsetY);
    }

    // the same drop under the name that the chest cart drops its block by when it breaks
    public final Balloon spawnItemParticle(Item item, int count, float offsetY) {
        return dropItemWithOffset(item, count, offsetY);
    }

    /**
     * Entities with clientSide set never show fire. Otherwise fireTicks decides, but on a remote
     * world updatePrevPos forces fireTicks to 0 each tick, so watcher flag 0, which the server
     * sets from fireTicks > 0, carries the burning state there.
     */
    public boolean canRenderOnFire() {
        boolean flag = world != null && world.isRemote;
        return !clientSide && (fireTicks > 0 || flag && isFlagSet(0));
    }

    /**
     * Adds the class, id, name, exact position, block position and motion to the section, then
     * lets writeSpawnData add subclass details.
     */
    public void addEntityCrashInfo(CrashReportSection category) {
        category.addDetail(StringTable6.strings[230], new ClassNameReport(this));
        category.addDetail(StringTable6.strings[231], Integer.valueOf(entityId));
        category.addDetail(StringTable6.strings[232], new ConfigCache(this));
        category.addDetail(StringTable6.strings[233], String.format(StringTable6.strings[234],
                Double.valueOf(posX), Double.valueOf(posY), Double.valueOf(posZ)));
        category.addDetail(StringTable6.strings[235], CrashReportSection.formatBlockPos(MathHelper2.floor(posX),
                MathHelper2.floor(posY), MathHelper2.floor(posZ)));
        category.addDetail(StringTable6.strings[236], String.format(StringTable6.strings[234],
                Double.valueOf(motionX), Double.valueOf(motionY), Double.valueOf(motionZ)));
        writeSpawnData(category);
    }

    // the details that a subclass adds to the crash report, under its name
    public void writeSpawnData(CrashReportSection category) {
    }

    /**
     * 0 places the eye at posY; isInsideOfMaterial and isEntityInsideOpaqueBlock sample at this
     * height.
     */
    public float getEyeHeight() {
        return 0.0F;
    }

    public Vec3 getHeldVector() {
        return null;
    }

    public void addToPlayerScore(Entity entity, int score) {
    }

    /**
     * Goes through setLocationAndAngles, so this entity's posY ends as the other's posY plus this
     * entity's yOffset.
     */
    public final void copyLocationAndAnglesFrom(Entity entity) {
        setLocationAndAngles(entity.posX, entity.posY, entity.posZ, entity.rotationYaw, entity.rotationPitch);
    }

    /**
     * Straight-line distance to a point in double precision, unlike the squared forms below.
     */
    public final double getDistance(double x, double y, double z) {
        double d3 = posX - x;
        double d4 = posY - y;
        double d5 = posZ - z;
        return MathHelper2.sqrt(d3 * d3 + d4 * d4 + d5 * d5);
    }

    /**
     * The entity's own data; the base hands it on to the names that some entities override.
     */
    public void readFromNBT(CompoundTag tag) {
        readAdditional(tag);
        read(tag);
    }

    public void readAdditional(CompoundTag tag) {
    }

    public void read(CompoundTag tag) {
    }

    /**
     * Like writeToNBTOptional but without its not-ridden test, since the mount written here is
     * ridden by the entity saving it; a dead mount, or one the registry has no name for, is left
     * out and false returned.
     */
    private boolean writeMountToNBT(CompoundTag tag) {
        String s = ClassRegistry.getEntityString(this);
        if (!dead && s != null) {
            tag.setString(LiteralStrings.strings[347], s);
            writeEntityToNBT(tag);
            return true;
        }
        return false;
    }

    /**
     * The name that commands, scores and logs show; the player gives its profile name.
     */
    public String getLabel() {
        return getEntityName();
    }

    /**
     * Looks up the registry name, uses strings[222] when the class has none, and translates the
     * key built from strings[223], that name and strings[224].
     */
    public String getEntityName() {
        String s = ClassRegistry.getEntityString(this);

        if (s == null) {
            s = StringTable6.strings[222];
        }

        return I18n.translate(StringTable6.strings[223] + s + StringTable6.strings[224]);
    }

    /**
     * Unit look vector from angles in degrees: yaw 0 and pitch 0 give (0, 0, 1), yaw 90 gives (-1,
     * 0, 0), and pitch 90 gives (0, -1, 0), straight down.
     */
    private static Vec3 getVectorForRotation(float pitch, float yaw) {
        float f2 = MathHelper2.cos(-yaw * 0.017453292F - (float) Math.PI);
        float f3 = MathHelper2.sin(-yaw * 0.017453292F - (float) Math.PI);
        float f4 = -MathHelper2.cos(-pitch * 0.017453292F);
        float f5 = MathHelper2.sin(-pitch * 0.017453292F);
        return new Vec3((f3 * f4), f5, (f2 * f4));
    }

    public boolean hitByEntity(Entity entity) {
        return false;
    }

    // whether an attack with the held item reaches the entity, and whether the entity handles the
    // hit itself, under the names that the player calls and some entities override
    public boolean canBeRidden() {
        return canAttackWithItem();
    }

    public boolean canBePushedBy(Entity entity) {
        return hitByEntity(entity);
    }

    /**
     * Runs from the Entity constructor after slots 0 and 1 are added, so a subclass override of
     * resetCooldown runs before that subclass's own field initialisers and cannot rely on them.
     */
    public void entityInit() {
        resetCooldown();
    }

    /**
     * Where most entities register their watched values; entityInit hands on to it.
     */
    public void resetCooldown() {
    }

    public ItemStack[] getInventory() {
        return null;
    }

    public boolean isBurning() {
        return isWetOrFire();
    }

    // the burning test under the name that the cauldron-like thorn block reads before it puts the fire out
    public final boolean isSolidTop() {
        return isBurning();
    }

    /**
     * The burning test under the name that most callers read and the fire-proof entities override.
     */
    public boolean isWetOrFire() {
        return canRenderOnFire();
    }

    public final void setRiding(Entity entity) {
        this.mountEntity(entity);
    }

    public final void visit(Entity entity) {
        this.mountEntity(entity);
    }

    // mounting, under the name that a spawned rider calls
    public final void startRiding(Entity entity) {
        mountEntity(entity);
    }

    /**
     * Clears the rider deltas first. With null the entity leaves its mount and is placed on top of
     * the mount's box, at its minY plus its height, keeping its own angles. With a mount, the old
     * mount drops this rider, then the chain under the new mount is walked: if this entity is
     * found in it (A rides B, then B tries to mount A) the call returns without mounting.
     */
    public void mountEntity(Entity entity) {
        riderPitchDelta = 0.0;
        riderYawDelta = 0.0;
        if (entity == null) {
            if (ridingEntity != null) {
                setLocationAndAngles(ridingEntity.posX,
                        ridingEntity.boundingBox.minY + ridingEntity.height,
                        ridingEntity.posZ, rotationYaw, rotationPitch);
                ridingEntity.riddenByEntity = null;
            }
            ridingEntity = null;
            return;
        }
        if (ridingEntity != null) {
            ridingEntity.riddenByEntity = null;
        }
        if (entity != null) {
            // refuse to mount something that is (indirectly) riding this entity
            for (Entity mount = entity.ridingEntity; mount != null; mount = mount.ridingEntity) {
                if (mount == this) {
                    return;
                }
            }
        }
        ridingEntity = entity;
        entity.riddenByEntity = this;
    }

    /**
     * Needs ridingEntity set; a dead mount is dropped without a tick. Motion is zeroed so the
     * rider's own tick does not move it, then onUpdate runs and the mount repositions the rider.
     */
    public void updateRidden() {
        if (ridingEntity.dead) {
            ridingEntity = null;
            return;
        }
        motionX = 0.0;
        motionY = 0.0;
        motionZ = 0.0;
        onUpdate();
        if (ridingEntity != null) {
            ridingEntity.updateRiderPosition();
            riderYawDelta += (double) (ridingEntity.rotationYaw - ridingEntity.prevRotationYaw);
            riderPitchDelta += (double) (ridingEntity.rotationPitch - ridingEntity.prevRotationPitch);
            // The wrapped delta then loses half of itself each tick, at most 10 degrees: if the
            // mount stops turning, 30 becomes 20, then 10, then 5.
            while (riderYawDelta >= 180.0) {
                riderYawDelta -= 360.0;
            }
            while (riderYawDelta < -180.0) {
                riderYawDelta += 360.0;
            }
            while (riderPitchDelta >= 180.0) {
                riderPitchDelta -= 360.0;
            }
            while (riderPitchDelta < -180.0) {
                riderPitchDelta += 360.0;
            }
            double d = riderYawDelta * 0.5;
            double d1 = riderPitchDelta * 0.5;
            if (d > 10.0) {
                d = 10.0;
            }
            if (d < -10.0) {
                d = -10.0;
            }
            if (d1 > 10.0) {
                d1 = 10.0;
            }
            if (d1 < -10.0) {
                d1 = -10.0;
            }
            riderYawDelta -= d;
            riderPitchDelta -= d1;
        }
    }

    /**
     * partialTicks 1 uses the current angles; any other value interpolates linearly from the prev
     * angles, e.g. prev yaw 0, yaw 10 and 0.5 give 5.
     */
    public Vec3 getLook(float partialTicks) {
        if (partialTicks == 1.0F) {
            return getVectorForRotation(rotationPitch, rotationYaw);
        }
        float f = prevRotationPitch + (rotationPitch - prevRotationPitch) * partialTicks;
        float f1 = prevRotationYaw + (rotationYaw - prevRotationYaw) * partialTicks;
        return getVectorForRotation(f, f1);
    }

    public boolean shouldSetPosAfterLoading() {
        return true;
    }

    /**
     * Saves only a live entity with a registry name that nobody rides; a ridden mount is instead
     * saved inside its rider's tag by writeEntityToNBT. Returns whether anything was written.
     */
    public boolean writeToNBTOptional(CompoundTag tag) {
        String s = ClassRegistry.getEntityString(this);

        if (!dead && s != null && riddenByEntity == null) {
            tag.setString(LiteralStrings.strings[347], s);
            writeEntityToNBT(tag);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches equals, which also compares entityId alone.
     */
    @Override
    public int hashCode() {
        return entityId;
    }

    public boolean handleWaterMovement() {
        // The box is shrunk 0.4 vertically and 0.001 on every side before the world is asked about
        // water.
        if (world.handleMaterialAcceleration(boundingBox.expand(0.0D, -0.4000000059604645D, 0.0D).contract(0.001D, 0.001D, 0.001D), Material3.water, this)) {
            if (!inWater && !firstUpdate) {
                // Splash volume comes from speed with horizontal parts weighted 0.2, times 0.2 and
                // capped at 1: falling at 1 block per tick gives 0.2. It plays only on the tick
                // the entity enters water, and not during the first update.
                float f = MathHelper2.sqrt(motionX * motionX * 0.20000000298023224D + motionY * motionY + motionZ * motionZ * 0.20000000298023224D) * 0.2F;

                if (f > 1.0F) {
                    f = 1.0F;
                }

                playSound(getSplashSound(), f, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.4F);
                float f1 = MathHelper2.floor(boundingBox.minY);
                int i;
                float f2;
                float f3;

                // 1 + width × 20 particles of each kind, so width 0.6 gives 13, spread up to
                // ±width around the centre at the top of the block that holds the box's bottom.
                for (i = 0; (float) i < 1.0F + width * 20.0F; ++i) {
                    f2 = (random.nextFloat() * 2.0F - 1.0F) * width;
                    f3 = (random.nextFloat() * 2.0F - 1.0F) * width;
                    world.spawnParticle(LangStrings.strings[958], posX + (double) f2, (double) (f1 + 1.0F), posZ + (double) f3, motionX, motionY - (double) (random.nextFloat() * 0.2F), motionZ);
                }

                for (i = 0; (float) i < 1.0F + width * 20.0F; ++i) {
                    f2 = (random.nextFloat() * 2.0F - 1.0F) * width;
                    f3 = (random.nextFloat() * 2.0F - 1.0F) * width;
                    world.spawnParticle(LiteralStrings.strings[394], posX + (double) f2, (double) (f1 + 1.0F), posZ + (double) f3, motionX, motionY, motionZ);
                }
            }

            // Being in water ends any fall and sets fireTicks to 0, which also drops a negative
            // countdown.
            fallDistance = 0.0F;
            inWater = true;
            fireTicks = 0;
        } else {
            inWater = false;
        }
        return inWater;
    }

    public boolean isPushedByWater() {
        return true;
    }

    public final void onCollideWith(BoltState bolt) {
        onStruckByLightning(bolt);
    }

    /**
     * Deals 5 fire damage, then advances fireTicks by one; only an entity at -1, where
     * moveInDirection leaves it with the default fireResistance of 1, catches fire from the
     * strike, for 8 seconds.
     */
    public void onStruckByLightning(BoltState bolt) {
        dealFireDamage(5);
        fireTicks++;
        if (fireTicks == 0) {
            setFire(8);
        }
    }

    /**
     * Only sets the dead flag; kill, setDead, remove, discard, despawn and handleVoidFall all end
     * here unless a subclass overrides a step.
     */
    public void die() {
        dead = true;
    }

    public void setDead() {
        die();
    }

    // the removal under the name that a mob replaced by another calls
    public final void despawn() {
        setDead();
    }

    public void remove() {
        die();
    }

    public final void discard() {
        setDead();
    }

    public final boolean isSprinting() {
        return isFlagSet(3);
    }

    /**
     * Flags are bits of the byte in watcher slot 0: bit 0 is written from fireTicks, bit 3 by
     * setSprinting and bit 4 by setEating, while isSneaking reads bit 1 and isInvisibleToPlayer
     * bit 5. A byte of 9 (binary 1001) has bits 0 and 3 set.
     */
    public final boolean isFlagSet(int flag) {
        return (dataWatcher.getByte(0) & 1 << flag) != 0;
    }

    /**
     * Order matters: the box exists before setPosition fills it, the world fields before the
     * dimension is read from the world's chunk loader, and watcher slots 0 and 1 before
     * entityInit. A null world leaves dimension at 0.
     */
    public Entity(World worldIn) {
        renderDistanceWeight = 1.0D;
        boundingBox = AABB.getBoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        box = boundingBox;
        slideOnCollision = true;
        width = 0.6F;
        height = 1.8F;
        nextStepDistance = 1;
        random = new Random();
        rand = Random5 = random;
        ArmSwingAnimator2 = random;
        fireResistance = 1;
        firstUpdate = true;
        entityUniqueId = UUID.randomUUID();
        facing = ResourceSlot.SIZE_2;
        world = worldIn;
        worldObj = worldIn;
        game = worldIn;
        worldHook = worldIn;
        setPosition(0.0D, 0.0D, 0.0D);

        if (worldIn != null) {
            dimension = worldIn.chunkLoader.dimensionId;
        }

        dataWatcher = new ValueStore(this);
        ParameterBundle = parameterBundle = dataWatcher;
        entryKindSource = dataWatcher;
        DataWatcher = dataWatcher;
        dataWatcher2 = dataWatcher;
        controller = dataWatcher;
        dataWatcher.addObject(0, Byte.valueOf((byte) 0));
        dataWatcher.addObject(1, Short.valueOf((short) 300));
        entityInit();
    }

    /**
     * Spawns a Balloon entity holding the stack at offsetY above posY, sets its cooldown to 10 and
     * returns it; a stack of size 0 or with no item drops nothing and returns null, so callers
     * must allow for null.
     */
    public final Balloon entityDropItem(ItemStack stack, float offsetY) {
        if (stack.stackSize != 0 && stack.item != null) {
            Balloon dropped = new Balloon(world, posX, posY + (double) offsetY, posZ, stack);
            dropped.cooldown = 10;
            world.spawnEntity(dropped);
            return dropped;
        } else {
            return null;
        }
    }

    /**
     * The two drops under the name most entity classes call them by.
     */
    public final Balloon dropItem(Item item, int count, float offsetY) {
        return dropItemWithOffset(item, count, offsetY);
    }

    public final Balloon dropItem(ItemStack stack, float offsetY) {
        return entityDropItem(stack, offsetY);
    }

    public final Balloon entityDropItem(Item item, int count, float offsetY) {
        return this.dropItem(item, count, offsetY);
    }

    // the push between carts and the knockback, under the names that they call
    public final void mountEntityAt(double x, double y, double z) {
        addVelocity(x, y, z);
    }

    public final void knockBack(double x, double y, double z) {
        addVelocity(x, y, z);
    }

    /**
     * Adds to motion rather than replacing it, so pushes from several sources in one tick sum.
     */
    public void addVelocity(double x, double y, double z) {
        motionX += x;
        motionY += y;
        motionZ += z;
        velocityChanged = true;
    }

    // the name for messages, under the name that the damage sources and combat entries call
    public final TagCollection getTags() {
        return getFormattedName();
    }

    // the name for messages, under the name that the player selector lists the matches by
    public final TagCollection getTagCollection() {
        return getFormattedName();
    }

    /**
     * Wraps getEntityName in a NamedTag; the other name getters in this class forward here.
     */
    public TagCollection getFormattedName() {
        return new NamedTag(getEntityName());
    }

    // The name the messages and the player's override use for getFormattedName.
    public TagCollection getDisplayNameComponent() {
        return getFormattedName();
    }

    public void dealFireDamage(int amount) {
        setTimer(amount);
    }

    // the fire damage, under the name that some entities override
    public void setTimer(int amount) {
        // Entities with clientSide set take no fire damage through this path.
        if (!clientSide) {
            attackEntityFrom(MenuItem.inFire, amount);
        }
    }

    public final void doBlockCollisions() {
        // The box is inset by 0.001 so blocks that only touch a face are skipped: a box from x 3.0
        // to 4.0 covers column 3 only. Nothing runs unless the world reports that the chunks over
        // the range exist.
        int minX = MathHelper2.floor(boundingBox.minX + 0.001D);
        int minY = MathHelper2.floor(boundingBox.minY + 0.001D);
        int minZ = MathHelper2.floor(boundingBox.minZ + 0.001D);
        int maxX = MathHelper2.floor(boundingBox.maxX - 0.001D);
        int maxY = MathHelper2.floor(boundingBox.maxY - 0.001D);
        int maxZ = MathHelper2.floor(boundingBox.maxZ - 0.001D);

        if (world.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ)) {
            for (int x = minX; x <= maxX; ++x) {
                for (int y = minY; y <= maxY; ++y) {
                    for (int z = minZ; z <= maxZ; ++z) {
                        Block block = world.getBlock(x, y, z);

                        // A failure in a block's contact handler becomes a crash report carrying
                        // the block's position, type and metadata.
                        try {
                            block.onEntityCollidedWithBlock(world, x, y, z, this);
                        } catch (Throwable throwable) {
                            CrashReport crashreport = CrashReport.makeCrashReport(throwable, StringTable6.strings[204]);
                            CrashReportSection.addBlockDetails(crashreport.makeCategoryDepth(StringTable6.strings[205], 1), x, y, z, block, world.getBlockMetadata(x, y, z));
                            throw new ReportedException(crashreport);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two distinct instances with the same entityId count as equal, while isEntityEqual tests
        // identity.
        return other instanceof Entity && ((Entity) other).entityId == this.entityId;
    }

    // the damage, under the name that some mobs call and override
    public boolean hurt(MenuItem source, float amount) {
        return attackEntityFrom(source, amount);
    }

    // the damage call, under the name that a thrown effect's impact uses
    public final boolean accept(MenuItem source, float amount) {
        return attackEntityFrom(source, amount);
    }

    /**
     * The base only marks the entity attacked and reports false; an invulnerable entity is not
     * even marked.
     */
    public boolean attackEntityFrom(MenuItem source, float amount) {
        if (invulnerable) {
            return false;
        }
        setBeenAttacked();
        return false;
    }

    public void kill() {
        setDead();
    }

    /**
     * Told when this entity picks up the item, arrow or orb; the server's player then resends
     * its open container.
     */
    public void onItemPickup(Entity entity, int count) {
    }

    /**
     * Whether this user may change blocks with the stack. Item and block code asks the entity
     * that uses it; only the player may, and it answers for itself.
     */
    public boolean isChunkLoaded(ItemStack stack) {
        return false;
    }

    public final boolean canUseItem(ItemStack stack) {
        return isChunkLoaded(stack);
    }

    public final boolean canUseStack(ItemStack stack) {
        return isChunkLoaded(stack);
    }

    public final boolean canPlayerEdit(ItemStack stack) {
        return isChunkLoaded(stack);
    }

    /**
     * An entity without status effects ignores them; living entities keep them.
     */
    public void addPotionEffect(PotionEffect effect) {
    }

    public final void addEffect(PotionEffect effect) {
        addPotionEffect(effect);
    }

    /*
     * What the blocks and items ask of the entity that uses them. Only the player acts on them;
     * for any other entity they do nothing.
     */
    public void setItemInUse(ItemStack stack, int duration) {
    }

    public final void startUsingItem(ItemStack stack, int duration) {
        setItemInUse(stack, duration);
    }

    public final void addEffect(ItemStack stack, int duration) {
        setItemInUse(stack, duration);
    }

    public void onBlockChange(int x, int y, int z) {
    }

    public void onBlockCollision(int x, int y, int z) {
    }

    public void onEvent(TileEntityBeacon beacon) {
    }

    public final void openGui(TileEntityBeacon beacon) {
        onEvent(beacon);
    }

    public void onChestChanged(StateSource chest) {
    }

    public final void setTarget(StateSource chest) {
        onChestChanged(chest);
    }

    public final void handlePacket(StateSource chest) {
        onChestChanged(chest);
    }

    public void onEntityUpdate(AbstractPacket commandLogic) {
    }

    public void addChatComponentMessage(TagCollection message) {
    }

    public void onTrigger(TagCollection message) {
        addChatComponentMessage(message);
    }

    public void swingItem() {
    }

    /**
     * Forwards to AbstractLivingEntity.getOfflineUUID.
     */
    public static UUID getOfflineUUID(GameProfile profile) {
        return AbstractLivingEntity.getOfflineUUID(profile);
    }

    public final void onPickup(Entity entity, int count) {
        onItemPickup(entity, count);
    }

    public final void writeToNBT(Entity entity, int count) {
        onItemPickup(entity, count);
    }

    // the fall out of the world, under the name that the carts call
    public final void handleVoidFall() {
        kill();
    }

    /**
     * Margin of 0.1 by default; getBorderSize reads it through this method.
     */
    public float getCollisionBorderSize() {
        return 0.1F;
    }

    public int getMaxFallHeight() {
        return 3;
    }

    /**
     * Raises the entity one block at a time until its box collides with nothing, then zeroes
     * motion and pitch: at y 64 inside two solid blocks it ends at 66. When posY is not above 0
     * the search is skipped but motion and pitch are still cleared; without a world nothing
     * happens.
     */
    public void preparePlayerToSpawn() {
        if (world != null) {
            while (posY > 0.0) {
                setPosition(posX, posY, posZ);
                if (world.getCollidingBoundingBoxes(this, boundingBox).isEmpty()) {
                    break;
                }
                posY += 1.0;
            }
            motionZ = 0.0;
            motionY = 0.0;
            motionX = 0.0;
            rotationPitch = 0.0F;
            return;
        }
    }

    /**
     * Same sample point as getFallDamage but returns the world's light brightness, and 0 when the
     * block at height 0 in that column does not exist.
     */
    public float getBrightness(float partialTicks) {
        int x = MathHelper2.floor(posX);
        int z = MathHelper2.floor(posZ);
        if (world.blockExists(x, 0, z)) {
            double d = (boundingBox.maxY - boundingBox.minY) * 0.66;
            int y = MathHelper2.floor(posY - yOffset + d);
            return world.getLightBrightness(x, y, z);
        }
        return 0.0F;
    }

    public void setEating(boolean eating) {
        setWatcherFlag(4, eating);
    }

    /**
     * Turns a strafe and forward input into motion along the entity's yaw. The input length is
     * divided out only when above 1, so small inputs are not amplified, and below a squared length
     * of 0.0001 nothing is added. Example: strafe 0, forward 1, friction 0.1 at yaw 0 adds 0.1 to
     * motionZ; at yaw 90 it subtracts 0.1 from motionX.
     */
    public void moveFlying(float strafe, float forward, float friction) {
        float f3 = strafe * strafe + forward * forward;

        if (f3 >= 1.0E-4F) {
            float f4 = MathHelper2.sqrtFloat(f3);

            if (f4 < 1.0F) {
                f4 = 1.0F;
            }

            float f5 = friction / f4;
            float f6 = strafe * f5;
            float f7 = forward * f5;
            float sin = MathHelper2.sin(rotationYaw * 3.1415927F / 180.0F);
            float cos = MathHelper2.cos(rotationYaw * 3.1415927F / 180.0F);
            motionX += (double) (f6 * cos - f7 * sin);
            motionZ += (double) (f7 * cos + f6 * sin);
        }
    }

    /**
     * y is raised by yOffset. prev and lastTick copies are set too, so nothing interpolates from
     * the old place.
     */
    // the placement, under the name that the spawner's renderer calls
    public final void render(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /**
     * Each method here that writes prevPos calls this afterwards, so prevX, prevY and prevZ stay
     * equal to prevPosX, prevPosY and prevPosZ.
     */
    private void syncPrevPosition() {
        prevX = prevPosX;
        prevY = prevPosY;
        prevZ = prevPosZ;
    }

    public final void placeAt(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    // the placement under the names that the mating goal and the armour-stand mob call on a new
    // entity before it is spawned
    public final void spawnProjectile(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    public final void setPosition(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /**
     * posY gets yOffset added and setPosition subtracts it again, so the box bottom lands at y:
     * with yOffset 1.62 and y 64, posY is 65.62 and minY is 64 plus ySize.
     */
    public final void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        posX = x;
        prevPosX = x;
        lastTickPosX = x;
        double adjustedY = y + yOffset;
        posY = adjustedY;
        prevPosY = adjustedY;
        lastTickPosY = adjustedY;
        posZ = z;
        prevPosZ = z;
        lastTickPosZ = z;
        syncPrevPosition();
        rotationYaw = yaw;
        rotationPitch = pitch;
        setPosition(posX, posY, posZ);
    }

    public String getSwimSound() {
        return StringTable6.strings[203];
    }

    /**
     * Puts the rider at this entity's posY plus getMountedYOffset (0.75 × height by default, 1.35
     * for height 1.8) plus the rider's yOffset; setPosition takes that yOffset off again, so the
     * rider's box bottom sits at posY + 1.35 plus its ySize.
     */
    public void updateRiderPosition() {
        if (riddenByEntity != null) {
            riddenByEntity.setPosition(posX, posY + getMountedYOffset() + riddenByEntity.getYOffset(), posZ);
        }
    }

    /**
     * Replaces motion without marking velocityChanged, unlike addVelocity.
     */
    public void setVelocity(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    // whether a projectile can hit this entity, under the name that the projectiles use
    public boolean isInWebOrSomething() {
        return canBeCollidedWith();
    }

    /**
     * Clips a requested move in a fixed order: web slowdown, edge trimming for sneaking, Y then X
     * then Z, an optional step-up retry, then position, flags, fall, walking, block contact and
     * fire. The requested values stay in d6, d7 and d8, and comparing them with the clipped values
     * is how collisions and onGround are found.
     */
    public void moveInDirection(double d, double d1, double d2) {
        if (noClip) {
            // Without clipping, the position is still taken from the box, so yOffset and ySize
            // apply as usual.
            boundingBox.offset(d, d1, d2);
            posX = (boundingBox.minX + boundingBox.maxX) / 2.0;
            posY = boundingBox.minY + yOffset - ySize;
            posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0;
            return;
        }
        world.profiler.startSection(StringTable6.strings[199]);
        // ySize loses 60% on each move: 0.5 becomes 0.2, then 0.08, then 0.032, under the 0.05
        // step threshold on the third move.
        ySize *= 0.4F;
        // Start position, used after the move to measure how far it went for walking distance.
        double d3 = posX;
        double d4 = posY;
        double d5 = posZ;
        if (isInWeb) {
            isInWeb = false;
            d *= 0.25;
            d1 *= 0.05000000074505806;
            d2 *= 0.25;
            motionX = 0.0;
            motionY = 0.0;
            motionZ = 0.0;
        }
        double d6 = d;
        double d7 = d1;
        double d8 = d2;
        // Box before any clipping, kept so the step-up retry can restart from it.
        AABB startBox = boundingBox.copy();
        // sneaking players do not walk off edges
        boolean sneakEdge = onGround && isSneaking() && this instanceof AbstractLivingEntity;
        if (sneakEdge) {
            // Each loop shrinks the move toward 0 in steps of 0.05 while the box shifted that way
            // and down one block would touch nothing: x 0.12 over an edge goes to 0.07, then 0.02,
            // then 0. The third loop trims both axes together for diagonal edges.
            while (d != 0.0 && world.getCollidingBoundingBoxes(this,
                    boundingBox.getOffsetBoundingBox(d, -1.0, 0.0)).isEmpty()) {
                if (d < 0.05 && d >= -0.05) {
                    d = 0.0;
                } else if (d > 0.0) {
                    d -= 0.05;
                } else {
                    d += 0.05;
                }
                d6 = d;
            }
            while (d2 != 0.0 && world.getCollidingBoundingBoxes(this,
                    boundingBox.getOffsetBoundingBox(0.0, -1.0, d2)).isEmpty()) {
                if (d2 < 0.05 && d2 >= -0.05) {
                    d2 = 0.0;
                } else if (d2 > 0.0) {
                    d2 -= 0.05;
                } else {
                    d2 += 0.05;
                }
                d8 = d2;
            }
            while (d != 0.0 && d2 != 0.0 && world.getCollidingBoundingBoxes(this,
                    boundingBox.getOffsetBoundingBox(d, -1.0, d2)).isEmpty()) {
                if (d < 0.05 && d >= -0.05) {
                    d = 0.0;
                } else if (d > 0.0) {
                    d -= 0.05;
                } else {
                    d += 0.05;
                }
                if (d2 < 0.05 && d2 >= -0.05) {
                    d2 = 0.0;
                } else if (d2 > 0.0) {
                    d2 -= 0.05;
                } else {
                    d2 += 0.05;
                }
                d6 = d;
                d8 = d2;
            }
        }
        // One search over the box stretched by the whole move serves every axis, so boxes the move
        // only reaches after clipping are still in the list.
        List list = world.getCollidingBoundingBoxes(this, boundingBox.addCoord(d, d1, d2));
        for (int i1 = 0; i1 < list.size(); i1++) {
            // Y is clipped first; each offset call caps the move so the box stops at that
            // collision box, and the box is shifted before the next axis is tested, so X and Z are
            // checked at the new height.
            d1 = ((AABB) list.get(i1)).calculateYOffset(boundingBox, d1);
        }
        boundingBox.offset(0.0, d1, 0.0);
        if (!slideOnCollision && d7 != d1) {
            d2 = 0.0;
            d1 = 0.0;
            d = 0.0;
        }
        // grounded covers an entity already on ground and one whose downward move was just
        // stopped, so a step can also be tried on the tick of landing.
        boolean grounded = onGround || d7 != d1 && d7 < 0.0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            d = ((AABB) list.get(i2)).calculateXOffset(boundingBox, d);
        }
        boundingBox.offset(d, 0.0, 0.0);
        if (!slideOnCollision && d6 != d) {
            d2 = 0.0;
            d1 = 0.0;
            d = 0.0;
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            d2 = ((AABB) list.get(i2)).calculateZOffset(boundingBox, d2);
        }
        boundingBox.offset(0.0, 0.0, d2);
        if (!slideOnCollision && d8 != d2) {
            d2 = 0.0;
            d1 = 0.0;
            d = 0.0;
        }
        // retry the move raised by the step height and keep whichever goes farther
        if (stepHeight > 0.0F && grounded && (sneakEdge || ySize < 0.05F)
                && (d6 != d || d8 != d2)) {
            // d9, d10 and d11 keep the flat result. The retry restores the start box, lifts it by
            // up to stepHeight, moves the full requested x and z, then lowers it by up to
            // stepHeight: with stepHeight 0.5, a half-block ledge that stopped x at 0 lets the
            // raised move pass and the drop lands the box on the ledge.
            double d9 = d;
            double d10 = d1;
            double d11 = d2;
            d = d6;
            double d12 = stepHeight;
            d2 = d8;
            AABB flatBox = boundingBox.copy();
            boundingBox.setBB(startBox);
            List list1 = world.getCollidingBoundingBoxes(this, boundingBox.addCoord(d6, d12, d8));
            for (int i2 = 0; i2 < list1.size(); i2++) {
                d12 = ((AABB) list1.get(i2)).calculateYOffset(boundingBox, d12);
            }
            boundingBox.offset(0.0, d12, 0.0);
            if (!slideOnCollision && d7 != d12) {
                d2 = 0.0;
                d12 = 0.0;
                d = 0.0;
            }
            for (int i2 = 0; i2 < list1.size(); i2++) {
                d = ((AABB) list1.get(i2)).calculateXOffset(boundingBox, d);
            }
            boundingBox.offset(d, 0.0, 0.0);
            if (!slideOnCollision && d6 != d) {
                d2 = 0.0;
                d12 = 0.0;
                d = 0.0;
            }
            for (int i2 = 0; i2 < list1.size(); i2++) {
                d2 = ((AABB) list1.get(i2)).calculateZOffset(boundingBox, d2);
            }
            boundingBox.offset(0.0, 0.0, d2);
            if (!slideOnCollision && d8 != d2) {
                d2 = 0.0;
                d12 = 0.0;
                d = 0.0;
            }
            if (!slideOnCollision && d7 != d12) {
                d2 = 0.0;
                d1 = 0.0;
                d = 0.0;
            } else {
                d1 = -stepHeight;
                for (int i2 = 0; i2 < list1.size(); i2++) {
                    d1 = ((AABB) list1.get(i2)).calculateYOffset(boundingBox, d1);
                }
                boundingBox.offset(0.0, d1, 0.0);
            }
            // The flat result wins ties and any case where the step went no farther horizontally,
            // and its box is put back.
            if (d9 * d9 + d11 * d11 >= d * d + d2 * d2) {
                d = d9;
                d1 = d10;
                d2 = d11;
                boundingBox.setBB(flatBox);
            }
        }
        world.profiler.endSection();
        world.profiler.startSection(StringTable6.strings[200]);
        // Position comes from the box's centre, and posY from its bottom plus yOffset minus ySize,
        // the inverse of setPosition.
        posX = (boundingBox.minX + boundingBox.maxX) / 2.0;
        posY = boundingBox.minY + yOffset - ySize;
        posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0;
        collidedHorizontally = d6 != d || d8 != d2;
        collidedVertically = d7 != d1;
        // onGround holds only when a downward move was clipped; a clipped upward move sets
        // collidedVertically alone.
        onGround = d7 != d1 && d7 < 0.0;
        updateFallState(d1, onGround);
        // Motion on each clipped axis is zeroed so the entity does not keep pushing into the
        // obstacle on later ticks.
        if (d6 != d) {
            motionX = 0.0;
        }
        if (d7 != d1) {
            motionY = 0.0;
        }
        if (d8 != d2) {
            motionZ = 0.0;
        }
        double d9 = posX - d3;
        double d10 = posY - d4;
        double d11 = posZ - d5;
        // Walking effects skip riders, edge-sneaking entities and those whose canTriggerWalking is
        // false.
        if (canTriggerWalking() && !sneakEdge && ridingEntity == null) {
            int x = MathHelper2.floor(posX);
            // The block 0.2 below the feet is the one walked on; when the block beneath that has
            // render type 11, 32 or 21, that lower block is used instead.
            int y = MathHelper2.floor(posY - 0.20000000298023224 - yOffset);
            int z = MathHelper2.floor(posZ);
            Block block = world.getBlock(x, y, z);
            int renderType;
            if ((renderType = world.getBlock(x, y - 1, z).getRenderType()) == 11 || renderType == 32 || renderType == 21) {
                block = world.getBlock(x, y - 1, z);
            }
            // Vertical movement counts toward the step distance only on a ladder.
            if (block != Blocks.ladder) {
                d10 = 0.0;
            }
            // Horizontal movement counts 0.6 per block, so moving 1 block adds 0.6 to both walked
            // distances.
            distanceWalkedModified = (float) (distanceWalkedModified
                    + MathHelper2.sqrt(d9 * d9 + d11 * d11) * 0.6);
            distanceWalked = distanceWalkedModified;
            distanceWalkedOnStepModified = (float) (distanceWalkedOnStepModified
                    + MathHelper2.sqrt(d9 * d9 + d10 * d10 + d11 * d11) * 0.6);
            // A step plays once the step distance passes nextStepDistance on a block that is not
            // air; over air the distance keeps growing, so the next non-air block triggers a step
            // at once.
            if (distanceWalkedOnStepModified > nextStepDistance) {
                if (block.material != Material3.air) {
                    nextStepDistance = (int) distanceWalkedOnStepModified + 1;
                    if (isInWater()) {
                        // In water each step also plays the swim sound, its volume from speed with
                        // horizontal parts weighted 0.2, times 0.35 and capped at 1.
                        float f = MathHelper2.sqrt(motionX * motionX * 0.20000000298023224
                                + motionY * motionY
                                + motionZ * motionZ * 0.20000000298023224) * 0.35F;
                        if (f > 1.0F) {
                            f = 1.0F;
                        }
                        playSound(getSwimSound(), f,
                                1.0F + (random.nextFloat() - random.nextFloat()) * 0.4F);
                    }
                    playStepSound(x, y, z, block);
                    block.onEntityWalking(world, x, y, z, this);
                }
            }
        }
        try {
            // Block contact runs after the move; a failure is rethrown as a crash report with this
            // entity's details.
            doBlockCollisions();
        } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, StringTable6.strings[201]);
            addEntityCrashInfo(crashreport.makeCategoryDepth(StringTable6.strings[202], 1));
            throw new ReportedException(crashreport);
        }
        // Wetness is read before the fire scan, so water or rain can keep the entity from catching
        // fire on this move.
        boolean wet = isWet();
        // The fire scan covers every block the slightly shrunk box overlaps; adding 1 turns the
        // upper bounds into exclusive limits, so x from 3.2 to 3.8 scans column 3 only.
        AABB box = boundingBox.contract(0.001, 0.001, 0.001);
        int minX = MathHelper2.floor(box.minX);
        int maxX = MathHelper2.floor(box.maxX + 1.0);
        int minY = MathHelper2.floor(box.minY);
        int maxY = MathHelper2.floor(box.maxY + 1.0);
        int minZ = MathHelper2.floor(box.minZ);
        int maxZ = MathHelper2.floor(box.maxZ + 1.0);
        boolean burning;
        burningCheck: {
            if (world.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ)) {
                for (int x = minX; x < maxX; x++) {
                    for (int y = minY; y < maxY; y++) {
                        for (int z = minZ; z < maxZ; z++) {
                            Block block = world.getBlock(x, y, z);
                            if (block == Blocks.fire || block == Blocks.flowingLava || block == Blocks.lava) {
                                burning = true;
                                break burningCheck;
                            }
                        }
                    }
                }
            }
            burning = false;
        }
        // Fire, flowing lava or lava deal 1 fire damage per move. When dry, fireTicks counts up
        // from -fireResistance and the burn starts as it reaches 0, which with the default
        // resistance of 1 is the first move in fire.
        if (burning) {
            dealFireDamage(1);
            if (!wet) {
                fireTicks++;
                if (fireTicks == 0) {
                    setFire(8);
                }
            }
        } else if (fireTicks <= 0) {
            // Away from fire and not burning, the countdown is rearmed.
            fireTicks = -fireResistance;
        }
        // Water or rain puts out a burn with a sound and rearms the countdown.
        if (wet && fireTicks > 0) {
            playSound(LiteralStrings.strings[391], 0.7F,
                    1.6F + (random.nextFloat() - random.nextFloat()) * 0.4F);
            fireTicks = -fireResistance;
        }
        world.profiler.endSection();
    }

    public final boolean isInsideWallCheck() {
        return doesEntityNotTriggerPressurePlate();
    }

    public boolean doesEntityNotTriggerPressurePlate() {
        return false;
    }

    public boolean isSneaking() {
        return isFlagSet(1);
    }

    /**
     * Returns the squared distance, as getDistanceSqToEntity does.
     */
    public final double distanceFrom(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    public final double getDistanceSqToEntity(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public final double getDistanceSq(Entity entity) {
        return this.getDistanceSqToEntity(entity);
    }

    /**
     * Squared distance between the two positions; compare it with a squared range, e.g. 16 for 4
     * blocks.
     */
    public final double getDistanceSqToEntity(Entity entity) {
        double d = posX - entity.posX;
        double d1 = posY - entity.posY;
        double d2 = posZ - entity.posZ;
        return d * d + d1 * d1 + d2 * d2;
    }

    public AABB getCollisionBoundingBox() {
        return getPickedResult();
    }

    // the same box, under the name that the world's collision search calls
    public final AABB getCollisionBox() {
        return getCollisionBoundingBox();
    }

    // the collision box, under the name that the carts override
    public AABB getPickedResult() {
        return null;
    }

    /**
     * While airborne, only downward moves add to fallDistance. On landing, it is passed to the
     * block below and to fall, and reset.
     */
    public void updateFallState(double distance, boolean onGroundNow) {
        if (onGroundNow) {
            if (fallDistance > 0.0F) {
                int x = MathHelper2.floor(posX);
                // The block 0.2 below the feet receives the landing with the whole fall distance
                // before fall runs and the distance is cleared.
                int y = MathHelper2.floor(posY - 0.20000000298023224 - yOffset);
                int z = MathHelper2.floor(posZ);
                world.getBlock(x, y, z).onFallenUpon(world, x, y, z, this, fallDistance);
                fall(fallDistance);
                fallDistance = 0.0F;
            }
        } else if (distance < 0.0D) {
            fallDistance = (float) (fallDistance - distance);
        }
    }

    /**
     * Writes bit 3 of the flag byte, the bit that isSprinting reads.
     */
    public void setSprinting(boolean sprinting) {
        setWatcherFlag(3, sprinting);
    }

    // setSprinting under the name that the cat and the overriding carts and horses use
    public void setSneaking(boolean active) {
        setSprinting(active);
    }

    /**
     * Stored as a short in watcher slot 1; the cast keeps only the low 16 bits of larger values.
     */
    public final void setAir(int air) {
        dataWatcher.updateObject(1, Short.valueOf((short) air));
    }

    public AABB getCollisionBox(Entity entity) {
        return null;
    }

    // the placement and the player's use of this entity, under the names that the network
    // handler and the player call
    public final void setPositionAndSync(double x, double y, double z, float yaw, float pitch) {
        setPositionAndRotation(x, y, z, yaw, pitch);
    }

    public final boolean acceptsEntity(AbstractLivingEntity player) {
        return interactFirst(player);
    }

    public boolean interactFirst(AbstractLivingEntity player) {
        return false;
    }

    // the test that the living entities and the command cart override, under the name that the
    // tame mob's target test calls on any entity
    public boolean canSeeEntity(Entity entity) {
        return false;
    }

    public float getRotationYawHead() {
        return 0.0F;
    }

    public final float getHeadYaw() {
        return this.getRotationYawHead();
    }

    /**
     * The remainder keeps its sign, so a yaw of -400 becomes -40 and 725 becomes 5; prev angles
     * are left as they are.
     */
    public final void setRotation(float yaw, float pitch) {
        rotationYaw = yaw % 360.0F;
        rotationPitch = pitch % 360.0F;
    }

    // the turn under the name that the segmented flyer's client move sets it by
    public final void turn(float yaw, float pitch) {
        setRotation(yaw, pitch);
    }

    public float getShadowSize() {
        return getHeightPercent();
    }

    // the shadow size, under the name that the boss overrides
    public float getHeightPercent() {
        // Half the height, so 0.9 for the default height of 1.8.
        return height / 2.0F;
    }

    public final double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public final double distanceSq(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public final double label(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    // the same, under the name that the tempting goal measures the player's movement by
    public final double isFreeSpace(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public final double distanceSq(Entity entity) {
        return this.getDistanceSqToEntity(entity);
    }

    /**
     * The rider is told of the fall first, so a mount and its rider both land, then
     * applyPotionCloud, empty here, handles it.
     */
    public void fall(float distance) {
        if (riddenByEntity != null) {
            riddenByEntity.fall(distance);
        }
        applyPotionCloud(distance);
    }

    // the landing hook under the name that a subclass overrides
    public void applyPotionCloud(float distance) {
    }

    public final void setOnFireFor(int seconds) {
        setFire(seconds);
    }

    public final void setFireTicks(int seconds) {
        setFire(seconds);
    }

    public final void addFireTicks(int seconds) {
        setFire(seconds);
    }

    /**
     * Seconds become ticks at 20 per second, reduced by ProtectionEnchantment.reduceDamage, and
     * can only raise fireTicks: setFire(8) gives up to 160 ticks and never shortens a longer burn.
     */
    public final void setFire(int seconds) {
        int ticks = ProtectionEnchantment.reduceDamage(this, seconds * 20);
        if (fireTicks < ticks) {
            fireTicks = ticks;
        }
    }

    public void setRotationYawHead(float yaw) {
    }

    public double getMountedYOffset() {
        return isOnGroundWithStep();
    }

    // the rider's offset, under the name that the carts override
    public double isOnGroundWithStep() {
        // 0.75 of the height, i.e. 1.35 for the default height of 1.8.
        return (double) height * 0.75D;
    }

    public final void readFromTag(CompoundTag tag) {
        this.readEntityFromNBT(tag);
    }

    public final void readEntityFromNBT(CompoundTag tag) {
        try {
            ListTag posList = tag.getTagList(StringTable6.strings[207], 6);
            ListTag motionList = tag.getTagList(StringTable6.strings[208], 6);
            ListTag rotationList = tag.getTagList(StringTable6.strings[209], 5);
            motionX = motionList.getDouble(0);
            motionY = motionList.getDouble(1);
            motionZ = motionList.getDouble(2);

            // Saved motion components larger than 10 in size are dropped to 0.
            if (Math.abs(motionX) > 10.0D) {
                motionX = 0.0D;
            }

            if (Math.abs(motionY) > 10.0D) {
                motionY = 0.0D;
            }

            if (Math.abs(motionZ) > 10.0D) {
                motionZ = 0.0D;
            }

            // Position goes to pos, prevPos and lastTickPos alike, so nothing interpolates from a
            // stale place.
            double x = posList.getDouble(0);
            posX = x;
            lastTickPosX = x;
            prevPosX = x;
            double y = posList.getDouble(1);
            posY = y;
            lastTickPosY = y;
            prevPosY = y;
            double z = posList.getDouble(2);
            posZ = z;
            lastTickPosZ = z;
            prevPosZ = z;
            syncPrevPosition();
            prevRotationYaw = rotationYaw = rotationList.getFloat(0);
            prevRotationPitch = rotationPitch = rotationList.getFloat(1);
            fallDistance = tag.getFloat(StringTable6.strings[210]);
            fireTicks = tag.getShort(StringTable6.strings[211]);
            setAir(tag.getShort(StringTable6.strings[212]));
            onGround = tag.getBoolean(StringTable6.strings[213]);
            dimension = tag.getInteger(LiteralStrings.strings[560]);
            invulnerable = tag.getBoolean(StringTable6.strings[214]);
            timeUntilPortal = tag.getInteger(StringTable6.strings[215]);

            // The saved UUID is used only when both halves are present with type 4; otherwise the
            // random one from the constructor stays.
            if (tag.hasKey(StringTable6.strings[216], 4) && tag.hasKey(StringTable6.strings[217], 4)) {
                entityUniqueId = new UUID(tag.getLong(StringTable6.strings[216]), tag.getLong(StringTable6.strings[217]));
            }

            // The box and angles are placed before readFromNBT runs the subclass reader;
            // setPosition runs again afterwards, unless shouldSetPosAfterLoading returns false, so
            // size changes made while reading reach the box.
            setPosition(posX, posY, posZ);
            setRotation(rotationYaw, rotationPitch);
            readFromNBT(tag);

            if (shouldSetPosAfterLoading()) {
                setPosition(posX, posY, posZ);
            }
            return;
        } catch (Throwable throwable) {
            // Any failure while loading becomes a crash report carrying this entity's details.
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, StringTable6.strings[220]);
            addEntityCrashInfo(crashreport.makeCategoryDepth(StringTable6.strings[221], 1));
            throw new ReportedException(crashreport);
        }
    }

    public boolean canDropBlockFromExplosion(Explosion explosion, World worldIn, int x, int y, int z, Block block, float power) {
        return true;
    }

    public void applyEntityCollision(Entity entity) {
        pushAwayFrom(entity);
    }

    // the push, under the name that the carts override and call
    public void pushAwayFrom(Entity entity) {
        // Riders and mounts of each other are not pushed apart. Both get equal and opposite pushes
        // of 0.05 × offset ÷ d2, with the scale capped when d2 is below 1: if d2 is 4 and the x
        // offset is 4, each gets 0.05 on x. Offsets with d2 under 0.01 push nothing.
        if (entity.riddenByEntity != this && entity.ridingEntity != this) {
            double d = entity.posX - posX;
            double d1 = entity.posZ - posZ;
            double d2 = MathHelper2.absMax(d, d1);
            if (d2 >= 0.009999999776482582) {
                double d3 = MathHelper2.sqrt(d2);
                double d4 = d / d3;
                double d5 = d1 / d3;
                double d6 = 1.0 / d3;
                if (d6 > 1.0) {
                    d6 = 1.0;
                }
                double d7 = d4 * d6;
                double d8 = d5 * d6;
                double d9 = d7 * 0.05000000074505806;
                double d10 = d8 * 0.05000000074505806;
                addVelocity(-d9, 0.0, -d10);
                entity.addVelocity(d9, 0.0, d10);
            }
        }
    }

    public boolean canTriggerWalking() {
        return true;
    }

    public void updatePrevPos() {
        world.profiler.startSection(StringTable6.strings[198]);

        // A dead mount is forgotten without clearing its riddenByEntity.
        if (ridingEntity != null && ridingEntity.dead) {
            ridingEntity = null;
        }

        // Copies the current values into the prev fields first, so renderers interpolate from
        // where the entity stood at the start of this tick.
        prevDistanceWalkedModified = distanceWalkedModified;
        prevDistanceWalked = prevDistanceWalkedModified;
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        syncPrevPosition();
        prevRotationPitch = rotationPitch;
        prevRotationYaw = rotationYaw;

        // Portal time is kept only on a server world.
        if (!world.isRemote && world instanceof ServerWorld) {
            world.profiler.startSection(LiteralStrings.strings[862]);
            MinecraftServer server = ((ServerWorld) world).server;
            int maxPortalTime = getMaxInPortalTime();

            if (inPortal) {
                // Riders never travel. With the default getMaxInPortalTime of 0, the first tick
                // inside triggers travel; the target is dimension 0 from -1 and -1 from any other
                // dimension.
                if (ridingEntity == null && portalCounter++ >= maxPortalTime) {
                    portalCounter = maxPortalTime;
                    timeUntilPortal = getPortalCooldown();
                    int targetDimension;

                    if (world.chunkLoader.dimensionId == -1) {
                        targetDimension = 0;
                    } else {
                        targetDimension = -1;
                    }

                    travelToDimension(targetDimension);
                }

                // inPortal is cleared on each server tick, so setInPortal must be called again on
                // every tick the entity stays inside.
                inPortal = false;
            } else {
                // Outside a portal the counter drains 4 per tick: 10 reaches 0 in 3 ticks.
                if (portalCounter > 0) {
                    portalCounter -= 4;
                }

                if (portalCounter < 0) {
                    portalCounter = 0;
                }
            }

            if (timeUntilPortal > 0) {
                --timeUntilPortal;
            }

            world.profiler.endSection();
        }

        // Sprinting on land makes a particle from the block under the feet, unless the client's
        // sprint particle option is enabled and its value is switched off.
        if (isFlagSet(3) && !isInWater()) {
            int x = MathHelper2.floor(posX);
            int y = MathHelper2.floor(posY - 0.20000000298023224 - (double) yOffset);
            int z = MathHelper2.floor(posZ);
            Block block = world.getBlock(x, y, z);
            ToggleOption sprintParticles = ClientMain.getInstance().settings.sprintParticles;

            if (!sprintParticles.enabled || sprintParticles.value.isEnabled()) {
                if (block.material != Material3.air) {
                    world.spawnParticle(LiteralStrings.strings[595] + Block.getIdFromBlock(block) + LiteralStrings.strings[85] + world.getBlockMetadata(x, y, z), posX + ((double) random.nextFloat() - 0.5D) * (double) width, boundingBox.minY + 0.1D, posZ + ((double) random.nextFloat() - 0.5D) * (double) width, -motionX * 4.0D, 1.5D, -motionZ * 4.0D);
                }
            }
        }

        handleWaterMovement();

        // A remote world keeps no fire timer; the burn is shown there from watcher flag 0.
        if (world.isRemote) {
            fireTicks = 0;
        } else if (fireTicks > 0) {
            // clientSide entities burn out four times as fast and take no damage here; others take
            // 1 damage whenever fireTicks is a multiple of 20, so 160 ticks give 8 hits, at 160,
            // 140 and so on down to 20.
            if (clientSide) {
                fireTicks -= 4;

                if (fireTicks < 0) {
                    fireTicks = 0;
                }
            } else {
                if (fireTicks % 20 == 0) {
                    attackEntityFrom(MenuItem.onFire, 1.0F);
                }

                --fireTicks;
            }
        }

        // Lava deals 4 damage and a 15 second burn on top of the fire check, and halves any fall
        // in progress.
        if (handleLavaMovement()) {
            if (!clientSide) {
                attackEntityFrom(MenuItem.lava, 4.0F);
                setFire(15);
            }
            fallDistance *= 0.5F;
        }

        if (posY < -64.0D) {
            kill();
        }

        // The server publishes whether fireTicks is positive in flag 0 on every tick.
        if (!world.isRemote) {
            setWatcherFlag(0, fireTicks > 0);
        }

        // firstUpdate is cleared last, so the whole first tick, including the water check above,
        // runs with it set.
        firstUpdate = false;
        world.profiler.endSection();
    }

    /**
     * dead is cleared so the transfer treats the entity as live, then set again so the old
     * instance is dropped. The new-world copy is a fresh entity rebuilt from this one's tag.
     * Travel from dimension 1 to 1 goes to dimension 0 instead, at the top block over its spawn
     * point.
     */
    // the dimension change, under the name that the carts and the portal block call
    public void setAirSupply(int dimensionId) {
        travelToDimension(dimensionId);
    }

    public void travelToDimension(int dimensionId) {
        if (!world.isRemote && !dead) {
            world.profiler.startSection(StringTable6.strings[227]);
            MinecraftServer server = MinecraftServer.getServer();
            int oldDimension = dimension;
            ServerWorld oldWorld = server.worldServerForDimension(oldDimension);
            ServerWorld newWorld = server.worldServerForDimension(dimensionId);
            dimension = dimensionId;
            if (oldDimension == 1 && dimensionId == 1) {
                newWorld = server.worldServerForDimension(0);
                dimension = 0;
            }
            world.removeEntity(this);
            dead = false;
            world.profiler.startSection(StringTable6.strings[228]);
            PlayerList configManager = server.playerList;
            PlayerList.transferEntityToWorld(this, oldDimension, oldWorld, newWorld);
            world.profiler.endStartSection(StringTable6.strings[229]);
            // The new-world entity is made from this one's registry name; portalCheckTicks is not
            // saved in the tag, so it is copied by hand.
            Entity copy = ClassRegistry.createEntityByName(ClassRegistry.getEntityString(this), newWorld);
            if (copy != null) {
                CompoundTag tag = new CompoundTag();
                writeEntityToNBT(tag);
                copy.readEntityFromNBT(tag);
                copy.timeUntilPortal = timeUntilPortal;
                copy.portalCheckTicks = portalCheckTicks;
                if (oldDimension == 1 && dimensionId == 1) {
                    BlockPos spawn = newWorld.getSpawnPoint();
                    spawn.y = world.getTopSolidOrLiquidBlock(spawn.x, spawn.z);
                    copy.setLocationAndAngles(spawn.x, spawn.y, spawn.z, copy.rotationYaw, copy.rotationPitch);
                }
                newWorld.spawnEntity(copy);
            }
            dead = true;
            world.profiler.endSection();
            oldWorld.tickCounter = 0;
            newWorld.tickCounter = 0;
            world.profiler.endSection();
        }
    }

    /**
     * Reads flag bit 5 whatever the player is.
     */
    public boolean isInvisibleToPlayer(AbstractLivingEntity player) {
        return isFlagSet(5);
    }

    /**
     * Squared distance to the point, handed to isInRangeToRenderDist.
     */
    public boolean isInRangeToRender3d(double x, double y, double z) {
        double d3 = posX - x;
        double d4 = posY - y;
        double d5 = posZ - z;
        return isInRangeToRenderDist(d3 * d3 + d4 * d4 + d5 * d5);
    }

    public boolean isEntityAlive() {
        return !dead;
    }

    // the dead flag under the name that the tame mobs read
    public boolean isDead() {
        return dead;
    }

    public boolean isAlive() {
        return isEntityAlive();
    }

    /**
     * Sets current and prev position and angles to the same values, leaves lastTickPos alone, and
     * clears ySize before the box is placed.
     */
    public final void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        posX = x;
        prevPosX = x;
        posY = y;
        prevPosY = y;
        posZ = z;
        prevPosZ = z;
        syncPrevPosition();
        rotationYaw = yaw;
        prevRotationYaw = yaw;
        rotationPitch = pitch;
        prevRotationPitch = pitch;
        ySize = 0.0F;
        double yawDiff = prevRotationYaw - yaw;
        if (yawDiff < -180.0) {
            prevRotationYaw += 360.0F;
        }
        if (yawDiff >= 180.0) {
            prevRotationYaw -= 360.0F;
        }
        setPosition(posX, posY, posZ);
        setRotation(yaw, pitch);
    }

    public void setFlag(int flag, boolean value) {
        setWatcherFlag(flag, value);
    }

    // this class's own bits go here, since a subclass (FlaggedTag) keeps flags of its own under setFlag
    private void setWatcherFlag(int flag, boolean value) {
        // Sets or clears one bit: a byte of 1 with bit 3 set becomes 9, and clearing bit 0 then
        // leaves 8.
        byte flags = dataWatcher.getByte(0);

        if (value) {
            dataWatcher.updateObject(0, Byte.valueOf((byte) (flags | 1 << flag)));
        } else {
            dataWatcher.updateObject(0, Byte.valueOf((byte) (flags & ~(1 << flag))));
        }
    }

    public void handleStatus(byte status) {
    }

    public float getExplosionResistance(Explosion explosion, World worldIn, int x, int y, int z, Block block) {
        return block.getExplosionResistance(this);
    }

    public boolean isInRangeToRenderDist(double distanceSq) {
        // The render range is the box's average edge length times 64 times distanceScale, compared
        // squared: an average edge of 1.0 with scale 1.0 gives a range of 64, so the squared
        // distance must be under 4096.
        double edgeLength = boundingBox.getAverageEdgeLength();
        double range = edgeLength * (64.0D * distanceScale);
        return distanceSq < range * range;
    }

    /**
     * Wet when in water or when rain falls on the block at the feet or at the top of the box.
     */
    public final boolean isWet() {
        return inWater || world.isRainingAt(MathHelper2.floor(posX), MathHelper2.floor(posY), MathHelper2.floor(posZ)) || world.isRainingAt(MathHelper2.floor(posX), MathHelper2.floor(posY + height), MathHelper2.floor(posZ));
    }

    // the same test under the name that the arrow and the drowning mob call
    public final boolean isBoundingBoxClear() {
        return isWet();
    }

    public void onCollideWithPlayer(AbstractLivingEntity player) {
    }

    public final boolean checkGroundAt(double x, double y, double z) {
        return pushOutOfBlocks(x, y, z);
    }

    /**
     * Returns false when the box meets no block bounds and the block at the point is not a normal
     * cube. Otherwise it picks the nearest side with no normal cube beside it and sets motion on
     * that axis to a random speed away from the block.
     */
    public boolean pushOutOfBlocks(double x, double y, double z) {
        int blockX = MathHelper2.floor(x);
        int blockY = MathHelper2.floor(y);
        int blockZ = MathHelper2.floor(z);
        double fracX = x - (double) blockX;
        double fracY = y - (double) blockY;
        double fracZ = z - (double) blockZ;
        List list = world.getCollidingBlockBounds(boundingBox);

        if (list.isEmpty() && !world.isBlockNormalCube(blockX, blockY, blockZ)) {
            return false;
        } else {
            boolean westFree = !world.isBlockNormalCube(blockX - 1, blockY, blockZ);
            boolean eastFree = !world.isBlockNormalCube(blockX + 1, blockY, blockZ);
            world.isBlockNormalCube(blockX, blockY - 1, blockZ);
            boolean upFree = !world.isBlockNormalCube(blockX, blockY + 1, blockZ);
            boolean northFree = !world.isBlockNormalCube(blockX, blockY, blockZ - 1);
            boolean southFree = !world.isBlockNormalCube(blockX, blockY, blockZ + 1);
            // Starts at up (3) with a huge distance, so the first free side wins, and each later
            // free side that is closer replaces it; with no free side the entity goes up. A point
            // 0.2 from the west side with the west free picks west and sets motionX to -speed.
            byte direction = 3;
            double closest = 9999.0D;

            if (westFree && fracX < closest) {
                closest = fracX;
                direction = 0;
            }

            if (eastFree && 1.0D - fracX < closest) {
                closest = 1.0D - fracX;
                direction = 1;
            }

            if (upFree && 1.0D - fracY < closest) {
                closest = 1.0D - fracY;
                direction = 3;
            }

            if (northFree && fracZ < closest) {
                closest = fracZ;
                direction = 4;
            }

            if (southFree && 1.0D - fracZ < closest) {
                direction = 5;
            }

            // Speed is random in [0.1, 0.3).
            float speed = random.nextFloat() * 0.2F + 0.1F;

            if (direction == 0) {
                motionX = -speed;
            }

            if (direction == 1) {
                motionX = speed;
            }

            if (direction == 2) {
                motionY = -speed;
            }

            if (direction == 3) {
                motionY = speed;
            }

            if (direction == 4) {
                motionZ = -speed;
            }

            if (direction == 5) {
                motionZ = speed;
            }

            return true;
        }
    }

    public boolean isEntityInsideOpaqueBlock() {
        // Tests eight points around the eye: the bits of i pick ±0.4 × width on x and z and ±0.05
        // on y, so width 0.6 gives x and z offsets of ±0.24; any normal cube there counts.
        for (int i = 0; i < 8; ++i) {
            float f = ((float) (i % 2) - 0.5F) * width * 0.8F;
            float f1 = ((float) (i >> 1 & 1) - 0.5F) * 0.1F;
            float f2 = ((float) (i >> 2 & 1) - 0.5F) * width * 0.8F;
            int j = MathHelper2.floor(posX + (double) f);
            int k = MathHelper2.floor(posY + getEyeHeight() + (double) f1);
            int l = MathHelper2.floor(posZ + (double) f2);

            if (world.getBlock(j, k, l).isNormalCube()) {
                return true;
            }
        }

        return false;
    }

    public void onDataUpdate(int value) {
    }

    // a watched value changed: the data watcher calls the first name, the carts override the second
    public final void onValueChanged(int id) {
        onStatusUpdate(id);
    }

    public void onStatusUpdate(int id) {
        onDataUpdate(id);
    }

    public final void setInPortal() {
        // During cooldown, touching a portal keeps the cooldown full and does nothing else, so
        // with the default of 300 the entity must stay out of portals for 300 ticks before it can
        // travel again.
        if (timeUntilPortal > 0) {
            timeUntilPortal = getPortalCooldown();
            return;
        }
        double d = prevPosX - posX;
        double d1 = prevPosZ - posZ;
        // On a server, the direction of travel, from prev minus current position, is recorded when
        // inPortal is not already set.
        if (!world.isRemote && !inPortal) {
            portalCheckTicks = DirectionHelper.getMovementDirection(d, d1);
        }
        inPortal = true;
    }

    public final boolean isInLava() {
        return handleLavaMovement();
    }

    public boolean handleLavaMovement() {
        // The box is expanded by negative amounts, 0.1 horizontally and 0.4 vertically, and any
        // lava block in the blocks it overlaps counts.
        AABB box = boundingBox.expand(-0.10000000149011612, -0.4000000059604645, -0.10000000149011612);
        Material3 lava = Material3.lava;
        int minX = MathHelper2.floor(box.minX);
        int maxX = MathHelper2.floor(box.maxX + 1.0);
        int minY = MathHelper2.floor(box.minY);
        int maxY = MathHelper2.floor(box.maxY + 1.0);
        int minZ = MathHelper2.floor(box.minZ);
        int maxZ = MathHelper2.floor(box.maxZ + 1.0);
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    if (world.getBlock(x, y, z).material == lava) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // the web slowdown, under the name that the web block's entity callback calls
    public final void clearCache() {
        setInWeb();
    }

    public void setInWeb() {
        isInWeb = true;
        // A web also ends any fall.
        fallDistance = 0.0F;
    }

    public static ListTag newDoubleList(double... numbers) {
        return newDoubleNBTList(numbers);
    }

    /**
     * Takes exactly the first three values; fewer throw ArrayIndexOutOfBoundsException and extra
     * ones are ignored.
     */
    public static ListTag newDoubleNBTList(double... numbers) {
        ListTag list = new ListTag();
        double[] values = numbers;

        for (int i = 0; i < 3; ++i) {
            double value = values[i];
            list.appendTag(new DoubleValue(value));
        }

        return list;
    }

    /**
     * Subclass hook run by writeEntityToNBT after the common fields; it calls writeAdditional then
     * write, both empty here, in the same order as readFromNBT.
     */
    public void writeToNBT(CompoundTag tag) {
        writeAdditional(tag);
        write(tag);
    }

    public void writeAdditional(CompoundTag tag) {
    }

    public void write(CompoundTag tag) {
    }

    public void playSound(String name, float volume, float pitch) {
        world.playSoundAtEntity(this, name, volume, pitch);
    }

    public final void handleEvent(String name, float volume, float pitch) {
        playSound(name, volume, pitch);
    }

    /**
     * The same sound call under the name some mobs use.
     */
    public final void onMovement(String name, float volume, float pitch) {
        playSound(name, volume, pitch);
    }

    public final void setPositionRaw(double x, double y, double z) {
        setPosition(x, y, z);
    }

    /**
     * Centres the box on x and z with half the width each side and puts its bottom at y minus
     * yOffset plus ySize: width 0.6 at x 10 gives minX 9.7 and maxX 10.3.
     */
    public final void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
        float f = width / 2.0F;
        float f1 = height;
        boundingBox.setBounds(x - (double) f, y - (double) yOffset + (double) ySize, z - (double) f, x + (double) f, y - (double) yOffset + (double) ySize + (double) f1, z + (double) f);
    }

    public boolean canAttackWithItem() {
        return true;
    }

    /** Hooks that particles and projectiles override under their short names, to answer false. */
    public boolean c_() {
        return true;
    }

    public boolean g_() {
        return true;
    }

    public double getYOffset() {
        return (double) yOffset;
    }

    // the distance and its square, under the names that the mobs and their goals call
    public final float distanceTo(Entity entity) {
        return getDistanceToEntity(entity);
    }

    public final double squaredDistanceTo(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    /**
     * Real distance computed in float precision, unlike getDistance, which uses doubles.
     */
    public final float getDistanceToEntity(Entity entity) {
        float f = (float) (posX - entity.posX);
        float f1 = (float) (posY - entity.posY);
        float f2 = (float) (posZ - entity.posZ);
        return MathHelper2.sqrtFloat(f * f + f1 * f1 + f2 * f2);
    }

    public boolean canBePushed() {
        return isInvulnerable();
    }

    // whether others push this entity, under the name that the carts and some mobs use
    public boolean isInvulnerable() {
        return false;
    }

    /**
     * 0 lets travel start on the first tick in a portal.
     */
    public int getMaxInPortalTime() {
        return 0;
    }

    /**
     * Takes exactly the first two values; fewer throw ArrayIndexOutOfBoundsException.
     */
    private static ListTag newFloatNBTList(float... numbers) {
        ListTag list = new ListTag();
        float[] values = numbers;

        for (int i = 0; i < 2; ++i) {
            float value = values[i];
            list.appendTag(new FloatTag(value));
        }

        return list;
    }

    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
        setPosition(x, y, z);
        setRotation(yaw, pitch);
        // Box shrunk by 0.03125 on x and z only; any collision lifts the entity so the box bottom
        // rests on the highest colliding top: minY 64.0 against a top at 64.5 raises y by 0.5.
        List list = world.getCollidingBoundingBoxes(this, boundingBox.contract(0.03125D, 0.0D, 0.03125D));

        if (!list.isEmpty()) {
            double maxTop = 0.0D;

            for (int j1 = 0; j1 < list.size(); ++j1) {
                AABB box = (AABB) list.get(j1);

                if (box.maxY > maxTop) {
                    maxTop = box.maxY;
                }
            }

            y += maxTop - boundingBox.minY;
            setPosition(x, y, z);
        }
    }

    public final boolean isRiding() {
        return ridingEntity != null;
    }

    public void handleEvent(CompoundTag event) {
    }

    public String getSplashSound() {
        return StringTable6.strings[206];
    }

    public final void writeToTag(CompoundTag tag) {
        this.writeEntityToNBT(tag);
    }

    public final void writeEntityToNBT(CompoundTag tag) {
        try {
            // y is saved with ySize added, and readEntityFromNBT takes the saved value as posY, so
            // the lift carries into the loaded position.
            tag.setTag(StringTable6.strings[207], newDoubleNBTList(new double[]{posX, posY + ySize, posZ}));
            tag.setTag(StringTable6.strings[208], newDoubleNBTList(new double[]{motionX, motionY, motionZ}));
            tag.setTag(StringTable6.strings[209], newFloatNBTList(new float[]{rotationYaw, rotationPitch}));
            tag.setFloat(StringTable6.strings[210], fallDistance);
            // fireTicks and air are narrowed to shorts.
            tag.setShort(StringTable6.strings[211], (short) fireTicks);
            tag.setShort(StringTable6.strings[212], (short) getAir());
            tag.setBoolean(StringTable6.strings[213], onGround);
            tag.setInteger(LiteralStrings.strings[560], dimension);
            tag.setBoolean(StringTable6.strings[214], invulnerable);
            tag.setInteger(StringTable6.strings[215], timeUntilPortal);
            tag.setLong(StringTable6.strings[216], entityUniqueId.getMostSignificantBits());
            tag.setLong(StringTable6.strings[217], entityUniqueId.getLeastSignificantBits());
            writeToNBT(tag);

            // The mount is saved inside the rider under strings[474] when writeMountToNBT accepts
            // it; this is how a ridden mount is saved at all.
            if (ridingEntity != null) {
                CompoundTag mountTag = new CompoundTag();

                if (ridingEntity.writeMountToNBT(mountTag)) {
                    tag.setTag(LiteralStrings.strings[474], mountTag);
                }
            }
            return;
        } catch (Throwable throwable) {
            // Any failure while saving becomes a crash report carrying this entity's details.
            CrashReport crashreport = CrashReport.makeCrashReport(throwable, StringTable6.strings[218]);
            addEntityCrashInfo(crashreport.makeCategoryDepth(StringTable6.strings[219], 1));
            throw new ReportedException(crashreport);
        }
    }

    // Other names that the callers use for the members above.

    public final void addToCrashReport(CrashReportSection category) {
        addEntityCrashInfo(category);
    }

    public final void addCrashInfo(CrashReportSection category) {
        addEntityCrashInfo(category);
    }

    public double distanceSqTo(double x, double y, double z) {
        return getDistanceSq(x, y, z);
    }

    // the squared distances, under the names that the chase task and the flying boss call
    public double distanceSqTo(Entity entity) {
        return getDistanceSq(entity);
    }

    /**
     * Returns the squared distance to the point, like getDistanceSq.
     */
    public final double distanceTo(double x, double y, double z) {
        return getDistanceSq(x, y, z);
    }

    public final double getDistanceSqTo(Entity entity) {
        return getDistanceSq(entity);
    }

    public final boolean isInMaterial(Material3 material) {
        return isInsideOfMaterial(material);
    }

    /**
     * The world's scoreboard; needs world to be set.
     */
    public final ItemRegistry2 getScoreboard() {
        return world.scoreboard;
    }

    /** The scoreboard, under the name the player's team lookup reads it by. */
    public final ItemRegistry2 getIconData() {
        return this.getScoreboard();
    }

    public final void copyFrom(Entity entity) {
        copyLocationAndAnglesFrom(entity);
    }

    public final boolean isSneakingPose() {
        return isSneaking();
    }

    public final void awardKillScore(Entity entity, int score) {
        addToPlayerScore(entity, score);
    }

    /**
     * Mounts this entity on the given one, so null dismounts it.
     */
    public final void addPassenger(Entity mount) {
        mountEntity(mount);
    }

    public final void setAttackedEntity(Entity mount) {
        mountEntity(mount);
    }

    public final boolean canSaveAsPassenger(CompoundTag tag) {
        return writeToNBTOptional(tag);
    }

    public final double getDistanceTo(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    public final double distanceSqToEntity(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    /**
     * Returns the squared distance to the point, like getDistanceSq.
     */
    public final double getHeight(double x, double y, double z) {
        return getDistanceSq(x, y, z);
    }

    public final double distanceSquared(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    /**
     * Unlike the squared forms, returns the real distance through getDistance.
     */
    public final double getDistanceFraction(double x, double y, double z) {
        return getDistance(x, y, z);
    }

    public final float getBlockExplosionResistance(Explosion explosion, World worldIn, int x, int y, int z, Block block) {
        return getExplosionResistance(explosion, worldIn, x, y, z, block);
    }

    public boolean canExplodeBlock(Explosion explosion, World worldIn, int x, int y, int z, Block block, float power) {
        return canDropBlockFromExplosion(explosion, worldIn, x, y, z, block, power);
    }

    public final float getBorderSize() {
        return getCollisionBorderSize();
    }

    public final boolean shouldRenderFire() {
        return canRenderOnFire();
    }

    public final boolean getFlag(int flag) {
        return isFlagSet(flag);
    }

    public final AABB getBoundingBox(Entity entity) {
        return getCollisionBox(entity);
    }

    public final void updateRidingPosition() {
        updateRidden();
    }

    public final boolean dealDamage(MenuItem source, float amount) {
        return attackEntityFrom(source, amount);
    }

    public void addStat(RegistryEntry3 stat, int amount) {
    }

    // opens a table's screen for a player; other entities do nothing
    public void openTableScreen(int x, int y, int z, String title) {
    }

    public final void incrementStat(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void setSlotState(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void onDamage(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    // the award of a stat or an achievement, under the names that the game's events call
    public final void sendMessage(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void attackEntity(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void damageEntity(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void playSound(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void attackEntityFrom(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    // the player's actions under the names that callers holding a plain Entity use; the player overrides them
    public NamedEntry getPosVector() {
        return null;
    }

    public void applySlots(SaveSlots slot) {
    }

    public void giveItem(ItemStack stack) {
    }

    public void openBook(ItemStack stack) {
    }

    // opening the book under the name that the signed book's use calls
    public final void onItemProcessed(ItemStack stack) {
        openBook(stack);
    }

    // mounting under the name that a saddled mob's interaction calls on its rider
    public void setAttackTarget(Entity mount) {
        // A null mount makes this entity dismount, as in mountEntity.
        mountEntity(mount);
    }

    // dismounting under the name that the player's update calls with null
    public final void moveEntity(Entity mount) {
        mountEntity(mount);
    }
}
