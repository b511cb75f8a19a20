package unnamed;

/**
 * The neighbour probe under the name that FenceBlock uses.
 */
public class CollisionCollector extends NeighborProbe {

    public CollisionCollector(FenceBlock block, World world, int x, int y, int z) {
        super(block, world, x, y, z);
    }
}
