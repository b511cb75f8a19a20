package unnamed;

/**
 * Told by a world about its sounds, particles, block changes and entities; the world keeps these
 * in worldAccesses.
 */
public interface WorldEventListener {
	void playSound(AbstractLivingEntity except, String name, double x, double y, double z, float volume, float pitch);

	void playSoundAt(String name, double x, double y, double z, float volume, float pitch);

	void onBlockChange(int x, int y, int z);

	void onNearbyBlockChange(int entityId, int x, int y, int z, int progress);

	void broadcastBlockEvent(int eventId, int x, int y, int z, int data);

	void sendBlockEvent(String name, double x, double y, double z, double dx, double dy, double dz);

	void sendBlockEvent(AbstractLivingEntity except, int eventId, int x, int y, int z, int data);

	void onEntityAdded(Entity entity);

	void onEntityRemoved(Entity entity);

	void onBlockUpdate(int x1, int y1, int z1, int x2, int y2, int z2);

	void onBlockBreak(int x, int y, int z);

	void onWorldSave();

	void onSoundEvent(String name, int x, int y, int z);
}
