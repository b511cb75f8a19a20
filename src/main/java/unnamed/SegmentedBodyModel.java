/*
 * Draws a body of eight stacked 8 by 1 by 8 slabs plus a 4-unit inner cube, and spreads the slabs
 * vertically by the slime's interpolated squish amount. renderModel draws with the offsets that
 * updateSquishOffsets last set.
 */
package unnamed;

public final class SegmentedBodyModel extends LayoutNode {

	private ModelPart[] segments = new ModelPart[8];

	@Override
	public final void updateSquishOffsets(LivingEntity entityLiving, float f, float f1, float transformFactor) {
		SlimeEntity slime = (SlimeEntity) entityLiving;
		float squishFactor = slime.prevSquishAmount + (slime.squishAmount - slime.prevSquishAmount) * transformFactor;
		
		if (squishFactor < 0f) {
			squishFactor = 0f;
		}
		
		for (int i = 0; i < this.segments.length; i++) {
			// Slab 4 stays put and the others move in proportion to their distance from it: a
			// squish of 0.4 gives slab 0 an offset of -2.72 and slab 7 an offset of 2.04.
			this.segments[i].offsetY = -(4 - i) * squishFactor * 1.7f;
		}
	}
	
	private OrdinalMap headBox;

	private DefaultStateHolder bodyBox;
	
	private TextRenderer tailBox;
	private ModelPart finBox;
	private ItemListParser mouthBox;
	private ViewportStateAdapter eyeBox;
	
	@Override
	public final void renderModel(Entity entity, float f, float f1, float f2, float f3, float f4, float partialTickTime) {
		applyRotations(f, f1, f2, f3, f4, partialTickTime, entity);
		this.finBox.render(partialTickTime);

		for (int i = 0; i < this.segments.length; i++) {
			this.segments[i].render(partialTickTime);
		}
	}

	public SegmentedBodyModel() {
		for (int i = 0; i < this.segments.length; i++) {
			int k = 0;
			int l = i;

			// Slabs 2 and 3 take texture offsets 24,10 and 24,19; the rest use 0,i.
			if (i == 2) {
				k = 24;
				l = 10;
			} else if (i == 3) {
				k = 24;
				l = 19;
			}

			this.segments[i] = new ModelPart(this, k, l);
			this.segments[i].addCubeDefault(-4f, i + 16, -4f, 8, 1, 8);
		}

		this.finBox = new ModelPart(this, 0, 16);
		this.finBox.addCubeDefault(-2f, 18f, -2f, 4, 4, 4);
	}

}
