/*
 * Describes a colored block item whose damage value passes straight through as its metadata, while
 * both the slot params and the display name are picked by a mask computed from that value.
 */
package unnamed;

public final class LocalizedTextRenderer extends NavigatorWrapper
{
  private JitterParticle textResources = null;
  private LinkRouter fontSet = null;
  private StyleSettings colorTable = null;

  @Override
  public final int getItemMetadata(int damage)
  {
    return damage;
  }

  public LocalizedTextRenderer(Block block)
  {
    super(block);
    LocalizedTextRenderer self = this;
    // Starts with count zero and enabled set, on fields inherited from the wrapper.
    self.count = 0;
    LocalizedTextRenderer self1 = this;
    self1.enabled = true;
  }

  @Override
  public final ShaderParams getSlot(int meta) {
    // Uses the same mask of the meta that getItemName uses to pick the color name, with a fixed
    // first argument of 2.
    return TaskWorker.getParams(2, DyeColorTable.computeMask(meta));
  }

  @Override
  public final String getItemName(ItemStack stack)
  {
    LocalizedTextRenderer self = this;
    // Appends the color name chosen by the mask of the stack's damage.
    return TaskWorker.getName() + LiteralStrings.strings[24] + ColoredBlock.colorNames[DyeColorTable.computeMask(stack.damage)];
  }
}
