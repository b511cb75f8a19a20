/*
 * Melee tool item built from a tool material. It mines webs fast and plant-like materials a little
 * faster. It loses durability on hits and when it breaks blocks that have hardness, and it can be
 * held in a block action for a long use. It adds an attack-damage modifier derived from the
 * material. The same material is stored in two fields, and enchantability and the repair check
 * read it through inventory.
 */
package unnamed;

import com.google.common.collect.Multimap;

public final class RangedWeaponItem extends Item
{
    private float baseRange;
    public ToolMaterial inventory;
    public ToolMaterial material;
    private CommandTell effectHolder;

    public RangedWeaponItem(ToolMaterial material)
    {
        inventory = material;
        this.material = material;
        defaultMaxDamage = 1;
        // count takes the material's durability, while defaultMaxDamage is fixed at 1.
        count = material.durability;
        itemProperties = GameObjectType.typedEntry;
        // The attack modifier amount is 4 plus the material's attack damage, for example 4 + 2 =
        // 6.
        baseRange  = 4.0F + material.attackDamage;
    }

    @Override
    public final boolean canUseBlock(final Block block)
    {
        return block == Blocks.web;
    }

    @Override
    public final float getSpeed(final ItemStack stack, final Block block)
    {
        // The web block gives 15; plants, vines, leaves, gourds and the web material give 1.5;
        // every other material gives 1.
        return (block == Blocks.web) ? 15.0F : ((block.material != Material3.plants && block.material != Material3.vine && block.material != Material3.leaves && block.material != Material3.gourd && block.material != Material3.web) ? 1.0F : 1.5F);
    }

    @Override
    public final boolean hitEntity(final ItemStack stack, final LivingEntity target, final LivingEntity attacker)
    {
        stack.damageItem(1, attacker);
        return true;
    }

    @Override
    public final boolean onBlockDestroyed(final ItemStack stack, final World world, final Block block, final int x, final int y, final int z, final LivingEntity entity)
    {
        // Blocks with zero hardness break without wear; any other block costs 2 durability, twice
        // the cost of a hit.
        if (block.hardness != 0.0D)
        {
            stack.damageItem(2, entity);
        }

        return true;
    }

    @Override
    public final EnumAction getItemUseAction()
    {
        return EnumAction.BLOCK;
    }

    @Override
    public final int getMaxUseDuration()
    {
        // beginUse passes this as the length of the held use.
        return 72000;
    }

    @Override
    public final ItemStack beginUse(final ItemStack stack, final World world, final Entity player)
    {
        player.setItemInUse(stack, getMaxUseDuration());
        return stack;
    }

    @Override
    public final Multimap getAttributeModifiers()
    {
        final Multimap modifiers = super.getAttributeModifiers();
        // Adds this item's damage modifier, built from the base uuid and baseRange, on top of
        // whatever the parent returns.
        modifiers.put(AttributeRegistry.attackDamage.getName(), new PlayerProfile3(uuid, ConstantStrings.stringPool[21], baseRange, 0));
        return modifiers;
    }

    @Override
    public final int getSlotCount()
    {
        return inventory.enchantability;
    }

    @Override
    public final boolean isEquivalentTo(final ItemStack stack, final ItemStack repairStack)
    {
        // Repair is accepted when the repair stack holds the material's repair item; otherwise the
        // parent decides.
        return inventory.getRepairItem() == repairStack.item || super.isEquivalentTo(stack, repairStack);
    }

    @Override
    public final boolean isSneaking()
    {
        return true;
    }
}
