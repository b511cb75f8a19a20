package unnamed;
import com.mojang.authlib.GameProfile;

import java.util.Collection;

public abstract class AbstractLivingEntity extends LivingEntity implements CommandSender {

    public ItemStack currentChunk;
    private int tickCounter;
    public PlayerCapabilities capabilities;
    public PlayerInventory inventory = new PlayerInventory(this);
    private float workTicks;
    private PlayerStorage storage;
    private Position position;
    public GameProfile gameProfile;
    private Location location;
    private float fallFlyTicks;
    private float swingProgress;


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
                // Critical needs burnTicks above zero, no ground contact, no water or liquid, no
                // blindness, no mount and a living target. Only a positive base damage is scaled,
                // so a hit that has only an enchantment bonus is never multiplied.
                if ((critical = this.burnTicks > 0.0F && !this.onGround && !this.isInWater()
                        && !this.isInLiquidState()
                        && !this.isPotionActive(Potion.blindness)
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
                if ((source instanceof LivingEntity) && j > 0 && !source.isInWebOrSomething()) {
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
                    boolean usePrimaryStyle = GameClient.getClient().isSingleplayer()
                            ? ClientMain.getInstance().modules.hitEffects.singleplayerStyle
                            .getValue()
                            .equals(StringPool.entries[847])
                            : ClientMain.getInstance().modules.hitEffects.multiplayerStyle
                            .getValue()
                            .equals(StringPool.entries[847]);
                    boolean useSecondaryStyle = GameClient.getClient().isSingleplayer()
                            ? ClientMain.getInstance().modules.hitEffects.singleplayerStyle
                            .getValue()
                            .equals(TextPool.entries[684])
                            : ClientMain.getInstance().modules.hitEffects.multiplayerStyle
                            .getValue()
                            .equals(TextPool.entries[684]);
                    // This block runs for a real critical, or when the module forces the critical
                    // style and the secondary style is off. With the module disabled, only real
                    // criticals reach onCriticalHit.
                    if (critical != 0
                            || ClientMain.getInstance().modules.hitEffects.enabled
                            && ClientMain.getInstance().modules.hitEffects.criticalStyle
                            .getValue()
                            .equals(StringPool.entries[850]) && !useSecondaryStyle) {
                        if (ClientMain.getInstance().modules.hitEffects.enabled
                                && !useSecondaryStyle) {
                            // Particles are emitted only when the primary style is selected and
                            // the critical style is not the excluded entry. Otherwise nothing is
                            // drawn.
                            if (!ClientMain.getInstance().modules.hitEffects.criticalStyle
                                    .getValue()
                                    .equals(LabelPool.entries[44]) && usePrimaryStyle) {
                                ParticleEmitter emitter = new ParticleEmitter(GameClient.getClient().theWorld,
                                        source, StringPool.entries[848],
                                        ((Float) ClientMain.getInstance().modules.hitEffects.criticalScale
                                        .getValue()).floatValue());
                                GameClient.getClient().effectRenderer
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
                            .equals(StringPool.entries[850]) && !useSecondaryStyle) {
                        if (ClientMain.getInstance().modules.hitEffects.enabled
                                && !useSecondaryStyle) {
                            if (!ClientMain.getInstance().modules.hitEffects.enchantStyle
                                    .getValue()
                                    .equals(LabelPool.entries[44]) && usePrimaryStyle) {
                                ParticleEmitter emitter = new ParticleEmitter(GameClient.getClient().theWorld,
                                        source, StringPool.entries[849],
                                        ((Float) ClientMain.getInstance().modules.hitEffects.enchantScale
                                        .getValue()).floatValue());
                                GameClient.getClient().effectRenderer
                                        .addEffect(emitter);
                            }
                        } else {
                            onEnchantmentCritical(source);
                        }
                    }
                    // The threshold is checked against the final damage, after the critical
                    // multiplier and the bonus.
                    if (damage >= 18.0F) {
                        Achievement achievement = AchievementList.heavyHit;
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
                    MultipartOwner owner;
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
                    source.fire = 0;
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
    public final void applyStatus(Entity source, int amount) {
        addScore(amount);
        Collection<ScoreObjective> collection = world.scoreboard.getObjectivesByCriteria(ScoreCriteria.totalKills);
        if (source instanceof AbstractLivingEntity) {
            addStat(Stats.playerKills, 1);
            // A player kill counts toward both the total-kill and the player-kill objectives. A
            // mob kill counts only toward total kills.
            collection.addAll(world.scoreboard.getObjectivesByCriteria(ScoreCriteria.playerKills));
        } else {
            addStat(Stats.mobKills, 1);
        }
        for (ScoreObjective objective : collection) {
            Scoreboard scoreboard = world.scoreboard;
            // Scores are kept under the profile name, not under an entity id.
            Score score = scoreboard.getScore(gameProfile.getName(), objective);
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

    public void onItemUsed(ItemStack itemstack) {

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
    public void updateRidingState() {
        if (this.currentChunk != null) {
            updateItemUse(this.currentChunk, 0x10);
            int i = this.currentChunk.stackSize;
            ItemStack icon = this.currentChunk;
            ItemStack result;
            // The selected slot is replaced when the finished item returns a different stack, or
            // the same stack with a changed size.
            if ((result = icon.item.onItemUseFinish(icon, world, this)) != this.currentChunk || result != null && result.stackSize != i) {
                inventory.mainInventory[inventory.currentItem] = result;
                if (result.stackSize == 0)
                    inventory.mainInventory[inventory.currentItem] = null;
            }
            this.resetRedraw();
        }
    }

    /**
     * Checks bit 2 of data watcher byte 16; the argument is not used.
     *
     */
    public final boolean hasFlag(int flag) {
        if ((dataWatcher.getByte(16) & 2) != 0) {
            return true;
        }
        return false;
    }

}
