/*
 * Callback for explosion events; handle simply forwards a packet to onEntityExploded.
 */
package unnamed;

public interface ExplosionListener {
	default void handle( SyncPacket packet ) {
		onEntityExploded( packet );
	}
	void onEntityExploded( SyncPacket packet );
	void onBlockExploded( ExplosionBlockEvent event );
}
