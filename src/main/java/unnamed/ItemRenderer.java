package unnamed;

/**
 * The tile that the status screen's button sets after its click sound, under the names that it
 * calls; the code pins neither the tile nor what reads it.
 */
public final class ItemRenderer {
    public static Object clickSound;
    public static Object tile;

    public static void setTile(Object value) {
        tile = value;
    }
}
