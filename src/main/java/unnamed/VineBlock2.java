/*
 * Implements a non-opaque block 0.75 high with an IdleLookGoal tile entity. Right-clicking on the
 * server opens a table screen, and a stack's display name is copied into the tile entity on
 * placement. displayTick emits particles from nearby bookshelves, and getIcon picks the top,
 * bottom or side icon.
 */
package unnamed;

import java.util.Random;

public final class VineBlock2 extends AbstractBlockFeature {
   private ShaderParams topIcon;
   private ShaderParams bottomIcon;
   private RenderState renderState;

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final boolean onActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
      if (!world.isRemote) {
         // The cast relies on createTileEntity having made an IdleLookGoal at this spot.
         IdleLookGoal table = (IdleLookGoal)world.getTileEntity(x, y, z);
         // The inner check repeats the outer one, so customName is passed when it is set and null
         // is passed otherwise.
         player.openTableScreen(
            x,
            y,
            z,
            table.hasCustomName() ? (table.hasCustomName() ? table.customName : LiteralStrings.strings[897]) : null
         );
      }

      // Returns true on client and server alike, so the click counts as handled on both.
      return true;
   }

   @Override
   public final TileEntityBase createTileEntity(int meta) {
      return new IdleLookGoal();
   }

   @Override
   public final void onPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
      super.onPlacedBy(world, x, y, z, placer, stack);
      if (stack.hasDisplayName()) {
         IdleLookGoal table = (IdleLookGoal)world.getTileEntity(x, y, z);
         String name = stack.getDisplayName();
         table.customName = name;
      }
   }

   public VineBlock2() {
      super(Material3.rock);
      // Top face sits at 0.75, so the block is shorter than a full cube.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
      this.delay = 0;
      setCreativeTab(GameObjectType.decorations);
   }

   // Sends particles toward the block from matching blocks nearby whose path is free
   @Override
   public final void displayTick(World world, int x, int y, int z, Random random) {
      super.displayTick(world, x, y, z, random);

      for (int blockX = x - 2; blockX <= x + 2; blockX++) {
         for (int blockZ = z - 2; blockZ <= z + 2; blockZ++) {
            // For the three middle columns, z jumps from z-1 to z+2, so only the 16 border cells
            // of the 5×5 area are checked; for blockX = x, z goes z-2, z-1, then z+2.
            if (blockX > x - 2 && blockX < x + 2 && blockZ == z - 1) {
               blockZ = z + 2;
            }

            // Each border cell has a 1-in-16 chance per tick of being checked.
            if (random.nextInt(16) == 0) {
               for (int blockY = y; blockY <= y + 1; blockY++) {
                  if (world.getBlock(blockX, blockY, blockZ) == Blocks.bookshelf) {
                     // Integer division gives the cell halfway in: blockX = x+2 checks x+1, while
                     // x+1 gives 0/2 and checks x. A solid midpoint breaks out, so the upper layer
                     // of that cell is skipped as well.
                     if (!world.isAirBlock((blockX - x) / 2 + x, blockY, (blockZ - z) / 2 + z)) {
                        break;
                     }

                     // Starts at y+2 over the block's center; the velocity is the offset to the
                     // bookshelf with up to ±0.5 jitter, and its y part is lowered by 1 to 2.
                     world.spawnParticle(
                        StringTable7.strings[720],
                        x + 0.5,
                        y + 2.0,
                        z + 0.5,
                        blockX - x + random.nextFloat() - 0.5,
                        blockY - y - random.nextFloat() - 1.0F,
                        blockZ - z + random.nextFloat() - 0.5
                     );
                  }
               }
            }
         }
      }
   }

   @Override
   public final ShaderParams getIcon(int side, int meta) {
      // Side 0 uses bottomIcon, side 1 uses topIcon, and all other sides use blockIcon; meta is
      // ignored.
      return side == 0
         ? this.bottomIcon
         : (side == 1 ? this.topIcon : this.blockIcon);
   }

   @Override
   public final boolean isOpaque() {
      return false;
   }

   @Override
   public final void registerIcons(IconRegister register) {
      // All three icons share the texture name as a base and differ only in the suffix appended.
      this.blockIcon = register.registerIcon(
         this.getTextureName() + LangStrings.strings[58]
      );
      this.topIcon = register.registerIcon(
         this.getTextureName() + LangStrings.strings[59]
      );
      this.bottomIcon = register.registerIcon(
         this.getTextureName() + StringConstants3.stringTable[689]
      );
   }
}
