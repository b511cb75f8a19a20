/*
 * Keeps client particles in four lists, one per layer, each capped at 4000. updateParticles
 * advances every particle and drops the dead ones. renderParticles draws layers 0 to 2, each as
 * one quad batch with its own texture and blend state. addBlockDestroyEffects spawns a 4x4x4 grid
 * of block-coloured particles. All additions go through addParticle, which files each particle by
 * its getLayer value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class ParticleManager
{
    /**
     * Bound for layer 0, which is the only layer that reaches the default branch in
     * renderParticles.
     */
    private static ResourceLocation particleTexture = new ResourceLocation(StringTable7.strings[909]);
    /**
     * Indexed by Particle2.getLayer(), so that value must be 0 to 3. Each list is in insertion
     * order, so the oldest particle sits at index 0.
     */
    public List[] layers = new List[4];
    public Random random = new Random();
    public World world;
    private ItemRenderEngine textureManager;

    /**
     * The world field stays null when null is passed. Each of the four layer lists is created
     * here, and the profiler counter is ticked once per layer.
     */
    public ParticleManager(final World world, final ItemRenderEngine textureManager) {
        if (world != null) {
            this.world = world;
        }
        this.textureManager = textureManager;
        for (int i = 0; i < 4; ++i) {
            this.layers[i] = new ArrayList();
            GameClient.getInstance().profiler.counter.tick();
        }
    }

    /**
     * n is the partial-tick fraction used to blend between the previous and current positions. The
     * camera orientation values read below are passed to every particle's renderParticle.
     */
    public final void renderParticles(final Entity entity, final float n) {
        final float n2 = RenderState2.cosPitch;
        final float n3 = RenderState2.sinPitch;
        final float n4 = RenderState2.cosYaw;
        final float n5 = RenderState2.rayX;
        final float n6 = RenderState2.rayZ;
        // interpolated entity position for this frame
        Particle2.interpPosX = entity.prevPosX + (entity.posX - entity.prevPosX) * n;
        Particle2.interpPosY = entity.prevPosY + (entity.posY - entity.prevPosY) * n;
        Particle2.interpPosZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * n;
        // These static camera fields are shared by every particle and are set to the same
        // interpolated position before any particle is drawn.
        Particle2.cameraX = Particle2.interpPosX;
        Particle2.cameraY = Particle2.interpPosY;
        Particle2.cameraZ = Particle2.interpPosZ;
        // Only layers 0 to 2 are drawn here, so particles in layer 3 are updated but are not
        // rendered by this method.
        for (int l = 0; l < 3; ++l) {
            final int layer = l;
            if (!this.layers[layer].isEmpty()) {
                switch (layer) {
                    case 1: {
                        this.textureManager.bindTexture(TextureAtlas.particleTexture);
                        break;
                    }
                    case 2: {
                        this.textureManager.bindTexture(TextureAtlas.blockTexture);
                        break;
                    }
                    default: {
                        this.textureManager.bindTexture(ParticleManager.particleTexture);
                        break;
                    }
                }
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                // Depth writes are turned off so overlapping translucent particles do not hide
                // each other. The alpha test passes anything above about 1/255. Both settings are
                // restored after draw.
                GL11.glDepthMask(false);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569f);
                final Tessellator instance;
                final Tessellator tessellator = instance = Tessellator.instance;
                final Tessellator tessellator2 = instance;
                // Every particle in the layer adds its quads to this single
                // batch.
                instance.startDrawing(GL11.GL_QUADS);
                for (int i = 0; i < this.layers[layer].size(); ++i) {
                    final Particle2 particle = (Particle2) this.layers[layer].get(i);
                    tessellator.setBrightness(particle.getBrightnessForRender(n));
                    // Any throwable is wrapped in a crash report that records the particle and its
                    // layer, then rethrown, which ends rendering for the rest of the layer.
                    try {
                        particle.renderParticle(tessellator, n, n2, n6, n3, n4, n5);
                    }
                    catch (Throwable t) {
                        final CrashReport reportedException = CrashReport.report(t, StringTable7.strings[907]);
                        final CrashReportSection addEntry = reportedException.addEntry(StringTable7.strings[908], 1);
                        addEntry.addEntry(StringTable7.strings[905], new ObjectToStringCallable(this, particle));
                        addEntry.addEntry(StringTable7.strings[906], new LayerDetailCallable(this, layer));
                        throw new ReportedException(reportedException);
                    }
                }
                tessellator.draw();
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glDepthMask(true);
                // This puts the alpha threshold back to 0.1 for later rendering.
                GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
            }
        }
    }

    /**
     * n to n3 give the block position and n4 is passed to each particle. Nothing spawns when the
     * profile flag is set and chunk loading is not allowed, or when the block's anchor is air.
     */
    public final void addBlockDestroyEffects(final int n, final int n2, final int n3, final Block block, final int n4) {
        final ProfileHolder profileHolder = GameSession.getInstance().state.profileHolder;
        if (profileHolder.flag && !profileHolder.worldAccess.isChunkLoadingAllowed()) {
            return;
        }
        if (block.anchor == Material3.air) {
            return;
        }
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                for (int k = 0; k < 4; ++k) {
                    // Each axis steps through the centres of four sub-cells, at offsets 0.125,
                    // 0.375, 0.625 and 0.875. Subtracting 0.5 gives velocities from -0.375 to
                    // 0.375, each pointing away from the block centre, for 64 particles in all.
                    final double x = n + (i + 0.5) / 4.0;
                    final double y = n2 + (j + 0.5) / 4.0;
                    final double z = n3 + (k + 0.5) / 4.0;
                    this.addParticle(new ColoredParticle2(this.world, x, y, z, x - n - 0.5, y - n2 - 0.5, z - n3 - 0.5, block, n4).init(n, n2, n3));
                }
            }
        }
    }

    public final void updateParticles() {
        for (int l = 0; l < 4; ++l) {
            final int layer = l;
            for (int i = 0; i < this.layers[layer].size(); ++i) {
                final Particle2 particle = (Particle2) this.layers[layer].get(i);
                try {
                    particle.onUpdate();
                }
                catch (Throwable t) {
                    final CrashReport reportedException = CrashReport.report(t, StringTable7.strings[903]);
                    final CrashReportSection addEntry = reportedException.addEntry(StringTable7.strings[904], 1);
                    addEntry.addEntry(StringTable7.strings[905], new ToStringCallable2(this, particle));
                    addEntry.addEntry(StringTable7.strings[906], new CachedValueCallable(this, layer));
                    throw new ReportedException(reportedException);
                }
                if (particle.dead) {
                    // Decrementing i after the removal makes the loop's increment land on the
                    // element that slid into this slot, so no particle is skipped.
                    this.layers[layer].remove(i--);
                }
            }
        }
    }

    /**
     * Both addEffect and add go straight to addParticle, so they share its layer cap.
     */
    public final void addEffect(final Particle2 particle) {
        this.addParticle(particle);
    }

    public final void add(final Particle2 particle) {
        this.addParticle(particle);
    }

    public final void addParticle(final Particle2 particle) {
        final int layer = particle.getLayer();
        // drop the oldest particle once a layer is full
        if (this.layers[layer].size() >= 4000) {
            // ArrayList.remove(0) shifts every remaining element. When the list is full, each new
            // particle costs one such shift.
            this.layers[layer].remove(0);
        }
        this.layers[layer].add(particle);
    }
}
