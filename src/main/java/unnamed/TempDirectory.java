/*
 * Creates a fresh, uniquely named directory under a base directory taken from a system property.
 * When the object is finalized it deletes the files in that directory and then the directory
 * itself.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class TempDirectory extends AbstractTempFileHandler
{
    private ValueSmoother owner;
    private LevelByteMessage lockFile;
    private IntNode stream;
    private AbstractDateStyle writer;
    private File tempDir;
    private File baseDir;

    public TempDirectory(String prefix) throws IOException
    {
        baseDir = new File(System.getProperty(StringTable11.strings[164], StringTable11.strings[163]));
        baseDir.mkdirs();

        // This check covers both a base directory that mkdirs just created and one that already
        // existed.
        if (!baseDir.isDirectory())
        {
            throw new IOException(StringTable11.strings[165] + baseDir);
        }
        else
        {
            File file;
            // Names join the prefix, the time and a counter; a name already taken moves on to the
            // next counter, so only a failure to create a missing directory throws.
            long currentTime = System.currentTimeMillis();

            // Try increasing suffixes until a fresh directory can be created
            for (int i = 0; !(file = new File(baseDir, prefix + LiteralStrings.strings[24] + currentTime + LiteralStrings.strings[24] + i)).mkdir(); ++i)
            {
                if (!file.exists())
                {
                    throw new IOException(StringTable11.strings[165] + file);
                }
            }

            tempDir = file;
            tempDir.deleteOnExit();
        }
    }

    @Override
    public final void finalize()
    {
        // Files are removed first because File.delete only removes an empty directory.
        File[] files = tempDir.listFiles();

        for (int i = 0; i < files.length; ++i)
        {
            files[i].delete();
        }

        tempDir.delete();
    }
}
