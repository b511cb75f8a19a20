/*
 * Renders an offscreen pass into GameRenderer's main framebuffer once every frameInterval calls,
 * and provides the helper passes for in-hand items, eye passes, blended geometry and a scrolling
 * quad. renderFramebufferPass binds the framebuffer and draws world layer 0 and entities. It then
 * optionally copies to unit 5, draws layer 1 and a debug entity pass, and regenerates mipmaps.
 * Last, it rebinds the default framebuffer and restores the matrices and draw mode. While it runs,
 * GameRenderer.framebufferActive is true: the GUI, overlay and blended passes skip their work, and
 * drawGlowQuad draws without checking its shared flag. All state is shared through GameRenderer's
 * static fields.
 */
package unnamed;

import static org.lwjgl.opengl.EXTFramebufferObject.*;
import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL13.*;
import static org.lwjgl.opengl.GL20.glDrawBuffers;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public final class FramebufferRenderer {

    /**
     * Texture bound by drawGlowQuad before its quad is drawn; created once, when the class is
     * initialised.
     */
    private static ResourceLocation tessellatorHolder = new ResourceLocation(LiteralStrings.strings[509]);

    public static void renderFramebufferPass(EffectManager effects, float partialTicks) {
        // With no color textures there is nothing to render into, so the method returns before the
        // countdown is decremented, and the countdown keeps its old value.
        if (GameRenderer.colorTextureCount <= 0) {
            return;
        }

        // Pre-decrement gates the pass. For example, with frameInterval 3 the countdown is reset
        // to 3 after a pass, the next two calls reach 2 and 1 and return, and the third reaches 0
        // and renders, so the pass runs once every three calls.
        if (--GameRenderer.frameCountdown > 0) {
            return;
        }

        GameClient client = GameClient.getInstance();
        client.profiler.startSection(StringTable6.strings[785]);
        WorldGridRenderer worldGrid = client.renderGlobal;
        // Set before any drawing so that passes called from inside this one see it; it is cleared
        // again only after the layer and entity drawing finish.
        GameRenderer.framebufferActive = true;
        GameRenderer.frameCountdown = GameRenderer.frameInterval;
        // The current draw mode must be saved before it is overridden, because it is written back
        // once drawing ends.
        GameRenderer.savedDrawMode = client.gameSettings.drawMode;
        client.gameSettings.drawMode = 1;

        GameRenderer.bindStage(StringTable6.strings[786]);

        // Both projection and modelview are pushed here and popped in reverse order after the
        // default framebuffer is rebound; these pushes and pops must stay paired or the stacks
        // drift every pass.
        glMatrixMode(GL_PROJECTION);
        glPushMatrix();
        glMatrixMode(GL_MODELVIEW);
        glPushMatrix();

        client.profiler.startSection(StringTable6.strings[787]);
        // Everything drawn from here until the default framebuffer is rebound goes into
        // mainFramebuffer.
        glBindFramebufferEXT(GL_FRAMEBUFFER_EXT, GameRenderer.mainFramebuffer);
        GameRenderer.bindStage(StringTable6.strings[788]);
        GameRenderer.selectTarget(30);

        client.profiler.startSection(StringTable6.strings[789]);
        int eye = 2;
        effects.setupView(partialTicks, eye, ClientMain.getInstance().displayInfo.settings.renderScale);
        GameRenderer.updateTimer(partialTicks);
        RenderState2.updateView(client.player);

        GameRenderer.bindStage(StringTable6.strings[789]);
        glDrawBuffers(GameRenderer.drawBuffers);
        GameRenderer.bindStage(StringTable6.strings[790]);
        // With the read buffer set to GL_NONE, the framebuffer does not need a readable color
        // attachment to be complete.
        glReadBuffer(GL_NONE);
        GameRenderer.bindStage(StringTable6.strings[791]);

        glFramebufferTexture2DEXT(GL_FRAMEBUFFER_EXT, GL_DEPTH_ATTACHMENT_EXT, GL_TEXTURE_2D, GameRenderer.colorTextures.get(0), 0);
        if (GameRenderer.depthTextureCount != 0) {
            glFramebufferTexture2DEXT(GL_FRAMEBUFFER_EXT, GL_COLOR_ATTACHMENT0_EXT, GL_TEXTURE_2D, GameRenderer.depthTextures.get(0), 0);
        }

        GameRenderer.setStage(StringTable6.strings[792]);
        // A white clear color makes a cleared color attachment read 1.0 in every channel.
        GL11.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        // // Color is cleared only when a texture was attached to color attachment 0 just above.
        GL11.glClear((GameRenderer.depthTextureCount != 0) ? GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT : GL_DEPTH_BUFFER_BIT);

        GameRenderer.bindStage(StringTable6.strings[787]);
        client.profiler.startSection(StringTable6.strings[793]);
        Frustum2 frustum2 = Frustum.updateFrustum();

        client.profiler.startSection(StringTable6.strings[794]);
        FrustumCuller cullFrustum = new FrustumCuller(frustum2);
        LivingEntity entity = client.renderViewEntity;
        // Interpolates between the previous and current positions by partialTicks. For example,
        // previous 10, current 12 and partialTicks 0.25 give 10.5.
        double entityX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        double entityY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        double entityZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
        // The culler is placed at the camera entity's interpolated position, so culling matches
        // where the view was set up for this partial tick.
        cullFrustum.setPosition(entityX, entityY, entityZ);

        GlStates.setShadeModel(GL_SMOOTH);
        GlStates.enableDepthTest();
        GlStates.setDepthFunc(GL_LEQUAL);
        GlStates.setDepthMask(true);
        GlStates.setColorMask(true, true, true, true);
        GlStates.disableCullFace();

        client.profiler.startSection(StringTable6.strings[795]);

        client.textureManager.bindTexture(TextureAtlas.missingLocation);
        client.profiler.startSection(StringTable6.strings[796]);
        ++effects.renderCount;

        // Only cells whose built flag is false are marked dirty; the dirty flags of built cells
        // are left as they were.
        RenderChunk[] chunks = worldGrid.cells;
        for (int j = 0; j < chunks.length; ++j) {
            if (!chunks[j].built) {
                chunks[j].dirty = true;
            }
        }

        client.profiler.startSection(StringTable6.strings[797]);
        client.profiler.startSection(StringTable6.strings[798]);
        GlStates.setMatrixMode(GL_MODELVIEW);
        GlStates.pushMatrix();
        GlStates.popMatrix();

        // Layer 0 is drawn with smooth shading and the depth state set above, before any entities.
        worldGrid.renderLayer(0, partialTicks);
        GameRenderer.bindStage(StringTable6.strings[799]);
        GlStates.setShadeModel(GL_FLAT);
        GlStates.setAlphaFunc(GL_GREATER, 0.1F);
        GlStates.setMatrixMode(GL_MODELVIEW);
        GlStates.loadIdentity();
        // This push is paired with the pop right after entity rendering, so entity transforms do
        // not leak into later drawing.
        GlStates.pushMatrix();

        client.profiler.startSection(StringTable6.strings[800]);
        // When the debug hook is enabled it is invoked with 0 before this entity pass; the second
        // entity pass further down calls it with 1 before and -1 after.
        if (ReflectUtil.debugEnabled.isEnabled()) {
            ReflectUtil.invokeStaticVoid(ReflectUtil.debugEnabled, 0);
        }
        RenderState.enableLighting();
        worldGrid.renderEntities(entity, cullFrustum, partialTicks);
        RenderState.disableLighting();
        GlStates.setMatrixMode(GL_MODELVIEW);
        GlStates.popMatrix();

        // Fix render state
        GameRenderer.bindStage(StringTable6.strings[800]);
        GlStates.setMatrixMode(GL_MODELVIEW);
        GlStates.loadIdentity();
        GlStates.setDepthMask(true);
        GlStates.disableBlend();
        GlStates.enableCullFace();
        GlStates.setBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, GL_ONE, GL_ZERO);
        GlStates.setAlphaFunc(GL_GREATER, 0.1F);
        // With at least two color textures, a framebufferWidth by framebufferHeight region
        // starting at the origin is copied into level 0 of the texture bound on unit 5. The active
        // unit then returns to 0 so that later binds affect unit 0.
        if (GameRenderer.colorTextureCount >= 2) {
            GlStates.setActiveUnit(GL_TEXTURE5);
            GameRenderer.bindStage(StringTable6.strings[801]);
            GL11.glCopyTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, 0, 0, GameRenderer.framebufferWidth, GameRenderer.framebufferHeight);
            GameRenderer.bindStage(StringTable6.strings[802]);
            GlStates.setActiveUnit(GL_TEXTURE0);
        }
        GlStates.disableBlend();
        GlStates.setDepthMask(true);
        client.textureManager.bindTexture(TextureAtlas.missingLocation);
        GlStates.setShadeModel(GL_SMOOTH);

        GameRenderer.bindStage(StringTable6.strings[803]);
        glDrawBuffers(GameRenderer.drawBuffers);

        GameRenderer.bindStage(StringTable6.strings[804]);
        GameRenderer.setStage(StringTable6.strings[803]);

        // Layer 1 is drawn only when depth textures exist.
        if (GameRenderer.hasDepthTextures()) {
            client.profiler.startSection(StringTable6.strings[805]);
            worldGrid.renderLayer(1, partialTicks);
            GameRenderer.bindStage(StringTable6.strings[805]);
        }

        // A second entity pass runs only while the debug hook is enabled, with lighting on around
        // it.
        if (ReflectUtil.debugEnabled.isEnabled()) {
            RenderState.enableLighting();
            ReflectUtil.invokeStaticObject(ReflectUtil.debugEnabled, 1);
            worldGrid.renderEntities(entity, cullFrustum, partialTicks);
            ReflectUtil.invokeStaticObject(ReflectUtil.debugEnabled, -1);
            RenderState.disableLighting();
            GameRenderer.bindStage(StringTable6.strings[806]);
        }

        GlStates.setShadeModel(GL_FLAT);
        GlStates.setDepthMask(true);
        GlStates.enableCullFace();
        GlStates.disableBlend();
        glFlush();
        GameRenderer.bindStage(StringTable6.strings[807]);

        // Cleared before the mipmap work and the framebuffer rebind, so eye and blended passes
        // called after this method run normally again.
        GameRenderer.framebufferActive = false;
        client.gameSettings.drawMode = GameRenderer.savedDrawMode;
        client.profiler.startSection(StringTable6.strings[808]);

        // Mipmaps are regenerated because the level-0 contents were just redrawn. Color textures use units
        // 4 and 5, depth textures units 13 and 14, and the second of each is touched only when its
        // count is at least 2.
        if (GameRenderer.mipmapsRequested) {
            if (GameRenderer.colorTextureCount > 0) {
                if (GameRenderer.colorMipmaps[0]) {
                    GlStates.setActiveUnit(GL_TEXTURE4);
                    GlStates.bindTexture2D(GameRenderer.colorTextures.get(0));
                    GL30.glGenerateMipmap(GL_TEXTURE_2D);
                    // The min filter is set after generation so sampling uses the new levels: the
                    // nearest flag picks GL_NEAREST_MIPMAP_NEAREST, otherwise
                    // GL_LINEAR_MIPMAP_LINEAR.
                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GameRenderer.colorNearest[0] ? GL_NEAREST_MIPMAP_NEAREST : GL_LINEAR_MIPMAP_LINEAR);
                }
                if (GameRenderer.colorTextureCount >= 2 && GameRenderer.colorMipmaps[1]) {
                    GlStates.setActiveUnit(GL_TEXTURE5);
                    GlStates.bindTexture2D(GameRenderer.colorTextures.get(1));
                    GL30.glGenerateMipmap(GL_TEXTURE_2D);
                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GameRenderer.colorNearest[1] ? GL_NEAREST_MIPMAP_NEAREST : GL_LINEAR_MIPMAP_LINEAR);
                }
                GlStates.setActiveUnit(GL_TEXTURE0);
            }

            if (GameRenderer.depthTextureCount > 0) {
                if (GameRenderer.depthMipmaps[0]) {
                    GlStates.setActiveUnit(GL_TEXTURE13);
                    GlStates.bindTexture2D(GameRenderer.depthTextures.get(0));
                    GL30.glGenerateMipmap(GL_TEXTURE_2D);
                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GameRenderer.depthNearest[0] ? GL_NEAREST_MIPMAP_NEAREST : GL_LINEAR_MIPMAP_LINEAR);
                }
                if (GameRenderer.depthTextureCount >= 2 && GameRenderer.depthMipmaps[1]) {
                    GlStates.setActiveUnit(GL_TEXTURE14);
                    GlStates.bindTexture2D(GameRenderer.depthTextures.get(1));
                    GL30.glGenerateMipmap(GL_TEXTURE_2D);
                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GameRenderer.depthNearest[1] ? GL_NEAREST_MIPMAP_NEAREST : GL_LINEAR_MIPMAP_LINEAR);
                }
                GlStates.setActiveUnit(GL_TEXTURE0);
            }
        }

        GameRenderer.bindStage(StringTable6.strings[808]);
        // Drawing returns to the default framebuffer, and the viewport is reset to the full window
        // size.
        glBindFramebufferEXT(GL_FRAMEBUFFER_EXT, GameRenderer.defaultFramebuffer);
        GL11.glViewport(0, 0, GameRenderer.windowWidth, GameRenderer.windowHeight);
        // Clearing bufferCache means a later renderScene saves and restores null until something
        // sets it again.
        GameRenderer.bufferCache = null;
        client.textureManager.bindTexture(TextureAtlas.missingLocation);
        GameRenderer.selectTarget(7);
        GL11.glMatrixMode(GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL_MODELVIEW);
        GameRenderer.bindStage(StringTable6.strings[809]);

    }

    /**
     * Draws the first-person item. In hand mode it first draws an extra copy into handTarget with
     * depth test GL_ALWAYS, with inHandPass set only during that draw. It then always draws again
     * with GL_LEQUAL in white. setHandRendering brackets the whole method.
     */
    public static void renderScene(ItemInHandRenderer scene, float partialTicks, boolean handMode) {
        GameRenderer.setHandRendering(true);
        GlStates.setDepthMask(true);

        if (handMode) {
            GlStates.setDepthFunc(GL_ALWAYS);
            GL11.glPushMatrix();
            // bufferCache is read before the target switch and handed to restoreBuffer after the
            // draw, so the earlier value is put back.
            IntBuffer buffer = GameRenderer.bufferCache;

            GameRenderer.selectTarget(GameRenderer.handTarget);
            GameRenderer.inHandPass = true;
            scene.renderItemInFirstPerson(partialTicks);
            GameRenderer.inHandPass = false;

            GameRenderer.restoreBuffer(buffer);
            GL11.glPopMatrix();
        }

        GlStates.setDepthFunc(GL_LEQUAL);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        scene.renderItemInFirstPerson(partialTicks);
        GameRenderer.setHandRendering(false);
    }

    /**
     * Runs only when no framebuffer pass is active and isPassEnabled is false; it renders eye pass
     * 2 with setInPass(false) between prepareFrame and finishFrame, then marks the overlay ready.
     */
    public static void renderGuiPass(EffectManager effects, float partialTicks, int renderPass) {
        if (!GameRenderer.framebufferActive && !GameRenderer.isPassEnabled()) {
            GameRenderer.prepareFrame();
            GameRenderer.setInPass(false);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            effects.renderEye(partialTicks, 2, true, false, false);
            GameRenderer.finishFrame();
            GameRenderer.setOverlayReady(true);
        }
    }

    /**
     * Like renderGuiPass, but it is gated on isFrameBlocked, enables blending, uses
     * setInPass(true), passes renderPass through, and sets the last renderEye flag to true.
     */
    public static void renderOverlayPass(EffectManager effects, float partialTicks, int renderPass) {
        if (!GameRenderer.framebufferActive && !GameRenderer.isFrameBlocked()) {
            GameRenderer.prepareFrame();
            GlStates.enableBlend();
            GameRenderer.setInPass(true);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            effects.renderEye(partialTicks, renderPass, true, false, true);
            GameRenderer.finishFrame();
            GameRenderer.setOverlayReady(true);
        }
    }

    public static void renderAt(FrustumCuller frustum, double x, double y, double z) {
        frustum.setPosition(x, y, z);
    }

    /**
     * Returns false without drawing when no framebuffer pass is active and the shared flag at
     * activeIndex is 0. Otherwise it draws one flat unit quad at height y + 0.75 spanning x to x +
     * 1 and z to z + 1, and returns true.
     */
    public static boolean drawGlowQuad(double x, double y, double z, float partialTicks) {
        if (!GameRenderer.framebufferActive && GameRenderer.sharedFlags[GameRenderer.activeIndex] == 0) {
            return false;
        } else {
            GlStates.disableLighting();
            Config2.getTextureManager().bindTexture(tessellatorHolder);
            Tessellator tess = Tessellator.instance;
            tess.startDrawing(GL_QUADS);
            // Texture coordinates scroll with wall-clock time and wrap every 100000 ms. For
            // example, a remainder of 25000 gives an offset of 0.25, so each corner's UVs lie
            // between 0.25 and 0.45.
            long time = System.currentTimeMillis() % 100000L;
            float uOffset = time / 100000.0F;
            tess.setColor(0.075F, 0.15F, 0.2F, 1.0F);
            tess.setBrightness(15728880);
            tess.addVertexWithUV(x, y + 0.75, z + 1.0, uOffset + 0.0F, uOffset + 0.0F);
            tess.addVertexWithUV(x + 1.0, y + 0.75, z + 1.0, uOffset + 0.0F, uOffset + 0.2F);
            tess.addVertexWithUV(x + 1.0, y + 0.75, z, uOffset + 0.2F, uOffset + 0.2F);
            tess.addVertexWithUV(x, y + 0.75, z, uOffset + 0.2F, uOffset + 0.0F);
            tess.draw();
            // Lighting is re-enabled after the draw whatever its state was before the call.
            GlStates.enableLighting();
            return true;
        }
    }

    /**
     * Skipped while a framebuffer pass is active; otherwise the eye pass is drawn between
     * beginBlend and endBlend with the flags false, true, false.
     */
    public static void renderBlendedPass(EffectManager effects, float partialTicks, int renderPass) {
        if (!GameRenderer.framebufferActive) {
            GameRenderer.beginBlend();
            effects.renderEye(partialTicks, renderPass, false, true, false);
            GameRenderer.endBlend();
        }
    }
}
