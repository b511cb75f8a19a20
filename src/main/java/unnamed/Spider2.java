package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 */
public class Spider2 extends AbstractMob {
    public Spider2(World world) {
        super(world);
    }
}
