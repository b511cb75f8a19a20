/*
 * Collects resource names from a zip archive or a directory tree. Both methods keep names starting
 * with a shared base string and strip that base. They then keep a remainder that starts with any
 * prefix and ends with any suffix. The directory version builds names from the relative path and
 * recurses.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ResourceScanner
{
	private ByteArrayTag2			chars;


	public static String[] listZipEntries(File file, String[] prefixes, String[] suffixes) {
		ArrayList<String> names = new ArrayList<String>();
		String base = LangStrings.strings[737];
		try {
			ZipFile zip = new ZipFile(file);
			try {
			Enumeration<?> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String name = entry.getName();
				// Entries outside the base are dropped, and matching runs only on what follows the
				// base.
				if (name.startsWith(base)) {
					name = name.substring(base.length());
					if (NameMatcher.startsWithAny(name, prefixes) && NameMatcher.endsWithAny(name, suffixes)) {
						names.add(name);
					}
				}
			}
			} finally {
				zip.close();
			}
			return names.toArray(new String[names.size()]);
		} catch (IOException e) {
			// Any read failure, even opening the archive, prints the trace and returns an empty
			// array rather than a partial list.
			e.printStackTrace();
			return new String[0];
		}
	}

	public static String[] listDirEntries(File dir, String path, String[] prefixes, String[] suffixes) {
		ArrayList<String> names = new ArrayList<String>();
		String base = LangStrings.strings[737];
		File[] files = dir.listFiles();
		// listFiles gives null when dir is not a directory or cannot be read.
		if (files == null) {
			return new String[0];
		}
		for (int i = 0; i < files.length; ++i) {
			File child = files[i];
			if (child.isFile()) {
				String name = path + child.getName();
				if (name.startsWith(base)) {
					name = name.substring(base.length());
					if (!NameMatcher.startsWithAny(name, prefixes) || !NameMatcher.endsWithAny(name, suffixes)) {
						continue;
					}
					names.add(name);
				}
			} else {
				if (!child.isDirectory()) {
					continue;
				}
				// recurse into the subdirectory with the extended relative path
				String[] nested = listDirEntries(child, path + child.getName() + LiteralStrings.strings[188], prefixes, suffixes);
				for (int j = 0; j < nested.length; ++j) {
					names.add(nested[j]);
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}
}
