package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A named logger as TypeKey and its callers use it; the messages go to the log4j logger of the
 * same name.
 */
public class NamedKey {
    protected String name;
    protected CacheLevel texture;

    public NamedKey(String name) {
        this.name = name;
    }

    private Logger logger() {
        return LogManager.getLogger(this.name);
    }

    public void log(String message) {
        this.logger().info(message);
    }

    public void logDetail(String message) {
        this.logger().debug(message);
    }

    public void logError(String message, Throwable error) {
        this.logger().error(message, error);
    }
}
