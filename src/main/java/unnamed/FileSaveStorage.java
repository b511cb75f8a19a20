/*
 * Keeps each resource as a subdirectory of one root directory, which the constructor creates when
 * missing. A resource's metadata is an NBT compound read from a primary file inside its directory,
 * with a secondary file as fallback. getResource does this read, listResources probes five
 * numbered names through it, and rename edits a name field in the primary file. isReadable clears
 * and removes an existing directory, retrying the recursive delete.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileSaveStorage implements ResourceStore {
	private static Logger LOGGER = LogManager.getLogger();

	public File directory;
	private CaveWorldGenerator dataManager;
	private QuadDepthComparator sessionLock;

	@Override
	public final boolean isWritable(String path) {
		File resource_directory = new File(this.directory, path);
		// True only for an existing directory; a plain file at that path counts as not writable.
		if (!resource_directory.isDirectory()) return false;
		else return true;
	}

	@Override
	public FileSystemAccess openStream(String path, boolean readonly) {
		return new DiskCache(this.directory, path, readonly);
	}

	@Override
	public List listResources() throws ConfigException {
		ArrayList returnlist = new ArrayList();

		// Tries names 1 through 5, each a fixed prefix plus i + 1; names without readable metadata
		// are skipped, so the list can be empty.
		for (int i = 0; i < 5; ++i) {
			String resource = LiteralStrings.strings[913] + (i + 1);
			StateRecord2 currentinfo = this.getResource(resource);

			if (currentinfo != null) {
				returnlist.add(new SortableEntry(resource, LiteralStrings.strings[139],
						currentinfo.getLastAccess(), currentinfo.getCreatedAt(), currentinfo.getSource(), false,
						currentinfo.isLocked(), currentinfo.isVisible()));
			}
		}

		return returnlist;
	}

	public FileSaveStorage(File saveRecordsDirectory) {
		if (!saveRecordsDirectory.exists()) saveRecordsDirectory.mkdirs();

		this.directory = saveRecordsDirectory;
	}

	@Override
	public boolean isLoaded(String path) {
		return false;
	}

	/**
	 * Deletes depth-first so each directory is emptied before its own delete. It stops at the
	 * first failure and returns false, leaving later entries in place; an empty array returns
	 * true.
	 */
	private static boolean deleteFiles(File[] files) {
		for (int i = 0; i < files.length; ++i) {
			File file = files[i];
			LOGGER.debug(ConstantStrings.stringPool[387] + file);

			if (file.isDirectory() && !deleteFiles(file.listFiles())) {
				LOGGER.warn(ConstantStrings.stringPool[388] + file);
				return false;
			}

			if (!file.delete()) {
				LOGGER.warn(ConstantStrings.stringPool[389] + file);
				return false;
			}
		}

		return true;
	}

	@Override
	public final void rename(String source, String destination) {
		File resource_directory = new File(this.directory, source);

		if (resource_directory.exists()) {
			// Only the primary metadata file is edited and the directory is not renamed; any read
			// or write error is printed and swallowed.
			File metadata_new = new File(resource_directory, ConstantStrings.stringPool[380]);

			if (metadata_new.exists()) {
				try {
					CompoundTag tag = ResourceEntry3.readNbt(new FileInputStream(metadata_new));
					tag.getCompoundTag(LiteralStrings.strings[461]).setString(LiteralStrings.strings[551], destination);
					ResourceEntry3.writeNbt(tag, new FileOutputStream(metadata_new));
				} catch (Exception metadata_old) {
					metadata_old.printStackTrace();
				}
			}

		}
	}

	@Override
	public void reload() {
	}

	/**
	 * Returns null when the directory is absent or no metadata file reads successfully; a failed
	 * primary read is logged before the secondary file is tried.
	 */
	@Override
	public final StateRecord2 getResource(String path) {
		File resource_directory = new File(this.directory, path);

		if (!resource_directory.exists()) {
			return null;
		} else {
			File metadata_new = new File(resource_directory, ConstantStrings.stringPool[380]);

			if (metadata_new.exists()) {
				try {
					CompoundTag tag = (ResourceEntry3.readNbt(new FileInputStream(metadata_new)))
							.getCompoundTag(LiteralStrings.strings[461]);
					return new StateRecord2(tag);
				} catch (Exception e) {
					LOGGER.error(ConstantStrings.stringPool[381] + metadata_new, e);
				}
			}

			File metadata_old = new File(resource_directory, ConstantStrings.stringPool[382]);

			if (metadata_old.exists()) {
				try {
					CompoundTag tag = (ResourceEntry3.readNbt(new FileInputStream(metadata_old)))
							.getCompoundTag(LiteralStrings.strings[461]);
					return new StateRecord2(tag);
				} catch (Exception e) {
					LOGGER.error(ConstantStrings.stringPool[381] + metadata_old, e);
				}
			}

			return null;
		}
	}

	@Override
	public final boolean isReadable(String path) {
		File resource_directory = new File(this.directory, path);

		if (!resource_directory.exists()) {
			return true;
		} else {
			LOGGER.info(ConstantStrings.stringPool[384] + path);

			// Makes at most five attempts, sleeping 500 ms after each failure except the last; an
			// interrupt only cuts that pause short.
			for (int i = 1; i <= 5; ++i) {
				LOGGER.info(ConstantStrings.stringPool[385] + i + LiteralStrings.strings[131]);
				if (deleteFiles(resource_directory.listFiles())) break;

				LOGGER.warn(ConstantStrings.stringPool[386]);
				if (i < 5) try {
					Thread.sleep(500L);
				} catch (InterruptedException i_0_) {
				}
			}

			// Gives false when entries survived every attempt, since a non-empty directory cannot
			// be deleted.
			return resource_directory.delete();
		}
	}

	@Override
	public boolean register(String registry_name, LogSink2 manager) {
		return false;
	}
}
