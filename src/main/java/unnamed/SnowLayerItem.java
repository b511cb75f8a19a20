package unnamed;

/**
 * Item form of a snow-layer block that adds a layer beside a snow tile and wears the stack down.
 */
public final class SnowLayerItem extends SuffixedNameType {
    private BaseRenderState renderState;

    @Override
    public final int getItemMeta(ItemStack par1ItemStack, int par2) {
        Block block = Blocks.snowLayer;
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
            // Snow is placed only when the target tile is snow, its color index is 0 and the tile
            // at x + 1 is solid. Placement goes at x + 1, not at the target itself.
            if ((block = world.sampleTile(owner, startX, startY)).material == Material3.SNOW) {
                if (world.getColorIndex(owner, startX, startY) == 0 && world.isSolid(owner, startX + 1, startY)) {
                    world.setBlockStateIfChanged(owner, startX + 1, startY, Blocks.snowLayer);
                    // In instant-build mode the stack's damage is left as it is.
                    if (!entity.abilities.creativeMode) {
                        --stack.damage;
                    }
                }
            }
        }
        return stack;
    }
}
