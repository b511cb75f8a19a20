package unnamed;
import java.util.Collection;
import java.util.List;
import com.google.common.base.Charsets;
import java.util.UUID;
import com.mojang.authlib.GameProfile;

public abstract class AbstractLivingEntity extends LivingEntity
        implements
            CommandSender {

    public double lastTickPosY;
    public ItemStack currentChunk;
    private BlockPos blockPos;
    private int heldSlot;
    public int deathTime;
    public double posY2;
    public double motionX4;
    public DisplaySettings abilities;
    public Evaluator dataWatcher = new Evaluator(this);
    public FishingHook fishingHook;
    public double knockbackX;
    public float heartsLost;
    public ChunkLoadingTicket capeTracker = new ChunkLoadingTicket();
    public boolean hasTarget;
    private float swingProgress2;
    private Alignment renderState;
    public float fallFlyTicks;
    public float posX2;
    public float cameraPitch;
    /** cameraPitch as the last tick left it, which the view bobbing blends from. */
    public float prevCameraPitch;
    public GameProfile gameProfile;
    public float bobSpeed;
    public int damageTicks;
    public int sleepTimer;
    private float burnTicks;
    private float fallSpeed;
    public int hurtTime2;
    public SlotContainer openContainer;
    public BlockPos pathTarget;
    public boolean isAirborne;
    private TranslationMap airTicks;
    public double motionY4;
    public ErrorReport2 collisionBox;
    public float health3;
    public FoodStats movementController = new FoodStats();
    public double motionZ4;
    public int hurtCooldown;
    public int attackTime;
    public BlockPos horseInventory;
    // the spawn point under the name that the spawn-point command reads, set beside horseInventory
    public BlockPos spawnPoint;
    private int tickCounter;
    public DisplaySettings capabilities;
    private float workTicks;
    private Position position;
    public ItemStack heldStack;
    public DisplaySettings displaySettings;
    public Evaluator inventory = new Evaluator(this);
    // the inventory, under the name that a dropped item's pickup hands its stack to
    public Evaluator tracker;
    public Evaluator registryEntries;
    public GameProfile profile;
    public String username;
    public float lookSpeed;
    public ErrorReport2 lastDamageSource;
    public BlockPos bedPosition;
    public SlotContainer inventoryContainer;
    public SlotContainer potionHud;
    // the player's own container again, under the names that the clear command and the item use send it by
    public SlotContainer container;
    public SlotContainer equipment;
    public ChunkLoadingTicket chunkTicket = new ChunkLoadingTicket();
    public FoodStats foodStats = new FoodStats();
    private BlockPos rideStartPosition;
    private ErrorReport2 errorReport;
    public double							knockbackStrength;
    public Evaluator						stateObject						= new Evaluator(this);
    public float							stepHeight;
    // the ticks left of the item in use, as hurtCooldown, under the name that the bow's icon reads
    public int								baseCount;
    public ItemStack heldItem;
    // the abilities again, under the names that the repair screen and the rail cart read them by
    public DisplaySettings frameCount2;
    public DisplaySettings boostState;
    public ModelBase renderModel;
    public Evaluator itemSlots = new Evaluator(this);
    public Evaluator lastAttacker;
    public ChunkLoadingTicket enderChest = new ChunkLoadingTicket();
    private float groundSpeed;
    public float absorption;
    private float airSpeed;
    public BlockPos bedLocation;
    // whether the player lies in a bed, as isAirborne, under the name that the server reads
    public boolean sleeping;
    public int itemInUseCount;
    public int experienceLevel;
    public BlockPos lastExplosionPos;
    private int chars;
    public double chasingPosX;
    public double chasingPosY;
    private Alignment activeTickEntries;
    public double prevChasingPosX;
    public double prevChasingPosY;
    public double prevChasingPosZ;
    public int regenTimer;
    public double chasingPosZ;
    // read and set by the flying move, cleared when lying down; the code sets it nowhere else
    public double motionZ3;
    public int foodLevel;
    public int deathCounter;
    public Evaluator cursor;
    // the inventory again, under the names that some mobs read the player's held item by
    public Evaluator attackTarget;
    public Evaluator navigator;
    // the profile and its name, under the names that the server's status and the commands read
    public GameProfile userProfile;
    public String name;
    // whether the player lies in a bed, as isAirborne, under the name that the tracker reads
    public boolean swingingFlag;
    // the ticks left of the item in use, as hurtCooldown, under the name that the held-item renderer reads
    public int swingTicks;

    public void wakeUpPlayer(final boolean wasHit, final boolean updateWorld, final boolean wasMoving) {
        this.setSize(0.6f, 1.8f);
        this.resetHeight();
        BlockPos target;
        if ((target = pathTarget) != null && world.sampleTile(target.x, target.y, target.z) == Blocks.bed) {
            ConnectedWireBlock.setConnected(world, target.x, target.y, target.z, false);
            BlockPos placement;
            // With no valid placement, the block directly above the target is used.
            if ((placement = ConnectedWireBlock.findValidPlacement(world, target.x, target.y, target.z, 0)) == null) {
                placement = new BlockPos(target.x, target.y + 1, target.z);
            }
            // Adding 0.5 on x and z centres the point in the block; y is raised by yOffset plus
            // 0.1.
            this.getChunkFromChunkCoords(placement.x + 0.5f, placement.y + this.yOffset + 0.1f, placement.z + 0.5f);
        }
        this.isAirborne = false;
        this.swingingFlag = false;
        this.sleeping = false;
        if (!world.disableSpawns && updateWorld) {
            world.updateSleepingFlag();
        }
        if (wasHit) {
            this.sleepTimer = 0;
        } else {
            this.sleepTimer = 100;
        }
        // A null pathTarget here clears horseInventory and hasTarget.
        if (wasMoving) {
            this.setTarget(pathTarget, false);
        }
    }

    public void onEvent(final TileEntityBeacon beacon) {
        openBeacon(beacon);
    }

    /**
     * Loads the chunks around the position. Where the block there is {@code Blocks.bed}, returns the
     * placement found by {@code ConnectedWireBlock}; otherwise returns the position itself when
     * {@code mustExist} is set and neither it nor the block above is liquid or solid, else null.
     */
    // findLandingPosition under the name that the respawn calls
    public static BlockPos verifyRespawnCoordinates(World world, BlockPos position, boolean mustExist) {
        return findLandingPosition(world, position, mustExist);
    }

    public static BlockPos findLandingPosition(final World world, final BlockPos position, final boolean mustExist) {
        final WorldAccess worldProvider;
        (worldProvider = world.chunkProvider2).getChunk(position.x - 3 >> 4, position.z - 3 >> 4);
        worldProvider.getChunk(position.x + 3 >> 4, position.z - 3 >> 4);
        worldProvider.getChunk(position.x - 3 >> 4, position.z + 3 >> 4);
        worldProvider.getChunk(position.x + 3 >> 4, position.z + 3 >> 4);
        // Over a bed the placement search decides alone, so mustExist is ignored and the result may
        // be null.
        if (world.sampleTile(position.x, position.y, position.z) == Blocks.bed) {
            final BlockPos placement;
            return placement = ConnectedWireBlock.findValidPlacement(world, position.x, position.y, position.z, 0);
        }
        final Block block;
        final Material3 material = (block = world.sampleTile(position.x, position.y, position.z)).material;
        final Block blockAbove;
        final Material3 materialAbove = (blockAbove = world.sampleTile(position.x, position.y + 1, position.z)).material;
        final boolean free = !material.isLiquid() && !material.isSolid();
        final boolean freeAbove = !materialAbove.isLiquid() && !materialAbove.isSolid();
        // When mustExist is false this branch always returns null.
        if (mustExist && free && freeAbove) {
            return position;
        }
        return null;
    }

    public void setItemInUse(final ItemStack stack, final int cooldown) {
        // Passing the stack already held leaves hurtCooldown unchanged.
        if (stack != this.currentChunk) {
            this.currentChunk = stack;
            this.hurtCooldown = cooldown;
            this.swingTicks = cooldown;
            this.baseCount = cooldown;
            if (!world.disableSpawns) {
                this.setSprinting(true);
            }
        }
    }

    public final void clearSelectedSlot() {
        dataWatcher.setState(dataWatcher.selectedSlot, null);
    }

    @Override
    public final void onEntityEvent(final LivingEntity entity) {
        // Constants entities get the NONE sound, and registered entities also get their registry
        // handler, so both messages can be sent.
        if (entity instanceof Constants) {
            final TextComponent sound = SoundEvents.NONE;
            this.sendMessage(sound, 1);
        }
        final int entityId = EntityRegistry.getIdOf(entity);
        final BlockPosition2 entry;
        if ((entry = (BlockPosition2) EntityRegistry.dataById.get(entityId)) != null) {
            this.sendMessage(entry.handler, 1);
        }
    }

    /**
     * Piecewise in experienceLevel and continuous at 30 (17 + 15*3 = 62): below 15 gives 17, 20 gives
     * 17 + 5*3 = 32, and 32 gives 62 + 2*7 = 76.
     */
    public final int getXpForLevel() {
        if (experienceLevel >= 30) {
            return 62 + (experienceLevel - 30) * 7;
        }
        if (experienceLevel >= 15) {
            return 17 + (experienceLevel - 15) * 3;
        }
        return 17;
    }

    /**
     * Always true when abilities.smooth is set; otherwise false only for a null stack.
     */
    public final boolean isChunkLoaded(final ItemStack itemStack) {
        if (!abilities.smooth) {
            if (itemStack == null) {
                return false;
            }
            final Item item = itemStack.item;
        }
        return true;
    }

    public final void setTarget(final BlockPos target, final boolean isTarget) {
        if (target != null) {
            // Stores a new BlockPos built from target rather than the caller's instance.
            horseInventory = new BlockPos(target);
            spawnPoint = horseInventory;
            hasTarget = isTarget;
            return;
        }
        horseInventory = null;
        hasTarget = false;
        spawnPoint = null;
    }

    // the spawn point and whether it is forced, under the names that the commands and the player
    // list call
    public final void setSpawnPoint(final BlockPos spawn, final boolean forced) {
        setTarget(spawn, forced);
    }

    // setPosition under the name that the wake-up calls
    public final void getChunkFromChunkCoords(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public final boolean isInLiquidState() {
        return isInWater() || isInLava();
    }

    public final void setSpawnChunk(final BlockPos spawn, final boolean forced) {
        setTarget(spawn, forced);
    }

    @Override
    public final void decayParticles(final float decayTime) {
        final Evaluator inventory = dataWatcher;
        // A quarter of decayTime, floored at 1 and truncated at the cast: 10 gives 2.5 and grows
        // by 2, while 2 gives 0.5 and is raised to 1.
        float damageAmount = decayTime / 4.0f;
        if (damageAmount < 1.0f) {
            damageAmount = 1.0f;
        }
        for (int slot = 0; slot < inventory.extraSlots.length; ++slot) {
            ItemStack stack;
            if (inventory.extraSlots[slot] != null) {
                stack = inventory.extraSlots[slot];
                if (stack.item instanceof BlockStateColor) {
                    inventory.extraSlots[slot].tryGrow((int) damageAmount, inventory.world);
                    // A stack whose count reaches 0 (worn out) is removed from its slot.
                    if (inventory.extraSlots[slot].stackSize == 0) {
                        inventory.extraSlots[slot] = null;
                    }
                }
            }
        }
    }

    @Override
    public final void handleStatus(final byte state) {
        if (state == 9) {
            this.onItemUseFinish();
        } else {
            super.handleStatus(state);
        }
    }

    // the hopper cart's right click, under the name that the server's player opens its window by
    public void onAction(final TimedExplosive explosive) {
        openMinecartHopper(explosive);
    }

    public final void addExhaustion(final float hearts) {
        // Exhaustion is dropped while flipped or while the world disables spawns.
        if (!abilities.flipped && !world.disableSpawns) {
            movementController.addExhaustion(hearts);
        }
    }

    public void onBlockEvent(final RegistryEntry3 entry, final int value) {
    }

    @Override
    public final String forceAttack_() {
        return StringConstants3.stringTable[24];
    }

    @Override
    public final int getMaxInPortalTime() {
        if (abilities.flipped) {
            return 0;
        }
        return 80;
    }

    /**
     * Attacks the given entity with the held item.
     *
     * @param source the entity to attack
     */
    public final void damageEntity(Entity source) {
        if (source.canBeRidden() && !source.canBePushedBy(this)) {
            float damage = (float) this.getAttributeInstance(AttributeRegistry.attackDamage).getValue();
            // Enchantment damage bonus and knockback level
            int knockback = 0;
            float enchantmentBonus = 0F;
            if (source instanceof LivingEntity) {
                enchantmentBonus = EnchantmentUtil.computeDamageBonus(this, (LivingEntity) source);
                knockback += EnchantmentUtil.getLevelOfKnockback(this);
            }
            if (isFlagSet(3)) {
                knockback++;
            }
            if (damage > 0.0F || enchantmentBonus > 0.0F) {
                int critical;
                // Critical needs a fall distance above zero, no ground contact, no water or liquid,
                // no blindness, no mount and a living target. Only a positive base damage is scaled,
                // so a hit that has only an enchantment bonus is never multiplied.
                if ((critical = this.fallDistance > 0.0F && !this.onGround && !this.isInWater()
                        && !this.isInLiquidState()
                        && !this.isPotionActive(StatusEffect.blindness)
                        && this.ridingEntity == null && source instanceof LivingEntity ? 1 : 0) != 0
                        && damage > 0.0F) {
                    damage *= 1.5F;
                }
                // The bonus is added after the critical multiplier, so it is not scaled. For
                // example, 4 base damage on a critical becomes 6, and with a 1.25 bonus the total
                // is 7.25.
                damage += enchantmentBonus;
                boolean isMelee = false;
                int j = EnchantmentUtil.getTertiaryEnchantLevel(this);
                // The fire is set before the attack so the target already counts as burning during
                // the hit. The flag lets the failed-attack path clear it again.
                if ((source instanceof LivingEntity) && j > 0 && !source.isBurning()) {
                    isMelee = true;
                    source.setFireTicks(1);
                }
                boolean attacked;
                if (attacked = source.attackEntityFrom(MenuItem.getSource(this), damage)) {
                    if (knockback > 0) {
                        // The push is 0.5 per knockback level along the attacker's yaw, with a
                        // fixed 0.1 upward. The attacker then keeps 60% of its horizontal motion
                        // and stops sprinting.
                        source.knockBack(-MathHelper.sinDegrees((rotationYaw * (float) Math.PI) / 180F) * (float) knockback * 0.5F, 0.10000000000000001D, MathHelper.cosDegrees((rotationYaw * (float) Math.PI) / 180F) * (float) knockback * 0.5F);
                        motionX *= 0.59999999999999998D;
                        motionZ *= 0.59999999999999998D;
                        setSprinting(false);
                    }
                    // Hit effects depend on the client's settings for the current game mode
                    boolean usePrimaryStyle = GameClient.getInstance().isSingleplayer()
                            ? ClientMain.getInstance().modules.hitEffects.singleplayerStyle
                            .getValue()
                            .equals(LangStrings.strings[847])
                            : ClientMain.getInstance().modules.hitEffects.multiplayerStyle
                            .getValue()
                            .equals(LangStrings.strings[847]);
                    boolean useSecondaryStyle = GameClient.getInstance().isSingleplayer()
                            ? ClientMain.getInstance().modules.hitEffects.singleplayerStyle
                            .getValue()
                            .equals(LiteralStrings.strings[684])
                            : ClientMain.getInstance().modules.hitEffects.multiplayerStyle
                            .getValue()
                            .equals(LiteralStrings.strings[684]);
                    // This block runs for a real critical, or when the module forces the critical
                    // style and the secondary style is off. With the module disabled, only real
                    // criticals reach onCriticalHit.
                    if (critical != 0
                            || ClientMain.getInstance().modules.hitEffects.enabled
                            && ClientMain.getInstance().modules.hitEffects.criticalStyle
                            .getValue()
                            .equals(LangStrings.strings[850]) && !useSecondaryStyle) {
                        if (ClientMain.getInstance().modules.hitEffects.enabled
                                && !useSecondaryStyle) {
                            // Particles are emitted only when the primary style is selected and
                            // the critical style is not the excluded entry. Otherwise nothing is
                            // drawn.
                            if (!ClientMain.getInstance().modules.hitEffects.criticalStyle
                                    .getValue()
                                    .equals(StringTable9.strings[44]) && usePrimaryStyle) {
                                ParticleEmitter emitter = new ParticleEmitter(GameClient.getInstance().world,
                                        source, LangStrings.strings[848],
                                        ((Float) ClientMain.getInstance().modules.hitEffects.criticalScale
                                        .getValue()).floatValue());
                                GameClient.getInstance().effectRenderer
                                        .addEffect(emitter);
                            }
                        } else {
                            onCriticalHit(source);
                        }
                    }
                    // This follows the same rules as the critical block, driven by the enchantment
                    // bonus and the enchantment style settings.
                    if (enchantmentBonus > 0.0F
                            || ClientMain.getInstance().modules.hitEffects.enabled
                            && ClientMain.getInstance().modules.hitEffects.enchantStyle
                            .getValue()
                            .equals(LangStrings.strings[850]) && !useSecondaryStyle) {
                        if (ClientMain.getInstance().modules.hitEffects.enabled
                                && !useSecondaryStyle) {
                            if (!ClientMain.getInstance().modules.hitEffects.enchantStyle
                                    .getValue()
                                    .equals(StringTable9.strings[44]) && usePrimaryStyle) {
                                ParticleEmitter emitter = new ParticleEmitter(GameClient.getInstance().world,
                                        source, LangStrings.strings[849],
                                        ((Float) ClientMain.getInstance().modules.hitEffects.enchantScale
                                        .getValue()).floatValue());
                                GameClient.getInstance().effectRenderer
                                        .addEffect(emitter);
                            }
                        } else {
                            onEnchantmentCritical(source);
                        }
                    }
                    // The threshold is checked against the final damage, after the critical
                    // multiplier and the bonus.
                    if (damage >= 18.0F) {
                        TextComponent achievement = AchievementList.heavyHit;
                        addStat(achievement, 1);
                    }
                    setLastAttacker(source);
                    if (source instanceof LivingEntity) {
                        EnchantmentUtil.applyTargetEnchantments((LivingEntity) source, this);
                    }
                    EnchantmentUtil.applyAttackerEnchantments(this, source);
                    ItemStack heldItem = inventory.getCurrentItem();
                    // A hit on an entity part counts for the entity that owns it
                    Object target = source;
                    TargetSelector owner;
                    // The target is replaced only when the part's parent is itself a living
                    // entity. Stats and fire still go to the part that was struck.
                    if (source instanceof EntityPart
                            && (owner = ((EntityPart) source).parent) != null
                            && owner instanceof LivingEntity) {
                        target = owner;
                    }
                    if (heldItem != null && target instanceof LivingEntity) {
                        heldItem.hitEntity((LivingEntity) target, this);
                        // Hitting can use up the held stack, and an empty stack is removed from
                        // the slot.
                        if (heldItem.stackSize <= 0) {
                            destroyCurrentItem();
                        }
                    }
                    if (source instanceof LivingEntity) {
                        addStat(Stats.damageDealt,
                                Math.round(damage * 10.0F));
                        if (j > 0) {
                            // The burn time is four times the level, so level 2 gives 8.
                            source.setFireTicks(j << 2);
                        }
                    }
                    // Exhaustion is added only for hits that landed, because the return skips the
                    // failure cleanup.
                    addExhaustion(0.3F);
                    return;
                }
                // The attack was rejected, so the one-tick fire set before it is removed.
                if (isMelee) {
                    source.fireTicks = 0;
                }
            }
        }
    }

    /**
     * Adds score and kill statistics for killing the given entity.
     *
     * @param source the killed entity
     */
    @Override
    public final void addToPlayerScore(Entity source, int amount) {
        addScore(amount);
        Collection<ValueNotifier> collection = world.scoreboard.getObjectivesByCriteria(ScoreCriteria.totalKills);
        if (source instanceof AbstractLivingEntity) {
            addStat(Stats.playerKills, 1);
            // A player kill counts toward both the total-kill and the player-kill objectives. A
            // mob kill counts only toward total kills.
            collection.addAll(world.scoreboard.getObjectivesByCriteria(ScoreCriteria.playerKills));
        } else {
            addStat(Stats.mobKills, 1);
        }
        for (ValueNotifier objective : collection) {
            ItemRegistry2 scoreboard = world.scoreboard;
            // Scores are kept under the profile name, not under an entity id.
            ObservableCounter score = scoreboard.getScore(gameProfile.getName(), objective);
            score.increment();
        }
    }

    /**
     * Registers the attack damage attribute with a base value of 1.
     *
     */
    @Override
    public final void tickAttributes() {
        super.tickAttributes();
        // The base of 1 means an unarmed hit deals 1 before any modifiers.
        this.getAttributeMap().registerAttribute(AttributeRegistry.attackDamage).setBaseValue(1.0D);
    }

    public void onItemUsed(ItemStack stack) {

    }

    // the server player drops the entity from its client's view
    public void unwatch(Entity entity) {
    }

    /**
     * Only runs the parent behaviour while not flying.
     *
     */
    @Override
    public final void resetEntityMotion() {
        if (!capabilities.flying)
            super.resetEntityMotion();
    }

    /**
     * Finishes using the current item and puts the result into the selected slot.
     *
     */
    public void onItemUseFinish() {
        if (this.currentChunk != null) {
            updateItemUse(this.currentChunk, 0x10);
            int i = this.currentChunk.stackSize;
            ItemStack icon = this.currentChunk;
            ItemStack result;
            // The selected slot is replaced when the finished item returns a different stack, or
            // the same stack with a changed size.
            if ((result = icon.item.onItemUseFinish(icon, world, this)) != this.currentChunk || result != null && result.stackSize != i) {
                inventory.mainSlots[inventory.selectedSlot] = result;
                if (result.stackSize == 0)
                    inventory.mainSlots[inventory.selectedSlot] = null;
            }
            this.resetRedraw();
        }
    }

    /**
     * Checks bit 2 of data watcher byte 16; the argument is not used.
     *
     */
    public final boolean hasFlag(int flag) {
        if ((parameterBundle.getByte(16) & 2) != 0) {
            return true;
        }
        return false;
    }

    // the effect test, under the name that the dig speed reads with an effect
    public final boolean hasFlag(StatusEffect effect) {
        return this.hasEffect(effect);
    }

    public final boolean tryMountEntity(Entity entity) {
        ItemStack selectedStack = this.inventory.getCurrentItem();
        ItemStack stackCopy = selectedStack != null ? selectedStack.copy() : null;

        if (entity.acceptsEntity(this)) {
            // Adjust the stack only if the same stack object is still selected after acceptsEntity
            // ran.
            if (selectedStack != null && selectedStack == this.inventory.getCurrentItem()) {
                // A stack whose count reaches 0 is cleared from the hand unless
                // displaySettings.creativeMode is set.
                if (selectedStack.stackSize > 0 || this.displaySettings.creativeMode) {
                    // With creativeMode set, a count that the interaction lowered is put back to its
                    // earlier value.
                    if (selectedStack.stackSize < stackCopy.stackSize && this.displaySettings.creativeMode) {
                        selectedStack.stackSize = stackCopy.stackSize;
                    }
                } else {
                    this.clearHeldItem();
                }
            }

            return true;
        } else if (selectedStack == null) {
            return false;
        } else {
            if (entity instanceof LivingEntity) {
                // With inverted set, the copy is used, so the held stack itself is left unchanged.
                if (this.displaySettings.creativeMode) {
                    selectedStack = stackCopy;
                }

                if (selectedStack.useOnEntity(this, (LivingEntity) entity)) {
                    // A stack used up to count 0 is removed, but the call still reports success.
                    if (selectedStack.stackSize > 0 || this.displaySettings.creativeMode) {
                        return true;
                    }

                    this.clearHeldItem();
                    return true;
                }
            }

            return false;
        }
    }

    public void tryMerge(Balloon balloon) {
        this.world.queueBalloon(balloon);
    }

    @Override
    public void tick() {
        if (this.hurtTime2 > 0) {
            --this.hurtTime2;
        }

        if (this.world.difficulty == Difficulty.PEACEFUL && this.getHealth() < this.getMaxHealth()) {
            World currentWorld = this.world;

            // The precedence is (ticksExisted % 20) * 12, so this is zero only when ticksExisted
            // is a multiple of 20. A peaceful heal of 1.0 therefore happens once every 20 ticks
            // while the rule is on.
            if (currentWorld.chunkCache.getRules().getBoolean(StringConstants3.stringTable[29]) && this.ticksExisted % 20 * 12 == 0) {
                this.heal(1.0F);
            }
        }

        // advance each stored stack's animation and let its item update
        Evaluator inv = this.inventory;
        for (int slot = 0; slot < inv.mainSlots.length; ++slot) {
            if (inv.mainSlots[slot] != null) {
                ItemStack stack = inv.mainSlots[slot];
                World ownerWorld = inv.world.world;
                AbstractLivingEntity owner = inv.world;
                boolean selected = inv.selectedSlot == slot;
                if (stack.usageCount > 0) {
                    --stack.usageCount;
                }
                stack.item.inventoryTick(stack, ownerWorld, owner, selected);
            }
        }

        // Keep last tick's posX2 before it is eased further down in this method.
        this.bobSpeed = this.posX2;
        this.prevCameraPitch = this.cameraPitch;
        super.tick();
        EntityRegistry speedAttribute = this.getAttribute(AttributeRegistry.movementSpeed);
        // The movement speed base comes from displaySettings.opacity unless disableSpawns is set.
        // It is then read back for setAIMoveSpeed.
        if (!this.world.disableSpawns) {
            speedAttribute.setX(this.displaySettings.opacity);
        }

        this.jumpFactor = this.fallFlyTicks;
        if (this.isFlagSet(3)) {
            // While sprinting (flag 3), the move's factor is 30% above the air's base.
            this.jumpFactor = (float) ((double) this.jumpFactor + (double) this.fallFlyTicks * 0.3D);
        }

        this.setAIMoveSpeed((float) speedAttribute.getX());
        float horizontalSpeed = MathHelper2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Example: motionY -0.5 gives atan(0.1) * 15, about 1.5.
        float pitchTarget = (float) Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
        if (horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
        }

        if (!this.isSprinting() || this.getHealth() <= 0.0F) {
            horizontalSpeed = 0.0F;
        }

        if (this.isSprinting() || this.getHealth() <= 0.0F) {
            pitchTarget = 0.0F;
        }

        // Ease 40% of the way toward the capped horizontal speed each tick. Pitch eases 80% toward
        // its target.
        this.posX2 += (horizontalSpeed - this.posX2) * 0.4F;
        this.cameraPitch += (pitchTarget - this.cameraPitch) * 0.8F;
        if (this.getHealth() > 0.0F) {
            AABB searchBox;
            if (this.ridingEntity != null && !this.ridingEntity.dead) {
                AABB ownBox = this.boundingBox;
                AABB rideBox = this.ridingEntity.boundingBox;
                // While riding a live entity, search the union of both boxes, widened by 1
                // horizontally only.
                searchBox = AABB.create(Math.min(ownBox.minX, rideBox.minX),
                        Math.min(ownBox.minY, rideBox.minY),
                        Math.min(ownBox.minZ, rideBox.minZ),
                        Math.max(ownBox.maxX, rideBox.maxX),
                        Math.max(ownBox.maxY, rideBox.maxY),
                        Math.max(ownBox.maxZ, rideBox.maxZ))
                        .inflate(1.0D, 0.0D, 1.0D);
            } else {
                searchBox = this.boundingBox.inflate(1.0D, 0.5D, 1.0D);
            }
            List nearby = this.world.getCollidingEntities(this, searchBox, null);
            if (nearby != null) {
                for (int index = 0; index < nearby.size(); ++index) {
                    Entity other = (Entity) nearby.get(index);
                    // Dead entities in the list are skipped.
                    if (!other.dead) {
                        other.onCollideWithPlayer(this);
                    }
                }
            }
        }
    }

    // the team, under the name that the friendly-fire check reads it by
    public Component2 getCollisionMask() {
        return this.getTeam();
    }

    public boolean canHurtPlayer(AbstractLivingEntity other) {
        Component2 ownMask = this.getCollisionMask();
        Component2 otherMask = other.getCollisionMask();
        // True when there is no own mask, when the masks differ, or when the own mask is valid.
        return ownMask == null || !ownMask.isSameAs(otherMask) || ownMask.isValid();
    }

    /**
     * Fraction of extraSlots holding a stack, so 2 of 4 gives 0.5. With zero slots, 0/0 yields
     * NaN.
     */
    public final float getArmorCoverage() {
        int filled = 0;
        ItemStack[] slots;
        int length = (slots = this.inventory.extraSlots).length;

        for (int index = 0; index < length; ++index) {
            ItemStack stack = slots[index];
            filled += stack == null ? 0 : 1;
        }

        return (float) filled / (float) this.inventory.extraSlots.length;
    }

    @Override
    public final void die() {
        super.die();
        this.inventoryContainer.clearDragItem(this);
        if (this.openContainer != null) {
            this.openContainer.clearDragItem(this);
        }

    }

    public void onDamageEvent(TileEntityBase tileEntity) {
    }

    @Override
    public final ItemStack getEquipmentAt(int slot) {
        // Slot 0 is the selected stack. Slot n maps to extraSlots[n - 1].
        return slot == 0 ? this.inventory.getCurrentItem() : this.inventory.extraSlots[slot - 1];
    }

    @Override
    public final void fall(float distance) {
        // When showGrid is set, the whole fall is ignored, including super.fall.
        if (!this.displaySettings.showGrid) {
            if (distance >= 2.0F) {
                // Recorded in hundredths, only for falls of 2.0 or more.
                this.addStat(ReferenceIndex.distanceFallenStat, (int) Math.round((double) distance * 100.0D));
            }

            super.fall(distance);
        }
    }

    @Override
    public final boolean canBeDamaged() {
        return this.getHealth() <= 0.0F || this.isAirborne;
    }

    @Override
    public final ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    @Override
    public final int getArmorValue() {
        int total = 0;
        Evaluator inv = this.inventory;

        for (int index = 0; index < inv.extraSlots.length; ++index) {
            if (inv.extraSlots[index] != null) {
                ItemStack stack = inv.extraSlots[index];
                // Only items of type BlockStateColor add their blockData to the total.
                if (stack.item instanceof BlockStateColor) {
                    total += ((BlockStateColor) inv.extraSlots[index].item).blockData;
                }
            }
        }

        return total;
    }

    public final void applyKnockback(double dx, double dy, double dz) {
        if (this.ridingEntity == null) {
            int distance;
            if (this.isInMaterial(Material3.water)) {
                // Distances are in hundredths of a block. Exhaustion works out to 0.015 per block,
                // so 250 hundredths adds 0.0375.
                if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dy * dy + dz * dz) * 100.0F)) > 0) {
                    this.addStat(ReferenceIndex.distanceSwumStat, distance);
                    this.addExhaustion(0.015F * (float) distance * 0.01F);
                }
            } else if (this.isOnLadder()) {
                if ((distance = (int) Math.round(dy * 100.0D)) > 0) {
                    this.addStat(ReferenceIndex.distanceClimbedStat, distance);
                    this.addExhaustion(0.015F * (float) distance * 0.01F);
                }
            } else if (this.isFlying()) {
                if (dy > 0.0D) {
                    // Only upward flight is counted. A rise of 1.5 records 150.
                    this.addStat(ReferenceIndex.distanceFlownStat, (int) Math.round(dy * 100.0D));
                }
            } else if (this.onGround) {
                if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dz * dz) * 100.0F)) > 0) {
                    this.addStat(ReferenceIndex.distanceSprintedStat, distance);
                    if (this.isFlagSet(3)) {
                        // With flag 3 set, sprinting costs 0.1 per block instead of 0.01.
                        this.addExhaustion(0.099999994F * (float) distance * 0.01F);
                    } else {
                        this.addExhaustion(0.01F * (float) distance * 0.01F);
                    }
                }
            } else if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dz * dz) * 100.0F)) > 25) {
                this.addStat(ReferenceIndex.distanceWalkedStat, distance);
            }

        }
    }

    @Override
    public final boolean canTriggerWalking() {
        return !this.displaySettings.flying;
    }

    @Override
    public final String getDeathSound() {
        return StringConstants3.stringTable[32];
    }

    public void onBlockCollision(int x, int y, int z) {
        openAnvil(x, y, z);
    }

    // changes the air supply by the given amount; a negative amount uses air up
    public final void adjustAir(int amount) {
        setAir(getAir() + amount);
    }

    // wears the held item by one use, as the fire starter does when it lights a mob
    public final void damageItem() {
        ItemStack stack = getHeldItem();
        if (stack != null) {
            stack.damageItem(1, this);
        }
    }

    public final int getHeldDurability() {
        if (this.isDamageable()) {
            return this.currentChunk.item.getMaxDamage() - this.hurtCooldown;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean canBeAttacked() {
        return true;
    }

    // puts a stack into an extra (armour) slot, under the name that the worn items call
    public final void setStackInSlot(int slot, ItemStack stack) {
        this.inventory.setState(this.inventory.mainSlots.length + slot, stack);
    }

    public void onTrigger(TriggerEvent triggered) {
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);

        // items
        String inventoryKey = StringConstants3.stringTable[34];
        Evaluator inventory = dataWatcher;

        ListTag itemList = new ListTag();
        {
            for (int slot = 0; slot < inventory.mainSlots.length; slot++) {
                // Empty slots are skipped, so the list holds only filled slots, each tagged with
                // its own index.
                if (inventory.mainSlots[slot] != null) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.put(LiteralStrings.strings[902], (byte) slot);
                    inventory.mainSlots[slot].writeToNBT(itemTag);
                    itemList.appendTag(itemTag);
                }
            }
            // extra slots are stored with their index offset by 100
            for (int slot = 0; slot < inventory.extraSlots.length; slot++) {
                if (inventory.extraSlots[slot] != null) {
                    CompoundTag itemTag = new CompoundTag();
                    // Extra slot indexes share the byte key with main slots, so extra slot 0 is
                    // written as 100 and slot 3 as 103; main slot indexes must stay below 100 to
                    // remain distinct.
                    itemTag.put(LiteralStrings.strings[902], (byte) (slot + 100));
                    inventory.extraSlots[slot].writeToNBT(itemTag);
                    itemList.appendTag(itemTag);
                }
            }
        }

        tag.put(inventoryKey, itemList);
        tag.put(StringConstants3.stringTable[35], dataWatcher.selectedSlot);
        tag.put(StringConstants3.stringTable[36], isAirborne);
        // The timer is narrowed to a short, so values outside the short range do not survive the
        // round trip.
        tag.put(StringConstants3.stringTable[37], (short) sleepTimer);
        tag.put(StringConstants3.stringTable[38], heartsLost);
        tag.put(StringConstants3.stringTable[39], experienceLevel);
        tag.put(StringConstants3.stringTable[40], damageTicks);
        tag.put(StringConstants3.stringTable[41], getScore());

        // Bed coordinates and the flag are written only when a bed position exists; otherwise
        // those keys are absent.
        if (horseInventory != null) {
            tag.put(LiteralStrings.strings[544], horseInventory.x);
            tag.put(LiteralStrings.strings[545], horseInventory.y);
            tag.put(LiteralStrings.strings[546], horseInventory.z);
            tag.put(StringConstants3.stringTable[42], hasTarget);
        }

        {
            FoodStats food = foodStats;


            tag.put(StringConstants.strings[2], food.foodLevel);
            tag.put(StringConstants.strings[3], food.foodTimer);
            tag.put(StringConstants.strings[4], food.saturationLevel);
            tag.put(StringConstants.strings[5], food.exhaustionLevel);
        }

        {
            DisplaySettings settings = this.displaySettings;


            CompoundTag settingsTag = new CompoundTag();

            settingsTag.put(LangStrings.strings[811], settings.flipped);
            settingsTag.put(LangStrings.strings[812], settings.flying);
            settingsTag.put(LangStrings.strings[813], settings.showGrid);
            settingsTag.put(LangStrings.strings[814], settings.creativeMode);
            settingsTag.put(LangStrings.strings[815], settings.smooth);
            settingsTag.put(LangStrings.strings[816], settings.zoomStep);
            settingsTag.put(LangStrings.strings[817], settings.opacity);

            tag.put(LangStrings.strings[818], settingsTag);
        }

        {

            String chestKey = StringConstants3.stringTable[43];

            ChunkLoadingTicket ticket = chunkTicket;

            ListTag chestList = new ListTag();

            ItemStack stack;

            // Chest slots are stored by index; empty ones produce no entry.
            for(int slot = 0; slot < ticket.size; ++slot) {
                if ((stack = ticket.getStack(slot)) != null) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.put(LiteralStrings.strings[902], (byte) slot);
                    stack.writeToNBT(itemTag);
                    chestList.appendTag(itemTag);
                }
            }

            tag.put(chestKey, chestList);

        }
    }

    public void writeSpawnData(SpawnData data) { }

    public AbstractLivingEntity(World world, GameProfile profile) {
        super(world);
        lastDamageSource = null;
        displaySettings = new DisplaySettings();
        // The inventory, abilities, food stats and ender chest stand under several names; each
        // name holds the one object.
        abilities = capabilities = frameCount2 = boostState = displaySettings;
        dataWatcher = stateObject = itemSlots = lastAttacker = cursor = inventory;
        attackTarget = navigator = inventory;
        tracker = inventory;
        registryEntries = inventory;
        movementController = foodStats;
        capeTracker = chunkTicket = enderChest;
        fallFlyTicks = 0.02F;

        // The uuid is derived from the profile before the profile is stored.
        entityUniqueId = getOfflineUUID(profile);
        gameProfile = profile;
        userProfile = profile;
        name = profile.getName();
        this.profile = profile;
        username = name;
        inventoryContainer = new PlayerContainer(dataWatcher, !world.disableSpawns, this);
        // Both fields start as the same container.
        openContainer = inventoryContainer;
        potionHud = container = equipment = inventoryContainer;

        yOffset = 1.62F;
        BlockPos spawn = world.getSpawnPosition();
        // Places the entity centred on the spawn block and one block up: spawn (10, 64, -3) gives
        // (10.5, 65, -2.5).
        setPositionAndRotation(spawn.x + 0.5D, spawn.y + 1, spawn.z + 0.5D, 0.0F, 0.0F);
        foodLevel = 20;
    }

    public void readSpawnData(FlaggedTag tag, StateSource context) {
        openHorseInventory(tag, context);
    }

    public void setOwner(FlaggedTag tag, StateSource context) {
        openHorseInventory(tag, context);
    }

    public final Balloon dropItem(ItemStack stack, boolean scatter, boolean named) {
        // A null stack or an empty one spawns nothing, returns null and counts no stat.
        if (stack == null) return null;
        if (stack.stackSize == 0) return null;
        // The item starts 0.3 below eye height.
        Balloon item = new Balloon(world, posX, posY - 0.30000001192092896D + getEyeHeight(), posZ, stack);
        item.cooldown = 40;
        if (named) {
            String name = gameProfile.getName();

            item.displayName = name;
        }
        if (scatter) {
            // Scattered drops get a random horizontal direction, speed up to 0.5 and a fixed
            // upward 0.2.
            float speed = random.nextFloat() * 0.5F;
            float angle = random.nextFloat() * 3.1415927F * 2.0F;
            item.motionX = (-MathHelper2.fastSin(angle) * speed);
            item.motionZ = (MathHelper2.fastCos(angle) * speed);
            item.motionY = 0.20000000298023224D;
        } else {
            // Otherwise the item is thrown along the look direction at 0.3 with 0.1 lift: yaw 0
            // and pitch 0 give motion (0, 0.1, 0.3) before the jitter below.
            item.motionX = (-MathHelper2.fastSin(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.fastCos(rotationPitch / 180.0F * 3.1415927F) * 0.3F);
            item.motionZ = (MathHelper2.fastCos(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.fastCos(rotationPitch / 180.0F * 3.1415927F) * 0.3F);
            item.motionY = (-MathHelper2.fastSin(rotationPitch / 180.0F * 3.1415927F) * 0.3F + 0.1F);
            // Adds up to 0.02 of random horizontal spread and up to 0.1 of vertical jitter either
            // way.
            float angle = random.nextFloat() * 3.1415927F * 2.0F;
            float spread = 0.02F * random.nextFloat();
            item.motionX += Math.cos(angle) * spread;
            item.motionY += (random.nextFloat() - random.nextFloat()) * 0.1F;
            item.motionZ += Math.sin(angle) * spread;
        }
        spawnDroppedItem(item);
        onTrigger(Stats.itemsDropped, 1);
        return item;
    }

    public void onChestChanged(StateSource chest) {
        openChest(chest);
    }

    public void setGameType(GameType gameType) {
    }

    @Override
    public final float getMaxHealth() {
        return (float) getAttributeInstance(AttributeRegistry.maxHealth).getBaseValue();
    }

    public final Balloon dropItem(ItemStack stack) {
        return dropItem(stack, false, false);
    }

    // dropItem under the names that the containers use for a stack thrown out or handed back.
    public final Balloon setCursorStack(ItemStack stack) {
        return this.dropItem(stack);
    }

    public final Balloon attachTo(ItemStack stack) {
        return this.dropItem(stack);
    }

    public final Balloon dropPlayerItem(ItemStack stack) {
        return this.dropItem(stack);
    }

    @Override
    public final void setAbsorptionAmount(float amount) {
        // Negative amounts are clamped to zero before being written to data slot 17.
        if (amount < 0.0F) amount = 0.0F;
        {
            parameterBundle.update(17, Float.valueOf(amount));
        }
    }

    @Override
    public void updateAwareness() {
        super.updateAwareness();

        respawnPlayer();
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        // An out-of-range slot is reported and ignored, leaving the slots unchanged.
        try {
            dataWatcher.extraSlots[slot] = stack;
            return;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final boolean isSpectator() {
        // Spectator whenever the mode flag is false.
        return !displaySettings.mode;
    }

    @Override
    public void onDeath(MenuItem source) {
        super.onDeath(source);
        setSize(0.2F, 0.2F);
        setPosition(posX, posY, posZ);
        motionY = 0.10000000149011612D;
        if (gameProfile.getName().equals(StringConstants3.stringTable[30])) {
            dropItem(new ItemStack(GameItems.specialItem, 1), true, false);
        }
        {
            World currentWorld;
            // Contents are dropped unless this game rule is on.
            if (!(currentWorld = world).chunkCache.getGameRules().getBoolean(StringConstants3.stringTable[31])) {
                dataWatcher.dropContents();
            }
        }
        // With a source, the horizontal push of 0.1 points along the sum of previous and current
        // yaw; without one, horizontal motion is zeroed.
        if (source != null) {
            motionX = -MathHelper2.fastCos(((prevRotationYaw + rotationYaw) * 3.1415927F) / 180.0F) * 0.1F;
            motionZ = -MathHelper2.fastSin(((prevRotationYaw + rotationYaw) * 3.1415927F) / 180.0F) * 0.1F;
        } else {
            motionZ = 0.0D;
            motionX = 0.0D;
        }

        yOffset = 0.1F;
        onTrigger(Stats.spawns, 1);
    }

	public void initExtra() {
	}

	@Override
	public final void resetCooldown() {
		super.resetCooldown();
		// Watcher slots 16 to 18 take byte, float and int defaults. getMaxHealthValue reads slot
		// 17 as a float.
		parameterBundle.watch(16, Byte.valueOf((byte) 0));
		parameterBundle.watch(17, Float.valueOf(0.0f));
		parameterBundle.watch(18, Integer.valueOf(0));
	}

	public final boolean canPickUpBlock(Block block) {
		return dataWatcher.tryPickUp(block);
	}

	// the same check, under the name the block-breaking manager asks it by
	public final boolean canUseItem(Block block) {
		return this.canPickUpBlock(block);
	}

	public void playSound(PacketHandler3 packet, String s) {
		openMerchant(packet, s);
	}

	public void attackEntity(Entity entity) {
	}

	public void onDeathUpdate(FurnaceEntity furnace) {
		openFurnace(furnace);
	}

	@Override
	public void mountEntity(Entity entity) {
		if (ridingEntity != null && entity == null) {
			dismount: {
				if (!world.disableSpawns) {
					// Put the rider on a free spot beside the mount, else on top of it
					double x = ridingEntity.posX;
					double y = ridingEntity.boundingBox.minY + ridingEntity.height;
					double z = ridingEntity.posZ;
					LivingEntity entityLiving = this;
					// Tries five offsets, (-1,-1), (-1,0), (0,-1), (1,-1) and (1,0), skipping the
					// spot straight above. The first spot with free headroom teleports at once and
					// breaks out, skipping the final teleport.
					for (int i = -1; i <= 1; i++) {
						for (int j = -1; j <= 0; j++) {
							if (i == 0 && j == 0) {
								continue;
							}
							int k = (int) (entityLiving.posX + i);
							int l = (int) (entityLiving.posZ + j);
							AABB aABB = entityLiving.boundingBox.offset(i, 1.0, j);
							if (entityLiving.world.collectVisibleTiles(aABB).isEmpty()) {
								if (World.isPositionFree(entityLiving.world, k, (int) entityLiving.posY, l)) {
									entityLiving.setPositionAndUpdate(entityLiving.posX + i, entityLiving.posY + 1.0, entityLiving.posZ + j);
									break dismount;
								}
								// A spot whose lower block is free or solid only becomes the
								// fallback, and later matches overwrite earlier ones.
								if (World.isPositionFree(entityLiving.world, k, (int) entityLiving.posY - 1, l) || entityLiving.world.sampleTile(k, (int) entityLiving.posY - 1, l).material == Material3.SOLID) {
									x = entityLiving.posX + i;
									y = entityLiving.posY + 1.0;
									z = entityLiving.posZ + j;
								}
							}
						}
					}
					entityLiving.setPositionAndUpdate(x, y, z);
				}
			}
			// The mount link is cleared even when disableSpawns skipped the teleport.
			if (ridingEntity != null) {
				ridingEntity.riddenByEntity = null;
			}
			ridingEntity = null;
		} else {
			super.mountEntity(entity);
		}
	}

	/**
	 * Clamps i to Integer.MAX_VALUE - damageTicks so damageTicks += i cannot overflow. heartsLost
	 * holds a fraction of getXpForLevel(). With cap 10, heartsLost 0.5 and i 7, it becomes 1.2, one
	 * heart is lost and 0.2 remains.
	 */
	public final void addXp(int i) {
		this.addHealthData(i);
		int j = Integer.MAX_VALUE - damageTicks;
		if (i > j) {
			i = j;
		}
		heartsLost += (float) i / this.getXpForLevel();
		damageTicks += i;
		while (heartsLost >= 1.0f) {
			// Leftover is turned back into raw points, then divided by the cap read after
			// loseHearts, so the remainder is rescaled if the cap changed.
			heartsLost = (heartsLost - 1.0f) * this.getXpForLevel();
			loseHearts(1);
			heartsLost = heartsLost / (float) this.getXpForLevel();
		}
	}

	public void onEntityUpdate(AbstractPacket packet) {
	}

	@Override
	public final int getExperiencePoints(AbstractLivingEntity entity) {
		World i;
		if ((i = this.world).chunkCache.getGameRules().getBoolean(StringConstants3.stringTable[31])) {
			return 0;
		}
		// Seven per experienceLevel, capped at 100, so 15 gives 100 rather than 105. The game rule
		// check returns 0 first.
		int indirectStrength = this.experienceLevel * 7;
		return indirectStrength > 100 ? 100 : indirectStrength;
	}

	@Override
	public final String getEntityName() {
		return StringConstants3.stringTable[25];
	}

	public void handleSlotUpdate(SlotInventory slot) {
		openDispenser(slot);
	}

	
	public void resetHeight() {
		this.yOffset = 1.62f;
	}

	@Override
	public final int getPortalCooldown() {
		return 10;
	}

	public final float getBlockSpeed(Block block) {
		float speed;
		// Enchantment bonus applies only when the held item already speeds up this block. Level 2
		// gives f = 5.
		if ((speed = dataWatcher.getSelectedItemMultiplier(block)) > 1.0f) {
			int level = EnchantmentUtil.getQuaternaryEnchantLevel(this);
			ItemStack held = dataWatcher.getCurrentItem();
			if (level > 0 && held != null) {
				float f = level * level + 1;
				if (!held.canHarvestBlock(block) && speed <= 1.0f) {
					speed += f * 0.08f;
				} else {
					speed += f;
				}
			}
		}
		if (this.hasFlag(StatusEffect.digSpeed)) {
			// Each amplifier step changes speed by 20%, so amplifier 0 gives ×1.2 here and ×0.8
			// below.
			speed *= 1.0f + (this.getEffect(StatusEffect.digSpeed).getAmplifier() + 1) * 0.2f;
		}
		if (this.hasFlag(StatusEffect.digSlowdown)) {
			speed *= 1.0f - (this.getEffect(StatusEffect.digSlowdown).getAmplifier() + 1) * 0.2f;
		}
		// The two divisions stack, so being under water and airborne gives speed / 25 (SOLID is
		// the air, which the head is in on every dry dig).
		if (this.isInMaterial(Material3.water) && !EnchantmentUtil.hasEnchantmentBonus(this)) {
			speed /= 5.0f;
		}
		if (!onGround) {
			speed /= 5.0f;
		}
		return speed;
	}

	@Override
	public final World getOverworld() {
		return world;
	}

	@Override
	public final float getAbsorptionAmount() {
		return parameterBundle.readFloat(17);
	}

	public final void resetSpawn() {
		currentChunk = null;
		hurtCooldown = 0;
		swingTicks = 0;
		baseCount = 0;
		if (!this.world.disableSpawns) {
			this.setSprinting(false);
		}
	}

	@Override
	public final boolean isSwimming2() {
		if (!isAirborne && super.isSwimming2()) {
			return true;
		}
		return false;
	}

	// isBlockSolid under the name that the restricted game type's dig checks call
	public final boolean isInPhaseRange(int x, int y, int z) {
		return isBlockSolid(x, y, z);
	}

	// the same check under the name that the client's restricted-mode dig calls
	public final boolean isSolid(int x, int y, int z) {
		return isBlockSolid(x, y, z);
	}

	public final boolean isBlockSolid(int x, int y, int z) {
		if (abilities.smooth) {
			return true;
		}
		// Air is never solid. A non-solid block counts only if the held stack can harvest it or
		// mines it faster than 1.
		Block block = this.world.sampleTile(x, y, z);
		if (block.material != Material3.AIR) {
			Material3 material;
			if ((material = block.material).isSolid()) {
				return true;
			}
			if (dataWatcher.getCurrentItem() != null) {
				ItemStack stack = dataWatcher.getCurrentItem();
				if (stack.canHarvestBlock(block) || stack.getBlockSpeed(block) > 1.0f) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public void playSound(String name, float volume, float pitch) {
		World world = this.world;
		for (int j = 0; j < world.worldAccesses.size(); ++j) {
			((WorldEventListener) world.worldAccesses.get(j)).playSound(this, name, this.posX, this.posY - this.yOffset, this.posZ, volume, pitch);
		}
	}

	@Override
	public final String getLabel() {
		return gameProfile.getName();
	}

	public String getServerLabel() {
		return this.getLabel();
	}

	public TagCollection getCommandOutput() {
		return this.getFormattedName();
	}

	public void addChatComponentMessage(TagCollection component) {
		this.sendMessage(component);
	}

	/**
	 * The server's player keeps the statistics and tells of the hits; here they are dropped.
	 */
	public void addStat(RegistryEntry3 stat, int amount) {
	}

	// the stat count under the names that the drop, the respawn and the jump call
	public final void onTrigger(RegistryEntry3 stat, int amount) {
		addStat(stat, amount);
	}

	public final void onBlockCollision(RegistryEntry3 stat, int amount) {
		addStat(stat, amount);
	}

	public void onCriticalHit(Entity entity) {
	}

	public void onEnchantmentCritical(Entity entity) {
	}

	public void onBlockChange(int x, int y, int z) {
		openWorkbench(x, y, z);
	}

	@Override
	public final ItemStack[] getInventory() {
		return dataWatcher.extraSlots;
	}

	public static UUID getOfflineUUID(GameProfile gameProfile) {
		UUID id;
		if ((id = gameProfile.getId()) == null) {
			// When the profile has no id, builds a name-based UUID from the prefix and name in
			// UTF-8, so the same name always gives the same id.
			id = UUID.nameUUIDFromBytes((StringConstants3.stringTable[49] + gameProfile.getName()).getBytes(Charsets.UTF_8));
		}
		return id;
	}

	// whether an item is in use, under the name that the server's item use asks
	public final boolean isAbilityActive() {
		return hasCurrentChunk();
	}

	// whether the player sneaks, under the name that the server's block use asks before it uses
	// the block (a sneaking player with an item in hand places against a container instead)
	public boolean isRemoteControlled() {
		return isSneaking();
	}

	// told when the player finishes drinking milk, which clears its effects
	public void applyItemEffect() {
		clearEntries();
	}

	// asked each tick whether the player despawns, and told when it does; the player never does
	public boolean checkDespawn() {
		return false;
	}

	public void handleDespawn(int reason, boolean flag) {
	}

	@Override
	public void onUpdate() {
		// The rider is dismounted before despawning, and the movement update is skipped.
		if (!this.world.disableSpawns && this.checkDespawn()) {
			this.moveEntity((Entity) null);
			boolean bl = false;
			this.handleDespawn(1, bl);
			return;
		}
		// The position is captured before super.onUpdate so the deltas cover only this tick.
		double prevX = this.posX;
		double prevY = this.posY;
		double prevZ = this.posZ;
		float prevYaw = this.rotationYaw;
		float prevPitch = this.rotationPitch;
		super.onUpdate();
		this.bobSpeed = this.posX2;
		this.posX2 = 0.0f;
		double d2 = this.posX - prevX;
		double d3 = this.posY - prevY;
		double d4 = this.posZ - prevZ;
		int i;
		// Record the distance travelled on whatever the entity is riding
		if (this.ridingEntity != null && (i = Math.round(MathHelper2.sqrtDouble(d2 * d2 + d3 * d3 + d4 * d4) * 100.0f)) > 0) {
			if (this.ridingEntity instanceof RailCart) {
				this.addStat(ReferenceIndex.MINECART_DISTANCE, i);
				if (this.rideStartPosition == null) {
					this.rideStartPosition = new BlockPos(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(this.posY), MathHelper2.floorDouble(this.posZ));
				} else if (this.rideStartPosition.distanceSqTo(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(this.posY), MathHelper2.floorDouble(this.posZ)) >= 1000000.0) {
					this.addStat(StatHelper.ITEMS_USED, 1);
				}
			} else if (this.ridingEntity instanceof RowBoat) {
				this.addStat(ReferenceIndex.BOAT_DISTANCE, i);
			} else if (this.ridingEntity instanceof CompanionMob) {
				this.addStat(ReferenceIndex.MOB_DISTANCE, i);
			} else if (this.ridingEntity instanceof FlaggedTag) {
				this.addStat(ReferenceIndex.OTHER_DISTANCE, i);
			}
		}
		// Rotation is restored so super.onUpdate's turn does not stick while on a companion mob.
		if (this.ridingEntity instanceof CompanionMob) {
			this.rotationPitch = prevPitch;
			this.rotationYaw = prevYaw;
			this.targetYaw = ((CompanionMob) this.ridingEntity).targetYaw;
		}
	}

	// the team, under the name that the sight check reads it by
	@Override
	public final NamedEntry getPosVector() {
		return getTeam();
	}

	// the target under the name that the sleep check clears it by, as the mobs name it
	public final void setTarget(LivingEntity target) {
		setAttackTarget(target);
	}

	public final NamedEntry getTeam() {
		ItemRegistry2 icons = this.getIconData();
		return icons.getComponent(gameProfile.getName());
	}

	@Override
	public final String getHurtSound(int i) {
		if (i > 4) {
			return StringConstants3.stringTable[45];
		}
		return StringConstants3.stringTable[46];
	}

	public final void updateItemUse(ItemStack stack, int count) {
		playEatingEffects(stack, count);
	}

	// the use effects under the name that the per-tick update calls
	public final void spawnItemParticles(ItemStack stack, int count) {
		updateItemUse(stack, count);
	}

	// the item-in-use test under the name that the damage check asks
	@Override
	public boolean isSwimming() {
		return hasCurrentChunk();
	}

	public final boolean hasPathTarget() {
		return pathTarget != null;
	}

	/**
	 * Plays the drink or eat sound for the stack; when eating, also spawns count particles near the eyes.
	 */
	private void playEatingEffects(ItemStack stack, int count)
    {
        if (stack.item.getItemUseAction() == EnumAction.DRINK)
        {
            this.onMovement(StringConstants3.stringTable[26], 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
        }

        if (stack.item.getItemUseAction() == EnumAction.EAT)
        {
            // One particle per count, while the eating sound after the loop plays once per call.
            for (int i6 = 0; i6 < count; ++i6)
            {
                Vec3 ii = Vec3.create(((double)Random5.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                ii.rotateYaw(-this.rotationPitch * (float)Math.PI / 180.0F);
                ii.rotatePitch(-this.rotationYaw * (float)Math.PI / 180.0F);
                // The offset sits 0.6 ahead before rotation by the view angles. It is then added
                // to the eye position.
                Vec3 ii1 = Vec3.create(((double)Random5.nextFloat() - 0.5D) * 0.3D, (double)(-Random5.nextFloat()) * 0.6D - 0.3D, 0.6D);
                ii1.rotateYaw(-this.rotationPitch * (float)Math.PI / 180.0F);
                ii1.rotatePitch(-this.rotationYaw * (float)Math.PI / 180.0F);
                Vec3 ii2 = ii1.addVector(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ);

                String s = StringConstants3.stringTable[27] + Item.describe(stack.item);
                if (stack.item.enabled)
                {
                    // The damage value is appended to the particle name only for enabled items.
                    s = s + LiteralStrings.strings[85] + stack.damage;
                }

                world.onTrigger(s, ii2.x, ii2.y, ii2.z, ii.x, ii.y + 0.05D, ii.z);
            }

            this.onMovement(StringConstants3.stringTable[28], 0.5F + 0.5F * (float)Random5.nextInt(2), (Random5.nextFloat() - Random5.nextFloat()) * 0.2F + 1.0F);
        }
    }

	@Override
	public final boolean isAirborneState()
	{
		return this.isAirborne;
	}

	// whether the player lies in a bed, under the name that the render view asks
	@Override
	public final boolean isFancyFlag()
	{
		return this.isAirborne;
	}

	@Override
	public float getEyeHeight()
	{
		return 0.12F;
	}

	/**
	 * Returns false when flag 5 is not set, or when the other entity shares this entity's
	 * Entity and that Entity is fixed.
	 */
	@Override
	public final boolean canSeeEntity(Entity entity)
	{
		if (!this.hasFlag(5))
		{
			return false;
		}
		else
		{
			NamedEntry posVector;

			// A null other entity, or an unset Entity here, never blocks sight.
			if ((posVector = this.getPosVector()) != null && entity != null && entity.getPosVector() == posVector && posVector.isFixed())
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	public void swingArm()
	{
	}

	/**
	 * Returns false when abilities.flipped is set, or when z is false and the food stats report false.
	 */
	public final boolean isInteractable(boolean z)
	{
		return !(!z && !this.movementController.getTitle() || this.abilities.flipped);
	}

	// isInteractable under the name that the food callers use
	public final boolean canEat(boolean z)
	{
		return isInteractable(z);
	}

	/**
	 * Returns whether currentChunk is set.
	 */
	public final boolean hasCurrentChunk()
	{
		return this.currentChunk != null;
	}

	// the item-in-use test, clearing and finishing under the names that the use tick calls
	public final boolean isDamageable() {
		return this.hasCurrentChunk();
	}

	public final void resetRedraw() {
		this.clearItemInUse();
	}

	public final void finishUsingItem() {
		this.onItemUseFinish();
	}

	public final boolean isFlying() {
		return this.abilities.flying;
	}

	/**
	 * Applies damage from the given source, scaled by the world's difficulty.
	 */
	@Override
	public boolean attackEntityFrom(MenuItem source, float amount)
	{
		if (this.invulnerable)
		{
			return false;
		}
		else if (this.abilities.flipped && !source.checked)
		{
			return false;
		}
		else
		{
			// hurtTime is reset even when the hit is refused below for zero health or zero damage.
			this.hurtTime = 0;

			if (this.getHealth() <= 0.0F)
			{
				return false;
			}
			else
			{
				if (this.isAirborne && !world.isRemote)
				{
					this.wakeUpPlayer(true, true, false);
				}

				// Difficulty scaling applies only to sources with isHiddenFlag. For example, 4
				// becomes 3 on easy and 6 on hard.
				if (source.isHiddenFlag())
				{
					if (world.difficulty == Difficulty.PEACEFUL)
					{
						amount = 0.0F;
					}

					if (world.difficulty == Difficulty.EASY)
					{
						amount = amount / 2.0F + 1.0F;
					}

					if (world.difficulty == Difficulty.HARD)
					{
						amount = amount * 3.0F / 2.0F;
					}
				}

				// Peaceful scaling lands here, so that damage is refused without reaching super.
				if (amount == 0.0F)
				{
					return false;
				}
				else
				{
					source.getParent();
					// Damage is recorded in tenths, rounded, so 1.5 is recorded as 15.
					this.addStat(Stats.damageTaken, Math.round(amount * 10.0F));
					return super.attackEntityFrom(source, amount);
				}
			}
		}
	}

	/**
	 * Returns yOffset lowered by 0.5.
	 */
	@Override
	public final double getYOffset()
	{
		return this.yOffset - 0.5F;
	}

	/**
	 * Drops from the selected slot: the whole stack when z is true and the slot holds one, else a single item.
	 */
	public Balloon getDrop(boolean wholeStack)
	{
		return this.dropItem(this.stateObject.getStateAt(this.stateObject.selectedSlot, (wholeStack && this.stateObject.getCurrentItem() != null) ? this.stateObject.getCurrentItem().stackSize : 1), false, true);
	}

	// While flying and not riding, move using the fly speed and damp motionY afterwards.
	@Override
	public void moveWithLook(float strafe, float forward)
	{
		double startX = this.posX;
		double startY = this.posY;
		double startZ = this.posZ;

		if (this.abilities.flying && this.ridingEntity == null)
		{
			double savedMotionY = this.motionY;
			float jumpFactor = this.jumpFactor;
			DisplaySettings settings;
			this.jumpFactor = (settings = this.abilities).zoomStep;
			super.moveWithLook(strafe, forward);
			// Uses the motionY saved before the move, so the gravity that super.moveWithLook took
			// off is dropped and 0.6 times the earlier value stays, e.g. 1.0 becomes 0.6.
			this.motionY = savedMotionY * 0.6D;
			// Restores jumpFactor so the fly speed applies only to this one move.
			this.jumpFactor = jumpFactor;
		}
		else
		{
			super.moveWithLook(strafe, forward);
		}

		// Passes the position change for both branches, measured after the move.
		this.updateMovement(this.posX - startX, this.posY - startY, this.posZ - startZ);
	}

	@Override
	public Evaluator2 getWireState(int x, int y, int z) {
		return this.sleepInBedAt(x, y, z);
	}

	/**
	 * Tries to lie down at the given block and returns the outcome.
	 */
	public Evaluator2 sleepInBedAt(int x, int y, int z)
	{
		// When isRemote is set, none of these checks run, yet the state below is still applied.
		if (!world.isRemote)
		{
			if (this.isAirborne || !this.isAlive())
			{
				return Evaluator2.otherProblem;
			}

			if (!world.chunkLoader.getPathFinder())
			{
				return Evaluator2.notPossibleHere;
			}

			if (world.isMovingInPhase())
			{
				return Evaluator2.notPossibleNow;
			}

			// Distance is measured from the block's integer corner, not its centre. The limits are
			// 3 on x and z and 2 on y.
			if (Math.abs(this.posX - (double)x) > 3.0D || Math.abs(this.posY - (double)y) > 2.0D || Math.abs(this.posZ - (double)z) > 3.0D)
			{
				return Evaluator2.tooFarAway;
			}

			List list;
			// Any AbstractAttackingMob within 8 blocks horizontally or 5 vertically of the block
			// refuses the attempt.
			if (!(list = world.getEntitiesOfClassInBox(AbstractAttackingMob.class, AABB.create((double)x - 8.0D, (double)y - 5.0D, (double)z - 8.0D, (double)x + 8.0D, (double)y + 5.0D, (double)z + 8.0D), (EntitySelector)null)).isEmpty())
			{
				return Evaluator2.notSafe;
			}
		}

		if (this.hasPathTarget())
		{
			this.setTarget((LivingEntity)null);
		}

		this.setSize(0.2F, 0.2F);
		this.yOffset = 0.2F;
		int direction;
		float offsetX;
		float offsetZ;
        // Shift the position and the fallSpeed/stepHeight offsets according to the block's direction value
		if (world.isBlockLit(x, y, z))
		{
			direction = BaseWidget.maskTwoBits(world.getBlockData(x, y, z));
			offsetX = 0.5F;
			offsetZ = 0.5F;

			// This switch and the one below must agree on direction values. For example, 1 places
			// the entity at x + 0.1 with stepHeight 1.8. Values outside 0 to 3 keep the 0.5
			// centre and zero offsets.
			switch (direction)
			{
			case 0:
				offsetZ = 0.9F;
				break;
			case 1:
				offsetX = 0.1F;
				break;
			case 2:
				offsetZ = 0.1F;
				break;
			case 3:
				offsetX = 0.9F;
			}

			this.stepHeight = 0.0F;
			this.fallSpeed = 0.0F;

			switch (direction)
			{
			case 0:
				this.fallSpeed = -1.8F;
				break;
			case 1:
				this.stepHeight = 1.8F;
				break;
			case 2:
				this.fallSpeed = 1.8F;
				break;
			case 3:
				this.stepHeight = -1.8F;
			}

			this.setPosition((double)((float)x + offsetX), (double)((float)y + 0.9375F), (double)((float)z + offsetZ));
		}
		else
		{
			this.setPosition((double)((float)x + 0.5F), (double)((float)y + 0.9375F), (double)((float)z + 0.5F));
		}

		this.isAirborne = true;
		this.swingingFlag = true;
		this.sleeping = true;
		this.sleepTimer = 0;
		this.pathTarget = new BlockPos(x, y, z);
		this.motionZ3 = 0.0D;
		this.motionX = 0.0D;
		this.motionY = 0.0D;
		this.motionZ = 0.0D;

		if (!world.isRemote)
		{
			world.updateSleepingFlag();
		}

		return Evaluator2.tileEntities;
	}

	/**
	 * Returns the world's chunkLoader.
	 */
	public final WorldProvider getDataManager()
	{
		return world.chunkLoader;
	}

	/**
	 * Picks the icon shown for the given stack and pass.
	 */
	@Override
	public final ShaderParams getAttackStrength(ItemStack stack, int pass)
	{
		ShaderParams icon = super.getAttackStrength(stack, pass);

		if (stack.item == GameItems.fishingRod && this.fishingHook != null)
		{
			Item rod;
			icon = (rod = GameItems.fishingRod).chunkCache;
		}
		else
		{
			// Items with isSolid return here and never reach the fishingBob check.
			if (stack.item.isSolid())
			{
				return stack.item.resolve(stack.damage, pass);
			}

			if (this.currentChunk != null && stack.item == GameItems.fishingBob)
			{
				int difference;

				// Checks the difference against thresholds. 18 or more picks index 2, 14 to 17
				// picks index 1, and 1 to 13 picks index 0. Zero or less falls through to the
				// default.
				if ((difference = stack.item.getStackSize() - this.baseCount) >= 18)
				{
					int index = 2;
					return GameItems.fishingBob.strings[index];
				}

				if (difference > 13)
				{
					int index = 1;
					return GameItems.fishingBob.strings[index];
				}

				if (difference > 0)
				{
					int index = 0;
					return GameItems.fishingBob.strings[index];
				}
			}
		}

		return icon;
	}

	// the living base's damage step, under the name of the player's own
	@Override
	public void takeDamage(MenuItem source, float amount) {
		damageEntity(source, amount);
	}

	public void damageEntity(MenuItem source,
								 float amount) {

		if (!invulnerable) {
			if (!source.fixed) {
				if (isSwimming() && currentChunk.item.getItemUseAction() == EnumAction.BLOCK) {
					if (amount > 0.0F) {
						// Blocking while swimming roughly halves positive damage and adds half a
						// point: 4 becomes (4 + 1) * 0.5 = 2.5.
						amount = (amount + 1.0F) * 0.5F;
					}
				}
			}

			float stackDamage = applyDamage(source,
					applyDamageReduction(source, amount));
			// getHealthValue() soaks damage first, and amount keeps only the excess. For example,
			// 6 damage against 4 leaves 2, and 3 damage against 4 leaves 0.
			amount = Math.max(stackDamage - getHealthValue(), 0.0F);
			// This lowers getHealthValue() by the part it soaked. In the examples above it is set
			// to 4 - 4 = 0 and 4 - 3 = 1.
			setAbsorptionAmount(getHealthValue()
					- (stackDamage - amount));
			if (amount != 0.0F) {
				setSwingProgress(source.cost);
				float beforeHealth = getAbsorptionValue();
				setAbsorption(getAbsorptionValue() - amount);
				combatTracker.setDamageTaken(source, beforeHealth, amount);
			}

		}
	}

	// No-op by default; subclasses override.
	public void openEditor(TileEntityBase blockEntity) {
		openSignEditor(blockEntity);
	}

	public final void stopUsingItem() {
		if (currentChunk != null) {
			// The use count is passed before clearItemInUse() resets the item in use.
			currentChunk.onPlayerStoppedUsing(world, this, hurtCooldown);
		}
		clearItemInUse();
	}

	/** The player's name, its profile's: the commands find players by it and the server knows its host by it. */
	@Override
	public final String getName() {
		return gameProfile.getName();
	}

	@Override
	public void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
		entityUniqueId = getUUID(gameProfile);
		ListTag tagList = tag
				.getList(StringConstants3.stringTable[34], 10);
		Evaluator inventorySlots = itemSlots;

		// Both arrays are replaced first, so slots missing from the tag load as empty.
		inventorySlots.mainSlots = new ItemStack[36];
		inventorySlots.extraSlots = new ItemStack[4];
		for (int i = 0; i < tagList.size(); i++) {
			CompoundTag slotTag = tagList.getCompound(i);
			// Masking reads the byte as unsigned 0 to 255, so slots 100 to 103 stay reachable.
			// Entries in neither range are dropped.
			int slot = slotTag.getByte(LiteralStrings.strings[902]) & 255;
			ItemStack stack = ItemStack.createFromNbt(slotTag);
			if (stack != null) {
				if (slot >= 0 && slot < inventorySlots.mainSlots.length) {
					inventorySlots.mainSlots[slot] = stack;
				}
				// slot numbers from 100 on address the extra slots
				if (slot >= 100
						&& slot < inventorySlots.extraSlots.length + 100) {
					inventorySlots.extraSlots[slot - 100] = stack;
				}
			}
		}

		itemSlots
				.selectedSlot = tag.getInt(StringConstants3.stringTable[35]);
		isAirborne = tag
				.getBoolean(StringConstants3.stringTable[36]);
		sleepTimer = tag.getShort(StringConstants3.stringTable[37]);
		heartsLost = tag.getFloat(StringConstants3.stringTable[38]);
		experienceLevel = tag.getInt(StringConstants3.stringTable[39]);
		damageTicks = tag.getInt(StringConstants3.stringTable[40]);
		setScore(tag.getInt(StringConstants3.stringTable[41]));
		if (isAirborne) {
			pathTarget = new BlockPos(
					MathHelper2.floorDouble(posX), MathHelper2
					.floorDouble(posY), MathHelper2
					.floorDouble(posZ));
			wakeUpPlayer(true, true, false);
		}
		// Type 99 accepts any numeric tag. hasTarget is read only when all three coordinates
		// exist; otherwise it keeps its value.
		if (tag.hasKey(
				LiteralStrings.strings[544], 99)
				&& tag.hasKey(
				LiteralStrings.strings[545], 99)
				&& tag.hasKey(
				LiteralStrings.strings[546], 99)) {
			spawnPoint = horseInventory = new BlockPos(
					tag.getInt(LiteralStrings.strings[544]),
					tag.getInt(LiteralStrings.strings[545]),
					tag.getInt(LiteralStrings.strings[546]));
			hasTarget = tag.getBoolean(StringConstants3.stringTable[42]);
		}

		// food values
		if (tag.hasKey(StringConstants.strings[2], 99)) {
			foodStats.foodLevel = tag.getInt(StringConstants.strings[2]);
			foodStats.foodTimer = tag.getInt(StringConstants.strings[3]);
			foodStats.saturationLevel = tag.getFloat(StringConstants.strings[4]);
			foodStats.exhaustionLevel = tag.getFloat(StringConstants.strings[5]);
		}

		// abilities compound
		if (tag.hasKey(LangStrings.strings[818], 10)) {
			CompoundTag abilities = tag.getCompound(LangStrings.strings[818]);
			displaySettings.flipped = abilities.getBoolean(LangStrings.strings[811]);
			displaySettings.flying = abilities.getBoolean(LangStrings.strings[812]);
			displaySettings.showGrid = abilities.getBoolean(LangStrings.strings[813]);
			displaySettings.creativeMode = abilities.getBoolean(LangStrings.strings[814]);
			// The presence of fly speed also gates reading walk speed.
			if (abilities.hasKey(LangStrings.strings[816], 99)) {
				displaySettings.zoomStep = abilities.getFloat(LangStrings.strings[816]);
				displaySettings.opacity = abilities.getFloat(LangStrings.strings[817]);
			}
			if (abilities.hasKey(LangStrings.strings[815], 1)) {
				displaySettings.smooth = abilities.getBoolean(LangStrings.strings[815]);
			}
		}

		if (tag.hasKey(StringConstants3.stringTable[43],
				9)) {
			ListTag enderItems = tag.getList(
					StringConstants3.stringTable[43], 10);

			// The ender chest is cleared only when a list is stored; otherwise its contents stay.
			for (int k = 0; k < enderChest.size; ++k) {
				enderChest.setStack(k, null);
			}

			for (int j1 = 0; j1 < enderItems.size(); ++j1) {
				CompoundTag itemTag = enderItems
						.getCompound(j1);
				int slot = itemTag.getByte(LiteralStrings.strings[902]) & 255;

				if (slot >= 0 && slot < enderChest.size) {
					enderChest.setStack(slot,
							ItemStack.createFromNbt(itemTag));
				}
			}
		}

	}

	private void setScore(
			int score) {
		parameterBundle.setWatched(18,
				Integer.valueOf(score));
	}

	public void addExperienceLevel(int levels) {

		experienceLevel += levels;
		// Going below zero resets level, absorption and damageTicks together.
		if (experienceLevel < 0) {
			experienceLevel = 0;
			absorption = 0.0F;
			damageTicks = 0;
		}
		if (levels > 0
				&& experienceLevel % 5 == 0) {
			// After playing, heldSlot holds ticksExisted. The sound plays again only once ticksExisted
			// exceeds heldSlot by more than 100.
			if (heldSlot < ticksExisted - 100.0F) {
				// Volume is capped at level 30: level 15 gives 15 / 30 * 0.75 = 0.375.
				float volume = experienceLevel > 30 ? 1.0F
						: experienceLevel / 30.0F;
				world.playSoundAtEntity(this,
						LiteralStrings.strings[47],
						volume
								* 0.75F,
						1.0F);
				heldSlot = ticksExisted;
			}
		}
	}

	@Override
	public void jump() {
		super.jump();
		onBlockCollision(Stats.jumps, 1);
		setSwingProgress(isFlagSet(3) ? 0.8F : 0.2F);
	}

    @Override
    public void onLivingUpdate() {
        if(this.currentChunk != null) {
            ItemStack selected = this.inventory.getCurrentItem();
            if(selected == this.currentChunk) {
                // Particles appear every fourth tick once the countdown reaches 25 or less. The
                // item finishes when the countdown hits exactly 0.
                if (this.hurtCooldown <= 25 && this.hurtCooldown % 4 == 0) {
                    this.spawnItemParticles(selected, 5);
                }

                --this.hurtCooldown;
                this.swingTicks = this.hurtCooldown;
                this.baseCount = this.hurtCooldown;
                if (this.hurtCooldown == 0 && !this.world.disableSpawns) {
                    this.finishUsingItem();
                }
            } else {
                // Switching away from the held stack ends its use.
                this.resetSpawn();
            }
        }

        if (this.deathTime > 0) {
            --this.deathTime;
        }

        if (this.isAirborne) {
            ++this.sleepTimer;
            // While airborne the timer is capped at 100. Afterwards it keeps counting to 110 and
            // then returns to 0.
            if (this.sleepTimer > 100) {
                this.sleepTimer = 100;
            }

            if (!this.world.disableSpawns) {
                // pathTarget must be non-null whenever isAirborne is set.
                if (!(this.world.sampleTile(this.pathTarget.x, this.pathTarget.y, this.pathTarget.z) == Blocks.bed)) {
                    this.wakeUpPlayer(true, true, false);
                } else {
                    if (this.world.isMovingInPhase()) {
                        this.wakeUpPlayer(false, true, true);
                    }
                }
            }
        } else if (this.sleepTimer > 0) {
            ++this.sleepTimer;
            if (this.sleepTimer >= 110) {
                this.sleepTimer = 0;
            }
        }

        super.onLivingUpdate();

        if (!this.world.disableSpawns && this.openContainer != null) {
            // If the open container can no longer be used, fall back to the inventory container.
            if (!this.openContainer.canInteract(this)) {
                this.closeWindow();
                this.openContainer = this.inventoryContainer;
            }
        }

        if (this.isWetOrFire()) {
            if (this.abilities.flipped) {
                this.fallDistance = 0;
            }
        }

        // keep last tick's chasing position
        this.prevChasingPosX = this.chasingPosX;
        this.prevChasingPosY = this.chasingPosY;
        this.prevChasingPosZ = this.chasingPosZ;

        // calculate position offsets
        double d = this.posX - this.chasingPosX;
        double d1 = this.posY - this.chasingPosY;
        double d2 = this.posZ - this.chasingPosZ;

        // snap to the real position when it is too far away
        if (d > 10.0D) {
            this.prevChasingPosX = this.chasingPosX = this.posX;
        }

        if (d2 > 10.0D) {
            this.prevChasingPosZ = this.chasingPosZ = this.posZ;
        }

        if (d1 > 10.0D) {
            this.prevChasingPosY = this.chasingPosY = this.posY;
        }

        if (d < -10.0D) {
            this.prevChasingPosX = this.chasingPosX = this.posX;
        }

        if (d2 < -10.0D) {
            this.prevChasingPosZ = this.chasingPosZ = this.posZ;
        }

        if (d1 < -10.0D) {
            this.prevChasingPosY = this.chasingPosY = this.posY;
        }

        // The chasing position closes a quarter of the gap each tick: a gap of 8 moves it by 2,
        // leaving 6, then 4.5 on the next tick.
        this.chasingPosX += d * 0.25D;
        this.chasingPosZ += d2 * 0.25D;
        this.chasingPosY += d1 * 0.25D;

        if(this.ridingEntity == null) {
            this.rideStartPosition = null;
        }

        if (!this.world.disableSpawns) {
            // food, regeneration and starvation
            FoodStats food = this.movementController;
            Difficulty difficulty = this.world.difficulty;
            // Save the food level before this tick changes it.
            food.prevFoodLevel = food.foodLevel;
            // Exhaustion is spent in steps of 4. Each step costs one saturation point first, and a
            // food level only once saturation is empty and the difficulty is not peaceful. Both
            // values are clamped at 0.
            if (food.exhaustionLevel > 4.0f) {
                food.exhaustionLevel -= 4.0f;
                if (food.saturationLevel > 0.0f) {
                    food.saturationLevel = Math.max(food.saturationLevel - 1.0f, 0.0f);
                } else if (difficulty != Difficulty.PEACEFUL) {
                    food.foodLevel = Math.max(food.foodLevel - 1, 0);
                }
            }
            // Regeneration needs the rule enabled, a food level of at least 18, and health above 0
            // but below max. Every 80 ticks it heals 1 and adds 3 exhaustion.
            if (this.world.chunkCache.getRules().isEnabled(StringConstants3.stringTable[29]) && food.foodLevel >= 18
                    && (this.getHealth() > 0.0f && this.getHealth() < this.getMaxHealth() ? 1 : 0) != 0) {
                food.foodTimer++;
                if (food.foodTimer >= 80) {
                    this.heal(1.0f);
                    food.addExhaustion(3.0f);
                    food.foodTimer = 0;
                }
            } else if (food.foodLevel <= 0) {
                food.foodTimer++;
                if (food.foodTimer >= 80) {
                    // Starvation damage applies at any health on hard, above 1 on normal, and
                    // otherwise only above 10.
                    if (this.getHealth() > 10.0f || difficulty == Difficulty.HARD || this.getHealth() > 1.0f && difficulty == Difficulty.NORMAL) {
                        this.attackEntityFrom(MenuItem.STARVE, 1.0f);
                    }
                    food.foodTimer = 0;
                }
            } else {
                food.foodTimer = 0;
            }
            int n = 1;
            this.addStat(StatList.minutesPlayed, n);
        }
    }

    public void clonePlayer(AbstractLivingEntity other, boolean full) {
        // A full copy moves health, food and portal state too. Otherwise only inventory and
        // counters move, and only when the rule is enabled. Assignment shares the FoodStats and
        // tracker objects instead of copying them.
        if (full) {
            this.inventory.copyFrom(other.inventory);
            this.setHeight(other.getHealth());
            this.movementController = other.movementController;
            this.regenTimer = other.regenTimer;
            this.experienceLevel = other.experienceLevel;
            this.damageTicks = other.damageTicks;
            this.heartsLost = other.heartsLost;
            this.setScore(other.getHealthData());
            this.portalCheckTicks = other.portalCheckTicks;
        } else if (this.world.chunkCache.getRules().isEnabled(StringConstants3.stringTable[31])) {
            this.inventory.copyFrom(other.inventory);
            this.regenTimer = other.regenTimer;
            this.experienceLevel = other.experienceLevel;
            this.damageTicks = other.damageTicks;
            this.heartsLost = other.heartsLost;
            this.setScore(other.getHealthData());
        }

        this.capeTracker = other.capeTracker;
        this.foodStats = this.movementController;
        this.chunkTicket = this.enderChest = this.capeTracker;
    }

    public void playSound(int x, int y, int z, String text) {
        openEnchantmentTable(x, y, z, text);
    }

    // The screens that the server's player opens for its client, under its names, and the names
    // that the blocks call.
    public void openBeacon(TileEntityBeacon beacon) {
    }

    public void openHorseInventory(FlaggedTag horse, StateSource horseInventory) {
    }

    public void openChest(StateSource chest) {
    }

    public void openMerchant(PacketHandler3 merchant, String title) {
    }

    public void openMinecartHopper(MinecartHopper cart) {
    }

    // the trading screen under the name that the villager opens it by
    public final void openScreen(PacketHandler3 merchant, String title) {
        openMerchant(merchant, title);
    }

    public void openFurnace(FurnaceEntity furnace) {
    }

    public void openDispenser(SlotInventory dispenser) {
    }

    public void openWorkbench(int x, int y, int z) {
    }

    public void openAnvil(int x, int y, int z) {
    }

    public void openSignEditor(TileEntityBase tileEntity) {
    }

    @Override
    public void applySlots(SaveSlots slot) {
        openSignEditor(slot);
    }

    @Override
    public void giveItem(ItemStack stack) {
        dropPlayerItem(stack);
    }

    public void openEnchantmentTable(int x, int y, int z, String title) {
    }

    @Override
    public void openTableScreen(int x, int y, int z, String title) {
        openEnchantmentTable(x, y, z, title);
    }

    public void openBrewingStand(BrewingStand brewingStand) {
    }

    public void openHopper(StorageChest hopper) {
    }

    public void sendPlayerAbilities() {
    }

    public final void sendAbilities() {
        sendPlayerAbilities();
    }

    // sendPlayerAbilities under the name that the game-type change calls
    public final void respawn() {
        sendPlayerAbilities();
    }

    // the use of an entity, the wake-up and the arm swing, under the names that the server calls
    public final boolean interactWith(Entity entity) {
        return tryMountEntity(entity);
    }

    public final void wakeUp(boolean wasHit, boolean updateWorld, boolean wasMoving) {
        wakeUpPlayer(wasHit, updateWorld, wasMoving);
    }

    public final void swingItem() {
        swingArm();
    }

    // the name, the move and the save, under the names that the commands and the login call
    public final String name() {
        return getLabel();
    }

    public final String getPlayerName() {
        return getLabel();
    }

    public final void moveTo(double x, double y, double z) {
        setPositionAndUpdate(x, y, z);
    }

    public final void sendCompoundTag(CompoundTag tag) {
        writeToTag(tag);
    }

    // the statistic, the level and the teleport under the names that the commands call
    public final void sendComponent(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void loseHearts(int levels) {
        addExperienceLevel(levels);
    }

    public final void lookAt(double x, double y, double z) {
        setPositionAndUpdate(x, y, z);
    }

    // health, absorption, exhaustion and the profile's id, under the names used in this file
    public final float getAbsorptionValue() {
        return getHealth();
    }

    public final void setHeight(float health) {
        setHealth(health);
    }

    public final void setAbsorption(float health) {
        setHealth(health);
    }

    public final void clearItemInUse() {
        resetSpawn();
    }

    public final float getHealthValue() {
        return getAbsorptionAmount();
    }

    public final void setSwingProgress(float exhaustion) {
        addExhaustion(exhaustion);
    }

    public static UUID getUUID(GameProfile profile) {
        return getOfflineUUID(profile);
    }

    public final void openContainer(SlotInventory inventory) {
        openDispenser(inventory);
    }

    public final void attachTicket(ChunkLoadingTicket enderChest) {
        onChestChanged(enderChest);
    }

    public final void displayGUI(BrewingStand brewingStand) {
        openBrewingStand(brewingStand);
    }

    public final void applyNode(NodeView commandBlock) {
        openEditor(commandBlock);
    }

    private void addHealthData(int amount) {
        int current = this.getHealthData();
        // Slot 18 of the data watcher holds this value, which is read, added to and written back.
        this.parameterBundle.updateObject(18, current + amount);
    }

    public final int getHealthData() {
        return this.parameterBundle.getInt(18);
    }

    // the score in slot 18, the dropped item, the levels, the item in use, the movement statistics
    // and the held stack's removal, under the names that the callers use
    public final int getScore() {
        return getHealthData();
    }

    // the score under the name that the death screen shows it by
    public final int getBuildTag() {
        return getScore();
    }

    public final void addScore(int amount) {
        addHealthData(amount);
    }

    public final void spawnDroppedItem(Balloon item) {
        tryMerge(item);
    }

    public final void consumeLevels(int levels) {
        addExperienceLevel(levels);
    }

    public final void setSlot(ItemStack stack, int duration) {
        setItemInUse(stack, duration);
    }

    // the stat awards, under the name that the item entity passes its pickup stats to
    public final void setSlot(RegistryEntry3 stat, int amount) {
        addStat(stat, amount);
    }

    public final void addMovementStat(double dx, double dy, double dz) {
        applyKnockback(dx, dy, dz);
    }

    // the movement stats, under the name that the move with look passes its position change to
    public final void updateMovement(double dx, double dy, double dz) {
        applyKnockback(dx, dy, dz);
    }

    public final void clearHeldItem() {
        clearSelectedSlot();
    }

    public final void addEntry(ItemStack stack) {
        registryEntries.insertStack(stack);
    }

    public final void destroyCurrentItem() {
        clearSelectedSlot();
    }

    public final void destroyHeldItem() {
        clearSelectedSlot();
    }

    @Override
    public final void preparePlayerToSpawn() {
        // Eye height and size are set before the parent reset, then health is restored to max.
        this.yOffset = 1.62f;
        this.setSize(0.6f, 1.8f);
        super.preparePlayerToSpawn();
        this.setHeight(this.getMaxHealth());
        this.deathCounter = 0;
    }

    @Override
    public final TagCollection getDisplayNameComponent() {
        ItemRegistry2 scoreboard = this.getScoreboard();
        NamedTag component = new NamedTag(NamedEntry.getDescription(scoreboard.findAlias(this.gameProfile.getName()), this.gameProfile.getName()));
        TextStyle style = component.getStyle();
        EntryType action = EntryType.SUGGEST_COMMAND;
        StringBuilder stringBuilder = new StringBuilder().append(StringConstants.strings[48]);
        TextStyle.setClickEvent(style, new ClickEvent2(action, stringBuilder.append(this.gameProfile.getName()).append(LiteralStrings.strings[179]).toString()));
        return component;
    }

    public void closeWindow() {
        this.openContainer = this.inventoryContainer;
    }

    public void handlePacket(Packet3 packet) {
    }
}
