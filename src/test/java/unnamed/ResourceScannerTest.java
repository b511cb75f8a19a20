package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Finding a pack's files by beginning and ending of their names, in a folder pack and a zip pack,
 * relative to the packs' assets base, and a compound enumeration handing on the entries it wraps.
 */
public class ResourceScannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String[] NAMES = {"anim/water.properties", "anim/water.png", "other/lava.properties"};

    private static String base() {
        return LangStrings.strings[737];
    }

    @Test
    public void folderPackListedByPrefixAndSuffix() throws Exception {
        File pack = tmp.newFolder("pack");
        for (String name : NAMES) {
            File file = new File(pack, base() + name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        new File(pack, "pack.properties").createNewFile();
        String[] found = ResourceScanner.listDirEntries(pack, LiteralStrings.strings[139], new String[] {"anim/"}, new String[] {".properties"});
        assertArrayEquals(new String[] {"anim/water.properties"}, found);
    }

    @Test
    public void zipPackWithNoFiltersListsAllUnderBase() throws Exception {
        File zip = tmp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : NAMES) {
                out.putNextEntry(new ZipEntry(base() + name));
                out.closeEntry();
            }
            out.putNextEntry(new ZipEntry("pack.properties"));
            out.closeEntry();
        }
        String[] found = ResourceScanner.listZipEntries(zip, new String[0], null);
        Arrays.sort(found);
        String[] expected = NAMES.clone();
        Arrays.sort(expected);
        assertArrayEquals(expected, found);
    }

    @Test
    public void compoundEnumerationHandsOnItsEntries() {
        Enumeration<?> entries = new CompoundEnumeration(Collections.enumeration(Arrays.asList(NAMES)));
        assertTrue(entries.hasMoreElements());
        assertEquals(NAMES[0], entries.nextElement());
    }

    @Test
    public void unreadablePackListsNothing() throws Exception {
        assertEquals(0, ResourceScanner.listZipEntries(tmp.newFile("broken.zip"), null, null).length);
        assertEquals(0, ResourceScanner.listDirEntries(new File(tmp.getRoot(), "missing"), "", null, null).length);
    }
}
