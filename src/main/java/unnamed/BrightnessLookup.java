package unnamed;

/**
 * The foliage colour table, looked up by temperature and humidity like ColorLookup.
 */
public final class BrightnessLookup {
    private static int[] table = new int[65536];

    public static void setBrightnessTable(int[] newTable) {
        table = newTable;
    }

    public static int lookup(double temperature, double humidity) {
        // Inputs must lie in 0..1, as in ColorLookup.
        int row = (int) ((1.0 - temperature * humidity) * 255.0);
        int column = (int) ((1.0 - temperature) * 255.0);
        return table[row << 8 | column];
    }

    public static int lookupBrightness(double temperature, double humidity) {
        return lookup(temperature, humidity);
    }

    /**
     * The colour used where no biome is known: the same point, 0.5 and 1.0, that the other
     * colour users take as their default.
     */
    public static int getFlags() {
        return lookup(0.5D, 1.0D);
    }
}
