/*
 * Holds a fixed-size array of item stacks with a name and a flag that isSolid reports. getStateAt
 * removes part or all of a stack, and setState stores a stack clamped to the 64-item slot limit;
 * both then call tick4, which calls onUpdateSound on every registered listener. getStateOf empties
 * a slot without notifying anyone. Only getStateByIndex checks its index against the array bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotCache
implements StateSource {
    private ItemStack[] slots;
    private String cacheName;
    private boolean persistent;
    private List listeners;
    public int capacity;
    // The capacity under the name the ender chest save and load loops read; set with it.
    public int size;

    @Override
    public final boolean canPlace(int index, ItemStack itemStack) {
        return true;
    }

    /**
     * Example: with 10 items in the slot, count 4 splits off 4 and leaves 6, while count 10 or
     * more takes the whole stack.
     */
    @Override
    public final ItemStack getStateAt(int index, int count) {
        if (this.slots[index] != null) {
            // A request covering the whole stack empties the slot and returns the stack itself.
            if (this.slots[index].stackSize <= count) {
                ItemStack itemStack = this.slots[index];
                this.slots[index] = null;
                this.tick4();
                return itemStack;
            }
            ItemStack result = this.slots[index].split(count);
            // A stack left at zero is not kept in the slot.
            if (this.slots[index].stackSize == 0) {
                this.slots[index] = null;
            }
            this.tick4();
            return result;
        }
        return null;
    }

    public SlotCache(String name, boolean solid, int capacity) {
        this.cacheName = name;
        this.persistent = solid;
        this.capacity = capacity;
        this.size = capacity;
        this.slots = new ItemStack[capacity];
    }

    /**
     * The list is created on first add; removeListener uses it without a null check, so it expects
     * an earlier addListener.
     */
    public final void addListener(Tickable2 listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(listener);
    }

    @Override
    public void reset() {
    }

    @Override
    public int getSlotLimit() {
        return 64;
    }

    @Override
    public final void setState(int state, ItemStack itemStack) {
        // The stored stack object itself is clamped, so the caller's stack loses any count above
        // the limit.
        this.slots[state] = itemStack;
        if (itemStack != null && itemStack.stackSize > this.getSlotLimit()) {
            itemStack.stackSize = this.getSlotLimit();
        }
        this.tick4();
    }

    @Override
    public boolean matches(AbstractLivingEntity entity) {
        return true;
    }

    @Override
    public final String getName() {
        return this.cacheName;
    }

    /**
     * Empties the slot without calling tick4, unlike getStateAt and setState.
     */
    @Override
    public final ItemStack getStateOf(int index) {
        if (this.slots[index] != null) {
            ItemStack result = this.slots[index];
            this.slots[index] = null;
            return result;
        }
        return null;
    }

    @Override
    public void tick() {
    }

    @Override
    public final boolean isSolid() {
        return this.persistent;
    }

    public final void removeListener(Tickable2 listener) {
        this.listeners.remove(listener);
    }

    public final ItemStack getStack(int slot) {
        return this.getStateByIndex(slot);
    }

    @Override
    public final ItemStack getStateByIndex(int state) {
        // Out-of-range indexes give null here, whereas getStateAt, getStateOf and setState index
        // the array directly.
        if (state < 0 || state >= this.slots.length) {
            return null;
        }
        return this.slots[state];
    }

    @Override
    public final int getHeight() {
        return this.capacity;
    }

    public final void setCacheName(String newName) {
        // Renaming also sets the flag that isSolid reports to true.
        this.persistent = true;
        this.cacheName = newName;
    }

    @Override
    public void tick4() {
        // Listeners are called in registration order, and the size is re-read on each pass.
        if (this.listeners != null) {
            for (int j = 0; j < this.listeners.size(); ++j) {
                ((Tickable2)this.listeners.get(j)).onUpdateSound();
            }
        }
    }
}
