package unnamed;

/**
 * Item form of the lily pad, which places its block on top of a still water tile.
 */
public final class SnowLayerItem extends SuffixedNameType {
    private BaseRenderState renderState;

    @Override
    public final int getItemMeta(ItemStack itemStack, int pass) {
        Block block = Blocks.waterlily;
        ItemStack stack = itemStack;
        return block.getDropQuantity(itemStack.stackSize);
    }

    public SnowLayerItem(Block block) {
        super(block, false);
    }

    @Override
    public final ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity entity) {
        RayTraceResult target;

        // Returns the stack unchanged when no target is found or the target is not in FLOOR mode.
        if ((target = findTargetPosition(world, entity, true)) == null) {
            return stack;
        }
        if (target.mode == Mode.FIRST) {
            int x = target.blockX;
            int y = target.blockY;
            int z = target.blockZ;

            if (!world.isPlacementValid(entity, x, y, z)) {
                return stack;
            }
            if (!entity.canUseStack(stack)) {
                return stack;
            }
            Block block;
            // Placed only when the target tile is water, its color index is 0 and isSolid holds
            // at y + 1. Placement goes at y + 1, not at the target itself.
            if ((block = world.sampleTile(x, y, z)).material == Material3.water) {
                if (world.getColorIndex(x, y, z) == 0 && world.isSolid(x, y + 1, z)) {
                    world.setBlockStateIfChanged(x, y + 1, z, Blocks.waterlily);
                    // In instant-build mode the stack's size is left as it is.
                    if (!entity.abilities.creativeMode) {
                        --stack.stackSize;
                    }
                }
            }
        }
        return stack;
    }
}
