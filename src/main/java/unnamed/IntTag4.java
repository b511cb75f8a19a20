package unnamed;

/**
 * The eleventh object type, which the creative view shows with no title and no scrollbar. The code
 * names no item for its icon, so icon stays unset until one is given.
 */
public final class IntTag4 extends GameObjectType {
    public static Item icon;

    public IntTag4(int id, String name) {
        super(id, name);
    }

    @Override
    public final Item createSpawnInfo() {
        return icon;
    }
}
