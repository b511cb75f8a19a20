/*
 * Keeps a world's saved state in a directory on disk, along with one tag file per entity and a
 * lock file. The constructor creates the directories and writes a timestamp into the lock file,
 * and reset later reads it back to check that no other instance has rewritten it since then. The
 * state record is written to a temporary file and then rotated, so the previous copy is kept as a
 * backup, and load falls back to that backup if the current file can't be read. Entity tags take a
 * similar route, through a temporary file that is renamed into place.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiskCache implements FileSystemAccess, TaskGateway {
    private EntityTrackerTask task;
    private WireBlock wire;
    private static Logger logger = LogManager.getLogger();
    private String name;
    /**
     * Captured once, when the instance is built, and used as the token in the lock file. If a
     * later instance over the same directory writes its own time there, reset on this instance
     * fails.
     */
    private long expectedVersion = MinecraftServer.getTime();
    private File dataDir;
    public File rootDir;
    private CrashReport crashReport;
    private VineBlock2 vineBlock;
    private File entriesDir;

    @Override
    public final void save(StateRecord2 saveState) {
        CompoundTag data = saveState.copy();
        CompoundTag root = new CompoundTag();
        // The state is nested under one key in an outer tag, and load reads it back from that same
        // key.
        root.put(LiteralStrings.strings[461], data);

        try {
            // Write to a temporary file, then rotate current -> backup and temporary -> current
            File tempFile = new File(this.rootDir, StringTable7.strings[1018]);
            File backupFile = new File(this.rootDir, ConstantStrings.stringPool[382]);
            File currentFile = new File(this.rootDir, ConstantStrings.stringPool[380]);
            FileOutputStream output = new FileOutputStream(tempFile);
            ResourceEntry3.write(root, output);
            // The rotation goes in order: drop the old backup, move current to backup, remove any
            // current file the rename left behind, move temp to current, then remove any leftover
            // temp. After two saves, current holds the second state and backup holds the first.
            if (backupFile.exists()) {
                backupFile.delete();
            }

            currentFile.renameTo(backupFile);
            if (currentFile.exists()) {
                currentFile.delete();
            }

            tempFile.renameTo(currentFile);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void reset() {
        try {
            try {
                File lockFile = new File(this.rootDir, StringTable7.strings[1014]);
                DataInputStream input = new DataInputStream(new FileInputStream(lockFile));
                try {
                    // A different value means another instance opened this directory after this
                    // one did.
                    if (input.readLong() != this.expectedVersion) {
                        throw new LoadException2(StringTable7.strings[1016]);
                    }
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                // A missing or unreadable lock file gives a different message from a mismatched
                // one, and both are raised as LoadException2.
                throw new LoadException2(StringTable7.strings[1015]);
            }
        } catch (Throwable thrown) {
            // Passes the exception on unchanged, whether it is checked or not, without wrapping
            // it.
            throw rethrow(thrown);
        }

    }

    @Override
    public void connect(StateRecord2 saveState, CompoundTag block) {
        // Same write and rotation as save, except the state is built by toTag with the given block
        // tag instead of being copied.
        CompoundTag data = saveState.toTag(block);
        CompoundTag root = new CompoundTag();
        root.put(LiteralStrings.strings[461], data);

        try {
            File tempFile = new File(this.rootDir, StringTable7.strings[1018]);
            File backupFile = new File(this.rootDir, ConstantStrings.stringPool[382]);
            File currentFile = new File(this.rootDir, ConstantStrings.stringPool[380]);
            FileOutputStream output = new FileOutputStream(tempFile);
            ResourceEntry3.write(root, output);
            if (backupFile.exists()) {
                backupFile.delete();
            }

            currentFile.renameTo(backupFile);
            if (currentFile.exists()) {
                currentFile.delete();
            }

            tempFile.renameTo(currentFile);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // the saving and loading of the state, under the names that the interface's callers use
    @Override
    public final void setRoot(StateRecord2 value) {
        save(value);
    }

    @Override
    public final StateRecord2 getRoot() {
        return load();
    }

    @Override
    public final StateRecord2 load() {
        File currentFile = new File(this.rootDir, ConstantStrings.stringPool[380]);
        // The current file comes first; if it is missing or fails to parse, the backup is tried
        // next.
        if (currentFile.exists()) {
            try {
                CompoundTag root = ResourceEntry3.read(new FileInputStream(currentFile));
                CompoundTag data = root.getCompound(LiteralStrings.strings[461]);
                return new StateRecord2(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File backupFile = new File(this.rootDir, ConstantStrings.stringPool[382]);
        if (backupFile.exists()) {
            try {
                CompoundTag root = ResourceEntry3.read(new FileInputStream(backupFile));
                CompoundTag data = root.getCompound(LiteralStrings.strings[461]);
                return new StateRecord2(data);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // Null means neither file exists, and it is also returned when the backup exists but fails
        // to read.
        return null;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final File resolveFile(String fileName) {
        // Data files sit in the data subdirectory, with the same suffix that entity files use
        // appended to the name.
        return new File(this.dataDir, fileName + StringTable7.strings[1020]);
    }

    @Override
    public final File getDirectory() {
        return this.rootDir;
    }

    @Override
    public final CompoundTag load(Entity entity) {
        CompoundTag tag = null;

        try {
            File entityFile;
            // Directories that happen to have the entity's file name are skipped.
            if ((entityFile = new File(this.entriesDir, entity.entityUniqueId.toString() + StringTable7.strings[1020])).exists() && entityFile.isFile()) {
                tag = ResourceEntry3.read(new FileInputStream(entityFile));
            }
        } catch (Exception e) {
            // A read failure is only logged with the entity's label; the tag stays null and the
            // entity is left unchanged.
            logger.warn(StringTable7.strings[1022] + entity.getLabel());
        }

        if (tag != null) {
            entity.readEntityFromNBT(tag);
        }

        return tag;
    }

    @Override
    public final TaskGateway getSession() {
        return this;
    }

    public DiskCache(File parent, String name, boolean createEntriesDir) {
        this.rootDir = new File(parent, name);
        this.rootDir.mkdirs();
        this.entriesDir = new File(this.rootDir, StringTable7.strings[1013]);
        this.dataDir = new File(this.rootDir, StringTable10.strings[341]);
        this.dataDir.mkdirs();
        this.name = name;
        // The entries directory is created only on request, but its path is always set so that
        // entity reads and writes resolve against it.
        if (createEntriesDir) {
            this.entriesDir.mkdirs();
        }

        try {
            File lockFile = new File(this.rootDir, StringTable7.strings[1014]);
            DataOutputStream output = new DataOutputStream(new FileOutputStream(lockFile));
            try {
                output.writeLong(this.expectedVersion);
            } finally {
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A lock file that can't be written makes construction fail, so no instance exists
            // without a lock token.
            throw new RuntimeException(StringTable7.strings[1015]);
        }
    }

    @Override
    public final String[] listNames() {
        String[] names = this.entriesDir.list();
        for (int i = 0; i < names.length; ++i) {
            // Removes the last four characters from each name that ends in the entity suffix;
            // other names are returned as listed.
            if (names[i].endsWith(StringTable7.strings[1020])) {
                names[i] = names[i].substring(0, names[i].length() - 4);
            }
        }

        return names;
    }

    @Override
    public void close() {
    }

    @Override
    public TileRenderer openHandle(WorldProvider provider) {
        // This storage never opens a handle for any provider; each call throws.
        throw new RuntimeException(StringTable7.strings[1017]);
    }

    @Override
    public final void saveEntity(Entity entity) {
        try {
            CompoundTag tag = new CompoundTag();
            entity.writeEntityToNBT(tag);
            // The tag is written to a temporary file beside the final one, so the final file is
            // deleted and replaced only after a full write.
            File tempFile = new File(this.entriesDir, entity.entityUniqueId.toString() + StringTable7.strings[1019]);
            File entityFile = new File(this.entriesDir, entity.entityUniqueId.toString() + StringTable7.strings[1020]);
            ResourceEntry3.write(tag, new FileOutputStream(tempFile));
            if (entityFile.exists()) {
                entityFile.delete();
            }

            tempFile.renameTo(entityFile);
        } catch (Exception e) {
            // Failures are logged, not thrown, so the previous entity file may still be the one on
            // disk.
            logger.warn(StringTable7.strings[1021] + entity.getLabel());
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
