/*
 * Defines a non-opaque block whose bounds are a full-width slab one sixteenth high but whose
 * collision box has zero height, offered as 16 metadata variants that keep their metadata when
 * dropped. Placement and neighbour checks both rest on isReplaceable, which tests only whether the
 * cell below is solid. The bounds are reset to the same default in the constructor, when the block
 * is added and on neighbour change, so the block returns to that shape after each of those events.
 */
package unnamed;

import java.util.List;

/**
 * Flat block one sixteenth of a block high, in 16 metadata variants.
 */
public final class FlatBlock extends Block {

    private TableModelBridge icon;

    /**
     * The collision box has no height above the block's base.
     */
    @Override
    public final AABB getCollisionBox(World world, int x, int y, int z)
    {
        // Horizontal extent comes from the current bounds offset by the position, while the top is
        // fixed at y, so at y=64 with minY 0 the box spans 64 to 64.
        return AABB.create(x + super.minX, y + super.minY, z + super.minZ, x + super.maxX, (double) ((float) y + 0.0F), z + super.maxZ);
    }

    public FlatBlock() {
        super(Material3.material);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
        super.flipY = true;
        super.blockPathway = GameObjectType.DEFAULT;
        setDefaultBounds();
    }

    @Override
    public final boolean canPlaceAt(World world, int x, int y, int z)
    {
        // Both the inherited check and isReplaceable must pass, so placement also needs the cell
        // below to be non-solid.
        return super.canPlaceAt(world, x, y, z) && isReplaceable(world, x, y, z) ? true : false;
    }

    @Override
    public final boolean isOpaque()
    {
        return false;
    }

    private void setDefaultBounds()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }

    @Override
    public final boolean shouldRenderSide(TileSampler access, int x, int y, int z, int side)
    {
        return side == 1 ? true : super.shouldRenderSide(access, x, y, z, side);
    }

    @Override
    public final boolean isReplaceable(World world, int x, int y, int z)
    {
        // Only the cell at y - 1 is examined; the block's own cell is not.
        return !world.isSolid(x, y - 1, z);
    }

    @Override
    public final int getDropMetadata(int meta) {
        // Returning meta unchanged keeps the variant when the block drops.
        return meta;
    }

    /**
     * Adds one stack for each of the 16 metadata values.
     */
    @Override
    public final void getSubItems(Item item, List list)
    {
        for (int meta = 0; meta < 16; ++meta)
        {
            list.add(new ItemStack(item, 1, meta));
        }
    }

    @Override
    public final boolean needsUpdate()
    {
        return false;
    }

    @Override
    public final void onBlockAdded()
    {
        setDefaultBounds();
    }

    @Override
    public final void neighborChanged(World targetWorld, int posX, int posY, int posZ, Block neighbor) {
      int blockID = posZ;
      int y = posY;
      int x = posX;
      World world = targetWorld;
        FlatBlock self = this;

        // Runs when the cell below is solid; the colour index read at this same position is passed
        // to drawFaceBox together with 0.
        if(!self.isReplaceable(world, x, y, blockID)) //Block is not replaceable for flat, clear it
        {
            self.drawFaceBox(world, x, y, blockID, world.getColorIndex(x, y, blockID), 0);
            world.canSeeSky2(x, y, blockID);
        }
    }

    @Override
    public final void registerIcons(IconRegister register) {}

    @Override
    public final ShaderParams getIcon(int side, int meta) {
        // Every side and meta takes its icon from Blocks.defaultBlock.
        return Blocks.defaultBlock.getIcon(side, meta);
    }

    @Override
    public final void onNeighborChange(TileSampler access, int x, int y, int z)
    {
        access.getColorIndex(x, y, z);
        // Restores the 1/16-high bounds after each neighbour change, as onBlockAdded does.
        setDefaultBounds();
    }
}
