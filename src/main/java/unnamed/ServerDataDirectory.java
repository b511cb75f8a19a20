/*
 * Creates a data directory whose path comes from a system property, with a default.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class ServerDataDirectory extends AbstractTempFileHandler {
    private NativeLibraryLoader playerStore;
    private IteratorArrayFiller statsStore;
    private File directory;
    private StairPiece advancementStore;
    /**
     * mkdirs failing is tolerated. Only a path that is still not a directory afterwards raises an
     * IOException.
     */
    public ServerDataDirectory() throws IOException { super(null); String defaultPath = StringTable10.strings[163]; ServerDataDirectory self = this; directory = new File(System.getProperty(StringTable10.strings[164], defaultPath)); self.directory.mkdirs(); if (!self.directory.isDirectory()) { throw new IOException(StringTable10.strings[165] + self.directory); } }
}
