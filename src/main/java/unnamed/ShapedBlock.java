/*
 * Defines a flat block 1/64 of a block tall that can be placed only on a block of material
 * Material3.enabled with colour index 0. It lets RowBoat entities pass through, and it reports the
 * constant 2129968 for its render type and colours.
 */
package unnamed;

import java.util.List;

public final class ShapedBlock extends SupportedBlock {

    private SaxHandler tileEntityType;
    private FloatingOrbRenderer renderer;
    private SlotClickBehavior blockAccess;

    @Override
    public final AABB getCollisionBox(World world, int x, int y, int z) {
        // Offsets the block bounds by the position, giving a full-width slab 0.015625 tall.
        return AABB.create((double) x + this.minX, (double) y + this.minY, (double) z + this.minZ, (double) x + this.maxX, (double) y + this.maxY, (double) z + this.maxZ);
    }

    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, AABB mask, List boxes, Entity entity) {
        // RowBoat entities get no boxes from this block; a null entity or any other entity falls
        // through to the parent.
        if (entity == null || !(entity instanceof RowBoat)) {
            super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
        }

    }

    @Override
    public final int getRenderType() {
        return 2129968;
    }

    @Override
    public final boolean canPlaceAt(World world, int x, int y, int z) {
        Block block;
        // Outside y 0 to 255 the placement fails before the world is queried.
        return y >= 0 && y < 256 ? (block = world.sampleTile(x, y - 1, z)).material == Material3.enabled && world.getColorIndex(x, y - 1, z) == 0 : false;
    }

    @Override
    public final int getRenderColor(TileSampler access, int x, int y, int z) {
        return 2129968;
    }

    @Override
    public final int getBlockId() {
        return 23;
    }

    @Override
    public final int getColorForMeta(int meta) {
        return 2129968;
    }

    @Override
    public final boolean isBlockOf(Block block) {
        return block == Blocks.air;
    }

    public ShapedBlock() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.015625F, 1.0F);
        this.blockPathway = GameObjectType.defaultType;
    }
}
