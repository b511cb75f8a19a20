package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 */
public class Sheep extends AbstractMob {
    public Sheep(World world) {
        super(world);
    }
}
