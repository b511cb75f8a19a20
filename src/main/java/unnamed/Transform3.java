/*
 * Holds public float fields x1, y0, y1, z1 and w, set by the constructor, and a scale that starts
 * at 10.
 */
package unnamed;

public final class Transform3 {
   public float x1;
   public float z1;
   public float y0;
   public float y1;
   public float w;
   private ParsedIdentifier bounds;
   public float scale = 10.0F;

   public Transform3(float x0, float x1, float y0, float y1, float z1, float w) {
      this.x1 = x1;
      this.y0 = y0;
      this.y1 = y1;
      this.z1 = z1;
      this.w = w;
   }
}
