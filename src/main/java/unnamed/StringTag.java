/*
 * A game object type whose createSpawnInfo returns the item found under ResourceTable.STRING.
 */
package unnamed;

public final class StringTag extends GameObjectType {
    @Override
    public final Item createSpawnInfo() {
        return Item.byId(ResourceTable.STRING);
    }

    public StringTag(int tagId, String name) {
        super(tagId, name);
    }
}
