/*
 * A short-lived particle that draws its owner entity flying toward a moving target. Each frame it
 * eases from the owner's position to the target's interpolated position, raised by scaleFactor,
 * and the tick method ends the effect once age reaches maxAge.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ParticleEffect extends Particle2
{
    private Entity owner;
    private float scaleFactor;
    private int age;
    private int maxAge;
    private Entity target;

    @Override
    public final int fetchResult()
    {
        return 3;
    }

    @Override
    public final void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
    {
        int previousLightmap = 0;

        // The current lightmap index is saved here so it can be restored after drawing, and only
        // under this setting.
        if (DisplayConfig.isAggressive())
        {
            previousLightmap = GameRenderer.lightmapIndex;
            GameRenderer.enableLightmap(this.owner);
        }

        float progress;
        // Squaring progress makes the motion speed up: age 1 with partialTicks 0.5 over maxAge 3
        // gives progress 0.5 and eased 0.25, a quarter of the way.
        float eased = (progress = (this.age + partialTicks) / (float)this.maxAge) * progress;
        double startX = this.owner.posX;
        double startY = this.owner.posY;
        double startZ = this.owner.posZ;
        // The target is interpolated between its last and current tick positions, while the start
        // point uses the owner's raw position.
        double targetX = this.target.lastTickPosX + (this.target.posX - this.target.lastTickPosX) * partialTicks;
        double targetY = this.target.lastTickPosY + (this.target.posY - this.target.lastTickPosY) * partialTicks + (double)this.scaleFactor;
        double targetZ = this.target.lastTickPosZ + (this.target.posZ - this.target.lastTickPosZ) * partialTicks;
        double x = startX + (targetX - startX) * eased;
        double y = startY + (targetY - startY) * eased;
        double z = startZ + (targetZ - startZ) * eased;
        int brightness;
        // Packed brightness splits into two lightmap coordinates, so 15728880 gives lightU 240 and
        // lightV 240.
        int lightU = (brightness = this.getBrightnessForRender(partialTicks)) % 65536;
        int lightV = brightness / 65536;
        GLStateManager.multiTexCoord2f(GLStateManager.texture1Unit, lightU, lightV);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Subtracting the interpPos offsets puts the position relative to the view for rendering.
        double renderX = x - interpPosX;
        double renderY = y - interpPosY;
        double renderZ = z - interpPosZ;
        RenderManager.INSTANCE.renderEntityWithPosition(this.owner, (float)renderX, (float)renderY, (float)renderZ, this.owner.rotationYaw, partialTicks);

        if (DisplayConfig.isAggressive())
        {
            GameRenderer.restoreLightmap(previousLightmap);
        }
    }

    @Override
    public final void m_()
    {
        // Because age is compared with ==, mergeWithNearby runs once, on the third tick when
        // maxAge is 3.
        if (++this.age == this.maxAge)
        {
            this.mergeWithNearby();
        }
    }

    public ParticleEffect(World world, Entity owner, Entity target, float scaleFactor)
    {
        super(world, owner.posX, owner.posY, owner.posZ, owner.motionX, owner.motionY, owner.motionZ);
        this.owner = owner;
        this.target = target;
        this.maxAge = 3;
        this.scaleFactor = scaleFactor;
    }
}
