/*
 * Declares the callbacks a world listener handles: load, unload, update, close, chunk load, block
 * add and removal, a path search, and flush. Implementers must supply those nine methods. Of the
 * default methods, dispatch forwards to tryRemoveBlock and createTexture forwards to findPath,
 * while refresh, tick and invalidate do nothing unless overridden.
 */
package unnamed;

import java.util.List;

public interface WorldListener {
    public void onWorldLoad();

    public void onWorldUnload();

    public void onUpdate();
	
	public void onClose();
	
	public void onBlockAdded(WorldGridRenderer renderer, LivingEntity mesh);
	
	public boolean tryRemoveBlock(WorldGridRenderer renderer, LivingEntity mesh, boolean lightUpdate);
	
	public void onChunkLoaded();
	
	public RenderChunk findPath(World path, List list, int param1, int param2, int param3, int targetEntityID);
	
	public void flush();

	// the same callbacks under the names RenderHooks calls
	default boolean dispatch(WorldGridRenderer renderer, LivingEntity mesh, boolean lightUpdate) {
		// Passes all three arguments through unchanged and returns tryRemoveBlock's result.
		return this.tryRemoveBlock(renderer, mesh, lightUpdate);
	}

	// the hooks RenderHooks hands on under these names; nothing by default
	default void refresh() {
	}

	default void tick() {
	}

	default void invalidate() {
	}

	default RenderChunk createTexture(World path, List list, int param1, int param2, int param3, int targetEntityID) {
		// Passes all six arguments through and returns findPath's result.
		return this.findPath(path, list, param1, param2, param3, targetEntityID);
	}
}
