package unnamed;

public final class BlockPos {
   public int posZ;
   public int posX;
   public int posY;
   private WorldHandle world;

   /**
    * Plain integer coordinates. This constructor leaves world unset.
    */
   public BlockPos(int x, int y, int z) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
   }
}
