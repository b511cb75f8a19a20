/*
 * Per-axis scale factors and an alpha, each starting at 1.0, the identity.
 */
package unnamed;

public final class ScaleTransform {
    public float scaleZ;
    public float scaleY;
    public float scaleX;
    public float alpha = 1.0F;

    public ScaleTransform() {
        this.scaleY = 1.0F;
        this.scaleX = 1.0F;
        this.scaleZ = 1.0F;
    }
}
