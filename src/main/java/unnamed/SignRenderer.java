/*
 * Draws a sign tile entity: it turns the model by block type and metadata, renders board and post,
 * then writes each slot name centred on the face, wrapping the selected slot in two extra strings.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SignRenderer extends AbstractSignalSource {
	private static ResourceLocation signTexture = new ResourceLocation(StringTable6.strings[907]);
	private PartModel model = new PartModel();
	private RenderSettings settings;

	@Override
	public final void emit(TileEntityBase piece, double x, double y, double z, float partialTicks) {
		SaveSlots data = (SaveSlots) piece;
		Block block = data.getBlock();
		GL11.glPushMatrix();
		float f1 = 0.6666667F;
		int metadata;
		if (block == Blocks.standingSign) {
			GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
			// Metadata counts sixteenths of a turn: metadata 4 gives 4*360/16 = 90 degrees.
			float f = data.getMetadata() * 360 / 16.0F;
			GL11.glRotatef(-f, 0.0F, 1.0F, 0.0F);
			this.model.head.showBoxes = true;
		} else {
			metadata = data.getMetadata();
			float f = 0.0F;

			// For wall signs, metadata 2, 4 and 5 give 180, 90 and -90 degrees; any other value
			// keeps 0.
			if (metadata == 2) {
				f = 180.0F;
			}

			if (metadata == 4) {
				f = 90.0F;
			}

			if (metadata == 5) {
				f = -90.0F;
			}

			GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
			GL11.glRotatef(-f, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(0.0F, -0.3125F, -0.4375F);
			this.model.head.showBoxes = false;
		}

		this.bindTexture(signTexture);
		// The nested push keeps the model scale from affecting the text transforms that follow.
		GL11.glPushMatrix();
		GL11.glScalef(f1, -f1, -f1);
		this.model.body.render(0.0625F);
		this.model.head.render(0.0625F);
		GL11.glPopMatrix();
		UnicodeFontRenderer2 font = this.handler.font;
		float f3 = 0.011111112F;
		GL11.glTranslatef(0.0F, 0.33333334F, 0.046666667F);
		GL11.glScalef(f3, -f3, f3);
		GL11.glNormal3f(0.0F, 0.0F, -f3);
		GL11.glDepthMask(false);

		for (int k = 0; k < data.slotNames.length; ++k) {
			String s = data.slotNames[k];

			if (k == data.selectedIndex) {
				s = StringTable10.strings[1010] + s + StringTable10.strings[1011];
				// Lines step 10 units and start at -length*5, which centres the block: four lines
				// sit at -20, -10, 0 and 10.
				font.drawString(s, -font.getStringWidth(s) / 2, k * 10 - data.slotNames.length * 5, 0);
			} else {
				font.drawString(s, -font.getStringWidth(s) / 2, k * 10 - data.slotNames.length * 5, 0);
			}
		}

		GL11.glDepthMask(true);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}
}
