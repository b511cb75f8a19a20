package unnamed;

/**
 * Item states addressed by index up to a height, plus lookups by rope and current Y.
 */
public interface StateSource {
    /**
     * The armour material whose colour the stack's tag holds (BlockStateColor.getMapColor), under
     * the name that the dye recipe reads.
     */
    ArmorMaterial SOLID = ArmorMaterial.CLOTH;

    // The kinds name these members in more than one way; the names of each group hand on to one
    // another, and a kind implements one of them.

    public default ItemStack getStateAt(int ropeY, int currentY) {
        return this.decrStackSize(ropeY, currentY);
    }

    public default ItemStack decrStackSize(int slot, int count) {
        return this.splitStack(slot, count);
    }

    public default ItemStack splitStack(int slot, int count) {
        return this.getStateAt(slot, count);
    }

    public default ItemStack addHealthData(int slot, int count) {
        return this.getStateAt(slot, count);
    }

    public default boolean isSolid() {
        return this.hasCustomName();
    }

    /** isSolid is true when the container holds a custom name. */
    public default boolean hasCustomName() {
        return isSolid();
    }

    public default void tick() {
        this.openInventory();
    }

    public default void openInventory() {
        this.tick();
    }

    public default ItemStack getStateOf(int variant) {
        return this.removeStackFromSlot(variant);
    }

    public default ItemStack removeStackFromSlot(int slot) {
        return this.getStateOf(slot);
    }

    public default int getHeight() {
        return this.getSizeInventory();
    }

    public default int getSizeInventory() {
        return this.getSize();
    }

    public default int getSize() {
        return this.getHeight();
    }

    public default boolean canPlace(int idx, ItemStack newState) {
        return this.acceptsItem(idx, newState);
    }

    public default boolean acceptsItem(int slot, ItemStack stack) {
        return this.canUseSlot(slot, stack);
    }

    public default boolean canUseSlot(int slot, ItemStack stack) {
        return this.canPlace(slot, stack);
    }

    public default void setState(int idx, ItemStack state) {
        this.setInventorySlotContents(idx, state);
    }

    public default void setInventorySlotContents(int slot, ItemStack stack) {
        this.setStack(slot, stack);
    }

    public default void setSlotContents(int slot, ItemStack stack) {
        this.setState(slot, stack);
    }

    public default void setStack(int slot, ItemStack stack) {
        this.setState(slot, stack);
    }

    public default void reset() {
        this.closeInventory();
    }

    public default void closeInventory() {
        this.closeContainer();
    }

    // the last of the closing names that the containers call (reset) and override: nothing to do
    public default void closeContainer() {
    }

    public default ItemStack getStateByIndex(int idx) {
        return this.getStackInSlot(idx);
    }

    public default ItemStack getStackInSlot(int slot) {
        return this.getStateByIndex(slot);
    }

    public default boolean matches(Entity victim) {
        return victim instanceof AbstractLivingEntity && this.isUsableByPlayer((AbstractLivingEntity) victim);
    }

    public default boolean isUsableByPlayer(AbstractLivingEntity player) {
        return this.matches(player);
    }

    public default boolean isUsableByPlayer(Entity entity) {
        return this.matches(entity);
    }

    public default boolean matches(AbstractLivingEntity player) {
        return this.matches((Entity) player);
    }

    public default int getMode() {
        return this.getInventoryStackLimit();
    }

    public default int getInventoryStackLimit() {
        return this.getSlotLimit();
    }

    public default int getSlotLimit() {
        return this.getMode();
    }

    public String getName();

    public void tick4();

    // The name, whether it is a custom one, and the size, as the window-opening packets take them.
    public default String getTitle() {
        return this.getName();
    }

    public default boolean hasCustomTitle() {
        return this.hasCustomName();
    }

    public default int getSlotCount() {
        return this.getSizeInventory();
    }
}
