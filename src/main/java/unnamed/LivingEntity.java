package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An entity with health: the base of the mobs and of the player. It keeps health, hurt time,
 * status effects, equipment and attributes, and turns the forward, strafe and jump input into
 * movement each tick. Mobs set that input from their AI, the player from the keys.
 */
public abstract class LivingEntity extends Entity {
    private ResourceRegistry attributes;
    private Map activeEffects;
    // the effects map under the names that the other files read; each name holds the one map
    public Map activePotionsMap = effects();
    public Map activePotionEffects = activePotionsMap;
    public Map entries = activePotionsMap;
    public Map listeners = activePotionsMap;
    public Map effects = activePotionsMap;
    private LivingEntity revengeTarget;
    private int revengeTimer;
    // the attacker, and a count that changes with each attacker set, under the names that the
    // revenge target tasks read
    public LivingEntity ridingEntity2;
    public int version;
    public int slotId;
    // the living entity that this one last attacked, which its tamed mobs then attack too
    public LivingEntity riddenByEntity2;
    // the last attacker again, under the name that SpiderEntity's death reads it by
    public LivingEntity lastAttacker;
    // set by the pearl's teleport and the skull's kill; the code reads neither
    public float syncCooldown;
    public float damageCooldown;
    private int jumpTicks;
    private float health;
    private float absorptionAmount;
    private int arrowCount;
    public int hurtTime;
    public int maxHurtTime;
    // ticks left of the pause that a hit starts, and that hit's amount: while more than half of it
    // is left, a new hit does only what it exceeds the last one by
    public int hurtResistantTime;
    private float lastDamage;
    // ticks until the next melee hit; a hit sets it and each tick counts it down
    public int attackCooldown;
    public int despawnTimer;
    public float moveForward;
    public float moveStrafing;
    public float yawVelocity;
    public boolean jumping;
    public float renderYawOffset;
    // copied from a ridden mob to its rider; the code sets it nowhere else
    public float targetYaw;
    public float prevRenderYawOffset;
    public float rotationYawHead;
    public float prevRotationYawHead;
    public float limbSwingAmount;
    public float prevLimbSwing;
    public float prevSwingProgress;
    public float swingProgress;
    /**
     * The share of the input that moves the entity while it is in the air; the player sets its
     * fly speed here for the one move.
     */
    public float jumpFactor = 0.02F;
    private float aiMoveSpeed;
    public CombatTracker combatTracker = new CombatTracker(this);
    // the held and worn stacks as the last tick saw them, whose modifiers are on the attributes
    private ItemStack[] lastEquipment = new ItemStack[5];

    public LivingEntity(World world) {
        super(world);
        registerAttributes();
        applyEntityAttributes();
        tickAttributes();
        updateFallState();
        health = getMaxHealth();
        renderYawOffset = rotationYaw;
        rotationYawHead = rotationYaw;
    }

    /**
     * Entity's init hook; subclasses add their watched values in initDataWatcher.
     */
    @Override
    public void entityInit() {
        super.entityInit();
        initDataWatcher();
    }

    public void initDataWatcher() {
    }

    /**
     * The mobs set their base values under four names; the three called from the constructor run
     * once every base class has registered its attributes here.
     */
    public void registerAttributes() {
        getAttributes().createObject(AttributeRegistry.maxHealth);
        getAttributes().createObject(AttributeRegistry.movementSpeed);
        getAttributes().createObject(AttributeRegistry.knockbackResistance);
    }

    public void applyEntityAttributes() {
    }

    public void tickAttributes() {
    }

    public void updateFallState() {
    }

    /**
     * Made on first use, because Entity's constructor runs the init hooks before this class's
     * fields are set.
     */
    public RegistryBase getAttributes() {
        if (attributes == null) {
            attributes = new ResourceRegistry();
        }
        return attributes;
    }

    public final RegistryBase getAttributeMap() {
        return getAttributes();
    }

    // the attribute map under the name that the entity tracker reads
    public final RegistryBase getTracker() {
        return getAttributes();
    }

    public Target getAttributeInstance(Measurable attribute) {
        return getAttributes().getByKey(attribute);
    }

    /**
     * The same lookup under the names the mob classes call it by.
     */
    public Target getAttribute(Measurable attribute) {
        return getAttributeInstance(attribute);
    }

    public Target getEntityAttribute(Measurable attribute) {
        return getAttributeInstance(attribute);
    }

    public Target setFallDistance(Measurable attribute) {
        return getAttributeInstance(attribute);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Clamped to 0..max health.
     */
    public void setHealth(float amount) {
        health = Math.max(0.0F, Math.min(amount, getMaxHealth()));
    }

    public float getMaxHealth() {
        EntityRegistry max = getAttributeInstance(AttributeRegistry.maxHealth);
        return max == null ? 20.0F : (float) max.getX();
    }

    /**
     * A dead entity is not healed.
     */
    public void heal(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        absorptionAmount = Math.max(0.0F, amount);
    }

    // the health and the absorption, under the names that the potions and the witch use
    public final float getHealthRatio() {
        return getHealth();
    }

    public final float maxHealthValue() {
        return getMaxHealth();
    }

    public final float getAirSupply() {
        return getAbsorptionAmount();
    }

    public final void getNextAirAfterSwim(float amount) {
        setAbsorptionAmount(amount);
    }

    /**
     * The arrows stuck in the entity.
     */
    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int count) {
        arrowCount = count;
    }

    /**
     * Mobs with AI remember the target; other entities ignore it.
     */
    public final void setAttackCooldown(int ticks) {
        attackCooldown = ticks;
    }

    public void setAttackTarget(LivingEntity target) {
    }

    @Override
    public boolean isEntityAlive() {
        return !dead && health > 0.0F;
    }

    /** A living entity stands in the way of the player's pick and of projectiles until it is removed; a few kinds say otherwise. */
    @Override
    public boolean canBeCollidedWith() {
        return !dead;
    }

    public CreatureAttribute getCreatureAttribute() {
        return CreatureAttribute.UNDEFINED;
    }

    // the creature kind under the name that the enchantment bonus reads it by
    public final CreatureAttribute posX4() {
        return getCreatureAttribute();
    }

    public boolean isUndead() {
        return getCreatureAttribute() == CreatureAttribute.UNDEAD;
    }

    public boolean isChild() {
        return false;
    }

    // isInvisibleToPlayer under the name that the living renderer calls
    public boolean isOwnPlayer(AbstractLivingEntity player) {
        return isInvisibleToPlayer(player);
    }

    // whether it lies in a bed; only the player does
    public boolean isFancyFlag() {
        return false;
    }

    // whether it rides, under the name that the pearl's teleport asks before it dismounts it
    public boolean hasAttackTarget() {
        return isRiding();
    }

    public final void setDamageCooldown(float cooldown) {
        damageCooldown = cooldown;
    }

    public void setLastAttacker(Entity entity) {
        riddenByEntity2 = entity instanceof LivingEntity ? (LivingEntity) entity : null;
        lastAttacker = riddenByEntity2;
    }

    public LivingEntity getRevengeTarget() {
        return revengeTarget;
    }

    /**
     * The attacker is remembered for 100 ticks.
     */
    public void setRevengeTarget(LivingEntity attacker) {
        revengeTarget = attacker;
        revengeTimer = attacker == null ? 0 : 100;
        ridingEntity2 = attacker;
        slotId = ++version;
    }

    /**
     * Absorption takes the damage first; the rest comes off the health. A hit starts the hurt
     * pause and the hurt animation and, when the source is a living entity, makes it the revenge
     * target; a hit within the pause that does no damage does nothing.
     */
    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        if (invulnerable || world.isRemote || !isAlive()) {
            return false;
        }
        float full = amount;
        if (hurtResistantTime > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            amount -= lastDamage;
        }
        lastDamage = full;
        hurtResistantTime = 20;
        takeDamage(source, amount);
        hurtTime = maxHurtTime = 10;
        Entity attacker = source.getSource();
        if (attacker instanceof LivingEntity) {
            setRevengeTarget((LivingEntity) attacker);
        }
        String sound = health <= 0.0F ? getDeathSound() : getHurtSound();
        if (sound != null) {
            playSound(sound, getSoundVolume(), getSoundPitch());
        }
        if (health <= 0.0F) {
            onDeath(source);
        }
        return true;
    }

    /**
     * Takes the damage after the entity's own reductions, absorption first; the player hands it to
     * its own damage step, where a raised sword blocks.
     */
    public void takeDamage(MenuItem source, float amount) {
        amount = computeDamage(source, amount);
        combatTracker.setDamageTaken(source, health, amount);
        float absorbed = Math.min(amount, absorptionAmount);
        absorptionAmount -= absorbed;
        setHealth(health - (amount - absorbed));
    }

    /**
     * The damage left after the entity's own reductions, in the two steps of the player's damage.
     */
    public float computeDamage(MenuItem source, float amount) {
        return applyDamage(source, applyDamageReduction(source, amount));
    }

    // each armour point takes 4% off a source that armour can block (a fixed one it cannot), and
    // such a source wears the armour
    public float applyDamageReduction(MenuItem source, float amount) {
        if (source.fixed) {
            return amount;
        }
        decayParticles(amount);
        return amount * (25 - getArmorValue()) / 25.0F;
    }

    // the second step; the code gives no reduction for it
    public float applyDamage(MenuItem source, float amount) {
        return amount;
    }

    // the item-use check that the player's damage and a flying mob answer; none by default
    public boolean isSwimming() {
        return false;
    }

    // called first in the awareness update of the player and of the attacking mobs; nothing more is given
    public void respawnPlayer() {
    }

    public String getHurtSound() {
        return getName6();
    }

    public String getDeathSound() {
        return getSoundName();
    }

    // the hurt and death sounds under the names that a subclass overrides
    public String getName6() {
        return getDamageSound();
    }

    public String getDamageSound() {
        return getSubtitle();
    }

    public String getSoundName() {
        return getDescription();
    }

    // the hurt and death sounds under the names that the flying mobs override
    public String getSubtitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public float getSoundVolume() {
        return getAmbientSoundFactor();
    }

    public float getAmbientSoundFactor() {
        return 1.0F;
    }

    public float getSoundPitch() {
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    // the volume and pitch under the names that the trading mob's sounds use
    public final float getCoordA() {
        return getSoundVolume();
    }

    public final float getCoordB() {
        return getSoundPitch();
    }

    /**
     * Drops the loot unless the world is a client's; the body stays for the death animation.
     */
    public void onDeath(MenuItem source) {
        Entity attacker = source.getSource();
        if (attacker instanceof LivingEntity) {
            ((LivingEntity) attacker).onEntityEvent(this);
        }
        if (!world.isRemote) {
            dropFewItems(revengeTarget instanceof AbstractLivingEntity, 0);
            dropEquipment(revengeTarget instanceof AbstractLivingEntity, 0);
        }
    }

    /**
     * Told when this entity has killed the victim.
     */
    public void onEntityEvent(LivingEntity victim) {
    }

    public void dropFewItems(boolean recentlyHit, int lootingLevel) {
    }

    public void dropEquipment(boolean recentlyHit, int lootingLevel) {
    }

    public int getExperiencePoints(AbstractLivingEntity player) {
        return 0;
    }

    /**
     * A new effect, a replaced one and an ended one each tell the hooks below.
     */
    public void addPotionEffect(PotionEffect effect) {
        if (!canBeAffected(effect)) {
            return;
        }
        if (effects().put(Integer.valueOf(effect.potionId), effect) == null) {
            onPotionAdded(effect);
        } else {
            onPotionChanged(effect, true);
        }
    }

    /**
     * Whether the effect may be put on this entity; the mobs that resist one refuse it here.
     */
    public boolean canBeAffected(PotionEffect effect) {
        return true;
    }

    // an effect's attribute modifiers hold while it lasts
    public void onPotionAdded(PotionEffect effect) {
        StatusEffect.registry[effect.potionId].applyAttributeModifiers(this, getAttributes(), effect.amplifier);
    }

    public void onPotionChanged(PotionEffect effect, boolean replaced) {
        if (replaced) {
            StatusEffect.registry[effect.potionId].applyAttributeModifiers(this, getAttributes(), effect.amplifier);
        }
    }

    public void onPotionRemoved(PotionEffect effect) {
        StatusEffect.registry[effect.potionId].removeAttributeModifiers(this, getAttributes(), effect.amplifier);
    }

    public boolean hasEffect(StatusEffect effect) {
        return effects().containsKey(Integer.valueOf(effect.id));
    }

    public final boolean isPotionActive(StatusEffect effect) {
        return hasEffect(effect);
    }

    // the effect test, under the name that the converting mob calls
    public final boolean canAttack(StatusEffect effect) {
        return hasEffect(effect);
    }

    public final PotionEffect getEffect(StatusEffect effect) {
        return (PotionEffect) effects().get(Integer.valueOf(effect.id));
    }

    // the effect command's clear, test and removal by id
    public final void clearEntries() {
        Iterator it = effects().values().iterator();
        while (it.hasNext()) {
            PotionEffect effect = (PotionEffect) it.next();
            it.remove();
            onPotionRemoved(effect);
        }
    }

    public final boolean canApplyEffect(int id) {
        return effects().containsKey(Integer.valueOf(id));
    }

    // the removal by id, under the name that the converting mob calls
    public final void removePotionEffect(int id) {
        setPrimary(id);
    }

    public final void setPrimary(int id) {
        PotionEffect effect = (PotionEffect) effects().remove(Integer.valueOf(id));
        if (effect != null) {
            onPotionRemoved(effect);
        }
    }

    private Map effects() {
        if (activeEffects == null) {
            activeEffects = new HashMap();
        }
        return activeEffects;
    }

    public abstract ItemStack getHeldItem();

    public abstract void setEquipment(int slot, ItemStack stack);

    /**
     * Five slots: 0 is the held item, 1 to 4 the armour.
     */
    public ItemStack[] getEquipment() {
        ItemStack[] stacks = new ItemStack[5];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = getEquipmentInSlot(i);
        }
        return stacks;
    }

    public ItemStack getEquipmentInSlot(int slot) {
        return slot == 0 ? getHeldItem() : null;
    }

    public ItemStack getEquipmentAt(int slot) {
        return getEquipmentInSlot(slot);
    }

    public ItemStack getArmorItem(int slot) {
        return getEquipmentInSlot(slot);
    }

    public void onItemUsed(ItemStack stack) {
    }

    public DrawableHook onInitialSpawn(DrawableHook data) {
        return data;
    }

    public String getDisplayName() {
        return getDisplayNameText();
    }

    public String getDisplayNameText() {
        return getEntityName();
    }

    public boolean onPlayerInteract(AbstractLivingEntity player) {
        return false;
    }

    @Override
    public boolean interactFirst(AbstractLivingEntity player) {
        return onPlayerInteract(player);
    }

    public boolean isAiEnabled() {
        return false;
    }

    // whether the task AI runs, under the name that the egg-laying bird answers by
    public boolean canFlap() {
        return false;
    }

    /**
     * Whether the block at the entity's feet is a ladder or a vine; the climbing mobs answer for themselves.
     */
    public boolean isOnLadder() {
        Block block = world.sampleTile(MathHelper2.floor(posX), MathHelper2.floor(boundingBox.minY), MathHelper2.floor(posZ));
        return block == Blocks.ladder || block == Blocks.vine;
    }

    /**
     * The attacker that the combat record credits with the fight, when it is a living entity.
     */
    public LivingEntity getAttackingEntity() {
        Entity best = combatTracker.findBestMatch();
        return best instanceof LivingEntity ? (LivingEntity) best : null;
    }

    // the climbing check at the same block, under the name that the combat record asks
    public boolean isOnTile() {
        return isOnLadder();
    }

    // a second place that the combat record names a fall from; the code sets none
    public boolean hasSecondaryStatus() {
        return false;
    }

    public int getSafeFallDistance() {
        return 3;
    }

    public void setMoveSpeed(float speed) {
        aiMoveSpeed = speed;
    }

    // the move speed that setMoveSpeed last set
    public float getSwingProgress() {
        return aiMoveSpeed;
    }

    public float getMovementSpeed() {
        return aiMoveSpeed;
    }

    public final void setAIMoveSpeed(float speed) {
        setMoveSpeed(speed);
    }

    /**
     * Moves the entity keeping its view; the server's player also tells its client.
     */
    public void setPositionAndUpdate(double x, double y, double z) {
        setLocationAndAngles(x, y, z, rotationYaw, rotationPitch);
    }

    public final void setPositionAndSync(double x, double y, double z) {
        setPositionAndUpdate(x, y, z);
    }

    public double distanceSqTo(double x, double y, double z) {
        return getDistanceSq(x, y, z);
    }

    public double distanceSqTo(Entity entity) {
        return getDistanceSqToEntity(entity);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        tick();
        createPathTick();
    }

    /**
     * Runs after each tick; monsters remove themselves here when the world is peaceful.
     */
    public void createPathTick() {
    }

    public void tick() {
        prevRenderYawOffset = renderYawOffset;
        prevRotationYawHead = rotationYawHead;
        prevLimbSwing = limbSwingAmount;
        baseTick();
        onLivingUpdate();
        updateBodyRotation(rotationYaw, 0.0F);
        double dx = posX - prevPosX;
        double dz = posZ - prevPosZ;
        float speed = Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F);
        limbSwingAmount += (speed - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    /**
     * Counts down the hurt, revenge and effect timers; a dead entity is removed 20 ticks after
     * its health reached 0.
     */
    public void baseTick() {
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (hurtResistantTime > 0) {
            hurtResistantTime--;
        }
        if (attackCooldown > 0) {
            attackCooldown--;
        }
        if (revengeTimer > 0 && --revengeTimer == 0) {
            revengeTarget = null;
            ridingEntity2 = null;
        }
        combatTracker.update();
        updateEquipmentModifiers();
        Iterator it = effects().values().iterator();
        while (it.hasNext()) {
            PotionEffect effect = (PotionEffect) it.next();
            if (StatusEffect.registry[effect.potionId].isReadyToApply(effect.duration, effect.amplifier)) {
                StatusEffect.registry[effect.potionId].performEffect(this, effect.amplifier);
            }
            if (--effect.duration <= 0) {
                it.remove();
                onPotionRemoved(effect);
            }
        }
        if (health <= 0.0F) {
            tickMovement();
        }
    }

    /**
     * A held or worn stack that changed since the last tick takes its modifiers off the
     * attributes, and the new one puts its own on.
     */
    public void updateEquipmentModifiers() {
        for (int slot = 0; slot < lastEquipment.length; slot++) {
            ItemStack stack = getEquipmentAt(slot);
            if (!ItemStack.areItemStacksEqual(stack, lastEquipment[slot])) {
                if (lastEquipment[slot] != null) {
                    getAttributes().applyNameModifiers(lastEquipment[slot].getAttributeMultimap());
                }
                if (stack != null) {
                    getAttributes().applyModifiers(stack.getAttributeMultimap());
                }
                lastEquipment[slot] = ItemStack.copyStack(stack);
            }
        }
    }

    // below the world a living entity takes the out-of-world damage (4 a tick, our number) instead of
    // vanishing, so a player knocked off the End's island dies and gets the death screen
    @Override
    public void kill() {
        attackEntityFrom(MenuItem.outOfWorld, 4.0F);
    }

    /**
     * The death update, under the name that a subclass with its own death sequence overrides; a mob
     * that a player killed, and a player itself, drops its experience as orbs when the countdown ends.
     */
    public void tickMovement() {
        if (++deathTime == 20) {
            LivingEntity player = this instanceof AbstractLivingEntity ? this : revengeTarget;
            if (!world.isRemote && player instanceof AbstractLivingEntity) {
                for (int xp = getExperiencePoints((AbstractLivingEntity) player); xp > 0; ) {
                    int orbValue = ExperienceOrb.splitXpAmount(xp);
                    xp -= orbValue;
                    world.spawnEntity(new ExperienceOrb(world, posX, posY, posZ, orbValue));
                }
            }
            setDead();
        }
    }

    /**
     * Subclasses that keep their own per-tick state hook in here; it ends in livingTick.
     */
    public void onLivingUpdate() {
        updateAwareness();
    }

    public void updateAwareness() {
        livingTick();
    }

    /**
     * Lets the AI set the movement input (unless dead), then moves by it; a client's copy of a
     * living entity other than the client's own player moves only as the server says.
     */
    public void livingTick() {
        if (world.isRemote && !(this instanceof SteeringPlayer)) {
            return;
        }
        if (jumpTicks > 0) {
            jumpTicks--;
        }
        if (canBeDamaged()) {
            jumping = false;
            moveForward = 0.0F;
            moveStrafing = 0.0F;
            yawVelocity = 0.0F;
        } else if (isAiEnabled()) {
            updateAiTasks();
        } else {
            updateAITasks();
            rotationYawHead = rotationYaw;
        }
        if (jumping && jumpTicks == 0) {
            if (inWater || handleLavaMovement()) {
                motionY += 0.04D;
            } else if (onGround) {
                jump();
                jumpTicks = 10;
            }
        }
        moveStrafing *= 0.98F;
        moveForward *= 0.98F;
        yawVelocity *= 0.9F;
        moveEntityWithHeading(moveStrafing, moveForward);
    }

    /**
     * The move by the input, under the names that the mobs override: each hands on to the next,
     * and the last, moveWithLook, moves the entity.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        moveWithFriction(strafe, forward);
    }

    public void moveWithFriction(float strafe, float forward) {
        moveWithLook(strafe, forward);
    }

    /**
     * Whether the entity may not move: the base says so once it is dead; the player also while
     * it sleeps.
     */
    public boolean canBeDamaged() {
        return isPanicking();
    }

    public boolean isPanicking() {
        return health <= 0.0F;
    }

    /**
     * The arm swing between the last tick and this one.
     */
    public float getSwingProgress(float partialTicks) {
        return prevSwingProgress + (swingProgress - prevSwingProgress) * partialTicks;
    }

    public void jump() {
        motionY = 0.42D;
    }

    /**
     * In water and in lava: the weak input and the drag that MovingEntity's flyers have there, and
     * a gravity of 0.02, half the liquid jump, so the jump rises; a swimmer that meets a block
     * sideways, with no block and no liquid a block above it, jumps as on land. On land: the walk,
     * the gravity and the air's friction; on a ladder the sideways motion and the fall are held to
     * 0.15 with no fall distance, and pushing into it climbs at 0.2.
     */
    public void moveWithLook(float strafe, float forward) {
        boolean water = isInWater();
        if (water || handleLavaMovement()) {
            moveFlying(strafe, forward, 0.02F);
            moveEntity(motionX, motionY, motionZ);
            double drag = water ? 0.8D : 0.5D;
            motionX *= drag;
            motionY = motionY * drag - 0.02D;
            motionZ *= drag;
            if (collidedHorizontally && isOffsetPositionFree(motionX, 1.0D, motionZ)) {
                jump();
            }
            return;
        }
        moveFlying(strafe, forward, onGround ? 0.1F : jumpFactor);
        boolean ladder = isOnLadder();
        if (ladder) {
            motionX = MathHelper2.clampDouble(motionX, -0.15D, 0.15D);
            motionZ = MathHelper2.clampDouble(motionZ, -0.15D, 0.15D);
            motionY = Math.max(motionY, -0.15D);
            fallDistance = 0.0F;
        }
        moveEntity(motionX, motionY, motionZ);
        if (ladder && collidedHorizontally) {
            motionY = 0.2D;
        }
        motionY -= 0.08D;
        motionY *= 0.98D;
        float friction = onGround ? 0.546F : 0.91F;
        motionX *= friction;
        motionZ *= friction;
    }

    /**
     * The input without the AI tasks. The subclasses override it under three names, so each hands
     * on to the next: the path-following mobs override the first, the hopping mobs the second.
     */
    public void updateAITasks() {
        updateEntityActionState();
    }

    public void updateEntityActionState() {
        updateActionState();
    }

    public void updateActionState() {
    }

    public void updateAiTasks() {
    }

    /**
     * Returns the amount that the caller turns by; subclasses with AI turn the body themselves.
     */
    public float updateBodyRotation(float targetYaw, float amount) {
        renderYawOffset += MathHelper2.wrapDegreesFloat(targetYaw - renderYawOffset) * 0.3F;
        return amount;
    }

    // the health, under a key of its own; a tag without it (a spawner's, the summon command's)
    // leaves the full health
    public void writeNbt(CompoundTag tag) {
        tag.setFloat("Health", health);
    }

    public void readNbt(CompoundTag tag) {
        if (tag.hasKey("Health")) {
            setHealth(tag.getFloat("Health"));
        }
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
        writeNbt(tag);
    }

    @Override
    public void readFromNBT(CompoundTag tag) {
        readNbt(tag);
    }

    // Hooks that the subclasses override under these names.

    public boolean canSeeEntity(Entity entity) {
        return false;
    }

    // true when no block lies on the line from this entity's eyes to the other's
    public boolean canEntityBeSeen(Entity entity) {
        return world.rayTraceBlocks(Vec3.create(posX, posY + getEyeHeight(), posZ),
                Vec3.create(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ)) == null;
    }

    // the eyes' height above the feet, which the sight test and the shots read; the code gives no
    // fraction for the living base, so it takes the one that PassiveCreature states
    @Override
    public float getEyeHeight() {
        return height * 0.8F;
    }

    public final boolean canSee(Entity entity) {
        return canEntityBeSeen(entity);
    }

    public boolean onHitEntity(AbstractLivingEntity player) {
        return this.onPlayerInteract(player);
    }

    public boolean isPersistent() {
        return false;
    }

    public String getLivingSound() {
        return null;
    }

    public Item getFirstHandItem() {
        return null;
    }

    @Override
    public void fall(float distance) {
        this.onLanded(distance);
    }

    /**
     * The name that the mobs override fall under.
     */
    public void onLanded(float distance) {
        onFallDistance(distance);
    }

    public void onFallDistance(float distance) {
        onJump(distance);
    }

    // the end of the fall chain: the fall hurts by one for each block beyond three
    public void onJump(float distance) {
        super.fall(distance);
        int damage = MathHelper2.ceilFloat(distance - 3.0F);
        if (damage > 0) {
            attackEntityFrom(MenuItem.fall, damage);
        }
    }

    public void fallOnGround(double y, boolean onGround) {}

    public void updateAI() {}

    public void updateMovement() {}

    public void dropLoot() {}

    // hooks that the player overrides; an entity without armor, abilities or item icons keeps
    // these defaults
    public void decayParticles(float amount) {}

    public String forceAttack_() {
        return null;
    }

    public void resetEntityMotion() {}

    public int getArmorValue() {
        return getDropCount();
    }

    public int getDropCount() {
        return 0;
    }

    public boolean canBeAttacked() {
        return false;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isSwimming2() {
        return false;
    }

    public String getHurtSound(int distance) {
        return null;
    }

    public boolean isAirborneState() {
        return false;
    }

    /**
     * The icon drawn for a held stack in the given pass; the player picks its own for some items.
     */
    public ShaderParams getAttackStrength(ItemStack stack, int pass) {
        return stack.getIcon();
    }

    // the held stack's icon under the names that the held-item renderers ask
    public final ShaderParams getRenderState(ItemStack stack, int pass) {
        return getAttackStrength(stack, pass);
    }

    public final ShaderParams getSlot(ItemStack stack, int pass) {
        return getAttackStrength(stack, pass);
    }

    /**
     * Called when the entity is first spawned; returns the data handed on to the next spawn.
     */
    public DrawableHook onSpawn(DrawableHook data) {
        return onInitialSpawn(data);
    }
}
