/*
 * Renderer that returns one shared texture from both getTexture overloads and works at a 0.7
 * scale. It cuts the inherited shadow size to 0.7 at construction and scales the GL matrix by 0.7
 * in renderEquipment.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScaledGuiElement extends GlowRenderer
    {
    	/**
    	 * Resolved once when the class loads and shared by all instances.
    	 */
    	private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[184]);
    	private IndexedValues values;
        private GameItems gameItems;
        private InstanceFilter filter;
        private TranslationMap2 translationMap;
        private AttachedFoliageBlock foliageBlock;
        
        public ScaledGuiElement()
        {
            this.shadowSize *= 0.7F;
        }

        @Override
        public final ResourceLocation getTexture(Entity entity)
        {
            return ScaledGuiElement.texture;
        }

        @Override
        public final void renderEquipment(LivingEntity living, float partialTicks)
        {
            // glScalef multiplies the current matrix, so everything drawn afterwards stays scaled
            // until the caller restores the matrix.
            GL11.glScalef(0.7F, 0.7F, 0.7F);
        }

        @Override
        public final ResourceLocation getTexture(RenderContext context)
        {
            return ScaledGuiElement.texture;
        }
    }
