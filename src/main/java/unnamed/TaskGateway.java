package unnamed;

/**
 * Looks up and registers a ChunkEvent for each entity.
 */
public interface TaskGateway {
	ChunkEvent lookup(Entity entity);

	void register(Entity entity);

	String[] listNames();
}
