/*
 * Turns one item of the stack into a filled bottle when right-clicked on a water block that the
 * player may both mine and use the item at; its icon is borrowed from the filled bottle.
 */
package unnamed;

public final class EmptyItem
extends Item {
    public EmptyItem() {
        this.itemProperties = GameObjectType.DEFAULT;
    }

    @Override
    public final void registerIcons(IconRegister iconRegister) {
    }

    @Override
    public final ShaderParams getIcon(int n) {
        return GameItems.filledBottle.getIcon(0);
    }

    @Override
    public final ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity player) {
        RayTraceResult hit = this.rayTrace(world, player, true);
        if (hit == null) {
            return stack;
        }
        // Hits of any other mode fall through and return the stack unchanged.
        if (hit.mode == Mode.FIRST) {
            int x = hit.blockX;
            int y = hit.blockY;
            int z = hit.blockZ;
            if (!world.canMineBlock(player, x, y, z)) {
                return stack;
            }
            if (!player.canUseItem(stack)) {
                return stack;
            }
            Block block = world.getBlock(x, y, z);
            if (block.material == Material3.water) {
                stack.stackSize--;
                // Using the last one replaces the stack with the bottle; otherwise the bottle goes
                // into the inventory, or is dropped if it does not fit.
                if (stack.stackSize <= 0) {
                    return new ItemStack(GameItems.filledBottle);
                }
                if (!player.inventory.addItemStack(new ItemStack(GameItems.filledBottle))) {
                    player.dropItem(new ItemStack(GameItems.filledBottle, 1, 0));
                }
            }
        }
        return stack;
    }
}
