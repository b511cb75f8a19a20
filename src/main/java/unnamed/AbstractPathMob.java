/*
 * Runs the per-tick AI of mobs that walk along found paths. Each updateAITasks call first removes
 * an expired speed boost. It then finds or re-checks a chase target from createPath and plans a
 * route to it, or else plans a wander route to the best of ten random spots scored by
 * getBlockPathWeight. Finally it steers along the route, turning at most 30 degrees a tick and
 * jumping when the next point is higher. A home position and radius limit where the mob may go.
 * While the mob is leashed, loadAttackTarget re-centres that home on the holder, installs a follow
 * task once and pulls the mob back when the leash stretches. Subclasses fill in the empty hooks to
 * add chasing and attacking.
 */
package unnamed;

import java.util.UUID;

public abstract class AbstractPathMob extends AbstractMob
{
    public static UUID uniqueId2 = UUID.fromString(StringTable4.strings[869]);
    /**
     * One modifier built in the static block; updateAITasks takes it off the movement speed when
     * cooldown2 counts down to zero.
     */
    public static PlayerProfile3 GENERIC_MOVE_SPEED;
    // the same speed boost and its id, under the names that the animals add it by when hit
    public static UUID sprintBoostModifierId = uniqueId2;
    public static PlayerProfile3 sprintBoostModifier;
    /**
     * The entity being chased; while it is null, updateAITasks asks createPath for one each tick.
     */
    public Entity path;
    /**
     * The current route; null when there is none, and cleared when its index passes the end.
     */
    public VertexCursor targetPath;
    private AbstractInputHandler lookHelper2;
    protected RingModel pathController;
    public boolean hasJumped;
    /**
     * Ticks left before GENERIC_MOVE_SPEED is removed; while it is positive, wander searches are
     * also forced.
     */
    public int cooldown2;
    /**
     * Radius around blockPos; -1 means no limit, which isPositionInRange treats as accepting every
     * position.
     */
    public float maxRange;
    private CodedException navigator2;
    public BlockPos blockPos;
    /**
     * True while the leash follow task is installed, so it is added once and removed once.
     */
    private boolean pathLocked;

    /** The range hook that some path mobs override; the base gives none. */
    public int getTrackingRange()
    {
        return 0;
    }

    public AbstractPathMob(World world)
    {
        super(world);
        this.blockPos = new BlockPos(0, 0, 0);
        // the home under the name that the home-range goals read; blockPos is only ever set in
        // place, so both names keep one position
        this.homePosition = this.blockPos;
        this.maxRange = -1.0F;
        this.lookHelper2 = new RayCaster(this, 1.0D);
    }

    public final boolean hasPath()
    {
        return (this.targetPath != null);
    }

    public final void setTargetWithRange(int i, int i2, int i3, final int maxRange)
    {
        // Set in place rather than replaced, so homePosition keeps pointing at the same position.
        this.blockPos.set(i, i2, i3);
        this.maxRange = (float)maxRange;
    }

    // setTargetWithRange under the name that the villager calls with its village's centre
    public final void addOrReplaceLayout(int x, int y, int z, int range)
    {
        setTargetWithRange(x, y, z, range);
    }

    // setTargetWithRange under the name that the golem calls with its village's centre
    public final void attackEntityFromCurrent(int x, int y, int z, int maxRange)
    {
        setTargetWithRange(x, y, z, maxRange);
    }

    public final boolean isPositionInRange(int b, final int n, final int n2) {
        // Compares blockPos.getBlockPathWeight against maxRange squared, avoiding a square root;
        // for example, maxRange 5 gives a bound of 25.
        return this.maxRange == -1.0F || this.blockPos.getBlockPathWeight(b, n, n2) < this.maxRange * this.maxRange;
    }

    @Override
    public boolean canSpawnHere() {
        final int floorDouble = MathHelper2.floorDouble(this.posX);
        final int floorDouble2 = MathHelper2.floorDouble(this.boundingBox.minY);
        final int floorDouble3 = MathHelper2.floorDouble(this.posZ);
        // A spawn is refused where the weight at the mob's feet is negative; the base weight is 0,
        // so only overriding subclasses restrict spawning.
        return super.canSpawnHere() && this.getBlockPathWeight(floorDouble, floorDouble2, floorDouble3) >= 0.0f;
    }

    @Override
    public final void loadAttackTarget() {
        super.loadAttackTarget();
        if (this.leashed && this.leashHolder != null && this.leashHolder.game == this.game) {
            final Entity flammableType = this.leashHolder;
            // Each leashed tick re-centres the home on the holder with range 5; the cast truncates
            // the coordinates.
            this.setTargetWithRange((int)flammableType.posX, (int)flammableType.posY, (int)flammableType.posZ, 5);
            final float distanceTo = this.distanceTo(flammableType);
            // A stationary mob never walks or is pulled; only the 10 block check still applies to
            // it.
            if (this instanceof AbstractMob && ((AbstractMob)this).isStationary()) {
                if (distanceTo > 10.0f) {
                    this.clearAttackState(true, true);
                }
                return;
            }
            // Adds the follow task at priority 2 on the first leashed tick only.
            if (!this.pathLocked) {
                this.tasks.addTask(2, this.lookHelper2);
                this.navigator.canOpenDoors = false;
                this.pathLocked = true;
            }
            this.onMoveTick(distanceTo);
            if (distanceTo > 4.0f) {
                this.navigator.moveTo(flammableType, 1.0);
            }
            if (distanceTo > 6.0f) {
                // Unit direction to the holder; each motion part grows by its signed square times
                // 0.4, so direction (0.6, 0, 0.8) adds 0.144 to X and 0.256 to Z.
                final double n = (flammableType.posX - this.posX) / distanceTo;
                final double n2 = (flammableType.posY - this.posY) / distanceTo;
                final double n3 = (flammableType.posZ - this.posZ) / distanceTo;
                this.motionX += n * Math.abs(n) * 0.4;
                this.motionY += n2 * Math.abs(n2) * 0.4;
                this.motionZ += n3 * Math.abs(n3) * 0.4;
            }
            if (distanceTo > 10.0f) {
                this.clearAttackState(true, true);
            }
            return;
        }
        // Undoes the leash setup once the leash is gone, including lifting the range limit.
        if (!this.leashed && this.pathLocked) {
            this.pathLocked = false;
            this.tasks.removeTask(this.lookHelper2);
            this.navigator.canOpenDoors = true;
            this.maxRange = -1.0f;
        }
    }

    public void onPathAssigned(final Entity entity, final float n) {
        // onPathAssigned passes to attackEntity, which passes to considerAttacking; that last one
        // is empty here.
        attackEntity(entity, n);
    }

    // the attack on the chased entity at the given distance, under the names the monsters override
    public void attackEntity(final Entity entity, final float distance) {
        considerAttacking(entity, distance);
    }

    public void considerAttacking(final Entity entity, final float distance) {
    }

    public Entity createPath()
    {
        // Returning null means the base mob never picks a chase target.
        return null;
    }

    public void onMoveTick(final float n) {
    }

    @Override
    public void updateAITasks() {
        this.game.profiler.startSection(ConstantStrings.stringPool[649]);
        // The pre-decrement runs only while the count is positive, so the modifier is removed on
        // exactly the tick the count reaches zero.
        if (this.cooldown2 > 0 && --this.cooldown2 == 0) {
            this.getAttribute(AttributeRegistry.MOVEMENT_SPEED).unregister(AbstractPathMob.GENERIC_MOVE_SPEED);
        }
        // Cleared each tick; only the onPathAssigned call below can set it before it is read, and
        // when set it blocks re-planning and makes the mob strafe while facing its target.
        this.hasJumped = false;
        if (this.path == null) {
            this.path = this.createPath();
            if (this.path != null) {
                this.targetPath = this.game.findPath(this, this.path, 16.0f, true, false, false, true);
            }
        }
        else if (this.path.isAlive()) {
            final float distanceTo = this.path.distanceTo(this);
            // The attack hook runs only with line of sight.
            if (this.canEntityBeSeen(this.path)) {
                this.onPathAssigned(this.path, distanceTo);
            }
        }
        else {
            this.path = null;
        }
        // A player whose abilities.flipped is set is dropped as a target.
        if (this.path instanceof ServerPlayer && ((ServerPlayer)this.path).abilities.flipped) {
            this.path = null;
        }
        this.game.profiler.endSection();
        // With a target, re-plans when there is no route or on a 1 in 20 chance, so the route
        // follows a moving target; otherwise it wanders on rare chances or while cooldown2 runs,
        // but only while despawnTimer is under 100.
        if (!this.hasJumped && this.path != null && (this.targetPath == null || this.random.nextInt(20) == 0)) {
            this.targetPath = this.game.findPath(this, this.path, 16.0f, true, false, false, true);
        }
        else if (!this.hasJumped && (this.targetPath == null && this.random.nextInt(180) == 0 || this.random.nextInt(120) == 0 || this.cooldown2 > 0) && this.despawnTimer < 100) {
            this.searchRandomPath();
        }
        // The block height of the feet, used below to decide whether the next point needs a jump.
        final int floorDouble = MathHelper2.floorDouble(this.boundingBox.minY + 0.5);
        final boolean inLiquid = this.isInLiquid();
        final boolean inWebOrSomething = this.handleLavaMovement();
        this.moveStrafing = 0.0f;
        // About 1 tick in 100 skips steering and falls back to the base AI, which also drops the
        // route.
        if (this.targetPath != null && this.random.nextInt(100) != 0) {
            this.game.profiler.startSection(StringTable4.strings[867]);
            Vec3 interpolate = this.targetPath.getPosition(this);
            // Points within twice the mob's width count as reached.
            final double n2 = this.width * 2.0f;
            // Skip path points that are already reached horizontally
            while (interpolate != null) {
                final double n3 = this.posX - interpolate.x;
                final double n4 = interpolate.y - interpolate.y;
                final double n5 = this.posZ - interpolate.z;
                if (!(n3 * n3 + n4 * n4 + n5 * n5 < n2 * n2)) {
                    break;
                }
                final VertexCursor targetPath = this.targetPath;
                ++targetPath.index;
                if (this.targetPath.isAtEnd()) {
                    interpolate = null;
                    this.targetPath = null;
                }
                else {
                    interpolate = this.targetPath.getPosition(this);
                }
            }
            this.jumping = false;
            if (interpolate != null) {
                final double n6 = interpolate.x - this.posX;
                final double n7 = interpolate.z - this.posZ;
                final double n8 = interpolate.y - floorDouble;
                // Angle to the point in degrees, shifted by 90 to match yaw, taken relative to the
                // current yaw and wrapped; the clamp below limits turning to 30 degrees a tick, so
                // a needed 75 degree turn gives 30 now.
                float wrapDegreesFloat = MathHelper2.wrapDegreesFloat((float)(Math.atan2(n7, n6) * 180.0 / 3.141592653589793) - 90.0f - this.rotationYaw);
                this.moveForward = (float)this.getAttribute(AttributeRegistry.MOVEMENT_SPEED).getValue();
                if (wrapDegreesFloat > 30.0f) {
                    wrapDegreesFloat = 30.0f;
                }
                if (wrapDegreesFloat < -30.0f) {
                    wrapDegreesFloat = -30.0f;
                }
                this.rotationYaw += wrapDegreesFloat;
                // The body is turned to face the target, and the forward speed is split into
                // strafe and forward parts by the old-to-new yaw difference plus 90 degrees, so
                // movement keeps following the route.
                if (this.hasJumped && this.path != null) {
                    final double n9 = this.path.posX - this.posX;
                    final double n10 = this.path.posZ - this.posZ;
                    final float previousYaw = this.rotationYaw;
                    this.rotationYaw = (float)(Math.atan2(n10, n9) * 180.0 / 3.141592653589793) - 90.0f;
                    final float n11 = (previousYaw - this.rotationYaw + 90.0f) * 3.1415927f / 180.0f;
                    this.moveStrafing = -MathHelper2.sinFloat(n11) * this.moveForward;
                    this.moveForward = MathHelper2.fastCos(n11) * this.moveForward;
                }
                // Next path point is higher than the current block
                if (n8 > 0.0) {
                    this.jumping = true;
                }
            }
            if (this.path != null) {
                this.faceEntity(this.path, 30.0f, 30.0f);
            }
            // hasPath can be false here only when the loop just used up the route; bumping a wall
            // then makes the mob jump.
            if (this.collidedHorizontally && !this.hasPath()) {
                this.jumping = true;
            }
            // In liquid or lava, the mob jumps on about 80% of ticks.
            if (this.random.nextFloat() < 0.8f && (inLiquid || inWebOrSomething)) {
                this.jumping = true;
            }
            this.game.profiler.endSection();
        }
        else {
            // With no route, the base AI runs and any route is cleared.
            super.updateAITasks();
            this.targetPath = null;
        }
    }

    // asked before a mob joins the attack on the attacker of its neighbour; none refuses by default
    public boolean canTarget(LivingEntity target)
    {
        return false;
    }

    // the wander search under the name that a mob calls when it finds no block to hide in
    public final void resetSpawn()
    {
        searchRandomPath();
    }

    public final void searchRandomPath()
    {
        this.game.profiler.startSection(StringTable4.strings[868]);
        int i = 0;
        int n = -1;
        int n2 = -1;
        int n3 = -1;
        float n4 = -99999.0f;
        for (int j = 0; j < 10; ++j) {
            // nextInt(13) - 6 gives offsets from -6 to 6; the vertical offsets run from -3 to 3.
            final int n5 = MathHelper2.floorDouble(this.posX + this.random.nextInt(13) - 6.0);
            final int n6 = MathHelper2.floorDouble(this.posY + this.random.nextInt(7) - 3.0);
            final int n7 = MathHelper2.floorDouble(this.posZ + this.random.nextInt(13) - 6.0);
            final float blockPathWeight = this.getBlockPathWeight(n5, n6, n7);
            // The strict comparison keeps the first sample on ties, so with the base weight of 0
            // the first sample always wins.
            if (blockPathWeight > n4) {
                n4 = blockPathWeight;
                n = n5;
                n2 = n6;
                n3 = n7;
                i = 1;
            }
        }
        // Plans a route of up to 10 only when a sample scored above -99999.
        if (i != 0) {
            this.targetPath = this.game.findPath(this, n, n2, n3, 10.0f, true, false, false, true);
        }
        this.game.profiler.endSection();
    }

    public float getBlockPathWeight(final int n, final int n2, final int n3) {
        // Weight 0 everywhere, so spawning is never refused and wandering takes the first sample.
        return 0.0f;
    }

    // the hook under which the ageing mobs add their watched value
    public void here() {
    }

    @Override
    public void initDataWatcher() {
        super.initDataWatcher();
        // The hook runs after the base setup, so subclass values are added after the inherited
        // ones.
        here();
    }

    // hooks that the attacking, hostile and golem-like mobs override; the code gives them no caller
    public boolean isAlwaysVisible() {
        return false;
    }

    public String getTypeName() {
        return null;
    }

    public String getNameForLevel(int level) {
        return null;
    }

    public boolean isHostile() {
        return false;
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    public MoveType getMoveType() {
        return MoveType.NORMAL;
    }

    public int getNextAirAfterSwim(int air) {
        return air;
    }

    // a touching entity, which the golem-like mob may take as its target; nothing more is given
    public void updateAI(Entity entity) {
    }

    static {
        // One modifier with amount 2.0 and mode 2 is stored under both names, so removing either
        // removes the same object; it starts with enabled set to false.
        PlayerProfile3 modifier = new PlayerProfile3(
                uniqueId2,
                StringTable4.strings[870],
                2.0D, 2);
        modifier.enabled = false;
        GENERIC_MOVE_SPEED = modifier;
        sprintBoostModifier = modifier;
    }
}
