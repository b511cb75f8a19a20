package unnamed;

/**
 * Slot view over one index of a container; x and y are only stored here.
 */
public class TileState {
   public int width;
   public int slotIndex;
   // the index in the container that the slot shows; slotIndex is its place in the menu, which addSlot sets
   private int inventoryIndex;
   public StateSource container;
   private ListType listType;
   public int xPos;
   public int yPos;

   public void onSlotChanged() {
      this.container.tick4();
   }

   public void onCrafting(ItemStack stack, int amount) {
      this.onItemAdded(stack, amount);
   }

   /**
    * The limit comes from the container rather than from the slot.
    */
   public int getMaxStackSize() {
      return this.getSpawnWeight();
   }

   public boolean canInteract(Entity entity) {
      return !(entity instanceof AbstractLivingEntity) || this.canContinue((AbstractLivingEntity) entity);
   }

   public void setStackFor(Entity entity, ItemStack stack) {
      this.onVisit(entity, stack);
   }

   public void onVisit(Entity entity, ItemStack stack) {
      this.tickInventory(entity, stack);
   }

   public ItemStack takeStack(int amount) {
      return this.extractItem(amount);
   }

   public void onPickup(ItemStack stack) {
      this.transferItems(stack);
   }

   /**
    * As setStackFor: the other containers end a shift-click with it.
    */
   public void onPickup(Entity entity, ItemStack stack) {
      this.setStackFor(entity, stack);
   }

   public boolean canAccept(ItemStack stack) {
      return this.canPlaceItem(stack);
   }

   public boolean canPlace(ItemStack stack) {
      return this.canAccept(stack);
   }

   /**
    * Whether there is a stack to take; callers read it right after.
    */
   public boolean canTake() {
      return this.hasStack();
   }

   public boolean canTake(AbstractLivingEntity player) {
      return this.canContinue(player);
   }

   /**
    * A take that leaves part of the stack in the slot.
    */
   public void onTake() {
      this.onSlotChanged();
   }

   // The calls above under the names that subclasses override; each hands on to the next, and
   // the last does the default.
   public void onItemAdded(ItemStack stack, int amount) {
      this.onStackAdded(stack, amount);
   }

   public void onStackAdded(ItemStack stack, int amount) {
   }

   public int getSpawnWeight() {
      return this.getSlotStackLimit();
   }

   public int getSlotStackLimit() {
      return this.priority();
   }

   public int priority() {
      return this.container.getMode();
   }

   public boolean canContinue(AbstractLivingEntity entity) {
      return true;
   }

   public void tickInventory(Entity entity, ItemStack stack) {
      if (entity instanceof AbstractLivingEntity) {
         this.onDropped((AbstractLivingEntity) entity, stack);
      } else {
         this.onSlotChanged();
      }
   }

   public void onDropped(AbstractLivingEntity entity, ItemStack stack) {
      this.tick(entity, stack);
   }

   public void tick(AbstractLivingEntity entity, ItemStack stack) {
      this.onSlotChanged();
   }

   public ItemStack extractItem(int amount) {
      return this.extractStack(amount);
   }

   public ItemStack extractStack(int amount) {
      return this.container.getStateAt(this.inventoryIndex, amount);
   }

   public void transferItems(ItemStack stack) {
      this.spawnXpOrbs(stack);
   }

   public void spawnXpOrbs(ItemStack stack) {
   }

   public boolean canPlaceItem(ItemStack stack) {
      return this.canTransfer(stack);
   }

   public boolean canTransfer(ItemStack stack) {
      return this.canUse(stack);
   }

   public boolean canUse(ItemStack stack) {
      return this.isValidTarget(stack);
   }

   public boolean isValidTarget(ItemStack stack) {
      return this.canDropAt(stack);
   }

   public boolean canDropAt(ItemStack stack) {
      return this.canEnter(stack);
   }

   public boolean canEnter(ItemStack stack) {
      return true;
   }

   public boolean isEnabled() {
      return this.isActive();
   }

   public boolean isActive() {
      return true;
   }

   public ShaderParams getBackgroundIcon() {
      return null;
   }

   public TileState(StateSource container, int slotIndex, int x, int y) {
      this.container = container;
      this.slotIndex = slotIndex;
      this.inventoryIndex = slotIndex;
      this.xPos = x;
      this.yPos = y;
   }

   public ItemStack getStack() {
      return this.container.getStateByIndex(this.inventoryIndex);
   }

   // the same stack, under the name that the enchanting screen reads it by
   public final ItemStack getState() {
      return this.getStack();
   }

   /**
    * Reports the size increase only for non-null stacks holding the same item; size 3 to 5
    * calls onCrafting(before, 2).
    */
   public final void onCraftedFrom(ItemStack before, ItemStack after) {
      if(before != null && after != null) {
         Item beforeItem = before.item;
         Item afterItem = after.item;
         int difference = after.stackSize - before.stackSize;
         if(beforeItem == afterItem && difference > 0) {
            this.onCrafting(before, difference);
         }
      }

   }

   /**
    * Writes through to the container, then notifies it.
    */
   public void setStack(ItemStack stack) {
      this.container.setState(this.inventoryIndex, stack);
      this.onSlotChanged();
   }

   public boolean hasStack() {
      return this.getStack() != null;
   }

   public boolean hasSpace() {
      return this.hasStack();
   }

   // hasStack, under the name that the creative container's shift-click reads
   public boolean isHiddenFlag() {
      return this.hasStack();
   }

   // hasStack and getStack, under the names that the output slot's extraction reads
   public boolean isAbsorbing() {
      return this.hasStack();
   }

   public ItemStack getInfo() {
      return this.getStack();
   }

   /**
    * True only when the container is the same reference and the index matches.
    */
   public boolean isSameSlot(StateSource other, int index) {
      boolean result = true;
      if(other == this.container && index == this.inventoryIndex) {
         return result;
      } else {
         result = false;
         return result;
      }
   }
}
