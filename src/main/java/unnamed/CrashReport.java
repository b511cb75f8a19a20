package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A crash report: what was being done, the throwable that caused it, the sections that callers
 * fill with details, and one section of details about the running program.
 */
public class CrashReport
{
    public final String message;
    public final Throwable cause;
    public final CrashReportSection details = new CrashReportSection(this, "");
    private final List sections = new ArrayList();

    public CrashReport(String message, Throwable cause)
    {
        this.message = message;
        this.cause = cause;
    }

    /**
     * A throwable that already carries a report keeps it; any other gets a new one.
     */
    public static CrashReport report(Throwable cause, String message)
    {
        if (cause instanceof ReportedException) {
            return ((ReportedException) cause).report;
        }
        return new CrashReport(message, cause);
    }

    public static CrashReport makeCrashReport(Throwable cause, String message)
    {
        return report(cause, message);
    }

    public static CrashReport captureStack(Throwable cause, String message)
    {
        return report(cause, message);
    }

    /**
     * Adds a new section; the depth is how many frames of the cause lie inside the failing call.
     */
    public CrashReportSection addEntry(String title, int depth)
    {
        CrashReportSection section = new CrashReportSection(this, title);
        if (this.cause != null) {
            StackTraceElement[] trace = this.cause.getStackTrace();
            int count = Math.min(depth, trace.length);
            section.stackTrace = new StackTraceElement[count];
            System.arraycopy(trace, 0, section.stackTrace, 0, count);
        }
        this.sections.add(section);
        return section;
    }

    public CrashReportSection makeCategoryDepth(String title, int depth)
    {
        return this.addEntry(title, depth);
    }

    public CrashReportSection addSection(String title, int depth)
    {
        return this.addEntry(title, depth);
    }

    private String getCompleteReport()
    {
        StringBuilder output = new StringBuilder();
        output.append(this.message).append("\n\n");
        if (this.cause != null) {
            StringWriter trace = new StringWriter();
            this.cause.printStackTrace(new PrintWriter(trace));
            output.append(trace);
        }
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ((CrashReportSection) it.next()).appendDetails(output);
            output.append("\n\n");
        }
        this.details.appendDetails(output);
        return output.toString();
    }

    public boolean saveReport(File file)
    {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(this.getCompleteReport());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
