package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Crash reports: a tag read under the wrong type becomes a report that is saved to a file, as is
 * one for an error without a message, a report travels with its exception, a block location is
 * given with its chunk and region, and the parse exception keeps its cause and details.
 */
public class CrashReportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void wrongTagTypeIsReportedAndSaved() throws Exception {
        CompoundTag tag = new CompoundTag();
        tag.setString("name", "value");
        CrashReport report = null;
        try {
            tag.getCompound("name");
            fail();
        } catch (ReportedException e) {
            report = e.report;
            assertTrue(e.getCause() instanceof ClassCastException);
        }
        File file = new File(tmp.getRoot(), "crash-reports/crash.txt");
        assertTrue(report.saveReport(file));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String sep = LangStrings.strings[386];
        assertTrue(text.startsWith(LangStrings.strings[1003]));
        assertTrue(text.contains(LangStrings.strings[1004]));
        assertTrue(text.contains(LangStrings.strings[1005] + sep + Tag.labels[8]));
        assertTrue(text.contains(LangStrings.strings[1006] + sep + Tag.labels[10]));
        assertTrue(text.contains(LangStrings.strings[1007] + sep + "name"));
    }

    @Test
    public void errorWithoutMessageIsSaved() throws Exception {
        assertTrue(new CrashReport("error", new MessageOnlyThrowable()).saveReport(tmp.newFile("error.txt")));
    }

    @Test
    public void reportedExceptionKeepsItsReport() {
        CrashReport report = new CrashReport("first", new IllegalStateException());
        ReportedException e = new ReportedException(report);
        assertSame(report, CrashReport.report(e, "second"));
    }

    @Test
    public void detailThatFailsIsRecordedAsItsError() throws Exception {
        CrashReport report = CrashReport.report(new RuntimeException(), "outer");
        CrashReportSection section = report.addEntry("section", 1);
        section.addDetail("broken", () -> { throw new IllegalArgumentException("bad"); });
        File file = tmp.newFile("crash.txt");
        assertTrue(report.saveReport(file));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("broken" + LangStrings.strings[386] + StringTable8.strings[780]
                + "IllegalArgumentException" + LangStrings.strings[386] + "bad"));
    }

    @Test
    public void blockLocationBrokenIntoChunkAndRegion() {
        String[] pool = StringConstants3.stringTable;
        String expected = String.format(pool[546], 37, 70, -1) + LiteralStrings.strings[310]
                + String.format(pool[548], 5, 4, 15, 2, -1, 32, -16, 47, -1) + LiteralStrings.strings[310]
                + String.format(pool[550], 0, -1, 0, -32, 31, -1, 0, -512, 511, -1);
        assertEquals(expected, CrashReportSection.formatBlockPos(37, 70, -1));
    }

    @Test
    public void parseExceptionWrapsMissingFileAndCollectsDetails() {
        FileNotFoundException missing = new FileNotFoundException("x");
        CrashException e = CrashException.wrap(missing);
        assertSame(missing, e.getCause());
        assertSame(e, CrashException.wrap(e));
        e.setDetail("values[1]");
        e.addSection("shaders/a.json");
        String message = e.getMessage();
        assertTrue(message.contains("shaders/a.json" + LiteralStrings.strings[179] + "values[1]"));
        assertTrue(message.endsWith(ConstantStrings.stringPool[582]));
    }
}
