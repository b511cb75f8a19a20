package unnamed;

/**
 * The firework rocket entity: the render manager draws it as the fireworks item and the tracker
 * spawns it on clients with type 76. Nothing in the code gives it behaviour of its own.
 */
public class FireworkRocket extends Entity {
    public FireworkRocket(World world) {
        super(world);
    }
}
