package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 */
public class Skeleton extends AbstractMob {
    public Skeleton(World world) {
        super(world);
    }
}
