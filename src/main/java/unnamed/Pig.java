package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 */
public class Pig extends AbstractMob {
    public Pig(World world) {
        super(world);
    }
}
