/*
 * Loads animation definitions from resource packs and streams their frames into existing OpenGL
 * textures. reloadAll scans each pack for property files, parseSprite validates each one, and
 * loadPixels decodes and rescales its source image into RGBA bytes. The results are kept in one
 * static array that every method reads or replaces. On each upload call, uploadTextures steps each
 * sprite's frame timer and, when a frame ends, copies the next frame's slice of the pixel buffer
 * into the target texture with glTexSubImage2D. Uploads run only while
 * DisplayConfig.isBatchedUpload() is true, and clearSprites or reloadAll discard the loaded set.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public final class TextureAtlasLoader
{
    private TextureSprite           textureSprite;
    private ButtonClickListener     clickListener;
    /**
     * Holds the sprites from all packs after the last reloadAll; null means nothing is loaded, and
     * uploadTextures then does nothing.
     */
    private static AnimatedSpriteData[] sprites = null;

    /**
     * Decodes the image at path into RGBA bytes, four per pixel in row order, or returns null when
     * the resource is missing, unreadable or not an image. A positive targetWidth rescales the
     * image first, so the byte count later tells parseSprite how many frames the source holds.
     */
    private static byte[] loadPixels( String path, int targetWidth ) {
        GameSettings2 settings = DisplayConfig.getSettingsHolder();

        try {
            InputStream stream = DisplayConfig.openStream(new ResourceLocation(path));

            if (stream == null) {
                return null;
            } else {
                BufferedImage image = readImage(stream);
                stream.close();

                if (image == null) {
                    return null;
                } else {
                    if (targetWidth > 0 && image.getWidth() != targetWidth ) {
                        // scale to the requested width, keeping the aspect ratio
                        int scaledHeight = (int)( (double) targetWidth * ( (double) image.getHeight() / image.getWidth() ) );
                        // For example a 32x64 source with targetWidth 16 gives scaledHeight 16 *
                        // (64 / 32) = 32; the cast truncates, so a non-integral ratio loses part
                        // of a row.
                        BufferedImage scaled;
                        Graphics2D graphics;
                        // Type 2 is BufferedImage.TYPE_INT_ARGB, so the scaled copy keeps alpha,
                        // and bilinear interpolation smooths the resize.
                        graphics = ( scaled = new BufferedImage( targetWidth, scaledHeight, 2) ).createGraphics();
                        graphics.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                        graphics.drawImage( image, 0, 0, targetWidth, scaledHeight, ( ImageObserver ) null);
                        image = scaled;
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();
                    int[] argb = new int[ width * height];
                    byte[] rgba = new byte[ width * height << 2];
                    // getRGB returns packed ARGB ints in the default sRGB model whatever the
                    // image's own type, which lets the loop unpack with fixed shifts.
                    image.getRGB( 0, 0, width, height, argb, 0, width);

                    for( int i = 0; i < argb.length; i++) {
                        // The unsigned shift keeps alpha in 0..255; the other channels are masked
                        // after a signed shift.
                        int     alpha = argb[i] >>> 24;
                        int     red = argb[i] >> 16 & 255;
                        int     green = argb[i] >> 8 & 255;
                        int     blue = argb[i] & 255;

                        if( settings != null && settings.anaglyph ) {
                            // anaglyph colour mixing
                            int mixedRed = (red * 30 + green * 59 + blue * 11) / 100;
                            // Each weight set sums to 100, so results stay in 0..255; pure red
                            // (255, 0, 0) becomes (76, 76, 76). Alpha is left unchanged.
                            int mixedGreen = (red * 30 + green * 70) / 100;
                            int mixedBlue = (red * 30 + blue * 70) / 100;
                            red = mixedRed;
                            green = mixedGreen;
                            blue = mixedBlue;
                        }

                        // Bytes are written R, G, B, A starting at index i * 4, the layout the
                        // GL_RGBA and GL_UNSIGNED_BYTE upload expects.
                        rgba[ i << 2] = ( byte ) red;
                        rgba[ (i << 2) + 1 ] = ( byte ) green;
                        rgba[ (i << 2) + 2 ] = ( byte ) blue;
                        rgba[ (i << 2) + 3 ] = ( byte ) alpha;
                    }

                    return rgba;
                }
            }
        } catch ( FileNotFoundException e ) {
            return null;
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds the sprite list from scratch: it clears it first, concatenates each pack's results
     * in pack order, skips packs that return null, and uploads at once when batched upload is on.
     */
    public static void reloadAll() {
        sprites = null;
        ResourceProvider2[] packs = DisplayConfig.getResourcePacks();
        ArrayList list = new ArrayList();

        for ( int i = 0; i < packs.length; i++) {
            AnimatedSpriteData[] packSprites;

            if (( packSprites = loadSprites( packs[ i ] ) ) != null) {
                list.addAll( Arrays.asList( packSprites ) );
            }
        }

        sprites = ( AnimatedSpriteData[] ) list.toArray(new AnimatedSpriteData[list.size()]);

        if( DisplayConfig.isBatchedUpload() ) {
            uploadTextures();
        }
    }

    /**
     * Runs one animation tick per loaded sprite. A negative frameIndex means the texture handle is
     * not yet resolved; if loadTextureHandle returns null the sprite is skipped for this tick and
     * tried again on the next call.
     */
    private static void uploadTextures() {
        if( sprites != null ) {
            for( int i = 0; i < sprites.length; i++) {
                AnimatedSpriteData sprite = sprites[i];
                if( sprite.frameIndex < 0 ) {
                    Steerable handle;
                    if((handle = ChunkRenderState.loadTextureHandle(sprite.type)) == null ) {
                        continue;
                    }

                    sprite.frameIndex = handle.getTimer();
                }

                // On first upload the pixel array is copied into a buffer and dropped, so from
                // then on the buffer holds the only copy of the frames.
                if( sprite.buffer == null ) {
                    sprite.buffer  = BufferAllocator.createByteBuffer( sprite.pixels.length);
                    sprite.buffer.put(sprite.pixels);
                    sprite.pixels  = null;
                }

                // advance the current frame's tick counter; switch frames once it runs out
                boolean advanced;
                if( sprite.frames.length <= 0) {
                    advanced = false;
                } else {
                    // Wraps frameCount back to 0 if it points past the frame list, before it is
                    // used as an index.
                    if ( sprite.frameCount >= sprite.frames.length) {
                        sprite.frameCount = 0;
                    }

                    CoordinateHolder frame = sprite.frames[sprite.frameCount];
                    // frame.y counts ticks spent on the current entry and frame.z is its length.
                    // With z = 3 the first two calls return without an upload; the third resets y
                    // to 0, moves frameCount to the next entry, wrapping to 0 after the last, and
                    // marks advanced.
                    frame.y++;
                    if( frame.y < frame.z) {
                        advanced = false;
                    } else {
                        frame.y = 0;
                        sprite.frameCount++;
                        if( sprite.frameCount >= sprite.frames.length) {
                            sprite.frameCount = 0;
                        }

                        advanced = true;
                    }
                }

                if ( advanced ) {
                    // Multiplication binds tighter than the shift, so frameSize is frameWidth *
                    // channels pixels times 4 bytes. With both at 16 it is 1024 bytes and entry x
                    // = 2 starts at offset 2048; the upload is skipped unless 2048 + 1024 fits in
                    // the buffer capacity.
                    int frameSize = sprite.frameWidth * sprite.channels << 2;
                    int frameNumber;
                    if( sprite.frames.length <= 0) {
                        frameNumber = 0;
                    } else {
                        if( sprite.frameCount >= sprite.frames.length) {
                            sprite.frameCount = 0;
                        }

                        // The entry's x picks which slice of the source buffer to show, so entries
                        // may repeat or reorder slices.
                        frameNumber = sprite.frames[sprite.frameCount].x;
                    }

                    int offset;
                    if (( offset = frameSize * frameNumber) + frameSize <= sprite.buffer.capacity()) {
                        // glTexSubImage2D reads from the buffer's current position, so setting it
                        // selects the frame; the region written is frameWidth by channels pixels
                        // at offset (width, frameHeight) in the bound texture.
                        sprite.buffer.position(offset);
                        GlStates.bindTexture2D(sprite.frameIndex);
                        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, sprite.width, sprite.frameHeight, sprite.frameWidth, sprite.channels, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, sprite.buffer);
                    }
                }
            }
        }
    }

    /**
     * Tick entry point: it uploads only when sprites are loaded and batched upload is enabled, and
     * does nothing otherwise.
     */
    public static void uploadPending() {
        if( sprites != null && DisplayConfig.isBatchedUpload() ) {
            uploadTextures();
        }
    }

    /**
     * Builds one sprite from a properties file, or logs why not and returns null. It needs source
     * and target names, x and y of at least 0, and positive width and height; missing numbers
     * default to -1 and fail. Both names are resolved relative to the folder of the properties
     * file.
     */
    private static AnimatedSpriteData parseSprite( Properties properties, ResourceLocation location ) {
        String source = properties.getProperty(StringConstants2.strings[296]);
        String target = properties.getProperty(StringConstants2.strings[297]);
        int x = DisplayConfig.parseInt(properties.getProperty(LiteralStrings.strings[468]), -1);
        int y = DisplayConfig.parseInt(properties.getProperty(LiteralStrings.strings[469]), -1);
        int width = DisplayConfig.parseInt(properties.getProperty(LiteralStrings.strings[435]), -1);
        int height = DisplayConfig.parseInt(properties.getProperty(LangStrings.strings[43]), -1);
        if (source != null && target != null) {
            if (x >= 0 && y >= 0 && width > 0 && height > 0) {
                source = source.trim();
                target = target.trim();
                String folder = ChunkRenderState.folderOf( location.path );
                String sourcePath = ChunkRenderState.resolvePath( source, folder );
                String targetPath = ChunkRenderState.resolvePath( target, folder );

                byte[] pixels;
                // If the resolved source path does not load, a second attempt adds a fixed prefix
                // from the string table; either way the source is rescaled to the frame width.
                if(( pixels = loadPixels( sourcePath, width )) == null) {
                    pixels = loadPixels(StringConstants2.strings[305] + sourcePath, width);
                }

                if( pixels == null) {
                    DisplayConfig.logError(StringConstants2.strings[298] + targetPath);
                    return null;
                } else {
                    // The source must hold a whole number of frames of width by height. For 16x16
                    // frames a 16x48 source has 768 pixels, giving 3 frames and a match; a 16x40
                    // source has 640 pixels, frameCount 2 and expected 512, so it is rejected and
                    // the logged ratio is 2.5.
                    int pixelCount = pixels.length / 4;
                    int frameCount = pixelCount / ( width * height );
                    int expected = frameCount * width * height;
                    if(pixelCount != expected ) {
                        DisplayConfig.logError(StringConstants2.strings[299] + sourcePath + StringConstants2.strings[300] + (float)pixelCount / (width * height) );
                        return null;
                    } else {
                        ResourceLocation targetLocation = new ResourceLocation( targetPath );

                        try {
                            InputStream stream;
                            if(( stream = DisplayConfig.openStream(targetLocation)) == null) {
                                DisplayConfig.logError(StringConstants2.strings[301] + targetPath);
                                return null;
                            }

                            // The target image is read only to check bounds: the region from (x,
                            // y) of size width by height must lie inside it.
                            BufferedImage image = readImage( stream );
                            if (image == null) {
                                DisplayConfig.logError(StringConstants2.strings[301] + targetPath);
                                return null;
                            }
                            if(x + width <= image.getWidth() && y + height <= image.getHeight()) {
                                return new AnimatedSpriteData(sourcePath, pixels, targetPath, targetLocation, x, y, width, height, properties, 1);
                            }

                            DisplayConfig.logError(StringConstants2.strings[302] + targetPath);
                            return null;
                        } catch (IOException e) {
                            DisplayConfig.logError(StringConstants2.strings[301] + targetPath);
                            return null;
                        }
                    }
                }
            } else {
                DisplayConfig.logError(StringConstants2.strings[303]);
                return null;
            }
        } else {
            DisplayConfig.logError( StringConstants2.strings[304] );
            return null;
        }
    }

    /**
     * Drops all loaded sprites; uploads stop until reloadAll runs again.
     */
    public static void clearSprites() {
        sprites = null;
    }

    /**
     * Lists the pack's property files matching the prefix and suffix filters, parses each one and
     * returns those that pass, or null when the pack has no candidates.
     */
    private static AnimatedSpriteData[] loadSprites( ResourceProvider2 pack ) {
        String prefix = StringConstants2.strings[292];
        String suffix = LiteralStrings.strings[302];
        String[] knownPaths = ( String[] )null;
        String[] prefixes = new String[] { prefix };
        String[] suffixes = new String[] { suffix };
        String[] names;
        if( pack instanceof ResourceLoader4 ) {
            if( knownPaths == null ) {
                names = new String[0];
            } else {
                ArrayList list = new ArrayList();
                for( int i = 0; i < knownPaths.length; i++) {
                    String path = knownPaths[i];
                    if( pack.hasResource( new ResourceLocation( path ) ) ) {
                        list.add(path);
                    }
                }

                names = ( String[] ) list.toArray(new String[list.size()]);
            }
        } else if(!(pack instanceof AbstractFileResourcePack) ) {
            DisplayConfig.logError(StringTable8.strings[698] + pack);
            names = new String[0];
        } else {
            File file;
            if(( file = FileAccessor.getFile( (AbstractFileResourcePack) pack ) ) == null ) {
                names = new String[0];
            } else if( file.isDirectory() ) {
                // Directory packs are scanned as folders and other file packs as zip archives,
                // both with the same filters; packs of other kinds, or whose file cannot be found,
                // contribute nothing.
                names = ResourceScanner.listDirEntries(file, LiteralStrings.strings[139], prefixes, suffixes);
            } else if( file.isFile() ) {
                names = ResourceScanner.listZipEntries(file, prefixes, suffixes);
            } else {
                DisplayConfig.logError(StringTable8.strings[699] + file);
                names = new String[0];
            }
        }

        if( names.length <= 0 ) {
            return null;
        }

        ArrayList list = new ArrayList();
        for( int i = 0; i < names.length; i++) {
            String name = names[i];
            DisplayConfig.log(StringConstants2.strings[293] + name);

            try {
                ResourceLocation location = new ResourceLocation(name);
                InputStream stream = pack.getInputStream(location);
                Properties properties = new Properties();
                // The stream is closed in finally so a failed load does not leave it open; a
                // failure on one file is logged and the loop goes on to the next.
                try {
                    properties.load(stream);
                } finally {
                    stream.close();
                }
                AnimatedSpriteData sprite;
                if(( sprite = parseSprite(properties, location)) != null) {
                    // only keep sprites whose target texture comes from this same pack
                    if( DisplayConfig.getDefiningResourcePack(new ResourceLocation(sprite.texturePath)) != pack ) {
                        // The check compares by identity: when another pack defines the target
                        // texture, the sprite is logged and dropped instead of animating that
                        // pack's image.
                        DisplayConfig.log(StringConstants2.strings[294] + name + StringConstants2.strings[295]);
                    } else {
                        list.add(sprite);
                    }
                }
            } catch (FileNotFoundException e) {
                DisplayConfig.logError(LiteralStrings.strings[247] + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ( AnimatedSpriteData[] ) list.toArray(new AnimatedSpriteData[list.size()]);
    }

    /**
     * Closes the stream in every case, even when decoding throws; ImageIO.read returns null for
     * data no registered reader recognises, which callers treat as a failed load.
     */
    private static BufferedImage readImage( InputStream stream ) throws IOException {
        BufferedImage image;
        try {
            image = ImageIO.read(stream);
        } finally {
            stream.close();
        }
        return image;
    }
}
