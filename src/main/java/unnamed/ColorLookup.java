/*
 * Maps a temperature and humidity pair onto a 256 by 256 int table, using the scaled pair as row
 * and column.
 */
package unnamed;

public final class ColorLookup {
    private static int[] table = new int[65536];

    public static void setTable(int[] newTable) {
        table = newTable;
    }

    public static int lookup(double temperature, double humidity) {
        int row = (int) ((1.0 - temperature * humidity) * 255.0);
        int column = (int) ((1.0 - temperature) * 255.0);
        return table[row << 8 | column];
    }
}
