/*
 * Holds a tile's visibility flag, its sub-tile parts, an optional image and raster layer, and
 * references to neighbouring resource locations, with no behaviour of its own.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public final class MapTile {

    private Dimension bounds;
    private ResourceRef2 ref;
    public boolean visible = false;
    public ModelPartInfo[] subTiles = new ModelPartInfo[0];
    public BufferedImage image;

    public MapTile(Dimension bounds, boolean visible, ModelPartInfo[] subTiles) {
        this.visible = visible;
        this.subTiles = subTiles;
    }

    private static int sideA = 2;
    private static int sideB = 1;
    private static int sideC = 4;
    private static int sideD = 0;
    private static int sideE = 5;
    private static int sideF = 3;
    private static int sideG = 6;

    public ResourceLocation topNeighbour = null;
    /**
     * Unlike topNeighbour, which starts null, the bottom neighbour is created for every tile from
     * a fixed string-table entry.
     */
    public ResourceLocation bottomNeighbour = new ResourceLocation(StringTable8.strings[747]);

    private ItemRenderEngine owner;

    public ImageRaster layer = null;
    private TileRenderer renderer;
}
