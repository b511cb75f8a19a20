/*
 * Callbacks for attaching to and detaching from a MetricsReporter, plus two status checks.
 */
package unnamed;

public interface ChangeListener
{
    void onAttach(MetricsReporter reporter);

    boolean isEnabled();

    boolean isReportingEnabled();

    void onDetach(MetricsReporter reporter);
}
