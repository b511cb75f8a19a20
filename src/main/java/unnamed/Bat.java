package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 * Listed among the monsters, it has the monster base, so it spawns in the dark, despawns and is
 * counted against their cap as they are.
 */
public class Bat extends AbstractAttackingMob {
    public Bat(World world) {
        super(world);
    }
}
