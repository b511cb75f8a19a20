/*
 * Draws, for each complete path node of a pipe entity, an optional vertical light beam and an
 * optional camera-facing name tag showing the node's name and whole-block distance. Both use a
 * shared fade factor that drops from 1 at 30 blocks to a floor of 0.2. Beams are additive-blended
 * square shells rising 256 units from world height zero. Tags beyond a scaled render distance are
 * pulled in along their view direction so they stay drawable, and they grow with distance to stay
 * readable. Each drawing block restores the GL state it changed before the loop moves on.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class NameTagRenderer extends RendererBase
{

	@Override
	public final void doRender(Entity paramEntity, double paramdouble1,
			double paramdouble2, double paramdouble3, float paramFloat1, float paramFloat2)
	{
		// Any entity other than a PipeTileEntity throws ClassCastException here.
		final PipeTileEntity t = (PipeTileEntity) paramEntity;
		
		int wx, wy, wz;
		
		final double paramX = paramdouble1;
		final double paramY = paramdouble2;
		final double paramZ = paramdouble3;
				
		final int tc = 30;
		for(PathNode e : t.entries)
		{
			if(e.isComplete())
			{
				wx = e.getBlockX();
				wz = e.getBlockZ();
				wy = e.blockY;
				
				final double distance = Math.sqrt(e.distanceSquaredTo(renderManager.viewEntity));
				// Beams need the setting on and a solid block at the node's column.
				if(settings.showBeams &&
					t.world.getBlockInfo(wx, wz).solid)
				{
					final double dx = wx - RenderManager.renderPosX;
					// Starting from 0 minus the camera height puts the beam's base at world height
					// zero.
					final double dy = 0.0D - RenderManager.renderPosY;
					final double dz = wz - RenderManager.renderPosZ;
					
					{
					    final Tessellator tessellator = Tessellator.instance;

					    GL11.glDisable(GL11.GL_TEXTURE_2D);
					    GL11.glDisable(GL11.GL_LIGHTING);
					    GL11.glDisable(GL11.GL_FOG);
					    GL11.glDepthMask(false);
					    GL11.glEnable(GL11.GL_BLEND);
					    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
					    
					    final float hr = e.red;
					    final float hg = e.green;
					    final float hb = e.blue;
					    float da;
					    
					    // fade out when closer than tc blocks, but never below 0.2
					    if(distance < tc)
					    {
					    	// Example: 15 blocks away gives 0.5; 3 blocks gives 0.1, which the
					    	// floor below raises to 0.2.
					    	da = (float) distance / (float) tc;
					    }
					    else
					    {
					    	da = 1;
					    }
					    
					    if(da < 0.2F)
					    {
					    	da = 0.2F;
					    }

						// Four nested shells, each dimmer colour added on top through GL_ONE
						// blending, build up a glow toward the centre.
						for (int x = 0; x < 4; x++)
						{
						    tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
						    tessellator.setColorRGBA(hr * 0.06F, hg * 0.06F, hb * 0.06F, 0.8F * da);

						    final double dim1;
						    // Half-width is 0.105 for the inner shell and 0.735 for the outer one
						    // (0.7 times 1.05).
						    final double s1 = (dim1 = (0.1D + x * 0.2D)) * 1.05D;
						    final double dim2;
						    final double s3 = (dim2 = (0.1D + x * 0.2D)) * 1.05D;

						    // Sides 0 to 4 visit the corners (-,-), (+,-), (+,+), (-,+) and back
						    // to (-,-), so the fifth pair closes the strip into a ring of walls.
						    for (int side = 0; side < 5; side++)
						    {
						    	double x1 = dx + 0.5D - s1;
						    	double z1 = dz + 0.5D - s1;
						    	if ((side == 1) || (side == 2)) { x1 += s1 * 2.0D; }
						    	if ((side == 2) || (side == 3)) { z1 += s1 * 2.0D; }
						      
						    	double x2 = dx + 0.5D - s3;
						    	double z2 = dz + 0.5D - s3;
						    	if ((side == 1) || (side == 2)) { x2 += s3 * 2.0D; }
						    	if ((side == 2) || (side == 3)) { z2 += s3 * 2.0D; }
						      
						    	tessellator.addVertex(x2, dy + 0, z2);
						    	tessellator.addVertex(x1, dy + 256, z1);
						    }
						    tessellator.draw();
						}
					    GL11.glDisable(GL11.GL_BLEND);
					    GL11.glEnable(GL11.GL_FOG);
					    GL11.glEnable(GL11.GL_LIGHTING);
					    GL11.glEnable(GL11.GL_TEXTURE_2D);
					    GL11.glDepthMask(true);
					}
				}
				
				if(settings.showLabels)
				{
					if(!settings.game.gameSettings.hideGUI)
					{
						final String str = e.name;
						GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			
						// A negative maximum disables the distance cutoff; otherwise tags farther
						// than it are skipped.
						if(!(distance <= settings.maxLabelDistance) && settings.maxLabelDistance >= 0)
						{
							continue;
						}
						
						final String tag = str + LiteralStrings.strings[484] +
								(int) distance + LiteralStrings.strings[485];
						
						double xp = (wx + paramX);
						double yp = (wy + paramY) + 1.0D;
					    double zp = (wz + paramZ);
					    
					    // labels farther than the render distance are pulled in to it
						final double mw = settings.game.gameSettings.getOptionFloatValue(FlagKind.RENDER_DISTANCE) * 16.0F * 0.75D;
						double ds = distance;
						
						if (distance > mw) {
							// A node 200 blocks away is scaled by 96/200 along the same direction,
							// and ds is capped so the size stays as at 96.
							xp = (xp / distance) * mw;
							yp = (yp / distance) * mw;
							zp = (zp / distance) * mw;
							ds = mw;
						}
						
						final UnicodeFontRenderer2 fontobject = renderManager.currentEntity;		
		
						float size = (float) ds * 0.1F;
						// Example: ds of 50 gives size 6 and scale about 0.16.
						size = 1.0f + size;
						final float signFontSize = 0.0266f;
						float scale = size * signFontSize;
						
						final int c = 0xcccccc;
						final int c2 = 0xffffff;
						{
							GL11.glPushMatrix();
							GL11.glTranslatef((float) xp + 0.5f, (float) yp + 1.3f, (float) zp + 0.5f);
							GL11.glNormal3f(0.0F, 1.0F, 0.0F);
							GL11.glRotatef(-renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
							GL11.glRotatef(renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
							GL11.glScalef(-scale, -scale, scale);
							GL11.glDisable(GL11.GL_LIGHTING);
							GL11.glDisable(GL11.GL_FOG);
							GL11.glDepthMask(false);
							GL11.glDisable(GL11.GL_DEPTH_TEST);
							GL11.glEnable(GL11.GL_BLEND);
							GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
							Tessellator tessellator = Tessellator.instance;
					
							GL11.glDisable(GL11.GL_TEXTURE_2D);
							int halfWidth = fontobject.getStringWidth(tag) / 2;
							GL11.glEnable(GL11.GL_DEPTH_TEST);
							// A pulled-in tag writes no depth, since its drawn position is not
							// where the node really is.
							if (distance < mw) {
								GL11.glDepthMask(true);
							}
							
							float da;
						    if(distance < tc)
						    {
						    	da = (float) distance / (float) tc;
						    }
						    else
						    {
						    	da = 1;
						    }
						    
						    if(da < 0.2F)
						    {
						    	da = 0.2F;
						    }
																	
							// The first two quads (coloured border, dark fill) are depth-tested,
							// so they show only where unblocked; offsets keep them behind the
							// text.
							GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
							GL11.glPolygonOffset(1.0F, 3.0F);
							tessellator.startDrawing(GL11.GL_QUADS);
							tessellator.setColorRGBA(e.red,
									e.green,
									e.blue, 0.6F * da);
							tessellator.addVertex(-halfWidth - 2, -2.0D, 0.0D);
							tessellator.addVertex(-halfWidth - 2, 9.0D, 0.0D);
							tessellator.addVertex(halfWidth + 2, 9.0D, 0.0D);
							tessellator.addVertex(halfWidth + 2, -2.0D, 0.0D);
							tessellator.draw();
							GL11.glPolygonOffset(1.0F, 1.0F);
							tessellator.startDrawing(GL11.GL_QUADS);
							tessellator.setColorRGBA(0.0F, 0.0F, 0.0F, 0.15F);
							tessellator.addVertex(-halfWidth - 1, -1.0D, 0.0D);
							tessellator.addVertex(-halfWidth - 1, 8.0D, 0.0D);
							tessellator.addVertex(halfWidth + 1, 8.0D, 0.0D);
							tessellator.addVertex(halfWidth + 1, -1.0D, 0.0D);
							tessellator.draw();
							// The fainter copies below are drawn without depth testing, so a dim
							// box stays visible through blocks.
							GL11.glDisable(GL11.GL_DEPTH_TEST);
							GL11.glDepthMask(false);
							
							GL11.glPolygonOffset(1.0F, 7.0F);
							tessellator.startDrawing(GL11.GL_QUADS);
							tessellator.setColorRGBA(e.red,
									e.green,
									e.blue, 0.15F * da);
							tessellator.addVertex(-halfWidth - 2, -2.0D, 0.0D);
							tessellator.addVertex(-halfWidth - 2, 9.0D, 0.0D);
							tessellator.addVertex(halfWidth + 2, 9.0D, 0.0D);
							tessellator.addVertex(halfWidth + 2, -2.0D, 0.0D);
							tessellator.draw();
							GL11.glPolygonOffset(1.0F, 5.0F);
							tessellator.startDrawing(GL11.GL_QUADS);
							tessellator.setColorRGBA(0.0F, 0.0F, 0.0F, 0.15F * da);
							tessellator.addVertex(-halfWidth - 1, -1.0D, 0.0D);
							tessellator.addVertex(-halfWidth - 1, 8.0D, 0.0D);
							tessellator.addVertex(halfWidth + 1, 8.0D, 0.0D);
							tessellator.addVertex(halfWidth + 1, -1.0D, 0.0D);
							tessellator.draw();
							GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
							
							GL11.glEnable(GL11.GL_TEXTURE_2D);
							// Drawn first with depth testing off in grey, then again with it on in
							// white, so hidden parts of the text appear grey and visible parts
							// white; the fade goes into the alpha byte, e.g. 0.5 gives 127.
							fontobject.drawString(tag, -fontobject.getStringWidth(tag) / 2, 0, c | (int) (255f * da) << 24);
							GL11.glEnable(GL11.GL_DEPTH_TEST);
							fontobject.drawString(tag, -fontobject.getStringWidth(tag) / 2, 0, c2 | (int) (255f * da) << 24);
							GL11.glEnable(GL11.GL_DEPTH_TEST);
							GL11.glDepthMask(true);
							GL11.glEnable(GL11.GL_FOG);
							GL11.glEnable(GL11.GL_LIGHTING);
							GL11.glDisable(GL11.GL_BLEND);
							GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
							GL11.glPopMatrix();
						}
					}
				}
			}
		}
	}

	@Override
	public final ResourceLocation getTextColor(Entity paramEntity) {
		return new ResourceLocation(LiteralStrings.strings[139],
				LiteralStrings.strings[139]);
	}

    /**
     * Supplies the beam, label and maximum-distance switches and the game options read while
     * drawing.
     */
    private GameSettings settings = null;
    private RenderState renderState;
    public NameTagRenderer(GameSettings cfg) { super(); this.settings=cfg; }
}
