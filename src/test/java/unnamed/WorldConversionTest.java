package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server converts an old save's region files when it opens the save.
 */
public class WorldConversionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aRegionFileThatFailsToConvertLeavesTheSaveToConvertAgain() throws Exception {
        File saves = tmp.newFolder();
        File world = new File(saves, "old");
        File regions = new File(world, StringTable11.strings[535]);
        assertTrue(regions.mkdirs());
        CompoundTag root = new CompoundTag();
        root.setCompound(LiteralStrings.strings[461], new CompoundTag());
        ResourceEntry3.writeNbt(root, new FileOutputStream(new File(world, ConstantStrings.stringPool[380])));
        RegionFile2 region = new RegionFile2(new File(regions, "r.0.0" + ExtensionFilter.suffix));
        DataOutputStream chunk = region.getChunkOutputStream(0, 0);
        // a compound's type byte, and then the chunk ends
        chunk.write(10);
        chunk.close();
        region.close();

        WorldFormatConverter converter = new WorldFormatConverter(saves);
        assertTrue(converter.isLoaded("old"));
        assertFalse(converter.register("old", new LogSink2() {
            public void logText(String text) {}
            public void logCount(int count) {}
            public void logWarning(String message) {}
            public void flush() {}
            public void logError(String message) {}
        }));
        assertTrue(converter.isLoaded("old"));
    }
}
