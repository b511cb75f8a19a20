package unnamed;

import java.util.UUID;

/**
 * Test fixture: the item table as Item.registerItems fills it. The pool entry that Item parses
 * as its modifier id is a placeholder, so a fixed id stands in for it before Item loads.
 */
final class ItemFixture {
    /** A plain item (stack of 64), one with subtypes, a tool (stack of 1), a damageable bow. */
    static final int PLAIN = 0x106, SUBTYPED = 0x107, TOOL = 0x100, BOW = 0x105, BOOK = 0x154;

    private static boolean registered;

    static synchronized Item item(int id) {
        if (!registered) {
            registered = true;
            StringTable6.strings[771] = new UUID(0L, 1L).toString();
            Item.registerItems();
        }
        return Item.getById(id);
    }
}
