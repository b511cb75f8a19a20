package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public final class DisplayListBatch
{
	private BiomeWrapper texture;
	private EmptyHandler material;
	private List<ResourceRef2> entries;
	private VillagerModel renderState;
	private long timestamp;
	private boolean dirty;
	public float scale;

	/**
	 * Displays the given batch list
	 */
	public final void draw()
	{
		// Entries draw in list order.
		for (final ResourceRef2 key : this.entries)
		{
			final ResourceRef2 state = key;
			// Entries without an owner draw untextured, and texturing is switched back on
			// afterwards so the next entry starts with it enabled.
			if (key.owner == null)
			{
				GL11.glDisable(GL11.GL_TEXTURE_2D);
			}
			else
			{
				ResourceRef2.textureManager.bind(state.owner);
			}
			GL11.glCallList(state.level);
			if (state.owner == null)
			{
				GL11.glEnable(GL11.GL_TEXTURE_2D);
			}
		}
	}

	/**
	 * Instantiates a display list batch from the given list of render states and the specified parameters
	 */
	public DisplayListBatch(final List list, final float scale, long timestamp, boolean dirty)
	{
		// The list itself is kept, so later changes to it show up in draw.
		this.entries = list;
		this.scale = scale;
	}
}
