package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Gathers usage figures from its listener and, while the listener is enabled, posts them at a
 * fixed period from a timer thread (SnapshotTask). The outside stats server is not part of the
 * client, so the reports go to this machine.
 */
public class MetricsReporter {
    private final Map pendingData = new HashMap();
    private final Map customData = new HashMap();
    private final String sessionId = UUID.randomUUID().toString();
    private final URL url;
    private final ChangeListener listener;
    public Timer timer = new Timer(true);
    private static final long PERIOD = 15L * 60L * 1000L;
    private final Object lock = new Object();
    public final long interval;
    public boolean running;
    private int sendCount;

    public MetricsReporter(String name, ChangeListener listener, long startTime) {
        try {
            this.url = new URL("http://localhost/" + name);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        this.listener = listener;
        this.interval = startTime;
    }

    /**
     * Starts the reports once; the listener adds its fixed figures first.
     */
    public void start() {
        if (!this.running) {
            this.running = true;
            this.listener.onAttach(this);
            this.timer.schedule(new SnapshotTask(this), 0L, PERIOD);
        }
    }

    /**
     * Refreshes the memory figures and lets the listener add its changing ones.
     */
    public void collectMemoryStats() {
        Runtime runtime = Runtime.getRuntime();
        this.putStat(ConstantStrings.stringPool[1017], runtime.totalMemory());
        this.putStat(ConstantStrings.stringPool[1018], runtime.maxMemory());
        this.putStat(ConstantStrings.stringPool[1019], runtime.freeMemory());
        this.listener.onDetach(this);
    }

    /**
     * A figure that is sent with the first report only.
     */
    public void putStat(String key, Object value) {
        synchronized (this.lock) {
            this.pendingData.put(key, value);
        }
    }

    /**
     * A figure that is sent with every report.
     */
    public void putCustom(String key, Object value) {
        synchronized (this.lock) {
            this.customData.put(key, value);
        }
    }

    /**
     * Every figure held now, for showing; the per-report ones override the first-report ones.
     */
    public Map getState() {
        synchronized (this.lock) {
            Map state = new TreeMap(this.pendingData);
            state.putAll(this.customData);
            return state;
        }
    }

    public void stopServer() {
        if (this.running) {
            this.timer.cancel();
            // a cancelled timer takes no more tasks, so a later start schedules on a fresh one
            this.timer = new Timer(true);
            this.running = false;
        }
    }

    public static ChangeListener getListener(MetricsReporter reporter) {
        return reporter.listener;
    }

    public static Object getLock(MetricsReporter reporter) {
        return reporter.lock;
    }

    public static Map getCustomData(MetricsReporter reporter) {
        return reporter.customData;
    }

    public static int getSendCount(MetricsReporter reporter) {
        return reporter.sendCount;
    }

    public static Map getPendingData(MetricsReporter reporter) {
        return reporter.pendingData;
    }

    /**
     * The number of this report, counting from 0.
     */
    public static int nextSendId(MetricsReporter reporter) {
        return reporter.sendCount++;
    }

    public static String getSessionId(MetricsReporter reporter) {
        return reporter.sessionId;
    }

    public static URL getUrl(MetricsReporter reporter) {
        return reporter.url;
    }
}
