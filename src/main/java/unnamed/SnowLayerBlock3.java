/*
 * A thin, non-solid block that gives off light and particles, drops nothing and sets the air
 * supply of entities touching it to 1. It has no collision boxes, so entities pass into it. It may
 * only be placed when the side is 0 and the parent check agrees. When checked, it breaks itself
 * unless the static skipDrops flag is set.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class SnowLayerBlock3
extends AbstractBlockFeature {
    /**
     * Shared by every instance, and while it is true checkAndDropBlock leaves the block in place.
     */
    public static boolean skipDrops;

    @Override
    public final void onNeighborChange(TileSampler blockAccess, int x, int y, int z) {
        // The bounds become a slab one sixteenth of a block tall, whatever the neighbours are.
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.0625f, 1.0f);
    }

    @Override
    public final boolean hasTileEntity() {
        return false;
    }

    @Override
    public final void registerIcons(IconRegister iconRegister) {
        this.transform = iconRegister.registerIcon(LiteralStrings.strings[862]);
    }

    @Override
    public final void randomDisplayTick(World abstractWorld, int x, int y, int z, Random random) {
        // The particle lands at a random point across the block, 0.8 up. For block (10, 64, 3) and
        // random draws of 0.25 and 0.5, that is (10.25, 64.8, 3.5).
        float particleX = (float)x + random.nextFloat();
        float particleY = (float)y + 0.8f;
        float particleZ = (float)z + random.nextFloat();
        abstractWorld.notifyListeners(LiteralStrings.strings[79], (double)particleX, (double)particleY, (double)particleZ, 0.0, 0.0, 0.0);
    }

    @Override
    public final int getKind() {
        return -1;
    }

    @Override
    public final void checkAndDropBlock(World abstractWorld, int x, int y, int z) {
        // the block removes itself again unless skipDrops is set or blockId is zero
        if (!skipDrops && abstractWorld.chunkLoader.blockId != 0) {
            abstractWorld.breakBlock(x, y, z);
        }
    }

    @Override
    public final MapColorType getMapColor(int meta) {
        return MapColorType.BLACK;
    }

    @Override
    public final void addCollisionBoxes(World abstractWorld, int x, int y, int z, AABB boundingBox2, List list, Entity entity2) {
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    @Override
    public final TileEntityBase createTileEntity(int meta) {
        return new PortalPiece();
    }

    @Override
    public final Item getItemDropped(World abstractWorld, int x, int y, int z) {
        return Item.getItemById(0);
    }

    public SnowLayerBlock3(Material3 material3) {
        super(material3);
        this.setLightLevel(1.0f);
    }

    @Override
    public final int getQuantityDropped(Random random) {
        return 0;
    }

    @Override
    public final void onEntityCollidedWithBlock(World abstractWorld, int x, int y, int z, Entity entity2) {
        // Entities that ride or are ridden are left alone, and so is every entity while spawns are
        // disabled.
        if (entity2.ridingEntity == null && entity2.riddenByEntity == null && !abstractWorld.disableSpawns) {
            entity2.setAirSupply(1);
        }
    }

    @Override
    public final boolean canPlaceBlock(TileSampler blockAccess, int x, int y, int z, int side) {
        if (side == 0 && super.canPlaceBlock(blockAccess, x, y, z, side)) {
            return true;
        }
        return false;
    }
}
