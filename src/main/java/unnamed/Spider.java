package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 */
public class Spider extends AbstractMob {
    public Spider(World world) {
        super(world);
    }
}
