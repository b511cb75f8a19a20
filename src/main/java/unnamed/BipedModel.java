/*
 * Builds and poses a jointed model made of a head, a body, two tail segments, two legs and two
 * arms, driven by a dog entity's state. setLivingAnimations resets every part's pivot, applies a
 * sitting, flag-3, standing or default pose, and records which pose it chose in animState.
 * setRotationAngles reads animState to decide whether to swing the limbs and tail tip. render
 * calls setRotationAngles and then draws each part, so setLivingAnimations must run first or the
 * last recorded pose is reused.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BipedModel extends LayoutNode {
	private LootTable2 spareRenderer;
	// 0 sitting, 1 default, 2 flag 3 set, 3 standing
	private int animState;
	private ModelPart rightArm;
	private TableModelBridge spareBox;
	private ModelPart rightLeg;
	private ContextInfo spareHolder;
	private ModelPart tail;
	private ModelPart tailTip;
	private ModelPart leftArm;
	private ModelPart head;

	private ModelPart body;
	private ModelPart leftLeg;

	@Override
	public final void setLivingAnimations(LivingEntity livingEntity, float f, float f1, float f2) {
		TameableDog dog = (TameableDog) livingEntity;
		this.body.rotationPointY = 12.0F;
		this.body.rotationPointZ = -10.0F;
		this.head.rotationPointY = 15.0F;
		this.head.rotationPointZ = -9.0F;
		this.tail.rotationPointY = 15.0F;
		this.tail.rotationPointZ = 8.0F;
		this.tailTip.rotationPointY = 20.0F;
		this.tailTip.rotationPointZ = 14.0F;
		this.rightArm.rotationPointY = this.leftArm.rotationPointY = 13.8F;
		this.rightArm.rotationPointZ = this.leftArm.rotationPointZ = -5.0F;
		this.rightLeg.rotationPointY = this.leftLeg.rotationPointY = 18.0F;
		this.rightLeg.rotationPointZ = this.leftLeg.rotationPointZ = 5.0F;
		this.tail.rotateAngleX = 0.9F;
		// The checks run in order, so a sitting dog takes the sitting pose even if flag 3 is set
		// or it is standing.
		if (dog.isSitting()) {
			this.body.rotationPointY += 1.0F;
			this.head.rotationPointY += 2.0F;
			this.tail.rotationPointY += 1.0F;
			this.tailTip.rotationPointY += -4.0F;
			this.tailTip.rotationPointZ += 2.0F;
			this.tail.rotateAngleX = 1.5707964F;
			this.tailTip.rotateAngleX = 1.5707964F;
			this.animState = 0;
		} else if (dog.isFlagSet(3)) {
			this.tailTip.rotationPointY = this.tail.rotationPointY;
			this.tailTip.rotationPointZ += 2.0F;
			this.tail.rotateAngleX = 1.5707964F;
			this.tailTip.rotateAngleX = 1.5707964F;
			this.animState = 2;
		} else if (dog.isStanding()) {
			// Only this branch tilts the body to 45 degrees, because setRotationAngles overrides
			// body rotateAngleX with pi/2 in every other state.
			this.body.rotateAngleX = 0.7853982F;
			this.body.rotationPointY += -4.0F;
			this.body.rotationPointZ += 5.0F;
			this.head.rotationPointY += -3.3F;
			this.head.rotationPointZ += 1.0F;
			this.tail.rotationPointY += 8.0F;
			this.tail.rotationPointZ += -2.0F;
			this.tailTip.rotationPointY += 2.0F;
			this.tailTip.rotationPointZ += -0.8F;
			this.tail.rotateAngleX = 1.7278761F;
			this.tailTip.rotateAngleX = 2.670354F;
			// In state 3, setRotationAngles leaves limb angles alone, so these fixed values hold
			// for the whole frame.
			this.rightArm.rotateAngleX = this.leftArm.rotateAngleX = -0.15707964F;
			this.rightArm.rotationPointY = this.leftArm.rotationPointY = 15.8F;
			this.rightArm.rotationPointZ = this.leftArm.rotationPointZ = -7.0F;
			this.rightLeg.rotateAngleX = this.leftLeg.rotateAngleX = -1.5707964F;
			this.rightLeg.rotationPointY = this.leftLeg.rotationPointY = 21.0F;
			this.rightLeg.rotationPointZ = this.leftLeg.rotationPointZ = 1.0F;
			this.animState = 3;
		} else {
			this.animState = 1;
		}

	}

	@Override
	public final void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
		// Head yaw and pitch arrive in degrees and are converted to radians. For example, 90 /
		// 57.295776 gives about 1.5708.
		this.head.rotateAngleX = f4 / 57.295776F;
		this.head.rotateAngleY = f3 / 57.295776F;
		if (this.animState != 3) {
			this.body.rotateAngleX = 1.5707964F;
			// In state 2, each pair is offset by only 0.3 radians, so the legs nearly move
			// together instead of alternating.
			if (this.animState == 2) {
				this.leftLeg.rotateAngleX = MathHelper2.cos(f * 0.6662F) * f1;
				this.rightLeg.rotateAngleX = MathHelper2.cos((f * 0.6662F + 0.3F)) * f1;
				this.leftArm.rotateAngleX = MathHelper2.cos((f * 0.6662F + 3.1415927F + 0.3F)) * f1;
				this.rightArm.rotateAngleX = MathHelper2.cos((f * 0.6662F + 3.1415927F)) * f1;
				this.tailTip.rotateAngleX = 1.7278761F + 0.31415927F * MathHelper2.cos(f) * f1;
			} else {
				this.leftLeg.rotateAngleX = MathHelper2.cos(f * 0.6662F) * f1;
				// Adding pi flips the cosine, so the right leg swings opposite the left and each
				// arm is opposite its leg. When f1 is 0, every limb angle is 0.
				this.rightLeg.rotateAngleX = MathHelper2.cos(f * 0.6662F + 3.1415927F) * f1;
				this.leftArm.rotateAngleX = MathHelper2.cos(f * 0.6662F + 3.1415927F) * f1;
				this.rightArm.rotateAngleX = MathHelper2.cos(f * 0.6662F) * f1;
				if (this.animState == 1) {
					// The tail tip rests at about 1.728 radians and swings by up to pi/4 times f1
					// when in state 1. In state 0 (sitting), the swing is 0.471 times f1, which
					// replaces the pi/2 set by setLivingAnimations.
					this.tailTip.rotateAngleX = 1.7278761F + 0.7853982F * MathHelper2.cos(f) * f1;
				} else {
					this.tailTip.rotateAngleX = 1.7278761F + 0.47123894F * MathHelper2.cos(f) * f1;
				}
			}

		}
	}

	public BipedModel() {
		animState = 1;
		register(StringTable4.strings[29], 0, 0);
		register(StringTable4.strings[30], 0, 24);
		register(StringTable4.strings[31], 0, 10);
		register(StringTable4.strings[32], 6, 10);
		head = new ModelPart(this, ConstantStrings.stringPool[366]);
		head.addBox(ConstantStrings.stringPool[619], -2.5F, -2.0F, -3.0F, 5, 4, 5);
		head.addBox(StringTable4.strings[33], -1.5F, 0.0F, -4F, 3, 2, 2);
		head.addBox(StringTable4.strings[34], -2F, -3F, 0F, 1, 1, 2);
		head.addBox(StringTable4.strings[35], 1.0F, -3F, 0F, 1, 1, 2);
		// These offsets must match the reset values in setLivingAnimations, which restores them on
		// every call.
		head.setOffset(0.0F, 15F, -9F);
		body = new ModelPart(this, 20, 0);
		body.addCube(-2.0F, 3.0F, -8F, 4, 16, 6, 0.0F);
		body.setOffset(0.0F, 12F, -10F);
		tail = new ModelPart(this, 0, 15);
		tail.addCubeDefault(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		tail.rotateAngleX = 0.9F;
		tail.setOffset(0.0F, 15F, 8F);
		tailTip = new ModelPart(this, 4, 15);
		tailTip.addCubeDefault(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		tailTip.setOffset(0.0F, 20F, 14F);
		leftLeg = new ModelPart(this, 8, 13);
		leftLeg.addCubeDefault(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		leftLeg.setOffset(1.1F, 18F, 5F);
		rightLeg = new ModelPart(this, 8, 13);
		rightLeg.addCubeDefault(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		rightLeg.setOffset(-1.1F, 18F, 5F);
		leftArm = new ModelPart(this, 40, 0);
		leftArm.addCubeDefault(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		leftArm.setOffset(1.2F, 13.8F, -5F);
		rightArm = new ModelPart(this, 40, 0);
		rightArm.addCubeDefault(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		rightArm.setOffset(-1.2F, 13.8F, -5F);
	}

	@Override
	public final void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		this.setRotationAngles(f, f1, f2, f3, f4, f5, entity);
		// Child models draw the head at 0.75 scale and the rest at 0.5 scale. Each group is
		// wrapped in its own push and pop, so the scaling and the shift by f5 units do not leak
		// into later drawing.
		if (this.isChild) {
			GL11.glPushMatrix();
			GL11.glScalef(0.75F, 0.75F, 0.75F);
			GL11.glTranslatef(0.0F, 10F * f5, 4F * f5);
			this.head.render(f5);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(0.5F, 0.5F, 0.5F);
			GL11.glTranslatef(0.0F, 24F * f5, 0.0F);
			this.body.render(f5);
			this.leftLeg.render(f5);
			this.rightLeg.render(f5);
			this.leftArm.render(f5);
			this.rightArm.render(f5);
			this.tail.render(f5);
			this.tailTip.render(f5);
			GL11.glPopMatrix();
		} else {
			this.head.render(f5);
			this.body.render(f5);
			this.tail.render(f5);
			this.tailTip.render(f5);
			this.leftLeg.render(f5);
			this.rightLeg.render(f5);
			this.leftArm.render(f5);
			this.rightArm.render(f5);
		}
	}
}
