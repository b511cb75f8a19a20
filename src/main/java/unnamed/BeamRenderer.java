/*
 * Draws an animated light beam for a beacon tile entity: emit first updates a fade strength held
 * in the beacon's rotation field, then draws a rotating textured inner column and a fixed
 * translucent outer shell whose height scales with that strength. The beacon's ticks field stores
 * the world time of the last call, so a gap of more than one tick between calls makes the beam
 * fade back down.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class BeamRenderer extends AbstractSignalSource {

	private static ResourceLocation TEXTURE_LOCATION = new ResourceLocation(StringTable8.strings[557]);
	private StructureStart tessellator;


	@Override
	public final void emit(TileEntityBase piece, double x, double y, double z, float partialTicks) {
		TileEntityBeacon beacon = (TileEntityBeacon) piece;
		float strength;
		if (!beacon.active) {
			strength = 0.0F;
		} else {
			// Elapsed world ticks since the previous call for this beacon; the stored time is
			// updated at once, so the next call measures from now.
			int ticksPassed = (int) (beacon.world.chunkCache.getWorldTime() - beacon.ticks);
			beacon.ticks = beacon.world.chunkCache.getWorldTime();
			if (ticksPassed > 1) {
				// Decay after a gap, e.g. a gap of 20 ticks lowers strength by 0.5, and a gap of
				// 80 from full strength goes to -1 and is clamped to 0.
				beacon.rotation -= ticksPassed / 40.0F;
				if (beacon.rotation < 0.0F) {
					beacon.rotation = 0.0F;
				}
			}

			// Each call adds 0.025, so climbing from 0 to the clamp of 1 takes 40 calls.
			beacon.rotation += 0.025F;
			if (beacon.rotation > 1.0F) {
				beacon.rotation = 1.0F;
			}

			strength = beacon.rotation;
		}

		if (strength > 0.0F) {
			// beginBeam here and endBeam below are both guarded by the same check, so they always
			// run as a pair.
			if (RenderHooks.isEnabled()) {
				GameRenderer.beginBeam();
			}

			// Alpha test drops fragments with alpha at or below 0.1.
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			if (strength > 0.0F) {
				Tessellator tess = Tessellator.instance;
				this.bindTexture(TEXTURE_LOCATION);
				// Repeat wrapping lets V coordinates far outside 0..1 tile the texture up the
				// whole beam.
				GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
				GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_CULL_FACE);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDepthMask(true);
				GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ZERO);
				// Adding partialTicks keeps scrolling and rotation smooth between whole ticks.
				float time = beacon.world.chunkCache.getWorldTime() + partialTicks;
				// texture scroll offset and rotation angle of the inner beam
				float textureOffset = -time * 0.2F - MathHelper.floor(-time * 0.1F);
				// Example: at time 100, angle is -3.75 radians, and it keeps decreasing as time
				// grows.
				double angle = time * 0.025 * -1.5;
				tess.startDrawing(GL11.GL_QUADS);
				tess.setColor(255, 255, 255, 32);
				// The four corners lie at radius 0.2 around the block centre, at angle plus 3π/4,
				// π/4, 5π/4 and 7π/4, so they form a square turned by angle.
				double x1 = 0.5 + Math.cos(angle + 2.356194490192345) * 0.2;
				double z1 = 0.5 + Math.sin(angle + 2.356194490192345) * 0.2;
				double x2 = 0.5 + Math.cos(angle + 0.7853981633974483) * 0.2;
				double z2 = 0.5 + Math.sin(angle + 0.7853981633974483) * 0.2;
				double x3 = 0.5 + Math.cos(angle + 3.9269908169872414) * 0.2;
				double z3 = 0.5 + Math.sin(angle + 3.9269908169872414) * 0.2;
				double x4 = 0.5 + Math.cos(angle + 5.497787143782138) * 0.2;
				double z4 = 0.5 + Math.sin(angle + 5.497787143782138) * 0.2;
				// At full strength the column is 256 blocks tall.
				double height = 256.0F * strength;
				double vBottom = textureOffset + -1.0F;
				// The V span is 640 times strength, which tiles the texture 2.5 times per block of
				// height.
				double vTop = 256.0F * strength * 2.5 + vBottom;
				// Each run of four vertices is one side quad between two adjacent corners, top to
				// bottom and back; with culling off both faces show.
				tess.addVertexWithUV(x + x1, y + height, z + z1, 1.0, vTop);
				tess.addVertexWithUV(x + x1, y, z + z1, 1.0, vBottom);
				tess.addVertexWithUV(x + x2, y, z + z2, 0.0, vBottom);
				tess.addVertexWithUV(x + x2, y + height, z + z2, 0.0, vTop);
				tess.addVertexWithUV(x + x4, y + height, z + z4, 1.0, vTop);
				tess.addVertexWithUV(x + x4, y, z + z4, 1.0, vBottom);
				tess.addVertexWithUV(x + x3, y, z + z3, 0.0, vBottom);
				tess.addVertexWithUV(x + x3, y + height, z + z3, 0.0, vTop);
				tess.addVertexWithUV(x + x2, y + height, z + z2, 1.0, vTop);
				tess.addVertexWithUV(x + x2, y, z + z2, 1.0, vBottom);
				tess.addVertexWithUV(x + x4, y, z + z4, 0.0, vBottom);
				tess.addVertexWithUV(x + x4, y + height, z + z4, 0.0, vTop);
				tess.addVertexWithUV(x + x3, y + height, z + z3, 1.0, vTop);
				tess.addVertexWithUV(x + x3, y, z + z3, 1.0, vBottom);
				tess.addVertexWithUV(x + x1, y, z + z1, 0.0, vBottom);
				tess.addVertexWithUV(x + x1, y + height, z + z1, 0.0, vTop);
				tess.draw();

				// translucent outer shell
				GL11.glEnable(GL11.GL_BLEND);
				// The shell uses normal alpha blending with depth writes off, so it does not hide
				// geometry drawn behind it.
				GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
				GL11.glDepthMask(false);
				tess.startDrawing(GL11.GL_QUADS);
				tess.setColor(255, 255, 255, 32);
				double shellHeight = 256.0F * strength;
				double shellBottom = textureOffset + -1.0F;
				// Unlike the inner column, the shell's V span equals its height, one texture
				// repeat per block, and its square from 0.2 to 0.8 does not rotate.
				double shellTop = 256.0F * strength + shellBottom;
				tess.addVertexWithUV(x + 0.2, y + shellHeight, z + 0.2, 1.0, shellTop);
				tess.addVertexWithUV(x + 0.2, y, z + 0.2, 1.0, shellBottom);
				tess.addVertexWithUV(x + 0.8, y, z + 0.2, 0.0, shellBottom);
				tess.addVertexWithUV(x + 0.8, y + shellHeight, z + 0.2, 0.0, shellTop);
				tess.addVertexWithUV(x + 0.8, y + shellHeight, z + 0.8, 1.0, shellTop);
				tess.addVertexWithUV(x + 0.8, y, z + 0.8, 1.0, shellBottom);
				tess.addVertexWithUV(x + 0.2, y, z + 0.8, 0.0, shellBottom);
				tess.addVertexWithUV(x + 0.2, y + shellHeight, z + 0.8, 0.0, shellTop);
				tess.addVertexWithUV(x + 0.8, y + shellHeight, z + 0.2, 1.0, shellTop);
				tess.addVertexWithUV(x + 0.8, y, z + 0.2, 1.0, shellBottom);
				tess.addVertexWithUV(x + 0.8, y, z + 0.8, 0.0, shellBottom);
				tess.addVertexWithUV(x + 0.8, y + shellHeight, z + 0.8, 0.0, shellTop);
				tess.addVertexWithUV(x + 0.2, y + shellHeight, z + 0.8, 1.0, shellTop);
				tess.addVertexWithUV(x + 0.2, y, z + 0.8, 1.0, shellBottom);
				tess.addVertexWithUV(x + 0.2, y, z + 0.2, 0.0, shellBottom);
				tess.addVertexWithUV(x + 0.2, y + shellHeight, z + 0.2, 0.0, shellTop);
				tess.draw();
				// Lighting, texturing and depth writes are switched back on for whatever is drawn
				// next.
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glDepthMask(true);
			}

			if (RenderHooks.isEnabled()) {
				GameRenderer.endBeam();
			}

		}
	}
}
