/*
 * Base for tile-entity renderers: subclasses draw one tile in emit, and the three bind methods all
 * pass a texture location through dispatch to the handler's render engine.
 */
package unnamed;

public abstract class AbstractSignalSource
{

	public BlockAccess2								handler;
	private LanBroadcastThread								pipeline;
	private SessionInfo								session;
	private FloatPoint							timer;

	public void setHandler(BlockAccess2 skinEffectBase)
	{
		handler = skinEffectBase;
	}

	public final void dispatch(ResourceLocation identifier)
	{
		// setHandler must run first; while the engine is still null, the bind is skipped without
		// error.
		final ItemRenderEngine handle = handler.renderEngine;
		if(handle != null)
			handle.bindTexture(identifier);
	}

	// The name the renderers use for dispatch.
	public final void bindTexture(ResourceLocation identifier)
	{
		dispatch(identifier);
	}

	public final void bind(ResourceLocation identifier)
	{
		dispatch(identifier);
	}

	public abstract void emit(TileEntityBase tile, double x, double y, double z, float delta);

	public void onEvent(World world)
	{
	}
}
