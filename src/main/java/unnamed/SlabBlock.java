package unnamed;

import java.util.List;

/**
 * The slab base under the name the stone slab uses: ConnectedBlock, with its double flag as
 * isSolidState and the hook names that slab overrides.
 */
public abstract class SlabBlock extends ConnectedBlock {
   public boolean isSolidState;
   public ShaderParams primaryStack;

   public SlabBlock(boolean isSolidState, Material3 material) {
      super(isSolidState, material);
      this.isSolidState = isSolidState;
   }

   @Override
   public void getSubBlocks(Item item, List list) {
      this.addSubtypes(item, list);
   }

   public void addSubtypes(Item item, List list) {
      super.getSubBlocks(item, list);
   }

   @Override
   public ItemStack createStackFor(int meta) {
      return this.getSubItem(meta);
   }

   public ItemStack getSubItem(int meta) {
      return super.createStackFor(meta);
   }
}
