package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The logger that the sprite sheet loader reports unreadable metadata through. */
public final class Log {
   private static final Logger logger = LogManager.getLogger();

   public static void warn(String message) {
      logger.warn(message);
   }
}
