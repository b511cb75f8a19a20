/*
 * A quadruped model, built with 6 and the scale, whose head gains a 4x3x1 box.
 */
package unnamed;

public final class ModelHead extends QuadrupedModel2
{
	private HeadModel headModel;
	private Tile hatPart;

    public ModelHead()
    {
        this(0.0F);
    }

	public ModelHead(float scale) {
		super(6, scale);
		this.head.setTextureSize(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
		this.childYOffset = 4.0F;
	}
}
