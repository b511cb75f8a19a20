/*
 * A transparent block with sixteen variants. Metadata selects both the icon and the dropped damage
 * value. It drops nothing when broken normally but allows silk harvesting, and it renders in pass
 * 1 as a non-opaque cube. Icons are held in a static array, so every instance shares the last set
 * registered.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class IndexedBlockFormat extends TransparentBlock {
   private static ShaderParams[] icons = new ShaderParams[16];

   @Override
   public final boolean canSilkHarvest() {
      return true;
   }

   public IndexedBlockFormat(Material3 material) {
      super(LiteralStrings.strings[84], material, false);
      setCreativeTab(GameObjectType.BLOCKS);
   }

   @Override
   public final void registerIcons(IconRegister register) {
      for(int index = 0; index < icons.length; ++index) {
         StringBuilder builder = (new StringBuilder()).append(getTextureName()).append(LiteralStrings.strings[85]);
         String[] names = ColoredBlock.iconNames;
         // color names are looked up in reverse order
         icons[index] = register.registerIcon(builder.append(names[~index & 15]).toString());
      }

   }

   @Override
   public final int quantityDropped(Random random) {
      return 0;
   }

   @Override
   public final int getRenderPass() {
      return 1;
   }

   @Override
   public final ShaderParams getIcon(int side, int metadata) {
      // The modulo wraps metadata into the icon range, so metadata 17 uses icon 1.
      return icons[metadata % icons.length];
   }

   @Override
   public final void getSubBlocks(Item item, List list) {
      // Adds one stack per variant, metadata 0 to 15.
      for(int metadata = 0; metadata < icons.length; ++metadata) {
         list.add(new ItemStack(item, 1, metadata));
      }

   }

   @Override
   public final int damageDropped(int metadata) {
      // Returning the metadata keeps the variant on the dropped item.
      return metadata;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }
}
