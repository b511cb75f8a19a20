package unnamed;

import java.util.List;

/**
 * World lifecycle and block callbacks; implementers must supply all nine methods.
 */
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
}
