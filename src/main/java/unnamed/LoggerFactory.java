package unnamed;

/**
 * Hands the IPC classes their logger. No logging binding is configured for them, so, as with the
 * logging facade it stands for when no binding is present, every logger is the one that drops
 * messages.
 */
public final class LoggerFactory {

    public static Logger2 getLogger(Class type) {
        return NullLogger.INSTANCE;
    }
}
