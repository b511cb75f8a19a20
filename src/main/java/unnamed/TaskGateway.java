package unnamed;

/**
 * Looks up and registers a CompoundTag for each entity.
 */
public interface TaskGateway extends PlayerDataHandler {
	CompoundTag load(Entity entity);

	void saveEntity(Entity entity);

	String[] listNames();

	// the same store under the names that the player list calls
	@Override
	default void writePlayerData(ServerPlayer player) {
		saveEntity(player);
	}

	@Override
	default CompoundTag readPlayerData(ServerPlayer player) {
		return load(player);
	}

	@Override
	default String[] getSavedPlayerNames() {
		return listNames();
	}
}
