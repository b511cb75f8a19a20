/*
 * Material3 variant built from a map colour whose isVisible, isActive and isLocked overrides all
 * return false.
 */
package unnamed;

public final class InertBehavior extends Material3 {
    public InertBehavior(final MapColor mapColor) {
        super(mapColor);
    }
    
    @Override
	public final boolean isVisible() {
        return false;
    }
    
    @Override
	public final boolean isActive() {
        return false;
    }
    
    @Override
	public final boolean isLocked() {
        return false;
    }
}
