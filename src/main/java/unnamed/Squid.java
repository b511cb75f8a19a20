package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 * Listed as the ambient kind, it has the ambient base, so the spawner counts it against that cap.
 */
public class Squid extends AbstractToggle {
    public Squid(World world) {
        super(world);
    }
}
