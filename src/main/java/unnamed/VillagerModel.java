/*
 * Builds a villager-style head model on a 64 by 128 texture. It adds a tiny cube to the snout and
 * a hat made of four stacked boxes, and each box is the child of the one below it. Each frame,
 * setRotationAngles sways the snout by an amount that depends on the entity id, and child models
 * override part of that pose.
 */
package unnamed;

public final class VillagerModel extends ModelSheep {
	private ModelBox hat;
	private LinkedNodeInserter inserter;
	private SliderButton arms;
	public boolean isChild;
	private ModelBox wart = (new ModelBox(this)).setTextureSize(64, 128);

	@Override
	public final void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity2) {
		super.setRotationAngles(f, f1, f2, f3, f4, f5, entity2);
		// The pivot is reset every frame because the child branch below moves it.
		this.snout.rotationPointX = this.snout.rotationPointY = this.snout.rotationPointZ = 0.0F;
		// For example, id 27 gives 0.07. Ids that are multiples of 10 give 0, which leaves X at 0
		// and Z fixed at 2.5 degrees.
		float swingScale = 0.01F * (entity2.entityId % 10);
		// The sway amplitudes are 4.5 degrees on X and 2.5 degrees on Z, converted to radians.
		this.snout.rotateAngleX = MathHelper.fastSin(entity2.limbSwing * swingScale) * 4.5F * 3.1415927F / 180.0F;
		this.snout.rotateAngleY = 0.0F;
		this.snout.rotateAngleZ = MathHelper.fastCos(entity2.limbSwing * swingScale) * 2.5F * 3.1415927F / 180.0F;
		// This runs after the sway, so for children it replaces the X angle while the Z sway
		// stays.
		if (this.isChild) {
			this.snout.rotateAngleX = -0.9F;
			this.snout.rotationPointZ = -0.09375F;
			this.snout.rotationPointY = 0.1875F;
		}
	}

	public VillagerModel(float f) {
		super(f, 0.0F, 64, 128);
		this.wart.setOffset(0.0F, -2.0F, 0.0F);
		this.wart.setTextureOffset(0, 0).addCube(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
		// Attached to the snout, the cube follows its rotation.
		this.snout.addChild(this.wart);
		this.hat = (new ModelBox(this)).setTextureSize(64, 128);
		this.hat.setOffset(-5.0F, -10.03125F, -5.0F);
		this.hat.setTextureOffset(0, 64).addCubeDefault(0.0F, 0.0F, 0.0F, 10, 2, 10);
		this.head.addChild(this.hat);
		ModelBox modelRenderer = (new ModelBox(this)).setTextureSize(64, 128);
		modelRenderer.setOffset(1.75F, -4.0F, 2.0F);
		// The tiers shrink from 10x2x10 to 7x4x7, 4x4x4 and 1x2x1. Each tier's tilt (3, 6 and 12
		// degrees on X; 1.5, 3 and 6 on Z) adds to its parent's, so the tip leans the most.
		modelRenderer.setTextureOffset(0, 76).addCubeDefault(0.0F, 0.0F, 0.0F, 7, 4, 7);
		modelRenderer.rotateAngleX = -0.05235988F;
		modelRenderer.rotateAngleZ = 0.02617994F;
		this.hat.addChild(modelRenderer);
		ModelBox modelRenderer2 = (new ModelBox(this)).setTextureSize(64, 128);
		modelRenderer2.setOffset(1.75F, -4.0F, 2.0F);
		modelRenderer2.setTextureOffset(0, 87).addCubeDefault(0.0F, 0.0F, 0.0F, 4, 4, 4);
		modelRenderer2.rotateAngleX = -0.10471976F;
		modelRenderer2.rotateAngleZ = 0.05235988F;
		modelRenderer.addChild(modelRenderer2);
		ModelBox modelRenderer3 = (new ModelBox(this)).setTextureSize(64, 128);
		modelRenderer3.setOffset(1.75F, -2.0F, 2.0F);
		modelRenderer3.setTextureOffset(0, 95).addCube(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
		modelRenderer3.rotateAngleX = -0.20943952F;
		modelRenderer3.rotateAngleZ = 0.10471976F;
		modelRenderer2.addChild(modelRenderer3);
	}
}
