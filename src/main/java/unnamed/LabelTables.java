package unnamed;

/**
 * The connection's packet counters under the name that the debug command reads them by.
 */
public final class LabelTables {
   public static final LoggingHelper instance = ConnectionHandler.channelRegistry;
}
