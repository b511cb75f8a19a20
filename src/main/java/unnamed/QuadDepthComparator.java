/*
 * Orders quads for back-to-front drawing by how far each quad's centre lies from a fixed origin.
 * Each compared element is a boxed Integer giving the start offset of a quad in a shared packed
 * int array. Each quad holds four vertices, eight ints apart, and each vertex stores x, y and z as
 * float bits in its first three ints. The comparator averages the four positions relative to the
 * origin, then sorts the quad with the larger squared distance first.
 */
package unnamed;

import java.util.Comparator;

public final class QuadDepthComparator implements Comparator {

    private float originX;
    private float originZ;
    private int[] vertexData;
    private float originY;

    private IdleAnimationUpdater sortContext;

    @Override
    public final int compare(Object a00, Object b00) {
        // Non-Integer elements throw ClassCastException and null elements throw
        // NullPointerException on unboxing; each start offset plus 26 must lie inside the array.
        int aStart = (Integer) a00;
        int bStart = (Integer) b00;
        QuadDepthComparator comparator = this;
        int[] data = comparator.vertexData;

        // Vertices start at offsets 0, 8, 16 and 24 from the quad start.
        float ax0 = Float.intBitsToFloat(data[aStart]) - comparator.originX;
        float ay0 = Float.intBitsToFloat(data[aStart + 1]) - comparator.originY;
        float az0 = Float.intBitsToFloat(data[aStart + 2]) - comparator.originZ;

        float ax1 = Float.intBitsToFloat(data[aStart + 8]) - comparator.originX;
        float ay1 = Float.intBitsToFloat(data[aStart + 9]) - comparator.originY;
        float az1 = Float.intBitsToFloat(data[aStart + 10]) - comparator.originZ;

        float ax2 = Float.intBitsToFloat(data[aStart + 16]) - comparator.originX;
        float ay2 = Float.intBitsToFloat(data[aStart + 17]) - comparator.originY;
        float az2 = Float.intBitsToFloat(data[aStart + 18]) - comparator.originZ;

        float ax3 = Float.intBitsToFloat(data[aStart + 24]) - comparator.originX;
        float ay3 = Float.intBitsToFloat(data[aStart + 25]) - comparator.originY;
        float az3 = Float.intBitsToFloat(data[aStart + 26]) - comparator.originZ;

        float bx0 = Float.intBitsToFloat(data[bStart]) - comparator.originX;
        float by0 = Float.intBitsToFloat(data[bStart + 1]) - comparator.originY;
        float bz0 = Float.intBitsToFloat(data[bStart + 2]) - comparator.originZ;

        float bx1 = Float.intBitsToFloat(data[bStart + 8]) - comparator.originX;
        float by1 = Float.intBitsToFloat(data[bStart + 9]) - comparator.originY;
        float bz1 = Float.intBitsToFloat(data[bStart + 10]) - comparator.originZ;

        float bx2 = Float.intBitsToFloat(data[bStart + 16]) - comparator.originX;
        float by2 = Float.intBitsToFloat(data[bStart + 17]) - comparator.originY;
        float bz2 = Float.intBitsToFloat(data[bStart + 18]) - comparator.originZ;

        float bx3 = Float.intBitsToFloat(data[bStart + 24]) - comparator.originX;
        float by3 = Float.intBitsToFloat(data[bStart + 25]) - comparator.originY;
        float bz3 = Float.intBitsToFloat(data[bStart + 26]) - comparator.originZ;

        // Scaling the sum of four positions by 0.25 gives the quad's centroid relative to the
        // origin.
        float cxA = (ax0 + ax1 + ax2 + ax3) * 0.25F;
        float cyA = (ay0 + ay1 + ay2 + ay3) * 0.25F;
        float czA = (az0 + az1 + az2 + az3) * 0.25F;

        float cxB = (bx0 + bx1 + bx2 + bx3) * 0.25F;
        float cyB = (by0 + by1 + by2 + by3) * 0.25F;
        float czB = (bz0 + bz1 + bz2 + bz3) * 0.25F;

        // Squared length keeps the same order as distance without a square root.
        float lengthSquaredA = cxA * cxA + cyA * cyA + czA * czA;
        float lengthSquaredB = cxB * cxB + cyB * cyB + czB * czB;

        // Arguments are swapped, so the order is descending: centroids at squared distances 1 (a)
        // and 4 (b) give compare(4, 1) = 1, placing b first.
        return Float.compare(lengthSquaredB, lengthSquaredA);
    }

    /**
     * Keeps the array reference itself, so later writes to it change the results.
     */
    public QuadDepthComparator(int[] vertexData, float originX, float originY, float originZ) {
        this.vertexData = vertexData;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }
}
