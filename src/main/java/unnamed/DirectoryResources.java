/*
 * Serves resources from a directory on disk. Files are opened relative to the root given to the
 * constructor, and a resource exists only if it is a regular file. The name set comes from the
 * immediate subdirectories of one fixed subfolder, keeping only names already in lowercase.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public final class DirectoryResources extends AbstractFileResourcePack {

    private NetworkClient client;
    private MobRenderer2 renderer;

    public DirectoryResources(File file) {
        super(file);
    }

    @Override
    public final InputStream openResource(String name) {
        try {
            // Failures such as a missing file are rethrown unchanged through sneakyThrow instead
            // of being wrapped.
            return new BufferedInputStream(new FileInputStream(new File(this.file, name)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Set getNames() {
        HashSet names = Sets.newHashSet();
        File root = new File(this.file, LiteralStrings.strings[319]);
        if (root.isDirectory()) {
            File[] dirs;
            int count = (dirs = root.listFiles((FileFilter) DirectoryFileFilter.DIRECTORY)).length;

            for (int i = 0; i < count; ++i) {
                File dir = dirs[i];
                String path;
                // A relative directory path ends in a slash. For example, "Foo/" differs from
                // "foo/", so it is logged and skipped, while "foo/" is added as "foo".
                if (!(path = root.toURI().relativize(dir.toURI()).getPath()).equals(path.toLowerCase())) {
                    this.logWarning(path);
                } else {
                    names.add(path.substring(0, path.length() - 1));
                }
            }
        }

        return names;
    }

    @Override
    public final boolean resourceExists(String name) {
        return (new File(this.file, name)).isFile();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as it is. The return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
