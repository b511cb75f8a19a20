/*
 * Builds a five-box model, with a head, a body, a lower box and two arms, on a 64x64 texture and
 * poses it each frame from head yaw and pitch. render first calls setRotationAngles and then draws
 * the boxes, so the arm placement always reflects the current yaw.
 */
package unnamed;

public final class HumanoidModel3 extends ModelBase {

	public ModelBox head = new ModelBox(this, 0, 0).setTextureSize(64, 64);
	private EncryptionKeyListener listener;
	private ModelBox legs2;
	private ModelBox rightArm;
	private ModelBox leftArm;
	private ModelBox body;

	@Override
	public final void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks,
			final float headYaw, final float headPitch, final float scale, final Entity entity) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		// Dividing degrees by 180/π converts them to radians.
		head.rotateAngleY = headYaw / (180F / (float) Math.PI);
		head.rotateAngleX = headPitch / (180F / (float) Math.PI);

		// The body turns a quarter as far as the head.
		body.rotateAngleY = headYaw / (180F / (float) Math.PI) * 0.25F;
		float sin = MathHelper.fastSin(body.rotateAngleY);
		float cos = MathHelper.fastCos(body.rotateAngleY);
		leftArm.rotateAngleZ = 1.0F;
		rightArm.rotateAngleZ = -1.0F;
		leftArm.rotateAngleY = 0.0F + body.rotateAngleY;
		// A half turn about Y points the right arm's cube, which extends along +x, the opposite
		// way.
		rightArm.rotateAngleY = (float) Math.PI + body.rotateAngleY;
		// Arms sit 5 units either side along the body's turned x axis; at yaw 0, sin is 0 and cos
		// is 1, so offsetX is 5 and -5 with offsetZ 0.
		leftArm.offsetX = cos * 5.0F;
		leftArm.offsetZ = -sin * 5.0F;
		rightArm.offsetX = -cos * 5.0F;
		rightArm.offsetZ = sin * 5.0F;
	}

	@Override
	public final void render(final Entity entity, final float limbSwing, final float limbSwingAmount,
			final float ageInTicks, final float headYaw, final float headPitch, final float scale) {
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);

		body.render(scale);

		legs2.render(scale);

		head.render(scale);

		leftArm.render(scale);
		rightArm.render(scale);
	}

	public HumanoidModel3() {

		head.addCube(-4.0F, -8.0F, -4.0F, 8, 8, 8, -0.5F);

		head.setOffset(0.0F, 4.0F, 0.0F);

		leftArm = new ModelBox(this, 32, 0).setTextureSize(64, 64);

		leftArm.addCube(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);

		leftArm.setOffset(0.0F, 6.0F, 0.0F);

		rightArm = new ModelBox(this, 32, 0).setTextureSize(64, 64);

		rightArm.addCube(-1.0F, 0.0F, -1.0F, 12, 2, 2, -0.5F);

		rightArm.setOffset(0.0F, 6.0F, 0.0F);

		body = new ModelBox(this, 0, 16).setTextureSize(64, 64);

		body.addCube(-5.0F, -10.0F, -5.0F, 10, 10, 10, -0.5F);

		body.setOffset(0.0F, 13.0F, 0.0F);

		legs2 = new ModelBox(this, 0, 36).setTextureSize(64, 64);

		legs2.addCube(-6.0F, -12.0F, -6.0F, 12, 12, 12, -0.5F);

		legs2.setOffset(0.0F, 24.0F, 0.0F);
	}
}
