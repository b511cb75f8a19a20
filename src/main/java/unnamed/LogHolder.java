package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The logger of the LAN game listeners, and the counter that numbers their threads.
 */
public final class LogHolder {
    private static final Logger logger = LogManager.getLogger();
    private static final AtomicInteger counter = new AtomicInteger(0);

    public static Logger getLogger() {
        return logger;
    }

    public static AtomicInteger getCounter() {
        return counter;
    }
}
