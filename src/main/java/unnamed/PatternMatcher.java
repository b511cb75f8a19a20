/*
 * A shapeless recipe check over an ItemContainer2. bindLayer tests whether the filled slots hold
 * an accepted mix, and createView repeats the same scan to build the result. Any item other than
 * the two accepted ones rejects the whole grid. getView returns null because the output depends on
 * the grid contents.
 */
package unnamed;

public final class PatternMatcher implements DrawTarget
{
    private GenContext context;
    private ChunkCounter ingredientTable;
    private IndexedTask ruleCollection;
    
    // matches exactly one PRIMARY item together with at least one SECONDARY item
    @Override
    public final ItemStack createView(final ItemContainer2 itemContainer2) {
        ItemStack stackSize = null;
        int n = 0;
        // Every slot is scanned, and empty slots are skipped so the items can sit anywhere.
        for (int i = 0; i < itemContainer2.slots.length; ++i) {
            ItemStack stateByIndex;
            if ((stateByIndex = itemContainer2.getStateByIndex(i)) != null) {
                if (stateByIndex.item == GameItems.PRIMARY) {
                    // A second PRIMARY item makes the grid invalid at once.
                    if (stackSize != null) {
                        return null;
                    }
                    stackSize = stateByIndex;
                }
                else {
                    if (stateByIndex.item != GameItems.SECONDARY) {
                        return null;
                    }
                    ++n;
                }
            }
        }
        if (stackSize != null && n > 0) {
            // The result count is the SECONDARY count plus one, and the damage is copied from the
            // primary. For example, one primary and three secondaries give a stack of four.
            final ItemStack itemStack3 = new ItemStack(GameItems.PRIMARY, n + 1, stackSize.damage);
            // Holder data on the input primary is carried over to the result.
            if (stackSize.hasHolder()) {
                itemStack3.setStackSize(stackSize.getHolderItem());
            }
            return itemStack3;
        }
        return null;
    }
    
    @Override
    public final int getWidth() {
        return 9;
    }
    
    @Override
    public final ItemStack getView() {
        return null;
    }
    
    @Override
    public final boolean bindLayer(final ItemContainer2 itemContainer2, final World world) {
        ItemStack stackSize = null;
        int n = 0;
        // This scan must stay identical to createView's, so a grid accepted here always produces a
        // result there.
        for (int i = 0; i < itemContainer2.slots.length; ++i) {
            ItemStack stateByIndex;
            if ((stateByIndex = itemContainer2.getStateByIndex(i)) != null) {
                if (stateByIndex.item == GameItems.PRIMARY) {
                    if (stackSize != null) {
                        return false;
                    }
                    stackSize = stateByIndex;
                }
                else {
                    if (stateByIndex.item != GameItems.SECONDARY) {
                        return false;
                    }
                    ++n;
                }
            }
        }
        if (stackSize != null && n > 0) {
            return true;
        }
        return false;
    }
}
