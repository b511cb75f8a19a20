/*
 * Holds four int indices and two render layers, both layers created up front so neither slot is
 * null.
 */
package unnamed;

public final class RenderState5 {
    private RenderContext context;
    public int[] indices = new int[4];
    public RenderLayer[] layers = new RenderLayer[2];

    public RenderState5() {
        this.layers[0] = new RenderLayer();
        this.layers[1] = new RenderLayer();
    }
}
