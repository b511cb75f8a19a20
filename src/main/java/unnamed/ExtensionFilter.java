package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the region files of a world folder for the format converter by their suffix, which the
 * code does not give, so it stays unset.
 */
public final class ExtensionFilter implements FilenameFilter {
   public static String suffix;
   private WorldFormatConverter converter;

   public ExtensionFilter(WorldFormatConverter converter) {
      this.converter = converter;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return name.endsWith(suffix);
   }
}
