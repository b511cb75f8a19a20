/*
 * Integer box stored as a corner (x, y, z) plus width, depth and height, with age and removed
 * flags; getMaxX and getMaxZ add the extents to the corner.
 */
package unnamed;

public final class BoundingBox3
{
  public int x;
  public int y;
  public int z;
  public int width;
  public int depth;
  public int height;
  public int age;
  public boolean removed;
  private GlobalSettings globalSettings;
  
  public final int getMaxZ()
  {
    return this.z + this.depth;
  }
  
  /**
   * Squared distance to the corner, not the centre: a point (3, 4, 0) against corner (0, 0, 0)
   * gives 9 + 16 + 0 = 25.
   */
  public final int distanceSq(int paramInt1, int paramInt2, int paramInt3) {
    int i = paramInt1 - this.x;
    int j = paramInt2 - this.y;
    int k = paramInt3 - this.z;
    return i * i + j * j + k * k;
  }
  
  public BoundingBox3(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6)
  {
    this.x = paramInt1;
    this.y = paramInt2;
    this.z = paramInt3;
    this.width = paramInt4;
    this.depth = paramInt5;
    this.height = paramInt6;
  }
  
  public final int getMaxX() {
    return this.x + this.width;
  }
}
