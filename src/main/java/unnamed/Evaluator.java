/*
 * Keeps a player's item slots: 36 main slots, the first nine being a hotbar, and four extra slots,
 * all reached through one flat index range of 0-39. The StateSource methods turn a flat index into
 * the right array and read, store, remove or split the stack there. insertStack moves an incoming
 * stack into the main slots and lowers that stack's count by however much was taken. selectedSlot
 * picks the hotbar stack used for held-item lookups, block speed and harvest checks. Many of the
 * later public methods are aliases that delegate to these.
 */
package unnamed;

public class Evaluator implements StateSource {
    // slots 0-35; the first 9 are the hotbar
    public ItemStack[] mainSlots = new ItemStack[36];

    // addressed after the main slots, at indices 36-39
    public ItemStack[] extraSlots;

    /**
     * Index into mainSlots; scrollHotbar keeps it in 0-8, but getSelectedItemMultiplier indexes
     * mainSlots with it directly, so it must stay within 0-35 there.
     */
    public int selectedSlot;

    /**
     * The owning entity: dropContents drops items through it, insertStack reads its creative-mode
     * flag and matches measures distance from it.
     */
    public AbstractLivingEntity world;

    private boolean dirty;

    private CallbackByteStream listener;

    private NbtStateSerializer owner;

    public ItemStack currentStack;

    public ItemStack carriedStack;

    public Evaluator(AbstractLivingEntity player) {
        // Four extra slots, matching the +4 in getHeight and the 36-39 flat indices.
        this.extraSlots = new ItemStack[4];
        this.world = player;
    }

    /**
     * Returns the first main slot whose item is the same reference and whose count equals
     * stackSize exactly, or -1; extra slots are not searched.
     */
    public final int findSlot(final Item item, final int stackSize) {
        for (int i = 0; i < this.mainSlots.length; ++i) {
            if (this.mainSlots[i] != null && this.mainSlots[i].item == item && this.mainSlots[i].stackSize == stackSize) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getHeight() {
        // 36 main plus 4 extra gives 40 flat indices, 0-39.
        return this.mainSlots.length + 4;
    }

    @Override
    public final ItemStack getStateAt(final int n, final int n2) {
        // Removes up to n2 items from flat slot n. For example, a slot of 10 with n2 = 4 returns a
        // split of 4 and leaves 6, while a slot of 3 with n2 = 4 returns the whole stack and
        // empties the slot. Index 37 maps to extraSlots[1]; indices outside 0-39 throw
        // ArrayIndexOutOfBoundsException.
        ItemStack[] array = this.mainSlots;
        int damage = n;
        if (n >= this.mainSlots.length) {
            array = this.extraSlots;
            damage = n - this.mainSlots.length;
        }
        if (array[damage] != null) {
            if (array[damage].stackSize <= n2) {
                final ItemStack itemStack = array[damage];
                array[damage] = null;
                return itemStack;
            }
            final ItemStack split = array[damage].split(n2);
            // Clears the slot if the split left it at zero, so no zero-count stack stays stored.
            if (array[damage].stackSize == 0) {
                array[damage] = null;
            }
            return split;
        }
        return null;
    }

    @Override
    public final ItemStack getStateOf(final int n) {
        // Removes and returns the whole stack at flat index n, or null if the slot is empty.
        ItemStack[] array = this.mainSlots;
        int n2 = n;
        if (n >= this.mainSlots.length) {
            array = this.extraSlots;
            n2 = n - this.mainSlots.length;
        }
        if (array[n2] != null) {
            final ItemStack itemStack = array[n2];
            array[n2] = null;
            return itemStack;
        }
        return null;
    }

    @Override
    public final ItemStack getStateByIndex(final int n) {
        // Returns the stored stack itself without removing it, so changes made to the result act
        // on the slot.
        ItemStack[] array = this.mainSlots;
        int n2 = n;
        if (n >= this.mainSlots.length) {
            n2 = n - this.mainSlots.length;
            array = this.extraSlots;
        }
        return array[n2];
    }

    @Override
    public final void setState(final int n, final ItemStack itemStack) {
        // Stores by flat index; passing null empties the slot.
        ItemStack[] array = this.mainSlots;
        int n2 = n;
        if (n >= this.mainSlots.length) {
            n2 = n - this.mainSlots.length;
            array = this.extraSlots;
        }
        array[n2] = itemStack;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int getMode() {
        return 64;
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    public final int firstEmptySlot() {
        // Lowest empty main slot, or -1 when all 36 are filled; extra slots are never offered.
        for (int i = 0; i < this.mainSlots.length; ++i) {
            if (this.mainSlots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsItem(final Item item) {
        return this.indexOfItem(item) >= 0;
    }

    public final int findItemSlot(final Item item) {
        return this.indexOfItem(item);
    }

    /**
     * Matches by item reference only, ignoring count and damage, in main slots only.
     */
    public final int indexOfItem(final Item item) {
        for (int i = 0; i < this.mainSlots.length; ++i) {
            if (this.mainSlots[i] != null && this.mainSlots[i].item == item) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsStack(final ItemStack itemStack) {
        // Extra slots are checked before main slots, using isEqualTo rather than reference
        // identity.
        int i = 0;
        while (i < this.extraSlots.length) {
            if (this.extraSlots[i] != null && this.extraSlots[i].isEqualTo(itemStack)) {
                return true;
            }
            else {
                ++i;
            }
        }
        for (int j = 0; j < this.mainSlots.length; ++j) {
            if (this.mainSlots[j] != null && this.mainSlots[j].isEqualTo(itemStack)) {
                return true;
            }
        }
        return false;
    }

    // the selected stack under the name that the player controller reads
    public final ItemStack getName3() {
        return getCurrentItem();
    }

    public final ItemStack getCurrentItem() {
        // Outside the hotbar range 0-8 this returns null, even though mainSlots has entries there.
        if (this.selectedSlot < 9 && this.selectedSlot >= 0) {
            return this.mainSlots[this.selectedSlot];
        }
        return null;
    }

    public static int getHotbarSize() {
        return 9;
    }

    @Override
    public final boolean canPlace(final int n, final ItemStack itemStack) {
        return true;
    }

    public final void dropContents() {
        for (int i = 0; i < this.mainSlots.length; ++i) {
            if (this.mainSlots[i] != null) {
                this.world.dropItem(this.mainSlots[i], true, false);
                this.mainSlots[i] = null;
            }
        }
        for (int j = 0; j < this.extraSlots.length; ++j) {
            if (this.extraSlots[j] != null) {
                this.world.dropItem(this.extraSlots[j], true, false);
                this.extraSlots[j] = null;
            }
        }
    }

    /**
     * Any positive delta counts as 1 and any negative one as -1, which is subtracted and then
     * wrapped into 0-8. For example, slot 0 with delta 3 becomes 0 - 1 = -1, then 8; slot 8 with
     * delta -5 becomes 9, then 0.
     */
    public final void scrollHotbar(int selectedSlot) {
        if (selectedSlot > 0) {
            selectedSlot = 1;
        }
        if (selectedSlot < 0) {
            selectedSlot = -1;
        }
        this.selectedSlot -= selectedSlot;
        while (this.selectedSlot < 0) {
            this.selectedSlot += 9;
        }
        while (this.selectedSlot >= 9) {
            this.selectedSlot -= 9;
        }
    }

    public final float getSelectedItemMultiplier(final Block block) {
        // Starts at 1.0, so an empty selected slot leaves the multiplier at 1.0.
        float n = 1.0f;
        if (this.mainSlots[this.selectedSlot] != null) {
            n *= this.mainSlots[this.selectedSlot].getSpeedForBlock(block);
        }
        return n;
    }

    public final boolean tryPickUp(final Block block) {
        // Harvestable material succeeds whatever is held; otherwise the selected stack must exist
        // and accept the block.
        if (block.material.harvestable) {
            return true;
        }
        final ItemStack state = this.getStateByIndex(this.selectedSlot);
        return state != null && state.canHarvestBlock(block);
    }

    @Override
    public final String getName() {
        return ConstantStrings.stringPool[689];
    }

    public final void copyFrom(final Evaluator evaluator) {
        // The other evaluator's arrays must be at least as long as this one's; each slot goes
        // through ItemStack.copyStack, and the hotbar selection is copied too.
        for (int i = 0; i < this.mainSlots.length; ++i) {
            this.mainSlots[i] = ItemStack.copyStack(evaluator.mainSlots[i]);
        }
        for (int j = 0; j < this.extraSlots.length; ++j) {
            this.extraSlots[j] = ItemStack.copyStack(evaluator.extraSlots[j]);
        }
        this.selectedSlot = evaluator.selectedSlot;
    }

    /**
     * Returns true when any items were taken; the incoming stack's count is lowered to whatever
     * was left over.
     */
    public final boolean insertStack(final ItemStack itemStack) {
        // A null stack, zero count or null item returns false and changes nothing.
        if (itemStack != null && itemStack.stackSize != 0 && itemStack.item != null) {
            try {
                // A valid stack is placed whole as a copy in the first empty slot and the source
                // count is set to zero; with no empty slot, creative mode still consumes it and
                // returns true, otherwise it returns false.
                if (itemStack.isValid()) {
                    final int emptySlot;
                    if ((emptySlot = this.firstEmptySlot()) >= 0) {
                        this.mainSlots[emptySlot] = ItemStack.copyStack(itemStack);
                        this.mainSlots[emptySlot].usageCount = 5;
                        itemStack.stackSize = 0;
                        return true;
                    }
                    if (this.world.abilities.creativeMode) {
                        itemStack.stackSize = 0;
                        return true;
                    }
                    return false;
                }
                else {
                    int i;
                    // keep moving items into the main slots while progress is made
                    do {
                        // i holds the count at the start of each pass, and each pass fills at most
                        // one slot.
                        i = itemStack.stackSize;
                        final Item item = itemStack.item;
                        final int count = itemStack.stackSize;
                        int n;
                        // Here defaultMaxDamage serves as the per-slot cap together with 64; items
                        // whose value is 1 take the branch below, which puts a whole copy in an
                        // empty slot.
                        if (itemStack.item.defaultMaxDamage != 1) {
                            // first a matching stack that still has room, else an empty slot
                            int j = -1;
                            for (int k = 0; k < this.mainSlots.length; ++k) {
                                // Matching item, stackable, room below both caps, same damage
                                // when the item is enabled, and canMerge agrees.
                                if (this.mainSlots[k] != null
                                        && this.mainSlots[k].item == itemStack.item && this.mainSlots[k].isStackable()
                                        && this.mainSlots[k].stackSize < this.mainSlots[k].item.defaultMaxDamage
                                        && this.mainSlots[k].stackSize < 64
                                        && (!this.mainSlots[k].item.enabled || this.mainSlots[k].damage == itemStack.damage)
                                        && ItemStack.canMergeStacks(this.mainSlots[k], itemStack)) {
                                    j = k;
                                    break;
                                }
                            }
                            // With no partly filled match, an empty slot is used; with neither,
                            // the count stays unchanged and the loop stops.
                            if (j < 0) {
                                j = this.firstEmptySlot();
                            }
                            if (j < 0) {
                                n = count;
                            }
                            else {
                                if (this.mainSlots[j] == null) {
                                    // A zero-count stack with the incoming damage and a copy of
                                    // its tag is created so the merge below fills it.
                                    this.mainSlots[j] = new ItemStack(item, 0, itemStack.damage);
                                    if (itemStack.hasTagCompound()) {
                                        this.mainSlots[j].tagCompound = (CompoundTag) itemStack.tagCompound.copy();
                                    }
                                }
                                int n2 = count;
                                // Room is limited by both caps. For example, with a slot of 60,
                                // defaultMaxDamage 64 and 10 incoming, n2 = 4 and 6 remain. The
                                // next pass finds 64 no longer below the cap, so it moves to an
                                // empty slot and adds the 6.
                                if (count > this.mainSlots[j].item.defaultMaxDamage - this.mainSlots[j].stackSize) {
                                    n2 = this.mainSlots[j].item.defaultMaxDamage - this.mainSlots[j].stackSize;
                                }
                                if (n2 > 64 - this.mainSlots[j].stackSize) {
                                    n2 = 64 - this.mainSlots[j].stackSize;
                                }
                                // Nothing fit, so the count stays unchanged and the do-while stops.
                                if (n2 == 0) {
                                    n = count;
                                }
                                else {
                                    n = count - n2;
                                    this.mainSlots[j].stackSize += n2;
                                    // Marks the touched slot with a usageCount of 5, as the
                                    // valid-stack path does.
                                    this.mainSlots[j].usageCount = 5;
                                }
                            }
                        }
                        else {
                            final int emptySlot2;
                            if ((emptySlot2 = this.firstEmptySlot()) < 0) {
                                n = count;
                            }
                            else {
                                if (this.mainSlots[emptySlot2] == null) {
                                    this.mainSlots[emptySlot2] = ItemStack.copyStack(itemStack);
                                }
                                // The whole copy goes into the slot, so nothing remains to insert.
                                n = 0;
                            }
                        }
                        itemStack.stackSize = n;
                    } while (itemStack.stackSize > 0 && itemStack.stackSize < i);
                    // If nothing fit, for example because every slot is full, creative mode still
                    // consumes the stack and reports success.
                    if (itemStack.stackSize == i && this.world.abilities.creativeMode) {
                        itemStack.stackSize = 0;
                        return true;
                    }
                    // True when at least one item moved, even if some remain in the incoming
                    // stack.
                    return itemStack.stackSize < i;
                }
            }
            catch (Throwable t) {
                // Any failure is rethrown as a crash report holding the item id and damage.
                final CrashReport reportRef = CrashReport.report(t, StringTable4.strings[387]);
                // The entry details take the item id, the damage and a CallableTask built from
                // this evaluator and the stack.
                final CrashReportSection addEntry = reportRef.addEntry(StringTable4.strings[388], 1);
                addEntry.addDetail(StringTable4.strings[389], Item.getIdOf(itemStack.item));
                addEntry.addDetail(StringTable4.strings[390], itemStack.damage);
                addEntry.addDetail(StringTable4.strings[391], new CallableTask(this, itemStack));
                throw new ReportedException(reportRef);
            }
        }
        return false;
    }

    @Override
    public final boolean matches(final AbstractLivingEntity abstractLivingEntity) {
        // True while the owning entity is not dead and the other entity is within 64.0 of it.
        return !this.world.dead && abstractLivingEntity.distanceTo(this.world) <= 64.0;
    }

    @Override
    public final void tick() {
    }

    @Override
    public final void tick4() {
    }

    // The members above under the names that other callers use.
    public final void dropAllItems() {
        this.dropContents();
    }

    public final boolean contains(final ItemStack itemStack) {
        return this.containsStack(itemStack);
    }

    public final boolean addItemStack(final ItemStack itemStack) {
        return this.insertStack(itemStack);
    }

    /**
     * Despite its name, this inserts the stack, just as addItemStack does, and lowers or zeroes
     * its count.
     */
    public final boolean canUseItem(final ItemStack itemStack) {
        return this.insertStack(itemStack);
    }

    /**
     * Also inserts the stack and changes its count; it does not compare entities.
     */
    public final boolean isSameEntity(final ItemStack itemStack) {
        return this.insertStack(itemStack);
    }

    /**
     * setSlot, set, setStack and setWatchedItem all store by flat index through setState.
     */
    public final void setSlot(final int n, final ItemStack itemStack) {
        this.setState(n, itemStack);
    }

    /**
     * The held-item getters all return getCurrentItem, so they give null when selectedSlot is
     * outside 0-8.
     */
    public final ItemStack getHeldItem() {
        return this.getCurrentItem();
    }

    public final ItemStack getWatchedItem() {
        return this.getCurrentItem();
    }

    public final ItemStack getStack() {
        return this.getCurrentItem();
    }

    public final ItemStack getCurrentStack() {
        return this.getCurrentItem();
    }

    public final void set(final int n, final ItemStack itemStack) {
        this.setState(n, itemStack);
    }

    public final void setStack(final int n, final ItemStack itemStack) {
        this.setState(n, itemStack);
    }

    public final void setWatchedItem(final int n, final ItemStack itemStack) {
        this.setState(n, itemStack);
    }
}
