/*
 * Builds one settings record from a Properties object and the path it was read from, then checks
 * it and turns its names into sprite entries. The constructor takes the file name and directory
 * from the path, reads each property through small parsers that expand separated lists and numeric
 * ranges into int or name arrays, and maps keyword values onto the numeric codes held in mode,
 * flags and lengthMode. validate must run next: it fills in missing defaults, warns and returns
 * false on inconsistent settings, and then runs a per-mode check. resolve(atlas) afterwards turns
 * the collected names into ShaderParams through the atlas.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Properties;

public final class SettingsLoader {
    /**
     * Equals 4 | 8 | 16 | 32, so the one keyword in parseFlags that maps to it sets those four
     * bits at once.
     */
    private static final int ENABLED_DEFAULT = 60;

    /**
     * Codes 1 to 9 are the values mode can take. The first three also serve as values of flags,
     * and some of them serve as single bits in parseFlags.
     */
    private static final int SFORMAT_LIST = 1;
    private static final int SFORMAT_1024X1024 = 2;
    private static final int SFORMAT_RANGE = 3;
    private static final int SFORMAT_TILE = 4;
    private static final int SFORMAT_TILES = 5;
    private static final int HASH_256 = 6;
    private static final int SFORMAT_MIPMAP_TILES = 7;
    private static final int SFORMAT_OPTIFINE = 8;
    private static final int HASH_32 = 9;
    /**
     * Marks an unrecognized keyword: it becomes the value of flags, or a bit ORed into mask, and
     * validate rejects either case.
     */
    private static final int WIDTH_WARN = 128;
    private static final int HASH_VALUE = 16;
    private static final int BYTE_BITS = 8;
    private static final int HASH_LENGTH = 1;

    private static final int MODE_NONE = 0;
    private static final int FLAG_NONE = 0;

    /**
     * When the range property is absent, these are the fallback values for the two single-number
     * properties. If both values stay at their defaults, no ElementList is built.
     */
    private static final int U_NONE = -1;
    private static final int U_MIN = 1024;
    private static final int MAX_FORMAT = 6;

    /**
     * Equals 1 | 2 | 4 | 8 | 16 | 32, every bit parseFlags can produce except 128. It is the mask
     * used when the property is absent.
     */
    private static final int EFFECT_ALL = 63;
    private static final int EFFECT_NONE = 0;

    /**
     * Character code of '/', used to split the path into directory and file name.
     */
    private static final int LINE_SLASH = 47;
    private static final int FLAG_OPCODE = 32;


    /**
     * Set by the constructor to 1, 2 or 6; validate rejects it if bit 128 is set.
     */
    public int lengthMode;
    /**
     * -1 when the property is absent. validateDimensions needs it in 1..16, and rowCount *
     * cacheSize must equal the number of sectionNames.
     */
    public int rowCount;
    /**
     * Names resolved against basePath by parseNames. A null value makes validate fail, though some
     * per-mode checks substitute a fixed default list when it is null.
     */
    private String[] sectionNames;
    /**
     * 0 means unset, and validate then picks a value based on which name source is present.
     */
    public int flags;
    public int cacheSize;
    private IndexedTask listener;
    /**
     * Integers expanded from a list with ranges by parseRanges; null when the property is absent.
     */
    public int[] decoder;
    /**
     * Bitmask built by parseFlags.
     */
    public int mask;
    private AlwaysVisibleSprite lookup;
    private boolean active;
    public boolean reserved6;
    public ElementList reader;
    /**
     * File name taken from the path, without its directory and its last extension.
     */
    private String name = null;
    /**
     * Directory part of the path, used as the base when resolving names.
     */
    private String basePath = null;
    /**
     * Numbers or block ids from parseIntRanges. If the property is absent, validate may derive the
     * value from a numeric suffix in name.
     */
    public int[] enabledMask = null;

    /**
     * Resolved names from parseStrings. If neither these nor enabledMask are given, validate falls
     * back to name itself.
     */
    private String[] reserved16_names;
    /**
     * One of codes 1 to 9 chosen from the mode keyword, or MODE_NONE when the keyword is unknown.
     */
    public int mode = MODE_NONE;

    public Biome[] reserved9 = null;
    /** The biomes, reserved9, under the name that the tile choice reads them by. */
    public Biome[] RANDOM;
    // running sums of the weights
    public int[] FLAG_D = null;
    /**
     * -1 when the property is absent; validate rejects any value above 0.
     */
    private int minValue = 0;
    /**
     * Weights, one per section name, expanded by parseRanges. validateTiles trims or pads this
     * array to the length of sectionNames.
     */
    public int[] reserved2;


    /**
     * Entries for sectionNames, filled in by resolve.
     */
    public ShaderParams[] reserved4 = null;
    /**
     * Entries for reserved16_names, filled in by resolve.
     */
    public ShaderParams[] reserved7 = null;
    /**
     * Sum of the weights, kept at 1 or more so it is never zero. Stays 1 when no weights are
     * given.
     */
    public int totalLength = 1;

    /**
     * Falls back to a fixed default list when no names were given, and accepts only exactly one
     * name.
     */
    private boolean validateSections(String text) {
        if (sectionNames == null) {
            sectionNames = parseNames(LiteralStrings.strings[245]);
        }

        if (sectionNames.length != 1) {
            Config2.warn(LiteralStrings.strings[246] + text);
            return false;
        }

        return true;
    }

    /**
     * Later checks depend on earlier ones. enabledMask must be derived before the name fallback,
     * and both must exist before the default for flags can be picked. Example: no index property,
     * and name is the prefix followed by 12, gives enabledMask {12}, so flags becomes
     * SFORMAT_LIST.
     */
    public final boolean validate(String text) {
        if (name == null || name.length() <= 0) {
            Config2.warn(LiteralStrings.strings[228] + text);
            return false;
        }

        if (basePath == null) {
            Config2.warn(LiteralStrings.strings[220] + text);
            return false;
        }

        // A name suffix is used only when no index list was given.
        if (enabledMask == null) {
            enabledMask = parseSuffixIndex();
        }

        // Uses the file's own name as the single name, but only when the atlas registry has an
        // entry for it.
        if (reserved16_names == null && enabledMask == null) {
            reserved16_names = TextureAtlas.registry.getEntry(name) == null ? null : new String[] { name };
        }

        if (enabledMask == null && reserved16_names == null) {
            Config2.warn(LiteralStrings.strings[221] + text);
            return false;
        }

        if (mode == MODE_NONE) {
            Config2.warn(LiteralStrings.strings[222] + text);
            return false;
        }

        if (sectionNames == null || sectionNames.length <= 0) {
            Config2.warn(LiteralStrings.strings[227] + text);
            return false;
        }

        // Picks the default from the sources: 1 when there are indices, 2 when there are names,
        // else 128, which the next check rejects.
        if (flags == FLAG_NONE) {
            if (enabledMask != null) {
                flags = SFORMAT_LIST;
            } else if (reserved16_names != null) {
                flags = SFORMAT_1024X1024;
            } else {
                flags = WIDTH_WARN;
            }
        }

        if (flags == WIDTH_WARN) {
            Config2.warn(LiteralStrings.strings[223] + text);
            return false;
        }

        // parseNonNegative returns -1 for an absent value, so that passes here.
        if (minValue > FLAG_NONE) {
            Config2.warn(LiteralStrings.strings[224] + minValue);
            return false;
        }

        // parseFlags ORs in 128 for any unknown keyword, so a single bad keyword fails the whole
        // list.
        if ((mask & WIDTH_WARN) != FLAG_NONE) {
            Config2.warn(LiteralStrings.strings[225] + text);
            return false;
        }

        if ((lengthMode & WIDTH_WARN) != FLAG_NONE) {
            Config2.warn(LiteralStrings.strings[226] + text);
            return false;
        }

        // MODE_NONE was already rejected above. The default branch catches any other value, for
        // example one written directly to the public field.
        switch (mode) {
            case SFORMAT_LIST:
                return validateWidth(text);

            case SFORMAT_1024X1024:
                return validateLengths(text);

            case SFORMAT_RANGE:
                return validateSections(text);

            case SFORMAT_TILE:
                return validateTiles(text);

            case SFORMAT_TILES:
                return validateDimensions(text);

            case HASH_256:
                return validateHeight(text);

            case SFORMAT_MIPMAP_TILES:
                return validateMipmapTiles(text);

            case SFORMAT_OPTIFINE:
                return validateOptifine(text);

            case HASH_32:
                return validateMipmapTilesOptifine(text);

            default:
                Config2.warn(LiteralStrings.strings[219] + text);
                return false;
        }
    }

    /**
     * Sets every field explicitly before parsing, so each property that is missing keeps a known
     * default.
     */
    public SettingsLoader(Properties p, String path) {
        name = null;
        basePath = null;
        enabledMask = null;
        reserved16_names = null;
        FLAG_D = null;
        mode = MODE_NONE;
        sectionNames = null;
        flags = FLAG_NONE;
        mask = EFFECT_ALL;
        decoder = null;
        reserved9 = null;
        reader = null;
        minValue = FLAG_NONE;
        rowCount = FLAG_NONE;
        cacheSize = FLAG_NONE;
        reserved2 = null;
        lengthMode = HASH_LENGTH;
        reserved6 = false;
        reserved7 = null;
        totalLength = 1;
        reserved4 = null;
        listener = null;
        lookup = null;

        IndexSpecParser localConfig = new IndexSpecParser(LiteralStrings.strings[161]);
        String parsedBlockIndexes2 = path;
        // Example: for the path "a/b/c.txt", lastIndexOf('/') is 3, so the file part is "c.txt".
        // Cutting at the last '.' (code 46) gives name "c", and basePath becomes "a/b".
        int localMode2 = parsedBlockIndexes2.lastIndexOf(LINE_SLASH);

        String localWidths3 = parsedBlockIndexes2;

        if (localMode2 >= 0) {
            localWidths3 = localWidths3.substring(localMode2 + 1);
        }

        // Only the last extension is removed, so "c.x.txt" gives "c.x".
        localMode2 = localWidths3.lastIndexOf(46);

        if (localMode2 >= 0) {
            localWidths3 = localWidths3.substring(0, localMode2);
        }

        name = localWidths3;
        localMode2 = path.lastIndexOf(LINE_SLASH);

        // A path with no '/' gets a fixed base string in place of a directory.
        basePath = localMode2 < 0 ? LiteralStrings.strings[139] : path.substring(0, localMode2);

        String localObject1 = p.getProperty(LiteralStrings.strings[162]);
        enabledMask = parseIntRanges(localObject1);

        String localObject2 = p.getProperty(LiteralStrings.strings[163]);
        reserved16_names = parseStrings(localObject2);

        localObject1 = p.getProperty(LiteralStrings.strings[164]);
        String s;

        // An absent property or either of two keywords gives SFORMAT_LIST. The two keywords in the
        // next test lead to the final else and SFORMAT_1024X1024. An unknown keyword gives a
        // warning and MODE_NONE, which validate rejects later.
        if (localObject1 == null || (s = localObject1.trim()).equals(LiteralStrings.strings[208]) || s.equals(LiteralStrings.strings[84])) {
            mode = SFORMAT_LIST;
        } else if (!s.equals(LiteralStrings.strings[209]) && !s.equals(LiteralStrings.strings[210])) {
            if (s.equals(LiteralStrings.strings[211])) {
                mode = HASH_256;
            } else if (s.equals(LiteralStrings.strings[196])) {
                mode = SFORMAT_RANGE;
            } else if (s.equals(LiteralStrings.strings[212])) {
                mode = SFORMAT_TILE;
            } else if (s.equals(LiteralStrings.strings[213])) {
                mode = SFORMAT_TILES;
            } else if (s.equals(LiteralStrings.strings[214])) {
                mode = SFORMAT_MIPMAP_TILES;
            } else if (s.equals(LiteralStrings.strings[215]) || s.equals(LiteralStrings.strings[216])) {
                mode = SFORMAT_OPTIFINE;
            } else if (s.equals(LiteralStrings.strings[217]) || s.equals(LiteralStrings.strings[218])) {
                mode = HASH_32;
            } else {
                Config2.warn(LiteralStrings.strings[219] + s);
                mode = MODE_NONE;
            }
        } else {
            mode = SFORMAT_1024X1024;
        }

        localObject2 = p.getProperty(LiteralStrings.strings[165]);
        sectionNames = parseNames(( localObject2));

        localObject1 = p.getProperty(LiteralStrings.strings[166]);
        int localFlags;

        // An absent value leaves flags at 0 so that validate can choose it. An unknown value
        // stores 128 so that validate fails.
        if (localObject1 == null) {
            localFlags = FLAG_NONE;
        } else if ((localObject1 = localObject1.trim()).equals(LiteralStrings.strings[203])) {
            localFlags = SFORMAT_LIST;
        } else if (localObject1.equals(LiteralStrings.strings[204])) {
            localFlags = SFORMAT_1024X1024;
        } else if (localObject1.equals(LiteralStrings.strings[205])) {
            localFlags = SFORMAT_RANGE;
        } else {
            Config2.warn(LiteralStrings.strings[206] + localObject1);
            localFlags = WIDTH_WARN;
        }

        flags = localFlags;
        localObject1 = p.getProperty(LiteralStrings.strings[167]);
        mask = parseFlags(localObject1);

        localObject1 = p.getProperty(LiteralStrings.strings[168]);
        decoder = parseRanges(localObject1);

        localObject1 = p.getProperty(LiteralStrings.strings[169]);
        reserved9 = localConfig.parseDirections(localObject1);

        localObject1 = p.getProperty(LiteralStrings.strings[170]);
        reader = localConfig.parseRanges(localObject1);

        // Used only when the range property is absent. It builds a single range from two numeric
        // properties with defaults -1 and 1024, and only if at least one of them differs from its
        // default.
        if (reader == null) {
            localMode2 = localConfig.parseIntOr((localObject1 = p.getProperty(LiteralStrings.strings[171])), U_NONE);
            int localObject7 = localConfig.parseIntOr((localObject1 = p.getProperty(LiteralStrings.strings[172])), U_MIN);

            if (localMode2 != U_NONE || localObject7 != U_MIN) {
                reader = new ElementList(new IntRange(localMode2, localObject7));
            }
        }

        // Like rowCount and cacheSize, an absent value stays -1 and gives no warning.
        minValue = parseNonNegative(((localObject1 = p.getProperty(LiteralStrings.strings[173]))));
        String localObject2_ = p.getProperty(LiteralStrings.strings[174]);

        if (localObject2_ != null) {
            // Becomes true only when the lower-cased value equals one fixed keyword. Any other
            // value sets it false; an absent value leaves it false.
            reserved6 = localObject2_.toLowerCase().equals(LiteralStrings.strings[191]);
        }

        rowCount = parseNonNegative(((localObject1 = p.getProperty(LiteralStrings.strings[175]))));
        cacheSize = parseNonNegative(((localObject1 = p.getProperty(LiteralStrings.strings[176]))));
        localObject1 = p.getProperty(LiteralStrings.strings[177]);
        reserved2 = parseRanges(localObject1);

        localObject1 = p.getProperty(LiteralStrings.strings[178]);
        int localObject8;

        // An absent or unknown value gives 1, the unknown one with a warning. Two keywords select
        // 2 and 6.
        if (localObject1 == null) {
            localObject8 = HASH_LENGTH;
        } else if ((localObject1 = localObject1.trim()).equals(LiteralStrings.strings[192])) {
            localObject8 = SFORMAT_1024X1024;
        } else if (localObject1.equals(LiteralStrings.strings[193])) {
            localObject8 = MAX_FORMAT;
        } else {
            Config2.warn(LiteralStrings.strings[194] + localObject1);
            localObject8 = HASH_LENGTH;
        }

        lengthMode = localObject8;
        // RANDOM is the same array reference as reserved9, not a copy.
        RANDOM = reserved9;
    }

    // Reads the number that follows the prefix in the name, if any.
    private int[] parseSuffixIndex() {
        // Example: a name made of the prefix followed by "12x" stops the scan at 'x' and returns
        // {12}. A name with no digit right after the prefix returns null.
        String index = name;

        if (!index.startsWith(LiteralStrings.strings[203])) {
            return null;
        }
        int prefixLength = LiteralStrings.strings[203].length();
        int digitEnd = prefixLength;

        while (digitEnd < index.length()) {
            char c = index.charAt(digitEnd);

            if (c < '0' || c > '9') {
                break;
            }
            digitEnd++;
        }

        if (digitEnd == prefixLength) {
            return null;
        }
        String numberString = index.substring(prefixLength, digitEnd);
        int number = Config2.parseIntOr(numberString, -1);

        // Guards against parseIntOr giving back its -1 fallback, for example when the digit run
        // does not fit in an int.
        if (number < 0) {
            return null;
        }
        return new int[] { number };
    }

    /**
     * Splits the text on a separator. A part containing the range marker must have exactly two
     * non-negative ends with the first not larger than the second, and is expanded inclusively:
     * ends 3 and 5 give 3, 4, 5. Bad parts are warned about and skipped, so non-null text always
     * returns an array, which may be empty.
     */
    private static int[] parseRanges(String text) {
        if (text == null) {
            return null;
        }
        ArrayList result = new ArrayList();

        String[] parts = Config2.split(text, LiteralStrings.strings[182]);

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];

            if (part.contains(LiteralStrings.strings[183])) {
                String[] rangeString = Config2.split(part, LiteralStrings.strings[183]);

                if (rangeString.length != 2) {
                    Config2.warn(LiteralStrings.strings[184] + part + LiteralStrings.strings[185] + text);
                    continue;
                }
                int j = Config2.parseIntOr(rangeString[0], -1);
                int minValue = Config2.parseIntOr(rangeString[1], -1);

                if (j >= 0 && minValue >= 0 && j <= minValue) {
                    for (int k = j; k <= minValue; k++) {
                        result.add(Integer.valueOf(k));
                    }
                    continue;
                }
                Config2.warn(LiteralStrings.strings[184] + part + LiteralStrings.strings[185] + text);
                continue;
            }
            int value = Config2.parseIntOr(part, -1);

            if (value >= 0) {
                result.add(Integer.valueOf(value));
                continue;
            }
            Config2.warn(LiteralStrings.strings[190] + part + LiteralStrings.strings[185] + text);
        }

        int[] packedLightArray = new int[result.size()];

        for (int i = 0; i < packedLightArray.length; i++) {
            packedLightArray[i] = ((Integer)result.get(i)).intValue();
        }
        return packedLightArray;
    }

    /**
     * Returns one entry per name, in order. Existence is checked on a path built by adding a
     * prefix when the name lacks the separator, then a suffix. A missing resource only triggers a
     * warning, and the atlas is still asked for the name as given.
     */
    private static ShaderParams[] createEntries(String[] names, TextureAtlas atlas) {
        if (names == null) {
            return null;
        }
        ArrayList result = new ArrayList();

        for (int i = 0; i < names.length; i++) {
            String name = names[i];

            if (!name.contains(LiteralStrings.strings[188])) {
                name = LiteralStrings.strings[189] + name;
            }
            String nameFull = name + LiteralStrings.strings[180];
            ResourceLocation location = new ResourceLocation(nameFull);
            boolean exists = Config2.resourceExists(location);

            if (!exists) {
                Config2.warn(LiteralStrings.strings[247] + nameFull);
            }
            ShaderParams icon = atlas.getOrCreateSprite(names[i]);

            result.add(icon);
        }

        return (ShaderParams[])result.toArray(new ShaderParams[result.size()]);
    }

    @Override
    public final String toString() {
        // Shows name, basePath, the index list and the name list, joined by Config2.join.
        return LiteralStrings.strings[248] + name + LiteralStrings.strings[249] + basePath + LiteralStrings.strings[250] + Config2.join(enabledMask) + LiteralStrings.strings[251] + Config2.join((Object[])reserved16_names);
    }

    /**
     * Splits the names, drops the last four characters of any part ending in the suffix that
     * createEntries appends, and resolves each part against basePath. The split array is changed
     * in place and returned.
     */
    private String[] parseStrings(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = Config2.split(text, LiteralStrings.strings[179]);

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];

            if (part.endsWith(LiteralStrings.strings[180])) {
                part = part.substring(0, part.length() - 4);
            }
            part = ResourceLoader.openResource(part, basePath);
            parts[i] = part;
        }

        return parts;
    }

    /**
     * Requires at least one section name. When weights are given, they are matched to the name
     * count and turned into running sums. Example: weights {2, 4} with 3 names pad to {2, 4, 3},
     * since the average is 6 / 2 = 3. FLAG_D becomes {2, 6, 9} and totalLength 9.
     */
    private boolean validateTiles(String text) {
        if (sectionNames != null && sectionNames.length > 0) {
            if (reserved2 != null) {
                // Extra weights beyond the number of names are dropped.
                if (reserved2.length > sectionNames.length) {
                    Config2.warn(LiteralStrings.strings[237] + text);
                    int[] tiles = new int[sectionNames.length];

                    System.arraycopy(reserved2, 0, tiles, 0, tiles.length);
                    reserved2 = tiles;
                }

                if (reserved2.length < sectionNames.length) {
                    Config2.warn(LiteralStrings.strings[238] + text);
                    int[] tiles = new int[sectionNames.length];

                    System.arraycopy(reserved2, 0, tiles, 0, reserved2.length);
                    int originIndex = average(reserved2);
                    int length = reserved2.length;

                    // pad the missing entries with the average
                    while (length < tiles.length) {
                        tiles[length] = originIndex;
                        length++;
                    }
                    reserved2 = tiles;
                }
                FLAG_D = new int[reserved2.length];
                int originIndex = 0;

                for (int i = 0; i < reserved2.length; i++) {
                    originIndex += reserved2[i];
                    FLAG_D[i] = originIndex;
                }

                // A total of zero or less, for example from all-zero weights, is warned about and
                // replaced by 1.
                totalLength = originIndex;

                if (totalLength <= 0) {
                    Config2.warn(LiteralStrings.strings[239] + originIndex);
                    totalLength = 1;
                }
            }

            return true;
        }
        Config2.warn(LiteralStrings.strings[240] + text);
        return false;
    }

    /**
     * Integer division, so {1, 2} averages to 1. An empty array gives 0 instead of dividing by
     * zero.
     */
    private static int average(int[] origin) {
        if (origin.length <= 0) {
            return 0;
        }
        int sum = 0;

        for (int i = 0; i < origin.length; i++) {
            sum += origin[i];
        }
        return sum / origin.length;
    }

    /**
     * Each keyword maps to a bit or bit group, and the results are ORed together. Example:
     * keywords for 1 and 4 give 5. The keyword that maps to 63 selects everything. An absent
     * property also gives 63, and an unknown keyword adds 128.
     */
    private static int parseFlags(String text) {
        if (text == null) {
            return EFFECT_ALL;
        }
        String[] parts = Config2.split(text, LiteralStrings.strings[182]);
        int flags = EFFECT_NONE;

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            String lp = part;
            String lower = part.toLowerCase();
            int flag;

            if (lower.equals(LiteralStrings.strings[195])) {
                flag = SFORMAT_LIST;
            } else if (lower.equals(LiteralStrings.strings[196])) {
                flag = SFORMAT_1024X1024;
            } else if (lower.equals(LiteralStrings.strings[197])) {
                flag = SFORMAT_TILE;
            } else if (lower.equals(LiteralStrings.strings[198])) {
                flag = BYTE_BITS;
            } else if (lower.equals(LiteralStrings.strings[199])) {
                flag = FLAG_OPCODE;
            } else if (lower.equals(LiteralStrings.strings[200])) {
                flag = HASH_VALUE;
            } else if (lower.equals(LiteralStrings.strings[201])) {
                flag = ENABLED_DEFAULT;
            } else if (lower.equals(LiteralStrings.strings[193])) {
                flag = EFFECT_ALL;
            } else {
                Config2.warn(LiteralStrings.strings[202] + lower);
                flag = WIDTH_WARN;
            }

            flags |= flag;
        }
        return flags;
    }

    /**
     * Works the same way as parseRanges, but each end or single value goes through parseIndex, so
     * block names are accepted alongside numbers.
     */
    private static int[] parseIntRanges(String text) {
        if (text == null) {
            return null;
        }
        ArrayList result = new ArrayList();

        String[] parts = Config2.split(text, LiteralStrings.strings[182]);

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];

            if (part.contains(LiteralStrings.strings[183])) {
                String[] rangeString = Config2.split(part, LiteralStrings.strings[183]);

                if (rangeString.length != 2) {
                    Config2.warn(LiteralStrings.strings[184] + part + LiteralStrings.strings[185] + text);
                    continue;
                }
                int j = parseIndex(rangeString[0]);
                int minValue = parseIndex(rangeString[1]);

                if (j >= 0 && minValue >= 0 && j <= minValue) {
                    for (int k = j; k <= minValue; k++) {
                        result.add(Integer.valueOf(k));
                    }
                    continue;
                }
                Config2.warn(LiteralStrings.strings[184] + part + LiteralStrings.strings[185] + text);
                continue;
            }
            int value = parseIndex(part);

            if (value >= 0) {
                result.add(Integer.valueOf(value));
                continue;
            }
            Config2.warn(LiteralStrings.strings[207] + part + LiteralStrings.strings[185] + text);
        }

        int[] packedLightArray = new int[result.size()];

        for (int i = 0; i < packedLightArray.length; i++) {
            packedLightArray[i] = ((Integer)result.get(i)).intValue();
        }
        return packedLightArray;
    }

    /**
     * An absent value returns -1 silently. A value that is unparsable or negative is warned about
     * and returned as its negative value.
     */
    private static int parseNonNegative(String text) {
        if (text == null) {
            return -1;
        }
        int value = Config2.parseIntOr(text, -1);

        if (value < 0) {
            Config2.warn(LiteralStrings.strings[190] + text);
        }

        return value;
    }

    /**
     * First expands numeric ranges into decimal strings: ends 1 and 3 give "1", "2", "3". A range
     * in reverse order is warned about and dropped. A part whose ends are not both non-negative
     * numbers is kept unchanged as a name. Each name is then resolved and put into a relative
     * form.
     */
    private String[] parseNames(String text) {
        if (text == null) {
            return null;
        }
        ArrayList result = new ArrayList();

        String[] parts = Config2.split(text, LiteralStrings.strings[182]);

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];

            if (part.contains(LiteralStrings.strings[183])) {
                String[] rangeString = Config2.split(part, LiteralStrings.strings[183]);

                if (rangeString.length == 2) {
                    int j = Config2.parseIntOr(rangeString[0], -1);
                    int minValue = Config2.parseIntOr(rangeString[1], -1);

                    if (j >= 0 && minValue >= 0) {
                        if (j <= minValue) {
                            for (int k = j; k <= minValue; k++) {
                                result.add(String.valueOf(k));
                            }
                            continue;
                        }
                        Config2.warn(LiteralStrings.strings[184] + part + LiteralStrings.strings[185] + text);
                        continue;
                    }
                }
            }
            result.add(part);
        }

        String[] localObjects = (String[])result.toArray(new String[result.size()]);

        for (int i = 0; i < localObjects.length; i++) {
            String local = localObjects[i];
            String localResult = ResourceLoader.openResource(local, basePath);

            // Names that do not already start with basePath or one of two fixed prefixes are
            // placed under basePath.
            if (!localResult.startsWith(basePath) && !localResult.startsWith(LiteralStrings.strings[186]) && !localResult.startsWith(LiteralStrings.strings[187])) {
                localResult = basePath + LiteralStrings.strings[188] + localResult;
            }

            if (localResult.endsWith(LiteralStrings.strings[180])) {
                localResult = localResult.substring(0, localResult.length() - 4);
            }
            // After the suffix is cut, the fixed prefix and then a leading separator are removed,
            // so every name ends up in the same relative form.
            String prefix = LiteralStrings.strings[189];

            if (localResult.startsWith(prefix)) {
                localResult = localResult.substring(prefix.length());
            }

            if (localResult.startsWith(LiteralStrings.strings[188])) {
                localResult = localResult.substring(1);
            }
            localObjects[i] = localResult;
        }
        return localObjects;
    }

    /**
     * Example: rowCount 2 and cacheSize 3 need exactly 6 names. Each of the two counts must be in
     * 1..16, and -1 from an absent property fails here.
     */
    private boolean validateDimensions(String text) {
        if (sectionNames == null) {
            Config2.warn(LiteralStrings.strings[240] + text);
            return false;
        }

        if (rowCount > 0 && rowCount <= 16) {
            if (cacheSize > 0 && cacheSize <= 16) {
                if (sectionNames.length != rowCount * cacheSize) {
                    Config2.warn(LiteralStrings.strings[241] + text);
                    return false;
                }
                return true;
            }
            Config2.warn(LiteralStrings.strings[242] + text);
            return false;
        }
        Config2.warn(LiteralStrings.strings[243] + text);
        return false;
    }

    /**
     * Needs exactly four names and, unlike validateLengths, uses no default list.
     */
    private boolean validateHeight(String text) {
        if (sectionNames == null) {
            Config2.warn(LiteralStrings.strings[233] + text);
            return false;
        }

        if (sectionNames.length != 4) {
            Config2.warn(LiteralStrings.strings[232] + text);
            return false;
        }

        return true;
    }

    /**
     * Falls back to a fixed default list when sectionNames is null, then needs exactly four names.
     */
    private boolean validateLengths(String text) {
        if (sectionNames == null) {
            sectionNames = parseNames(LiteralStrings.strings[231]);
        }

        if (sectionNames.length != 4) {
            Config2.warn(LiteralStrings.strings[232] + text);
            return false;
        }

        return true;
    }

    /**
     * Falls back to a fixed default list when sectionNames is null, then needs at least 47 names;
     * more than 47 are accepted.
     */
    private boolean validateWidth(String text) {
        if (sectionNames == null) {
            sectionNames = parseNames(LiteralStrings.strings[229]);
        }

        if (sectionNames.length < 47) {
            Config2.warn(LiteralStrings.strings[230] + text);
            return false;
        }

        return true;
    }

    /**
     * Needs exactly one name, and this failure warning does not include the text.
     */
    private boolean validateMipmapTiles(String text) {
        if (sectionNames == null) {
            Config2.warn(LiteralStrings.strings[240] + text);
            return false;
        }

        if (sectionNames.length != 1) {
            Config2.warn(LiteralStrings.strings[244]);
            return false;
        }

        return true;
    }

    /**
     * Needs exactly seven names. validateMipmapTilesOptifine makes the same check and differs only
     * in its warning for a null list.
     */
    private boolean validateOptifine(String text) {
        if (sectionNames == null) {
            Config2.warn(LiteralStrings.strings[234] + text);
            return false;
        }

        if (sectionNames.length != 7) {
            Config2.warn(LiteralStrings.strings[235] + text);
            return false;
        }

        return true;
    }

    private boolean validateMipmapTilesOptifine(String text) {
        if (sectionNames == null) {
            Config2.warn(LiteralStrings.strings[236] + text);
            return false;
        }

        if (sectionNames.length != 7) {
            Config2.warn(LiteralStrings.strings[235] + text);
            return false;
        }

        return true;
    }

    // Accepts a number or a block name.
    private static int parseIndex(String bn) {
        // A non-negative number is returned without any block lookup, so "5" gives 5 even if a
        // block has that name.
        int id = Config2.parseIntOr(bn, -1);

        if (id >= 0) {
            return id;
        }
        // Otherwise the text is looked up as a block. If no block matches, -1 is returned, and the
        // callers treat that as invalid.
        Block klocko = Block.getByNameOrId(bn);

        if (klocko != null) {
            int lamda = Block.getIdFromBlock(klocko);

            return lamda;
        }
        return -1;
    }

    /**
     * Meant to run after validate. Each output array is replaced only when its source list is
     * non-null, so a missing list keeps whatever the entry array held before.
     */
    public final void resolve(TextureAtlas atlas) {
        if (reserved16_names != null) {
            reserved7 = createEntries(reserved16_names, atlas);
        }

        if (sectionNames != null) {
            reserved4 = createEntries(sectionNames, atlas);
        }
    }
}
