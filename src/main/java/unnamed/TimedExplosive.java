package unnamed;

/**
 * The rail cart of type 5 (registry id 46). The code shows no behaviour of its own beyond the
 * cart's type.
 */
public class TimedExplosive extends RailCart {

    public TimedExplosive(World world) {
        super(world);
    }

    public TimedExplosive(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public final int fetchResult() {
        return 5;
    }
}
