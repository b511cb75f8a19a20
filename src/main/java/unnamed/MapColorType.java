package unnamed;

/**
 * A map colour under the name that the snow layer block returns it by; the code names BLACK but
 * pins it to no colour, so it stays unset.
 */
public class MapColorType extends MapColor {
    public static MapColorType BLACK;

    public MapColorType(int index, int rgb) {
        super(index, rgb);
    }
}
