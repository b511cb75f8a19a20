package unnamed;

import java.util.List;

public class StorageChest extends TileEntityBase implements Bounded, StateSource
{
    public String  customName;

    private int            cooldown;
    private ColorState provider;
    public ItemStack[]     slots;
    
    @Override
    public final double getY()
    {
        // getY returns posZ and getZ returns posY, so getContainerAt's getZ() + 1.0 looks one
        // block above in posY.
        return this.posZ;
    }
    
     public StorageChest() {
        this.slots = new ItemStack[5];
        // Starting below zero means the first onLoad decrements to -2, which is not cooling down,
        // so the first transfer is not delayed.
        this.cooldown = -1;
    }
    
    private static boolean checkEmpty(final StateSource illii, final int n) {
        if (illii instanceof SidedInventory) {
            final SidedInventory ill = (SidedInventory)illii;
            final int[] array = ill.getSlotsForFace(0);
            int i = 0;
            while (i < array.length) {
                if (ill.getStackInSlot(array[i]) != null) {
                    return false;
                }
                else {
                    ++i;
                }
            }
        }
        else {
            int j = 0;
            final int size = illii.getHeight();
            while (j < size) {
                if (illii.getStateByIndex(j) != null) {
                    return false;
                }
                else {
                    ++j;
                }
            }
        }
        return true;
    }
    
    @Override
    public final void readFromNbt(final CompoundTag illl) {
        super.readFromNbt(illl);
        final ListTag list = illl.getList(LiteralStrings.strings[901], 10);
        // A fresh array clears slots missing from the saved list. The length stays whatever it was
        // before, 5 from the constructor.
        this.slots = new ItemStack[this.slots.length];
        if (illl.hasKeyOfType(LiteralStrings.strings[896], 8)) {
            this.customName = illl.getString(LiteralStrings.strings[896]);
        }
        this.cooldown = illl.getInt(StringTable7.strings[28]);
        for (int i = 0; i < list.size(); ++i) {
            final CompoundTag illl2 = list.getCompound(i);
            final byte byte1;
            // Entries whose slot byte falls outside 0..slots.length-1 are dropped, not loaded.
            if ((byte1 = illl2.getByte(LiteralStrings.strings[902])) >= 0 && byte1 < this.slots.length) {
                this.slots[byte1] = ItemStack.loadFromNBT(illl2);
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
    
    @Override
    public final double getZ() {
        return this.posY;
    }
    
    @Override
    public final int getMode() {
        return 64;
    }
    
    private static StateSource getContainerAt(final Bounded illi) {
        return getEntityAt(illi.getWorld(), illi.getX(), illi.getZ() + 1.0, illi.getY());
    }
    
    @Override
    public final int getHeight() {
        return this.slots.length;
    }
    
    @Override
    public final double getX() {
        return this.posX;
    }
    
    @Override
    public final boolean isSolid() {
        // Only a non-empty customName counts. writeToNbt saves the name only in that case, and
        // getName falls back to a fixed string.
        return this.customName != null && this.customName.length() > 0;
    }
    
    private boolean isCoolingDown() {
        return this.cooldown > 0;
    }
    
    public static boolean transferItem(final StateSource illii, final Balloon ill) {
        boolean b = false;
        if (ill == null) {
            return b;
        }
        final ItemStack mergeStack;
        // A non-zero remainder stays on the item entity. Otherwise the whole stack was absorbed,
        // the entity dies, and the result is true.
        if ((mergeStack = insertStack(illii, ill.fetchResult().copy(), -1)) != null && mergeStack.stackSize != 0) {
            ill.handleSecond(mergeStack);
        }
        else {
            b = true;
            ill.die();
        }
        return b;
    }
    
    public static boolean canFill(final Bounded illi) {
        final StateSource containerAt;
        if ((containerAt = getContainerAt(illi)) != null) {
            // A source with no stacks in the checked slots yields nothing to pull.
            if (checkEmpty(containerAt, 0)) {
                return false;
            }
            if (containerAt instanceof SidedInventory) {
                final SidedInventory ill = (SidedInventory)containerAt;
                final int[] array = ill.getSlotsForFace(0);
                int i = 0;
                while (i < array.length) {
                    if (tryFillSlot(illi, containerAt, array[i], 0)) {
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
                    if (tryFillSlot(illi, containerAt, j, 0)) {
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
            // The item-entity fallback is used only when no container is found above.
            if ((blockEntityAt = getBlockEntityAt(illi.getWorld(), illi.getX(), illi.getZ() + 1.0, illi.getY())) != null) {
                return transferItem(illi, blockEntityAt);
            }
        }
        return false;
    }
    
    private static boolean tryFillSlot(final Bounded illi, final StateSource illii, final int n, final int n2) {
        final ItemStack getStateByIndex;
        if ((getStateByIndex = illii.getStateByIndex(n)) != null && canInsertAt(illii, getStateByIndex, n, 0)) {
            // The copy restores slot n if the single item taken by getStateAt(n, 1) cannot be
            // inserted.
            final ItemStack copy = getStateByIndex.copy();
            final ItemStack mergeStack;
            if ((mergeStack = insertStack(illi, illii.getStateAt(n, 1), -1)) == null || mergeStack.stackSize == 0) {
                illii.tick4();
                return true;
            }
            illii.setState(n, copy);
        }
        return false;
    }
    
    // The inventory at a cell, under the name that the dropper calls.
    public static StateSource findStateAt(World world, int x, int y, int z) {
        return getEntityAt(world, x, y, z);
    }

    public static StateSource getEntityAt(final World il, final double n, final double n2, final double n3) {
        StateSource illi = null;
        final int floorDouble = MathHelper.floorDouble(n);
        final int floorDouble2 = MathHelper.floorDouble(n2);
        final int floorDouble3 = MathHelper.floorDouble(n3);
        final TileEntityBase tileSlice;
        // For a ChestTileEntity whose block is a SpecialRenderer, the block's getInventory result
        // replaces the tile itself.
        if ((tileSlice = il.getTileSlice(floorDouble, floorDouble2, floorDouble3)) != null && tileSlice instanceof StateSource && (illi = (StateSource)tileSlice) instanceof ChestTileEntity) {
            final Block sampleTile;
            if ((sampleTile = il.sampleTile(floorDouble, floorDouble2, floorDouble3)) instanceof SpecialRenderer) {
                illi = ((SpecialRenderer)sampleTile).getInventory(il, floorDouble, floorDouble2, floorDouble3);
            }
        }
        if (illi == null) {
            final List collectEntriesInBox;
            // With no tile container, a random entity in the 1x1x1 box is used. The cast assumes
            // it is a Container.
            if ((collectEntriesInBox = il.collectEntriesInBox((Entity)null, AABB.create(n, n2, n3, n + 1.0, n2 + 1.0, n3 + 1.0), EntitySelector.ANY)).size() > 0) {
                illi = (StateSource)collectEntriesInBox.get(il.random.nextInt(collectEntriesInBox.size()));
            }
        }
        return illi;
    }
    
    private static boolean canInsertAt(final StateSource illii, final ItemStack mint, final int n, final int n2) {
        if (illii instanceof SidedInventory && !((SidedInventory)illii).canInsertItem(n, mint, n2)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final void onLoad() {
        if (this.world != null && !this.world.disableSpawns) {
            // Cooldown counts down once per onLoad call. Work happens only once it is no longer
            // above zero.
            --this.cooldown;
            if (!isCoolingDown()) {
                this.cooldown = 0;
                if (this.world != null && !this.world.disableSpawns && !this.isCoolingDown() && SpawningBlock.isValidFacing(this.getMetadata())) {
                    boolean memberName = false;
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
                            final int n = DirectionOffsets.oppositeFace[SpawningBlock.getFacingIndex(this.getMetadata())];
                            // This stays true only if every checked slot holds a stack at its
                            // maximum. An empty slot array from getSlotsForFace also leaves it
                            // true, so nothing is pushed.
                            boolean targetFull = true;
                            if (entityAt instanceof SidedInventory && n >= 0) {
                                final SidedInventory ill = (SidedInventory)entityAt;
                                final int[] array = ill.getSlotsForFace(n);
                                for (int i = 0; i < array.length; ++i) {
                                    final ItemStack stack = ill.getStackInSlot(array[i]);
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
                                for (int i = 0; i < this.slots.length; ++i) {
                                    if (this.slots[i] != null) {
                                        final ItemStack copy = this.slots[i].copy();
                                        // Takes one item from slot i. If the target accepts none
                                        // of it, setState below puts back the copy taken before
                                        // the split.
                                        final ItemStack rest = insertStack(entityAt, this.getStateAt(i, 1), n);
                                        if (rest == null || rest.stackSize == 0) {
                                            entityAt.tick4();
                                            memberName = true;
                                            // At most one item is pushed per cycle, from the
                                            // lowest non-empty slot that succeeds.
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
                        // canFill is evaluated first so the pull is attempted even when a push
                        // already happened.
                        memberName = canFill(this) || memberName;
                    }
                    if (memberName) {
                        // Any successful push or pull delays the next attempt by 8 decrements.
                        this.cooldown = 8;
                        super.tick4();
                    }
                }
            }
        }
    }
    
    private static ItemStack mergeStack(final StateSource illii, ItemStack mergeStack, final int n, final int n2) {
        final ItemStack getStateByIndex = illii.getStateByIndex(n);
        int n3 = 0;
        // Nothing is placed unless both canPlace and, for an Inventory, isItemValidForSlot allow
        // it.
        if (illii.canPlace(n, mergeStack) && (!(illii instanceof SidedInventory) || ((SidedInventory)illii).isItemValidForSlot(n, mergeStack))) {
            int n4 = 0;
            // An empty target slot takes the whole incoming stack, and null is returned as the
            // remainder.
            if (getStateByIndex == null) {
                illii.setState(n, mergeStack);
                mergeStack = null;
                n4 = 1;
            }
            else if (getStateByIndex.item == mergeStack.item && getStateByIndex.damage == mergeStack.damage && getStateByIndex.stackSize <= getStateByIndex.getMaxStackSize() && ItemStack.canMergeStacks(getStateByIndex, mergeStack)) {
                n3 = 1;
            }
            if (n3 != 0) {
                // Moves what fits. For example, 10 incoming onto 60 of a 64 maximum moves 4 and
                // leaves 6.
                final int min = Math.min(mergeStack.stackSize, mergeStack.getMaxStackSize() - getStateByIndex.stackSize);
                mergeStack.stackSize -= min;
                final ItemStack itemStack = getStateByIndex;
                itemStack.stackSize += min;
                if (min > 0) {
                    n4 = 1;
                }
            }
            if (n4 != 0) {
                // A receiving StorageChest also gets cooldown 8, so it does not pass the item on
                // in the same burst.
                if (illii instanceof StorageChest) {
                    ((StorageChest)illii).cooldown = 8;
                    illii.tick4();
                }
                illii.tick4();
            }
        }
        return mergeStack;
    }
    
    @Override
    public final void closeInventory() {
    }
    
    @Override
    public final void tick4() {
        super.tick4();
    }
    
    @Override
    public final void writeToNbt(final CompoundTag illl) {
        super.writeToNbt(illl);
        final ListTag list = new ListTag();
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                final CompoundTag illl2;
                (illl2 = new CompoundTag()).setByte(LiteralStrings.strings[902], (byte)i);
                this.slots[i].writeToNBT(illl2);
                list.add(illl2);
            }
        }
        illl.setTag(LiteralStrings.strings[901], list);
        illl.setInt(StringTable7.strings[28], this.cooldown);
        if (this.isSolid()) {
            illl.setString(LiteralStrings.strings[896], this.customName);
        }
    }
    
    @Override
    public final boolean canPlace(final int n, final ItemStack mint) {
        return true;
    }
    
    private static Balloon getBlockEntityAt(final World il, final double n, final double n2, final double n3) {
        final List entitiesOfClassInBox;
        if ((entitiesOfClassInBox = il.getEntitiesOfClassInBox(Balloon.class, AABB.create(n, n2, n3, n + 1.0, n2 + 1.0, n3 + 1.0), EntitySelector.ANY_OF_CLASS)).size() > 0) {
            // Only the first item entity found in the box is used.
            return (Balloon)entitiesOfClassInBox.get(0);
        }
        return null;
    }
    
    @Override
    public final ItemStack getStateOf(final int n) {
        if (this.slots[n] != null) {
            final ItemStack itemStack = this.slots[n];
            // Removes and returns the whole stack in slot n.
            this.slots[n] = null;
            return itemStack;
        }
        return null;
    }
    
    @Override
    public final void setState(final int n, final ItemStack mint) {
        this.slots[n] = mint;
        // Stored quantities are capped at 64, matching getMode.
        if (mint != null && mint.stackSize > 64) {
            mint.stackSize = 64;
        }
    }
    
    @Override
    public final ItemStack getStateAt(final int n, final int n2) {
        if (this.slots[n] != null) {
            // When the request covers the whole stack, the stack itself is removed and returned,
            // not a split.
            if (this.slots[n].stackSize <= n2) {
                final ItemStack itemStack = this.slots[n];
                this.slots[n] = null;
                return itemStack;
            }
            final ItemStack split = this.slots[n].split(n2);
            // A split that leaves zero empties the slot.
            if (this.slots[n].stackSize == 0) {
                this.slots[n] = null;
            }
            return split;
        }
        return null;
    }
    
    public static ItemStack insertStack(final StateSource illii, ItemStack mergeStack, final int n) {
        // A face of -1, or a non-Inventory target, fills slots in index order instead of the
        // face's slot list.
        if (illii instanceof SidedInventory && n >= 0) {
            final int[] slotsForFace = ((SidedInventory)illii).getSlotsForFace(n);
            for (int i = 0; i < slotsForFace.length && mergeStack != null && mergeStack.stackSize > 0; mergeStack = mergeStack(illii, mergeStack, slotsForFace[i], n), ++i) {}
        }
        else {
            final int size = illii.getHeight();
            for (int j = 0; j < size && mergeStack != null && mergeStack.stackSize > 0; mergeStack = mergeStack(illii, mergeStack, j, n), ++j) {}
        }
        // A fully consumed stack is reported as null, so callers can treat null and zero alike.
        if (mergeStack != null && mergeStack.stackSize == 0) {
            mergeStack = null;
        }
        return mergeStack;
    }
    
    @Override
    public final String getName() {
        if (this.isSolid()) {
            return this.customName;
        }
        return StringTable7.strings[29];
    }
    
    @Override
    public final boolean matches(final Entity ill) {
        // The tile must still be the one at its own position, and the entity must be within 8
        // blocks (64 = 8 squared) of the block centre.
        return this.world.getTileSlice(this.posX, this.posY, this.posZ) == this && ill.getDistanceSq(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5) <= 64.0;
    }
}
