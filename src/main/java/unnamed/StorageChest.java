/*
 * A five-slot item container block. After its cooldown runs out, each onLoad call pushes one item
 * toward the cell its metadata faces and pulls one item from the cell above. It pulls either from
 * an inventory there or from a loose Balloon entity. The static helpers form one path: getEntityAt
 * finds a target, insertStack walks its slots and mergeStack places items into one slot.
 * getStateAt and setState take items out and put them back, so a failed move leaves the source as
 * it was. The cooldown field is shared state: a transfer sets it to 8, writeToNbt and readFromNbt
 * save and load it, and onLoad counts it down.
 */
package unnamed;

import java.util.List;

public class StorageChest extends TileEntityBase implements Bounded, StateSource
{
    /**
     * Optional display name. It is saved only when non-empty, and getName and isSolid depend on
     * it.
     */
    public String  customName;

    /**
     * Ticks to wait before the next transfer. onLoad decrements it and works only once it is at or
     * below zero. It is 8 after a transfer, and another chest's mergeStack can also set it when it
     * inserts into this chest.
     */
    private int            cooldown;
    private ColorState provider;
    public ItemStack[]     slots;
    
    /**
     * Returns posZ, not posY. getContainerAt and canFill pass getY as the last coordinate, so the
     * looked-up cell keeps the block's own Z.
     */
    @Override
    public final double getY()
    {
        return this.posZ;
    }
    
     /**
      * Starting the cooldown at -1 lets the first onLoad, which takes it to -2, act at once.
      */
     public StorageChest() {
        this.slots = new ItemStack[5];
        this.cooldown = -1;
    }
    
    /**
     * Returns true when every slot is null. For a SidedInventory only the slots for face 0 are
     * checked, whatever side is passed. Otherwise slots 0 to getHeight()-1 are checked. A sided
     * inventory with no slots on face 0 counts as empty.
     */
    private static boolean checkEmpty(final StateSource inventory, final int side) {
        if (inventory instanceof SidedInventory) {
            final SidedInventory sidedInventory = (SidedInventory)inventory;
            final int[] array = sidedInventory.getSlotsForFace(0);
            int i = 0;
            while (i < array.length) {
                if (sidedInventory.getStackInSlot(array[i]) != null) {
                    return false;
                }
                else {
                    ++i;
                }
            }
        }
        else {
            int j = 0;
            final int size = inventory.getHeight();
            while (j < size) {
                if (inventory.getStateByIndex(j) != null) {
                    return false;
                }
                else {
                    ++j;
                }
            }
        }
        return true;
    }
    
    /**
     * Allocates a fresh array of the current length before loading, so slots missing from the tag
     * end up empty rather than keeping old items.
     */
    @Override
    public final void readFromNbt(final CompoundTag nbtTagCompound) {
        super.readFromNbt(nbtTagCompound);
        final ListTag list = nbtTagCompound.getList(LiteralStrings.strings[901], 10);
        this.slots = new ItemStack[this.slots.length];
        if (nbtTagCompound.hasKeyOfType(LiteralStrings.strings[896], 8)) {
            this.customName = nbtTagCompound.getString(LiteralStrings.strings[896]);
        }
        // Missing cooldown data reads as 0, so the next onLoad can act immediately.
        this.cooldown = nbtTagCompound.getInt(StringTable7.strings[28]);
        for (int i = 0; i < list.size(); ++i) {
            final CompoundTag slotTag = list.getCompound(i);
            final byte byte1;
            // A slot byte outside 0..length-1, including a negative one, is skipped rather than
            // throwing.
            if ((byte1 = slotTag.getByte(LiteralStrings.strings[902])) >= 0 && byte1 < this.slots.length) {
                this.slots[byte1] = ItemStack.loadFromNBT(slotTag);
            }
        }
    }
    
    @Override
    public final void tick() {
    }
    
    @Override
     public final ItemStack getStateByIndex(final int n) {
        return this.slots[n];
    }
    
    /**
     * Returns posY. Together with getY this swap means hopper.getZ() + 1.0 in getContainerAt is
     * posY + 1, the cell directly above.
     */
    @Override
    public final double getZ() {
        return this.posY;
    }
    
    @Override
    public final int getMode() {
        return 64;
    }
    
    /**
     * Looks at the cell one above this block. For a block at (10, 64, 3), getEntityAt gets x=10,
     * y=65, z=3.
     */
    private static StateSource getContainerAt(final Bounded hopper) {
        return getEntityAt(hopper.getWorld(), hopper.getX(), hopper.getZ() + 1.0, hopper.getY());
    }
    
    @Override
    public final int getHeight() {
        return this.slots.length;
    }
    
    @Override
    public final double getX() {
        return this.posX;
    }
    
    /**
     * True only for a non-null, non-empty custom name. writeToNbt and getName use it to decide
     * whether the name applies.
     */
    @Override
    public final boolean isSolid() {
        return this.customName != null && this.customName.length() > 0;
    }
    
    private boolean isCoolingDown() {
        return this.cooldown > 0;
    }
    
    /**
     * Offers a copy of the entity's stack to the inventory on all slots (side -1). Any leftover is
     * handed back to the entity via handleSecond. A full insert kills the entity and returns true.
     * A null entity returns false.
     */
    public static boolean transferItem(final StateSource inventory, final Balloon itemEntity) {
        boolean b = false;
        if (itemEntity == null) {
            return b;
        }
        final ItemStack rest;
        if ((rest = insertStack(inventory, itemEntity.fetchResult().copy(), -1)) != null && rest.stackSize != 0) {
            itemEntity.handleSecond(rest);
        }
        else {
            b = true;
            itemEntity.die();
        }
        return b;
    }
    
    /**
     * Pulls one item into the hopper from the cell above. If an inventory is there and it is
     * empty, this returns false at once. Otherwise it tries each source slot in order: face 0
     * slots for a SidedInventory, or all slots. It stops at the first slot that moves one item.
     * With no inventory there, it absorbs the first Balloon entity found in that cell.
     */
    public static boolean canFill(final Bounded hopper) {
        final StateSource containerAt;
        if ((containerAt = getContainerAt(hopper)) != null) {
            if (checkEmpty(containerAt, 0)) {
                return false;
            }
            if (containerAt instanceof SidedInventory) {
                final SidedInventory sidedInventory = (SidedInventory)containerAt;
                final int[] array = sidedInventory.getSlotsForFace(0);
                int i = 0;
                while (i < array.length) {
                    if (tryFillSlot(hopper, containerAt, array[i], 0)) {
                        return true;
                    }
                    else {
                        ++i;
                    }
                }
            }
            else {
                int j = 0;
                final int size = containerAt.getHeight();
                while (j < size) {
                    if (tryFillSlot(hopper, containerAt, j, 0)) {
                        return true;
                    }
                    else {
                        ++j;
                    }
                }
            }
        }
        else {
            final Balloon blockEntityAt;
            if ((blockEntityAt = getBlockEntityAt(hopper.getWorld(), hopper.getX(), hopper.getZ() + 1.0, hopper.getY())) != null) {
                return transferItem(hopper, blockEntityAt);
            }
        }
        return false;
    }
    
    /**
     * Moves a single item from a source slot into any hopper slot. On success, only the source's
     * tick4 is called here. The side argument is ignored and face 0 is used for the check.
     */
    private static boolean tryFillSlot(final Bounded hopper, final StateSource source, final int slot, final int side) {
        final ItemStack stack;
        if ((stack = source.getStateByIndex(slot)) != null && canInsertAt(source, stack, slot, 0)) {
            // The copy restores the slot if the single item taken by getStateAt(slot, 1) cannot be
            // inserted.
            final ItemStack copy = stack.copy();
            final ItemStack rest;
            if ((rest = insertStack(hopper, source.getStateAt(slot, 1), -1)) == null || rest.stackSize == 0) {
                source.tick4();
                return true;
            }
            source.setState(slot, copy);
        }
        return false;
    }
    
    // The inventory at a cell, under the name that the dropper calls.
    public static StateSource findStateAt(World world, int x, int y, int z) {
        return getEntityAt(world, x, y, z);
    }

    /**
     * Coordinates are floored to a cell, so 10.7 and -0.2 become 10 and -1. A tile that is a
     * StateSource is returned even when it is not a ChestTileEntity, because the assignment runs
     * before the instanceof test.
     */
    public static StateSource getEntityAt(final World world, final double x, final double y, final double z) {
        StateSource inventory = null;
        final int floorDouble = MathHelper.floorDouble(x);
        final int floorDouble2 = MathHelper.floorDouble(y);
        final int floorDouble3 = MathHelper.floorDouble(z);
        final TileEntityBase tileSlice;
        // For a ChestTileEntity whose block is a SpecialRenderer, the block's getInventory result
        // replaces the tile itself.
        if ((tileSlice = world.getTileSlice(floorDouble, floorDouble2, floorDouble3)) != null && tileSlice instanceof StateSource && (inventory = (StateSource)tileSlice) instanceof ChestTileEntity) {
            final Block sampleTile;
            if ((sampleTile = world.sampleTile(floorDouble, floorDouble2, floorDouble3)) instanceof SpecialRenderer) {
                inventory = ((SpecialRenderer)sampleTile).getInventory(world, floorDouble, floorDouble2, floorDouble3);
            }
        }
        // This also covers a SpecialRenderer that returned null. With no tile inventory, one
        // entity in the one-block box is chosen at random and cast to StateSource.
        if (inventory == null) {
            final List collectEntriesInBox;
            if ((collectEntriesInBox = world.collectEntriesInBox((Entity)null, AABB.create(x, y, z, x + 1.0, y + 1.0, z + 1.0), EntitySelector.ANY)).size() > 0) {
                inventory = (StateSource)collectEntriesInBox.get(world.random.nextInt(collectEntriesInBox.size()));
            }
        }
        return inventory;
    }
    
    /**
     * Non-sided inventories accept any slot. Sided ones defer to canInsertItem for that slot and
     * side.
     */
    private static boolean canInsertAt(final StateSource inventory, final ItemStack stack, final int slot, final int side) {
        if (inventory instanceof SidedInventory && !((SidedInventory)inventory).canInsertItem(slot, stack, side)) {
            return false;
        }
        return true;
    }
    
    /**
     * Nothing runs while the world is missing or disableSpawns is set. A cooldown of 3 needs three
     * calls (2, 1, 0) before the third call acts.
     */
    @Override
    public final void onLoad() {
        if (this.world != null && !this.world.disableSpawns) {
            --this.cooldown;
            if (!isCoolingDown()) {
                this.cooldown = 0;
                // Transfers also need a valid facing in the metadata. The empty check below skips
                // the push step when no slot holds an item.
                if (this.world != null && !this.world.disableSpawns && !this.isCoolingDown() && SpawningBlock.isValidFacing(this.getMetadata())) {
                    boolean transferred = false;
                    boolean empty = true;
                    for (final ItemStack stack : this.slots) {
                        if (stack != null) {
                            empty = false;
                            break;
                        }
                    }
                    // push one item into the container in front of the facing side
                    if (!empty) {
                        final int facingIndex = SpawningBlock.getFacingIndex(this.getMetadata());
                        final StateSource entityAt;
                        if ((entityAt = getEntityAt(this.world, this.posX + DirectionOffsets.xOffsets[facingIndex], this.posY + DirectionOffsets.yOffsets[facingIndex], this.posZ + DirectionOffsets.zOffsets[facingIndex])) != null) {
                            // Items enter the target through the face opposite this block's
                            // facing, which is the face touching this block.
                            final int side = DirectionOffsets.oppositeFace[SpawningBlock.getFacingIndex(this.getMetadata())];
                            // The target counts as full only if every checked slot holds a stack
                            // at its max size. A single null or partial slot allows a push. A
                            // target with zero slots stays full.
                            boolean targetFull = true;
                            if (entityAt instanceof SidedInventory && side >= 0) {
                                final SidedInventory sidedInventory = (SidedInventory)entityAt;
                                final int[] array = sidedInventory.getSlotsForFace(side);
                                for (int i = 0; i < array.length; ++i) {
                                    final ItemStack stack = sidedInventory.getStackInSlot(array[i]);
                                    if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
                                        targetFull = false;
                                        break;
                                    }
                                }
                            }
                            else {
                                final int size = entityAt.getHeight();
                                for (int j = 0; j < size; ++j) {
                                    final ItemStack stack = entityAt.getStateByIndex(j);
                                    if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
                                        targetFull = false;
                                        break;
                                    }
                                }
                            }
                            if (!targetFull) {
                                // Takes one item from the first non-null slot that the target
                                // accepts. A copy taken beforehand restores the slot when the item
                                // does not fully fit. The loop stops after the first success, so
                                // at most one item moves per call.
                                for (int i = 0; i < this.slots.length; ++i) {
                                    if (this.slots[i] != null) {
                                        final ItemStack copy = this.slots[i].copy();
                                        final ItemStack rest = insertStack(entityAt, this.getStateAt(i, 1), side);
                                        if (rest == null || rest.stackSize == 0) {
                                            entityAt.tick4();
                                            transferred = true;
                                            break;
                                        }
                                        this.setState(i, copy);
                                    }
                                }
                            }
                        }
                    }
                    boolean full = true;
                    for (final ItemStack stack : this.slots) {
                        if (stack == null || stack.stackSize != stack.getMaxStackSize()) {
                            full = false;
                            break;
                        }
                    }
                    // pull from above while there is room left
                    if (!full) {
                        // canFill runs first, so the pull still happens when the push already
                        // succeeded.
                        transferred = canFill(this) || transferred;
                    }
                    // Either move restarts the 8-tick wait. If neither happens, the cooldown stays
                    // 0 and the next call tries again.
                    if (transferred) {
                        this.cooldown = 8;
                        super.tick4();
                    }
                }
            }
        }
    }
    
    /**
     * Places as much of the stack as fits into one slot and returns the remainder, or null when
     * the slot was empty and took the whole stack. Merging needs the same item and damage, and
     * canMergeStacks must agree. For example, with 40 of 64 already present and 30 offered, min is
     * 24, the slot reaches 64 and 6 come back.
     */
    private static ItemStack mergeStack(final StateSource inventory, ItemStack stack, final int slot, final int side) {
        final ItemStack existing = inventory.getStateByIndex(slot);
        int mergeable = 0;
        if (inventory.canPlace(slot, stack) && (!(inventory instanceof SidedInventory) || ((SidedInventory)inventory).isItemValidForSlot(slot, stack))) {
            int changed = 0;
            if (existing == null) {
                inventory.setState(slot, stack);
                stack = null;
                changed = 1;
            }
            else if (existing.item == stack.item && existing.damage == stack.damage && existing.stackSize <= existing.getMaxStackSize() && ItemStack.canMergeStacks(existing, stack)) {
                mergeable = 1;
            }
            if (mergeable != 0) {
                final int min = Math.min(stack.stackSize, stack.getMaxStackSize() - existing.stackSize);
                stack.stackSize -= min;
                final ItemStack itemStack = existing;
                itemStack.stackSize += min;
                if (min > 0) {
                    changed = 1;
                }
            }
            // When the target is a StorageChest, its cooldown becomes 8 so it waits before passing
            // the item on.
            if (changed != 0) {
                if (inventory instanceof StorageChest) {
                    ((StorageChest)inventory).cooldown = 8;
                    inventory.tick4();
                }
                inventory.tick4();
            }
        }
        return stack;
    }
    
    @Override
    public final void closeInventory() {
    }
    
    @Override
    public final void tick4() {
        super.tick4();
    }
    
    /**
     * Each non-null slot is written as its own compound holding the slot index as a byte. Empty
     * slots are left out, which readFromNbt relies on when it resets the array.
     */
    @Override
    public final void writeToNbt(final CompoundTag nbtTagCompound) {
        super.writeToNbt(nbtTagCompound);
        final ListTag list = new ListTag();
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                final CompoundTag slotTag;
                (slotTag = new CompoundTag()).setByte(LiteralStrings.strings[902], (byte)i);
                this.slots[i].writeToNBT(slotTag);
                list.add(slotTag);
            }
        }
        nbtTagCompound.setTag(LiteralStrings.strings[901], list);
        nbtTagCompound.setInt(StringTable7.strings[28], this.cooldown);
        if (this.isSolid()) {
            nbtTagCompound.setString(LiteralStrings.strings[896], this.customName);
        }
    }
    
    @Override
    public final boolean canPlace(final int n, final ItemStack mint) {
        return true;
    }
    
    private static Balloon getBlockEntityAt(final World world, final double x, final double y, final double z) {
        final List entitiesOfClassInBox;
        if ((entitiesOfClassInBox = world.getEntitiesOfClassInBox(Balloon.class, AABB.create(x, y, z, x + 1.0, y + 1.0, z + 1.0), EntitySelector.ANY_OF_CLASS)).size() > 0) {
            return (Balloon)entitiesOfClassInBox.get(0);
        }
        return null;
    }
    
    /**
     * Removes and returns the whole stack in the slot, or null if the slot is empty.
     */
    @Override
    public final ItemStack getStateOf(final int n) {
        if (this.slots[n] != null) {
            final ItemStack itemStack = this.slots[n];
            this.slots[n] = null;
            return itemStack;
        }
        return null;
    }
    
    /**
     * Stores the stack as given, then clamps any size above 64 down to 64 on that same object.
     */
    @Override
    public final void setState(final int n, final ItemStack mint) {
        this.slots[n] = mint;
        if (mint != null && mint.stackSize > 64) {
            mint.stackSize = 64;
        }
    }
    
    /**
     * Takes up to n2 items from slot n. If the slot holds n2 or fewer, the whole stack object is
     * removed and returned. Otherwise split detaches n2 items, and the slot is cleared if that
     * leaves it at zero.
     */
    @Override
    public final ItemStack getStateAt(final int n, final int n2) {
        if (this.slots[n] != null) {
            if (this.slots[n].stackSize <= n2) {
                final ItemStack itemStack = this.slots[n];
                this.slots[n] = null;
                return itemStack;
            }
            final ItemStack split = this.slots[n].split(n2);
            if (this.slots[n].stackSize == 0) {
                this.slots[n] = null;
            }
            return split;
        }
        return null;
    }
    
    /**
     * Walks the slots in order, calling mergeStack until the stack is used up. It uses the face's
     * slots for a SidedInventory with side at 0 or above, and every slot otherwise. It returns the
     * leftover, or null when nothing remains. A zero-size leftover is turned into null.
     */
    public static ItemStack insertStack(final StateSource inventory, ItemStack stack, final int side) {
        if (inventory instanceof SidedInventory && side >= 0) {
            final int[] slotsForFace = ((SidedInventory)inventory).getSlotsForFace(side);
            for (int i = 0; i < slotsForFace.length && stack != null && stack.stackSize > 0; stack = mergeStack(inventory, stack, slotsForFace[i], side), ++i) {}
        }
        else {
            final int size = inventory.getHeight();
            for (int j = 0; j < size && stack != null && stack.stackSize > 0; stack = mergeStack(inventory, stack, j, side), ++j) {}
        }
        if (stack != null && stack.stackSize == 0) {
            stack = null;
        }
        return stack;
    }
    
    /**
     * The fallback name comes from StringTable7 when no custom name is set.
     */
    @Override
    public final String getName() {
        if (this.isSolid()) {
            return this.customName;
        }
        return StringTable7.strings[29];
    }
    
    /**
     * True while this tile is still the one registered at its position and the entity is within 8
     * blocks of the block centre (squared distance 64).
     */
    @Override
    public final boolean matches(final Entity victim) {
        return this.world.getTileSlice(this.posX, this.posY, this.posZ) == this && victim.getDistanceSq(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5) <= 64.0;
    }
}
