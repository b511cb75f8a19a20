/*
 * Builds a view-frustum culling test from the recorded projection and model-view matrices, and
 * tests axis-aligned boxes against it. updateFrustum multiplies the two matrices into the
 * inherited clip array and extracts six normalized planes into clippingMatrix. It then copies into
 * planes only those planes whose normal faces along the recorded view direction, adding edge
 * planes from intersectPlanes where a kept plane borders one that faces away. isBoxInFrustum reads
 * only the planes and planeCount left by the last updateFrustum, so that call must come first, and
 * every update overwrites the one shared instance.
 */
package unnamed;

public final class Frustum extends Frustum2 {
   /**
    * Culling planes as (a, b, c, d) with unit-length normals; there is room for ten, and only the
    * first planeCount entries are valid.
    */
   private float[][] planes = new float[10][4];
   /**
    * Number of leading entries in planes filled by the latest updateFrustum; it is zero until
    * then, so isBoxInFrustum accepts every box before the first update.
    */
   private int planeCount;
   private ShortTag2 planeStore;
   private ComponentKind boundsStore;
   private float[] clipMatrix;
   private float[] workVector;
   private HudElement hud;
   private Cactus sprite;
   /**
    * Holds the edge direction between the two cross products in intersectPlanes, so each call to
    * that method overwrites it.
    */
   private float[] scratch = new float[4];
   private ButtonBinding sceneGraph;
   /**
    * The single object that updateFrustum fills and returns, so a caller holding an earlier result
    * sees the planes of the next update.
    */
   private static Frustum instance = new Frustum();

   /**
    * Euclidean distance between two points; intersectPlanes uses it to measure how far a normal
    * lies from its projection onto another normal.
    */
   private float distance(float x1, float y1, float z1, float x2, float y2, float z2) {
      float deltaX = x1 - x2;
      float deltaZ = z1 - z2;
      float deltaY = y1 - y2;
      return (float)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ));
   }

   /**
    * Signed distance of a point from a plane with a unit normal, positive on the side the normal
    * points to; for plane (0, 1, 0, -2) and a point with y = 5 the result is 3.
    */
   private static double planeDistance(float[] plane, double x, double y, double z) {
      return (double)plane[0] * x + (double)plane[1] * y + (double)plane[2] * z + (double)plane[3];
   }

   /**
    * Copies all four components, including the offset d.
    */
   private static void copyVector(float[] dst, float[] src) {
      dst[0] = src[0];
      dst[1] = src[1];
      dst[2] = src[2];
      dst[3] = src[3];
   }

   /**
    * Divides d as well as the normal so that planeDistance gives world units; for example, (3, 4,
    * 0, 10) has length 5 and becomes (0.6, 0.8, 0, 2).
    */
   private static void normalizePlane(float[] plane, float a, float b, float c, float d) {
      float length = (float)Math.sqrt((double)(a * a + b * b + c * c));
      plane[0] = a / length;
      plane[1] = b / length;
      plane[2] = c / length;
      plane[3] = d / length;
   }

   /**
    * Uses only three components, so for a plane it compares just the normal and ignores the
    * offset.
    */
   private static double dot(float[] a, float[] b) {
      return (double)a[0] * (double)b[0] + (double)a[1] * (double)b[1] + (double)a[2] * (double)b[2];
   }

   private static void cross(float[] out, float[] a, float[] b) {
      out[0] = a[1] * b[2] - a[2] * b[1];
      out[1] = a[2] * b[0] - a[0] * b[2];
      out[2] = a[0] * b[1] - a[1] * b[0];
   }

   // Builds a plane through the edge shared by p1 and p2 that contains the direction p3.
   private void intersectPlanes(float[] out, float[] p1, float[] p2, float[] p3) {
      // p1 × p2 is the direction of the line where the two planes meet; crossing it with p3 gives
      // a normal perpendicular to that line, which lies in the span of the two source normals.
      cross(this.scratch, p1, p2);
      cross(out, this.scratch, p3);
      float len = MathHelper2.sqrtFloat(out[0] * out[0] + out[1] * out[1] + out[2] * out[2]);
      // A zero-length normal is left unscaled rather than divided by zero.
      if(len == 0.0F) {
         len = 1.0F;
      }

      out[0] /= len;
      out[1] /= len;
      out[2] /= len;
      float p1p2 = (float)dot(p1, p2);
      float outp2 = (float)dot(out, p2);
      // Because out lies in the span of p1 and p2, out = k1·p1 + k2·p2; the part of out
      // perpendicular to p2 is k1 times the part of p1 perpendicular to p2, so this length ratio
      // gives k1, and the mirrored ratio below gives k2.
      float k1 = this.distance(out[0], out[1], out[2], p2[0] * outp2, p2[1] * outp2, p2[2] * outp2) / this.distance(p1[0], p1[1], p1[2], p2[0] * p1p2, p2[1] * p1p2, p2[2] * p1p2);
      float outp1 = (float)dot(out, p1);
      float k2 = this.distance(out[0], out[1], out[2], p1[0] * outp1, p1[1] * outp1, p1[2] * outp1) / this.distance(p2[0], p2[1], p2[2], p1[0] * p1p2, p1[1] * p1p2, p1[2] * p1p2);
      // Weighting the offsets like the normals makes the new plane zero wherever both source
      // planes are zero.
      out[3] = k1 * p1[3] + k2 * p2[3];
   }

   public static Frustum2 updateFrustum() {
      Frustum self = instance;
      float[] projection = self.projection;
      float[] modelView = self.modelview;
      float[] clip = self.clip;
      // Both matrices are copied into the inherited arrays, so every plane below comes from one
      // consistent snapshot.
      System.arraycopy(FrameRecorder.recordedProjection, 0, projection, 0, 16);
      System.arraycopy(FrameRecorder.recordedModelView, 0, modelView, 0, 16);
      float[] m2 = projection;
      float[] m1 = modelView;
      float[] out = clip;

      // clip = modelView × projection, with both matrices stored as 16-element arrays indexed [row
      // * 4 + column].
      for(int i = 0; i < 4; ++i) {
         for(int j = 0; j < 4; ++j) {
            out[i * 4 + j] = m1[i * 4] * m2[j] + m1[i * 4 + 1] * m2[j + 4] + m1[i * 4 + 2] * m2[j + 8] + m1[i * 4 + 3] * m2[j + 12];
         }
      }

      // Each plane combines the fourth column with the first, second or third (w ± x, w ± y, w ±
      // z); a point lies on the kept side when the plane's value there is positive.
      normalizePlane(self.clippingMatrix[0], clip[3] - clip[0], clip[7] - clip[4], clip[11] - clip[8], clip[15] - clip[12]);
      normalizePlane(self.clippingMatrix[1], clip[3] + clip[0], clip[7] + clip[4], clip[11] + clip[8], clip[15] + clip[12]);
      normalizePlane(self.clippingMatrix[2], clip[3] + clip[1], clip[7] + clip[5], clip[11] + clip[9], clip[15] + clip[13]);
      normalizePlane(self.clippingMatrix[3], clip[3] - clip[1], clip[7] - clip[5], clip[11] - clip[9], clip[15] - clip[13]);
      normalizePlane(self.clippingMatrix[4], clip[3] - clip[2], clip[7] - clip[6], clip[11] - clip[10], clip[15] - clip[14]);
      normalizePlane(self.clippingMatrix[5], clip[3] + clip[2], clip[7] + clip[6], clip[11] + clip[10], clip[15] + clip[14]);
      // A positive dot product with the view direction means the plane's normal points along the
      // view.
      float[] lookAt = FrameRecorder.viewDirection;
      float angle0 = (float)dot(self.clippingMatrix[0], lookAt);
      float angle1 = (float)dot(self.clippingMatrix[1], lookAt);
      float angle2 = (float)dot(self.clippingMatrix[2], lookAt);
      float angle3 = (float)dot(self.clippingMatrix[3], lookAt);
      float angle4 = (float)dot(self.clippingMatrix[4], lookAt);
      float angle5 = (float)dot(self.clippingMatrix[5], lookAt);
      // Reset before refilling, because planes is reused from the previous update.
      self.planeCount = 0;
      // Keep planes facing along the view direction, adding edge planes where a neighbour faces away.
      if(angle0 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[0]);
         // A plane that is exactly perpendicular to the view (dot product 0) is kept but gets no
         // edge planes.
         if(angle0 > 0.0F) {
            if(angle2 < 0.0F) {
               // An edge plane is added from one side of a pair only when that plane faces forward
               // and its neighbour faces away, so each such pair yields one edge plane.
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[0], self.clippingMatrix[2], lookAt);
            }

            if(angle3 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[0], self.clippingMatrix[3], lookAt);
            }

            if(angle4 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[0], self.clippingMatrix[4], lookAt);
            }

            if(angle5 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[0], self.clippingMatrix[5], lookAt);
            }
         }
      }

      if(angle1 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[1]);
         if(angle1 > 0.0F) {
            if(angle2 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[1], self.clippingMatrix[2], lookAt);
            }

            if(angle3 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[1], self.clippingMatrix[3], lookAt);
            }

            if(angle4 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[1], self.clippingMatrix[4], lookAt);
            }

            if(angle5 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[1], self.clippingMatrix[5], lookAt);
            }
         }
      }

      if(angle2 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[2]);
         if(angle2 > 0.0F) {
            if(angle0 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[2], self.clippingMatrix[0], lookAt);
            }

            if(angle1 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[2], self.clippingMatrix[1], lookAt);
            }

            if(angle4 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[2], self.clippingMatrix[4], lookAt);
            }

            if(angle5 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[2], self.clippingMatrix[5], lookAt);
            }
         }
      }

      if(angle3 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[3]);
         if(angle3 > 0.0F) {
            if(angle0 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[3], self.clippingMatrix[0], lookAt);
            }

            if(angle1 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[3], self.clippingMatrix[1], lookAt);
            }

            if(angle4 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[3], self.clippingMatrix[4], lookAt);
            }

            if(angle5 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[3], self.clippingMatrix[5], lookAt);
            }
         }
      }

      if(angle4 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[4]);
         if(angle4 > 0.0F) {
            if(angle0 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[4], self.clippingMatrix[0], lookAt);
            }

            if(angle1 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[4], self.clippingMatrix[1], lookAt);
            }

            if(angle2 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[4], self.clippingMatrix[2], lookAt);
            }

            if(angle3 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[4], self.clippingMatrix[3], lookAt);
            }
         }
      }

      if(angle5 >= 0.0F) {
         copyVector(self.planes[self.planeCount++], self.clippingMatrix[5]);
         if(angle5 > 0.0F) {
            if(angle0 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[5], self.clippingMatrix[0], lookAt);
            }

            if(angle1 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[5], self.clippingMatrix[1], lookAt);
            }

            if(angle2 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[5], self.clippingMatrix[2], lookAt);
            }

            if(angle3 < 0.0F) {
               self.intersectPlanes(self.planes[self.planeCount++], self.clippingMatrix[5], self.clippingMatrix[3], lookAt);
            }
         }
      }

      // Returns the shared instance, the same object on every update.
      return instance;
   }

   @Override
   public final boolean isBoxInFrustum(double x0, double y0, double z0, double x1, double y1, double z1) {
      // A box is rejected only if all eight of its corners lie on the outer side of one plane or
      // on that plane; a box that is outside the volume but straddles several planes still passes.
      for(int i = 0; i < this.planeCount; ++i) {
         float[] p = this.planes[i];
         if(planeDistance(p, x0, y0, z0) <= 0.0D && planeDistance(p, x1, y0, z0) <= 0.0D && planeDistance(p, x0, y1, z0) <= 0.0D && planeDistance(p, x1, y1, z0) <= 0.0D && planeDistance(p, x0, y0, z1) <= 0.0D && planeDistance(p, x1, y0, z1) <= 0.0D && planeDistance(p, x0, y1, z1) <= 0.0D && planeDistance(p, x1, y1, z1) <= 0.0D) {
            return false;
         }
      }

      return true;
   }
}
