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
	
	public void onBlockAdded(CloudRenderer renderer, ColorSettings mesh);
	
	public boolean tryRemoveBlock(CloudRenderer renderer, ColorSettings mesh, boolean lightUpdate);
	
	public void onChunkLoaded();
	
	public BuildTask findPath(World path, List list, int param1, int param2, int param3, int targetEntityID);
	
	public void flush();
}
