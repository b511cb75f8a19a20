/*
 * Moves a liquid out of a held stack by checking the cell one step along a facing direction. The
 * base coordinates come from the blockRenderer2 getters, and the facing comes from
 * ChestBlock.getDirectionFromMeta applied to getX. If the liquid can flow into that cell, the
 * stack passed in is changed in place into one bucket and returned. Otherwise the call goes to a
 * plain SplashEffectSpawner delegate.
 */
package unnamed;

public final class CollisionMover2 extends SplashEffectSpawner {

    private SplashEffectSpawner delegate = new SplashEffectSpawner();

    public CollisionMover2() {
    }

    @Override
    public final ItemStack moveEntity(BlockRenderer2 blockRenderer2, ItemStack stack) {
        ItemStack stackRef = stack;
        // The cast throws ClassCastException if the stack's item is not a LiquidBlock.
        LiquidBlock liquid = (LiquidBlock) stack.item;
        int z = blockRenderer2.getZ();
        int meta = blockRenderer2.getMetadata();
        int y = blockRenderer2.getY();
        World world = blockRenderer2.getWorld();
        Direction facing = ChestBlock.getDirectionFromMeta(blockRenderer2.getX());
        int targetX = z + facing.offsetX;
        Direction facingRef = facing;
        int targetY = meta + facing.offsetY;
        facingRef = facing;
        int targetZ = y + facing.offsetZ;
        facingRef = facing;
        if (liquid.canFlowTo(world, targetX, targetY, targetZ)) {
            Item newItem = GameItems.bucket;
            stackRef = stack;
            stack.item = newItem;
            stack.stackSize = 1;
            return stack;
        } else {
            return this.delegate.dispatch(blockRenderer2, stack);
        }
    }

}
