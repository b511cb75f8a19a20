package unnamed;

/**
 * Item form of the lily pad, which places its block on top of a still water tile.
 */
public final class SnowLayerItem extends SuffixedNameType {
    private BaseRenderState renderState;

    @Override
    public final int getItemMeta(ItemStack par1ItemStack, int par2) {
        Block block = Blocks.waterlily;
        ItemStack stack = par1ItemStack;
        return block.getDropQuantity(par1ItemStack.stackSize);
    }

    public SnowLayerItem(Block block) {
        super(block, false);
    }

    @Override
    public final ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity entity) {
        RayTraceResult recipeEntry;

        // Returns the stack unchanged when no target is found or the target is not in FLOOR mode.
        if ((recipeEntry = findTargetPosition(world, entity, true)) == null) {
            return stack;
        }
        if (recipeEntry.mode == Mode.FIRST) {
            int owner = recipeEntry.blockX;
            int startX = recipeEntry.blockY;
            int startY = recipeEntry.blockZ;

            if (!world.isPlacementValid(entity, owner, startX, startY)) {
                return stack;
            }
            if (!entity.canUseStack(stack)) {
                return stack;
            }
            Block block;
            // Placed only when the target tile is water, its color index is 0 and isSolid holds
            // at y + 1. Placement goes at y + 1, not at the target itself.
            if ((block = world.sampleTile(owner, startX, startY)).material == Material3.water) {
                if (world.getColorIndex(owner, startX, startY) == 0 && world.isSolid(owner, startX + 1, startY)) {
                    world.setBlockStateIfChanged(owner, startX + 1, startY, Blocks.waterlily);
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
