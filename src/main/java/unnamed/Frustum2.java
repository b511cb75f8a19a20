/*
 * Tests axis-aligned boxes against six clipping planes held in the first six rows of
 * clippingMatrix. Each row's first four entries a, b, c, d are used as a*x + b*y + c*z + d, and
 * the other entries are not read. projection, modelview and clip are 16-float buffers allocated at
 * construction. The planes must be filled in before isBoxInFrustum is called. While the rows are
 * still zero, every corner evaluates to 0, which counts as behind, so every box is reported
 * outside.
 */
package unnamed;

public class Frustum2 {
   public float[] clip;
   private WorldRenderer modelViewHolder;
   public float[] projection;
   private SkinLoaderTask projectionHolder;
   public float[] modelview;
   /**
    * Sized 16 by 16, but the test reads only rows 0 to 5 and columns 0 to 3.
    */
   public float[][] clippingMatrix = new float[16][16];

   public Frustum2() {
      this.projection = new float[16];
      this.modelview = new float[16];
      this.clip = new float[16];
   }

   // The box is outside as soon as all eight corners lie behind one of the six planes.
   public boolean isBoxInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      for(int plane = 0; plane < 6; ++plane) {
         // Corners are narrowed to float so they match the float plane coefficients.
         float x1 = (float)minX;
         float y1 = (float)minY;
         float z1 = (float)minZ;
         float x2 = (float)maxX;
         float y2 = (float)maxY;
         float z2 = (float)maxZ;
         // A corner exactly on a plane counts as behind. For plane (1,0,0,-5), which keeps x >= 5,
         // a box from x=2 to x=5 gives -3 and 0 at every corner and is rejected.
         if (this.clippingMatrix[plane][0] * x1 + this.clippingMatrix[plane][1] * y1 + this.clippingMatrix[plane][2] * z1 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x2 + this.clippingMatrix[plane][1] * y1 + this.clippingMatrix[plane][2] * z1 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x1 + this.clippingMatrix[plane][1] * y2 + this.clippingMatrix[plane][2] * z1 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x2 + this.clippingMatrix[plane][1] * y2 + this.clippingMatrix[plane][2] * z1 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x1 + this.clippingMatrix[plane][1] * y1 + this.clippingMatrix[plane][2] * z2 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x2 + this.clippingMatrix[plane][1] * y1 + this.clippingMatrix[plane][2] * z2 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x1 + this.clippingMatrix[plane][1] * y2 + this.clippingMatrix[plane][2] * z2 + this.clippingMatrix[plane][3] <= 0.0F && this.clippingMatrix[plane][0] * x2 + this.clippingMatrix[plane][1] * y2 + this.clippingMatrix[plane][2] * z2 + this.clippingMatrix[plane][3] <= 0.0F) {
            return false;
         }
      }

      // Passing all six planes is conservative: a box near a frustum corner can be outside yet
      // still return true.
      return true;
   }
}
