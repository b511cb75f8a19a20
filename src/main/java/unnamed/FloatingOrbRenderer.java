/*
 * Draws a bobbing orb. It adds the partial tick to the entity's tick count for smooth motion,
 * then, inside a pushed matrix at the entity's position, binds one shared texture and renders the
 * orb model with values derived from that age.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FloatingOrbRenderer extends RendererBase {

    private static ResourceLocation texture = new ResourceLocation(StringConstants3.stringTable[484]);
    private LabelCallable bodyModel;
    private LayoutNode orbModel;
    private StatsRecord ringModel;

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return texture;
    }

    @Override
    public final void doRender(Entity entity, double x, double y, double z, float f, float partialTicks) {
        HoppingMob orb = (HoppingMob) entity;
        float age = orb.ticks + partialTicks;
        
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        this.bindTexture(texture);
        
        // bobbing offset: base wave in [0, 1] plus its square
        float wave;
        // bob runs from 0 (wave 0) to 2 (wave 1), and at wave 0.5 it is 0.75. The model gets a
        // fifth of it, so 0 to 0.4.
        float bob = (wave = MathHelper2.fastSin(age * 0.2F) / 2.0F + 0.5F) + wave * wave;
        this.orbModel.render(orb, 0.0F, age * 3.0F, bob * 0.2F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    public FloatingOrbRenderer() {
        this.shadowSize = 0.5F;
        this.orbModel = new OrbModel(0.0F, true);
    }
}
