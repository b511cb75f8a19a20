package unnamed;

/**
 * A mob that the dense forest biome spawns; the code names it nowhere else and gives it no
 * behaviour of its own.
 */
public class SolitaryCreature extends AbstractMob {
    public SolitaryCreature(World world) {
        super(world);
    }
}
