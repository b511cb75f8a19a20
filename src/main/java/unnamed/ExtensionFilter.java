package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the region files of a world folder for the format converter by their suffix, the one whose
 * length the converter cuts off each file's name.
 */
public final class ExtensionFilter implements FilenameFilter {
   public static String suffix = LangStrings.strings[582];
   private WorldFormatConverter converter;

   public ExtensionFilter(WorldFormatConverter converter) {
      this.converter = converter;
   }

   @Override
   public final boolean accept(File dir, String name) {
      return name.endsWith(suffix);
   }
}
