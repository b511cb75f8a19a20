/*
 * Mutable pair of doubles with value equality and a hash built from the raw bit patterns of x and
 * then y.
 */
package unnamed;

public final class Vec2d {
   public double x;
   private TranslatedException exception;
   private BlobFeature feature;
   public double y;

   @Override
   public final int hashCode() {
      // 217 == 31 * 7, the seed of the usual 31-based hash
      long xHash = Double.doubleToLongBits(this.x) + 217L;
      long hash = xHash * 31L + Double.doubleToLongBits(this.y);
      // Folds the 64-bit hash into 32 bits by XOR with its upper half.
      return (int)(hash ^ hash >> 32);
   }

   @Override
   public final String toString() {
      return StringConstants.strings[290] + this.x + LiteralStrings.strings[310] + this.y + LiteralStrings.strings[826];
   }

   public Vec2d(double x, double y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Changing x or y changes the hash, so a vector should not be changed while it is a key in a
    * hash set or map.
    */
   public final void set(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public Vec2d() {
   }

   @Override
   public final boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof Vec2d)) {
         return false;
      } else {
         Vec2d other = (Vec2d)obj;
         return this.x == other.x && this.y == other.y;
      }
   }
}
