package unnamed;

/**
 * The door: the block that a mob's path tracker looks for on its path (the registry's marker) and
 * tells when the mob starts and stops passing through it, which the village scan reads as a
 * BlockInfo. A hand (wooden doors), power and a passing mob open and close it.
 */
public class TrackedBlock extends BlockInfo {

   public TrackedBlock(Material3 material) {
      super(material);
   }

   // Called with true when the mob starts passing the block and false when it is past: the door
   // opens for it and closes behind it.
   public void addEntry(World world, int x, int y, int z, boolean entering) {
      this.setOpen(world, x, y, z, entering);
   }

   // The door item writes the facing into the lower half (bits 0-1) and 8 into the upper one; the
   // open bit (4) stands on the lower half, which the upper half follows.
   private static int lowerMeta(TileSampler access, int x, int y, int z) {
      int meta = access.getColorIndex(x, y, z);
      return (meta & 8) != 0 ? access.getColorIndex(x, y - 1, z) : meta;
   }

   public final void setOpen(World world, int x, int y, int z, boolean open) {
      if ((world.getColorIndex(x, y, z) & 8) != 0) {
         --y;
      }
      int meta = world.getColorIndex(x, y, z);
      if (((meta & 4) != 0) != open) {
         world.setBlock(x, y, z, meta ^ 4, 2);
      }
   }

   // A hand opens and closes a wooden door; an iron one answers only to power.
   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
      if (this.material == Material3.iron) {
         return false;
      }
      this.setOpen(world, x, y, z, (lowerMeta(world, x, y, z) & 4) == 0);
      return true;
   }

   // A half whose other half is gone (broken by hand or by a zombie) goes too. Power on either
   // half opens the door and its loss closes it; a change that is no power source leaves a door
   // opened by hand as it is.
   @Override
   public void neighborChanged(World world, int x, int y, int z, Block neighbor) {
      int lowerY = (world.getColorIndex(x, y, z) & 8) != 0 ? y - 1 : y;
      if (world.getBlock(x, lowerY == y ? y + 1 : lowerY, z) != this) {
         world.setBlockToAir(x, y, z);
         return;
      }
      boolean powered = world.isBlockPowered(x, lowerY, z) || world.isBlockPowered(x, lowerY + 1, z);
      if (powered || neighbor.canProvidePower()) {
         this.setOpen(world, x, lowerY, z, powered);
      }
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   // Closed, the panel stands on the side its facing names; open, it turns to the next side.
   @Override
   public void setBlockBoundsBasedOnState(TileSampler access, int x, int y, int z) {
      int meta = lowerMeta(access, x, y, z);
      int side = (meta & 3) + ((meta & 4) != 0 ? 1 : 0) & 3;
      float thickness = 0.1875F;
      if (side == 0) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, thickness, 1.0F, 1.0F);
      } else if (side == 1) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, thickness);
      } else if (side == 2) {
         this.setBlockBounds(1.0F - thickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 1.0F - thickness, 1.0F, 1.0F, 1.0F);
      }
   }

   @Override
   public AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      this.setBlockBoundsBasedOnState(world, x, y, z);
      return super.getOffsetBoundingBox(world, x, y, z);
   }
}
