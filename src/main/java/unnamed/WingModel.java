/*
 * Holds one 8x8x8 root box and twelve 2x8x2 boxes. Each render first recomputes all positions from
 * age, yaw and pitch, then draws the root and then the twelve boxes.
 */
package unnamed;

public final class WingModel extends LayoutNode {
	private ModelPart[] cubes = new ModelPart[12];
	private ModelPart rootPart;

	@Override
	public final void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale,
			Entity entity) {
		// three rings of four cubes circle the root part at different heights and speeds
		float f6 = age * 3.1415927F * -0.1F;
		// Cubes in a ring sit 1 radian apart, not evenly around the circle; this ring turns at
		// -0.1π radians per unit of age.
		for (int i = 0; i < 4; i++) {
			cubes[i].offsetY = -2.0F
					+ MathHelper2.fastCos(((i << 1) + age) * 0.25F);
			cubes[i].offsetX = MathHelper2.fastCos(f6)
					* 9.0F;
			cubes[i].offsetZ = MathHelper2.fastSin(f6)
					* 9.0F;
			f6 += 1.0F;
		}
		// The middle ring starts a quarter turn of π ahead and turns the other way, at 0.03π per
		// unit of age.
		float f7 = 0.7853982F + age * 3.1415927F * 0.03F;
		for (int i = 4; i < 8; i++) {
			cubes[i].offsetY = 2.0F
					+ MathHelper2.fastCos(((i << 1) + age) * 0.25F);
			cubes[i].offsetX = MathHelper2.fastCos(f7)
					* 7.0F;
			cubes[i].offsetZ = MathHelper2.fastSin(f7)
					* 7.0F;
			f7 += 1.0F;
		}
		float f8 = 0.47123894F + age * 3.1415927F * -0.05F;
		for (int i = 8; i < 12; i++) {
			cubes[i].offsetY = 11.0F
					+ MathHelper2.fastCos((i * 1.5F + age) * 0.5F);
			cubes[i].offsetX = MathHelper2.fastCos(f8)
					* 5.0F;
			cubes[i].offsetZ = MathHelper2.fastSin(f8)
					* 5.0F;
			f8 += 1.0F;
		}
		// Yaw and pitch come in degrees; dividing by 57.295776 (180/π) gives radians, so 90
		// becomes about 1.571.
		rootPart.rotateAngleY = yaw / 57.295776F;
		rootPart.rotateAngleX = pitch / 57.295776F;
	}

	@Override
	public final void render(Entity entity, float swing, float swingAmount, float age, float yaw,
			float pitch, float scale) {
		// Positions are set before any drawing, so every part in a frame uses the same age.
		setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
		rootPart.render(scale);
		for (int i = 0; i < cubes.length; i++) {
			cubes[i].render(scale);
		}
	}

	public WingModel() {
		for (int i = 0; i < cubes.length; i++) {
			cubes[i] = new ModelPart(this, 0, 16);
			cubes[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
		}
		rootPart = new ModelPart(this, 0, 0);
		rootPart.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
	}
}
