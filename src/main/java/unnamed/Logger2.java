/*
 * Declares a leveled logging contract with a logger name, an enabled check and a two-argument
 * format call.
 */
package unnamed;

public interface Logger2 {
	String getLoggerName();

	void logTrace(String message, Throwable error);

	void logDebug(String message, Object obj);

	/**
	 * Implementations of logDebug receive a null obj whenever callers use this shortcut.
	 */
	default void debug(String message) {
		logDebug(message, null);
	}

	void logInfo(String message);

	void logNotice(String message);

	void logWarn(String message, Throwable error);

	void logError(String message, Throwable error);

	void logFatal(String message);

	void logMessage(String message);

	void logFormat(String format, Object firstArgument, Object secondArgument);

	boolean isEnabled();
}
