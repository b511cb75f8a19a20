package unnamed;

import java.io.File;

/**
 * Implementers supply the ten abstract methods; the defaults hand on to them under other names.
 */
public interface FileSystemAccess {

	TaskGateway getSession();


	void connect(StateRecord2 file, CompoundTag nbt);

	void reset();

	TileRenderer openHandle(WorldProvider path);



	StateRecord2 getRoot();

	String getName();

	void close();


	File resolveFile(String name);

	File getDirectory();

	default File getWorldDirectory() {
		return getDirectory();
	}

	default String getWorldDirectoryName() {
		return getName();
	}
	default void save(StateRecord2 value) {
		setRoot(value);
	}
	default StateRecord2 load() {
		return getRoot();
	}

	default PlayerDataHandler getPlayerDataHandler() {
		return getSession();
	}

	void setRoot(StateRecord2 value);



}
