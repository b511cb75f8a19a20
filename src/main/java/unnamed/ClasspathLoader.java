/*
 * Loads classes by reusing classes already defined here, then sending names with a configured
 * prefix to the system loader, and otherwise scanning an ordered list of classpath entries for the
 * class bytes. Each entry is read either as a zip archive or as a directory, chosen by its suffix,
 * and the first entry that yields bytes defines the class. Resources skip these entries and come
 * from the system loader. Both lists are Vectors read by index and cast to String, so they must
 * hold only Strings.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ClasspathLoader extends ClassLoader {
    /**
     * Name prefixes tested with startsWith; any match sends the class to the system loader first.
     */
    private Vector systemPrefixes;
    /**
     * Paths searched in order, so an earlier entry shadows a later one that holds the same class.
     */
    private Vector classpathEntries;

    public final synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class loaded;
        // Returning the already-defined class matters because defining the same name twice in one
        // loader throws a LinkageError.
        if ((loaded = this.findLoadedClass(name)) != null) {
            return loaded;
        }
        if (isSystemClass(name)) {
            try {
                // If the system loader cannot find the class, the exception is swallowed and the
                // search continues in the classpath entries.
                return findSystemClass(name);
            } catch (ClassNotFoundException e) {
                // falls back to the classpath entries below
            }
        }

        // Searches each classpath entry (archive or directory) for the class file.
        int index = 0;
        while (true) {
            if (index >= this.classpathEntries.size()) {
                throw new ClassNotFoundException(name);
            }
            String entry = (String)this.classpathEntries.elementAt(index);
            // Dots become slashes, so a name such as a.b.C maps to the path a/b/C plus a table
            // suffix; that path serves both as a zip entry name and as a path under a directory.
            String resourcePath = name.replace('.', '/') + LangStrings.strings[931];
            byte[] classBytes;
            // Entries ending in either table suffix are opened as archives; anything else is
            // treated as a directory.
            if (entry.endsWith(StringTable9.strings[360]) || entry.endsWith(LangStrings.strings[747])) {
                classBytes = readFromArchive(entry, resourcePath);
            } else {
                File classFile = new File(entry, resourcePath);
                classBytes = classFile.exists() ? readFile(classFile) : null;
            }
            if (classBytes != null) {
                // The break leaves loaded set; the throw above is the only way out of the loop
                // when no entry has the bytes.
                loaded = this.defineClass(name, classBytes, 0, classBytes.length);
                break;
            }
            ++index;
        }

        if (resolve) {
            this.resolveClass(loaded);
        }
        return loaded;
    }

    public final InputStream getResourceAsStream(String name) {
        // Resources are not looked up in the classpath entries, only through the system loader.
        return ClassLoader.getSystemResourceAsStream(name);
    }

    public final URL getResource(String name) {
        return ClassLoader.getSystemResource(name);
    }

    public final boolean isSystemClass(String name) {
        for(int i = 0; i < this.systemPrefixes.size(); ++i) {
            if(name.startsWith((String)this.systemPrefixes.elementAt(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when the file is missing, cannot be opened as a zip, lacks the entry, or
     * reading fails.
     */
    private static byte[] readFromArchive(String archivePath, String entryName) {
        InputStream stream = null;
        File file;
        if (!(file = new File(archivePath)).exists()) {
            return null;
        }
        ZipFile archive;
        try {
            archive = new ZipFile(file);
        } catch (IOException e) {
            return null;
        }
        ZipEntry entry;
        if ((entry = archive.getEntry(entryName)) == null) {
            try {
                archive.close();
            } catch (IOException e) {}
            return null;
        }
        // The buffer is sized from the entry's recorded uncompressed size, and the loop keeps
        // reading until that many bytes are filled, since one read may return fewer.
        int size = (int)entry.getSize();
        try {
            stream = archive.getInputStream(entry);
            byte[] data = new byte[size];
            for (int offset = 0; offset < size; offset += stream.read(data, offset, size - offset)) {}
            archive.close();
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {}
            try {
                archive.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Reads the whole file through a 1000-byte buffer into a growing output and returns null on
     * any IOException.
     */
    private static byte[] readFile(File file) {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            stream.close();
            output.close();
            return output.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {}
            }
        }
    }
}
