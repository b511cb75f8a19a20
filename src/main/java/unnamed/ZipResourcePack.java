/*
 * Serves resource-pack files from a zip archive. resourceExists, getNames and openResource all go
 * through openZip, which opens one ZipFile on first use and shares it. close releases and clears
 * that file, so the next access opens it again. getNames collects the second path segment of
 * entries under a fixed prefix as names, skipping names that are not lowercase and logging a
 * warning for each. finalize also calls close.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourcePack extends AbstractFileResourcePack implements Closeable
{
    private ZipFile zipFile;
    /**
     * Splits on '/', drops empty segments and keeps at most three pieces, so "a/b/c/d" yields
     * ["a", "b", "c/d"].
     */
    private static Splitter pathSplitter = Splitter.on('/').omitEmptyStrings().limit(3);
    private ToStringCallable2 entryCache;
    private MinecraftServer resourceDomains;

    @Override
    public final boolean resourceExists(String name)
    {
	try
	{
	    ZipFile zip = this.openZip();
	    ZipEntry zipEntry = zip.getEntry(name);
	    return zipEntry != null;
	}
	catch (IOException ignore1) {}
	// A zip that cannot be opened is reported as having no such resource rather than throwing.
	return false;
    }

    @Override
    public void finalize() throws Throwable
    {
        this.close();
        super.finalize();
    }

    public ZipResourcePack(File file)
    {
        super(file);
    }

    @Override
    public final Set getNames() {
	ZipFile zipFile;
	Enumeration enumeration;
	HashSet hs;

	try
	{
	    zipFile = this.openZip();
	}
	catch (IOException ignore2)
	{
	    // If opening fails, the pack reports no names instead of an error.
	    return Collections.emptySet();
	}

	enumeration = zipFile.entries();

	for (hs = Sets.newHashSet(); enumeration.hasMoreElements();)
	{
	    ZipEntry zipEntry = (ZipEntry)enumeration.nextElement();
	    String childName = zipEntry.getName();

	    if (childName.startsWith(LiteralStrings.strings[319]))
	    {
		ArrayList arrayList = Lists.newArrayList(this.pathSplitter.split(childName));

		// Entries with only one segment, such as the prefix directory itself, give no name.
		if (arrayList.size() > 1)
		{
		    String displayName = (String)arrayList.get(1);

		    // "MyPack" differs from "mypack", so it is warned about and left out.
		    if (!displayName.equals(displayName.toLowerCase()))
		    {
			this.logWarning(displayName);
			continue;
		    }

		    // The set collapses duplicates, since many entries share the same second segment.
		    hs.add(displayName);
		}
	    }
	}

	return hs;
    }

    @Override
    public final InputStream openResource(String path)
    {
	try
	{
	    ZipFile zipFile = this.openZip();

	    ZipEntry zipEntry = zipFile.getEntry(path);

	    if (zipEntry == null)
	    {
		// A missing entry raises MissingResourceException naming the pack file and the requested
		// path.
		throw new MissingResourceException(this.file, path);
	    }
	    return zipFile.getInputStream(zipEntry);
	}
	catch (Throwable thrown)
	{
	    // Any throwable, including IOException, is rethrown unchanged; the throw statement is only
	    // there to satisfy the compiler.
	    throw sneakyThrow(thrown);
	}
    }

    @Override
    public void close() throws IOException
    {
        if (this.zipFile != null)
        {
            this.zipFile.close();
            // Clearing the field lets openZip reopen the archive later, and makes a second close
            // do nothing.
            this.zipFile = null;
        }
    }

    private ZipFile openZip() throws IOException
    {
        if (this.zipFile == null)
        {
            this.zipFile = new ZipFile(this.file);
        }
        return this.zipFile;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
	// The cast to T is erased, so the original throwable is thrown unwrapped even when it is a
	// checked exception.
	throw (T) thrown;
    }
}
