/*
 * Holds mutable ids exposed as public static fields, plus an array that boxes twelve of them. The
 * static initializer gives each a fixed default. reloadFromRegistry later replaces most of them
 * with the id the block registry returns for a name taken from a string table. Until that method
 * runs, readers see the defaults. Both places build the array from the same fields in the same
 * order, so an index into it names the same field before and after a reload.
 */
package unnamed;

public final class ConfigValues
{
    /**
     * The static initializer does not set this one, unlike the other bolt ids, so it stays 0 until
     * reloadFromRegistry assigns it.
     */
    public static int boltIndex = 0;
    public static int boltMinSpan;
    public static int boltGapA;
    public static int boltTimeout;
    public static int boltStart;
    public static int boltHeight2;
    public static int boltGreen;
    public static int boltRed;
    public static int boltAlpha;
    public static int boltGapB;
    public static int boltBlue;
    public static int boltFade;
    public static int boltDecay;
    public static int boltSpread;
    public static int boltLengthA;
    public static int boltLengthB;
    public static int boltStepA;
    public static int boltStepB;
    public static int boltWidthA;
    public static int boltWidthB;
    public static int boltSeedB;
    public static int boltJitter;
    public static int boltSkew;
    public static int boltMaxSpan;
    /**
     * Holds boxed copies of twelve ids taken when the array is built; later writes to those fields
     * do not change its entries, which is why reloadFromRegistry builds a new array after its
     * assignments.
     */
    public static Integer[] boltColors;
    /**
     * Given a value only by the static initializer; reloadFromRegistry leaves it alone, so it
     * keeps 55 across reloads.
     */
    public static int boltSegments;
    /** Two further ids that the theme loader reads; nothing in the code assigns them. */
    public static int renderDistance;
    public static int lightLevel;
    private static int boltHeight;

    /**
     * Each id comes from two registry calls: lookup turns a name from a string table into an
     * entry, and idOf turns that entry into its numeric id. Calling this again repeats every
     * lookup and rebuilds the array, so the result depends only on the registry's contents at that
     * moment.
     */
    public static void reloadFromRegistry()
    {
        // Re-resolve every id from the registry by its name; two results are looked up but not kept.
        ConfigValues.boltIndex = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[736]));
        ConfigValues.boltMinSpan = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[737]));
        ConfigValues.boltGapA = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[738]));
        ConfigValues.boltTimeout = Block.blockRegistry.idOf(Block.blockRegistry.lookup(LiteralStrings.strings[294]));
        Block.blockRegistry.idOf(Block.blockRegistry.lookup(LiteralStrings.strings[293]));
        Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[739]));
        ConfigValues.boltStart = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[740]));
        ConfigValues.boltHeight2 = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[741]));
        ConfigValues.boltGreen = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[742]));
        ConfigValues.boltRed = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[743]));
        ConfigValues.boltAlpha = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[744]));
        ConfigValues.boltGapB = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[745]));
        ConfigValues.boltBlue = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[746]));
        ConfigValues.boltFade = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[747]));
        ConfigValues.boltDecay = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[748]));
        ConfigValues.boltSpread = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[749]));
        ConfigValues.boltLengthA = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[750]));
        ConfigValues.boltLengthB = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[751]));
        ConfigValues.boltStepA = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[752]));
        ConfigValues.boltStepB = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[753]));
        ConfigValues.boltWidthA = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[754]));
        ConfigValues.boltWidthB = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[755]));
        ConfigValues.boltSeedB = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[756]));
        ConfigValues.boltJitter = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[757]));
        ConfigValues.boltSkew = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[758]));
        ConfigValues.boltMaxSpan = Block.blockRegistry.idOf(Block.blockRegistry.lookup(StringConstants3.stringTable[759]));
        // Built last, after every field it boxes has been reassigned; moving it above any of those
        // assignments would capture that field's old value instead of its registry id.
        ConfigValues.boltColors = new Integer[] { ConfigValues.boltSpread, ConfigValues.boltLengthA, ConfigValues.boltLengthB, ConfigValues.boltStepA, ConfigValues.boltStepB, ConfigValues.boltWidthA, ConfigValues.boltWidthB, ConfigValues.boltAlpha, ConfigValues.boltSeedB, ConfigValues.boltJitter, ConfigValues.boltSkew, ConfigValues.boltMaxSpan };
    }

    static {
        // Defaults that apply from class initialization until reloadFromRegistry runs.
        ConfigValues.boltMinSpan = 9;
        ConfigValues.boltGapA = 8;
        ConfigValues.boltTimeout = 11;
        ConfigValues.boltStart = 2;
        ConfigValues.boltHeight2 = 18;
        ConfigValues.boltGreen = 31;
        ConfigValues.boltRed = 83;
        ConfigValues.boltAlpha = 106;
        ConfigValues.boltGapB = 111;
        ConfigValues.boltBlue = 161;
        ConfigValues.boltFade = 175;
        ConfigValues.boltDecay = 30;
        ConfigValues.boltSegments = 55;
        ConfigValues.boltSpread = 63;
        ConfigValues.boltLengthA = 64;
        ConfigValues.boltLengthB = 65;
        ConfigValues.boltStepA = 68;
        ConfigValues.boltStepB = 71;
        ConfigValues.boltWidthA = 77;
        ConfigValues.boltWidthB = 85;
        ConfigValues.boltSeedB = 107;
        ConfigValues.boltJitter = 113;
        ConfigValues.boltSkew = 139;
        ConfigValues.boltMaxSpan = 143;
        // Same field order as the array in reloadFromRegistry; for example index 7 is boltAlpha,
        // 106 by default, and index 0 is boltSpread, 63 by default.
        ConfigValues.boltColors = new Integer[] { ConfigValues.boltSpread, ConfigValues.boltLengthA, ConfigValues.boltLengthB, ConfigValues.boltStepA, ConfigValues.boltStepB, ConfigValues.boltWidthA, ConfigValues.boltWidthB, ConfigValues.boltAlpha, ConfigValues.boltSeedB, ConfigValues.boltJitter, ConfigValues.boltSkew, ConfigValues.boltMaxSpan };
    }

    private static int lookupReady;
}
