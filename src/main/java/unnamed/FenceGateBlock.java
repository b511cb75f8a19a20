package unnamed;

/**
 * The fence gate, which the fence joins to as to itself: it faces the way its placer looks, a
 * hand opens and closes it (the open bit 4, as on the doors), and while open it has no box.
 */
public class FenceGateBlock extends Block {

   public FenceGateBlock() {
      super(Material3.wood);
   }

   @Override
   public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
      world.setBlock(x, y, z, MathHelper.floorDouble(placer.rotationYaw * 4.0F / 360.0F + 0.5D) & 3, 2);
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
      world.setBlock(x, y, z, world.getColorIndex(x, y, z) ^ 4, 2);
      return true;
   }

   // Closed, a bar as high as the fence's across the way its placer looked (0 and 2 along z).
   @Override
   public AABB getCollisionBox(World world, int x, int y, int z) {
      int meta = world.getColorIndex(x, y, z);
      if ((meta & 4) != 0) {
         return null;
      }
      return (meta & 1) == 0 ? AABB.create(x, y, z + 0.375D, x + 1, y + 1.5D, z + 0.625D)
            : AABB.create(x + 0.375D, y, z, x + 0.625D, y + 1.5D, z + 1);
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }
}
