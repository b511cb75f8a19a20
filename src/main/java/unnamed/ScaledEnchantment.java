/*
 * A BlockType2 whose values grow with level, plus a fixed render type of 2.
 */
package unnamed;

public final class ScaledEnchantment extends BlockType2 {
   private PlayerContainer primaryTier;
   private OverlayEntryWidget secondaryTier;

   @Override
   public final int getMaxStack(int level) {
      // Linear in level, for example 10 at level 1 and 50 at level 3.
      return 10 + 20 * (level - 1);
   }

   public ScaledEnchantment(int id, int weight) {
      super(id, weight, GuiRowToggle.standard);
      this.unlocalizedName = StringTable11.strings[623];
   }

   @Override
   public final int getFlammability(int level) {
      // Adds 50 to the parent's getMaxStack, not to this class's override.
      return super.getMaxStack(level) + 50;
   }

   @Override
   public final int getRenderType() {
      return 2;
   }
}
