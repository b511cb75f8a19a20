/*
 * Tests axis-aligned boxes against a view frustum after shifting each box by a stored position.
 * The frustum is built relative to that position, so boxes given in world coordinates must be
 * moved into its frame first. Call setPosition before testing; until then the offset is zero.
 * accepts defers to the frustum's own box test. rejects evaluates the six clipping planes inline
 * with different rules per plane, and returns true only when the box passes them all.
 */
package unnamed;

public final class FrustumCuller implements TargetFilter2 {
    private FileEntry bounds;
    private Frustum2 frustum;
    private double x;
    private double y;
    private double z;

    public FrustumCuller() {
        this.frustum = FrustumCuller2.refresh();
    }

    public FrustumCuller(Frustum2 frustum) {
        this.frustum = frustum;
    }

    /**
     * This offset is subtracted from every box coordinate in both tests, so it must match the
     * origin the frustum was built around.
     */
    public final void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final boolean accepts(AABB box) {
        // Both corners are translated by the same offset, so the box keeps its size and only its
        // position changes.
        return this.frustum.isBoxInFrustum(box.minX - this.x, box.minY - this.y, box.minZ - this.z, box.maxX - this.x, box.maxY - this.y, box.maxZ - this.z);
    }

    @Override
    public final boolean rejects(AABB box) {
        // The box is copied into locals and then translated, which leaves the caller's box
        // unchanged.
        double minX = box.minX;
        double minY = box.minY;
        double minZ = box.minZ;
        double maxX = box.maxX;
        double maxY = box.maxY;
        double maxZ = box.maxZ;
        FrustumCuller culler = this;
        Frustum2 view = this.frustum;
        minX -= culler.x;
        minY -= culler.y;
        minZ -= culler.z;
        maxX -= culler.x;
        maxY -= culler.y;
        maxZ -= culler.z;

        // Each row of clippingMatrix holds plane coefficients a, b, c and d, and a corner (x, y,
        // z) is on the inner side only when a*x+b*y+c*z+d is above zero. For example, with row (1,
        // 0, 0, 0) and a box from minX -1 to maxX 2, the corner at -1 gives -1, so planes 0 to 3
        // reject it, while planes 4 and 5 accept it because the corner at 2 gives 2.
        for(int plane = 0; plane < 6; ++plane) {
            // Coordinates are narrowed to float before use because they are multiplied by the
            // float matrix entries.
            float fMinX = (float)minX;
            float fMinY = (float)minY;
            float fMinZ = (float)minZ;
            float fMaxX = (float)maxX;
            float fMaxY = (float)maxY;
            float fMaxZ = (float)maxZ;
            // The first four planes need every corner inside; the last two only fail a box lying wholly outside them.
            if (plane < 4) {
                if (view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                        || view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F) {
                    // One corner on or behind a plane with index below four fails the whole box.
                    return false;
                }
            } else if (view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMinZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMinY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMinX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F
                    && view.clippingMatrix[plane][0] * fMaxX + view.clippingMatrix[plane][1] * fMaxY + view.clippingMatrix[plane][2] * fMaxZ + view.clippingMatrix[plane][3] <= 0.0F) {
                // All eight corners on or behind this plane fail the box.
                return false;
            }
        }

        // Reached only after all six planes have been checked without failing.
        return true;
    }
}
