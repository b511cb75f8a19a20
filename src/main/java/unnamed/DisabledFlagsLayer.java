/*
 * Material that is never liquid or solid and never blocks movement; the constructor also sets the
 * inherited disabled flag on every instance.
 */
package unnamed;

public final class DisabledFlagsLayer extends Material3 {

    private AttachedFoliageBlock biomes;
    private CornerPiece surface;
    private ObjectSortTask terrain;
    private AtlasNode layerCache;
    private DifficultyScreen seedSource;

    @Override
    public final boolean isLiquid() {
        return false;
    }

    /**
     * Returns if this material is considered solid or not
     */
    @Override
    public final boolean isSolid() {
        return false;
    }

    public DisabledFlagsLayer(MapColor mapColor) {
        super(mapColor);
        // Assigned after super, so it holds whatever the parent constructor left in the flag.
        disabled = true;
    }

    @Override
    public final boolean blocksMovement() {
        return false;
    }
}
