package unnamed;

/**
 * A mob that the dense forest biome spawns; the code names it nowhere else and gives it no
 * behaviour of its own.
 */
public class FlockCreature extends AbstractMob {
    public FlockCreature(World world) {
        super(world);
    }
}
