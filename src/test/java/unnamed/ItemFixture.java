package unnamed;

/** Test fixture: the item table as Item.registerItems fills it. */
final class ItemFixture {
    /** A plain item (stack of 64), one with subtypes, a tool (stack of 1), a damageable bow. */
    static final int PLAIN = 0x106, SUBTYPED = 0x107, TOOL = 0x100, BOW = 0x105, BOOK = 0x154;

    private static boolean registered;

    static synchronized Item item(int id) {
        if (!registered) {
            registered = true;
            Item.registerItems();
        }
        return Item.getById(id);
    }
}
