package unnamed;

/**
 * A mob that the dense forest biome spawns; the code names it nowhere else and gives it no
 * behaviour of its own. Listed among the monsters, it has the monster base, so it spawns in the
 * dark, despawns and is counted against their cap as they are.
 */
public class SolitaryCreature extends AbstractAttackingMob {
    public SolitaryCreature(World world) {
        super(world);
    }
}
