/*
 * Pair of public ints with value equality, a lazily cached hash and packing into one long.
 */
package unnamed;

public class IntPair2 {
   public int x;
   public int y;
   private int cachedHash = 0;

   public IntPair2(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof IntPair2)) {
         return false;
      } else {
         IntPair2 other = (IntPair2)o;
         return this.x == other.x && this.y == other.y;
      }
   }

   public static long toKey(int x, int y) {
      return pack(x, y);
   }

   public static long pack(int x, int y) {
      // x fills the low 32 bits and y the high 32; masking keeps a negative x from spilling into
      // y, so pack(-1, 0) is 4294967295.
      return (long)x & 4294967295L | ((long)y & 4294967295L) << 32;
   }

   public int hashCode() {
      // Zero means the hash is not yet computed; the stored hash is not recomputed if x or y
      // change later.
      if(this.cachedHash == 0) {
         this.cachedHash = 1664525 * this.x + 1013904223 ^ 1664525 * (this.y ^ -559038737) + 1013904223;
      }

      return this.cachedHash;
   }

   public String toString() {
      return LiteralStrings.strings[136] + this.x + LiteralStrings.strings[310] + this.y + LiteralStrings.strings[826];
   }
}
