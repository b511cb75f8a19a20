/*
 * Holds the list of server entries shown by the client, loads it from a file in the game directory
 * and writes it back after changes. Entries passed in the launch options are added first and
 * flagged verified. They are never written to the file and cannot be swapped, so each load
 * rebuilds them from the options, with the saved entries following in file order. The static
 * replaceEntry works on a freshly loaded copy rather than on an existing instance.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class SettingsStore {

    public List<ServerInfoEntry> entries = new ArrayList<ServerInfoEntry>();
    private GameClient dataDir;
    private FilterSettings context;
    private static Logger log = LogManager.getLogger();
    private ScrollingTextScreen sorter;

    public SettingsStore(GameClient data) {
        dataDir = data;
        loadFromFile();
    }

    public final ServerInfoEntry getEntry(int index) {
        return entries.get(index);
    }

    // the swap and the save, under the names that the server entries call
    public final void swap(int a, int b) {
        this.swapEntries(a, b);
    }

    public final void save() {
        this.saveToFile();
    }

    /** Hook that a server entry runs after its icon changed; the code gives it nothing more to do. */
    public final void refresh() {
    }

    public final void swapEntries(int a, int b) {
        ServerInfoEntry second = getEntry(b);
        ServerInfoEntry first;

        // Both entries must be unverified; if either one is an option entry, nothing moves and
        // nothing is saved. For example, swapping index 0 (an option entry) with index 1 leaves
        // the list as it was.
        if (!(first = getEntry(a)).verified && !second.verified) {
            entries.set(a, second);
            entries.set(b, first);
            saveToFile();
        }
    }

    public final int getSize() {
        return entries.size();
    }

    public static void replaceEntry(ServerInfoEntry info) {
        SettingsStore store;
        (store = new SettingsStore(GameClient.getInstance())).loadFromFile();
        int index = 0;

        // Finds the first entry whose address and description both equal those of the given one;
        // if none matches, the list is still saved, unchanged.
        while (index < store.getSize()) {
            ServerInfoEntry entry;

            if (!(entry = store.getEntry(index)).address.equals(info.address) || !entry.description.equals(info.description)) {
                ++index;
                continue;
            }

            store.entries.set(index, info);
            break;
        }

        store.saveToFile();
    }

    public final void loadFromFile() {
        try {
            // Clearing first keeps a repeat call from duplicating entries, which matters because
            // replaceEntry loads again after the constructor has already loaded.
            entries.clear();
            File file;
            CompoundTag root;

            if ((root = ConfigFileManager.read(file = new File(dataDir.gameDir, StringTable4.strings[924]), BitCounter.EMPTY)) == null) {
                // With no readable file only the locked argument entries are listed.
                for (String[] server : (ClientMain.getInstance()).options.argList) {
                    entries.add(new ServerInfoEntry(true, server[0], server[1]));
                }
                return;
            } else {
                ListTag list = root.getList(StringTable4.strings[925], 10);
                OptionRegistry options;

                // Entries given as arguments come first and are locked
                for (String[] server : (options = (ClientMain.getInstance()).options).argList) {
                    entries.add(new ServerInfoEntry(true, server[0], server[1]));
                }

                for (int index = 0; index < list.size(); ++index) {
                    entries.add(ServerInfoEntry.read(list.getCompound(index)));
                }
            }
        } catch (Exception exception) {
            log.error(StringTable4.strings[926], exception);
        }
    }

    public final void saveToFile() {
        try {
            ListTag list = new ListTag();

            for (ServerInfoEntry element : entries) {
                ServerInfoEntry entry;

                // Verified entries are rebuilt from the options on every load, so skipping them
                // here keeps them out of the file.
                if (!(entry = element).verified) {
                    list.add(entry.toTag());
                }
            }

            CompoundTag root;
            (root = new CompoundTag()).put(StringTable4.strings[925], list);
            ConfigFileManager.write(root, new File(dataDir.gameDir, StringTable4.strings[924]));
        } catch (Exception exception) {
            log.error(StringTable4.strings[927], exception);
        }
    }
}
