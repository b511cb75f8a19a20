/*
 * Describes a block with three metadata variants whose textures depend on the face and, for
 * variant 2, on the block above. Variant 1 is folded into variant 0 both in the value
 * getStrongPower returns and in the item stack, and only variants 0 and 2 are offered as
 * sub-blocks. registerIcons has to run before any texture lookup, since it fills the two extra
 * face textures that variant 2 uses.
 */
package unnamed;

import java.util.List;

public final class RedstoneRepeater extends Block {

   private ConnectionServer server;
   private ShaderParams unlitState;
   /**
    * There is one entry for each metadata value 0 to 2, and the first two share the same table
    * entry.
    */
   public static String[] iconNames = new String[]{LiteralStrings.strings[802], LiteralStrings.strings[802], StringTable7.strings[637]};
   private ShaderParams litState;
   private TextAccumulator repeaterItem;


   @Override
   public final void addSubBlocks(Item item, List list) {
      list.add(new ItemStack(this, 1, 0));
      list.add(new ItemStack(this, 1, 2));
   }

   @Override
   public final int getStrongPower(World world, int x, int y, int z) {
      int meta;
      // Metadata 1 reports as 0, so metas 0, 1 and 2 return 0, 0 and 2.
      if((meta = world.getColorIndex(x, y, z)) == 1) {
         meta = 0;
      }

      return meta;
   }

   @Override
   public final ShaderParams getItemMetadata(TileSampler access, int x, int y, int z, int side) {
      int meta;
      if((meta = access.getColorIndex(x, y, z)) == 2) {
         if(side == 1) {
            return this.unlitState;
         }

         if(side != 0) {
            Block above;
            Material3 aboveMaterial;
            // When the block above has either of these materials, this face takes whatever texture
            // blockB would show at this position.
            if((aboveMaterial = (above = access.sampleTile(x, y + 1, z)).material) == Material3.materialA || aboveMaterial == Material3.materialB) {
               return Blocks.blockB.getItemMetadata(access, x, y, z, side);
            }

            if((above = access.sampleTile(x, y + 1, z)) != Blocks.blockA && above != Blocks.blockB) {
               return this.litState;
            }
         }
      }

      return this.blockIcon;
   }

   public RedstoneRepeater() {
      super(Material3.ground);
      GameObjectType type = GameObjectType.repeater;
      RedstoneRepeater self = this;
      this.blockPathway = type;
   }

   @Override
   public final void registerIcons(IconRegister register) {
      super.registerIcons(register);
      this.unlitState = register.registerIcon(this.getUnlocalizedName() + StringTable7.strings[635]);
      this.litState = register.registerIcon(this.getUnlocalizedName() + StringTable7.strings[636]);
   }

   @Override
   public final ShaderParams getStateFromMeta(int side, int meta) {
      if(meta == 2) {
         if(side == 1) {
            return this.unlitState;
         }

         if(side != 0) {
            return this.litState;
         }
      }

      return this.blockIcon;
   }

   @Override
   public final int damageDropped(int meta) {
      return 0;
   }

   @Override
   public final ItemStack getItemForMeta(int meta) {
      if(meta == 1) {
         meta = 0;
      }

      return super.getItemForMeta(meta);
   }
}
