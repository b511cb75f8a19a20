package unnamed;

import org.lwjgl.opengl.GL11;

public final class TextColorFader extends AbstractCableRenderer {
	
	private RenderState renderState;
	private RenderContext renderContext;
	
	/**
	 * Creates the renderer with a main model and a second model used for the extra render pass.
	 */
	public TextColorFader(LayoutNode layout, LayoutNode overlay, float partial) {
		super(layout, partial);
		
		this.renderPassModel = overlay;
	}

	/**
	 * 
	 * Returns the texture location used for the entity
	 *
	 * @param crossBearer
	 * 		unused crossbearer variable
	 *
	 * @return the default texture location
	 */
	@Override
	public final ResourceLocation getTextColor(Entity crossBearer) {
		return defaultLocation;
	}

	/**
	 * Texture bound for the extra render pass
	 */
	private static ResourceLocation colorKey = new ResourceLocation(LiteralStrings.strings[74]);

	/**
	 * Texture returned for the entity
	 */
	private static ResourceLocation defaultLocation = new ResourceLocation(LiteralStrings.strings[75]);
	
	/**
	 * 
	 * Sets up the extra render pass and its color.
	 *
	 * @param helmetTextureSlot
	 * 		The entity being rendered
	 * @param helmetBrightness
	 * 		The index of the render pass
	 * @param partialTick
	 * 		The partial tick used to blend between palette colors
	 *
	 * @return 1 if the pass should be rendered, -1 otherwise
	 */
	@Override
	public final int getRenderPassFlag(LivingEntity helmetTextureSlot, int helmetBrightness, float partialTick) {
		// The cast throws ClassCastException for any entity that is not a PigState.
		PigState pig = (PigState)helmetTextureSlot;
		// Render the extra layer only in the first pass (0) and only if the flag is not set
		if ((helmetBrightness == 0) && !pig.isDead()) {
			// Bind the texture for this pass.
			this.bindTexture(colorKey);
			
			// If the entity has a custom name matching the table entry, fade through the palette
			if (pig.isPowered() && (LiteralStrings.strings[73].equals(pig.getSkinName()))) {
				// The palette index advances one entry every 25 ticks, and the per-entity offset
				// keeps entities out of step with each other.
				int colorIdx = (pig.age / 25) + pig.offset;
				int colorIdx1 = colorIdx % PigState.palette.length;
				// The next entry wraps to index 0 after the last one, so the fade cycles through
				// the palette.
				int colorIdx2 = (colorIdx + 1) % PigState.palette.length;


				// This is the progress through the current 25-tick step, in [0, 1). For example,
				// age 60 with partialTick 0.5 gives (10 + 0.5) / 25 = 0.42.
				float percentage = (pig.age % 25 + partialTick) / (25.0F);

				// Each channel is a linear blend between the two entries. At 0.42 it is 58% of the
				// current entry and 42% of the next.
				GL11.glColor3f(PigState.palette[colorIdx1][0] * (1.0F - percentage) + PigState.palette[colorIdx2][0] * percentage, PigState.palette[colorIdx1][1] * (1.0F - percentage) + PigState.palette[colorIdx2][1] * percentage, PigState.palette[colorIdx1][2] * (1.0F - percentage) + PigState.palette[colorIdx2][2] * percentage);
			} 
			// Otherwise, render the entity's own palette color.
			else {
				// The color index is used directly as a palette row, so it must lie within the
				// palette's length.
				int colorID = pig.getColorIndex();

				GL11.glColor3f(PigState.palette[colorID][0], PigState.palette[colorID][1], PigState.palette[colorID][2]);
			}
			return 1;
		}
		return -1;
	}
}
