/*
 * Checks a container for exactly one writtenBook and at least one writableBook, and builds a
 * writtenBook stack that carries the original's tag. bindLayer only reports whether the contents
 * match, while createView also builds the resulting stack. Both methods use the same slot scan, so
 * any change to the accepted input must be made in both.
 */
package unnamed;

public final class ChainMatcher implements DrawTarget {
    private StatusCellRenderer patternHead;
    private OptionsPanel2 tailPattern;
    private ToggleOption repeatPattern;
    private StructurePiece fallback;

    /**
     * Valid input is exactly one writtenBook and at least one writableBook, with nothing else; any
     * other item returns null.
     */
    @Override
    public final ItemStack createView(ItemContainer2 inventory) {
        int count = 0;
        ItemStack pattern = null;

        // Null slots are skipped, so empty slots and the order of items do not affect the result.
        for (int index = 0; index < inventory.slots.length; index++) {
            ItemStack slot;
            if ((slot = inventory.getStateByIndex(index)) != null) {
                if (slot.item == GameItems.writtenBook) {
                    // A second writtenBook makes the input invalid.
                    if (pattern != null) {
                        return null;
                    }

                    pattern = slot;
                } else if (slot.item == GameItems.writableBook) {
                    ++count;
                } else {
                    return null;
                }
            }
        }

        // One writtenBook plus three writableBook gives a stack of four.
        if (pattern != null && count > 0) {
            // one copy per secondary item plus the original
            ItemStack result = new ItemStack(GameItems.writtenBook, count + 1);
            // The result gets its own tag through copy() instead of sharing the pattern's tag
            // reference.
            result.tagCompound = (CompoundTag) pattern.tagCompound.copy();
            // The pattern's display name is passed to the result only when canMerge() is true.
            if (pattern.canMerge()) {
                result.isSameItem(pattern.getDisplayName());
            }

            return result;
        } else {
            return null;
        }
    }

    @Override
    public final ItemStack getView() {
        return null;
    }

    @Override
    public final boolean bindLayer(ItemContainer2 inventory, World world) {
        int count = 0;
        ItemStack pattern = null;

        for (int index = 0; index < inventory.slots.length; index++) {
            ItemStack slot;
            if ((slot = inventory.getStateByIndex(index)) != null) {
                if (slot.item == GameItems.writtenBook) {
                    if (pattern != null) {
                        return false;
                    }

                    pattern = slot;
                } else if (slot.item == GameItems.writableBook) {
                    ++count;
                } else {
                    return false;
                }
            }
        }

        // An empty container returns false, because pattern stays null. A lone writtenBook with no
        // writableBook also returns false.
        return pattern != null && count > 0;
    }

    @Override
    public final int getWidth() {
        return 9;
    }
}
