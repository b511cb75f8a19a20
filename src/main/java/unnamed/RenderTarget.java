/*
 * Wraps an OpenGL framebuffer with a color texture and an optional 24-bit depth renderbuffer, for
 * off-screen rendering that is then drawn back as a screen-sized quad. The constructor and
 * resize() build the GL objects through createFramebuffer(), which clears them once before use.
 * Callers bind() it, draw, unbind, then call drawFramebufferTexture() to show the result. When
 * GlCapabilities reports no extended framebuffer support, every GL method does nothing and
 * resize() only records the size.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class RenderTarget {

    private int framebufferId;
    private int renderbufferId;
    /**
     * Starts as opaque-white RGB with zero alpha; read only by clear().
     */
    private float[] clearColor;

    private int depthBufferId;
    private boolean useDepth;

    private LayoutElement framebufferTarget;

    public int height;

    private RegionFile2 statusTag;
    public int width;
    /** The size under the names that the shader layout reads it by. */
    public int displayWidth, displayHeight;

    public int framebufferHeight;
    public int framebufferWidth;
    public int colorTextureId;

    /**
     * All GL ids are set to -1 before resize() runs, so resize() sees no existing framebuffer and
     * skips deletion on first use.
     */
    public RenderTarget(int width, int height, boolean useDepth) {
        this.useDepth = useDepth;

        renderbufferId = -1;
        colorTextureId = -1;
        depthBufferId = -1;

        clearColor = new float[4];
        clearColor[0] = 1.0F;
        clearColor[1] = 1.0F;
        clearColor[2] = 1.0F;
        clearColor[3] = 0.0F;

        resize(width, height);
    }

    /**
     * Any previous framebuffer, texture and renderbuffer are deleted before new ones are made, so
     * repeated calls do not build up GL objects.
     */
    public final void resize(int newWidth, int newHeight) {
        if (!GlCapabilities.isExtendedFboSupported()) {
            this.width = newWidth;
            this.height = newHeight;
            this.displayWidth = newWidth;
            this.displayHeight = newHeight;
            return;
        }

        // Depth testing is left on after a resize; drawFramebufferTexture() turns it off and does
        // not turn it back on.
        GL11.glEnable(GL11.GL_DEPTH_TEST);

        if (renderbufferId >= 0) {
            this.deleteFramebuffer();
        }

        this.createFramebuffer(newWidth, newHeight);
        // Throws a RuntimeException for any status other than complete, so a failed resize leaves
        // the new ids assigned but unusable.
        checkFramebufferStatus();
        GlCapabilities.bindFramebuffer(GlCapabilities.framebufferTarget, 0);
    }

    public final void clear() {
        this.bind(true);
        GL11.glClearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);
        // color buffer bit, plus the depth buffer bit when a depth buffer is attached
        int clearMask = 16384;
        // The clear depth of 1.0 is the far plane, so after a clear every later fragment passes a
        // less-than depth test.
        if (this.useDepth) {
            GL11.glClearDepth(1.0D);
            clearMask = '\u4100';
        }

        GL11.glClear(clearMask);
        // Leaves framebuffer 0 bound, whatever was bound before the call.
        this.unbindFramebuffer();
    }

    public final void drawFramebufferTexture(int screenWidth, int screenHeight) {
        if (GlCapabilities.isExtendedFboSupported()) {
            // Alpha writes are masked off so the texture's alpha, which starts at 0 with the
            // default clear color, cannot change the target's alpha.
            GL11.glColorMask(true, true, true, false);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glMatrixMode(GL11.GL_PROJECTION);
            GL11.glLoadIdentity();
            // The y axis is flipped so that 0 is the top edge. Near 1000 and far 3000, with the
            // translate of -2000 below, place the z = 0 quad in the middle of the depth range.
            GL11.glOrtho(0.0D, screenWidth, screenHeight, 0.0D, 1000.0D, 3000.0D);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glLoadIdentity();
            GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
            GL11.glViewport(0, 0, screenWidth, screenHeight);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(GL11.GL_COLOR_MATERIAL);
            this.bindColorTexture();
            float right = (float) screenWidth;
            float bottom = (float) screenHeight;
            // createFramebuffer() sets width and framebufferWidth to the same value, so with the
            // shown code this ratio is 1.0; for example, 854 / 854 covers the whole texture.
            float maxU = (float) this.width / (float) this.framebufferWidth;
            float maxV = (float) this.height / (float) this.framebufferHeight;
            Tessellator tessellator = Tessellator.instance;
            // Both names refer to the same shared instance, so every vertex goes into one batch.
            Tessellator builder = tessellator;
            Tessellator spare = tessellator;
            tessellator.startDrawing(GL11.GL_QUADS);
            builder.setColor(-1);
            // The screen's bottom-left corner gets v = 0 because GL textures start at the bottom
            // row. This undoes the y flip of the projection above, so the image appears upright.
            builder.addVertexWithUV(0.0D, (double) bottom, 0.0D, 0.0D, 0.0D);
            builder.addVertexWithUV((double) right, (double) bottom, 0.0D, (double) maxU, 0.0D);
            builder.addVertexWithUV((double) right, 0.0D, 0.0D, (double) maxU, (double) maxV);
            builder.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, (double) maxV);
            builder.draw();
            unbindTexture();
            // Only the depth and color masks are restored; depth test, lighting, alpha test, blend
            // and both matrices stay as set above.
            GL11.glDepthMask(true);
            GL11.glColorMask(true, true, true, true);
        }

    }

    public final void bind(boolean setViewport) {
        if (GlCapabilities.isExtendedFboSupported()) {
            GlCapabilities.bindFramebuffer(GlCapabilities.framebufferTarget, this.renderbufferId);
            if (setViewport) {
                GL11.glViewport(0, 0, this.width, this.height);
            }
        }
    }

    private static void checkFramebufferStatus() {
        int i;
        // Each incomplete status has its own message. Any other non-complete value falls through
        // to the last throw, with the raw status appended.
        if ((i = GlCapabilities.checkFramebufferStatus(GlCapabilities.framebufferTarget)) != GlCapabilities.framebufferCompleteValue) {
            if (i == GlCapabilities.framebufferIncompleteAttachment) {
                throw new RuntimeException(ConstantStrings.stringPool[719]);
            }

            if (i == GlCapabilities.framebufferIncompleteMissingAttachment) {
                throw new RuntimeException(ConstantStrings.stringPool[720]);
            }

            if (i == GlCapabilities.framebufferIncompleteDrawBuffer) {
                throw new RuntimeException(ConstantStrings.stringPool[721]);
            }

            if (i == GlCapabilities.framebufferIncompleteReadBuffer) {
                throw new RuntimeException(ConstantStrings.stringPool[722]);
            }

            throw new RuntimeException(ConstantStrings.stringPool[723] + i);
        }

    }

    public static void unbindTexture() {
        if (GlCapabilities.isExtendedFboSupported()) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        }

    }

    private void createFramebuffer(int width, int height) {
        this.width = width;
        this.height = height;
        // The storage size and the display size are kept equal to the logical size, so
        // drawFramebufferTexture() samples the whole texture.
        this.framebufferWidth = width;
        this.framebufferHeight = height;
        this.displayWidth = width;
        this.displayHeight = height;
        if (!GlCapabilities.isExtendedFboSupported()) {
            this.clear();
        } else {
            this.renderbufferId = GlCapabilities.genFramebuffers();
            this.colorTextureId = TextureUtils.genTexture();
            if (this.useDepth) {
                this.depthBufferId = GlCapabilities.genRenderbuffers();
            }

            // setFilterMode() unbinds the texture when it finishes, which is why the texture is
            // bound again on the next line.
            this.setFilterMode(9728);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.colorTextureId);
            // The null pixel buffer allocates RGBA8 storage with undefined contents; the clear()
            // call below fills it before first use.
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.framebufferWidth, this.framebufferHeight, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
            GlCapabilities.bindFramebuffer(GlCapabilities.framebufferTarget, this.renderbufferId);
            // The framebuffer must be bound here, because the attach calls act on whatever is
            // bound at framebufferTarget.
            GlCapabilities.framebufferTexture2D(GlCapabilities.framebufferTarget, GlCapabilities.colorAttachment0, GL11.GL_TEXTURE_2D, this.colorTextureId, 0);
            if (this.useDepth) {
                GlCapabilities.bindRenderbuffer(GlCapabilities.renderbufferTarget, this.depthBufferId);
                GlCapabilities.renderbufferStorage(GlCapabilities.renderbufferTarget, GL14.GL_DEPTH_COMPONENT24, this.framebufferWidth, this.framebufferHeight);
                GlCapabilities.framebufferRenderbuffer(GlCapabilities.framebufferTarget, GlCapabilities.depthAttachment, GlCapabilities.renderbufferTarget, this.depthBufferId);
            }

            this.clear();
            unbindTexture();
        }

    }

    private void bindColorTexture() {
        if (GlCapabilities.isExtendedFboSupported()) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.colorTextureId);
        }

    }

    /**
     * Each id is set back to -1 after it is deleted, so calling this again, or from resize(),
     * skips objects that are already gone.
     */
    public final void deleteFramebuffer() {
        if (GlCapabilities.isExtendedFboSupported()) {
            unbindTexture();
            unbindFramebuffer();
            if (this.depthBufferId >= 0) {
                GlCapabilities.deleteRenderbuffers(this.depthBufferId);
                this.depthBufferId = -1;
            }

            if (this.colorTextureId >= 0) {
                TextureUtils.deleteTexture(this.colorTextureId);
                this.colorTextureId = -1;
            }

            if (this.renderbufferId >= 0) {
                // Framebuffer 0 is bound before the delete, so the framebuffer being freed is
                // never the one left in use.
                GlCapabilities.bindFramebuffer(GlCapabilities.framebufferTarget, 0);
                GlCapabilities.deleteFramebuffers(this.renderbufferId);
                this.renderbufferId = -1;
            }
        }

    }

    public static void unbindFramebuffer() {
        if (GlCapabilities.isExtendedFboSupported()) {
            GlCapabilities.bindFramebuffer(GlCapabilities.framebufferTarget, 0);
        }

    }

    /**
     * Sets both min and mag filters to the same value and clamps wrapping on both axes. The
     * texture is unbound afterward, so texture unit 0 ends up with nothing bound.
     */
    public final void setFilterMode(int filter) {
        if (GlCapabilities.isExtendedFboSupported()) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.colorTextureId);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, (float) filter);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, (float) filter);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        }

    }

    /**
     * Only stores the values; they take effect at the next clear(), which also runs inside every
     * resize().
     */
    public final void setClearColor(float red, float green, float blue, float alpha) {
        this.clearColor[0] = red;
        this.clearColor[1] = green;
        this.clearColor[2] = blue;
        this.clearColor[3] = alpha;
    }
}
