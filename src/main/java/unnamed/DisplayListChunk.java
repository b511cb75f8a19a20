/*
 * Renders a chunk section through an OpenGL display list. updateRenderState closes a render pass
 * by adding the tessellator's vertex count, firing the post-pass hooks, stopping the tessellator
 * and ending the GL list; draw later replays that list with glCallList.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public final class DisplayListChunk extends RenderChunk
{
	public boolean[] renderedPasses;
	private Tessellator cachedTessellator;
	public int displayList;
	public int layerIndex;
	public PackedQuad quad;
	
	public final void updateRenderState(int pass, LivingEntity viewer)
	{
		// Only in fast-render mode, for pass 1 not yet marked as rendered, the tessellator offset
		// relative to the viewer's position is stored in quad.
		if (DisplayConfig.isFastRender() && pass == 1 && !this.renderedPasses[pass])
		{
			this.quad = this.tessellator.getOffset((float)viewer.posX, (float)viewer.posY, (float)viewer.posZ);
		}
		
		this.vertexCount += this.tessellator.getVertexCount();
		// notify registered hooks that this pass is done
		RenderHooks.call(RenderHooks.postRenderPass, this, Integer.valueOf(pass));
		this.tessellator.drawing = false;
		
		if (!DisplayConfig.isDisplayListEnabled())
		{
			GL11.glPopMatrix();
		}
		
		GL11.glEndList();
		// The offset returns to zero after the list ends, so the next pass does not start from
		// this pass's offset.
		this.tessellator.setOffset(0.0D, 0.0D, 0.0D);
	}
	
	@Override
	public final void renderChunk(int x, int y, int z)
	{
		// Random7.tick runs only while an update is in progress, and before the base chunk render.
		if (this.isUpdating)
		{
			Random7.tick();
		}
		
		super.renderChunk(x, y, z);
	}
	
	@Override
	public final void draw()
	{
		GL11.glCallList(this.displayList);
	}
	
	public DisplayListChunk(World world, List tileEntities, int x, int y, int z, int glRenderList)
	{
		super(world, tileEntities, x, y, z, glRenderList);
		this.renderedPasses = new boolean[2];
		this.layerIndex = GameClient.getInstance().renderGlobal.maskTwoBits.getTile(2);
		// The display list id is two above the base render list id.
		this.displayList = this.glRenderList + 2;
	}
}
