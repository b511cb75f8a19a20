package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The game's profiler: nested sections timed under their paths, and the share of each child in
 * its parent's time.
 */
public class ProfilerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Profiler profiler;
    private String root;
    private String sep;

    @Before
    public void setUp() throws Exception {
        profiler = HeadlessGame.create(tmp.newFolder("game"), 854, 480).profiler;
        root = LiteralStrings.strings[970];
        sep = LiteralStrings.strings[24];
    }

    private static void busy(long millis) {
        long end = System.nanoTime() + millis * 1000000L;
        while (System.nanoTime() < end) {
        }
    }

    @Test
    public void childSharesOfRecordedSections() {
        profiler.recording = true;
        profiler.startSection(root);
        profiler.startSection("tick");
        busy(30);
        profiler.endStartSection("render");
        busy(10);
        profiler.endSection();
        profiler.endSection();

        List list = profiler.getTimingData(root);
        assertEquals(100.0D, ((SortedLabel) list.get(0)).weight, 0.0D);
        Map shares = new HashMap();
        double total = 0.0D;
        for (Object o : list.subList(1, list.size())) {
            SortedLabel label = (SortedLabel) o;
            shares.put(label.label, label.weight);
            total += label.weight;
        }
        assertEquals(100.0D, total, 0.01D);
        assertTrue((Double) shares.get("tick") > (Double) shares.get("render"));
        assertEquals("tick", ((SortedLabel) list.get(1)).label);
    }

    @Test
    public void sectionPathFollowsNesting() {
        profiler.recording = true;
        profiler.startSection(root);
        profiler.startSection("tick");
        assertEquals(root + sep + "tick", profiler.getCurrentSection());
        profiler.endSection();
        assertEquals(root, profiler.getCurrentSection());
    }

    @Test
    public void nothingRecordedWhenNotRecording() {
        profiler.startSection(root);
        profiler.endSection();
        assertNull(profiler.getTimingData(root));
    }
}
