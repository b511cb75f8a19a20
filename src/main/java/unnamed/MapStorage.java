/*
 * Caches NamedAction objects by key and persists them through a FileSystemAccess, along with
 * per-key short id counters kept in one separate file. The constructor loads the counters first.
 * loadData checks the in-memory map, then reads a compressed tag file whose root holds the
 * object's data under a fixed key, and saveMapData writes that same layout. setData and loadData
 * update loadedMaps and loadedData together. When saveHandler is null, nothing touches disk.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapStorage {
	/**
	 * Objects added by setData or loadData, kept alongside loadedMaps, which holds them by key.
	 */
	public List loadedData = new ArrayList();
	private Map loadedMaps = new HashMap();
	private FileSystemAccess saveHandler;
	/**
	 * Last id handed out for each key, stored as a Short.
	 */
	private Map idCounts = new HashMap();

	public final void saveMapData(NamedAction data) {
		if(this.saveHandler != null) {
			try {
				File file;
				// If resolveFile returns null, nothing is written.
				if((file = this.saveHandler.resolveFile(data.name)) != null) {
					CompoundTag dataTag = new CompoundTag();
					data.writeToNbt(dataTag);
					CompoundTag rootTag = new CompoundTag();
					// Nests the data under the same fixed key that loadData reads back.
					rootTag.setTag(StringTable11.strings[341], dataTag);
					FileOutputStream stream = new FileOutputStream(file);
					try {
						ChunkRenderData.writeCompressed(rootTag, stream);
					} finally {
						stream.close();
					}
				}
			} catch (Exception e) {
				// Errors are only printed, so the caller is never told that a save failed.
				e.printStackTrace();
			}

		}
	}

	public final int getUniqueDataId(String key) {
		Short count;
		// The first request for a key yields 0 and each later one adds 1, so two calls for the
		// same key return 0 and then 1; the short cast wraps 32767 to -32768.
		if((count = (Short)this.idCounts.get(key)) == null) {
			count = Short.valueOf((short)0);
		} else {
			count = Short.valueOf((short)(count.shortValue() + 1));
		}

		// The counter advances in memory before the file write, so the id stays used even if
		// saving fails.
		this.idCounts.put(key, count);
		if(this.saveHandler == null) {
			return count.shortValue();
		} else {
			try {
				File file;
				// Rewrites the whole counter table on each call with writeTag over a plain
				// DataOutputStream, not writeCompressed, and loadIdCounts reads it back the same
				// way.
				if((file = this.saveHandler.resolveFile(StringTable4.strings[469])) != null) {
					CompoundTag tag = new CompoundTag();

					for(String name : (Set<String>) this.idCounts.keySet()) {
						tag.setShort(name, ((Short)this.idCounts.get(name)).shortValue());
					}

					DataOutputStream stream = new DataOutputStream(new FileOutputStream(file));
					try {
						ChunkRenderData.writeTag((Tag) tag, (DataOutput) stream);
					} finally {
						stream.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return count.shortValue();
		}
	}

	public final void setData(String key, NamedAction data) {
		if(data == null) {
			// Null data is rejected with a RuntimeException.
			throw new RuntimeException(StringTable4.strings[468]);
		} else {
			// Replacing a key also removes the old object from loadedData, so the list keeps no
			// stale entry.
			if(this.loadedMaps.containsKey(key)) {
				this.loadedData.remove(this.loadedMaps.remove(key));
			}

			this.loadedMaps.put(key, data);
			this.loadedData.add(data);
		}
	}

	/**
	 * Clears the counters, then refills them from the file; with no handler, an unresolved file or
	 * a missing file they stay empty, so ids restart at 0.
	 */
	private void loadIdCounts() {
		try {
			this.idCounts.clear();
			if(this.saveHandler == null) {
				return;
			} else {
				File file;

				fileCheck: {
					if((file = this.saveHandler.resolveFile(StringTable4.strings[469])) != null) {
						if(!file.exists()) {
							return;
						}
						// Leaves the block only when the file resolved and exists; the other paths
						// return.
						break fileCheck;
					}

					return;
				}

				DataInputStream stream = new DataInputStream(new FileInputStream(file));
				CompoundTag tag;
				try {
					tag = ChunkRenderData.readTag(stream, KeyValuePair3.strings);
				} finally {
					stream.close();
				}

				for(String name : (Set<String>) tag.getKeys()) {
					Tag entry;
					// Only short entries are taken; other tag types are ignored.
					if((entry = tag.getTag(name)) instanceof ShortTag2) {
						ShortTag2 shortTag = (ShortTag2)entry;
						this.idCounts.put(name, shortTag.value);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached object, or builds one through the type's String constructor, passing the
	 * key, and fills it from the file; returns null when there is no handler, no file, or any
	 * failure.
	 */
	public final NamedAction loadData(Class type, String key) {
		NamedAction data;
		if((data = (NamedAction)this.loadedMaps.get(key)) != null) {
			return data;
		} else {
			if(this.saveHandler != null) {
				try {
					File file;
					if((file = this.saveHandler.resolveFile(key)) != null && file.exists()) {
						try {
							data = (NamedAction)type.getConstructor(String.class).newInstance(key);
						} catch (Exception e) {
							// This wrap is caught by the outer handler, so a missing constructor
							// ends in null rather than a thrown error.
							throw new RuntimeException(StringTable4.strings[467] + type.toString(), e);
						}
						FileInputStream stream = new FileInputStream(file);
						CompoundTag tag;
						try {
							tag = ChunkRenderData.readCompressed(stream);
						} finally {
							stream.close();
						}
						data.readFromNbt(tag.getCompound(StringTable11.strings[341]));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Drops a half-read object so it is not cached.
					data = null;
				}
			}

			// Null results are not cached, so a later call tries the disk again.
			if(data != null) {
				this.loadedMaps.put(key, data);
				this.loadedData.add(data);
			}

			return data;
		}
	}

	public MapStorage(FileSystemAccess saveHandler) {
		this.saveHandler = saveHandler;
		this.loadIdCounts();
	}
}
