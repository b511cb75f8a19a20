/*
 * Finds resource packages on disk and turns them into ResourceFile objects. A container is either
 * an archive with the expected extension holding a marker entry, or a directory holding the marker
 * file. Directories without the marker are only searched through. For each configured name,
 * findAllMods walks the marker-less subfolders of the shared cache's root and collects containers
 * whose file name equals that name. instantiateMod then builds and loads each match.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ModFileScanner
{
    private Packet modLoaderRef;
    /**
     * Client instance taken once at class load. Its modeList supplies both the root searched and
     * the cache given to every constructed ResourceFile.
     */
    private static GameClient scannerLogger = GameClient.getInstance();

    public static boolean isModContainer(final File file) {
        if (!file.isFile() || !file.getName().endsWith(LangStrings.strings[747])) {
            return file.isDirectory() && new File(file, LangStrings.strings[748]).isFile();
        }
        // Any exception while opening or reading the archive makes the result false.
        try (final ZipFile zipfile = new ZipFile(file)) {
            final ZipEntry zipentry;
            if ((zipentry = zipfile.getEntry(LangStrings.strings[748])) == null) {
                System.out.println(LangStrings.strings[749] + file.getName());
                return false;
            }
            return true;
        }
        catch (Exception exception) {}
        return false;
    }

    /**
     * 按名称递归搜索目录中的 mod 文件。
     */
    private static List<ResourceFile> findModsByName(final File root, final String modName) {
        final ArrayList<ResourceFile> matched = new ArrayList<ResourceFile>();
        // requireNonNull turns a null listing into a NullPointerException instead of an empty
        // result.
        final File[] children = Objects.requireNonNull(root.listFiles());

        for (int i = 0; i < children.length; ++i) {
            final File child = children[i];
            // A container whose name does not match is neither loaded nor searched inside.
            if (isModContainer(child)) {
                if (child.getName().equals(modName)) {
                    instantiateMod(child).ifPresent(matched::add);
                }
            } else if (isUnmarkedDirectory(child)) {
                matched.addAll(findModsByName(child, modName));
            }
        }
        return matched;
    }

    public static List<ResourceFile> findAllMods() {
        final ArrayList<ResourceFile> modList = new ArrayList<ResourceFile>();
        final ResourceDownloadCache pack = ModFileScanner.scannerLogger.modeList;
        for (final String name : ModFileScanner.scannerLogger.gameSettings.names) {
            final Iterator iterator = ((List) ImmutableList.copyOf(pack.resourceFiles)).iterator();
            while (iterator.hasNext()) {
                if (((ResourceFile) iterator.next()).getSourceName().equals(name)) {}
            }
            // Only marker-less subfolders of rootDir are listed, so containers lying directly in
            // rootDir are not matched. A name listed twice in the settings adds its matches twice.
            final File[] directories = Objects.requireNonNull(pack.rootDir.listFiles(ModFileScanner::isUnmarkedDirectory));
            for (int k = 0; k < directories.length; ++k) {
            	modList.addAll(findModsByName(directories[k], name));
            }
        }
        return modList;
    }

    public static Optional<ResourceFile> instantiateMod(final File file) {
        Optional<ResourceFile> pack = Optional.empty();
        try {
            final Constructor<ResourceFile> constructor;
            (constructor = ResourceFile.class.getDeclaredConstructor(ResourceDownloadCache.class, File.class)).setAccessible(true);
            pack = Optional.of(constructor.newInstance(ModFileScanner.scannerLogger.modeList, file));
            pack.get().load();
        }
        catch (NoSuchMethodException e) {
            ClientMain.getInstance().logger.error(LangStrings.strings[750], e);
            pack = Optional.empty();
        }
        catch (IllegalAccessException | InstantiationException | InvocationTargetException ex) {
            // pack is still empty here, because constructor failures happen before Optional.of is
            // reached.
            ClientMain.getInstance().logger.error(LangStrings.strings[751], ex);
        }
        return pack;
    }

    public static boolean isUnmarkedDirectory(final File file) {
        // A directory holding the marker file counts as a container and is never descended into.
        return file.isDirectory() && !new File(file, LangStrings.strings[748]).isFile();
    }

    /** The container test, reading and folder test under the names that the browser's folder tree calls. */
    public static boolean isResourceFile(final File file) {
        return isModContainer(file);
    }

    public static Optional<ResourceFile> readResourceFile(final File file) {
        return instantiateMod(file);
    }

    public static boolean isResourceFolder(final File file) {
        return isUnmarkedDirectory(file);
    }
}
