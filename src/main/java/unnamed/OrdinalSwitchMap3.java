/*
 * Builds a table from each SettingKind ordinal to a case number from 1 to 4 for switch dispatch,
 * and every other constant maps to 0.
 */
package unnamed;

public final class OrdinalSwitchMap3
{
    public static int[] ordinalMap;
    
    static {
        ordinalMap = new int[SettingKind.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so its slot stays 0.
        try {
            ordinalMap[SettingKind.BIOME.ordinal()] = 1;
        } catch (final NoSuchFieldError e) { }
        try {
            ordinalMap[SettingKind.WORLD_GEN.ordinal()] = 2;
        } catch (final NoSuchFieldError e) { }
        try {
            ordinalMap[SettingKind.TABLE.ordinal()] = 3;
        } catch (final NoSuchFieldError e) { }
        try {
            ordinalMap[SettingKind.FEATURE.ordinal()] = 4;
        } catch (final NoSuchFieldError e) { }
    }
}
