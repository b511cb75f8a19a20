package unnamed;

/**
 * The rail cart of type 5 under the name that createRailCart uses.
 */
public class HopperRailCart extends TimedExplosive {

    public HopperRailCart(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
