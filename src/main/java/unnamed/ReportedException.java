package unnamed;

/**
 * Carries a crash report up to the code that writes it out.
 */
public class ReportedException extends RuntimeException {
    public final CrashReport report;

    public ReportedException(CrashReport report) {
        super(report.message, report.cause);
        this.report = report;
    }
}
