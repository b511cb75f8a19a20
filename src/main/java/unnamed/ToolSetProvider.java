/*
 * Makes an item whose damage, weight, icon, label and listed variants come from a ToolType, looked
 * up from the stack or from a pass index. The filtered flag switches a type to its alternate
 * values, but only when that type is visible. registerIcons writes the params fields on each
 * ToolType that getIcon later reads, so it must run first. POISONOUS stacks also set a special
 * unlocalized name and add three potion effects before the base poison behaviour runs.
 */
package unnamed;

import java.util.List;

public final class ToolSetProvider extends PoisonItem {

    private GroundNavigator navigator;
    private ContainerPropertyPacket propertyPacket;
    /**
     * Fixed at construction; when false, the non-filtered values are always used.
     */
    private boolean filtered;

    public ToolSetProvider(boolean filtered) {
        super(0, 0f, false);
        this.filtered = filtered;
    }

    @Override
    public final int getDamageValue(ItemStack itemStack) {
        final ToolType type = ToolType.fromStack(itemStack);
        // For example, filtered true with visible false still returns damage, not filteredDamage.
        return filtered && type.visible ? type.filteredDamage : type.damage;
    }

    @Override
    public final float getDamageRatio(ItemStack itemStack) {
        final ToolType type = ToolType.fromStack(itemStack);
        return filtered && type.visible ? type.filteredWeight : type.weight;
    }

    @Override
    public final ShaderParams getIcon(int pass) {
        final ToolType type = ToolType.fromIndex(pass);
        return filtered && type.visible ? type.filteredParams : type.params;
    }

    @Override
    public final void getSubItems(Item item, GameObjectType objectType, List list) {
        for (ToolType type : ToolType.values()) {
            // Without filtering every type is listed; with it, only visible types are listed.
            if (!filtered || type.visible) {
                list.add(new ItemStack(this, 1, type.metadata));
            }
        }
    }

    @Override
    public final String getDamageLabel(ItemStack itemStack) {
        final ToolType type = ToolType.fromStack(itemStack);
        return getKey() + LiteralStrings.strings[24] + type.damageLabel + LiteralStrings.strings[24] + (filtered && type.visible ? LangStrings.strings[234] : LangStrings.strings[235]);
    }

    @Override
    public final void registerIcons(IconRegister iconRegister) {
        for (ToolType type : ToolType.values()) {
            type.params = iconRegister.registerIcon(StringTable6.strings[177] + type.damageLabel + StringTable6.strings[178]);
            if (type.visible) {
                // filteredParams is registered only for visible types, and getIcon reads it only
                // in that case.
                type.filteredParams = iconRegister.registerIcon(StringTable6.strings[177] + type.damageLabel + StringTable6.strings[179]);
            }
        }
    }

    @Override
    public final String getUnlocalizedName(ItemStack itemStack) {
        if (ToolType.fromStack(itemStack) == ToolType.POISONOUS) {
            return FlagFormulaEvaluator.maxLevelText;
        } else {
            // Types other than POISONOUS get a null name.
            return null;
        }
    }

    @Override
    public final void applyPoison(ItemStack itemStack, World world, LivingEntity victim) {
        ToolType type = ToolType.fromStack(itemStack);
        if (type == ToolType.POISONOUS) {
            victim.addPotionEffect(new PotionEffect(StatusEffect.poison.ambient, 1200, 3));
            victim.addPotionEffect(new PotionEffect(StatusEffect.hunger.ambient, 300, 2));
            victim.addPotionEffect(new PotionEffect(StatusEffect.confusion.ambient, 300, 1));
        }
        // The extra effects are added first, then the base item's poison handling runs for every
        // type.
        super.applyPoison(itemStack, world, victim);
    }
}
