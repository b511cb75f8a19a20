package unnamed;

/**
 * Looks up and registers a CompoundTag for each entity.
 */
public interface TaskGateway {
	CompoundTag lookup(Entity entity);

	void register(Entity entity);

	String[] listNames();
}
