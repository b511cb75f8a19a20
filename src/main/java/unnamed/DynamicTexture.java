/*
 * Sets up a 128 by 128 raster for one map, registers it as a texture with the renderer's manager
 * under a name built from the map's name, and clears every pixel to zero. Each of the five values
 * is also copied into a second public field under another name.
 */
package unnamed;

public final class DynamicTexture {
    private ChaseTask dynamicTexture;
    private RenderState renderState;
    public ResourceLocation location;
    public MapData mapData;
    public MapRenderer mapRenderer;
    public ImageRaster data;
    public int[] colors;
    /** The map, its renderer, raster, pixels and texture name under the names that the map renderer reads them by. */
    public MapData context;
    public MapRenderer owner;
    public ImageRaster canvas;
    public int[] pixels;
    public ResourceLocation texture;

    public DynamicTexture(MapRenderer mapRenderer, MapData data, Object dyTexture) {
        this(mapRenderer, data);
    }

    public DynamicTexture(MapRenderer mapRenderer, MapData data) {
        this.mapRenderer = mapRenderer;
        this.mapData = data;
        this.data = new ImageRaster(128, 128);
        // colors is the raster's own pixel array, not a copy, so writes through colors or pixels
        // change the raster.
        this.colors = this.data.pixels;
        this.location = MapRenderer.getManager(mapRenderer).createLocation(StringTable10.strings[548] + data.name, this.data);
        this.context = this.mapData;
        this.owner = this.mapRenderer;
        this.canvas = this.data;
        this.pixels = this.colors;
        this.texture = this.location;
        // Sets each of the 16384 entries (128 times 128) to zero.
        for (int i2 = 0; i2 < this.colors.length; ++i2) {
            this.colors[i2] = 0;
        }
    }
}
