/*
 * Keeps one DynamicTexture per map id, rebuilds its 128×128 pixel buffer from the map's color
 * bytes, and draws it as a quad with decoration icons on top.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class MapRenderer
{
    public MapRenderer(final ItemRenderEngine manager) {
        super();
        this.mapDataById = Maps.newHashMap();
        this.manager = manager;
    }
    
    /**
     * First call for an id creates and caches the state; later calls for the same id return that
     * cached object, so updateTexture and render share one buffer.
     */
    private DynamicTexture getOrCreateState(final MapData mapData) {
        DynamicTexture state = (DynamicTexture) this.mapDataById.get(mapData.id);
        if (state == null) {
            state = new DynamicTexture(this, mapData, null);
            this.mapDataById.put(mapData.id, state);
        }
        return state;
    }
    
    /**
     * render reaches the manager through state.owner, which getOrCreateState sets to this
     * renderer.
     */
    public static ItemRenderEngine getManager(final MapRenderer renderer) {
        return renderer.manager;
    }
    
    public final void updateTexture(final MapData mapData) {
        final DynamicTexture state = this.getOrCreateState(mapData);
        // 16384 is 128 rows of 128 cells; index / 128 is the row.
        for (int index = 0; index < 16384; ++index) {
            // The upper six bits (value / 4) pick a MapColor and the low two bits pick a shade.
            final int colorValue = state.context.colors[index] & 0xFF;
            // Color ids 0 to 3 are empty; (column + row) parity gives alpha 16 or 24 with black
            // RGB, e.g. index 0 gives alpha 16 and index 1 gives alpha 24.
            if (colorValue / 4 == 0) {
                // empty cell: translucent checkerboard
                state.pixels[index] = ((index + index / 128 & 0x1) << 3) + 16 << 24;
            }
            else {
                final int rgb = MapColor.BY_ID[colorValue / 4].rgb;
                final int shade = colorValue & 0x3;
                int brightness = 220;
                // Shade 0 maps to 180, 1 to 220, 2 to 255, and 3 to 135; the initial 220 is
                // overwritten in every case.
                if (shade == 3) {
                    brightness = 135;
                }
                if (shade == 2) {
                    brightness = 255;
                }
                if (shade == 1) {
                    brightness = 220;
                }
                if (shade == 0) {
                    brightness = 180;
                }
                // Each channel is scaled by brightness / 255 in integer math, e.g. red 127 at
                // shade 0 gives 127 * 180 / 255 = 89.
                final int red = (rgb >> 16 & 0xFF) * brightness / 255;
                final int green = (rgb >> 8 & 0xFF) * brightness / 255;
                final int blue = (rgb & 0xFF) * brightness / 255;
                state.pixels[index] = (0xFF000000 | red << 16 | green << 8 | blue);
            }
        }
        // The upload happens once, after every pixel has been written.
        state.canvas.upload();
    }
    
    // the same drawing, under the name that the held map calls
    public final void addMapInfo(final MapData mapData, final boolean filterMarkers) {
        this.render(mapData, filterMarkers);
    }

    public final void render(final MapData mapData, final boolean filterMarkers) {
        final DynamicTexture state = this.getOrCreateState(mapData);
        final boolean filter = filterMarkers;
        MapRenderer.getManager(state.owner).bindTexture(state.texture);
        // Alpha test is off so the low-alpha empty
        // cells are drawn rather than discarded. Both are restored after the quad.
        GL11.glEnable(GL11.GL_BLEND);
        GlCapabilities.blendFuncSeparate(GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ZERO, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        final Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_QUADS);
        // The quad spans 0 to 128 units, one unit per map cell, using the full 0 to 1 texture
        // range, with z just behind the icons.
        tessellator.addVertexWithUV(0.0, 128.0, -0.009999999776482582, 0.0, 1.0);
        tessellator.addVertexWithUV(128.0, 128.0, -0.009999999776482582, 1.0, 1.0);
        tessellator.addVertexWithUV(128.0, 0.0, -0.009999999776482582, 1.0, 0.0);
        tessellator.addVertexWithUV(0.0, 0.0, -0.009999999776482582, 0.0, 0.0);
        tessellator.draw();
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        MapRenderer.getManager(state.owner).bindTexture(MapRenderer.backgroundTexture);
        // Each drawn icon gets z offset drawn * 0.001, so overlapping icons sit at distinct
        // depths.
        int drawn = 0;
        for (final TexCoords decoration : (Collection<TexCoords>) state.context.decorations.values()) {
            // With filtering on, only decorations whose x1 is 1 are drawn.
            if (!filter || decoration.x1 == 1) {
                GL11.glPushMatrix();
                // Coordinates are halved and shifted by 64, so 0 lands at the map center and -128
                // at the edge.
                GL11.glTranslatef(0.0f + decoration.y1 / 2.0f + 64.0f, 0.0f + decoration.x2 / 2.0f + 64.0f, -0.02f);
                // y2 counts sixteenths of a turn: 4 gives 90 degrees.
                GL11.glRotatef(decoration.y2 * 360 / 16.0f, 0.0f, 0.0f, 1.0f);
                GL11.glScalef(4.0f, 4.0f, 3.0f);
                GL11.glTranslatef(-0.125f, 0.125f, 0.0f);
                // x1 picks a cell in a 4×4 icon sheet: x1 = 5 gives column 1, row 1, so U and V
                // both run 0.25 to 0.5.
                final float minU = decoration.x1 % 4 / 4.0f;
                final float minV = decoration.x1 / 4 / 4.0f;
                final float maxU = (decoration.x1 % 4 + 1) / 4.0f;
                final float maxV = (decoration.x1 / 4 + 1) / 4.0f;
                final Tessellator iconTessellator = Tessellator.instance;
                iconTessellator.startDrawing(GL11.GL_QUADS);
                iconTessellator.addVertexWithUV(-1.0, 1.0, drawn * 0.001f, minU, minV);
                iconTessellator.addVertexWithUV(1.0, 1.0, drawn * 0.001f, maxU, minV);
                iconTessellator.addVertexWithUV(1.0, -1.0, drawn * 0.001f, maxU, maxV);
                iconTessellator.addVertexWithUV(-1.0, -1.0, drawn * 0.001f, minU, maxV);
                iconTessellator.draw();
                GL11.glPopMatrix();
                ++drawn;
            }
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, -0.04f);
        GL11.glScalef(1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();
    }
    
    private static ResourceLocation backgroundTexture;
    /**
     * Keyed by map id; values are the DynamicTexture states built by getOrCreateState.
     */
    public Map mapDataById;
    public ItemRenderEngine manager;
    private IconTreeCellRenderer renderState;
    
    static {
        // Icon sheet location, read from the string table once when the class loads.
        MapRenderer.backgroundTexture = new ResourceLocation(StringTable8.strings[601]);
    }
}
