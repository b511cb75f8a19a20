package unnamed;

/**
 * The special Material2 mob that HoverEntity tells apart by type and CompanionMob summons in its
 * place.
 */
public class StructureTypeB extends Material2 {
    public StructureTypeB(World world) {
        super(world);
    }

    // the placement under the name the companion mob calls before it spawns this one
    public final void generate(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
