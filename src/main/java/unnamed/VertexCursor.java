/*
 * Steps through an array of path points using a public index, and reports the current point,
 * whether the end has been reached, and where an entity should stand at a point. Stand positions
 * offset x and z by half of (int)(width + 1), while y is left unchanged.
 */
package unnamed;

public final class VertexCursor {
	
   public final PathPoint last() {
      // Returns null when the array is empty.
      return this.length > 0 ? this.vertices[this.length - 1] : null;
   }
	
   public VertexCursor(PathPoint[] vertices) {
      this.vertices = vertices;
      this.points = vertices;
      // The length is captured here and index starts at 0, so a non-empty path begins at its first
      // point.
      this.length = vertices.length;
   }

   /**
    * Returns null once the path is at its end.
    */
   public final PathPoint getCurrent() {
      return this.isAtEnd() ? null : this.vertices[this.index];
   }
   
   public final Vec3 interpolate(Entity entity) {
     // This reads vertices[index], so call it only while isAtEnd is false.
     return this.interpolateVertex(entity, this.index);
   }

   public final Vec3 getPosition(Entity entity) {
     return this.interpolate(entity);
   }

   public final Vec3 getCurrentPosition(Entity entity) {
     return this.interpolate(entity);
   }

   public final Vec3 getPosition(Entity entity, int vertexIndex) {
     return this.interpolateVertex(entity, vertexIndex);
   }
   
   public final boolean isAtEnd() {
     // Any index at or past length counts as the end; since index is public, it is moved from
     // outside this class.
     return this.index >= this.length;
   }
   
   public final boolean sameVertices(VertexCursor other) {
      if (other == null) {
         return false;
      } else if (other.vertices.length != this.vertices.length) {
         return false;
      } else {
         for(int i = 0; i < this.vertices.length; i++) {
            // Only x, y and z are compared, and the points must match in the same order.
            if (this.vertices[i].x != other.vertices[i].x || this.vertices[i].y != other.vertices[i].y || this.vertices[i].z != other.vertices[i].z) {
               return false;
            }
         }
         return true;
      }
   }
   
   public final Vec3 interpolateVertex(Entity entity, int vertexIndex) {
     // A width of 0.6 gives (int)1.6 = 1 and an offset of 0.5, while a width of 1.5 gives (int)2.5
     // = 2 and an offset of 1.0.
     return Vec3.of(
       this.vertices[vertexIndex].x + (int)(entity.width + 1.0F) * 0.5,
       this.vertices[vertexIndex].y,
       this.vertices[vertexIndex].z + (int)(entity.width + 1.0F) * 0.5
     );
   }
   
   public int length;
   public int index;
   public PathPoint[] vertices;
   public PathPoint[] points;
}
