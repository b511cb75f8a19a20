package unnamed;

/**
 * Probes the cells around a flat FenceBlock; the files also call it CollisionCollector. The code
 * shows only the calls, so a neighbour counts when it is a FenceBlock too, and collecting sizes
 * the box of the block at the probed cell from its current shape, as the block's ray test does.
 */
public class NeighborProbe {
    public final FenceBlock block;
    public final World world;
    public final int x;
    public final int y;
    public final int z;

    public NeighborProbe(FenceBlock block, World world, int x, int y, int z) {
        this.block = block;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean checkNeighbor(int x, int y, int z) {
        return this.world.sampleTile(x, y, z) instanceof FenceBlock;
    }

    public void collect(Block block, boolean force) {
        block.onNeighborChange(this.world, this.x, this.y, this.z);
    }
}
