/*
 * A large mob with 100 base health that registers ranked goal and target tasks, counts down two
 * timers on each living update, and throws up particles from the block under it while it moves.
 * Every 70 to 119 updateTargetPath calls it searches for a path near its position and passes that
 * path's center and 60% of its radius to attackEntityFromCurrent. A climbing flag kept in bit 0 of
 * watched byte 16 is saved to NBT, blocks living targets while set, and decides whether a death
 * lowers the killer's score on the current path. Attack and shaking state reach clients as status
 * bytes 4 and 11, which handleStatus applies again there.
 */
package unnamed;

public class SpiderEntity extends AbstractRenderLayer {

    private MipmapTexture targetEntity;
    /**
     * Counts down once per updateTargetPath call; a new path search runs when it reaches zero or
     * below.
     */
    private int pathTimer;
    /**
     * Set to 10 on each attack, both locally and on clients through status 4, then lowered by one
     * each living update until it reaches zero.
     */
    public int attackCooldown2;
    /**
     * Set to 400 or 0 by setShaking and to 400 by status 11, then counted down to zero in
     * onLivingUpdate.
     */
    public int recoveryTimer;
    /**
     * Result of the last path search; null when none was found, so it is checked before it is
     * scored on death.
     */
    public ButtonLayout currentPath;
    // the entity's world under the name this mob reads it by; set with it
    private final World World2;

    public SpiderEntity(final World world) {
        super(world);
        this.World2 = world;
        setSize(1.4f, 2.9f);
        navigation.breakDoors = true;
        goalSelector.addTask(1, new WanderAI(this, 1.0D, true));
        goalSelector.addTask(2, new LookAtPlayerGoal(this, 0.9D, 32.0F));
        goalSelector.addTask(3, new PathTrackingTask(this, 0.6D, true));
        goalSelector.addTask(4, new WanderGoal(this, 1.0D));
        goalSelector.addTask(5, new RandomSpawnTask(this));
        goalSelector.addTask(6, new WanderGoal(this, 0.6D));
        goalSelector.addTask(7, new WatchClosestTask(this, LivingEntity.class, 6.0F));
        goalSelector.addTask(8, new SwirlParticle(this));
        targetSelector.addTask(1, new NearestTargetGoal(this));
        targetSelector.addTask(2, new EntityTrackerTask(this, false));
        targetSelector.addTask(3, new MobSpawner(this, AbstractMob.class, 0, false,
                true, Constants.selector));
    }

    @Override
    public final void applyEntityAttributes() {
        super.applyEntityAttributes();
        getEntityAttribute(AttributeRegistry.maxHealth).setBaseValue(100D);
        getEntityAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final void onLivingUpdate() {
        super.onLivingUpdate();
        if (attackCooldown2 > 0) {
            attackCooldown2--;
        }
        if (recoveryTimer > 0) {
            recoveryTimer--;
        }
        // Squared horizontal speed must exceed about 2.5e-7 (a speed of about 0.0005) and a 1-in-5
        // roll must pass, so a mob standing still emits no particles.
        if ((motionX * motionX + motionZ * motionZ) > 2.5000002779052002E-007D && Random5.nextInt(5) == 0) {
            int i = MathHelper.floorDouble(posX);
            // Samples the block just below the feet: 0.2 under posY minus yOffset, floored to
            // block coordinates.
            int j = MathHelper.floorDouble(posY - 0.20000000298023224D - yOffset);
            int k = MathHelper.floorDouble(posZ);
            Block obstacle = World2.getBlock(i, j, k);
            if (obstacle.material != Material3.air) {
                // Spawn X and Z jitter by up to half the width around the mob, and horizontal
                // velocity falls in -2 to 2 with a fixed upward 0.5.
                World2.spawnParticle(
                        LiteralStrings.strings[595] + Block.getUnlocalizedName(obstacle) + LiteralStrings.strings[85] +
                                World2.getBlockName(i, j, k), posX + ((double) Random5.nextFloat() - 0.5D) * (double) width,
                        boundingBox.minY + 0.10000000000000001D,
                        posZ + ((double) Random5.nextFloat() - 0.5D) * (double) width,
                        4D * ((double) Random5.nextFloat() - 0.5D), 0.5D,
                        ((double) Random5.nextFloat() - 0.5D) * 4D);
            }
        }
    }

    @Override
    public final void updateAI(final Entity entity) {
        // An entity of type Constants becomes the attack target on a 1-in-20 roll per call, before
        // the normal update runs.
        if (entity instanceof Constants) {
            if (Random5.nextInt(20) == 0) {
                setAttackTarget((LivingEntity) entity);
            }
        }
        super.updateAI(entity);
    }

    @Override
    public final void updateTargetPath() {
        // Because of the pre-decrement, a call with pathTimer at 0 searches at once. After a reset
        // to 95, the next search comes on the 95th later call.
        if (--pathTimer <= 0) {
            pathTimer = 70 + Random5.nextInt(50);
            currentPath = World2.candidates
                    .findPath(MathHelper.floorDouble(posX),
                            MathHelper.floorDouble(posY),
                            MathHelper.floorDouble(posZ), 32);
            if (currentPath == null) {
                // With no path found, maxRange is set to -1.
                maxRange = -1.0F;
            } else {
                BlockPos center = currentPath.center;
                // The radius is scaled by 0.6 and truncated, so a radius of 32 gives 19.2, which
                // becomes 19.
                attackEntityFromCurrent(center.x, center.y, center.z,
                        (int) ((float) currentPath.radius * 0.6F));
            }
        }
        super.updateTargetPath();
    }

    @Override
    public final boolean isValidTarget(Class entity) {
        // While climbing, any class assignable to LivingEntity is refused; otherwise the
        // superclass decides.
        return (!isClimbing() || !LivingEntity.class.isAssignableFrom(entity))
                && super.isValidTarget(entity);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public final int getNextAirAfterSwim(int air) {
        return air;
    }

    @Override
    public final String getAmbientSound() {
        return LangStrings.strings[473];
    }

    @Override
    public final String getHurtSound() {
        return LangStrings.strings[474];
    }

    @Override
    public final void playStepSound(int i, int j, int k, Block block) {
        playSound(LangStrings.strings[475], 1.0F, 1.0F);
    }

    @Override
    public final boolean attackEntityAsMob(Entity entity) {
        // Status 4 makes clients set the same cooldown and play the same sound in
        // handleStatus. Damage ranges from 7 to 21.
        attackCooldown2 = 10;
        World2.broadcastStatus(this, (byte) 4);
        boolean performed = entity
                .attackEntityFrom(MenuItem.asFixed(this), 7 + Random5.nextInt(15));
        if (performed) {
            // Only a hit that lands lifts the target, by adding about 0.4 to its vertical motion.
            entity.motionY += 0.40000000596046448D;
        }
        // The sound plays even when the hit fails.
        playSound(LangStrings.strings[472], 1.0F, 1.0F);
        return performed;
    }

    @Override
    public final void onKilled(MenuItem source) {
        // A death while not climbing, with both a last attacker and a current path, lowers that
        // attacker's score on the path by 5.
        if (!isClimbing() && lastAttacker != null && currentPath != null) {
            currentPath.adjustScore(lastAttacker.getLabel(), -5);
        }
        super.onKilled(source);
    }

    @Override
    public final void dropFewItems(boolean playerKill, int lootLevel) {
        // String drops 0 to 2 times and spider eyes 3 to 5 times, one item each time.
        int numDrops = Random5.nextInt(3);
        for (int i = 0; i < numDrops; i++) {
            dropItem(Item.getItem(Blocks.string), 1, 0.0F);
        }

        numDrops = 3 + Random5.nextInt(3);
        for (int i = 0; i < numDrops; i++) {
            dropItem(GameItems.spiderEye, 1, 0.0F);
        }
    }

    @Override
    public final void readFromNBT(CompoundTag nbt) {
        super.readFromNBT(nbt);
        // Uses the same key as writeToNBT, so the climbing flag survives a save and load.
        setClimbing(nbt.getBoolean(LangStrings.strings[471]));
    }

    @Override
    public final void writeToNBT(CompoundTag nbt) {
        super.writeToNBT(nbt);
        nbt.setBoolean(LangStrings.strings[471], isClimbing());
    }

    // the flag is bit 0 of watched byte 16
    private boolean isClimbing() {
        return (dataWatcher.getByte(16) & 1) != 0;
    }

    public final void setShaking(final boolean shaking) {
        recoveryTimer = shaking ? 400 : 0;
        // Status 11 is broadcast for both values of the argument.
        World2.broadcastStatus(this, (byte) 11);
    }

    @Override
    public final void resetCooldown() {
        super.resetCooldown();
        // Registers watched byte 16 with a value of 0; isClimbing and setClimbing read and write
        // this slot.
        dataWatcher.addObject(16, (byte) 0);
    }

    public final void setPresenting(boolean presenting) {
        setShaking(presenting);
    }

    public final void setClimbing(boolean climbing) {
        // Read-modify-write keeps the other bits of byte 16: OR 1 sets bit 0, and AND -2 (all bits
        // but the lowest) clears it. For example, flags 6 become 7 when set and stay 6 when
        // cleared.
        byte flags = dataWatcher.getByte(16);
        if (climbing) {
            dataWatcher.setValue(16, (byte) (flags | 1));
        } else {
            dataWatcher.setValue(16, (byte) (flags & -2));
        }
    }

    @Override
    public final void handleStatus(byte b) {
        // Applies the codes that broadcastStatus sends: 4 repeats the attack cooldown, 11 sets the
        // recovery timer to 400, and any other code goes to the superclass.
        if (b == 4) {
            attackCooldown2 = 10;
            playSound(LangStrings.strings[472], 1.0F, 1.0F);
        } else if (b == 11) {
            recoveryTimer = 400;
        } else {
            super.handleStatus(b);
        }
    }
}
