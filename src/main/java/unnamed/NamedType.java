/*
 * Named object type whose spawn info is always the shared GameItems.SPAWN_ITEM.
 */
package unnamed;

public final class NamedType extends GameObjectType {

    public NamedType(int id, String name) {

        super(id, name);
    }

    @Override
    public final Item createSpawnInfo() {

        return GameItems.SPAWN_ITEM;
    }
}
