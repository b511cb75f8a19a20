/*
 * Declares private fields for a label, start and end times, a tick count, a rate, a stamp and a
 * settings panel.
 */
package unnamed;

public final class TimedRecord {
    private long startTime;
    private SettingsPanel panel;
    private long endTime;
    private String label;
    private long ticks;
    private float rate;
    private long stamp;

    public TimedRecord(String label, TimeSource source, float rate, long startTime, long endTime, long ticks) {
        System.currentTimeMillis();
    }
}
