/*
 * Holds the temp-directory property name and separator; the static block fetches a default
 * directory handle and a logger without storing them.
 */
package unnamed;

import java.util.logging.Logger;

public final class TempStorage {
   private static String tempDirProperty = "java.io.tmpdir";
   private static String separator = "/";
   private static Logger logger;

   static {
      DirectoryHandle defaultHandle = DirectoryHandle.DEFAULT;
      Logger.getLogger(StringConstants3.stringTable[530]);
   }
}
