/*
 * Implementors supply the six abstract methods. getName, openResource and getInputStream are
 * default aliases that forward to getPackName, getEntry2 and openStream, so overriding an abstract
 * method also changes what its alias returns.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * The abstract methods supply the image, names, entries, presence checks
 * and streams.
 */
public abstract interface ResourceProvider2
{
  public abstract BufferedImage getImage();

  public abstract Set getNames();

  /**
   * Declared to throw IOException, which openResource passes on unchanged to its own caller.
   */
  public abstract DrawableHook getEntry2(GsonRegistry mr, String sectionName) throws IOException;

  public abstract boolean hasResource(ResourceLocation location);
  
  public abstract String getPackName();

  public abstract InputStream openStream(ResourceLocation resourceLocation);

  public default String getName() {
    return getPackName();
  }

  public default DrawableHook openResource(GsonRegistry registry, String sectionName) throws IOException {
    return getEntry2(registry, sectionName);
  }

  public default InputStream getInputStream(ResourceLocation resourceLocation) {
    return openStream(resourceLocation);
  }
}
