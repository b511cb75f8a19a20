package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serves resources from a zip archive on disk. The ZipFile is opened by the first hasResource or
 * openStream call and kept open for later lookups. reload closes it and clears the field, so the
 * next lookup reopens the file. Each lookup removes a fixed prefix from the path before looking up
 * the entry.
 */
public final class ZipResourcePack2
   implements ResourceSource
{
   private File file;
   private ParseFailureException entryIndex;
   private ZipFile zipFile;
   private RenderEvent resourceCache;
   
   public ZipResourcePack2(final File file) {
      this.file = file;
      this.zipFile = null;
   }
   
   @Override
   public final String getName() {
      return this.file.getName();
   }
   
   @Override
   public final boolean hasResource(final String resourceLocation) {
      try {
         if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
         }
         if (this.zipFile.getEntry(StringUtils2.removePrefix(resourceLocation, LiteralStrings.strings[188])) != null) {
            return true;
         }
      }
      catch (IOException ex) {
         // If the archive can't be opened, the method answers false instead of throwing, and
         // zipFile stays null so the next call tries again.
         return false;
      }
      return false;
   }
   
   @Override
   public final InputStream openStream(final String resourceLocation) {
      try {
         if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
         }
         final ZipEntry entry = this.zipFile.getEntry(StringUtils2.removePrefix(resourceLocation, LiteralStrings.strings[188]));
         // Null means there is no such entry; the catch below also turns any failure, such as an
         // open error, into null.
         return (entry == null) ? null : this.zipFile.getInputStream(entry);
      }
      catch (Exception ex) {
         return null;
      }
   }
   
   @Override
   public final void reload() {
      if (this.zipFile != null) {
         try {
            this.zipFile.close();
         }
         catch (Exception ex) {}
         // Cleared even if close failed, since that exception is ignored.
         this.zipFile = null;
      }
   }
}
