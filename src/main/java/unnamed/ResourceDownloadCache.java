/*
 * Keeps a cache directory of pack files in step with the settings and starts downloads into it.
 * The constructor creates the directory if needed, scans it, and selects the scanned files named
 * in settings.names. handleEntry turns a download string into a cache file name for loadArchive,
 * which sets the loading flag and starts an HttpUtils download with a FileLoadHandler bound to
 * this cache. Several public fields alias the same directory, provider, registry and lists.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ResourceDownloadCache {

    public GsonRegistry gsonRegistry;
    private ItemStateData itemState;
    private OptionsScreen9 screen;
    private ChunkManager chunkManager;
    private File file;
    public ResourceProvider2 provider;
    public File cacheDir;
    // the cache directory and the scanned files, under the names that the mod scanner reads
    public File rootDir;
    public List resourceFiles;
    private static FileFilter fileFilter = new PackFileFilter();
    private DoubleValue numericValue;
    public List files = Lists.newArrayList();
    private TableModelBridge tableModel;
    public List matchedFiles = Lists.newArrayList();
    private boolean loading;
    public ResourceProvider2 fallbackProvider;
    // the same values under the names that the file browser and the pack entries read
    public File directory;
    public List reversedItems;
    /**
     * entries is the same list object as matchedFiles, so it stays current only because setFiles
     * refills that list in place.
     */
    public List entries = matchedFiles;
    public GsonRegistry rootPath;
    public ResourceProvider2 type;



    /**
     * Passes a map of three entries (the session's player name and UUID, plus a constant) to the
     * download along with the client proxy; loading is set before the screen is shown and the
     * download starts.
     */
    private void loadArchive(String s, File file) {
        HashMap map = Maps.newHashMap();
        SignEditScreen manager = new SignEditScreen();
        map.put(StringTable9.strings[710], GameClient.getInstance().session.playerName);
        map.put(StringTable9.strings[711], GameClient.getInstance().session.playerUuid);
        map.put(StringTable9.strings[712], StringConstants3.stringTable[134]);
        loading = true;
        GameClient.getInstance().setCurrentScreen(manager);
        GameClient client;
        HttpUtils.downloadFile(file, s, new FileLoadHandler(this), map, 52428800, manager, (client = GameClient.getInstance()).proxy);
    }

    public ResourceDownloadCache(File cacheDir, File file, ResourceProvider2 provider, GsonRegistry gson, GameSettings2 settings) {
        this.cacheDir = cacheDir;
        this.rootDir = cacheDir;
        this.directory = cacheDir;
        this.file = file;
        this.fallbackProvider = provider;
        this.gsonRegistry = gson;
        this.rootPath = gson;
        this.type = provider;
        ResourceDownloadCache cache = this;
        // A non-directory at cacheDir, such as a plain file, is deleted so that mkdirs can create
        // the directory in its place.
        if (!this.cacheDir.isDirectory()) {
            cache.cacheDir.delete();
            cache.cacheDir.mkdirs();
        }
        this.scanFiles();
        // matchedFiles follows the order of settings.names, and a name with no scanned file is
        // skipped. A name listed twice adds its file twice, since the break only leaves the inner
        // loop.
        for (String s : settings.names) {
            for (ResourceFile candidate : (List<ResourceFile>) files) {
                ResourceFile match;
                if ((match = candidate).getName().equals(s)) {
                    matchedFiles.add(match);
                    break;
                }
            }
        }
    }

    public static ResourceProvider2 setProvider(ResourceDownloadCache cache, ResourceProvider2 provider) {
        cache.provider = provider;
        return provider;
    }

    public final void setFiles(List list) {
        matchedFiles.clear();
        matchedFiles.addAll(list);
    }

    public final void sortList(List list) {
        setFiles(list);
    }

    public final void refresh() {
        scanFiles();
    }

    public final void reset() {
        provider = null;
        loading = false;
    }

    public final void scanFiles() {
        ArrayList list = Lists.newArrayList();
        for (File file : (List<File>) listCacheFiles()) {
            ResourceFile resourceFile = new ResourceFile(this, file, null);
            // A path already in files keeps its existing instance; a new one is loaded and kept
            // only if ModFileScanner accepts it as a mod container.
            if (!files.contains(resourceFile)) {
                try {
                    if (ModFileScanner.isModContainer(ResourceFile.getFile(resourceFile))) {
                        resourceFile.load();
                        list.add(resourceFile);
                    }
                }
                catch (Exception e) {
                    list.remove(resourceFile);
                }
            }
            else {
                int indexOf;
                if ((indexOf = files.indexOf(resourceFile)) >= 0 && indexOf < files.size()) {
                    list.add(files.get(indexOf));
                }
            }
        }

        // After removeAll, files holds only the entries missing from the new scan, and their
        // sources are closed before the three list fields are pointed at the new list.
        files.removeAll(list);
        for (ResourceFile stale : (List<ResourceFile>) files) {
            ResourceFile current;
            (current = stale).closeSource();
        }

        files = list;
        resourceFiles = list;
        reversedItems = list;
    }

    public final void handleEntry(String s) {
        String s1;
        // Keeps the text after the last separator and cuts it at the marker if one is present.
        // Only a name with the expected ending starts a download, and replaceAll treats its
        // pattern as a regular expression.
        if ((s1 = s.substring(s.lastIndexOf(LiteralStrings.strings[188]) + 1)).contains(LiteralStrings.strings[483])) {
            s1 = s1.substring(0, s1.indexOf(LiteralStrings.strings[483]));
        }
        if (s1.endsWith(LangStrings.strings[747])) {
            File file = new File(cacheDir, s1.replaceAll(StringTable9.strings[709], LiteralStrings.strings[139]));
            this.reset();
            loadArchive(s, file);
        }
    }

    public final void setMode(String s) {
        handleEntry(s);
    }

    public static boolean isLoading(ResourceDownloadCache cache) {
        return cache.loading;
    }

    public static boolean clearLoading(ResourceDownloadCache cache, boolean z) {
        cache.loading = false;
        return false;
    }

    private List listCacheFiles() {
        if (cacheDir.isDirectory()) {
            return Arrays.asList(cacheDir.listFiles(fileFilter));
        }
        else {
            return Collections.emptyList();
        }
    }
}
