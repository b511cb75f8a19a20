package unnamed;

/**
 * A mob that RenderManager draws; the code names it nowhere else and gives it no behaviour of its
 * own.
 */
public class HostileMob extends AbstractMob {
    public HostileMob(World world) {
        super(world);
    }
}
