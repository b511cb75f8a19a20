package unnamed;

/**
 * The ender eye item. Used on a portal frame without an eye, it sets the frame's eye bit (4) and
 * takes one from the stack; when the twelve frames around a 3x3 all hold eyes, the 3x3 becomes
 * the end portal.
 */
public class ItemEnderEye extends Item {

    @Override
    public boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int metadata = world.getBlockMetadata(x, y, z);
        if (world.sampleTile(x, y, z) != Blocks.endPortalFrame || CactusBlock2.isActive(metadata) || !entity.isChunkLoaded(stack)) {
            return false;
        }
        if (world.isRemote) {
            return true;
        }
        world.setBlockMetadataWithNotify(x, y, z, metadata | 4, 2);
        --stack.stackSize;
        // The frame may stand on any of the four sides of a 3x3, at any of its three places there.
        for (int along = -1; along <= 1; ++along) {
            for (int side2 = -2; side2 <= 2; side2 += 4) {
                if (isRingFull(world, x - along, y, z - side2)) {
                    fillPortal(world, x - along, y, z - side2);
                } else if (isRingFull(world, x - side2, y, z - along)) {
                    fillPortal(world, x - side2, y, z - along);
                }
            }
        }
        return true;
    }

    private static boolean isRingFull(World world, int centerX, int y, int centerZ) {
        for (int i = -1; i <= 1; ++i) {
            for (int edge = -2; edge <= 2; edge += 4) {
                if (!hasEye(world, centerX + i, y, centerZ + edge) || !hasEye(world, centerX + edge, y, centerZ + i)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasEye(World world, int x, int y, int z) {
        return world.sampleTile(x, y, z) == Blocks.endPortalFrame && CactusBlock2.isActive(world.getBlockMetadata(x, y, z));
    }

    private static void fillPortal(World world, int centerX, int y, int centerZ) {
        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                world.setBlockStateFlags(centerX + i, y, centerZ + j, Blocks.endPortal, 0, 2);
            }
        }
    }
}
