/*
 * A material built from a map color that always reports itself as not solid.
 */
package unnamed;

public final class NoOpFlagTask extends Material3
{
    @Override
    public final boolean isSolid() {
        return false;
    }
    
    public NoOpFlagTask(final MapColor mapColor) {
        super(mapColor);
    }
}
