/*
 * Builds and animates a four-legged model from six boxes: head, body and four legs of
 * constructor-given length. render first calls setRotationAngles to pose the parts, then draws
 * them, halving body and legs for a child.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class QuadrupedModel2 extends ModelBase {
	public ModelPart head = new ModelBox(this, 0, 0);
	public float childZOffset;
	public ModelPart rightFrontLeg;
	public ModelPart body;
	private DeferredToString animationTimer;
	public ModelPart rightHindLeg;
	public float childYOffset = 8.0F;
	public ModelPart leftHindLeg;
	private SoundSourceManager limbAnimator;
	public ModelPart leftFrontLeg;

	/**
	 * legHeight moves every pivot so the leg bottoms stay at y=24: with legHeight 6 the legs pivot
	 * at 18, the body at 11 and the head at 12.
	 */
	public QuadrupedModel2(int legHeight, float scale) {
		this.childZOffset = 4.0F;
		this.head.addCube(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
		this.head.setOffset(0.0F, (float) (18 - legHeight), -6.0F);
		this.body = new ModelBox(this, 28, 8);
		this.body.addCube(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
		this.body.setOffset(0.0F, (float) (17 - legHeight), 2.0F);
		this.rightHindLeg = new ModelBox(this, 0, 16);
		this.rightHindLeg.addCube(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		this.rightHindLeg.setOffset(-3.0F, (float) (24 - legHeight), 7.0F);
		this.leftHindLeg = new ModelBox(this, 0, 16);
		this.leftHindLeg.addCube(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		this.leftHindLeg.setOffset(3.0F, (float) (24 - legHeight), 7.0F);
		this.rightFrontLeg = new ModelBox(this, 0, 16);
		this.rightFrontLeg.addCube(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		this.rightFrontLeg.setOffset(-3.0F, (float) (24 - legHeight), -5.0F);
		this.leftFrontLeg = new ModelBox(this, 0, 16);
		this.leftFrontLeg.addCube(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
		this.leftFrontLeg.setOffset(3.0F, (float) (24 - legHeight), -5.0F);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
		// Dividing by 57.295776, the degrees in a radian, turns the head angles into radians.
		this.head.rotateAngleX = headPitch / 57.295776F;
		this.head.rotateAngleY = headYaw / 57.295776F;
		// A fixed quarter turn tips the body box, built 16 tall, onto its side.
		this.body.rotateAngleX = 1.5707964F;
		// Legs swing as cosines of limbSwing; right hind and left front share a phase while the
		// other two are offset by pi, so diagonal legs move together. With limbSwingAmount 0.5
		// each leg swings at most 0.7 radians.
		this.rightHindLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftHindLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.rightFrontLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.leftFrontLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}

	@Override
	public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		// A child's head stays full size but shifts by childYOffset and childZOffset times scale,
		// while body and legs are halved and moved down 24 units; each push/pop keeps a transform
		// off the other parts.
		if (this.isChild) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.0F, this.childYOffset * scale, this.childZOffset * scale);
			this.head.render(scale);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(0.5F, 0.5F, 0.5F);
			GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
			this.body.render(scale);
			this.rightHindLeg.render(scale);
			this.leftHindLeg.render(scale);
			this.rightFrontLeg.render(scale);
			this.leftFrontLeg.render(scale);
			GL11.glPopMatrix();
		} else {
			this.head.render(scale);
			this.body.render(scale);
			this.rightHindLeg.render(scale);
			this.leftHindLeg.render(scale);
			this.rightFrontLeg.render(scale);
			this.leftFrontLeg.render(scale);
		}
	}
}
