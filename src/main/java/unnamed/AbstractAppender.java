package unnamed;

/**
 * The base of the logging library's appenders. The network appenders here keep only their own
 * fields, so it holds nothing itself.
 */
public abstract class AbstractAppender {
}
