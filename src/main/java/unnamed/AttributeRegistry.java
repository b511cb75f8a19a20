/*
 * Holds the shared attribute definitions and converts attribute state to and from tag lists.
 * applyModifiers reads a ListTag: it looks up each entry by name in a RegistryBase, sets its
 * stored float and replaces modifiers that share a UUID. writeAttributes builds the matching list
 * from a registry, using the same keys, so its output can be fed back into applyModifiers. The
 * static initializer creates each attribute as a RangedDoubleSetting with a default, a lower bound
 * and an upper bound.
 */
package unnamed;

import java.util.Collection;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class AttributeRegistry {
    public static Measurable maxHealth;
    public static Measurable followRange;
    public static Measurable knockbackResistance;
    public static Measurable movementSpeed;
    // the same attribute under the name that the path-finding mobs read; set with it
    public static Measurable MOVEMENT_SPEED;
    public static Measurable attackDamage;

    private static Logger logger;

    private LabelComponent source;
    private SubCommand attributeMap;

    public static PlayerProfile3 readAttributeModifier(CompoundTag tag) {
        // The UUID is rebuilt from two longs, most significant bits first. These are the same two
        // keys that writeAttributes fills from getMostSignificantBits and getLeastSignificantBits,
        // so a written modifier reads back with an equal UUID.
        UUID uuid = new UUID(tag.getLong(StringTable12.strings[216]), tag.getLong(StringTable12.strings[217]));
        return new PlayerProfile3(uuid, tag.getString(LiteralStrings.strings[796]), tag.getDouble(StringConstants3.stringTable[651]), tag.getInt(StringConstants2.strings[193]));
    }

    /**
     * Delegates to readAttributeModifier with no extra handling.
     */
    public static PlayerProfile3 readModifier(CompoundTag tag) {
        return readAttributeModifier(tag);
    }

    public static void applyModifiers(RegistryBase registry, ListTag listTag) {
        for (int i = 0; i < listTag.size(); i++) {
            CompoundTag compoundTag;
            EntityRegistry entityRegistry;
            // An entry whose name the registry cannot resolve is not applied; it is only logged in
            // the else branch, and the loop moves on to the next entry.
            if ((entityRegistry = (registry.getByName((compoundTag = listTag.getCompound(i)).getString(LiteralStrings.strings[796])))) != null) {
                // setName receives the float stored under the key that writeAttributes fills from
                // getY.
                entityRegistry.setName(compoundTag.getFloat(StringConstants2.strings[191]));
                // Modifiers are read only when hasTag reports the entry under type 9. getList is
                // then asked for type-10 elements, and each one is read with getCompound.
                if (compoundTag.hasTag(StringConstants2.strings[192], 9)) {
                    ListTag modifiers = compoundTag.getList(StringConstants2.strings[192], 10);
                    for (int j = 0; j < modifiers.size(); j++) {
                        PlayerProfile3 modifier = readAttributeModifier(modifiers.getCompound(j));
                        PlayerProfile3 current;
                        // replace any modifier already registered under the same UUID
                        if ((current = entityRegistry.getByUuid(modifier.uuid)) != null) {
                            entityRegistry.unregister(current);
                        }
                        // Because any earlier modifier with this UUID was unregistered first, a
                        // UUID repeated in the list leaves only its last occurrence registered.
                        entityRegistry.register(modifier);
                    }
                }
            } else {
                logger.warn(StringConstants2.strings[194] + compoundTag.getString(LiteralStrings.strings[796]) + LiteralStrings.strings[537]);
            }
        }
    }

    public static ListTag writeAttributes(RegistryBase registry) {
        ListTag listTag = new ListTag();
        for (EntityRegistry attr : (Collection<EntityRegistry>) registry.getValues()) {
            CompoundTag compoundTag = new CompoundTag();
            Measurable measurable = attr.getAttribute();
            compoundTag.put(LiteralStrings.strings[796], measurable.getLabel());
            compoundTag.put(StringConstants2.strings[191], attr.getY());
            Collection<PlayerProfile3> members;
            // An attribute with no modifiers gets no modifier entry. This matches the read side,
            // where hasTag then fails and only the float is applied.
            if (!(members = attr.getEntities()).isEmpty()) {
                ListTag modifiers = new ListTag();

                for (PlayerProfile3 modified : (members)) {
                    // Disabled modifiers are not written, so they are lost on a write-then-read
                    // cycle. If every modifier is disabled, an empty list is still stored.
                    if (modified.enabled) {
                        CompoundTag modifierTag = new CompoundTag();
                        modifierTag.put(LiteralStrings.strings[796], modified.name);
                        modifierTag.put(StringConstants3.stringTable[651], modified.weight);
                        modifierTag.put(StringConstants2.strings[193], modified.type);
                        modifierTag.put(StringTable12.strings[216], modified.uuid.getMostSignificantBits());
                        modifierTag.put(StringTable12.strings[217], modified.uuid.getLeastSignificantBits());
                        modifiers.add(modifierTag);
                    }
                }

                compoundTag.put(StringConstants2.strings[192], modifiers);
            }

            listTag.add(compoundTag);
        }
        return listTag;
    }

    static {
        // Each setting takes a name, a default, a minimum and a maximum. For example, max health
        // defaults to 20 and ranges from 0 upward without a finite limit.
        RangedDoubleSetting maxHealthSetting = new RangedDoubleSetting(StringConstants2.strings[195], 20.0D, 0.0D, Double.MAX_VALUE);
        maxHealthSetting.label = StringConstants2.strings[196];
        maxHealthSetting.visible = true;
        maxHealth = maxHealthSetting;
        RangedDoubleSetting followRangeSetting = new RangedDoubleSetting(StringConstants2.strings[197], 32.0D, 0.0D, 2048.0D);
        followRangeSetting.label = StringConstants2.strings[198];
        followRange = followRangeSetting;
        RangedDoubleSetting knockbackResistanceSetting = new RangedDoubleSetting(StringConstants2.strings[199], 0.0D, 0.0D, 1.0D);
        knockbackResistanceSetting.label = StringConstants2.strings[200];
        knockbackResistance = knockbackResistanceSetting;
        // 0.699999988079071 is the float 0.7f widened to double.
        RangedDoubleSetting movementSpeedSetting = new RangedDoubleSetting(StringConstants2.strings[201], 0.699999988079071D, 0.0D, Double.MAX_VALUE);
        movementSpeedSetting.label = StringConstants2.strings[202];
        movementSpeedSetting.visible = true;
        movementSpeed = movementSpeedSetting;
        MOVEMENT_SPEED = movementSpeedSetting;
        // Unlike the other settings, attack damage gets no label and is not marked visible.
        attackDamage = new RangedDoubleSetting(StringConstants2.strings[203], 2D, 0.0D, Double.MAX_VALUE);
    }

    static {
        // Runs after the first static block. applyModifiers uses the logger only for unknown
        // names.
        logger = LogManager.getLogger();
    }
}
