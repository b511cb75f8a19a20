/*
 * Item whose use places Blocks.rotatedBlock on a top face or Blocks.wall_sign on a side face of a
 * solid block, then takes one from the stack. Any tile found at the new position is handed to the
 * entity.
 */
package unnamed;

public final class PlacementAction extends Item {
    private GlCapabilities capabilities;
    private WhitelistCommand whitelist;

    public PlacementAction() {
        defaultMaxDamage = 16;
        itemProperties = GameObjectType.fixedSize;
    }

    @Override
    public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float relX, float relY, float relZ) {
        // Side 0 is refused outright, before the world is even sampled.
        if (side == 0) {
            return false;
        }

        Block ref;
        if (!(ref = world.sampleTile(x, y, z)).material.isSolid()) {
            return false;
        }

        // Moves from the clicked block to its neighbour on the clicked face: sides 1 to 5 move y
        // up, z down, z up, x down and x up, in that order.
        if (side == 1) {
            ++y;
        }

        if (side == 2) {
            --z;
        }

        if (side == 3) {
            ++z;
        }

        if (side == 4) {
            --x;
        }

        if (side == 5) {
            ++x;
        }

        if (!entity.isChunkLoaded(stack)) {
            return false;
        }

        if (!Blocks.rotatedBlock.isSideSolid(world, x, y, z)) {
            return false;
        }

        // On such worlds success is reported with no block placed and stack.stackSize unchanged.
        if (world.disableSpawns) {
            return true;
        }

        if (side == 1) {
            // Maps yaw onto 16 steps. Yaw 0 gives 180*16/360 + 0.5 = 8.5, floored to 8, and yaw 90
            // gives 12.5, floored to 12; the & 15 wraps the result into 0..15.
            int meta = MathHelper.floorDouble(
                    (entity.rotationYaw + 180.0F) * 16.0F
                            / 360.0F + 0.5) & 15;

            world.setBlockStateFlags(x, y, z, Blocks.rotatedBlock, meta, 3);
        } else {
            // On side faces, the side number itself (2 to 5) becomes the block's metadata.
            world.setBlockStateFlags(x, y, z, Blocks.wall_sign, side, 3);
        }

        --stack.stackSize;

        SaveSlots slot;
        if ((slot = (SaveSlots) world.getTileSlice(x, y, z)) != null) {
            entity.applySlots(slot);
        }

        return true;
    }
}
