/*
 * Draws a body cube with eight rods spaced evenly on a circle of radius 5. render first sets the
 * rod angles and then draws the body and each rod.
 */
package unnamed;

public final class RingModel extends LayoutNode
{


	@Override
	public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		this.applyRotations(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		body.render(scale);
		for (int i = 0; i < rods.length; i++)
			rods[i].render(scale);
	}

	@Override
	public final void applyRotations(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity entity) {
		for (ModelPart rod : rods) {
			// Every rod's X angle is set to the raw tick value, so all rods turn together.
			rod.rotateAngleX = ageInTicks;
		}
	}

	public RingModel() {
        rods = new ModelPart[8];
		this.body = new ModelPart(this, 0, 0);
		body.addCubeDefault(-6.0f, -8.0f, -6.0f, 12, 16, 12);
		body.offsetY += 8.0f;
		for (int i = 0; i < rods.length; i++) {
			rods[i] = new ModelPart(this, 48, 0);

			// Rod i sits at angle i·2π/8. Rod 0 is at x=5, z=0, and rod 2 is at about x=0, z=5.
			float x = (float) Math.cos(i * Math.PI * 2 / rods.length) * 5f;
			float z = (float) Math.sin(i * Math.PI * 2 / rods.length) * 5f;
			rods[i].addCubeDefault(-1f, 0f, -1f, 2, 18, 2);
			rods[i].offsetX = x;
			rods[i].offsetZ = z;
			rods[i].offsetY = 15.0f;
			// Turns each rod to face along the ring, so rod 0 gets π/2 and rod 2 gets 0.
			rods[i].rotateAngleY = (float) (-i * Math.PI * 2 / rods.length + Math.PI / 2);
		}
	}


	private ModelPart body;
	private ModelPart[] rods;
	private ItemEntityRenderer2 rightArm;
	private PathCostTable leftArm;
}
