/*
 * A block type that also stacks with one extra item, caps stacks at 15, refuses to accept types
 * bound to the exclusive holder, and renders with type 1.
 */
package unnamed;

public final class BoundedSlot extends BlockType2 {
  private ConnectionState lowerBound;
  private LocalFileLoader upperBound;
  private LightCache limitFilter;
  private SafeStateHolder slotIndex;

  @Override
  public final boolean canStack(ItemStack stack) {
    boolean result;
    // True for the extra item even when the base check would reject it.
    if(stack.item == GameItems.EXTRA_ITEM || super.canStack(stack)) {
      result = true;
   } else {
      result = false;
   }

    return result;
 }

  @Override
  public final int getMaxStack(int level) {
    return 15;
 }

  public BoundedSlot(int id, int weight) {
    super(id, weight, GuiRowToggle.DEFAULT_ROW);
    this.unlocalizedName = StringTable6.strings[441];
 }

  @Override
  public final boolean accepts(BlockType2 other) {
    boolean result;
    if(super.accepts(other) && other.holder != BlockTypes.EXCLUSIVE_HOLDER) {
      result = true;
   } else {
      result = false;
   }

    return result;
 }

  @Override
  public final int getFlammability(int level) {
    // Reads the base class's stack limit, not the fixed 15 this class returns, then adds 50.
    return super.getMaxStack(level) + 50;
 }

  @Override
  public final int getRenderType() {
    return 1;
 }
}
