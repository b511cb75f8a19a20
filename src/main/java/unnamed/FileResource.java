/*
 * Serves resources from a directory on disk: hasResource and openStream each resolve a path under
 * root, but they trim it differently before the lookup. openStream hands back a buffered stream
 * the caller must close, or null when the file is missing or opening fails.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class FileResource implements ResourceSource {

    private Handler listener;
    private File root;

    public FileResource(File root) {
        this.root = root;
    }

    @Override
    public final void reload() {
    }

    @Override
    public final boolean hasResource(String path) {
        File file;
        // Drops the first character (an empty path throws). True only for an existing non-directory.
        return !(file = new File(this.root, path.substring(1))).exists() ? false : !file.isDirectory();
    }

    @Override
    public final String getName() {
        return this.root.getName();
    }

    @Override
    public final InputStream openStream(String path) {
        try {
            File file;
            // exists() is also true for a directory; FileInputStream then throws and the catch
            // returns null.
            return !(file = new File(this.root, StringUtils2.stripAffixes(path, LiteralStrings.strings[188], LiteralStrings.strings[188]))).exists() ? null : new BufferedInputStream(new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }
}
