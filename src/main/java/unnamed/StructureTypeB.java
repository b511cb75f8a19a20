package unnamed;

/**
 * The special Material2 mob that HoverEntity tells apart by type and CompanionMob summons in its
 * place.
 */
public class StructureTypeB extends Material2 {
    public StructureTypeB(World world) {
        super(world);
    }
}
