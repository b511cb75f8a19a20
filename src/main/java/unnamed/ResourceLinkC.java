/*
 * Block type whose unlocalized name is chosen from three string-table entries by its material,
 * with a stack limit that grows linearly by level.
 */
package unnamed;

public final class ResourceLinkC extends BlockType2 {
   private FlatBlock flatBlock;
   private NamedValue namedValue;
   private TexturedSlot texturedSlot;

   @Override
   public final int getFlammability(int level) {
      // Calls the parent's stack limit, not the override below, so the result does not follow the
      // 15-plus-9-per-level rule.
      return super.getMaxStack(level) + 50;
   }

   public ResourceLinkC(int type, int index, GuiRowToggle material) {
      super(type, index, material);
      if (material == GuiRowToggle.label) {
         this.unlocalizedName = StringTable7.strings[879];
      } else if (material == GuiRowToggle.title) {
         this.unlocalizedName = StringTable7.strings[880];
      } else {
         this.unlocalizedName = StringTable7.strings[881];
      }

   }

   @Override
   public final boolean accepts(BlockType2 other) {
      // Adds to the parent's check: any other block whose material is the configured default is
      // rejected.
      return super.accepts(other) && other.material != GlobalConfig.defaultMaterial;
   }

   @Override
   public final int getMaxStack(int level) {
      // Level 1 gives 15, level 3 gives 15 + 2*9 = 33, and level 0 gives 6.
      return 15 + (level - 1) * 9;
   }

   @Override
   public final int getRenderType() {
      return 3;
   }
}
