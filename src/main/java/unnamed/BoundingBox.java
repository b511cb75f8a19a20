/*
 * Integer block box used for overlap, containment, merging and offset tests, with fields holding
 * ranges under their own names: minX to maxX2 is the x range, maxX to maxY the y range and minZ to
 * maxZ the z range. minY and height copy maxX and are refreshed by every constructor and mutator
 * that sets maxX. All bounds are inclusive, so sizes add one. toBounds and the int-array
 * constructor share one field order, so a box can be stored and rebuilt.
 */
package unnamed;

public class BoundingBox
{

    public int minX;
    /**
     * Lower y bound despite its name: contains, intersects, union and getYSize all read it as the
     * bottom of the y range.
     */
    public int maxX;
    public int minZ;
    public int maxX2;
    public int maxY;
    public int maxZ;
    // The lowest y under the names some pieces read; set wherever maxX is set.
    public int minY;
    public int height;
  private SteeringPlayer parentHolder;
  private ObjectCache sourceHolder;

    public BoundingBox(int minX, int maxX, int minZ, int maxX2, int maxY, int maxZ)
    {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = this.height = maxX;
        this.minZ = minZ;
        this.maxX2 = maxX2;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public final int getXSize()
    {
        return this.maxX2 - this.minX + 1;
    }

    public final boolean intersectsXZ(int minX, int minZ, int maxX, int maxZ)
    {
        return this.maxX2 >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ ? true : false;
    }

    public final boolean intersectsWith(int minX, int minZ, int maxX, int maxZ)
    {
        return this.intersectsXZ(minX, minZ, maxX, maxZ);
    }

    public BoundingBox()
    {
    }

    public final int getYSize()
    {
        // Inclusive count: y from 64 to 66 gives 66 - 64 + 1 = 3.
        return this.maxY - this.maxX + 1;
    }

    /**
     * Builds a box of sizeX by sizeY by sizeZ anchored at x, y, z and turned by face. Faces 1 and
     * 3 swap the x and z extents, face 2 grows toward lower z and face 1 toward lower x. For
     * example, face 0 with x=10, y=64, z=20, offsetX=-1, offsetY=0 and sizes 5, 3, 7 gives x
     * 9..13, y 64..66 and z 20..26. Any face outside 0..3 takes the face 0 layout.
     */
    public static BoundingBox createOffset(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, int face)
    {
        switch (face)
        {
            case 0:
                return new BoundingBox(x + offsetX, y + offsetY, z, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + sizeZ - 1);
            case 1:
                return new BoundingBox(x - sizeZ + 1, y + offsetY, z + offsetX, x, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
            case 2:
                return new BoundingBox(x + offsetX, y + offsetY, z - sizeZ + 1, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z);
            case 3:
                return new BoundingBox(x, y + offsetY, z + offsetX, x + sizeZ - 1, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
            default:
                return new BoundingBox(x + offsetX, y + offsetY, z, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + sizeZ - 1);
        }
    }

    public final boolean intersects(BoundingBox boundingBox)
    {
        // Boxes overlap only when all three ranges overlap; touching faces count because every
        // comparison is inclusive.
        return this.maxX2 >= boundingBox.minX && this.minX <= boundingBox.maxX2 && this.maxZ >= boundingBox.minZ && this.minZ <= boundingBox.maxZ && this.maxY >= boundingBox.maxX && this.maxX <= boundingBox.maxY ? true : false;
    }

    public final boolean contains(int x, int y, int z)
    {
        return x >= this.minX && x <= this.maxX2 && z >= this.minZ && z <= this.maxZ && y >= this.maxX && y <= this.maxY ? true : false;
    }

    /**
     * Grows this box to enclose both. maxX is the lower y bound, so it takes the minimum, and minY
     * and height follow it. Starting from empty() leaves exactly the other box.
     */
    public final void union(BoundingBox boundingBox)
    {
        this.minX = Math.min(this.minX, boundingBox.minX);
        this.maxX = Math.min(this.maxX, boundingBox.maxX);
        this.minY = this.height = this.maxX;
        this.minZ = Math.min(this.minZ, boundingBox.minZ);
        this.maxX2 = Math.max(this.maxX2, boundingBox.maxX2);
        this.maxY = Math.max(this.maxY, boundingBox.maxY);
        this.maxZ = Math.max(this.maxZ, boundingBox.maxZ);
    }

    public BoundingBox(int[] array)
    {
        // Any other length leaves every field at zero.
        if (array.length == 6)
        {
            this.minX = array[0];
            this.maxX = array[1];
            this.minY = this.height = this.maxX;
            this.minZ = array[2];
            this.maxX2 = array[3];
            this.maxY = array[4];
            this.maxZ = array[5];
        }
    }

    /**
     * Column from x1, z1 to x2, z2 that spans y 1 to 512.
     */
    public BoundingBox(int x1, int z1, int x2, int z2)
    {
        this.minX = x1;
        this.minZ = z1;
        this.maxX2 = x2;
        this.maxZ = z2;
        this.maxX = 1;
        this.minY = this.height = 1;
        this.maxY = 512;
    }

    public final int getZSize()
    {
        return this.maxZ - this.minZ + 1;
    }

    @Override
    public String toString()
    {
        return LiteralStrings.strings[835] + this.minX + LiteralStrings.strings[310] + this.maxX + LiteralStrings.strings[310] + this.minZ + StringTable7.strings[374] + this.maxX2 + LiteralStrings.strings[310] + this.maxY + LiteralStrings.strings[310] + this.maxZ + LiteralStrings.strings[56];
    }

    public BoundingBox(BoundingBox boundingBox)
    {
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = this.height = this.maxX;
        this.minZ = boundingBox.minZ;
        this.maxX2 = boundingBox.maxX2;
        this.maxY = boundingBox.maxY;
        this.maxZ = boundingBox.maxZ;
    }

    /**
     * y moves both ends of the y range through maxX and maxY.
     */
    public final void offset(int x, int y, int z)
    {
        this.minX += x;
        this.maxX += y;
        this.minY = this.height = this.maxX;
        this.minZ += z;
        this.maxX2 += x;
        this.maxY += y;
        this.maxZ += z;
    }

    /**
     * Inverted bounds make every contains and intersects test fail, and a union with any box
     * yields that box.
     */
    public static BoundingBox empty()
    {
        return new BoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Same order as the int-array constructor, so passing these values back to it rebuilds the
     * box.
     */
    public final IntArrayTag toBounds()
    {
        return new IntArrayTag(new int[] { this.minX, this.maxX, this.minZ, this.maxX2, this.maxY, this.maxZ });
    }
}
