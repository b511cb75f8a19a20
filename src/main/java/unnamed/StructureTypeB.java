package unnamed;

/**
 * The special Material2 mob that HoverEntity tells apart by type and CompanionMob summons in its
 * place: SignTextHolder, the one Material2 mob that the tree holds, under the name its callers use.
 */
public class StructureTypeB extends SignTextHolder {
    public StructureTypeB(World world) {
        super(world);
    }

    // the placement under the name the companion mob calls before it spawns this one
    public final void generate(double x, double y, double z, float yaw, float pitch) {
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
