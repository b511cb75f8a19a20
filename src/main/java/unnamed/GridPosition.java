/*
 * Integer grid cell, either given directly or built from a vector's coordinates, with value
 * equality and hashing over its three public coordinates.
 */
package unnamed;

public final class GridPosition {
   private RangedModifier cache;
   /**
    * The coordinates are mutable, so changing one after the object is stored as a hash key leaves
    * it in the wrong bucket.
    */
   public int gridZ;
   public int gridY;
   public int gridX;

   @Override
   public final int hashCode() {
      // Weights X and Y differently; for example, (1,1,1) gives 8976890 + 981131 + 1 = 9958022,
      // and large coordinates wrap around in int arithmetic.
      return this.gridX * 8976890 + this.gridY * 981131 + this.gridZ;
   }

   public GridPosition(Vec3 vec) {
      this(MathHelper2.floorDouble(vec.x), MathHelper2.floorDouble(vec.y), MathHelper2.floorDouble(vec.z));
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof GridPosition)) {
         return false;
      } else {
         GridPosition position;
         if((position = (GridPosition)other).gridX == this.gridX && position.gridY == this.gridY && position.gridZ == this.gridZ) {
            return true;
         } else {
            return false;
         }
      }
   }

   public GridPosition(int x, int y, int z) {
      this.gridX = x;
      this.gridY = y;
      this.gridZ = z;
   }
}
