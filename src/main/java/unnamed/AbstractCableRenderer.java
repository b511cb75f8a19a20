/*
 * Draws a mob through the superclass renderer, then draws a sagging two-strip cable from a point
 * beside the mob to a point near the entity in its attackTarget field. Every entry overload casts
 * its entity to AbstractMob and funnels into renderCable, or into renderLayer, which hands off to
 * the superclass. The superclass draw runs first, through renderShadow and renderLayer. The cable
 * is then skipped when DisplayConfig is enabled and FrameRecorder is recording, or when there is
 * no attackTarget. Otherwise it is drawn with texturing, lighting and culling switched off, and
 * all three are switched back on at the end.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract
class
    AbstractCableRenderer extends Settings
{

    public AbstractCableRenderer(LayoutNode abstractCableRenderer, float acrVal)
    {
        super(abstractCableRenderer, acrVal);
    }

    /**
     * Linear interpolation, for example lerp(10, 20, 0.25) = 12.5; every previous/current pair
     * below goes through it.
     */
    private static double lerp(double start, double end, double d) {
        return start + (end - start) * d;
    }

    @Override
    public final
        boolean
    shouldRenderEntity(LivingEntity entity)
    {
        AbstractMob
            mob = (AbstractMob)entity;
        AbstractCableRenderer
            abstrCableRend = this;
        // Passes only when the superclass agrees and either the mob reports its cable visible or
        // it is player-owned and is the very object held in target.difficultyLevel.
        if (super.shouldRenderEntity(mob)) {
            AbstractMob
                abstrMob1 = mob;
            if (mob.isCableVisible() ||
                mob.isPlayerOwned() && mob == abstrCableRend.target.difficultyLevel) {
                return true;
            }
        }
        return false;
    }

    public
        void
    renderCable(
        AbstractMob
            mob,
        double
            x,
        double
            y,
        double
            z,
        float
            yaw,
        float
            partialTicks){
        // The body is drawn before the early returns below, so a mob with no cable still renders.
        this.renderShadow(
            mob, x, y, z,
            yaw, partialTicks);
        
        float partial = partialTicks;
        double posZ = z;
        double posY = y;
        double posX = x;
        AbstractMob owner = mob;
        AbstractCableRenderer abstrCableRend = this;
        // While recording is active with DisplayConfig enabled, only the body from the call above
        // is drawn.
        if (DisplayConfig.isEnabled() && FrameRecorder.recording) return;

        AbstractMob abstractMob = owner;
        Entity e = abstractMob.attackTarget;
        if (e == null) return;
        // The cable starts lower for shorter mobs: height 1.6 gives startY = y, height 0.6 gives y
        // - 0.5.
        double startY = posY - (1.6 - abstractMob.height) * 0.5;
        Tessellator tessellator = Tessellator.instance;
        // Yaw and pitch use half the partial tick, so at partial 1.0 they sit halfway between the
        // previous and current rotation.
        float halfPartial = partial * 0.5f;
        // The factor converts the interpolated degrees to radians for Math.cos and Math.sin.
        double yawRad = lerp(e.prevRotationYaw, e.rotationYaw, halfPartial) * 0.01745329238474369;
        double pitchRad = lerp(e.prevRotationPitch, e.rotationPitch, halfPartial) * 0.01745329238474369;
        double dx = Math.cos(yawRad);
        double dz = Math.sin(yawRad);
        double s1 = Math.sin(pitchRad);
        // A hanging entity gets no horizontal push, and s1 = -1 raises targetY by 0.5 in place of
        // the pitch term.
        if (e instanceof HangingEntity) {
            dx = dz = 0.0;
            s1 = -1.0;
        }
        double cp = Math.cos(pitchRad);
        // The end point is moved 0.7 back along the yaw direction and 0.5 sideways, scaled by
        // cos(pitch); its height is 0.7 of eye height, less 0.5·sin(pitch) and 0.25.
        double targetX = lerp(e.prevPosX, e.posX, partial) - dx * 0.7 - dz * 0.5 * cp;
        double targetY = lerp(e.prevPosY + e.getEyeHeight() * 0.7, e.posY + e.getEyeHeight() * 0.7, partial) - s1 * 0.5 - 0.25;
        double targetZ = lerp(e.prevPosZ, e.posZ, partial) - dz * 0.7 + dx * 0.5 * cp;
        // Adding π/2 turns the head yaw sideways, and the offset is 0.4 of the mob's width: width
        // 1.0 at head yaw 0 gives sideX ≈ 0 and sideZ = 0.4.
        double sideX = Math.cos((lerp(abstractMob.prevRotationYawHead, abstractMob.rotationYawHead, partial) *  0.01745329238474369) + Math.PI * 0.5) * abstractMob.width * 0.4;
        double sideZ = Math.sin((lerp(abstractMob.prevRotationYawHead, abstractMob.rotationYawHead, partial) *  0.01745329238474369) + Math.PI * 0.5) * abstractMob.width * 0.4;
        // The start uses the render-relative x and z passed in. The deltas are world-space
        // differences from the mob's interpolated position, so start plus delta lands on the
        // target relative to the camera.
        double startX = posX + sideX;
        double startZ = posZ + sideZ;
        // Each delta is rounded to float precision before it is stored as a double.
        double deltaX = (float)(targetX - (lerp(abstractMob.prevPosX, abstractMob.posX, partial) + sideX));
        double deltaY = (float)(targetY - lerp(abstractMob.prevPosY, abstractMob.posY, partial));
        double deltaZ = (float)(targetZ - (lerp(abstractMob.prevPosZ, abstractMob.posZ, partial) + sideZ));
        // With texturing and lighting off, the strips show only vertex colour; with culling off,
        // both faces show.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        if (DisplayConfig.isEnabled()) {
            FrameRecorder.start();
        }

        // the sagging cable is drawn as two crossed strips of alternating colour
        tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
        // 25 samples give t = 0, 1/24, …, 1, and each sample adds two vertices to the strip.
        for (int i = 0; i <= 24; ++i) {
            // Even and odd samples alternate between a lighter and a darker brown.
            if (i % 2 == 0) {
                tessellator.color(0.5f, 0.4f, 0.3f, 1.f);
            } else {
                tessellator.color(0.35f, 0.28f, 0.21000001f, 1.f);
            }

            float t = (float)i / 24.f;
            double xOffset = 0.0;
            double zOffset = 0.0;
            double thickness = 0.025;
            // The height is startY + deltaY·(t²+t)/2 + (24−i)/18 + 0.125. At i=0 that is startY +
            // 1.458, at i=12 it is startY + 0.375·deltaY + 0.792, and at i=24 it is startY +
            // deltaY + 0.125. Because (t²+t)/2 stays below t between the ends, the cable sags.
            double lowerY = startY + deltaY * (t * t + t) * 0.5 + ((24.f - (float)i) / 18.f + 0.125f);
            double upperY = startY + deltaY * (t * t + t) * 0.5 + ((24.f - (float)i) / 18.f + 0.125f) + 0.025;

            tessellator.addVertex(startX + deltaX * t + xOffset, lowerY, startZ + deltaZ * t + zOffset);
            // The paired vertex sits 0.025 further along x and 0.025 higher, which gives this
            // strip its width.
            tessellator.addVertex(startX + deltaX * t + thickness, upperY, startZ + deltaZ * t + zOffset);
        }
        tessellator.draw();

        tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
        for (int i = 0; i <= 24; ++i) {
            if (i % 2 == 0) {
                tessellator.color(0.5f, 0.4f, 0.3f, 1.f);
            } else {
                tessellator.color(0.35f, 0.28f, 0.21000001f, 1.f);
            }

            float t = (float)i / 24.f;
            double xOffset = 0.0;
            double zOffset = 0.0;
            double thickness = 0.025;
            double upperY = startY + deltaY * (t * t + t) * 0.5 + ((24.f - (float)i) / 18.f + 0.125f) + 0.025;
            double lowerY = startY + deltaY * (t * t + t) * 0.5 + ((24.f - (float)i) / 18.f + 0.125f);

            tessellator.addVertex(startX + deltaX * t + xOffset, upperY, startZ + deltaZ * t + zOffset);
            // This strip pairs the upper point with a lower point shifted 0.025 along both x and
            // z, so it crosses the first strip.
            tessellator.addVertex(startX + deltaX * t + xOffset + thickness, lowerY, startZ + deltaZ * t + zOffset + thickness);
        }
        tessellator.draw();

        if (DisplayConfig.isEnabled()) {
            FrameRecorder.stop();
        }

        // These are enabled unconditionally, not restored to whatever state they had before.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    @Override
    public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        // A non-AbstractMob entity fails this cast with ClassCastException; the same holds for
        // every casting overload below.
        renderCable((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick) {
        renderCable((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    // The mob overload that the subclasses override.
    public void doRender(AbstractMob entity, double x, double y, double z, float yaw, float partialTick) {
        renderCable(entity, x, y, z, yaw, partialTick);
    }

    // the other overloads and names that the subclasses override for the drawing
    public void renderCable(Entity entity, double x, double y, double z, float yaw, float partialTick) {
        renderCable((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderCable(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        renderCable((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        renderCable((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderShadow(Entity entity, double x, double y, double z, float yaw, float partialTick) {
        renderShadow((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderShadow(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        renderShadow((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderShadow(AbstractMob entity, double x, double y, double z, float yaw, float partialTick) {
        renderLayer(entity, x, y, z, yaw, partialTick);
    }

    public void renderLayer(Entity entity, double x, double y, double z, float yaw, float partialTick) {
        renderLayer((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderLayer(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        renderLayer((AbstractMob) entity, x, y, z, yaw, partialTick);
    }

    public void renderLayer(AbstractMob entity, double x, double y, double z, float yaw, float partialTick) {
        // The super call is non-virtual, so it reaches the superclass draw and cannot loop back
        // into renderCable.
        super.doRender(entity, x, y, z, yaw, partialTick);
    }

    @Override
    public void getRenderPassFlag(LivingEntity entity, float partialTicks) {
        // Routed through applyShadow so a subclass can intercept it; the default simply defers to
        // the superclass.
        applyShadow((AbstractMob) entity, partialTicks);
    }

    public void applyShadow(AbstractMob entity, float partialTicks) {
        super.getRenderPassFlag(entity, partialTicks);
    }

    @Override
    public int getRenderPass(LivingEntity entity, int pass, float partialTicks) {
        // Delegates to the AbstractMob overload, which returns the superclass result unchanged.
        return getRenderPass((AbstractMob) entity, pass, partialTicks);
    }

    public int getRenderPass(AbstractMob entity, int pass, float partialTicks) {
        return super.getRenderPass(entity, pass, partialTicks);
    }
}
