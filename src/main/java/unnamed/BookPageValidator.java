/*
 * Checks that a tag holds a page list whose entries are all non-null strings of at most 256
 * characters; right-clicking the item opens the held stack as a book through the entity.
 */
package unnamed;

public final class BookPageValidator extends Item {
    private Handler handler;

    public BookPageValidator() {
        this.defaultMaxDamage = 1;
    }

    public static boolean isValidPages(CompoundTag tag) {
        if (tag == null) return false;

        if (!tag.hasKey(StringTable4.strings[873], 9)) return false;

        ListTag pages = tag.getList(StringTable4.strings[873], 8);
        for (int x = 0; x < pages.size(); x++) {
            String content = pages.getString(x);
            if (content == null) return false;
            // A page of exactly 256 characters still passes; 257 fails.
            if (content.length() > 256) return false;
        }
        return true;
    }

    @Override
    public final ItemStack onItemRightClick(ItemStack itemStack, World world, Entity entity) {
        entity.openBook(itemStack);
        return itemStack;
    }
}
