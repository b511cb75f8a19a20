/*
 * Static helpers that log through one shared Log4j logger at info, warn or error level, putting a
 * fixed string-table entry in front of each message.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ShaderLog
{

	private static String			prefix		= "[Shaders] ";
	private static Logger			logger		= LogManager.getLogger();

	private ClimbingPlantBlock				shaderSource;
	private RenderTarget					shaderProgram;

	/**
	 * String.format runs before the prefix is added, so the prefix is never read as a format
	 * pattern, and a bad format throws before anything is logged.
	 */
	public static void infof(String format, Object... args)
	{

		String message = String.format(format, args);
		logger.info(StringTable7.strings[289] + message);
	}

	public static void warnf(String format, Object... args)
	{

		String message = String.format(format, args);
		logger.warn(StringTable7.strings[289] + message);
	}

	public static void error(String message)
	{

		logger.error(StringTable7.strings[289] + message);
	}

	public static void warn(String message)
	{

		logger.warn(StringTable7.strings[289] + message);
	}

	public static void info(String message)
	{

		logger.info(StringTable7.strings[289] + message);
	}

}
