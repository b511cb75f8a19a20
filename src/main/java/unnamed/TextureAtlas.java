/*
 * Builds and animates one texture atlas. During initSprites, blocks, items and other renderers
 * register named sprites through registerIcon. setControl then resets the index counter, rebuilds
 * the fallback sprite and runs doStitch. doStitch loads each sprite's image and extra mip levels
 * from the pack, limits the mip count to what the smallest sprite allows, packs everything with
 * AtlasPacker, allocates the texture and uploads frame 0 of each placed sprite. stitch, run from
 * onUpdate, then ticks the sprites that kept animation data, plus their companion sprites on two
 * further texture ids when the DisplayConfig cache is active.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements IconRegister, so every registration made during initSprites lands in this atlas's
 * spriteMap.
 */
public final class TextureAtlas extends AbstractHandle implements IconRegister
{
    private SpiderLikeMonster textureLoader;
    public static ResourceLocation missingLocation = new ResourceLocation(ConstantStrings.stringPool[497]);
    /**
     * Name-to-sprite map of every registered sprite, cleared by each initSprites. A sprite stays
     * here even when its image fails to load in doStitch.
     */
    private Map spriteMap = Maps.newHashMap();
    /**
     * Requested mip level count. doStitch may overwrite it with a lower value that then holds for
     * later stitches, and setupMipmaps sizes the empty sprite's level array from it.
     */
    public int mipmapLevels;
    private AbstractNamedProfile animator;
    /**
     * Placed sprites that had animation metadata, rebuilt by each doStitch; these are the only
     * sprites stitch ticks.
     */
    private List animatedSprites = Lists.newArrayList();
    /**
     * Filled only with sprites the packer placed in the last doStitch; findSprite reads it.
     */
    private Map spriteByName = Maps.newHashMap();
    private int reserved;
    private String basePath;
    /**
     * Read once when the class loads; the constructor combines it with its debug flag to set
     * aborted.
     */
    private static boolean debugMode = Boolean.parseBoolean(System.getProperty(ConstantStrings.stringPool[496], LiteralStrings.strings[191]));
    private int stitchCount;
    private static Logger logger = LogManager.getLogger();
    public int atlasType;
    public static ResourceLocation blankLocation = new ResourceLocation(ConstantStrings.stringPool[498]);
    /** The block atlas (layer 1, the block particles) and the item atlas (layer 2, the item particles), under the names that the particle manager binds. */
    public static ResourceLocation particleTexture = missingLocation, blockTexture = blankLocation;
    /** The item atlas, that slot background icons are drawn from, and the block atlas, that the map draws block icons from. */
    public static ResourceLocation itemsTexture = blankLocation, blockAtlasLocation = missingLocation;
    /**
     * Fallback sprite: setupMipmaps fills its pixels, doStitch always appends it to the packer
     * last and copies it into unplaced sprites, and findSprite returns it for unknown names.
     */
    private TextureSprite emptySprite = new TextureSprite(ConstantStrings.stringPool[463]);
    private FileBrowserScreen textureSettings;
    private BlockFire stitchContext;
    public int frameCount;
    public static TextureAtlas itemAtlas = null;
    /**
     * When above 1, the empty sprite is built at 32x32 instead of 16x16 and loadImages is passed
     * true.
     */
    public int scale = 1;
    /**
     * Counter that hands out currentFrame indices; setControl resets it to 0 before each stitch.
     */
    private int nextSpriteIndex;
    private double lastTime;
    private LoaderSettings settings;
    private TextureSprite[] sprites;
    public static TextureAtlas blockAtlas = null;
    /** The block atlas, under the name that the tile settings look sprite names up in. */
    public static TextureAtlas registry;
    /** The dimension whose id names the entity that the display config looks up; the code sets none. */
    public WorldProvider dimensionInfo;
    private double mipBias;
    /**
     * While true, both sprite loops in doStitch stop before their first entry. doStitch clears it
     * after those loops, so only the first stitch after a debug construction is affected.
     */
    private boolean aborted = false;
    private int maxSpriteIndex;
    public int minIndex = 0;

    /**
     * Binds the main atlas texture and ticks each eligible animated sprite, noting whether any has
     * a mipmapSprite or nextSprite companion. With the cache active, companions are then ticked on
     * glId1 and glId2 of the cached texture.
     */
    public final void stitch()
    {
        TextureAtlas atlas;

        // currentTexture points at this atlas's cached texture while ticking and is cleared at the
        // end of the method.
        if (DisplayConfig.isCacheActive())
        {
            atlas = this;
            TextureUtil.currentTexture = TextureUtil.getOrCreateTexture(atlas);
        }

        boolean hasMipmapSprite = false;
        boolean hasNextSprite = false;
        atlas = this;
        TextureUtils.bindAndUpload(atlas.initSpritesIndex());

        for (TextureSprite textureatlassprite : (List<TextureSprite>) animatedSprites)
        {
            // On the block atlas (type 0) each sprite must pass shouldStitch. Other types skip
            // that filter here, although both companion loops below always apply it.
            if (atlasType != 0 || shouldStitch(textureatlassprite))
            {
                // On the item atlas (type 1) the missing and item sprites tick unconditionally and
                // the rest need shouldAnimateItems; other types always pass this test.
                if (atlasType != 1 || textureatlassprite == ChunkRenderState.missingSprite || textureatlassprite == ChunkRenderState.itemSprite || DisplayConfig.shouldAnimateItems())
                {
                    textureatlassprite.tick();

                    if (textureatlassprite.mipmapSprite != null)
                    {
                        hasMipmapSprite = true;
                    }

                    if (textureatlassprite.nextSprite != null)
                    {
                        hasNextSprite = true;
                    }
                }
            }
        }

        if (DisplayConfig.isCacheActive())
        {
            // Mip companions are ticked with glId1 bound, so their uploads go to that texture
            // rather than the main one.
            if (hasMipmapSprite)
            {
                atlas = this;
                TextureUtils.bindTexture(TextureUtil.getOrCreateTexture(atlas).glId1);

                for (TextureSprite textureatlassprite : (List<TextureSprite>) animatedSprites)
                {
                    if (textureatlassprite.mipmapSprite != null)
                    {
                        if (shouldStitch(textureatlassprite))
                        {
                            if (textureatlassprite == ChunkRenderState.missingSprite || textureatlassprite == ChunkRenderState.itemSprite)
                            {
                                // The missing and item sprites copy their own frame index into
                                // each companion sprite before it ticks, keeping them in step.
                                textureatlassprite.mipmapSprite.frameIndex = textureatlassprite.frameIndex;
                            }

                            textureatlassprite.mipmapSprite.tick();
                        }
                    }
                }
            }

            // Same pass for nextSprite companions, this time with glId2 bound.
            if (hasNextSprite)
            {
                atlas = this;
                TextureUtils.bindTexture(TextureUtil.getOrCreateTexture(atlas).glId2);

                for (TextureSprite textureatlassprite : (List<TextureSprite>) animatedSprites)
                {
                    if (textureatlassprite.nextSprite != null)
                    {
                        if (shouldStitch(textureatlassprite))
                        {
                            if (textureatlassprite == ChunkRenderState.missingSprite || textureatlassprite == ChunkRenderState.itemSprite)
                            {
                                textureatlassprite.nextSprite.frameIndex = textureatlassprite.frameIndex;
                            }

                            textureatlassprite.nextSprite.tick();
                        }
                    }
                }
            }

            // A companion pass leaves another texture bound, so the main atlas texture is bound
            // again; when no companion existed the binding never changed.
            if (hasMipmapSprite || hasNextSprite)
            {
                atlas = this;
                TextureUtils.bindAndUpload(atlas.initSpritesIndex());
            }
        }

        if (DisplayConfig.isCacheActive())
        {
            TextureUtil.currentTexture = null;
        }
    }

    /**
     * Rebuilds spriteMap from scratch. The block atlas registers every non-air block, ten numbered
     * tile-layer icons, then renderGlobal and LayerException icons; the item atlas registers
     * ArmSwingAnimation icons. Both then register items whose priority matches. Because the map
     * was cleared, registerIcon creates fresh sprite objects on each pass.
     */
    private void initSprites()
    {
        this.spriteMap.clear();

        if (this.atlasType == 0)
        {
            for (Block block : (Iterable<Block>) Block.blockRegistry)
            {
                if (block.material != Material3.air)
                {
                    block.onBlockAdded(this);
                }
            }

            // the tile layer receives ten numbered icons registered on this atlas
            WorldGridRenderer layer = GameClient.getInstance().renderGlobal;
            IconRegister register = this;
            layer.icons = new TextureSprite[10];

            for (int i = 0; i < layer.icons.length; i++)
            {
                // Names are a fixed prefix followed by 0 to 9, each adding one sprite to
                // spriteMap.
                layer.icons[i] = register.registerIcon(StringTable8.strings[743] + i);
            }

            GameClient.getInstance().renderGlobal.registerIcons(this);
            LayerException.registerIcons(this);
        }

        if (this.atlasType == 1)
        {
            ArmSwingAnimation.registerIcons(this);
        }

        for (Item item : Item.allItems)
        {
            // Null slots in allItems are skipped; an item belongs to this atlas when getPriority
            // equals atlasType.
            if (item != null && item.getPriority() == this.atlasType)
            {
                item.registerIcons(this);
            }
        }
    }

    public TextureAtlas(int atlasType, String basePath)
    {
        this(atlasType, basePath, false);
    }

    /**
     * Maps a sprite to its DisplayConfig switch: the two always sprites to shouldStitchAlways, the
     * two effect sprites to shouldStitchEffects, the two overlay sprites to shouldStitchOverlays
     * and the font sprite to shouldStitchFonts. The missing and item sprites always pass, and
     * every other sprite uses shouldStitchTiles.
     */
    private static boolean shouldStitch(TextureSprite textureatlassprite)
    {
        if (textureatlassprite == ChunkRenderState.alwaysSprite || textureatlassprite == ChunkRenderState.alwaysSpriteAlt)
        {
            return DisplayConfig.shouldStitchAlways();
        }
        else if (textureatlassprite != ChunkRenderState.effectSprite && textureatlassprite != ChunkRenderState.effectSpriteAlt)
        {
            if (textureatlassprite != ChunkRenderState.overlaySprite && textureatlassprite != ChunkRenderState.overlaySpriteAlt)
            {
                if (textureatlassprite == ChunkRenderState.fontSprite)
                {
                    return DisplayConfig.shouldStitchFonts();
                }
                else
                {
                    return textureatlassprite != ChunkRenderState.missingSprite && textureatlassprite != ChunkRenderState.itemSprite ? DisplayConfig.shouldStitchTiles() : true;
                }
            }
            else
            {
                return DisplayConfig.shouldStitchOverlays();
            }
        }
        else
        {
            return DisplayConfig.shouldStitchEffects();
        }
    }

    @Override
    public final void onUpdate()
    {
        stitch();
    }

    /**
     * Loads, packs and uploads every registered sprite. It re-registers sprites, reads images and
     * optional mip levels, lowers mipmapLevels to fit the smallest loaded side, and generates
     * mipmaps for all sprites. It then packs them with the empty sprite and allocates the texture.
     * Finally it uploads frame 0 of each placed sprite and keeps animated ones for stitch.
     */
    private void doStitch(PackSource loader)
    {
        TextureUtil.resourceLoader = loader;

        DisplayConfig.logMessage(ConstantStrings.stringPool[464] + this.basePath);
        TextureReloadHook.onReload();
        this.initSprites();
        // The packer gets a square bound from ChunkRenderState, both sides equal, plus the current
        // mip count.
        int atlasSize = ChunkRenderState.getAtlasSize();
        AtlasPacker stitcher = new AtlasPacker(atlasSize, atlasSize, true, 0, this.mipmapLevels);
        this.spriteByName.clear();
        this.animatedSprites.clear();
        // Smallest side over sprites that loaded; it stays Integer.MAX_VALUE when none did.
        int minSize = Integer.MAX_VALUE;
        ReflectUtil.callVoid(ReflectUtil.preStitchHook, this);
        Iterator iterator = this.spriteMap.entrySet().iterator();

        while (iterator.hasNext() && !this.aborted)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            ResourceLocation location = new ResourceLocation((String)entry.getKey());
            TextureSprite sprite = (TextureSprite)entry.getValue();
            ResourceLocation fileLocation = this.completeResourceLocation(location, 0);

            // Sprites that already hold an index keep it; only a negative currentFrame takes the
            // next counter value.
            if (sprite.currentFrame < 0)
            {
                sprite.currentFrame = this.nextSpriteIndex++;
            }

            try
            {
                ResourcePack resource = TextureUtil.getResourcePack(loader, fileLocation);

                // One slot per level, 0 through mipmapLevels; only slot 0 is always read.
                BufferedImage[] images = new BufferedImage[1 + this.mipmapLevels];

                try (InputStream input = resource.getInputStream())
                {
                    images[0] = ImageIO.read(input);
                }
                
                AnimationMeta animationMeta = (AnimationMeta)resource.getMetadata(StringTable9.strings[602]);

                if (animationMeta != null)
                {
                    List frameList = Collections.unmodifiableList(animationMeta.frameList);

                    // Animated sprites need power-of-two sides: 16x32 passes, while 24x16 fails
                    // because 24 rounds up to 32. The exception reaches the RuntimeException
                    // handler below, so the sprite is skipped.
                    if (!frameList.isEmpty())
                    {
                        int width = images[0].getWidth();

                        int height = images[0].getHeight();

                        if (MathHelper.roundUpToPowerOfTwo(width) != width || MathHelper.roundUpToPowerOfTwo(height) != height)
                        {
                            throw new RuntimeException(ConstantStrings.stringPool[466]);
                        }
                    }

                    // Each frame-list entry is used as a mip level to preload. Because of level <
                    // images.length - 1, with mipmapLevels 4 (five slots) only levels 1 to 3 are
                    // read, each at most once. A failed read is logged and leaves its slot null.
                    Iterator frameIterator = frameList.iterator();

                    while (frameIterator.hasNext())
                    {
                        int level = ((Integer)frameIterator.next()).intValue();

                        if (level > 0 && level < images.length - 1 && images[level] == null)
                        {
                            ResourceLocation levelLocation = this.completeResourceLocation(location, level);

                            try (InputStream input = TextureUtil.getResourcePack(loader, levelLocation).getInputStream())
                            {
                                images[level] = ImageIO.read(input);
                            }
                            catch (IOException e)
                            {
                                logger.error(ConstantStrings.stringPool[467], new Object[] {Integer.valueOf(level), levelLocation, e});
                            }
                        }
                    }
                }

                // The last argument is true only when scale exceeds 1.
                sprite.loadImages(images, (IndexedValueSpan)resource.getMetadata(ConstantStrings.stringPool[468]), this.scale > 1.0F);
            }
            catch (RuntimeException e)
            {
                logger.error(ConstantStrings.stringPool[469] + fileLocation, e);
                String message = e.getMessage();

                if (ReflectUtil.debugMode.exists())
                {
                    Object instance = ReflectUtil.getStaticField(ReflectUtil.handlerInstanceField);
                    ReflectUtil.callVoidOn(instance, ReflectUtil.debugMode, fileLocation, message);
                }

                continue;
            }
            catch (IOException e)
            {
                logger.error(ConstantStrings.stringPool[470] + fileLocation + LiteralStrings.strings[310] + e.getClass().getName());

                if (ReflectUtil.ioErrorHook.exists())
                {
                    Object instance = ReflectUtil.getStaticField(ReflectUtil.handlerInstanceField);
                    ReflectUtil.callVoidOn(instance, ReflectUtil.ioErrorHook, fileLocation);
                }

                continue;
            }

            minSize = Math.min(minSize, Math.min(sprite.width, sprite.height));

            stitcher.addSprite(sprite);
        }

        // Caps the mip count by the smallest loaded side; a negative result is clamped to 0. For
        // example, if floorLog2 gives 3 for a smallest side of 8 while 4 levels were requested,
        // mipmapLevels itself becomes 3.
        int maxLevels = MathHelper.floorLog2(minSize);

        if (maxLevels < 0)
        {
            maxLevels = 0;
        }

        if (maxLevels < this.mipmapLevels)
        {
            logger.info(ConstantStrings.stringPool[471], new Object[] {this.basePath, Integer.valueOf(this.mipmapLevels), Integer.valueOf(maxLevels), Integer.valueOf(minSize)});
            this.mipmapLevels = maxLevels;
        }

        // Mipmaps are generated for every sprite in spriteMap, including those skipped above. Any
        // Throwable becomes a crash report with the sprite's name, size, frame count and level
        // count.
        Iterator spriteIterator = this.spriteMap.values().iterator();

        while (spriteIterator.hasNext() && !this.aborted)
        {
            TextureSprite sprite = (TextureSprite)spriteIterator.next();

            try
            {
                sprite.generateMipmaps(this.mipmapLevels);
            }
            catch (Throwable e)
            {
                CrashReport report = CrashReport.makeCrashReport(e, ConstantStrings.stringPool[472]);
                CrashReportSection section = report.makeCategoryDepth(ConstantStrings.stringPool[473], 1);
                section.addDetail(ConstantStrings.stringPool[474], () -> {
                    return sprite.name;
                });
                section.addDetail(ConstantStrings.stringPool[475], () -> {
                    return sprite.width + LangStrings.strings[773] + sprite.height;
                });
                section.addDetail(ConstantStrings.stringPool[476], () -> {
                    return String.valueOf(new StringBuilder(String.valueOf(sprite.getCount())).append(ConstantStrings.stringPool[495]));
                });
                section.addDetail(ConstantStrings.stringPool[477], Integer.valueOf(this.mipmapLevels));
                throw new ReportedException(report);
            }
        }

        // The empty sprite gets mipmaps at the final level count and goes into the packer after
        // all others.
        this.emptySprite.generateMipmaps(this.mipmapLevels);
        stitcher.addSprite(this.emptySprite);
        
        // Cleared here so that later stitches load sprites normally.
        this.aborted = false;

        try
        {
            // A LayerException is rethrown unchanged; other exceptions from the packer propagate
            // as well.
            stitcher.stitch();
        }
        catch (LayerException e)
        {
            throw e;
        }

        DisplayConfig.logMessage(ConstantStrings.stringPool[478] + this.basePath + LiteralStrings.strings[310] + stitcher.usedWidth + LiteralStrings.strings[468] + stitcher.scale);
        // The stitcher's usedWidth field is the atlas width here; it is distinct from
        // this.mipmapLevels, which is passed separately as the level count.
        int atlasWidth = stitcher.usedWidth;
        // The packer's usedWidth and scale serve as atlas width and height for the debug image and
        // the allocation.
        int atlasHeight = stitcher.scale;
        BufferedImage debugImage = null;

        // Only when the system property matches is an ARGB image (type 2) built. It is painted
        // solid yellow, so areas no sprite covers stay yellow in the saved file.
        if (System.getProperty(ConstantStrings.stringPool[479], LangStrings.strings[844]).equalsIgnoreCase(LiteralStrings.strings[191]))
        {
            debugImage = new BufferedImage(atlasWidth, atlasHeight, 2);
            Graphics2D graphics = debugImage.createGraphics();
            graphics.setPaint(new Color(255, 255, 0));
            graphics.fillRect(0, 0, debugImage.getWidth(), debugImage.getHeight());
        }

        logger.info(ConstantStrings.stringPool[480], new Object[] {Integer.valueOf(stitcher.usedWidth), Integer.valueOf(stitcher.scale), this.basePath});

        // With the cache active, the texture is allocated through TextureUtil with this atlas;
        // otherwise through TextureUtils with this.scale.
        if (DisplayConfig.isCacheActive())
        {
            TextureUtil.allocateTexture(this.initSpritesIndex(), this.mipmapLevels, stitcher.usedWidth, stitcher.scale, this);
        }
        else
        {
            TextureUtils.allocateTexture(this.initSpritesIndex(), this.mipmapLevels, stitcher.usedWidth, stitcher.scale, this.scale);
        }

        // Starts as a copy of spriteMap. Each placed sprite is removed by name, so what remains
        // are registered sprites the packer never placed.
        HashMap remaining = Maps.newHashMap(this.spriteMap);

        for (TextureSprite sprite : (List<TextureSprite>) stitcher.getPlacements())
        {
            if (DisplayConfig.isCacheActive())
            {
                // With the cache active, the name of the cached counterpart is registered as well.
                TextureSprite cached = TextureUtil.getCachedSprite(sprite);
                TextureUtil.registerSpriteName(cached.name);
            }

            String spriteName = sprite.name;
            remaining.remove(spriteName);
            this.spriteByName.put(spriteName, sprite);

            try
            {
                if (DisplayConfig.isCacheActive())
                {
                    // Only frame 0 is uploaded, at (minIndex, originY) in the atlas; later frames
                    // are uploaded by ticks in stitch.
                    TextureUtil.uploadTextureMipmap(sprite.getFrameData(0), sprite.width, sprite.height, sprite.minIndex, sprite.originY, false, false);
                }
                else
                {
                    TextureUtils.uploadTextureMipmap(sprite.getFrameData(0), sprite.width, sprite.height, sprite.minIndex, sprite.originY, false, false);
                }

                if (debugImage != null)
                {
                    // The debug image receives level 0 of frame 0; a sprite with no frames is
                    // logged instead.
                    if (sprite.getCount() > 0)
                    {
                        debugImage.setRGB(sprite.minIndex, sprite.originY, sprite.width, sprite.height, sprite.getFrameData(0)[0], 0, sprite.width);
                    }
                    else
                    {
                        DisplayConfig.logWarning(ConstantStrings.stringPool[494] + sprite.name);
                    }
                }
            }
            catch (Throwable e)
            {
                CrashReport report = CrashReport.makeCrashReport(e, ConstantStrings.stringPool[481]);
                CrashReportSection section = report.makeCategoryDepth(ConstantStrings.stringPool[482], 1);
                section.addDetail(ConstantStrings.stringPool[483], this.basePath);
                section.addDetail(ConstantStrings.stringPool[484], sprite);
                throw new ReportedException(report);
            }

            // Only sprites with animation metadata keep their frames and join animatedSprites; the
            // others drop their frame data, which nothing here reads after the upload.
            if (sprite.animationMeta != null)
            {
                this.animatedSprites.add(sprite);
            }
            else
            {
                sprite.frames.clear();
            }
        }

        // sprites that were not placed by the stitcher fall back to the empty sprite
        for (TextureSprite leftover : (Collection<TextureSprite>) remaining.values())
        {
            leftover.copyFrom(this.emptySprite);
        }

        if (debugImage != null)
        {
            // The file name is a fixed prefix, basePath with '/' turned into '_', and a suffix.
            // The file is written into the game directory, and a write failure is only printed.
            String fileName = ConstantStrings.stringPool[485] + this.basePath.replace('/', '_') + LiteralStrings.strings[180];
            try
            {
                File file = new File(DisplayConfig.getGame().gameDir, fileName);
                ImageIO.write(debugImage, StringTable9.strings[266], file);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // The post-stitch hook runs last, after uploads and fallbacks are complete.
        ReflectUtil.callVoid(ReflectUtil.postStitchHook, this);
    }

    /**
     * An IOException from setControl is logged with basePath and a stack trace instead of
     * propagating; unchecked exceptions such as ReportedException still propagate.
     */
    public final void setControlSafe(PackSource loader)
    {
        try
        {
            this.setControl(loader);
        }
        catch (IOException e)
        {
            DisplayConfig.logWarning(ConstantStrings.stringPool[493] + this.basePath);
            e.printStackTrace();
        }
    }

    /**
     * Records itself in the static block or item atlas fields by type and registers sprites once.
     * aborted is set only when both debug and the system property are true. Nothing is loaded or
     * packed until setControl runs.
     */
    public TextureAtlas(int atlasType, String basePath, boolean debug)
    {
        this.nextSpriteIndex = 0;
        this.frameCount = 0;
        this.atlasType = atlasType;
        this.basePath = basePath;

        if (this.atlasType == 0)
        {
            this.blockAtlas = this;
            registry = this;
        }

        if (this.atlasType == 1)
        {
            this.itemAtlas = this;
        }

        this.initSprites();
        this.aborted = debug && debugMode;
    }

    /**
     * Looks in spriteMap, so it returns any registered sprite whether placed or not, and null for
     * an unknown name.
     */
    public final TextureSprite getSprite(String name)
    {
        return (TextureSprite)this.spriteMap.get(name);
    }

    public final TextureSprite getEntry(String name)
    {
        return this.getSprite(name);
    }

    /**
     * The counter is reset first, so the empty sprite built next takes index 0. The empty sprite
     * is rebuilt at the current mip count before doStitch re-registers and packs the rest.
     */
    @Override
    public final void setControl(PackSource loader) throws IOException
    {
        TextureUtil.resourceLoader = loader;
        this.nextSpriteIndex = 0;
        this.setupMipmaps();
        this.setupMipmapsFlush();
        this.doStitch(loader);
    }

    private void setupMipmapsFlush()
    {
    }

    /**
     * Rebuilds the empty sprite's pixels as a single frame whose level array has mipmapLevels + 1
     * slots, then gives it the next index.
     */
    private void setupMipmaps()
    {
        int[] pixels;

        if (this.scale > 1.0F)
        {
            this.emptySprite.width = 32;
            this.emptySprite.height = 32;
            pixels = new int[1024];
            System.arraycopy(TextureUtils.missingTextureData, 0, pixels, 0, TextureUtils.missingTextureData.length);
            // The 1024-int buffer holds 32x32; missingTextureData fills its start before
            // resamplePixels runs on it.
            TextureUtils.resamplePixels(pixels, 16, 16, 8);
        }
        else
        {
            // At scale 1 the shared missingTextureData array is used as level 0 directly, without
            // a copy.
            pixels = TextureUtils.missingTextureData;
            this.emptySprite.width = 16;
            this.emptySprite.height = 16;
        }

        // Only level 0 is filled; higher slots stay null until generateMipmaps runs in doStitch.
        int[][] levels = new int[this.mipmapLevels + 1][];
        levels[0] = pixels;
        this.emptySprite.setFramesData(Lists.newArrayList(new int[][][] {levels}));
        this.emptySprite.currentFrame = this.nextSpriteIndex++;
    }

    private boolean hasAllowedPath(ResourceLocation location)
    {
        return isAllowedName(location.path);
    }

    public final TextureSprite getOrCreateSprite(String path)
    {
        return this.registerIcon(path);
    }

    /**
     * Returns the sprite already registered under path, or creates, stores and indexes a new one.
     * Repeated calls with the same path return the same object until spriteMap is cleared.
     */
    @Override
    public final TextureSprite registerIcon(String path)
    {
    	TextureSprite texture = null;
    	
        if (path == null)
        {
            throw new IllegalArgumentException(ConstantStrings.stringPool[489]);
        }
        else if (path.indexOf(92) != -1 && !isAllowedName(path))
        {
            throw new IllegalArgumentException(ConstantStrings.stringPool[490]);
        }
        else
        {
            texture = (TextureSprite)this.spriteMap.get(path);

            // On the item atlas the optional factory hook is asked first. A sprite it returns is
            // handed back without being stored in spriteMap or given an index, so doStitch neither
            // loads nor places it.
            if (texture == null && this.atlasType == 1 && ReflectUtil.itemSpriteFactory.exists())
            {
                 texture = (TextureSprite)ReflectUtil.call(ReflectUtil.itemSpriteFactory, path);
            }

            if (texture == null)
            {
                if (this.atlasType == 1)
                {
                    // On the item atlas, two fixed names get their own sprite subclasses.
                    if (ConstantStrings.stringPool[430].equals(path))
                    {
                        texture = new HeadRotator(path);
                    }
                    else if (ConstantStrings.stringPool[429].equals(path))
                    {
                        texture = new AnimatedScroller(path);
                    }
                    else
                    {
                        texture = new TextureSprite(path);
                    }
                }
                else
                {
                    texture = new TextureSprite(path);
                }

                this.spriteMap.put(path, texture);
                if (texture.currentFrame < 0)
                {
                    texture.currentFrame = this.nextSpriteIndex++;
                }
            }

            return texture;
        }
    }

    /**
     * Paths with an allowed prefix keep their own path; all others are formatted under basePath.
     * Level 0 adds only the file suffix, and higher levels insert a separator and the level number
     * before it.
     */
    public final ResourceLocation completeResourceLocation(ResourceLocation location, int level)
    {
        if (this.hasAllowedPath(location))
        {
            return level == 0 ? new ResourceLocation(location.domain, location.path + LiteralStrings.strings[180]) : new ResourceLocation(location.domain, location.path + ConstantStrings.stringPool[486] + level + LiteralStrings.strings[180]);
        }
        else
        {
            return level == 0 ? new ResourceLocation(location.domain, String.format(ConstantStrings.stringPool[487], new Object[] {this.basePath, location.path, LiteralStrings.strings[180]})) : new ResourceLocation(location.domain, String.format(ConstantStrings.stringPool[488], new Object[] {this.basePath, location.path, Integer.valueOf(level), LiteralStrings.strings[180]}));
        }
    }

    public final ResourceLocation locationForFrame(ResourceLocation location, int level)
    {
        return this.completeResourceLocation(location, level);
    }

    /**
     * Reads spriteByName, which only doStitch fills. Before the first stitch, or for names that
     * failed to load, it returns emptySprite, never null.
     */
    public final TextureSprite findSprite(String name)
    {
        TextureSprite sprite = (TextureSprite)this.spriteByName.get(name);

        if (sprite == null)
        {
            sprite = this.emptySprite;
        }

        return sprite;
    }

    /**
     * Case-insensitive prefix test against two fixed prefixes.
     */
    private static boolean isAllowedName(String name)
    {
        String s = name.toLowerCase();
        return s.startsWith(LiteralStrings.strings[187]) ? true : s.startsWith(ConstantStrings.stringPool[462]);
    }
}
