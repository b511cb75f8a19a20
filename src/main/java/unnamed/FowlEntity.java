package unnamed;

/**
 * A mob that RenderManager draws; the code names it nowhere else and gives it no behaviour of its
 * own.
 */
public class FowlEntity extends AbstractMob {
    public FowlEntity(World world) {
        super(world);
    }
}
