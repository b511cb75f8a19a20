/*
 * Defines an undead attacking mob that converts creatures it kills into its own kind and can
 * itself be turned back into a CreatureEntity. Watcher slots 12, 13 and 14 hold the child,
 * arms-raised and converting flags; resetCooldown registers them, and every getter and setter
 * below reads or writes them. onSpawn rolls the spawn-time state: child or raised arms, a bird
 * mount, door breaking, head or hand items and attribute modifiers, most odds scaled by the local
 * light level. attackEntity starts a conversion timer, tickAI counts it down and swaps in the new
 * mob, and writeToNBT and readFromNBT carry the flags, the timer and door breaking across a save.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class Material2 extends AbstractAttackingMob
{
    /**
     * Ticks left before conversion. Only meaningful while slot 14 is set; tickAI lowers it, and
     * writeToNBT stores -1 in its place when no conversion is running.
     */
    private int conversionTime;
    /** The centre and reputation cache of the village that a siege spawned this attacker for. */
    public BlockPos siegeCenter;
    public java.util.TreeMap siegeCache;

    /**
     * Stores the siege centre and cache as given, without checking either value.
     */
    public final void initialize(int x, int y, int z, java.util.TreeMap cache) {
        this.siegeCenter = new BlockPos(x, y, z);
        this.siegeCache = cache;
    }
    /**
     * Changed only through setBreakDoors, which keeps breakDoorGoal registered at priority 1
     * exactly while this is true.
     */
    private boolean breakDoors;
    /**
     * Built once in the static block with the fixed id on the next line. setArmsRaisedFlag removes
     * this same instance before adding it, so a repeat call does not leave two copies on the speed
     * attribute.
     */
    private static PlayerProfile3 babySpeedBoost;
    private static UUID babySpeedBoostId;
    public static Measurable spawnReinforcementsChance;
    // the same attribute, under the name that the subclass reads
    public static Measurable reinforcementChance;
    private PathNavigator2 pathNavigator;
    /**
     * Unscaled width and height of the box. The constructor sets width to -1 so the first setSize
     * counts as unknown; applySizeScale multiplies both.
     */
    private float boxWidth;
    private float boxHeight;
    /**
     * One instance for the whole life of the mob, so setBreakDoors can remove exactly the task it
     * added.
     */
    private TimedBehaviourTask breakDoorGoal = new TimedBehaviourTask(this);
    
    @Override
    public boolean isAiEnabled() {
        return true;
    }
    
    static {
        final RangedDoubleSetting reinforcementsSetting = new RangedDoubleSetting(StringTable9.strings[451], 0.0, 0.0, 1.0);
        reinforcementsSetting.label = StringTable9.strings[452];
        // Both static fields point to the same setting object, so an attribute reached through
        // either name is the same attribute.
        Material2.spawnReinforcementsChance = reinforcementsSetting;
        Material2.reinforcementChance = reinforcementsSetting;
        Material2.babySpeedBoostId = UUID.fromString(StringTable9.strings[453]);
        Material2.babySpeedBoost = new PlayerProfile3(Material2.babySpeedBoostId, StringTable9.strings[454], 0.5, 1);
    }
    
    @Override
    public final void onEntityEvent(final LivingEntity victim) {
        super.onEntityEvent(victim);
        // Conversion happens only on HARD or PEACEFUL and only for CreatureEntity victims. On
        // PEACEFUL it always happens; on HARD it happens when nextBoolean returns false, half the
        // time.
        if ((this.world.difficulty == Difficulty.HARD || this.world.difficulty == Difficulty.PEACEFUL) && victim instanceof CreatureEntity) {
            if (this.world.difficulty == Difficulty.PEACEFUL || !this.random.nextBoolean()) {
                final Material2 converted = new Material2(this.world);
                // Order matters: copy the victim's state first, remove it, run spawn setup with no
                // data, then set the flags so the random spawn rolls cannot undo raised arms or
                // child size, and add the new mob last.
                converted.copyFrom(victim);
                this.world.removeEntity(victim);
                converted.onSpawn((DrawableHook)null);
                converted.setArmsRaised(true);
                if (victim.isChild()) {
                    converted.setArmsRaisedFlag(true);
                }
                this.world.addEntity(converted);
                this.world.notifyBlockEvent(null, 1016, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }
        }
    }
    
    @Override
    public final int applyDamageBonus(final Entity player) {
        // For a child the stored experienceValue is multiplied by 2.5 and truncated before the
        // parent call reads it, e.g. 5 becomes 12.
        if (this.isChild()) {
            this.experienceValue = (int)(this.experienceValue * 2.5f);
        }
        return super.applyDamageBonus(player);
    }
    
    @Override
    public final void tick() {
        if (this.world.isDaytime() && !this.world.disableSpawns && !this.isChild()) {
            final float brightness = this.getBrightness(1.0f);
            // Daylight burning needs brightness above 0.5, a lit block at the floored position,
            // and a roll: at brightness 1.0 the test is random*30 < 1.2, about a 4% chance per
            // tick.
            if (brightness > 0.5f && this.random.nextFloat() * 30.0f < (brightness - 0.4f) * 2.0f && this.world.isBlockLit(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ))) {
                boolean exposed = true;
                // Any head item takes the exposure instead: its stack size grows by 0 or 1, and
                // the item breaks when that reaches its count, the max damage.
                final ItemStack headStack = this.equipment[4];
                if (headStack != null) {
                    if (headStack.isFalling()) {
                        headStack.setStackSize(headStack.stackSize + this.random.nextInt(2));
                        if (headStack.stackSize >= headStack.item.count) {
                            this.breakItem(headStack);
                            this.setEquipment(4, null);
                        }
                    }
                    // Any head item blocks the exposure, including one whose isFalling is false
                    // and so takes no wear.
                    exposed = false;
                }
                if (exposed) {
                    // Runs only when no head item was worn.
                    this.setCooldownTicks(8);
                }
            }
        }
        // While riding a bird and holding a target, the mount's navigator is handed this mob's own
        // path at speed 1.5, so the mount walks where the rider plans to go. The cast assumes the
        // bird is an AbstractPathMob.
        if (this.isRiding() && this.attackTarget != null && this.ridingEntity instanceof EggLayingBird) {
            ((AbstractPathMob)this.ridingEntity).navigator.setPath(this.navigator.path, 1.5);
        }
        super.tick();
    }
    
    @Override
    public void updateAI() {
        // Drops exactly one item, each of the three with a one in three chance.
        switch (this.random.nextInt(3)) {
            case 0: {
                this.dropItem(GameItems.FIRST_DROP, 1, 0.0f);
                break;
            }
            case 1: {
                this.dropItem(GameItems.SECOND_DROP, 1, 0.0f);
                break;
            }
            case 2: {
                this.dropItem(GameItems.THIRD_DROP, 1, 0.0f);
                break;
            }
        }
    }
    
    public Material2(final World world) {
        super(world);
        // boxWidth must be -1 before the setSize call at the end, so that call applies scale 1.
        this.breakDoors = false;
        this.boxWidth = -1.0f;
        this.navigator.canPassDoors = true;
        this.goalSelector.addTask(0, new IdleTask(this));
        this.goalSelector.addTask(2, new WanderAI(this, AbstractLivingEntity.class, 1.0, false));
        this.goalSelector.addTask(4, new WanderAI(this, CreatureEntity.class, 1.0, true));
        this.goalSelector.addTask(5, new RayCaster(this, 1.0));
        this.goalSelector.addTask(6, new PathTrackingTask(this, 1.0, false));
        this.goalSelector.addTask(7, new WanderGoal(this, 1.0));
        this.goalSelector.addTask(8, new WatchClosestTask(this, Entity.class, 8.0f));
        this.goalSelector.addTask(8, new SwirlParticle(this));
        // Target tasks run alongside the goal tasks above; breakDoorGoal joins the goal list at
        // priority 1 only when door breaking is on.
        this.targetSelector.addTask(1, new EntityTrackerTask(this, true));
        this.targetSelector.addTask(2, new MobSpawner(this, AbstractLivingEntity.class, 0, true));
        this.targetSelector.addTask(2, new MobSpawner(this, CreatureEntity.class, 0, false));
        this.setSize(0.6f, 1.8f);
    }
    
    @Override
    public boolean attackEntity(final Entity entity) {
        // Callers must pass an AbstractLivingEntity; the cast throws otherwise.
        final AbstractLivingEntity player = (AbstractLivingEntity) entity;
        final ItemStack heldStack = player.inventory.getCurrentItem();
        // A cure needs an undamaged HEAD item in the selected slot, raised arms and a true result
        // from canAttack for weakness. The method returns true in that case even when
        // disableSpawns prevents the timer from starting.
        if (heldStack != null && heldStack.item == GameItems.HEAD && heldStack.damage == 0 && this.isArmsRaised() && this.canAttack(StatusEffect.weakness)) {
            // Creative use leaves the count unchanged. The slot is cleared only once the count
            // reaches 0 or less.
            if (!player.abilities.creativeMode) {
                --heldStack.stackSize;
            }
            if (heldStack.stackSize <= 0) {
                player.inventory.setSlot(player.inventory.selectedSlot, null);
            }
            if (!this.world.disableSpawns) {
                // nextInt(2401) gives 0 to 2400, so the timer is 3600 to 6000 ticks.
                this.setConversion(this.random.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setSize(final float width, final float height) {
        // The first call, with no positive size stored yet, applies the new size at once. Later
        // calls only store it until applySizeScale or setChildSize runs.
        final boolean sizeKnown = this.boxWidth > 0.0f && this.boxHeight > 0.0f;
        this.boxWidth = width;
        this.boxHeight = height;
        if (!sizeKnown) {
            this.applySizeScale(1.0f);
        }
    }
    
    @Override
    public String getDeathSound() {
        return StringTable9.strings[440];
    }
    
    /**
     * Slots 12, 13 and 14 back isChild, isArmsRaised and isConverting. They start at 0 here,
     * before any set or getByte call uses them.
     */
    @Override
    public final void resetCooldown() {
        super.resetCooldown();
        this.DataWatcher.addObject(12, (byte)0);
        this.DataWatcher.addObject(13, (byte)0);
        this.DataWatcher.addObject(14, (byte)0);
    }
    
    @Override
    public void updateAttributes() {
        super.updateAttributes();
        this.getAttributeInstance(AttributeRegistry.followRange).setBase(40.0);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBase(0.23000000417232513);
        this.getAttributeInstance(AttributeRegistry.attackDamage).setBase(3.0);
        // Registers the reinforcement attribute on this mob with a random base in [0, 0.1).
        this.getAttributeMap().registerAttribute(Material2.spawnReinforcementsChance).setBase(this.random.nextDouble() * 0.10000000149011612);
    }
    
    @Override
    public final CreatureAttribute getCreatureAttribute() {
        return CreatureAttribute.UNDEAD;
    }
    
    /**
     * Sets slot 12, which isChild reads, to 1 whatever the argument. The speed modifier is added
     * only when a world exists and spawns are not disabled; the box is then halved.
     */
    private void setArmsRaisedFlag(final boolean child) {
        this.DataWatcher.set(12, (byte)1);
        if (this.world != null && !this.world.disableSpawns) {
            final EntityRegistry speed = this.getAttributeInstance(AttributeRegistry.movementSpeed);
            speed.removeModifier(Material2.babySpeedBoost);
            speed.addModifier(Material2.babySpeedBoost);
        }
        this.setChildSize(true);
    }
    
    @Override
    public final Item getWorldInfo() {
        return GameItems.ITEM_BOX;
    }
    
    @Override
    public String getAmbientSoundName() {
        return StringTable9.strings[441];
    }

    @Override
    public String getAmbientSound() {
        return this.getAmbientSoundName();
    }
    
    private void applySizeScale(final float scale) {
        // Scales the stored unscaled size, e.g. 0.6 by 1.8 at scale 0.5 gives 0.3 by 0.9.
        super.setSize(this.boxWidth * scale, this.boxHeight * scale);
    }
    
    @Override
    public String getHurtSound() {
        return StringTable9.strings[439];
    }
    
    @Override
    public void updateMovement() {
        super.updateMovement();
        // The chance is 5% on PEACEFUL and 1% otherwise. Choice 0 gives the first item (1 in 3); 1
        // and 2 give the second. The code ties neither item to an id; while they are not given the
        // zombie holds nothing.
        if (this.random.nextFloat() < ((this.world.difficulty == Difficulty.PEACEFUL) ? 0.05f : 0.01f) && GameItems.FIRST_ITEM != null && GameItems.SECOND_ITEM != null) {
            final int choice = this.random.nextInt(3);
            if (choice == 0) {
                this.setEquipment(0, new ItemStack(GameItems.FIRST_ITEM));
            }
            else {
                this.setEquipment(0, new ItemStack(GameItems.SECOND_ITEM));
            }
        }
    }
    
    @Override
    public boolean attackEntityFrom(final MenuItem source, final float amount) {
        // Returns false only when the parent rejects the damage; every other path returns true,
        // whether or not a reinforcement spawns.
        if (!super.attackEntityFrom(source, amount)) {
            return false;
        }
        // The attacker is taken from attackTarget first, then path, then the damage source.
        LivingEntity attacker = this.attackTarget;
        if (attacker == null && this.path instanceof LivingEntity) {
            attacker = (LivingEntity)this.path;
        }
        if (attacker == null && source.getSource() instanceof LivingEntity) {
            attacker = (LivingEntity)source.getSource();
        }
        // Reinforcements are rolled only on PEACEFUL, only when an attacker is known, and only
        // when a random float is below the attribute's current value.
        if (attacker != null && this.world.difficulty == Difficulty.PEACEFUL && this.random.nextFloat() < this.getAttributeInstance(Material2.spawnReinforcementsChance).getValue()) {
            final int baseX = MathHelper.floorDouble(this.posX);
            final int baseY = MathHelper.floorDouble(this.posY);
            final int baseZ = MathHelper.floorDouble(this.posZ);
            // A single reinforcement object is moved from attempt to attempt and added to the
            // world at most once.
            final Material2 reinforcement = new Material2(this.world);
            // up to 50 attempts to find a dark, free spot for a reinforcement
            for (int attempt = 0; attempt < 50; ++attempt) {
                // Each axis offset is a magnitude from randomIntRange(7, 40) times a factor from
                // randomIntRange(-1, 1), e.g. baseX 100 with 12 and -1 gives 88; a factor of 0
                // keeps the base coordinate.
                final int x = baseX + MathHelper.randomIntRange(this.random, 7, 40) * MathHelper.randomIntRange(this.random, -1, 1);
                final int y = baseY + MathHelper.randomIntRange(this.random, 7, 40) * MathHelper.randomIntRange(this.random, -1, 1);
                final int z = baseZ + MathHelper.randomIntRange(this.random, 7, 40) * MathHelper.randomIntRange(this.random, -1, 1);
                // The block below must be spawnable and the light at the spot below 10; the box
                // must then be collision free and hold no liquid.
                if (World.isBlockSpawnable(this.world, x, y - 1, z) && this.world.getLightValue(x, y, z) < 10) {
                    reinforcement.setPosition(x, y, z);
                    if (this.world.isCollisionFree(reinforcement.boundingBox, null) && this.world.getCollidingBoxes(reinforcement, reinforcement.boundingBox).isEmpty() && !this.world.containsLiquid(reinforcement.boundingBox)) {
                        this.world.addEntity(reinforcement);
                        reinforcement.setTarget(attacker);
                        reinforcement.onSpawn((DrawableHook)null);
                        // Both mobs get a -0.05 modifier on the reinforcement chance, so each
                        // successful call makes further reinforcements rarer.
                        this.getAttributeInstance(Material2.spawnReinforcementsChance).addModifier(new PlayerProfile3(StringTable9.strings[437], -0.05000000074505806, 0));
                        reinforcement.getAttributeInstance(Material2.spawnReinforcementsChance).addModifier(new PlayerProfile3(StringTable9.strings[438], -0.05000000074505806, 0));
                        return true;
                    }
                }
            }
        }
        return true;
    }
    
    @Override
    public final boolean canDespawn() {
        // A converting mob does not despawn.
        return !this.isConverting();
    }
    
    @Override
    public final void playStepSound(final int x, final int y, final int z, final Block block) {
        this.playSound(StringTable9.strings[442], 0.15f, 1.0f);
    }
    
    @Override
    public final int getMaxHealthValue() {
        // Adds 2 to the parent value and caps it at 20, e.g. 10 gives 12 and 19 gives 20.
        int value = super.getMaxHealthValue() + 2;
        if (value > 20) {
            value = 20;
        }
        return value;
    }
    
    public final boolean isConverting() {
        return this.DataWatcher.getByte(14) == 1;
    }
    
    @Override
    public final boolean canBeAttacked(final LivingEntity entity) {
        final boolean result = super.canBeAttacked(entity);
        if (result) {
            final Difficulty worldDifficulty = this.world.difficulty;
            final int difficulty = worldDifficulty.id;
            // With an empty hand and door breaking on, the odds are the difficulty id times 0.3,
            // and the cooldown set is twice the id; id 2 gives 60% and a cooldown of 4. An id of 0
            // never passes.
            if (this.equipment[0] == null && this.canBreakDoors() && this.random.nextFloat() < difficulty * 0.3f) {
                entity.setAttackCooldown(2 * difficulty);
            }
        }
        return result;
    }
    
    public final boolean canBreakDoors() {
        return this.breakDoors;
    }

    private void setBreakDoors(final boolean enabled) {
        // Acting only on a change keeps the goal from being added twice or removed when absent.
        if (this.breakDoors != enabled) {
            this.breakDoors = enabled;
            if (enabled) {
                this.goalSelector.addTask(1, this.breakDoorGoal);
            }
            else {
                this.goalSelector.removeTask(this.breakDoorGoal);
            }
        }
    }
    
    @Override
    public final void handleStatus(final byte status) {
        // Status 16 is the one broadcast by setConversion. The two random values passed range over
        // 1.0 to 2.0 and 0.3 to 1.0.
        if (status == 16) {
            this.world.playSound(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5, StringTable9.strings[450], 1.0f + this.random.nextFloat(), this.random.nextFloat() * 0.7f + 0.3f, false);
        }
        else {
            super.handleStatus(status);
        }
    }
    
    private void setChildSize(final boolean child) {
        this.applySizeScale(child ? 0.5f : 1.0f);
    }
    
    @Override
    public DrawableHook onSpawn(DrawableHook data) {
        DrawableHook state = super.onSpawn(data);
        final float lightLevel = this.world.getLightLevelAt(this.posX, this.posY, this.posZ);
        // Loot pickup chance is 0.55 times the light level, e.g. 27.5% at a level of 0.5.
        this.canPickUpLoot = (this.random.nextFloat() < 0.55f * lightLevel);
        if (state == null) {
            // When the parent returns no data, a fresh holder is made with two independent 5%
            // flags.
            state = new SettingsHolder2(this, this.world.random.nextFloat() < 0.05f, this.world.random.nextFloat() < 0.05f, null);
        }
        if (state instanceof SettingsHolder2) {
            final SettingsHolder2 holder = (SettingsHolder2)state;
            if (holder.locked) {
                this.setArmsRaised(true);
            }
            if (holder.initialized) {
                this.setArmsRaisedFlag(true);
                // Of children only: 5% try to mount the first bird within the box grown by 5, 3
                // and 5, and nothing happens if none is found; otherwise a further 5% spawn a new
                // bird and mount it.
                if (this.world.random.nextFloat() < 0.05) {
                    final List nearby = this.world.getEntitiesOfClass(EggLayingBird.class, this.boundingBox.expand(5.0, 3.0, 5.0), EntitySelector.ANY_OF_CLASS);
                    if (!nearby.isEmpty()) {
                        final EggLayingBird bird = (EggLayingBird)nearby.get(0);
                        bird.chickenJockey = true;
                        this.mountEntity(bird);
                    }
                }
                else if (this.world.random.nextFloat() < 0.05) {
                    final EggLayingBird bird = new EggLayingBird(this.world);
                    bird.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0f);
                    bird.onSpawn((DrawableHook)null);
                    bird.chickenJockey = true;
                    this.world.addEntity(bird);
                    this.mountEntity(bird);
                }
            }
        }
        this.setBreakDoors(this.random.nextFloat() < lightLevel * 0.1f);
        // updateMovement may put an item in the hand; that call is what lets canBeAttacked later
        // see a filled hand.
        this.updateMovement();
        this.tickBreakDoors();
        if (this.equipment[4] == null) {
            // on October 31st there is a chance to get head equipment
            final Calendar calendar = this.world.getCalendar();
            // Calendar field 2 is MONTH, counted from zero, hence the +1; field 5 is DAY_OF_MONTH.
            final int month = calendar.get(2) + 1;
            final int day = calendar.get(5);
            if (month == 10 && day == 31 && this.random.nextFloat() < 0.25f) {
                this.setEquipment(4, new ItemStack((this.random.nextFloat() < 0.1f) ? Blocks.RARE_ITEM : Blocks.COMMON_ITEM));
                // A drop chance of 0 keeps this head item from being dropped.
                this.dropChances[4] = 0.0f;
            }
        }
        this.getAttributeInstance(AttributeRegistry.knockbackResistance).addModifier(new PlayerProfile3(StringTable9.strings[447], this.random.nextDouble() * 0.05000000074505806, 0));
        final double rangeBonus;
        // The follow-range bonus is random*1.5 times the light level and is added only above 1,
        // e.g. light 1.0 and random 0.8 give 1.2.
        if ((rangeBonus = this.random.nextDouble() * 1.5 * this.world.getLightLevelAt(this.posX, this.posY, this.posZ)) > 1.0) {
            this.getAttributeInstance(AttributeRegistry.followRange).addModifier(new PlayerProfile3(StringTable9.strings[448], rangeBonus, 2));
        }
        // At odds of light times 0.05 the mob gets +0.5 to 0.75 reinforcement chance, a max-health
        // modifier of 1 to 4 and forced door breaking, both modifiers under the same name.
        if (this.random.nextFloat() < lightLevel * 0.05f) {
            this.getAttributeInstance(Material2.spawnReinforcementsChance).addModifier(new PlayerProfile3(StringTable9.strings[449], this.random.nextDouble() * 0.25 + 0.5, 0));
            this.getAttributeInstance(AttributeRegistry.maxHealth).addModifier(new PlayerProfile3(StringTable9.strings[449], this.random.nextDouble() * 3.0 + 1.0, 2));
            this.setBreakDoors(true);
        }
        return state;
    }
    
    @Override
    public void writeToNBT(final CompoundTag tag) {
        super.writeToNBT(tag);
        if (this.isChild()) {
            tag.setBoolean(StringTable9.strings[443], true);
        }
        if (this.isArmsRaised()) {
            tag.setBoolean(StringTable9.strings[444], true);
        }
        // A non-converting mob is stored as -1, which readFromNBT skips.
        tag.setInt(StringTable9.strings[445], this.isConverting() ? this.conversionTime : -1);
        tag.setBoolean(StringTable9.strings[446], this.breakDoors);
    }
    
    @Override
    public void tickAI() {
        if (!this.world.disableSpawns && this.isConverting()) {
            // Each tick takes at least 1 off the timer. On 1% of ticks the cube from -4 to +3
            // around the mob is scanned, and each of up to 14 grass or farmland blocks adds 1 with
            // a 30% chance, so a step is at most 15.
            int step = 1;
            // certain blocks nearby occasionally speed up the conversion
            if (this.random.nextFloat() < 0.01f) {
                int found = 0;
                for (int x = (int)this.posX - 4; x < (int)this.posX + 4 && found < 14; ++x) {
                    for (int y = (int)this.posY - 4; y < (int)this.posY + 4 && found < 14; ++y) {
                        for (int z = (int)this.posZ - 4; z < (int)this.posZ + 4 && found < 14; ++z) {
                            final Block block = this.world.sampleTile(x, y, z);
                            if (block == Blocks.GRASS || block == Blocks.FARMLAND) {
                                if (this.random.nextFloat() < 0.3f) {
                                    ++step;
                                }
                                ++found;
                            }
                        }
                    }
                }
            }
            this.conversionTime -= step;
            // A restored time of 0 still converts: 0 - 1 gives -1 here.
            if (this.conversionTime <= 0) {
                // The replacement copies this mob's state, is marked converted, becomes a child
                // with age -24000 if this was one, and gets 200 ticks of regeneration after
                // joining the world. posX is read again after removal, for the event.
                final CreatureEntity mob = new CreatureEntity(this.world);
                mob.copyFrom(this);
                mob.onSpawn((DrawableHook)null);
                mob.converted = true;
                if (this.isChild()) {
                    mob.setAge(-24000);
                }
                this.world.removeEntity(this);
                this.world.addEntity(mob);
                mob.addPotionEffect(new PotionEffect(StatusEffect.regeneration.id, 200, 0));
                this.world.notifyBlockEvent(null, 1017, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }
        }
        super.tickAI();
    }
    
    public final void setArmsRaised(final boolean raised) {
        this.DataWatcher.set(13, (byte)(raised ? 1 : 0));
    }
    
    // the flag under the name that a subclass clears after its spawn setup
    public final void setSpawnSafe(final boolean raised) {
        this.setArmsRaised(raised);
    }

    public final boolean isArmsRaised() {
        return this.DataWatcher.getByte(13) == 1;
    }
    
    @Override
    public void readFromNBT(final CompoundTag tag) {
        super.readFromNBT(tag);
        if (tag.getBoolean(StringTable9.strings[443])) {
            this.setArmsRaisedFlag(true);
        }
        if (tag.getBoolean(StringTable9.strings[444])) {
            this.setArmsRaised(true);
        }
        // Only a value of 0 or more restarts the conversion, which also reapplies the potion
        // effects and broadcasts status 16 again.
        if (tag.hasKey(StringTable9.strings[445], 99) && tag.getInt(StringTable9.strings[445]) >= 0) {
            this.setConversion(tag.getInt(StringTable9.strings[445]));
        }
        this.setBreakDoors(tag.getBoolean(StringTable9.strings[446]));
    }
    
    @Override
    public final boolean isChild() {
        return this.DataWatcher.getByte(12) == 1;
    }
    
    /**
     * The remaining time is kept only in this field. Watcher slot 14 is what makes isConverting
     * true. Status 16 reaches handleStatus, which plays the conversion sound.
     */
    private void setConversion(final int ticks) {
        this.conversionTime = ticks;
        this.DataWatcher.set(14, (byte)1);
        this.removePotionEffect(StatusEffect.weakness.id);
        // The strength effect lasts as many ticks as the timer; its level is min(difficulty - 1,
        // 0), so a difficulty of 3 gives 0.
        this.addPotionEffect(new PotionEffect(StatusEffect.strength.id, ticks, Math.min(this.world.difficulty.difficulty - 1, 0)));
        this.world.broadcastEntityEvent(this, (byte)16);
    }

    // the target search, under the name that a subclass overrides
    @Override
    public Entity createPath() {
        // Routed through findTarget so a subclass that overrides findTarget also changes what
        // createPath returns; findTarget on its own gives the parent's result.
        return this.findTarget();
    }
    
    public Entity findTarget() {
        return super.createPath();
    }
}
