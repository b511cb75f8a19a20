/*
 * Builds a four-legged model: it replaces the inherited head and body boxes with its own cubes and
 * shifts the inherited legs. All the work happens in the constructor, and each texture offset
 * picks the region of the texture a cube uses.
 */
package unnamed;

public final class HeadModel3 extends QuadrupedModel2 {
	
	private LongDataTag hat;
	
	public HeadModel3() {
		super(12, 0.0F);
		
		head = new ModelBox(this, 0, 0);
		head.addCube(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
		head.setOffset(0.0F, 4.0F, -8.0F);
		// setTextureOffset returns the box, so each chained addCube uses texture 22,0; the two
		// 1x3x1 cubes mirror each other at x -5 and x 4.
		head.setTextureOffset(22, 0)
				.addCube(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
		head.setTextureOffset(22, 0)
				.addCube(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
		body = new ModelBox(this, 18, 4);
		body.addCube(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
		body.setOffset(0.0F, 5.0F, 2.0F);
		body.setTextureOffset(52, 0)
				.addCube(-2.0F, 2.0F, -8.0F, 4, 6,
						1 );

		this.rightHindLeg.offsetX -= 1.0F;
		this.leftHindLeg.offsetX += 1.0F;
		this.rightHindLeg.offsetZ += 0.0F;
		this.leftHindLeg.offsetZ += 0.0F;
		this.rightFrontLeg.offsetX -= 1.0F;
		this.leftFrontLeg.offsetX += 1.0F;
		this.rightFrontLeg.offsetZ -= 1.0F;
		this.leftFrontLeg.offsetZ -= 1.0F;

		this.childZOffset += 2.0F;
	}
}
