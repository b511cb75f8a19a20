/*
 * Plain holder of a pack's descriptive values with no behaviour; callers read and assign the
 * public fields directly.
 */
package unnamed;

public final class PackInfo {
   public String title;
   public String[] authors;
   private ArrayPool cover;
   public String version;
   private ErrorWriter dependencies;
   public String description;
   private EmptyHolder checksum;
   public long size;
   public Priority license;
   private StackAdjustingVisitor owner;
   public String url;
   private GlTextureImage parent;
   public String author;
   private JarResourceHolder registry;
   private GlyphFontRenderer listener;
}
