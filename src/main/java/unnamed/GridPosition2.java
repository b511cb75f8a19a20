package unnamed;

public final class GridPosition2 {
   public int x;
   public int z;
   private ConfigEntry2 owner;

   /**
    * The constructor leaves owner null.
    */
   public GridPosition2(int var1, int var2) {
      this.x = var1;
      this.z = var2;
   }
}
