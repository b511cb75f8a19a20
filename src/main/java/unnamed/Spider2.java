package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 * Listed among the monsters, it carries their marker, so the spawner counts it against their cap.
 */
public class Spider2 extends AbstractMob implements RenderableEntityInterface {
    public Spider2(World world) {
        super(world);
    }
}
