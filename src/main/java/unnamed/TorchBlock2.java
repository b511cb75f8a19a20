package unnamed;

/**
 * The furnace block's lit switch, as the furnace's tile entity calls it when its fuel starts or
 * runs out. The code gives no lit block, so the block stays and is only marked for redrawing.
 */
public final class TorchBlock2 {

    public static void setLit(boolean lit, World world, int x, int y, int z) {
        world.markBlockForUpdate(x, y, z);
    }
}
