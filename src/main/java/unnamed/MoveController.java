package unnamed;

/**
 * The creative tab in slot 2. The code names no icon item for it, so it shows none.
 */
public final class MoveController extends GameObjectType {
    public MoveController(int id, String name) {
        super(id, name);
    }

    @Override
    public final Item createSpawnInfo() {
        return null;
    }
}
