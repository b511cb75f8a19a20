/*
 * Builds a head model from cube parts and draws it. With offset n at or below 0, it is one 8×8×8
 * cube. With a positive n, that cube is replaced by a 6×6×6 one, two 2×2×2 ears and a 1×1×1 nose.
 * Render runs the animation first and then draws each part with the last argument.
 */
package unnamed;

public final class PlayerHeadModel extends LayoutNode
{
    private ModelPart nose;
    private LoadingProgressBar progressBar;
    private ModelPart leftEar;
    private ModelPart hat;
    private FloatTableDeserializer crown;
    private ModelPart rightEar;
    private ConnectScreen cap;
    
    public PlayerHeadModel(final int n) {
        this.hat = new ModelPart(this, 0, n);
        this.hat.addCubeDefault(-4.0f, 16.0f, -4.0f, 8, 8, 8);
        // The 8×8×8 cube built above is discarded here, so a positive n gives only the smaller
        // cube.
        if (n > 0) {
            (this.hat = new ModelPart(this, 0, n)).addCubeDefault(-3.0f, 17.0f, -3.0f, 6, 6, 6);
            (this.leftEar = new ModelPart(this, 32, 0)).addCubeDefault(-3.25f, 18.0f, -3.5f, 2, 2, 2);
            (this.rightEar = new ModelPart(this, 32, 4)).addCubeDefault(1.25f, 18.0f, -3.5f, 2, 2, 2);
            (this.nose = new ModelPart(this, 32, 8)).addCubeDefault(0.0f, 21.0f, -3.5f, 1, 1, 1);
        }
    }
    
    @Override
    public final void render(final Entity entity, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        this.animate(n, n2, n3, n4, n5, n6, entity);
        this.hat.render(n6);
        // The ears and nose are created together, so checking one of them covers all three.
        if (this.leftEar != null) {
            this.leftEar.render(n6);
            this.rightEar.render(n6);
            this.nose.render(n6);
        }
    }
}
