package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class PackFileFilter implements FileFilter {

    /**
     * Tests whether or not the specified abstract pathname should be included
     * in a pathname list.
     *
     * @param pathname The abstract pathname to be tested
     * @return <code>true</code> if and only if <code>pathname</code> should be
     *         included
     */
    @Override
    public final boolean accept(File pathname) {
        // Accepts regular files with the expected suffix.
        boolean matchesFile = pathname.isFile() && pathname.getName().endsWith(LangStrings.strings[747]);
        // Also accepts directories that hold the expected file.
        boolean dir = pathname.isDirectory() && new File(pathname, LangStrings.strings[748]).isFile();

        return matchesFile || dir;
    }

}
