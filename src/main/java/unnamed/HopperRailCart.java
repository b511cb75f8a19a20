package unnamed;

/**
 * The hopper cart under another name; createRailCart makes the registered TimedExplosive, so the
 * cart is saved under its id.
 */
public class HopperRailCart extends TimedExplosive {

    public HopperRailCart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
