/*
 * Represents a resource pack backed by a file or a directory. load() picks a directory or zip
 * provider, reads a metadata entry into stream, takes the pack's image or else the owner's
 * default, and then closes the provider. getName and loadIcon use what load collected. Identity
 * rests on toString, which combines the file name, a directory or file marker and the modification
 * time.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.java_websocket.WebSocketImpl;

public class ResourceFile {
   public ResourceProvider2 source;
   private BufferedImage icon;
   private StringHolder metadata;
   private ResourceDownloadCache owner;
   private WebSocketImpl location;
   private SlotEntry stream;
   private StatePacket packet;
   private File file;
   private ResourceLocation resourceLocation;
   private StructureStore structure;

   public ResourceFile(ResourceDownloadCache owner, File file, Object ignored) {
      this(owner, file);
   }

   public ResourceFile(ResourceDownloadCache owner, File file) {
      super();
      this.owner = owner;
      this.file = file;
   }

   @Override
   public int hashCode() {
      return this.toString().hashCode();
   }

   public final String getName() {
      // If load() could not open the metadata entry, stream stays null and a fixed prefixed
      // fallback name is returned.
      return this.stream == null?ChatColor.prefix + StringTable8.strings[98]:this.stream.pos.getName();
   }

   public final void loadIcon(ItemRenderEngine textureManager) {
      // The texture location is created once from the icon and then reused, and every call binds
      // it.
      if(this.resourceLocation == null) {
         this.resourceLocation = textureManager.createLocation(StringTable4.strings[370], new ImageRaster(this.icon));
      }

      textureManager.bindTexture(this.resourceLocation);
   }

   @Override
   public boolean equals(Object that) {
      // Equality agrees with hashCode because both compare toString, so a file modified after
      // creation changes both.
      return this == that?true:(!(that instanceof ResourceFile)?false:this.toString().equals(that.toString()));
   }

   public final void load() {
      this.source = this.file.isDirectory()?new DirectoryResources(this.file):new ZipResourcePack(this.file);

      try {
         this.stream = (SlotEntry)this.source.openResource(this.owner.rootPath, StringTable6.strings[904]);
      } catch (IOException e) {
         e.printStackTrace();
      }

      this.icon = this.source.getImage();
      if(this.icon == null) {
         this.icon = this.owner.type.getImage();
      }

      this.closeSource();
   }

   // the metadata text, under the name that the pack list wraps below the pack's name
   public final String getDescription() {
      return this.getName();
   }

   public final String getSourceName() {
      return this.source.getName();
   }

   public final void closeSource() {
      // Providers that are not Closeable are left open.
      if(this.source instanceof Closeable) {
         IOUtils.closeQuietly((Closeable)this.source);
      }

   }

   @Override
   public String toString() {
      return String.format(StringTable8.strings[99], new Object[]{this.file.getName(), this.file.isDirectory()?StringTable8.strings[100]:StringTable8.strings[101], Long.valueOf(this.file.lastModified())});
   }

   public static File getFile(ResourceFile resourceFile) {
      return resourceFile.file;
   }
}
