/*
 * Shows a scrollable 5x9 grid over the shared inventory, filled from slots3, and adds a 9-slot row
 * from the entity's own inventory. scrollTo copies a window of slots3 into the grid. The take and
 * drop rules depend on each slot's position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlayerInventoryContainer extends SlotContainer {
    public List slots3 = new ArrayList();
    private InventoryHopper inventory;

    @Override
    public final ItemStack onShiftClickSlot(Entity entity, int n) {
        if (n >= this.slots.size() - 9 && n < this.slots.size()) {
            TileState slot;
            if ((slot = (TileState)this.slots.get(n)) != null && slot.isHiddenFlag()) {
                slot.setStack(null);
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean canTake(ItemStack itemStack, TileState slot) {
        // Grid slots sit at y 90 or less (18 + 4*18), so only the row at y 112 passes.
        if (slot.yPos > 90) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean canDrop(TileState slot) {
        // AbstractLivingEntity inventory slots always allow dropping; other slots need y above 90 and x at most
        // 162.
        if (!(slot.container instanceof Evaluator) && (slot.yPos <= 90 || slot.xPos > 162)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onSlotAction(int n, int n2, Entity entity) {
    }

    public final void scrollTo(float f) {
        int n;
        // The scroll range is row count minus four. For example, 72 entries give 8 rows and a
        // range of 4; f = 0.5 gives (int)(2 + 0.5) = 2, so the grid shows indices 18 to 62. Fewer
        // than 45 entries give a negative value, which is clamped to 0.
        if ((n = (int)((float)(this.slots3.size() / 9 - 5 + 1) * f + 0.5)) < 0) {
            n = 0;
        }
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 9; ++j) {
                int n2;
                // Indices past the end of slots3 blank the grid slot.
                if ((n2 = j + (i + n) * 9) >= 0 && n2 < this.slots3.size()) {
                    ContainerScreen2.getSharedInventory().setSlotContents(j + i * 9, (ItemStack)this.slots3.get(n2));
                    continue;
                }
                ContainerScreen2.getSharedInventory().setSlotContents(j + i * 9, null);
            }
        }
    }

    public PlayerInventoryContainer(Entity entity) {
        // The entity must be an AbstractLivingEntity, or this cast throws.
        Evaluator playerInventory = ((AbstractLivingEntity) entity).inventory;
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new TileState(ContainerScreen2.getSharedInventory(), i * 9 + j, 9 + j * 18, 18 + i * 18));
            }
        }
        // These nine slots are added after the 45 grid slots, which puts them at the end of the
        // list where onShiftClickSlot looks for them.
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new TileState(playerInventory, i, 9 + i * 18, 112));
        }
        this.scrollTo(0.0f);
    }

    @Override
    public final boolean canInteract(Entity entity) {
        return true;
    }

    public final boolean isFull() {
        return this.hasMoreRows();
    }

    public final boolean hasMoreRows() {
        // True when slots3 holds more than one screen of 45 entries.
        if (this.slots3.size() > 45) {
            return true;
        }
        return false;
    }
}
