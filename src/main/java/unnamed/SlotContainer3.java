/*
 * Holds two input slots and one result slot whose content comes from a list of entries fetched
 * from the owner. Changing an input through setState or getStateAt, or changing the mode,
 * recomputes the result. After every recompute, the owner receives the result stack through
 * handleSecond. pendingStack holds the matched entry, or null when nothing matched.
 */
package unnamed;

public class SlotContainer3 implements StateSource {
    private PacketHandler3 owner;
    public ItemStack[] slots;
    private ContentHolder listener;
    public PageNode pendingStack;
    private AbstractLivingEntity holder;
    private int mode;
    private LayoutParams layoutParams;

    public SlotContainer3(AbstractLivingEntity holder, PacketHandler3 owner) {
        this.slots = new ItemStack[3];
        this.holder = holder;
        this.owner = owner;
    }

    public SlotContainer3(Entity holder, PacketHandler3 owner) {
        this((AbstractLivingEntity) holder, owner);
    }

    // Recomputes the output slot from the two input slots, trying both orders.
    public final void updateOutput() {
        this.pendingStack = null;
        ItemStack first = this.slots[0];
        ItemStack second = this.slots[1];
        // A lone stack in slot 1 is moved into the first position, so a single input matches
        // whichever slot holds it.
        if(first == null) {
            first = second;
            second = null;
        }

        if(first != null) {
            EntryList3 entries;
            // When the owner supplies no entries, slot 2 keeps its previous content, but
            // pendingStack has already been cleared.
            if((entries = this.owner.fetchResult()) != null) {
                PageNode match;
                // An entry counts only if it matches and is not full. Otherwise, with two inputs,
                // the reversed order is tried next.
                if((match = entries.findMatch(first, second, this.mode)) != null && !match.isFull()) {
                    this.pendingStack = match;
                    // The copy keeps the result slot from sharing the entry's stack. Writing slot
                    // 2 does not recurse, because only slots 0 and 1 trigger a recompute.
                    this.setState(2, match.result.copy());
                } else if(second != null) {
                    PageNode swapped;
                    if((swapped = entries.findMatch(second, first, this.mode)) != null && !swapped.isFull()) {
                        this.pendingStack = swapped;
                        this.setState(2, swapped.result.copy());
                    } else {
                        this.setState(2, null);
                    }
                } else {
                    this.setState(2, null);
                }
            }
        } else {
            this.setState(2, null);
        }

        this.owner.handleSecond(this.slots[2]);
    }

    @Override
    public final boolean matches(AbstractLivingEntity entity) {
        // Access is granted only to the entity the owner reports.
        if(this.owner.lookup() == entity) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setState(int index, ItemStack stack) {
        this.slots[index] = stack;
        // Stacks placed here are capped at 64 items.
        if(stack != null && stack.stackSize > 64) {
            stack.stackSize = 64;
        }

        if(isInputSlot(index)) {
            this.updateOutput();
        }

    }

    @Override
    public final ItemStack getStateAt(int index, int count) {
        if(this.slots[index] != null) {
            // The result slot is always taken whole, whatever the count, and taking it triggers no
            // recompute.
            if(index == 2) {
                ItemStack taken = this.slots[index];
                this.slots[index] = null;
                return taken;
            }

            // For example, a slot holding 5 with a count of 8 gives up the whole stack and the
            // slot becomes empty.
            if(this.slots[index].stackSize <= count) {
                ItemStack taken = this.slots[index];
                this.slots[index] = null;
                if(isInputSlot(index)) {
                    this.updateOutput();
                }

                return taken;
            }

            // For example, 10 items with a count of 3 splits part of the stack off. The slot is
            // cleared below if the split leaves it at zero.
            ItemStack taken = this.slots[index].split(count);
            if(this.slots[index].stackSize == 0) {
                this.slots[index] = null;
            }

            if(isInputSlot(index)) {
                this.updateOutput();
            }

            return taken;
        } else {
            return null;
        }
    }

    @Override
    public final ItemStack getStateOf(int index) {
        if(this.slots[index] != null) {
            ItemStack taken = this.slots[index];
            this.slots[index] = null;
            return taken;
        } else {
            return null;
        }
    }

    // Slots 0 and 1 are the inputs; slot 2 holds the result.
    private static boolean isInputSlot(int index) {
        if(index != 0 && index != 1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final ItemStack getStateByIndex(int index) {
        return this.slots[index];
    }

    // Under the names that InventoryContainer5 uses: taking a stack out when the screen closes,
    // and recomputing the output when the inputs change.
    public final ItemStack getSlot(int index) {
        return this.getStateOf(index);
    }

    public final void onInventoryChanged() {
        this.updateOutput();
    }

    @Override
    public final int getSlotCount() {
        return this.slots.length;
    }

    @Override
    public final boolean canPlace(int index, ItemStack stack) {
        // Any stack is accepted in any slot, including the result slot.
        return true;
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    @Override
    public final void tick4() {
        this.updateOutput();
    }

    @Override
    public final void tick() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getName() {
        return StringTable4.strings[368];
    }

    public final void setMode(int mode) {
        this.mode = mode;
        this.updateOutput();
    }

    @Override
    public final int getMode() {
        return 64;
    }
}
