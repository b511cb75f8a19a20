/*
 * An item that places a torch. When the clicked tile is not air, it steps one block toward the
 * clicked side and needs that block to be solid. It then checks the entity and the torch's side
 * rule before placing the torch and using up one item.
 */
package unnamed;

public final class FillerBlockPiece extends Item {
    private LayoutElement floorBlock;
    private FurnaceGui wallBlock;
    private ShortTag ceilingBlock;

    public FillerBlockPiece() {
        this.itemProperties = GameObjectType.variableSize;
    }

    @Override
    public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int i, int j, int k, int l, float f1, float f2, float f3) {
        // When the clicked tile is air, the given position is used as is and no solidity check
        // runs.
        if (world.sampleTile(i, j, k) != Blocks.AIR) {
            // move to the neighbouring position on the clicked side
            if (l == 0) {
                --j;
            }
            if (l == 1) {
                ++j;
            }
            if (l == 2) {
                --k;
            }
            if (l == 3) {
                ++k;
            }
            if (l == 4) {
                --i;
            }
            if (l == 5) {
                ++i;
            }
            // Side values outside 0..5 leave the position unchanged before this check.
            if (!world.isSolid(i, j, k)) {
                return false;
            }
        }
        // A false result here rejects the placement before any block changes.
        if (!entity.isChunkLoaded(stack)) {
            return false;
        }
        // stack.stackSize drops by one only when the torch check passes. Otherwise the method still
        // returns true.
        if (Blocks.TORCH.isSideSolid(world, i, j, k)) {
            --stack.stackSize;
            world.setBlockStateIfChanged(i, j, k, Blocks.TORCH);
        }
        return true;
    }
}
