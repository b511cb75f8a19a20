/*
 * Replaces the render manager's renderer for the living-entity class with this layer, which draws
 * an extra model on skinned players. registerLayer finds the manager's renderer map by reflection
 * and points three fields of a new layer at the manager. It then stores the layer in that map.
 * From then on, renderEntity does the base rendering, then draws the model only when both config
 * flags are on and the entity is a SkinnedClientPlayer.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class EntityLayerRenderer extends RenderLayer
{
    @Override
    public final void renderEntity(LivingEntity entity, float scaleFactor)
    {
        super.renderEntity(entity, scaleFactor);
        // One sixteenth per model unit, passed to the model as its unit scale.
        float unitScale = 0.0625F;

        if (Config2.isEnabled() && ClientMain.getInstance().configStore.modelOption.isEnabled() && entity instanceof SkinnedClientPlayer)
        {
            SkinnedClientPlayer player = (SkinnedClientPlayer)entity;
            // The colour is reset to opaque white so the model is not tinted by earlier GL colour
            // state, and normal rescaling is turned off for it.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            // Face culling is on only around this model draw and is switched off right after.
            GlStates.enableCullFace();
	    ModelRenderHelper.renderModel((ModelBase)model, player, unitScale, scaleFactor);
            GlStates.disableCullFace();
        }
    }

    /**
     * Searches the render manager's Map fields reflectively for the one whose player entry
     * is a RenderLayer. Returns null if none matches or reflection fails, logging the failure.
     */
    private static Map findRegistryMap(RenderManager manager)
    {
        try
        {
            Map curMap;
	    Field[] fields = ReflectUtil.findFields(RenderManager.class, Map.class);

            // The first Map field whose living-entity entry is a RenderLayer wins; null fields are
            // skipped.
            for (int i = 0, min = fields.length; i < min; i++)
            {
                Field curField = fields[i];
                curMap = (Map)curField.get(manager);

                if (curMap == null)
                    continue;
                else if (curMap.get(AbstractLivingEntity.class) instanceof RenderLayer)
                    return curMap;
            }

	    return null;
        }
        catch (Exception exc)
        {
            Config2.logError(StringTable4.strings[375]);
            Config2.logError(exc.getClass().getName() + LangStrings.strings[386] + exc.getMessage());
	    return null;
        }
    }

    public static void registerLayer()
    {
        RenderManager renderManager = RenderManager.INSTANCE;
        Map entityRendererMap = findRegistryMap(renderManager);

        if (entityRendererMap == null)
        {
            // With no map found, the renderers stay as they were and the layer is not installed.
            Config2.logError(StringTable4.strings[374]);
            return;
        }
        RendererBase layer = new EntityLayerRenderer();
	// The same manager is assigned to all three fields of the base renderer.
	layer.renderManager = renderManager;
	layer.ClientInstance2 = renderManager;
	layer.target = renderManager;
	// Overwrites the existing player entry, so this layer renders that entity type from
	// here on.
	entityRendererMap.put(AbstractLivingEntity.class, layer);
    }
}
