/*
 * Chooses a replacement sprite for one face of a block at a world position, and builds the rule
 * tables that choice reads from. loadRules walks the resource packs, lists matching property
 * files, builds a SettingsLoader from each one and files every valid rule into two static tables
 * of buckets: one keyed by a sprite's currentFrame and one keyed by block id. getTile calls
 * resolveTile, which tries the sprite's bucket first and then the block's bucket. selectTileByMode
 * filters each rule by y coordinate, biome, face mask and metadata, then hands it to one of
 * several pickers that test neighbouring positions through matchesCondition. The two tables and
 * the randomTiles flag are shared static state, replaced at the end of each pack's load.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ConnectedTextureLoader
{
    private static String[] strings;
    private static int X_NEG = 4;
    private static int Y_NEG = 0;
    private static int Y_AXIS = 0;
    private static int X_POS = 5;
    /**
     * Set by hasMatchingIds after every load. It is true only when some sprite is both a match
     * icon of one rule and an output tile of another rule, which is the only case in which getTile
     * chains extra lookups.
     */
    private static boolean randomTiles;
    private static int EAST = 5;
    /**
     * Buckets of rules indexed by a sprite's currentFrame value. The table is null before the
     * first load, and a slot is null when no rule names a sprite with that index.
     */
    private static SettingsLoader[][] tileRules;
    private static int Y_POS = 1;
    private static int Z_NEG = 2;
    private static int X_AXIS = 2;
    private static int Z_POS = 3;
    private static int Z_AXIS = 1;
    private static int TOP = 1;
    private static int WEST = 4;
    private static int[] tileIndexMap;
    private static int BOTTOM = 0;
    /**
     * Buckets of rules indexed by block id, filled from each rule's enabledMask. Like tileRules, a
     * slot is null when no rule lists that id.
     */
    private static SettingsLoader[][] overlayRules = (SettingsLoader[][])null;
    private static int SOUTH = 3;
    private static int NORTH = 2;

    static
    {
        // Both tables start null, so resolveTile skips both lookups and returns each icon
        // unchanged until loadRules has run.
        tileRules = (SettingsLoader[][])null;
        randomTiles = false;
        String[] names = new String[] {LiteralStrings.strings[139],
                LangStrings.strings[738],
                LiteralStrings.strings[267],
                LangStrings.strings[507],
                LangStrings.strings[510],
                LangStrings.strings[739],
                LiteralStrings.strings[873],
                LangStrings.strings[740],
                LangStrings.strings[43],
                LiteralStrings.strings[467],
                LangStrings.strings[741],
                LangStrings.strings[742],
                LangStrings.strings[515],
                LangStrings.strings[519],
                LangStrings.strings[522],
                LangStrings.strings[743],
                LiteralStrings.strings[472],
                LangStrings.strings[744],
                LangStrings.strings[526],
                LiteralStrings.strings[702],
                LiteralStrings.strings[471],
                LangStrings.strings[745],
                LangStrings.strings[746],
                LiteralStrings.strings[435],
                LiteralStrings.strings[468],
                LiteralStrings.strings[469],
                LiteralStrings.strings[470]};
        int[] indexes = new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 0, 0, 0,
            12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 0, 0, 0, 0,
            24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 0, 0, 0, 0,
            36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 0, 0, 0, 0, 0
        };
    }

    /**
     * Public entry point. It returns the sprite to draw for the given face, or the input icon when
     * no rule applies. A null sampler means there is no world to inspect, so the icon is returned
     * as is.
     */
    public static ShaderParams getTile(TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon)
    {
        if (sampler == null)
        {
            return icon;
        }
        else
        {
            // The first pass is the only one allowed to consult block-id rules.
            ShaderParams resolved = resolveTile(sampler, block, x, y, z, face, icon, true);

            // Chaining is skipped unless some rule's output is also another rule's match sprite,
            // so in the common case one lookup is enough.
            if (!randomTiles)
            {
                return resolved;
            }
            else if (resolved == icon)
            {
                // An unchanged icon means no rule matched, so a further pass would find nothing
                // new.
                return resolved;
            }
            else
            {
                // The extra passes feed each result back in as the icon, so a tile produced by one
                // rule can be replaced by a rule keyed on that tile. Each pass tries tile rules
                // only.
                ShaderParams previous = resolved;

                // follow tiles that are themselves matched by other rules, at most three times
                for (int pass = 0; pass < 3; ++pass)
                {
                    resolved = resolveTile(sampler, block, x, y, z, face, resolved, false);

                    // Identity comparison: a pass that returns the same object means a fixed point
                    // was reached. The loop ends here or after three passes.
                    if (resolved == previous)
                    {
                        break;
                    }

                    previous = resolved;
                }

                // At either exit previous holds the latest resolved sprite, because it is updated
                // after every pass that changed the result.
                return previous;
            }
        }
    }

    /**
     * One lookup. Tile-index rules come first and block-id rules second; the first non-null pick
     * from either wins. The input icon comes back when nothing matches or when it is not a
     * TextureSprite.
     */
    private static ShaderParams resolveTile(TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, boolean checkBlockRules)
    {
        if (!(icon instanceof TextureSprite))
        {
            return icon;
        }
        else
        {
            TextureSprite sprite = (TextureSprite)icon;
            // currentFrame is the same key that collectRules files rules under, so a sprite finds
            // exactly the rules that listed it.
            int tileIndex = sprite.currentFrame;
            int metadata = -1;
            SettingsLoader[] rules;

            // The tile table is consulted only while Tessellator.instance.renderingEnabled is set.
            // Block rules below do not check that flag, so on a first pass they still apply when
            // it is off.
            if (tileRules != null && Tessellator.instance.renderingEnabled && tileIndex >= 0 && tileIndex < tileRules.length)
            {
                rules = tileRules[tileIndex];

                if (rules != null)
                {
                    // Metadata is read lazily at most once per call, and the block branch below
                    // reuses it.
                    metadata = sampler.getColorIndex(x, y, z);
                    ShaderParams result = selectFromRules(rules, sampler, block, x, y, z, face, sprite, metadata);

                    if (result != null)
                    {
                        return result;
                    }
                }
            }

            // checkBlockRules is false on getTile's chained passes, which limits those passes to
            // tile-index rules.
            if (overlayRules != null && checkBlockRules)
            {
                // Ids outside the table, including negative ones, simply skip the block lookup.
                int blockId = Block.getIdFromBlock(block);

                if (blockId >= 0 && blockId < overlayRules.length)
                {
                    rules = overlayRules[blockId];

                    if (rules != null)
                    {
                        if (metadata < 0)
                        {
                            metadata = sampler.getColorIndex(x, y, z);
                        }

                        ShaderParams result = selectFromRules(rules, sampler, block, x, y, z, face, sprite, metadata);

                        if (result != null)
                        {
                            return result;
                        }
                    }
                }
            }

            // No rule produced a tile, so the caller sees the same object and treats it as no
            // match.
            return icon;
        }
    }

    /**
     * Tries rules in bucket order and returns the first non-null pick. Bucket order is load order,
     * so rules from the first pack loaded, the one at the highest index, are tried before those of
     * later packs. Default-pack rules are tried last. The result is null when every rule declines.
     */
    private static ShaderParams selectFromRules(SettingsLoader[] rules, TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, int metadata)
    {
        for (int i = 0; i < rules.length; ++i)
        {
            SettingsLoader rule = rules[i];

            if (rule != null)
            {
                ShaderParams result = selectTileByMode(rule, sampler, block, x, y, z, face, icon, metadata);

                if (result != null)
                {
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Applies one rule's filters in order (y coordinate, biome, face mask, metadata) and returns
     * null at the first failed filter so the caller moves to the next rule. Otherwise it
     * dispatches on rule.mode to a picker, which may also return null.
     */
    private static ShaderParams selectTileByMode(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, int metadata)
    {
        // rule.reader, when present, limits the rule to y values it reports through
        // hasEntryWithId.
        if (rule.reader != null && !rule.reader.hasEntryWithId(y))
        {
            return null;
        }
        else if (rule.RANDOM != null)
        {
            // The biome at column (x, z) must be one of the listed objects; the comparison is by
            // identity, not equals.
            Biome biome = sampler.getTile(x, z);
            boolean biomeMatches = false;

            for (int i = 0; i < rule.RANDOM.length; ++i)
            {
                if (biome == rule.RANDOM[i])
                {
                    biomeMatches = true;
                    break;
                }
            }

            if (!biomeMatches)
            {
                return null;
            }
        }

        // axis stays 0 unless the block type supplies an orientation. 0 means unrotated; 1 and 2
        // select the rotations handled by rotateFaceIndex and by the pickers.
        int axis = 0;
        int baseMetadata = metadata;

        if (block instanceof DirectionalBlock)
        {
            // Bits 2 and 3 of the metadata give the orientation, and the swap maps raw 1 to axis 2
            // and raw 2 to axis 1. Example: metadata 6 (binary 0110) gives raw 1, so axis 2, and
            // baseMetadata 6 & 3 = 2. Raw 3 falls to the default, axis 0.
            axis = (metadata & 12) >> 2;

            switch (axis)
            {
                case 1:
                    axis = 2;
                    break;

                case 2:
                    axis = 1;
                    break;

                default:
                    axis = 0;
            }

            baseMetadata = metadata & 3;
        }

        if (block instanceof RoomStructurePiece)
        {
            // For this block type the whole metadata value picks the axis: 3 gives axis 2, 4 gives
            // axis 1, anything else 0. baseMetadata is then capped at 2, so values 3 and 4 both
            // compare as 2 in the metadata filter.
            switch (metadata)
            {
                case 3:
                    axis = 2;
                    break;

                case 4:
                    axis = 1;
                    break;

                default:
                    axis = 0;
            }

            if (baseMetadata > 2)
            {
                baseMetadata = 2;
            }
        }

        // A mask of 63 has all six face bits set, so the test is skipped. A negative face also
        // skips it, because shifting by a negative count would not give a face bit.
        if (face >= 0 && rule.mask != 63)
        {
            int rotatedFace = face;

            if (axis != 0)
            {
                // The face is rotated into the block's own frame before the mask test. Example:
                // mask 3 (bits 0 and 1), axis 2, face 4 rotates to 1, bit 1 is set, and the rule
                // passes.
                rotatedFace = rotateFaceIndex(face, axis);
            }

            if ((1 << rotatedFace & rule.mask) == 0)
            {
                return null;
            }
        }

        if (rule.decoder != null)
        {
            // rule.decoder lists the accepted base metadata values. It is compared against
            // baseMetadata, not the raw value, so orientation bits of directional blocks do not
            // affect the match.
            int[] allowedMetadata = rule.decoder;
            boolean metadataMatches = false;

            for (int i = 0; i < allowedMetadata.length; ++i)
            {
                if (allowedMetadata[i] == baseMetadata)
                {
                    metadataMatches = true;
                    break;
                }
            }

            if (!metadataMatches)
            {
                return null;
            }
        }

        ShaderParams result;

        switch (rule.mode)
        {
            // Only mode 5 receives baseMetadata; every other picker gets the raw metadata, which
            // matchesCondition compares against neighbours.
            case 1:
                return pickConnectedTile(rule, sampler, block, x, y, z, face, icon, metadata);

            case 2:
                return pickHorizontalTile(rule, sampler, block, x, y, z, axis, face, icon, metadata);

            case 3:
                return pickTopTile(rule, sampler, block, x, y, z, axis, face, icon, metadata);

            case 4:
                return pickRandomTile(rule, sampler, block, x, y, z, face, icon, metadata);

            case 5:
                return pickRepeatTile(rule, sampler, block, x, y, z, axis, face, icon, baseMetadata);

            case 6:
                return pickTileByLayout(rule, sampler, block, x, y, z, axis, face, icon, metadata);

            case 7:
                // Mode 7 returns the rule's first tile with no neighbour test.
                return rule.reserved7[0];

            case 8:
                // Mode 8 tries the horizontal picker first and keeps its answer unless it is null,
                // the input icon or reserved7[3], which is what that picker returns when neither
                // side matches. In that case the layout picker runs, and its indices 0 to 2 are
                // remapped to tiles 4 to 6. reserved7 therefore needs at least seven entries for
                // this mode.
                result = pickHorizontalTile(rule, sampler, block, x, y, z, axis, face, icon, metadata);

                if (result != null && result != icon && result != rule.reserved7[3])
                {
                    return result;
                }

                result = pickTileByLayout(rule, sampler, block, x, y, z, axis, face, icon, metadata);

                if (result == rule.reserved7[0])
                {
                    return rule.reserved7[4];
                }

                if (result == rule.reserved7[1])
                {
                    return rule.reserved7[5];
                }

                if (result == rule.reserved7[2])
                {
                    return rule.reserved7[6];
                }

                return result;

            case 9:
                // Mode 9 is mode 8 with the two pickers swapped: the layout picker goes first, and
                // a fallback horizontal result at index 0, 1 or 2 is remapped to 4, 5 or 6.
                result = pickTileByLayout(rule, sampler, block, x, y, z, axis, face, icon, metadata);

                if (result != null && result != icon && result != rule.reserved7[3])
                {
                    return result;
                }

                result = pickHorizontalTile(rule, sampler, block, x, y, z, axis, face, icon, metadata);

                if (result == rule.reserved7[0])
                {
                    return rule.reserved7[4];
                }

                if (result == rule.reserved7[1])
                {
                    return rule.reserved7[5];
                }

                if (result == rule.reserved7[2])
                {
                    return rule.reserved7[6];
                }

                return result;

            default:
                // An unknown mode makes the rule decline, so the next rule is tried.
                return null;
        }
    }

    /**
     * Rebuilds both rule tables from scratch. They are nulled first because loadProperties copies
     * whatever is already present; without the reset a reload would keep every earlier rule and
     * add it again.
     */
    public static void loadRules(TextureAtlas atlas)
    {
        overlayRules = (SettingsLoader[][])null;
        tileRules = (SettingsLoader[][])null;
        ResourceProvider2[] packs = DisplayConfig.getResourcePacks();

        // Packs are loaded from the last array index down to the first, and the default pack after
        // all of them. Each load appends to what came before, so this order is also the order
        // rules are tried in selectFromRules.
        for (int i = packs.length - 1; i >= 0; --i)
        {
            ResourceProvider2 pack = packs[i];
            loadProperties(atlas, pack);
        }

        loadProperties(atlas, DisplayConfig.getDefaultPack());
    }

    /**
     * Adds one pack's rules on top of the current tables. It works on list copies and assigns the
     * tables only at the end, so lookups keep using the previous tables while the files are read.
     */
    private static void loadProperties(TextureAtlas atlas, ResourceProvider2 pack)
    {
        // listResources returns paths relative to the assets prefix, which is the form passed to
        // ResourceLocation below.
        String[] paths = listResources(pack, LangStrings.strings[701], LiteralStrings.strings[302]);
        // Sorting makes the order of rules from one pack independent of the directory or zip
        // listing order.
        Arrays.sort(paths);
        // Copies are mutable lists of buckets, so rules from this pack can be appended after those
        // of packs already loaded.
        List rulesByTile = copyRuleLists(tileRules);
        List rulesByBlock = copyRuleLists(overlayRules);

        for (int i = 0; i < paths.length; ++i)
        {
            String path = paths[i];
            DisplayConfig.logInfo(LangStrings.strings[702] + path);

            try
            {
                InputStream stream = pack.openStream(new ResourceLocation(path));

                // A missing stream is logged and the path skipped; the remaining files still load.
                if (stream == null)
                {
                    DisplayConfig.logWarning(LangStrings.strings[703] + path);
                }
                else
                {
                    Properties properties = new Properties();

                    try
                    {
                        properties.load(stream);
                    }
                    finally
                    {
                        // The stream is closed whether or not parsing fails. A parse IOException
                        // still reaches the catch below and only skips this file.
                        stream.close();
                    }

                    SettingsLoader rule = new SettingsLoader(properties, path);

                    // Rules that fail validation are dropped without being resolved or filed.
                    if (rule.validate(path))
                    {
                        rule.resolve(atlas);
                        // A rule may be filed under several sprite indices and several block ids,
                        // so the same object can sit in many buckets.
                        collectRules(rule, rulesByTile);
                        addTileIndices(rule, rulesByBlock);
                    }
                }
            }
            catch (FileNotFoundException notFound)
            {
                DisplayConfig.logWarning(LangStrings.strings[703] + path);
            }
            catch (IOException ioException)
            {
                // Other read errors print a stack trace and move on to the next file rather than
                // aborting the whole pack.
                ioException.printStackTrace();
            }
        }

        // toRuleArrays never returns null, so after this point both tables are non-null, possibly
        // empty.
        overlayRules = toRuleArrays(rulesByBlock);
        tileRules = toRuleArrays(rulesByTile);
        // Must run after both assignments above, because hasMatchingIds iterates both tables
        // without a null check.
        randomTiles = hasMatchingIds();
        DisplayConfig.logInfo(LangStrings.strings[704] + randomTiles);
    }

    /**
     * Files the rule under the currentFrame index of each sprite in its reserved4 array. Entries
     * that are not TextureSprites, or whose index is negative, are logged and skipped. A sprite
     * listed twice puts the rule into that bucket twice.
     */
    private static void collectRules(SettingsLoader rule, List rulesByTile)
    {
        if (rule.reserved4 != null)
        {
            for (int i = 0; i < rule.reserved4.length; ++i)
            {
                ShaderParams matchIcon = rule.reserved4[i];

                if (!(matchIcon instanceof TextureSprite))
                {
                    DisplayConfig.logWarning(LangStrings.strings[705] + matchIcon + LangStrings.strings[706] + matchIcon.getName2());
                }
                else
                {
                    TextureSprite sprite = (TextureSprite)matchIcon;
                    int tileIndex = sprite.currentFrame;

                    if (tileIndex < 0)
                    {
                        DisplayConfig.logWarning(LangStrings.strings[707] + tileIndex + LangStrings.strings[708] + sprite.name);
                    }
                    else
                    {
                        addRuleAt(rule, rulesByTile, tileIndex);
                    }
                }
            }
        }
    }

    /**
     * Files the rule under each block id in its enabledMask array. Negative ids are logged and
     * skipped, and duplicate ids add the rule to the same bucket again.
     */
    private static void addTileIndices(SettingsLoader rule, List rulesByBlock)
    {
        if (rule.enabledMask != null)
        {
            for (int i = 0; i < rule.enabledMask.length; ++i)
            {
                int blockId = rule.enabledMask[i];

                if (blockId < 0)
                {
                    DisplayConfig.logWarning(LiteralStrings.strings[207] + blockId);
                }
                else
                {
                    addRuleAt(rule, rulesByBlock, blockId);
                }
            }
        }
    }

    /**
     * Grows the list with null slots until index is valid, then appends to that slot's bucket,
     * creating the bucket on first use. Example: a list of size 2 and index 5 gets four nulls
     * (slots 2 to 5), then slot 5 receives a new bucket holding the rule.
     */
    private static void addRuleAt(SettingsLoader rule, List rules, int index)
    {
        while (index >= rules.size())
        {
            rules.add((Object)null);
        }

        List bucket = (List)rules.get(index);

        if (bucket == null)
        {
            bucket = new ArrayList();
            rules.set(index, bucket);
        }

        bucket.add(rule);
    }

    /**
     * Decides whether the block at the given position connects with the block being drawn. The
     * coordinates passed in are the neighbour's, not the drawn block's. rule.flags picks the test:
     * 2 compares sprites, 3 compares materials, and any other value requires the same block object
     * with the same metadata.
     */
    private static boolean matchesCondition(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, int metadata)
    {
        Block neighbor = sampler.sampleTile(x, y, z);

        if (rule.flags == 2)
        {
            if (neighbor == null)
            {
                return false;
            }
            else
            {
                int neighborMetadata = sampler.getColorIndex(x, y, z);
                ShaderParams neighborIcon;

                if (face >= 0)
                {
                    // The neighbour's sprite for the same face, with the neighbour's own metadata,
                    // must be the very object being resolved. With a negative face, face 1 is used
                    // instead.
                    neighborIcon = neighbor.getIcon(face, neighborMetadata);
                }
                else
                {
                    neighborIcon = neighbor.getIcon(1, neighborMetadata);
                }

                if (neighborIcon == icon)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else if (rule.flags == 3)
        {
            // Materials are compared by identity; an empty position (null block) never connects.
            if (neighbor != null && neighbor.material == block.material)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (neighbor == block && sampler.getColorIndex(x, y, z) == metadata)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Picks a tile from a hash of the position and face, so a given block face always shows the
     * same choice. A rule with one tile returns it without hashing.
     */
    private static ShaderParams pickRandomTile(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, int metadata)
    {
        if (rule.reserved7.length == 1)
        {
            return rule.reserved7[0];
        }
        else
        {
            // face / lengthMode * lengthMode rounds the face down to a multiple of lengthMode, so
            // faces in one group share a hash. Example: lengthMode 2 maps faces 0,1 to 0, 2,3 to 2
            // and 4,5 to 4. lengthMode must be nonzero. Masking with Integer.MAX_VALUE clears the
            // sign bit, so the remainders below are never negative.
            int hash = DisplayConfig.METER(x, y, z, face / rule.lengthMode * rule.lengthMode) & Integer.MAX_VALUE;
            int tileIndex = 0;

            if (rule.reserved2 != null)
            {
                // In the weighted choice, hash is reduced to 0..totalLength - 1 and the first
                // FLAG_D entry greater than it wins, so FLAG_D must be ascending. Example: FLAG_D
                // {1, 4} with totalLength 4 gives slot 0 for hash 0 and slot 1 for hash 1 to 3. If
                // no entry exceeds hash, slot 0 is used.
                hash %= rule.totalLength;
                int[] weightSums = rule.FLAG_D;

                for (int i = 0; i < weightSums.length; ++i)
                {
                    if (hash < weightSums[i])
                    {
                        tileIndex = i;
                        break;
                    }
                }
            }
            else
            {
                // Unweighted: each tile is equally likely, by plain remainder over the tile count.
                tileIndex = hash % rule.reserved7.length;
            }

            return rule.reserved7[tileIndex];
        }
    }

    /**
     * Returns reserved7[0] when the next block along the rule's axis, in the positive direction,
     * connects, and null otherwise so the next rule is tried. Faces that lie across that axis (0
     * and 1 for axis 0, 2 and 3 for axis 1, 4 and 5 for axis 2) always return null.
     */
    private static ShaderParams pickTopTile(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int axis, int face, ShaderParams icon, int metadata)
    {
        boolean connected = false;

        switch (axis)
        {
            case 0:
                if (face != 1 && face != 0)
                {
                    connected = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                    break;
                }

                return null;

            case 1:
                if (face != 3 && face != 2)
                {
                    connected = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                    break;
                }

                return null;

            case 2:
                if (face != 5 && face != 4)
                {
                    connected = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                    break;
                }

                return null;
        }

        if (connected)
        {
            return rule.reserved7[0];
        }

        return null;
    }

    /**
     * Tests the two neighbours to the left and right of the face, choosing the direction pair by
     * axis and face, and maps the result to a tile. Faces that point along the axis return null. A
     * face outside 0 to 5 checks nothing and ends with tile 3.
     */
    private static ShaderParams pickHorizontalTile(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int axis, int face, ShaderParams icon, int metadata)
    {
        boolean left = false;
        boolean right = false;

        switch (axis)
        {
            case 0:
                switch (face)
                {
                    case 0:
                    case 1:
                        return null;

                    case 2:
                        left = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                        break;

                    case 3:
                        left = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                        break;

                    case 4:
                        left = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                        break;

                    case 5:
                        left = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                        break;

                    default:
                        break;
                }

                break;

            case 1:
                switch (face)
                {
                    case 0:
                        left = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                        break;

                    case 1:
                        left = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                        break;

                    case 2:
                    case 3:
                        return null;

                    case 4:
                        left = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                        break;

                    case 5:
                        left = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                        break;

                    default:
                        break;
                }

                break;

            case 2:
                switch (face)
                {
                    case 0:
                        left = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                        break;

                    case 1:
                        left = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                        break;

                    case 2:
                        left = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                        break;

                    case 3:
                        left = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                        right = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                        break;

                    case 4:
                    case 5:
                        return null;

                    default:
                        break;
                }

                break;

            default:
                break;
        }

        // Both sides give 1, left only 2, right only 0, neither 3. Example: axis 0, face 3, with a
        // connecting block at x - 1 only: left is true, right false, so tile 2. reserved7 needs at
        // least four entries.
        int tileIndex;

        if (left)
        {
            if (right)
            {
                tileIndex = 1;
            }
            else
            {
                tileIndex = 2;
            }
        }
        else if (right)
        {
            tileIndex = 0;
        }
        else
        {
            tileIndex = 3;
        }

        return rule.reserved7[tileIndex];
    }

    /**
     * Builds a tile index from which of the four in-plane neighbours of the face connect, then,
     * with smoothing on, refines it from the four diagonal neighbours. Only the first four slots
     * of each boolean array are used. The final index goes straight into reserved7, which must
     * hold at least 47 entries because the largest index produced is 46.
     */
    private static ShaderParams pickConnectedTile(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int face, ShaderParams icon, int metadata)
    {
        int tileIndex = 0;
        boolean[] edges = new boolean[6];

        switch (face)
        {
            case 0:
            case 1:
                edges[0] = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                edges[1] = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                edges[2] = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                edges[3] = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                break;

            case 2:
                edges[0] = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                edges[1] = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                edges[2] = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                edges[3] = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                break;

            case 3:
                edges[0] = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                edges[1] = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                edges[2] = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                edges[3] = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                break;

            case 4:
                edges[0] = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                edges[1] = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                edges[2] = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                edges[3] = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                break;

            case 5:
                edges[0] = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                edges[1] = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                edges[2] = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                edges[3] = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                break;

            default:
                break;
        }

        // The chain covers every combination of the four edges: none matching leaves 0, and each
        // other combination sets one fixed index. Example: face 2 with connecting blocks at x + 1
        // and y + 1 sets edges 0 and 3 only, giving 39. All four edges give 26.
        if (edges[0] & !edges[1] & !edges[2] & !edges[3])
        {
            tileIndex = 3;
        }
        else if (!edges[0] & edges[1] & !edges[2] & !edges[3])
        {
            tileIndex = 1;
        }
        else if (!edges[0] & !edges[1] & edges[2] & !edges[3])
        {
            tileIndex = 12;
        }
        else if (!edges[0] & !edges[1] & !edges[2] & edges[3])
        {
            tileIndex = 36;
        }
        else if (edges[0] & edges[1] & !edges[2] & !edges[3])
        {
            tileIndex = 2;
        }
        else if (!edges[0] & !edges[1] & edges[2] & edges[3])
        {
            tileIndex = 24;
        }
        else if (edges[0] & !edges[1] & edges[2] & !edges[3])
        {
            tileIndex = 15;
        }
        else if (edges[0] & !edges[1] & !edges[2] & edges[3])
        {
            tileIndex = 39;
        }
        else if (!edges[0] & edges[1] & edges[2] & !edges[3])
        {
            tileIndex = 13;
        }
        else if (!edges[0] & edges[1] & !edges[2] & edges[3])
        {
            tileIndex = 37;
        }
        else if (!edges[0] & edges[1] & edges[2] & edges[3])
        {
            tileIndex = 25;
        }
        else if (edges[0] & !edges[1] & edges[2] & edges[3])
        {
            tileIndex = 27;
        }
        else if (edges[0] & edges[1] & !edges[2] & edges[3])
        {
            tileIndex = 38;
        }
        else if (edges[0] & edges[1] & edges[2] & !edges[3])
        {
            tileIndex = 14;
        }
        else if (edges[0] & edges[1] & edges[2] & edges[3])
        {
            tileIndex = 26;
        }

        // Tile 0, with no connecting edge, has no diagonal refinement, so the diagonal checks are
        // skipped for it and whenever smoothing is off.
        if (tileIndex != 0 && DisplayConfig.isSmoothEnabled())
        {
            // diagonal neighbours decide the inner corner variants
            boolean[] corners = new boolean[6];

            switch (face)
            {
                case 0:
                case 1:
                    // Each corner flag is true when the diagonal neighbour does not connect, so
                    // true means there is a gap at that corner.
                    corners[0] = !matchesCondition(rule, sampler, block, x + 1, y, z + 1, face, icon, metadata);
                    corners[1] = !matchesCondition(rule, sampler, block, x - 1, y, z + 1, face, icon, metadata);
                    corners[2] = !matchesCondition(rule, sampler, block, x + 1, y, z - 1, face, icon, metadata);
                    corners[3] = !matchesCondition(rule, sampler, block, x - 1, y, z - 1, face, icon, metadata);
                    break;

                case 2:
                    corners[0] = !matchesCondition(rule, sampler, block, x - 1, y - 1, z, face, icon, metadata);
                    corners[1] = !matchesCondition(rule, sampler, block, x + 1, y - 1, z, face, icon, metadata);
                    corners[2] = !matchesCondition(rule, sampler, block, x - 1, y + 1, z, face, icon, metadata);
                    corners[3] = !matchesCondition(rule, sampler, block, x + 1, y + 1, z, face, icon, metadata);
                    break;

                case 3:
                    corners[0] = !matchesCondition(rule, sampler, block, x + 1, y - 1, z, face, icon, metadata);
                    corners[1] = !matchesCondition(rule, sampler, block, x - 1, y - 1, z, face, icon, metadata);
                    corners[2] = !matchesCondition(rule, sampler, block, x + 1, y + 1, z, face, icon, metadata);
                    corners[3] = !matchesCondition(rule, sampler, block, x - 1, y + 1, z, face, icon, metadata);
                    break;

                case 4:
                    corners[0] = !matchesCondition(rule, sampler, block, x, y - 1, z + 1, face, icon, metadata);
                    corners[1] = !matchesCondition(rule, sampler, block, x, y - 1, z - 1, face, icon, metadata);
                    corners[2] = !matchesCondition(rule, sampler, block, x, y + 1, z + 1, face, icon, metadata);
                    corners[3] = !matchesCondition(rule, sampler, block, x, y + 1, z - 1, face, icon, metadata);
                    break;

                case 5:
                    corners[0] = !matchesCondition(rule, sampler, block, x, y - 1, z - 1, face, icon, metadata);
                    corners[1] = !matchesCondition(rule, sampler, block, x, y - 1, z + 1, face, icon, metadata);
                    corners[2] = !matchesCondition(rule, sampler, block, x, y + 1, z - 1, face, icon, metadata);
                    corners[3] = !matchesCondition(rule, sampler, block, x, y + 1, z + 1, face, icon, metadata);
                    break;

                default:
                    break;
            }

            // Checks run in order and the first match wins, so for 14, 25, 27 and 38 the
            // both-corners cases are tried before the one-corner cases. Example: edges all
            // matching (26) with every diagonal a gap gives 46; a gap at every diagonal except
            // corner 0 gives 9. Indices 1, 2, 3, 12, 24 and 36 are never refined.
            if (tileIndex == 13 && corners[0])
            {
                tileIndex = 4;
            }
            else if (tileIndex == 15 && corners[1])
            {
                tileIndex = 5;
            }
            else if (tileIndex == 37 && corners[2])
            {
                tileIndex = 16;
            }
            else if (tileIndex == 39 && corners[3])
            {
                tileIndex = 17;
            }
            else if (tileIndex == 14 && corners[0] && corners[1])
            {
                tileIndex = 7;
            }
            else if (tileIndex == 25 && corners[0] && corners[2])
            {
                tileIndex = 6;
            }
            else if (tileIndex == 27 && corners[3] && corners[1])
            {
                tileIndex = 19;
            }
            else if (tileIndex == 38 && corners[3] && corners[2])
            {
                tileIndex = 18;
            }
            else if (tileIndex == 14 && !corners[0] && corners[1])
            {
                tileIndex = 31;
            }
            else if (tileIndex == 25 && corners[0] && !corners[2])
            {
                tileIndex = 30;
            }
            else if (tileIndex == 27 && !corners[3] && corners[1])
            {
                tileIndex = 41;
            }
            else if (tileIndex == 38 && corners[3] && !corners[2])
            {
                tileIndex = 40;
            }
            else if (tileIndex == 14 && corners[0] && !corners[1])
            {
                tileIndex = 29;
            }
            else if (tileIndex == 25 && !corners[0] && corners[2])
            {
                tileIndex = 28;
            }
            else if (tileIndex == 27 && corners[3] && !corners[1])
            {
                tileIndex = 43;
            }
            else if (tileIndex == 38 && !corners[3] && corners[2])
            {
                tileIndex = 42;
            }
            else if (tileIndex == 26 && corners[0] && corners[1] && corners[2] && corners[3])
            {
                tileIndex = 46;
            }
            else if (tileIndex == 26 && !corners[0] && corners[1] && corners[2] && corners[3])
            {
                tileIndex = 9;
            }
            else if (tileIndex == 26 && corners[0] && !corners[1] && corners[2] && corners[3])
            {
                tileIndex = 21;
            }
            else if (tileIndex == 26 && corners[0] && corners[1] && !corners[2] && corners[3])
            {
                tileIndex = 8;
            }
            else if (tileIndex == 26 && corners[0] && corners[1] && corners[2] && !corners[3])
            {
                tileIndex = 20;
            }
            else if (tileIndex == 26 && corners[0] && corners[1] && !corners[2] && !corners[3])
            {
                tileIndex = 11;
            }
            else if (tileIndex == 26 && !corners[0] && !corners[1] && corners[2] && corners[3])
            {
                tileIndex = 22;
            }
            else if (tileIndex == 26 && !corners[0] && corners[1] && !corners[2] && corners[3])
            {
                tileIndex = 23;
            }
            else if (tileIndex == 26 && corners[0] && !corners[1] && corners[2] && !corners[3])
            {
                tileIndex = 10;
            }
            else if (tileIndex == 26 && corners[0] && !corners[1] && !corners[2] && corners[3])
            {
                tileIndex = 34;
            }
            else if (tileIndex == 26 && !corners[0] && corners[1] && corners[2] && !corners[3])
            {
                tileIndex = 35;
            }
            else if (tileIndex == 26 && corners[0] && !corners[1] && !corners[2] && !corners[3])
            {
                tileIndex = 32;
            }
            else if (tileIndex == 26 && !corners[0] && corners[1] && !corners[2] && !corners[3])
            {
                tileIndex = 33;
            }
            else if (tileIndex == 26 && !corners[0] && !corners[1] && corners[2] && !corners[3])
            {
                tileIndex = 44;
            }
            else if (tileIndex == 26 && !corners[0] && !corners[1] && !corners[2] && corners[3])
            {
                tileIndex = 45;
            }
        }

        return rule.reserved7[tileIndex];
    }

    /**
     * Tiles a grid of rowCount columns by cacheSize rows across the world, picking the cell from
     * the face's two in-plane coordinates. A rule with one tile returns it directly; axis and
     * metadata are not used.
     */
    private static ShaderParams pickRepeatTile(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int axis, int face, ShaderParams icon, int metadata)
    {
        if (rule.reserved7.length == 1)
        {
            return rule.reserved7[0];
        }
        else
        {
            int column = 0;
            int row = 0;

            // Each face maps world coordinates to a column and a row; side faces use -y as the
            // row. A face outside 0 to 5 leaves both at 0.
            switch (face)
            {
                case 0:
                    column = x;
                    row = z;
                    break;

                case 1:
                    column = x;
                    row = z;
                    break;

                case 2:
                    column = -x - 1;
                    row = -y;
                    break;

                case 3:
                    column = x;
                    row = -y;
                    break;

                case 4:
                    column = z;
                    row = -y;
                    break;

                case 5:
                    column = -z - 1;
                    row = -y;
            }

            // Java's remainder keeps the sign of the dividend, so negative results are shifted
            // into range. Example: rowCount 3 and column -4 give -4 % 3 = -1, then -1 + 3 = 2.
            column %= rule.rowCount;
            row %= rule.cacheSize;

            if (column < 0)
            {
                column += rule.rowCount;
            }

            if (row < 0)
            {
                row += rule.cacheSize;
            }

            // Row-major index. Example: rowCount 3, row 1, column 2 gives 1 * 3 + 2 = 5. reserved7
            // must hold at least rowCount * cacheSize tiles.
            int tileIndex = row * rule.rowCount + column;
            return rule.reserved7[tileIndex];
        }
    }

    /**
     * Like pickHorizontalTile, but it tests the neighbours just below and just above along the
     * rule's axis itself, so only faces parallel to that axis qualify; end faces return null. Both
     * neighbours give tile 1, below only 2, above only 0, neither 3.
     */
    private static ShaderParams pickTileByLayout(SettingsLoader rule, TileSampler sampler, Block block, int x, int y, int z, int axis, int face, ShaderParams icon, int metadata)
    {
        boolean below = false;
        boolean above = false;

        switch (axis)
        {
            case 0:
                if (face != 1 && face != 0)
                {
                    below = matchesCondition(rule, sampler, block, x, y - 1, z, face, icon, metadata);
                    above = matchesCondition(rule, sampler, block, x, y + 1, z, face, icon, metadata);
                    break;
                }

                return null;

            case 1:
                if (face != 3 && face != 2)
                {
                    below = matchesCondition(rule, sampler, block, x, y, z - 1, face, icon, metadata);
                    above = matchesCondition(rule, sampler, block, x, y, z + 1, face, icon, metadata);
                    break;
                }

                return null;

            case 2:
                if (face != 5 && face != 4)
                {
                    below = matchesCondition(rule, sampler, block, x - 1, y, z, face, icon, metadata);
                    above = matchesCondition(rule, sampler, block, x + 1, y, z, face, icon, metadata);
                    break;
                }

                return null;
        }

        int tileIndex;

        if (below)
        {
            if (above)
            {
                tileIndex = 1;
            }
            else
            {
                tileIndex = 2;
            }
        }
        else if (above)
        {
            tileIndex = 0;
        }
        else
        {
            tileIndex = 3;
        }

        return rule.reserved7[tileIndex];
    }

    /**
     * Maps a face into the rotated frame used by the face-mask test in selectTileByMode. Axis 1
     * sends 0 to 2, 1 to 3, 2 to 1 and 3 to 0 and keeps 4 and 5. Axis 2 sends 0 to 4, 1 to 5, 4 to
     * 1 and 5 to 0 and keeps 2 and 3. Any other axis returns the face unchanged.
     */
    private static int rotateFaceIndex(int face, int axis)
    {
        switch (axis)
        {
            case 0:
            default:
                return face;

            case 1:
                switch (face)
                {
                    case 0:
                        return 2;

                    case 1:
                        return 3;

                    case 2:
                        return 1;

                    case 3:
                        return 0;

                    default:
                        return face;
                }

            case 2:
                switch (face)
                {
                    case 0:
                        return 4;

                    case 1:
                        return 5;

                    case 2:
                    case 3:
                    default:
                        break;

                    case 4:
                        return 1;

                    case 5:
                        return 0;
                }

                return face;
        }
    }

    /**
     * Lists property file paths, relative to the assets prefix, from a pack, with a listing
     * strategy that depends on the pack's type. Unsupported pack types and packs without a backing
     * file yield an empty array, so loadProperties then loads nothing from them.
     */
    private static String[] listResources(ResourceProvider2 pack, String prefix, String suffix)
    {
        if (pack instanceof ResourceLoader4)
        {
            // For this pack type, prefix and suffix are not applied. The candidates come from
            // listDefaultTextures and are kept only if the pack reports them present.
            ResourceProvider2 defaultPack = pack;
            ArrayList found = new ArrayList();
            String[] candidates = listDefaultTextures();

            for (int i = 0; i < candidates.length; ++i)
            {
                String candidate = candidates[i];

                if (defaultPack.hasResource(new ResourceLocation(candidate)))
                {
                    found.add(candidate);
                }
            }

            return (String[])found.toArray(new String[found.size()]);
        }
        else if (!(pack instanceof AbstractFileResourcePack))
        {
            return new String[0];
        }
        else
        {
            AbstractFileResourcePack filePack = (AbstractFileResourcePack)pack;
            // A directory is walked recursively and a regular file is read as a zip archive. A
            // path that is neither, or a null file, gives an empty list.
            File file = FileAccessor.getFile(filePack);

            if (file == null)
            {
                return new String[0];
            }
            else if (file.isDirectory())
            {
                return listFilesRecursive(file, LiteralStrings.strings[139], prefix, suffix);
            }
            else if (file.isFile())
            {
                return listJarEntries(file, prefix, suffix);
            }
            else
            {
                return new String[0];
            }
        }
    }

    /**
     * basePath is the path built so far, with LiteralStrings.strings[188] between levels. Only
     * files whose path starts with assetsPrefix count, and that prefix is stripped before prefix
     * and suffix are tested.
     */
    private static String[] listFilesRecursive(File directory, String basePath, String prefix, String suffix)
    {
        ArrayList found = new ArrayList();
        String assetsPrefix = LangStrings.strings[737];
        // listFiles returns null when the directory cannot be read, which ends this branch of the
        // walk with no results.
        File[] files = directory.listFiles();

        if (files == null)
        {
            return new String[0];
        }
        else
        {
            for (int i = 0; i < files.length; ++i)
            {
                File file = files[i];

                if (file.isFile())
                {
                    String path = basePath + file.getName();

                    if (path.startsWith(assetsPrefix))
                    {
                        String relativePath = path.substring(assetsPrefix.length());

                        if (relativePath.startsWith(prefix) && relativePath.endsWith(suffix))
                        {
                            found.add(relativePath);
                        }
                    }
                }
                else if (file.isDirectory())
                {
                    String subPath = basePath + file.getName() + LiteralStrings.strings[188];
                    // Results from subdirectories are already relative to the assets prefix and
                    // are added unchanged.
                    String[] nested = listFilesRecursive(file, subPath, prefix, suffix);

                    for (int j = 0; j < nested.length; ++j)
                    {
                        found.add(nested[j]);
                    }
                }
            }

            return (String[])found.toArray(new String[found.size()]);
        }
    }

    /**
     * Scans every entry name in the archive and keeps those under the assets prefix that match
     * prefix and suffix, with the assets prefix removed. The archive is closed in the finally
     * block even when iteration fails. Any IOException prints a trace and yields an empty array.
     */
    private static String[] listJarEntries(File archive, String prefix, String suffix)
    {
        ArrayList found = new ArrayList();
        String assetsPrefix = LangStrings.strings[737];

        try
        {
            ZipFile zipFile = new ZipFile(archive);
            try
            {
            Enumeration entries = zipFile.entries();

            while (entries.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                String name = entry.getName();

                if (name.startsWith(assetsPrefix))
                {
                    String relativePath = name.substring(assetsPrefix.length());

                    if (relativePath.startsWith(prefix) && relativePath.endsWith(suffix))
                    {
                        found.add(relativePath);
                    }
                }
            }

            }
            finally
            {
                zipFile.close();
            }
            return (String[])found.toArray(new String[found.size()]);
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
            return new String[0];
        }
    }

    /**
     * Builds the fixed candidate list used for the default pack. Each group of paths is added only
     * when DisplayConfig reports its probe resource present, so the list depends on which
     * resources exist.
     */
    private static String[] listDefaultTextures()
    {
        ArrayList found = new ArrayList();
        String basePath = LangStrings.strings[709];

        if (DisplayConfig.resourceExists(new ResourceLocation(LangStrings.strings[710])))
        {
            found.add(basePath + LangStrings.strings[711]);
            found.add(basePath + LangStrings.strings[712]);
        }

        if (DisplayConfig.resourceExists(new ResourceLocation(LangStrings.strings[713])))
        {
            found.add(basePath + LangStrings.strings[714]);
        }

        if (DisplayConfig.resourceExists(new ResourceLocation(LangStrings.strings[715])))
        {
            found.add(basePath + LangStrings.strings[716]);
        }

        String[] colors = new String[] {LangStrings.strings[717],
                LangStrings.strings[718],
                LangStrings.strings[719],
                LangStrings.strings[720],
                LangStrings.strings[721],
                LangStrings.strings[722],
                LangStrings.strings[723],
                LangStrings.strings[724],
                LangStrings.strings[725],
                LangStrings.strings[726],
                LangStrings.strings[727],
                LangStrings.strings[728],
                LangStrings.strings[729],
                LangStrings.strings[730],
                LangStrings.strings[731],
                LangStrings.strings[732]};

        // The bound 16 matches the length of the colors array above. For each color whose probe
        // resource exists, two paths are added, built from the loop index and the color name.
        for (int i = 0; i < 16; ++i)
        {
            String color = colors[i];

            if (DisplayConfig.resourceExists(new ResourceLocation(LangStrings.strings[733] + color + LiteralStrings.strings[180])))
            {
                found.add(basePath + i + LangStrings.strings[734] + color + LangStrings.strings[735] + color + LiteralStrings.strings[302]);
                found.add(basePath + i + LangStrings.strings[734] + color + LangStrings.strings[736] + color + LiteralStrings.strings[302]);
            }
        }

        return (String[])found.toArray(new String[found.size()]);
    }

    /**
     * Turns a rule table into a list of mutable bucket lists so new rules can be appended. Null
     * slots stay null, and a null table gives an empty list.
     */
    private static List copyRuleLists(SettingsLoader[][] rules)
    {
        ArrayList copy = new ArrayList();

        if (rules != null)
        {
            for (int i = 0; i < rules.length; ++i)
            {
                SettingsLoader[] bucket = rules[i];
                ArrayList bucketCopy = null;

                if (bucket != null)
                {
                    bucketCopy = new ArrayList(Arrays.asList(bucket));
                }

                copy.add(bucketCopy);
            }
        }

        return copy;
    }

    /**
     * Inverse of copyRuleLists. Null buckets stay null slots, and an empty list gives a
     * zero-length array rather than null.
     */
    private static SettingsLoader[][] toRuleArrays(List rules)
    {
        SettingsLoader[][] result = new SettingsLoader[rules.size()][];

        for (int i = 0; i < rules.size(); ++i)
        {
            List bucket = (List)rules.get(i);

            if (bucket != null)
            {
                SettingsLoader[] bucketArray = (SettingsLoader[])bucket.toArray(new SettingsLoader[bucket.size()]);
                result[i] = bucketArray;
            }
        }

        return result;
    }

    /**
     * Collects every sprite that any rule matches on (reserved4) and every sprite any rule can
     * output (reserved7), and reports whether the two sets share an element. Example: rule A
     * outputs sprite S and rule B lists S as a match icon, so the result is true. A rule found in
     * several buckets is visited several times, but the sets hold each sprite once.
     */
    private static boolean hasMatchingIds()
    {
        List allRules = getAllConnectedTextureRules();
        SettingsLoader[] rules = (SettingsLoader[])allRules.toArray(new SettingsLoader[allRules.size()]);
        HashSet matchIcons = new HashSet();
        HashSet tileIcons = new HashSet();

        for (int i = 0; i < rules.length; ++i)
        {
            SettingsLoader rule = rules[i];

            if (rule.reserved4 != null)
            {
                matchIcons.addAll(Arrays.asList(rule.reserved4));
            }

            if (rule.reserved7 != null)
            {
                tileIcons.addAll(Arrays.asList(rule.reserved7));
            }
        }

        matchIcons.retainAll(tileIcons);

        if (!matchIcons.isEmpty())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Concatenates all buckets of both tables, duplicates included. Both tables must be non-null,
     * which holds when it is called from loadProperties after both are assigned.
     */
    private static List getAllConnectedTextureRules()
    {
        ArrayList allRules = new ArrayList();
        int i;
        SettingsLoader[] bucket;

        for (i = 0; i < tileRules.length; ++i)
        {
            bucket = tileRules[i];

            if (bucket != null)
            {
                allRules.addAll(Arrays.asList(bucket));
            }
        }

        for (i = 0; i < overlayRules.length; ++i)
        {
            bucket = overlayRules[i];

            if (bucket != null)
            {
                allRules.addAll(Arrays.asList(bucket));
            }
        }

        return allRules;
    }
}
