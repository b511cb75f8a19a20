package unnamed;

/**
 * The logger a LogEvent comes from, known by its name.
 */
public class LogContext {
	public String name;
}
