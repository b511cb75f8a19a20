package unnamed;

/**
 * An entity that ClassRegistry registers; the code names it nowhere else and gives it no
 * behaviour of its own.
 */
public class Golem extends Entity {
    public Golem(World world) {
        super(world);
    }
}
