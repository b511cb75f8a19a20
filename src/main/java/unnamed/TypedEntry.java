/*
 * Game object type whose createSpawnInfo returns the shared GameItems.defaultItem.
 */
package unnamed;

public final class TypedEntry extends GameObjectType {
    @Override
	public final Item createSpawnInfo() {
        return GameItems.defaultItem;
    }
    
    public TypedEntry(final int n, final String s) {
        super(n, s);
    }
}
