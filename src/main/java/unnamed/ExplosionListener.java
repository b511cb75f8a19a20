package unnamed;

/**
 * Entity results arrive as a SyncPacket, block results as an ExplosionBlockEvent.
 */
public interface ExplosionListener {
	void onEntityExploded( SyncPacket packet );
	void onBlockExploded( ExplosionBlockEvent event );
}
