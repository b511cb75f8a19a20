/*
 * Loads optional color resources (colormap images, per-dimension lightmap images and a properties
 * file) into static fields, and answers color queries from the renderer and particles using them.
 * Every lookup method checks its own field and falls back to the default passed in, or to the
 * block's own multiplier, when that resource is absent. Colormaps are 256 by 256 tables indexed by
 * a biome's temperature and rainfall, and can be averaged over neighbouring columns. The lightmap
 * is rebuilt on each updateLightmap call by interpolating image columns for the sun and torch
 * levels. update() must run before lookups reflect the current resources, because it clears and
 * then refills all of the shared static state.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;
import java.util.Random;

import javax.imageio.ImageIO;

public final class CustomColors
{
    /**
     * Codes 0, 1 and 2 match the type values that getColorMultiplier passes to averageAreaColor as
     * literals: 0 falls back to the block's own multiplier, 1 to biome grass and 2 to biome
     * foliage.
     */
    private static int TYPE_NONE = 0;
    private static int TYPE_GRASS = 1;
    private static int TYPE_FOLIAGE = 2;
    /**
     * Used only to pick a random mycelium particle color.
     */
    private static Random random = new Random();
    /**
     * When true, getColorMultiplier returns the block's own multiplier without consulting any
     * table. update() resets it to true and recomputes it only when custom colors are enabled.
     */
    private static boolean useDefaultColorMultiplier = true;
    /**
     * Packed 0xRRGGBB values from the properties file, where -1 means unset. readColor masks
     * results to 24 bits, so a value that is set is never negative.
     */
    private static int lilyPadColor = -1;
    private static int particleWaterColor = -1;
    private static int particlePortalColor = -1;
    /**
     * Replacement colors with components in 0..1. Null keeps the color the caller passes in.
     */
    private static Vec3 fogColorNether = null;
    private static Vec3 fogColorEnd = null;
    private static Vec3 skyColorEnd = null;
    /**
     * Colormaps of 65536 packed colors (256 by 256) that getBlendedColor indexes by temperature
     * and rainfall. Null means the image was missing or the wrong size.
     */
    private static int[] grassColors = null;
    private static int[] foliageColors = null;
    private static int[] waterColors = null;
    private static int[] foliagePineColors = null;
    private static int[] foliageBirchColors = null;
    private static int[] swampGrassColors = null;
    private static int[] swampFoliageColors = null;
    private static int[] skyColors = null;
    private static int[] fogColors = null;
    private static int[] underwaterColors = null;
    /**
     * One entry per redstone power level, 16 in all; getCustomColors rejects an image of any other
     * size.
     */
    private static int[] redstoneColors = null;
    /**
     * Eight entries, and getStemColorMultiplier clamps its level into this range.
     */
    private static int[] stemColors = null;
    /**
     * Any length, because it is loaded with length -1.
     */
    private static int[] myceliumParticleColors = null;
    /**
     * Thirty-two slots from readColors, where -1 marks a slot that has no override.
     */
    private static int[] textColors = null;
    /**
     * One entry per block id 0..255. Either a single slot that holds the palette index for every
     * metadata, or 16 slots indexed by metadata. -1 means no palette.
     */
    private static int[][] blockPaletteIndexes = (int[][])null;
    /**
     * Addressed by the indexes stored in blockPaletteIndexes. An entry is null when its image is
     * missing or not exactly 65536 pixels.
     */
    private static int[][] blockPalettes = (int[][])null;
    /**
     * Slot ambientLightLevel + 1 holds that dimension's lightmap image as one RGB triple in 0..1
     * per pixel, stored row after row.
     */
    private static float[][][] lightMapsColorsRgb = (float[][][])null;
    /**
     * Image height per slot; updateLightmap divides the pixel count by it to get the width.
     */
    private static int[] lightMapsHeight = null;
    /**
     * Scratch rows of 16 RGB triples that getLightMapColumn refills on each updateLightmap call
     * before they are combined.
     */
    private static float[][] sunRgbs = new float[16][3];
    private static float[][] torchRgbs = new float[16][3];

    public static Vec3 getFogColor(Vec3 defColor, TileSampler blockAccess, double x, double y, double z)
    {
        // With no sky colormap loaded, the default color is returned unchanged.
        if (skyColors == null)
        {
            return defColor;
        }
        else
        {
            // Averages the sky colormap over an 11 by 11 square of columns around the position,
            // since the radius is 10 / 2 = 5.
            int color = getBlendedColor(skyColors, blockAccess, x, y, z, 10, 1);
            // Each channel is the colormap value in 0..1 times the default channel divided by a
            // fixed constant. A default red of 0.5 gives a factor of 1, so a map red of 204 yields
            // 0.8.
            float r = (float)(color >> 16 & 255) / 255.0F * ((float)defColor.x / 0.5F);
            float g = (float)(color >> 8 & 255) / 255.0F * ((float)defColor.y / 0.66275F);
            // Blue is scaled by the default blue directly, with no divisor.
            float b = (float)(color & 255) / 255.0F * (float)defColor.z;
            return Vec3.create(r, g, b);
        }
    }

    // Interpolates one lightmap column between the two nearest rows
    private static void getLightMapColumn(float[][] lm, float index, int offset, int rows, float[][] col)
    {
        // index lies in 0..width-1. Floor and ceil give the two neighbouring columns, and they
        // coincide when index is a whole number.
        int index_lo = (int)Math.floor((double)index);
        int index_hi = (int)Math.ceil((double)index);

        if (index_lo == index_hi)
        {
            for (int pos_lo = 0; pos_lo < 16; ++pos_lo)
            {
                // Row pos of the image starts at offset + pos * rows, so this picks the column
                // index_lo of that row.
                float[] color = lm[offset + pos_lo * rows + index_lo];
                float[] pos_hi = col[pos_lo];

                for (int color_lo = 0; color_lo < 3; ++color_lo)
                {
                    pos_hi[color_lo] = color[color_lo];
                }
            }
        }
        else
        {
            // weightLo is 1 minus the fractional part and weightHi equals the fractional part, so
            // the two weights sum to 1. For index 21.7, columns 21 and 22 get weights 0.3 and 0.7.
            float weightLo = 1.0F - (index - (float)index_lo);
            float weightHi = 1.0F - ((float)index_hi - index);

            for (int pos = 0; pos < 16; ++pos)
            {
                float[] colorLo = lm[offset + pos * rows + index_lo];
                float[] colorHi = lm[offset + pos * rows + index_hi];
                float[] rgb = col[pos];

                for (int i = 0; i < 3; ++i)
                {
                    // Writes into the caller's col rows in place; nothing new is allocated.
                    rgb[i] = colorLo[i] * weightLo + colorHi[i] * weightHi;
                }
            }
        }
    }

    public static void updateUseDefaultColorMultiplier()
    {
        // True only when no pine, birch, swamp-grass, swamp-foliage or block palette table is
        // loaded and both the swamp-colors and smooth-biomes options are on. Any one of those
        // tables, or either option being off, routes getColorMultiplier through the table logic.
        useDefaultColorMultiplier = foliageBirchColors == null && foliagePineColors == null && swampGrassColors == null && swampFoliageColors == null && blockPaletteIndexes == null && Config.isSwampColors() && Config.isSmoothBiomes();
    }

    private static Vec3 readColorProperty(Properties props, String name)
    {
        int color = readColor(props, name);

        // readColor gives -1 for a missing or unparseable value, and that becomes null so callers
        // keep their default.
        if (color < 0)
        {
            return null;
        }
        else
        {
            // For example, 0xFF8000 becomes (1.0, about 0.502, 0.0).
            return Vec3.create((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
        }
    }

    public static boolean updateLightmap(World world, float torchFlickerX, int[] lmColors, boolean nightvision)
    {
        // Returns false whenever the custom lightmap can't be applied, leaving lmColors untouched.
        // True means all 256 entries were written.
        if (world == null)
        {
            return false;
        }
        else if (lightMapsColorsRgb == null)
        {
            return false;
        }
        else if ((Boolean)ClientMain.getInstance().settings.lightmapToggle.getValue() && (Boolean)ClientMain.getInstance().settings.lightmapOverride.getValue())
        {
            return false;
        }
        else if (!Config.isCustomColors())
        {
            return false;
        }
        else
        {
            // Levels -1, 0 and 1 map to slots 0, 1 and 2, the same slots that update() fills.
            int worldType = world.chunkLoader.ambientLightLevel;

            if (worldType < -1 || worldType > 1)
            {
                return false;
            }
            else
            {
                int dim = worldType + 1;
                float[][] colors = lightMapsColorsRgb[dim];

                if (colors == null)
                {
                    return false;
                }
                else
                {
                    int height = lightMapsHeight[dim];

                    // Night vision rows start at row 32 and take up 32 more rows, so an image
                    // shorter than 64 rows can't supply them.
                    if (nightvision && height < 64)
                    {
                        return false;
                    }
                    else
                    {
                        // colors holds one entry per pixel, so dividing by the height gives the
                        // column count. A result below 16 is rejected and the slot is cleared, so
                        // later calls return false at the null check without warning again.
                        int width = colors.length / height;

                        if (width < 16)
                        {
                            Config.warn(StringTable7.strings[786] + width + StringTable7.strings[787] + worldType + LiteralStrings.strings[180]);
                            lightMapsColorsRgb[dim] = (float[][])null;
                            return false;
                        }
                        else
                        {
                            int colorOffset = 0;

                            // Night vision rows follow the normal day and torch rows
                            if (nightvision)
                            {
                                colorOffset = width * 16 * 2;
                            }

                            // A sky angle factor of 0.2 maps to 0 and about 1.057 maps to 1. A
                            // factor of 0.8 gives 0.7, so with a 32-wide image index0 is 0.7 * 31
                            // = 21.7.
                            float worldTimeFactor = 1.1666666F * (world.getSkyAngleFactor(1.0F) - 0.2F);

                            if (world.lightningFlashTicks > 0)
                            {
                                // During a lightning flash the last column is used.
                                worldTimeFactor = 1.0F;
                            }

                            worldTimeFactor = Config.limitTo1(worldTimeFactor);
                            float index0 = worldTimeFactor * (float)(width - 1);
                            // The torch flicker picks its column the same way. A flicker of 0
                            // lands on column (width - 1) / 2.
                            float index1 = Config.limitTo1(torchFlickerX + 0.5F) * (float)(width - 1);
                            float gamma = Config.limitTo1(Config.getGameSettings().getGammaSetting());
                            // Gamma values at or near zero skip the curve entirely.
                            boolean applyGamma = gamma > 1.0E-4F;
                            // Sun rows are the 16 rows starting at colorOffset and torch rows are
                            // the next 16, which is why width * 16 is added for the torch column.
                            getLightMapColumn(colors, index0, colorOffset, width, sunRgbs);
                            getLightMapColumn(colors, index1, colorOffset + width * 16, width, torchRgbs);
                            float[] aCol = new float[3];

                            // x walks the 16 sun levels and z the 16 torch levels. Each channel
                            // adds the two colors and clamps the sum.
                            for (int x = 0; x < 16; ++x)
                            {
                                for (int z = 0; z < 16; ++z)
                                {
                                    for (int i = 0; i < 3; ++i)
                                    {
                                        float c = Config.limitTo1(sunRgbs[x][i] + torchRgbs[z][i]);

                                        if (applyGamma)
                                        {
                                            float c1 = 1.0F - c;
                                            // Blends the plain value with the brightening curve 1
                                            // - (1 - c)^4 by the gamma amount. At gamma 1, c = 0.5
                                            // becomes 1 - 0.0625 = 0.9375.
                                            c = gamma * (1.0F - c1 * c1 * c1 * c1) + (1.0F - gamma) * c;
                                        }

                                        aCol[i] = c;
                                    }

                                    int aInt = 255;
                                    int rInt = (int)(aCol[0] * 255.0F);
                                    int gInt = (int)(aCol[1] * 255.0F);
                                    int bInt = (int)(aCol[2] * 255.0F);
                                    // Packs opaque ARGB at index x * 16 + z, so lmColors must hold
                                    // at least 256 entries.
                                    lmColors[x << 4 | z] = aInt << 24 | rInt << 16 | gInt << 8 | bInt;
                                }
                            }

                            return true;
                        }
                    }
                }
            }
        }
    }

    private static int readFirstColor(Properties props, String[] names)
    {
        // Only the first two names are tried, in order. The first that parses wins, and -1 is
        // returned if neither does.
        for (int i = 0; i < 2; ++i)
        {
            int color = readColor(props, names[i]);

            if (color >= 0)
            {
                return color;
            }
        }

        return -1;
    }

    public static void updatePortalFX(Particle2 fx)
    {
        // The particle keeps its own color unless a portal color was set.
        if (particlePortalColor >= 0)
        {
            int color = particlePortalColor;
            fx.setColor((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
        }
    }

    private static int[] getCustomColors(String basePath, String[] paths, int width)
    {
        // Tries basePath joined with each of the first two suffixes in order and returns the first
        // table that loads with the given length.
        for (int i = 0; i < 2; ++i)
        {
            String path = basePath + paths[i];
            int[] colors = getCustomColors(path, width);

            if (colors != null)
            {
                return colors;
            }
        }

        return null;
    }

    private static int[] readColors(Properties props, String prefix, String logName)
    {
        // Every slot starts at -1 so getTextColor can tell overridden slots from the rest.
        int[] colors = new int[32];
        Arrays.fill(colors, -1);
        int count = 0;

        for (Object key : props.keySet())
        {
            String name = (String)key;
            String value = props.getProperty(name);

            if (name.startsWith(prefix))
            {
                // The key text after the prefix is parsed as the slot, so a suffix of 5 fills slot
                // 5. Two keys whose suffixes parse to the same slot both count, and the one the
                // key set yields last wins.
                int index = Config.parseInt(StrUtils.removePrefix(name, prefix), -1);
                int color = parseColor(value);

                // An index outside 0..31 or a value that isn't hex is logged as a warning and
                // skipped.
                if (index >= 0 && index < 32 && color >= 0)
                {
                    colors[index] = color;
                    ++count;
                    continue;
                }

                String message = StringTable7.strings[784] + name + LangStrings.strings[489] + value;
                Config.warn(StringTable7.strings[788] + message);
            }
        }

        // With no valid entries the result is null, so getTextColor returns every color unchanged.
        if (count <= 0)
        {
            return null;
        }
        else
        {
            String message = logName + StringTable7.strings[785] + count;
            Config.log(StringTable7.strings[788] + message);
            return colors;
        }
    }

    public static void updateReddustFX(Particle2 fx, TileSampler blockAccess, double x, double y, double z)
    {
        if (redstoneColors != null)
        {
            // The value getColorIndex returns at the truncated position is used as the power.
            // getRedstoneColor gives -1 outside 0..15, which leaves the particle's color alone.
            int level = blockAccess.getColorIndex((int)x, (int)y, (int)z);
            int color = getRedstoneColor(level);

            if (color != -1)
            {
                fx.setColor((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
            }
        }
    }

    // Maps block ids, optionally with metadata, to the palettes listed in the properties
    private static void readCustomPalettes(Properties props, String fileName)
    {
        // Every id starts with a single -1 slot, meaning no palette for any metadata.
        blockPaletteIndexes = new int[256][1];

        for (int i = 0; i < 256; ++i)
        {
            blockPaletteIndexes[i][0] = -1;
        }

        String prefix = LiteralStrings.strings[325];
        HashMap<String, String> map = new HashMap<>();

        // Keeps only the keys that start with the palette prefix.
        for (Object key : props.keySet())
        {
            String name = (String)key;
            String value = props.getProperty(name);

            if (name.startsWith(prefix))
            {
                map.put(name, value);
            }
        }

        // Palette i is the i-th name in the map's key set, so blockPalettes and the indexes stored
        // in blockPaletteIndexes share that order.
        String[] names = map.keySet().toArray(new String[map.size()]);
        blockPalettes = new int[names.length][];

        for (int i = 0; i < names.length; ++i)
        {
            String name = names[i];
            String value = props.getProperty(name);
            Config.dbg(StringTable7.strings[774] + name + LangStrings.strings[489] + value);
            // The key text after the prefix is the image path, resolved against the directory of
            // the properties file.
            String path = TextureUtils.fixResourcePath(name.substring(prefix.length()), TextureUtils.getBasePath(fileName));
            // An image that isn't exactly 65536 pixels leaves a null entry, and getColorMultiplier
            // then falls through to its biome logic for the blocks listed here.
            int[] colors = getCustomColors(path, 65536);
            blockPalettes[i] = colors;
            String[] tokens = Config.tokenize(value, StringTable7.strings[775]);

            for (int j = 0; j < tokens.length; ++j)
            {
                String token = tokens[j];
                int metadata = -1;

                // A token split by the separator gives a block id and a metadata value. Metadata
                // outside 0..15 is logged and the whole token is skipped.
                if (token.contains(LiteralStrings.strings[90]))
                {
                    String[] parts = Config.tokenize(token, LiteralStrings.strings[90]);
                    token = parts[0];
                    metadata = Config.parseInt(parts[1], -1);

                    if (metadata < 0 || metadata > 15)
                    {
                        Config.dbg(StringTable7.strings[776] + token + StringTable7.strings[777] + name);
                        continue;
                    }
                }

                int blockId = Config.parseInt(token, -1);

                if (blockId >= 0 && blockId <= 255)
                {
                    // Grass, tall grass, leaves and vine ids are ignored without any message.
                    if (blockId != Block.getIdFromBlock(Blocks.grass) && blockId != Block.getIdFromBlock(Blocks.tallgrass) && blockId != Block.getIdFromBlock(Blocks.leaves) && blockId != Block.getIdFromBlock(Blocks.vine))
                    {
                        // For a single-slot entry, slot 0 covers every metadata value.
                        if (metadata == -1)
                        {
                            blockPaletteIndexes[blockId][0] = i;
                        }
                        else
                        {
                            // The first metadata-specific token grows the entry to 16 slots
                            // refilled with -1. After that, a plain id sets only slot 0.
                            if (blockPaletteIndexes[blockId].length < 16)
                            {
                                blockPaletteIndexes[blockId] = new int[16];
                                Arrays.fill(blockPaletteIndexes[blockId], -1);
                            }

                            blockPaletteIndexes[blockId][metadata] = i;
                        }
                    }
                }
                else
                {
                    Config.dbg(StringTable7.strings[778] + blockId + StringTable7.strings[777] + name);
                }
            }
        }
    }

    private static int readColor(Properties props, String name)
    {
        String value = props.getProperty(name);

        if (value == null)
        {
            return -1;
        }
        else
        {
            try
            {
                // Hex, masked to 24 bits, so "FF8000" gives 16744448 and "-1" gives 0xFFFFFF.
                // Eight hex digits above the int range throw and yield -1. Unlike parseColor, the
                // value isn't trimmed.
                int color = Integer.parseInt(value, 16) & 16777215;
                Config.dbg(StringTable7.strings[779] + name + LangStrings.strings[489] + value);
                return color;
            }
            catch (NumberFormatException e)
            {
                Config.dbg(StringTable7.strings[780] + name + LangStrings.strings[489] + value);
                return -1;
            }
        }
    }

    public static Vec3 getUnderwaterColor(TileSampler blockAccess, double x, double y, double z)
    {
        // Null tells the caller that no underwater table is loaded.
        if (underwaterColors == null)
        {
            return null;
        }
        else
        {
            // Uses the same 11 by 11 averaging as the sky and fog colors.
            int color = getBlendedColor(underwaterColors, blockAccess, x, y, z, 10, 1);
            return Vec3.create((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
        }
    }

    public static Vec3 getFogColor(Vec3 defColor, World world)
    {
        // Only the overworld (0) and the end (1) are changed. Every other level returns the
        // default.
        switch (world.chunkLoader.ambientLightLevel)
        {
            case 0:
            {
                GameClient mc = GameClient.getInstance();
                // Samples the client's current world one block above the view entity, not the
                // world passed in.
                defColor = getFogColor(defColor, mc.world, mc.renderViewEntity.posX, mc.renderViewEntity.posY + 1.0D, mc.renderViewEntity.posZ);
                break;
            }

            case 1:
                // The end uses the configured end sky color when one is set.
                defColor = skyColorEnd == null ? defColor : skyColorEnd;
                break;

            default:
                return defColor;
        }

        return defColor;
    }

    private static int parseColor(String str)
    {
        if (str == null)
        {
            return -1;
        }
        else
        {
            // Surrounding whitespace is dropped before the hex parse. The mask and the -1 on
            // failure work as in readColor, but nothing is logged.
            str = str.trim();

            try
            {
                return Integer.parseInt(str, 16) & 16777215;
            }
            catch (NumberFormatException e)
            {
                return -1;
            }
        }
    }

    public static void updateWaterFX(Particle2 fx, TileSampler blockAccess)
    {
        if (waterColors != null)
        {
            // The particle position is truncated to block coordinates for the lookup.
            int x = (int)fx.posX;
            int y = (int)fx.posY;
            int z = (int)fx.posZ;
            int color = getFluidColor(Blocks.water, blockAccess, x, y, z);
            int cr = color >> 16 & 255;
            int cg = color >> 8 & 255;
            int cb = color & 255;
            float r = (float)cr / 255.0F;
            float g = (float)cg / 255.0F;
            float b = (float)cb / 255.0F;

            // A configured particle color tints the water color channel by channel. A water red of
            // 255 (1.0) times a particle red of 128 gives about 0.502.
            if (particleWaterColor >= 0)
            {
                int pr = particleWaterColor >> 16 & 255;
                int pg = particleWaterColor >> 8 & 255;
                int pb = particleWaterColor & 255;
                r *= (float)pr / 255.0F;
                g *= (float)pg / 255.0F;
                b *= (float)pb / 255.0F;
            }

            fx.setColor(r, g, b);
        }
    }

    // Averages the color multiplier over the 3x3 columns around the block
    private static int averageAreaColor(Block block, TileSampler blockAccess, int x, int y, int z, int[] colorTable, int[] colorMap, int type, int metadata)
    {
        // Sums the three channels over nine columns at the block's own height.
        int r = 0;
        int g = 0;
        int b = 0;

        for (int dx = x - 1; dx <= x + 1; ++dx)
        {
            for (int dz = z - 1; dz <= z + 1; ++dz)
            {
                int[] cm = colorTable;

                // In a swamp column the swamp map replaces the table, but only when the two
                // differ. Callers that pass the same array for both never swap.
                if (colorMap != colorTable && blockAccess.getTile(dx, dz) == Biome.swamp)
                {
                    cm = colorMap;
                }

                int cc;

                // With no table, the built-in color for the type is used: grass, foliage, or the
                // block's own multiplier.
                if (cm == null)
                {
                    switch (type)
                    {
                        case 1:
                            // The biome comes from the neighbour column, but the position passed
                            // to it is the center block.
                            cc = blockAccess.getTile(dx, dz).getGrassColor(x, y, z);
                            break;

                        case 2:
                            // The low two metadata bits select the fixed pine (1) or birch (2)
                            // color.
                            if ((metadata & 3) == 1)
                            {
                                cc = ColorizerFoliage.getFoliageColorPine();
                                break;
                            }

                            if ((metadata & 3) == 2)
                            {
                                cc = ColorizerFoliage.getFoliageColorBirch();
                                break;
                            }

                            cc = blockAccess.getTile(dx, dz).getFoliageColor(x, y, z);
                            break;

                        default:
                            // The block's own multiplier is sampled at the neighbour column.
                            cc = block.colorMultiplier(blockAccess, dx, y, dz);
                            break;
                    }
                }
                else
                {
                    // A table lookup uses the neighbour column's temperature and rainfall.
                    cc = getBlendedColor(cm, blockAccess, dx, y, dz);
                }

                r += cc >> 16 & 255;
                g += cc >> 8 & 255;
                b += cc & 255;
            }
        }

        // Integer averages per channel. Eight reds of 200 and one of 100 give 1700 / 9 = 188.
        return r / 9 << 16 | g / 9 << 8 | b / 9;
    }

    public static Vec3 getWorldFogColor(Vec3 fogColor, ClientWorld world)
    {
        // Nether (-1) and end (1) use fixed replacements when set. The overworld scales a fog
        // colormap. Other levels keep the input.
        switch (world.chunkLoader.ambientLightLevel)
        {
            case -1:
                fogColor = fogColorNether == null ? fogColor : fogColorNether;
                break;

            case 0:
            {
                // Samples around the client's view entity one block up, not around the world
                // passed in.
                GameClient mc = GameClient.getInstance();
                ClientWorld theWorld = mc.world;
                double x = mc.renderViewEntity.posX;
                double y = mc.renderViewEntity.posY + 1.0D;
                double z = mc.renderViewEntity.posZ;

                if (fogColors != null)
                {
                    int color = getBlendedColor(fogColors, theWorld, x, y, z, 10, 1);
                    // Same scheme as the sky color but with different divisors. A default red of
                    // 0.753 gives factor 1, so the map red is used as is.
                    float r = (float)(color >> 16 & 255) / 255.0F * ((float)fogColor.x / 0.753F);
                    float g = (float)(color >> 8 & 255) / 255.0F * ((float)fogColor.y / 0.8471F);
                    float b = (float)(color & 255) / 255.0F * (float)fogColor.z;
                    fogColor = Vec3.create(r, g, b);
                }

                break;
            }

            case 1:
                fogColor = fogColorEnd == null ? fogColor : fogColorEnd;
                break;

            default:
                break;
        }

        return fogColor;
    }

    public static int getColorMultiplier(Block block, TileSampler blockAccess, int x, int y, int z)
    {
        // The fast path that updateUseDefaultColorMultiplier enables.
        if (useDefaultColorMultiplier)
        {
            return block.colorMultiplier(blockAccess, x, y, z);
        }
        else
        {
            int[] colorTable = null;
            int[] colorMap = null;

            // Block palettes take precedence over the grass and foliage tables.
            if (blockPaletteIndexes != null)
            {
                int blockId = Block.getIdFromBlock(block);

                if (blockId >= 0 && blockId < 256)
                {
                    int[] paletteIndexes = blockPaletteIndexes[blockId];
                    int paletteIndex;

                    // A 16-slot entry is indexed by the value getColorIndex returns for the
                    // position. A single slot covers all metadata.
                    if (paletteIndexes.length > 1)
                    {
                        paletteIndex = paletteIndexes[blockAccess.getColorIndex(x, y, z)];
                    }
                    else
                    {
                        paletteIndex = paletteIndexes[0];
                    }

                    // -1 means no palette. The palette itself may still be null, which falls
                    // through to the biome logic below.
                    if (paletteIndex >= 0)
                    {
                        colorTable = blockPalettes[paletteIndex];
                    }
                }

                if (colorTable != null)
                {
                    // With smooth biomes on, the palette is averaged over 3 by 3 columns. Passing
                    // it as both table and map prevents a swamp swap.
                    if (Config.isSmoothBiomes())
                    {
                        return averageAreaColor(block, blockAccess, x, y, z, colorTable, colorTable, 0, 0);
                    }

                    return getBlendedColor(colorTable, blockAccess, x, y, z);
                }
            }

            // With swamp colors off, colorMap is set equal to colorTable, so a swamp biome never
            // swaps tables.
            boolean allowBiomeColors = Config.isSwampColors();
            boolean averageColors = false;
            int type = 0;
            int metadata = 0;

            // Grass and tall grass use type 1. Leaves and vines use type 2. Any other block keeps
            // type 0 and a null table, and ends at its own multiplier.
            if (block != Blocks.grass && block != Blocks.tallgrass)
            {
                if (block == Blocks.leaves)
                {
                    type = 2;
                    averageColors = Config.isSmoothBiomes();
                    metadata = blockAccess.getColorIndex(x, y, z);

                    // For pine and birch leaves colorMap stays null, so if a pine or birch table
                    // is loaded, a swamp column swaps it for null and the built-in color is used.
                    if ((metadata & 3) == 1)
                    {
                        colorTable = foliagePineColors;
                    }
                    else if ((metadata & 3) == 2)
                    {
                        colorTable = foliageBirchColors;
                    }
                    else
                    {
                        colorTable = foliageColors;

                        if (allowBiomeColors)
                        {
                            colorMap = swampFoliageColors;
                        }
                        else
                        {
                            colorMap = colorTable;
                        }
                    }
                }
                else if (block == Blocks.vine)
                {
                    // Vines have no metadata variants, so they always use the general foliage
                    // table.
                    type = 2;
                    averageColors = Config.isSmoothBiomes();
                    colorTable = foliageColors;

                    if (allowBiomeColors)
                    {
                        colorMap = swampFoliageColors;
                    }
                    else
                    {
                        colorMap = colorTable;
                    }
                }
            }
            else
            {
                type = 1;
                averageColors = Config.isSmoothBiomes();
                colorTable = grassColors;

                if (allowBiomeColors)
                {
                    colorMap = swampGrassColors;
                }
                else
                {
                    colorMap = colorTable;
                }
            }

            if (averageColors)
            {
                return averageAreaColor(block, blockAccess, x, y, z, colorTable, colorMap, type, metadata);
            }
            else
            {
                // The unaveraged path applies the swamp swap only for the block's own column.
                if (colorMap != colorTable && blockAccess.getTile(x, z) == Biome.swamp)
                {
                    colorTable = colorMap;
                }

                // With no table, the block's own multiplier is the answer.
                return colorTable != null ? getBlendedColor(colorTable, blockAccess, x, y, z) : block.colorMultiplier(blockAccess, x, y, z);
            }
        }
    }

    // Averages the colormap over a square of the given size around the position
    private static int getBlendedColor(int[] colors, TileSampler blockAccess, double x, double y, double z, int samples, int step)
    {
        // -1 unpacks to 255 in each channel for any caller that splits it.
        if (colors == null)
        {
            return -1;
        }
        else
        {
            int ix = (int)Math.floor(x);
            int iy = (int)Math.floor(y);
            int iz = (int)Math.floor(z);
            // samples 10 gives radius 5 and 11 by 11 = 121 lookups. samples 3 gives radius 1 and 9
            // lookups.
            int weightRadius = samples / 2;
            int sumR = 0;
            int sumG = 0;
            int sumB = 0;
            int countWeight = 0;

            for (int wx = ix - weightRadius; wx <= ix + weightRadius; ++wx)
            {
                for (int wz = iz - weightRadius; wz <= iz + weightRadius; ++wz)
                {
                    // Each column is looked up at the floored height through the integer overload.
                    int cc = getBlendedColor(colors, blockAccess, wx, iy, wz);
                    sumR += cc >> 16 & 255;
                    sumG += cc >> 8 & 255;
                    sumB += cc & 255;
                    ++countWeight;
                }
            }

            // countWeight is at least 1, since the loop always visits the center column.
            int cr = sumR / countWeight;
            int cg = sumG / countWeight;
            int cb = sumB / countWeight;
            return cr << 16 | cg << 8 | cb;
        }
    }

    public static int getTextColor(int index, int color)
    {
        if (textColors == null)
        {
            return color;
        }
        else if (index >= 0 && index < textColors.length)
        {
            int textColor = textColors[index];
            return textColor < 0 ? color : textColor;
        }
        else
        {
            return color;
        }
    }

    public static int getRedstoneColor(int power)
    {
        // The entry is masked to RGB, so a loaded table never produces -1 here. -1 comes only from
        // a missing table or a power outside 0..15.
        return redstoneColors != null && power >= 0 && power <= 15 ? redstoneColors[power] & 16777215 : -1;
    }

    private static int getTextureHeight(String path, int defHeight)
    {
        try
        {
            // Returns 32 when the resource is missing, can't be decoded or throws an IOException,
            // whatever defHeight is.
            InputStream in = Config.getResourceStream(new ResourceLocation(path));

            if (in == null)
            {
                return 32;
            }
            else
            {
                try
                {
                    BufferedImage image = ImageIO.read(in);
                    return image == null ? 32 : image.getHeight();
                }
                finally
                {
                    // The stream is closed even when decoding throws.
                    in.close();
                }
            }
        }
        catch (IOException e)
        {
            return 32;
        }
    }

    public static int getStemColorMultiplier(BlockStem block, TileSampler blockAccess, int x, int y, int z)
    {
        if (stemColors == null)
        {
            return block.colorMultiplier(blockAccess, x, y, z);
        }
        else
        {
            // The level is clamped into the table. With the 8-entry table, 9 becomes 7 and -2
            // becomes 0.
            int level = blockAccess.getColorIndex(x, y, z);

            if (level < 0)
            {
                level = 0;
            }

            if (level >= stemColors.length)
            {
                level = stemColors.length - 1;
            }

            return stemColors[level];
        }
    }

    // Looks up the colormap by the biome's temperature and rainfall
    private static int getBlendedColor(int[] colors, TileSampler blockAccess, int x, int y, int z)
    {
        Biome biome = blockAccess.getTile(x, z);
        // Temperature and rainfall are clamped to 0..1, which keeps the index below 65536.
        double temperature = MathHelper.clampFloat(biome.getTemperature(x, y, z), 0.0F, 1.0F);
        double rainfall = MathHelper.clampFloat(biome.downfall, 0.0F, 1.0F);
        // The row is (1 - rainfall * temperature) * 255 and the column is (1 - temperature) * 255.
        // For temperature 0.5 and rainfall 0.5 that is row 191, column 127, index 191 * 256 + 127
        // = 49023.
        return colors[(int)((1.0D - rainfall * temperature) * 255.0D) << 8 | (int)((1.0D - temperature) * 255.0D)] & 16777215;
    }

    public static int getLilypadColor()
    {
        // The configured lily pad color wins, and the block's own color is the fallback.
        return lilyPadColor < 0 ? Blocks.waterlily.getBlockColor() : lilyPadColor;
    }

    public static void update()
    {
        // Clears all state first, so any resource that fails to load leaves its default behaviour
        // in place.
        grassColors = null;
        waterColors = null;
        foliageColors = null;
        foliageBirchColors = null;
        foliagePineColors = null;
        swampGrassColors = null;
        swampFoliageColors = null;
        skyColors = null;
        fogColors = null;
        underwaterColors = null;
        redstoneColors = null;
        stemColors = null;
        myceliumParticleColors = null;
        lightMapsColorsRgb = (float[][][])null;
        lightMapsHeight = null;
        lilyPadColor = -1;
        particleWaterColor = -1;
        particlePortalColor = -1;
        fogColorNether = null;
        fogColorEnd = null;
        skyColorEnd = null;
        textColors = null;
        blockPaletteIndexes = (int[][])null;
        blockPalettes = (int[][])null;
        useDefaultColorMultiplier = true;
        String basePath = StringTable7.strings[742];
        // Grass, foliage and water colormaps load even when custom colors are off. Everything
        // below this requires the option.
        grassColors = getCustomColors(LiteralStrings.strings[334], 65536);
        foliageColors = getCustomColors(LiteralStrings.strings[335], 65536);
        waterColors = getCustomColors(basePath, new String[] {StringTable7.strings[743], StringTable7.strings[744]}, 65536);

        if (Config.isCustomColors())
        {
            foliagePineColors = getCustomColors(basePath, new String[] {StringTable7.strings[745], StringTable7.strings[746]}, 65536);
            foliageBirchColors = getCustomColors(basePath, new String[] {StringTable7.strings[747], StringTable7.strings[748]}, 65536);
            swampGrassColors = getCustomColors(basePath, new String[] {StringTable7.strings[749], StringTable7.strings[750]}, 65536);
            swampFoliageColors = getCustomColors(basePath, new String[] {StringTable7.strings[751], StringTable7.strings[752]}, 65536);
            skyColors = getCustomColors(basePath, new String[] {StringTable7.strings[753], StringTable7.strings[754]}, 65536);
            fogColors = getCustomColors(basePath, new String[] {StringTable7.strings[755], StringTable7.strings[756]}, 65536);
            underwaterColors = getCustomColors(basePath, new String[] {StringTable7.strings[757], StringTable7.strings[758]}, 65536);
            // The redstone table must have 16 pixels and the stem table 8. Otherwise it stays
            // null.
            redstoneColors = getCustomColors(basePath, new String[] {StringTable7.strings[759], StringTable7.strings[760]}, 16);
            stemColors = getCustomColors(basePath, new String[] {StringTable7.strings[761], StringTable7.strings[762]}, 8);
            // -1 accepts any image size.
            myceliumParticleColors = getCustomColors(basePath, new String[] {StringTable7.strings[763], StringTable7.strings[764]}, -1);
            int[][] lightMapColors = new int[3][];
            lightMapsColorsRgb = new float[3][][];
            lightMapsHeight = new int[3];

            // One lightmap per dimension id -1, 0 and 1
            for (int i = 0; i < 3; ++i)
            {
                // i - 1 builds the names for levels -1, 0 and 1, matching the slot layout that
                // updateLightmap reads.
                String path = StringTable7.strings[765] + (i - 1) + LiteralStrings.strings[180];
                lightMapColors[i] = getCustomColors(path, -1);

                if (lightMapColors[i] != null)
                {
                    lightMapsColorsRgb[i] = toRgb(lightMapColors[i]);
                }

                // The height is read even when no image loaded, and then falls back to 32.
                lightMapsHeight[i] = getTextureHeight(path, 32);
            }

            String propsPath = LiteralStrings.strings[322];

            try
            {
                ResourceLocation location = new ResourceLocation(propsPath);
                // A missing properties file leaves every property-based value at its reset
                // default.
                InputStream in = Config.getResourceStream(location);

                if (in != null)
                {
                    Config.dbg(StringTable7.strings[766] + propsPath);
                    Properties props = new Properties();
                    try
                    {
                        props.load(in);
                    }
                    finally
                    {
                        // The stream is closed before the values are parsed, even if loading
                        // fails.
                        in.close();
                    }
                    lilyPadColor = readColor(props, LiteralStrings.strings[323]);
                    // The first of two keys that parses sets the water particle tint.
                    particleWaterColor = readFirstColor(props, new String[] {StringTable7.strings[767], StringTable7.strings[768]});
                    particlePortalColor = readColor(props, StringTable7.strings[769]);
                    fogColorNether = readColorProperty(props, StringTable7.strings[770]);
                    fogColorEnd = readColorProperty(props, StringTable7.strings[771]);
                    skyColorEnd = readColorProperty(props, StringTable7.strings[772]);
                    // Text color overrides come from keys sharing one prefix, with slots 0..31.
                    textColors = readColors(props, StringTable7.strings[773], StringTable7.strings[245]);
                    // Palette images are resolved relative to the properties file's directory.
                    readCustomPalettes(props, propsPath);
                }
            }
            catch (FileNotFoundException e)
            {
            }
            catch (IOException e)
            {
                // Other read errors are printed, and whatever was set before the error is kept.
                e.printStackTrace();
            }

            // Runs only inside the custom-colors branch. Otherwise the reset value true stays in
            // force.
            updateUseDefaultColorMultiplier();
        }
    }

    public static void updateMyceliumFX(Particle2 fx)
    {
        if (myceliumParticleColors != null)
        {
            // Each call picks one table entry uniformly at random.
            int color = myceliumParticleColors[random.nextInt(myceliumParticleColors.length)];
            fx.setColor((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
        }
    }

    public static int getFluidColor(Block block, TileSampler blockAccess, int x, int y, int z)
    {
        // Only blocks made of the water material get the water colormap.
        if (block.blockMaterial == Material3.water)
        {
            if (waterColors != null)
            {
                if (Config.isSmoothBiomes())
                {
                    // Smooth biomes average over 3 by 3 columns. Otherwise only the block's own
                    // column is used.
                    return getBlendedColor(waterColors, blockAccess, x, y, z, 3, 1);
                }

                return getBlendedColor(waterColors, blockAccess, x, y, z);
            }

            if (!Config.isSwampColors())
            {
                // Without a water table and with swamp colors off, water is plain white 0xFFFFFF.
                return 16777215;
            }
        }

        // Other fluids, and water with swamp colors on and no table, use the block's own
        // multiplier.
        return block.colorMultiplier(blockAccess, x, y, z);
    }

    private static float[][] toRgb(int[] cols)
    {
        // One RGB triple in 0..1 per packed color. The alpha byte is dropped.
        float[][] colsRgb = new float[cols.length][3];

        for (int i = 0; i < cols.length; ++i)
        {
            int col = cols[i];
            float rf = (float)(col >> 16 & 255) / 255.0F;
            float gf = (float)(col >> 8 & 255) / 255.0F;
            float bf = (float)(col & 255) / 255.0F;
            float[] colRgb = colsRgb[i];
            colRgb[0] = rf;
            colRgb[1] = gf;
            colRgb[2] = bf;
        }

        return colsRgb;
    }

    private static int[] getCustomColors(String path, int length)
    {
        try
        {
            ResourceLocation location = new ResourceLocation(path);
            // The stream is opened only to test whether the resource exists, then closed before
            // the image is read again.
            InputStream in = Config.getResourceStream(location);

            if (in == null)
            {
                return null;
            }
            else
            {
                in.close();
                int[] colors = TextureUtil.readImageData(Config.getResourceManager(), location);

                if (colors == null)
                {
                    return null;
                }
                else if (length > 0 && colors.length != length)
                {
                    Config.dbg(StringTable7.strings[781] + colors.length + StringTable7.strings[782] + path);
                    return null;
                }
                else
                {
                    Config.dbg(StringTable7.strings[783] + path);
                    return colors;
                }
            }
        }
        catch (FileNotFoundException e)
        {
            // A missing file is treated like an absent resource, with no message.
            return null;
        }
        catch (IOException e)
        {
            // Other read errors are printed, and the result is null like any absent resource.
            e.printStackTrace();
            return null;
        }
    }
}
