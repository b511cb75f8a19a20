package unnamed;

/**
 * Looks up and registers a CompoundTag for each entity.
 */
public interface TaskGateway {
	CompoundTag load(Entity entity);

	void saveEntity(Entity entity);

	String[] listNames();
}
