package unnamed;

import java.util.List;

/**
 * Watches a container: it is told the whole contents when it starts watching, then each slot that
 * changes and each progress value that changes.
 */
public interface BlockPlacementListener {

    void sendContainerContents(SlotContainer container, List stacks);

    void sendSlotContents(SlotContainer container, int slot, ItemStack stack);

    void sendProgressBarUpdate(SlotContainer container, int id, int value);

    default void onSlotStackChanged(SlotContainer container, int slot, ItemStack stack) {
        this.sendSlotContents(container, slot, stack);
    }
}
