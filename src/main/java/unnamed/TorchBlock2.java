package unnamed;

import java.util.Random;

/**
 * The furnace block: it holds a FurnaceEntity, opens the furnace screen through the player that
 * uses it and drops the furnace's contents when broken. It stands as two blocks, the furnace and
 * the lit furnace, between which the tile entity switches it when its fuel starts or runs out.
 */
public final class TorchBlock2 extends AbstractBlockFeature {

    // set while the lit switch replaces the block, so the contents stay in the furnace
    private static boolean keepInventory;

    public TorchBlock2() {
        super(Material3.rock);
    }

    @Override
    public TileEntityBase createTileEntity(int meta) {
        return new FurnaceEntity();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        FurnaceEntity furnace;
        if (!world.disableSpawns && (furnace = (FurnaceEntity) world.getTileSlice(x, y, z)) != null) {
            ((AbstractLivingEntity) player).openFurnace(furnace);
        }
        return true;
    }

    // the lit furnace drops the furnace
    @Override
    public Item getItemDrop(int meta, Random random, int fortune) {
        return Item.fromBlock(Blocks.furnace);
    }

    @Override
    public void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
        FurnaceEntity furnace;
        if (!keepInventory && (furnace = (FurnaceEntity) world.getTileSlice(x, y, z)) != null) {
            for (ItemStack stack : furnace.slots) {
                if (stack != null) {
                    this.spawnDrops(world, x, y, z, stack);
                }
            }
        }
        super.onBlockDestroyedBy(world, x, y, z, block, meta);
    }

    public static void setLit(boolean lit, World world, int x, int y, int z) {
        int meta = world.getColorIndex(x, y, z);
        TileEntityBase furnace = world.getTileSlice(x, y, z);
        keepInventory = true;
        world.setBlock(x, y, z, lit ? Blocks.lit_furnace : Blocks.furnace);
        keepInventory = false;
        world.setBlock(x, y, z, meta, 2);
        if (furnace != null) {
            furnace.invalid = false;
            world.addTileEntity(x, y, z, furnace);
        }
    }
}
