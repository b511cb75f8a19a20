/*
 * Builds a render handler that takes the image from the client's fallback resource provider and
 * registers it as a texture. The handle that registration returns is kept for later use.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class RenderHandler extends MaterialBlockBase {

    private ResourceLocation renderConfig;
    private static Logger logger = LogManager.getLogger();
    private EnchantmentDefinition textureCache;
    private ShaderProgram shaderProgram;
    private ResourceProvider2 sceneRenderer;

    public RenderHandler(ResourcePackScreen resourcePack) {
        super(resourcePack);

        // The material field comes from the superclass, so super must set it before this point.
        GameClient store = material;
        this.sceneRenderer = store.modeList.fallbackProvider;

        ImageRaster raster = new ImageRaster(sceneRenderer.getImage());

        ItemRenderEngine hud = material.textureManager;
        // The texture is registered under a name taken from the shared string table.
        this.renderConfig = hud.registerTexture(StringTable4.strings[370], raster);
    }
}
