package unnamed;

/**
 * Plain holder; every field starts at zero or null.
 */
public final class RenderState2 {
    private double offsetX;
    private double offsetY;
    private double scale;
    private PropertiesReader reader;
    private double height;
    private int width;
    private int slotCount;
    private double time;
    private ServerQueryHandler serverQuery;
}
