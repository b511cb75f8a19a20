package unnamed;

/**
 * An entity that ClassRegistry registers, RenderManager draws and the server tracks; the code
 * gives it no behaviour of its own.
 */
public class SquidEntity extends Entity {
    public SquidEntity(World world) {
        super(world);
    }
}
