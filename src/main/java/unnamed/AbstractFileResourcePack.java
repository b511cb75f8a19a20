/*
 * Resolves resource locations to path strings and leaves reading, and checking whether a path
 * exists, to subclasses through openResource and resourceExists. openStream and hasResource both
 * go through buildResourcePath, so a location resolves to the same path in both. getImage reads a
 * fixed image entry and shrinks it to at most maxImageSize per side, falling back to the
 * DisplayConfig image on an IOException. getEntry2 parses a fixed metadata entry as JSON and hands
 * one named section to the registry. The pack name is the backing file's name.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractFileResourcePack implements ResourceProvider2
{
    private PlantFeature locationCache;
    private MarkerFactoryHolder namespaceFolder;
    private static Logger logger;
    private static int maxImageSize;
    public File file;
    private BlockPos2 packMetadata;
    private ComponentGroup2 pathIndex;
    
    /**
     * Fills the table's format string with a fixed prefix entry, then the location's domain and
     * path, in that order.
     */
    private static String buildResourcePath(final ResourceLocation location) {
        return String.format(StringTable11.strings[457], StringTable11.strings[95], location.domain, location.path);
    }
    
    public abstract InputStream openResource(final String p0);
    
    @Override
    public final String getPackName() {
        return this.file.getName();
    }
    
    public AbstractFileResourcePack(final File resourcePackFileIn) {
        this.file = resourcePackFileIn;
    }
    
    @Override
    public final InputStream openStream(final ResourceLocation location) {
        return this.openResource(buildResourcePath(location));
    }
    
    public final void logWarning(final String message) {
        AbstractFileResourcePack.logger.warn(StringTable11.strings[458], new Object[] { message, this.file });
    }
    
    @Override
    public final BufferedImage getImage() {
        try {
            // The stream is closed whether or not reading succeeds, so a bad image leaves no open
            // stream behind.
            final InputStream stream = this.openResource(StringTable11.strings[459]);
            final BufferedImage image;
            try {
                image = ImageIO.read(stream);
            }
            finally {
                IOUtils.closeQuietly(stream);
            }
            // ImageIO.read gives null when no installed reader accepts the data, and that null is
            // passed on to the caller.
            if (image == null) {
                return null;
            }
            // An image over the limit on either side is drawn stretched into a square maxImageSize
            // canvas of type 2 (TYPE_INT_ARGB), so 128x32 becomes 64x64, while a 40x40 image is
            // returned unchanged.
            if (image.getWidth() > AbstractFileResourcePack.maxImageSize || image.getHeight() > AbstractFileResourcePack.maxImageSize) {
                AbstractFileResourcePack.logger.info(StringTable11.strings[460] + image.getWidth() + StringTable11.strings[461] + AbstractFileResourcePack.maxImageSize);
                final BufferedImage scaled = new BufferedImage(AbstractFileResourcePack.maxImageSize, AbstractFileResourcePack.maxImageSize, 2);
                final Graphics graphics = scaled.getGraphics();
                graphics.drawImage(image, 0, 0, AbstractFileResourcePack.maxImageSize, AbstractFileResourcePack.maxImageSize, null);
                graphics.dispose();
                return scaled;
            }
            return image;
        }
        catch (IOException e) {
            // Only IOException reaches this fallback; other exceptions from openResource or the
            // read propagate to the caller.
            return DisplayConfig.getInstance().getImage();
        }
    }
    
    /**
     * Any RuntimeException while reading or parsing, including a top-level value that is not an
     * object, is rethrown as JsonParseException, and closing the reader also closes the stream.
     * The registry call sits outside that try, so its own exceptions are not wrapped.
     */
    public static DrawableHook parseMetadataJson(final GsonRegistry registry, final InputStream stream, final String sectionName) {
        BufferedReader reader = null;
        JsonObject json;
        try {
            reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
            json = new JsonParser().parse(reader).getAsJsonObject();
        }
        catch (RuntimeException e) {
            throw new JsonParseException(e);
        }
        finally {
            IOUtils.closeQuietly(reader);
        }
        return registry.readObject(sectionName, json);
    }
    
    public abstract boolean resourceExists(final String p0);
    
    @Override
    public final boolean hasResource(final ResourceLocation location) {
        return this.resourceExists(buildResourcePath(location));
    }
    
    @Override
    public final DrawableHook getEntry2(final GsonRegistry registry, final String sectionName) {
        return parseMetadataJson(registry, this.openResource(LangStrings.strings[748]), sectionName);
    }
    
    static {
        AbstractFileResourcePack.logger = LogManager.getLogger();
        AbstractFileResourcePack.maxImageSize = 64;
    }
}
