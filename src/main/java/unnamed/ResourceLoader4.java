/*
 * A resource pack that looks in two places. It checks bundled resources first
 * (LabelWidget.openResourceStream, then the class path) and falls back to a map from location
 * strings to Files. Metadata comes from a File stored under a fixed key. The pack image comes from
 * ButtonFactory when it has the entry and from the class path otherwise. Checked exceptions in
 * openStream and getImage reach callers unchanged through sneakyThrow.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ResourceLoader4 implements ResourceProvider2 {
   private Map resourceFiles;
   private static Set names;

   /**
    * The path is built as prefix, domain, separator and path. It returns null only when both the
    * LabelWidget lookup and the class path lookup find nothing.
    */
   public static InputStream findBundledStream(ResourceLocation domain) {
      InputStream stream = LabelWidget.openResourceStream(StringTable4.strings[441] + domain.domain + LiteralStrings.strings[188] + domain.path);
      if(stream != null) {
         return stream;
      } else {
         return ResourceLoader4.class.getResourceAsStream(StringTable4.strings[441] + domain.domain + LiteralStrings.strings[188] + domain.path);
      }
   }

   public ResourceLoader4(Map files) {
      this.resourceFiles = files;
   }

   @Override
   public final BufferedImage getImage() {
      try {
         if(ButtonFactory.hasEntry(StringTable9.strings[459])) {
            return ImageIO.read(new ByteArrayInputStream(ButtonFactory.readBytes(StringTable9.strings[459])));
         }

         ResourceLocation location = new ResourceLocation(StringTable9.strings[459]);
         // If the class path has no such file, ImageIO.read gets null and throws; the catch below
         // passes that on.
         return ImageIO.read(ResourceLoader4.class.getResourceAsStream(LiteralStrings.strings[188] + location.path));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final DrawableHook getEntry2(GsonRegistry registry, String section) {
      try {
         // A missing map entry gives a null File, and the constructor's NullPointerException is
         // caught as a RuntimeException. A missing file is caught as FileNotFoundException; both
         // cases return null.
         return AbstractFileResourcePack.parseMetadataJson(registry, new FileInputStream((File)this.resourceFiles.get(LangStrings.strings[748])), section);
      } catch (RuntimeException e) {
         return null;
      } catch (FileNotFoundException e) {
         return null;
      }
   }

   @Override
   public final Set getNames() {
      // One static immutable set, built once when the class loads, is returned for every instance.
      return names;
   }

   @Override
   public final boolean hasResource(ResourceLocation domain) {
      // A stream is opened only to test for presence and is closed at once. The map is then
      // checked by the location's toString key.
      InputStream bundled = findBundledStream(domain);
      DisplayConfig.closeQuietly(bundled);
      if(bundled == null && !this.resourceFiles.containsKey(domain.toString())) {
         return false;
      } else {
         return !false;
      }
   }

   @Override
   public final String getPackName() {
      return LiteralStrings.strings[754];
   }

   @Override
   public final InputStream openStream(ResourceLocation location) {
      try {
         // A bundled resource takes precedence over a map entry with the same location.
         InputStream stream = findBundledStream(location);
         if(stream != null) {
            return stream;
         }

         File file = (File)this.resourceFiles.get(location.toString());
         // A mapped path that is absent or is a directory counts as missing.
         FileInputStream fileStream = file != null && file.isFile() ? new FileInputStream(file) : null;
         if(fileStream != null) {
            return fileStream;
         }

         // The catch below rethrows this unchanged, so callers receive a checked
         // FileNotFoundException.
         throw new FileNotFoundException(location.path);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
      // return type only lets callers write "throw sneakyThrow(e)".
      throw (T)thrown;
   }

   static {
      names = ImmutableSet.of(LiteralStrings.strings[298], StringTable4.strings[442]);
   }
}
