/*
 * Mutable x/z coordinate pair; the private owner field stays unset.
 */
package unnamed;

public final class GridPosition2 {
   public int x;
   public int z;
   private ConfigEntry2 owner;

   public GridPosition2(int x, int z) {
      this.x = x;
      this.z = z;
   }
}
