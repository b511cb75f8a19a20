/*
 * Defines the table of status effects: each one is built in the static block with an id, a
 * bad-effect flag and a liquid colour, then given a name, an optional icon cell and attribute
 * modifiers by chained calls that return the same object. The constructor stores each effect in
 * the shared 32-slot array at its id, so lookups by id work as soon as the class is loaded. While
 * an effect is active, callers apply its attribute modifiers, use isReadyToApply to decide on
 * which ticks to call performEffect, and finally remove the modifiers. The modifier amounts and
 * tick intervals grow with the amplifier level.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

/**
 * Each instance registers itself in registry under its id, and the static block builds the shared
 * instances once when the class is first used.
 */
public class StatusEffect {

    public int iconIndex;
    private static StatusEffect spareA;
    public static StatusEffect jump;
    private static StatusEffect spareB;
    public static StatusEffect weakness;
    public static StatusEffect moveSlowdown;
    public static StatusEffect harm;
    public static StatusEffect digSpeed;
    public static StatusEffect wither;
    private static StatusEffect spareC;
    public static StatusEffect fireResistance;
    public boolean isBadEffect;
    public int id;
    public static StatusEffect regeneration;
    public static StatusEffect heal;
    public static StatusEffect digSlowdown;
    public static StatusEffect nightVision;
    private static StatusEffect spareD;
    private StateSource iconAtlas;
    /**
     * Indexed by id with 32 slots, so ids must be 0 to 31; potionTypes and types point to this
     * same array object, so a write through any of the three is seen by all.
     */
    public static StatusEffect[] registry = new StatusEffect[32];
    public static StatusEffect[] potionTypes = registry;
    public static StatusEffect[] types = registry;
    private static StatusEffect spareE;
    private static StatusEffect spareF;
    public static StatusEffect saturation;
    /**
     * Starts at 0.5 for bad effects and 1.0 for others in the constructor; the static block then
     * overrides it for a few effects, e.g. 1.5 for digSpeed and 0.25 for confusion.
     */
    public double durationMultiplier;
    private static StatusEffect spareG;
    private static StatusEffect spareH;
    public static StatusEffect invisibility;
    public static StatusEffect moveSpeed;
    public static StatusEffect resistance;
    private boolean showInHud;
    public static StatusEffect waterBreathing;
    public static StatusEffect blindness;
    private AbstractContext context;
    public static StatusEffect hunger;
    private static StatusEffect spareI;
    public static StatusEffect poison;
    public static StatusEffect healthBoost;
    public static StatusEffect damageBoost;
    private static StatusEffect spareJ;
    public static StatusEffect confusion;
    private ButtonType buttonType;
    public String name;
    /**
     * Maps each attribute key to one modifier, so adding a second modifier for the same attribute
     * replaces the first.
     */
    public Map attributeModifiers;
    public int liquidColor;
    /**
     * The id under the other names that callers read it by.
     */
    public int effectId;
    public int ambient;
    public int INSTANCE;
    /**
     * The effect named potion.absorption (held in saturation) and the first effect by id (moveSpeed),
     * under the names that the potion HUD's lists read them by.
     */
    public static StatusEffect absorption;
    public static StatusEffect hasTileEntity;

    static {
        // The name is set before any modifier is added, since modifiers take the effect's name
        StatusEffect effect = new StatusEffect(1, false, 8171462);
        effect.name = LiteralStrings.strings[363];
        // Amount 0.2 with operation 2; applyAttributeModifiers scales it by level, giving 0.4 at
        // amplifier 1.
        moveSpeed = effect.setIconIndex(0, 0).addAttributeModifier(AttributeRegistry.movementSpeed, LiteralStrings.strings[364], 0.20000000298023224D, 2);

        effect = new StatusEffect(2, true, 5926017);
        effect.name = LiteralStrings.strings[365];
        moveSlowdown = effect.setIconIndex(1, 0).addAttributeModifier(AttributeRegistry.movementSpeed, LiteralStrings.strings[366], -0.15000000596046448D, 2);

        effect = new StatusEffect(3, false, 14270531);
        effect.name = LiteralStrings.strings[367];
        digSpeed = effect.setIconIndex(2, 0);
        digSpeed.durationMultiplier = 1.5D;

        effect = new StatusEffect(4, true, 4866583);
        effect.name = LiteralStrings.strings[368];
        digSlowdown = effect.setIconIndex(3, 0);

        effect = new RangedModifier(5, false, 9643043);
        effect.name = LiteralStrings.strings[369];
        damageBoost = effect.setIconIndex(4, 0).addAttributeModifier(AttributeRegistry.attackDamage, LiteralStrings.strings[370], 3.0D, 2);

        // No setIconIndex call here, so iconIndex stays -1 and hasIcon is false for this effect,
        // as it is for harm and healthBoost.
        effect = new PositiveRangeSlot(6, false, 16262179);
        effect.name = LiteralStrings.strings[371];
        heal = effect;

        effect = new PositiveRangeSlot(7, true, 4393481);
        effect.name = LiteralStrings.strings[372];
        harm = effect;

        effect = new StatusEffect(8, false, 7889559);
        effect.name = LiteralStrings.strings[373];
        jump = effect.setIconIndex(2, 1);

        effect = new StatusEffect(9, true, 5578058);
        effect.name = LiteralStrings.strings[374];
        confusion = effect.setIconIndex(3, 1);
        confusion.durationMultiplier = 0.25D;

        effect = new StatusEffect(10, false, 13458603);
        effect.name = LiteralStrings.strings[375];
        regeneration = effect.setIconIndex(7, 0);
        regeneration.durationMultiplier = 0.25D;

        effect = new StatusEffect(11, false, 10044730);
        effect.name = LiteralStrings.strings[376];
        resistance = effect.setIconIndex(6, 1);

        effect = new StatusEffect(12, false, 14981690);
        effect.name = LiteralStrings.strings[377];
        fireResistance = effect.setIconIndex(7, 1);

        effect = new StatusEffect(13, false, 3035801);
        effect.name = LiteralStrings.strings[378];
        waterBreathing = effect.setIconIndex(0, 2);

        effect = new StatusEffect(14, false, 8356754);
        effect.name = LiteralStrings.strings[379];
        invisibility = effect.setIconIndex(0, 1);

        effect = new StatusEffect(15, true, 2039587);
        effect.name = LiteralStrings.strings[380];
        blindness = effect.setIconIndex(5, 1);
        blindness.durationMultiplier = 0.25D;

        effect = new StatusEffect(16, false, 2039713);
        effect.name = LiteralStrings.strings[381];
        nightVision = effect.setIconIndex(4, 1);

        effect = new StatusEffect(17, true, 5797459);
        effect.name = LiteralStrings.strings[382];
        hunger = effect.setIconIndex(1, 1);

        effect = new RangedModifier(18, true, 4738376);
        effect.name = LiteralStrings.strings[383];
        weakness = effect.setIconIndex(5, 0).addAttributeModifier(AttributeRegistry.attackDamage, LiteralStrings.strings[384], 2.0D, 0);

        effect = new StatusEffect(19, true, 5149489);
        effect.name = LiteralStrings.strings[385];
        poison = effect.setIconIndex(6, 0);
        poison.durationMultiplier = 0.25D;

        effect = new StatusEffect(20, true, 3484199);
        effect.name = LiteralStrings.strings[386];
        wither = effect.setIconIndex(1, 2);
        wither.durationMultiplier = 0.25D;

        // Registered through the constructor only; not kept in a field
        effect = new HealthCapEffect(21, false, 16284963);
        effect.name = LiteralStrings.strings[387];
        effect.setIconIndex(2, 2).addAttributeModifier(AttributeRegistry.maxHealth, LiteralStrings.strings[388], 4.0D, 0);

        effect = new StackAdjustingVisitor(22, false, 2445989);
        effect.name = LiteralStrings.strings[389];
        saturation = effect.setIconIndex(2, 2);

        effect = new PositiveRangeSlot(23, false, 16262179);
        effect.name = LiteralStrings.strings[390];
        healthBoost = effect;
        // These aliases are declared below the static block without initializers, so the values
        // assigned here stay after class initialization; adding an initializer to those
        // declarations would overwrite them with it.
        speed = moveSpeed;
        instantHealth = heal;
        instantDamage = harm;
        strength = damageBoost;
        HUNGER = hunger;
        absorption = saturation;
        hasTileEntity = moveSpeed;
    }

    public static StatusEffect speed;
    public static StatusEffect instantHealth;
    public static StatusEffect instantDamage;
    public static StatusEffect strength;
    public static StatusEffect HUNGER;

    /**
     * Icons sit in a grid eight cells wide, numbered row by row; for example column 2, row 1 gives
     * index 10.
     */
    private StatusEffect setIconIndex(int column, int row) {
        this.iconIndex = column + row * 8;
        return this;
    }

    /**
     * For each attribute the entity actually has, the stored modifier is first unregistered and
     * then registered again with the same UUID, so calling this again at a new amplifier leaves
     * one modifier, not two. Attributes the entity lacks are skipped.
     */
    public void applyAttributeModifiers(LivingEntity owner, RegistryBase attributes, int amplifier) {
        Iterator iterator = this.attributeModifiers.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Target target = attributes.getByKey((Measurable)entry.getKey());

            if (target != null) {
                PlayerProfile3 modifier = (PlayerProfile3)entry.getValue();
                target.unregister(modifier);
                // The new modifier's name is the effect name, a separator string and the
                // amplifier, and its amount comes from calculateAttributeModifierAmount.
                target.register(new PlayerProfile3(modifier.uuid, this.name + LiteralStrings.strings[179] + amplifier, this.calculateAttributeModifierAmount(amplifier, modifier), modifier.type));
            }
        }
    }

    /**
     * Reads this.name at call time, which is why the static block sets the name before chaining
     * this call; a malformed uuid string makes UUID.fromString throw IllegalArgumentException.
     */
    private StatusEffect addAttributeModifier(Measurable attribute, String uuid, double amount, int operation) {
        PlayerProfile3 modifier = new PlayerProfile3(UUID.fromString(uuid), this.name, amount, operation);
        this.attributeModifiers.put(attribute, modifier);
        return this;
    }

    /**
     * Scales linearly with level: amplifier 0 keeps the base weight, amplifier 2 triples it, e.g.
     * 3.0 becomes 9.0. The method is public and not final, so a subclass can override it.
     */
    public double calculateAttributeModifierAmount(int amplifier, PlayerProfile3 modifier) {
        return modifier.weight * (double)(amplifier + 1);
    }

    public final boolean hasIcon() {
        // False only while iconIndex keeps the -1 set by the constructor.
        return this.iconIndex >= 0;
    }

    public final boolean hasStatusIcon() {
        return hasIcon();
    }

    /**
     * Delegates straight to getDisplayName.
     */
    public static String getDurationString(PotionEffect effect) {
        return getDisplayName(effect);
    }

    public StatusEffect(int id, boolean isBadEffect, int liquidColor) {
        this.attributeModifiers = Maps.newHashMap();
        this.name = LiteralStrings.strings[139];
        // -1 marks an effect with no icon until setIconIndex is called.
        this.iconIndex = -1;
        this.id = id;
        // The three alias fields all get the same id, so they agree with id unless one is
        // reassigned later.
        this.effectId = this.ambient = this.INSTANCE = id;
        // An id outside 0 to 31 throws ArrayIndexOutOfBoundsException; a repeated id silently
        // replaces the earlier effect in the registry.
        registry[id] = this;
        this.isBadEffect = isBadEffect;

        if (isBadEffect) {
            this.durationMultiplier = 0.5D;
        } else {
            this.durationMultiplier = 1.0D;
        }

        this.liquidColor = liquidColor;
    }

    /**
     * Otherwise the duration is passed to RomanNumerals.toRoman.
     */
    public static String getDisplayName(PotionEffect enchantment) {
        // When showIcon is true a fixed string is shown instead of the time left.
        if(enchantment.showIcon) {
            return LiteralStrings.strings[362];
        } else {
            return RomanNumerals.toRoman(enchantment.getDuration());
        }
    }

    public boolean isInstant() {
        return false;
    }

    /**
     * For regeneration, poison and wither the effect fires when duration is a multiple of a base
     * interval halved once per level. For example, regeneration fires every 50 ticks at amplifier
     * 0 and every 25 at amplifier 1. At amplifier 6 the interval shifts to 0 and every tick fires;
     * poison reaches 0 at amplifier 5. Hunger fires on every tick, and all other effects never do.
     */
    public boolean isReadyToApply(int duration, int amplifier) {
        if(this.id == regeneration.id) {
            // The interval > 0 check avoids a modulo by zero once the shift reaches 0. Java masks
            // int shift counts to 0 to 31, so a larger amplifier wraps around, e.g. 50 >> 32 is
            // 50.
            int interval = 50 >> amplifier;
            if(interval > 0)
                return duration % interval == 0;
            return true;
        } else if(this.id == poison.id) {
            int interval = 25 >> amplifier;
            if(interval > 0)
                return duration % interval == 0;
            return true;
        } else if(this.id == wither.id) {
            int interval = 40 >> amplifier;
            if(interval > 0)
                return duration % interval == 0;
            return true;
        } else {
            // Reached only for effects other than the three timed ones, so this returns true for
            // hunger and false for everything else.
            return this.id == hunger.id;
        }
    }

    // the action on each tick that isReadyToApply names: regeneration heals 1, poison hurts 1 but
    // leaves 1 health, wither hurts 1, hunger tires a player by 0.025 for each level; instant
    // health heals 4 and instant harm hurts 6 by magic, doubled for each level and swapped on the
    // undead, as the splash potion's hit gives them
    public void performEffect(LivingEntity owner, int amplifier) {
        if (this.id == regeneration.id) {
            owner.heal(1.0F);
        } else if (this.id == poison.id) {
            // Poison is skipped at 1 health or below, so it cannot kill by itself.
            if (owner.getHealth() > 1.0F) {
                owner.attackEntityFrom(MenuItem.magic, 1.0F);
            }
        } else if (this.id == wither.id) {
            owner.attackEntityFrom(MenuItem.genericSource, 1.0F);
        } else if (this.id == hunger.id && owner instanceof AbstractLivingEntity) {
            ((AbstractLivingEntity) owner).addExhaustion(0.025F * (amplifier + 1));
        } else if (this.id == heal.id && !owner.isUndead() || this.id == harm.id && owner.isUndead()) {
            // Healing doubles per level: 4 at amplifier 0 and 8 at amplifier 1. This branch must
            // come before the next one, which catches the remaining heal and harm cases: harm on
            // living targets and heal on undead.
            owner.heal((float) (4 << amplifier));
        } else if (this.id == harm.id || this.id == heal.id) {
            // Damage doubles per level: 6 at amplifier 0 and 12 at amplifier 1.
            owner.attackEntityFrom(MenuItem.magic, (float) (6 << amplifier));
        }
    }

    /**
     * Unregisters the stored modifier objects for each attribute the entity has. The owner and
     * amplifier arguments are not read here.
     */
    public void removeAttributeModifiers(LivingEntity owner, RegistryBase attributes, int amplifier) {
        Iterator iterator = this.attributeModifiers.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Target target = attributes.getByKey((Measurable)entry.getKey());

            if (target != null) {
                target.unregister((PlayerProfile3)entry.getValue());
            }
        }
    }
}
