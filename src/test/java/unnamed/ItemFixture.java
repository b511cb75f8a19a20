package unnamed;

/**
 * Test fixture: the block and item tables as GameBootstrap.bootstrap fills them, its steps up to
 * the recipes (whose pattern rows read pools that the code does not hold whole).
 */
final class ItemFixture {
    /** A plain item (stack of 64), one with subtypes, a tool (stack of 1), a damageable bow. */
    static final int PLAIN = 0x106, SUBTYPED = 0x107, TOOL = 0x100, BOW = 0x105, BOOK = 0x154;

    private static boolean registered;

    static synchronized void tables() {
        if (!registered) {
            registered = true;
            Block.buildTimeline();
            FireBlock.initFlammability();
            Item.registerItems();
        }
    }

    static Item item(int id) {
        tables();
        return Item.getById(id);
    }
}
