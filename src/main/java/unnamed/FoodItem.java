/*
 * Builds an always-edible food item with two variants, damage 0 and 1. Eating grants absorption,
 * then either three extra effects for a damaged stack or the PoisonItem base handling for an
 * undamaged one. Effects are skipped while the world's disableSpawns flag is set, and the damaged
 * variant also shows the glint.
 */
package unnamed;

import java.util.List;

public final class FoodItem extends PoisonItem {
    public FoodItem(int pIndexOfTextureFile, float pHungerLevelReplenishmentFactor, boolean pIsWolfMeat)
    {
        super(pIndexOfTextureFile, pHungerLevelReplenishmentFactor, pIsWolfMeat);
        this.alwaysEdible = true;
    }

    @Override
    public final void getSubItems(Item item, GameObjectType registry, List list)
    {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }

    @Override
    public final void onFoodEaten(ItemStack stack, World world, Entity entity)
    {
        if ( !world.disableSpawns )
        {
            // Given for both variants: duration 2400, amplifier 0.
            entity.addPotionEffect(new PotionEffect(StatusEffect.absorption.effectId, 2400, 0));
        }

        // Stacks with a damage above zero return early, so the base onFoodEaten runs only when the
        // damage is zero.
        if ( stack.damage > 0 )
        {
            if ( !world.disableSpawns )
            {
                // Amplifier 4 makes this the strongest effect, but its 600 duration is a tenth of
                // the other two.
                entity.addPotionEffect(new PotionEffect(StatusEffect.regeneration.effectId, 600, 4));
                entity.addPotionEffect(new PotionEffect(StatusEffect.resistance.effectId, 6000, 0));
                entity.addPotionEffect(new PotionEffect(StatusEffect.fireResistance.effectId, 6000, 0));
            }

            return;
        }

        super.onFoodEaten(stack, world, entity);
    }

    @Override
    public final EnumAction getUseAction(ItemStack stack)
    {
        // A stack of size 0 reports NONE instead of EAT.
        return stack.stackSize == 0 ? EnumAction.NONE : EnumAction.EAT;
    }

    @Override
    public final boolean hasEffect(ItemStack stack)
    {
        // Glint matches the damaged variant that gets the extra effects in onFoodEaten.
        return stack.damage > 0;
    }
}
