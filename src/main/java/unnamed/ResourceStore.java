/*
 * A named store of resources that can be listed, checked, opened, renamed and registered. Its
 * three default methods delete nothing: each one ends up returning isReadable(name).
 */
package unnamed;

import java.util.List;

public interface ResourceStore {
	public void reload();

	public List listResources() throws ConfigException;

	public boolean isLoaded(String name);

	public boolean isReadable(String name);

	default boolean deleteWorld(String name) {
		return isReadable(name);
	}

	default boolean deleteWorldDirectory(String name) {
		return deleteWorld(name);
	}

	default boolean removeResource(String name) {
		return isReadable(name);
	}

	public boolean isWritable(String name);

	public FileSystemAccess openStream(String name, boolean flag);

	public void rename(String from, String to);

	public StateRecord2 getResource(String name);

	public boolean register(String name, LogSink2 sink);
}
