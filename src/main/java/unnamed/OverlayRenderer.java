/*
 * Draws a loading overlay into an offscreen framebuffer and receives progress and status messages
 * through the LogSink2 callbacks. logText and logError store the main heading and set up an
 * orthographic projection. logWarning stores the subtitle and forces an immediate redraw. logCount
 * throttles redraws to one per 100 ms and paints a tiled background, an optional progress bar and
 * both text lines, centred on screen. The textPending flag decides what happens once the client
 * stops running: each entry point returns quietly if it was set by logError, and otherwise throws
 * LoadFailureError.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class OverlayRenderer implements LogSink2
{
    private String secondaryText = LiteralStrings.strings[139];
    private String primaryText = LiteralStrings.strings[139];
    /**
     * Starts at construction time, so a logCount arriving within the first 100 ms draws nothing.
     */
    private long lastRedrawTime;
    private LogEvent textFont;
    private TextureCache textureCache;
    private ParseMode renderTarget;
    private boolean textPending;
    private GameClient renderContext;
    private MipLevelSize screenLayout;
    private RenderTarget framebuffer;
    private OverlayTextUpdater stateCache;

    @Override
    public final void flush()
    {
    }

    @Override
    public final void logCount(int progress)
    {
        // Stopping is fatal unless the last heading came through logError; in that case the call
        // is skipped quietly.
        if (!renderContext.running)
        {
            if (textPending)
                return;

            throw new LoadFailureError();
        }

        // Redraw at most once every 100 ms
        long l;
        // Example: a call at 1050 ms after a redraw at 1000 ms returns early; one at 1100 ms
        // redraws and records 1100.
        if ((l = GameClient.getTimeMillis()) - lastRedrawTime < 100L)
        {
            return;
        }

        lastRedrawTime = l;
        MipLevelSize layout = new MipLevelSize(renderContext, renderContext.width, renderContext.height);
        MipLevelSize temp = layout;

        int miplevel = layout.levels;

        temp = layout;
        int width = layout.width;

        int height = layout.height;
        if (GlCapabilities.isExtendedFboSupported())
            framebuffer.clear();
        else
            GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        
        framebuffer.bind(false);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // The projection spans 100 to 300 in depth, so the later translate by -200 puts z = 0
        // geometry in the middle of that range.
        GL11.glOrtho(0.0D, layout.tileWidth, layout.tileHeight, 0.0D, 100D, 300D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -200F);
        if (!GlCapabilities.isExtendedFboSupported())
        {
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        }

        Tessellator tessellator = Tessellator.instance;
        GameClient renderContext = this.renderContext;

        this.renderContext.textureManager.bindTexture(ScreenDrawer.iconTexture);
        Tessellator tes = tessellator;
        Tessellator tessellator2 = tes;
        // Full-screen background quad; dividing the UVs by 32 repeats the icon texture once per 32
        // units, so a 320-wide screen shows it 10 times across.
        tes.startDrawingQuads(GL11.GL_QUADS);

        tessellator2.setColor(0x404040);
        tessellator2.addVertexWithUV(0.0D, height, 0.0D, 0.0D, (float)height / 32F);
        tessellator2.addVertexWithUV(width, height, 0.0D, (float)width / 32F, (float)height / 32F);
        tessellator2.addVertexWithUV(width, 0.0D, 0.0D, (float)width / 32F, 0.0D);
        tessellator2.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        tes = tessellator2;
        tessellator2.draw();

        // A negative progress, such as logWarning's -1, leaves out the bar. The bar is 100 units
        // wide, so progress maps one unit per percent.
        if (progress >= 0)
        {
            // Example: width 320 and height 240 put the bar at x 110..210, y 136..138; progress 40
            // makes the green part run from 110 to 150.
            int x = width / 2 - 50;
            int y = height / 2 + 16;
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            Tessellator tessellator3 = tessellator;

            tessellator.startDrawingQuads(GL11.GL_QUADS);
            tessellator.setColor(0x808080);
            tessellator.addVertex(x, y, 0.0D);
            tessellator.addVertex(x, y + 2, 0.0D);
            tessellator.addVertex(x + 100, y + 2, 0.0D);
            tessellator.addVertex(x + 100, y, 0.0D);
            // The green fill is drawn over the grey track with the same y range, so only its width
            // changes with progress.
            tessellator.setColor(0x80ff80);
            tessellator.addVertex(x, y, 0.0D);
            tessellator.addVertex(x, y + 2, 0.0D);
            tessellator.addVertex(x + progress, y + 2, 0.0D);
            tessellator.addVertex(x + progress, y, 0.0D);
            tessellator3 = tessellator;
            tessellator.draw();
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }

        GL11.glEnable(GL11.GL_BLEND);
        GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);

        // The heading sits 20 units above the vertical centre and the subtitle 4 units below it;
        // each is centred by subtracting its measured string width.
        renderContext.fontRenderer.drawString(primaryText, (float)((width - renderContext.fontRenderer.getStringWidth(primaryText)) / 2), (float)(height / 2 - 4 - 16), 0xffffff);

        renderContext.fontRenderer.drawString(secondaryText, (float)((width - renderContext.fontRenderer.getStringWidth(secondaryText)) / 2), (float)(height / 2 - 4 + 8), 0xffffff);

        RenderTarget.unbindFramebuffer();

        if (GlCapabilities.isExtendedFboSupported())
        {
            // The framebuffer is resized to the layout size times its level count only after
            // drawing and unbinding.
            framebuffer.resize(width * miplevel, height * miplevel);
        }

        renderContext.checkDisplayResize();

        try
        {
            Thread.yield();
        }
        catch (Exception exception) { }
    }

    private void updateText(String text)
    {
        // The heading is stored before the running check, so it is kept even when the method then
        // returns or throws.
        primaryText = text;
        if (!renderContext.running)
        {
            if (textPending)
                return;

            throw new LoadFailureError();
        }

        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();

        // With extended FBO support the projection uses the layout captured in the constructor,
        // scaled by its levels; otherwise a layout is built fresh from the current client size.
        if (GlCapabilities.isExtendedFboSupported())
        {
            int layers = screenLayout.levels;
            GL11.glOrtho(0.0D, screenLayout.width * layers, screenLayout.height * layers, 0.0D, 100D, 300D);
        }
        else
        {
            MipLevelSize layout = new MipLevelSize(renderContext, renderContext.width, renderContext.height);
            GL11.glOrtho(0.0D, layout.tileWidth, layout.tileHeight, 0.0D, 100D, 300D);
        }

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -200F);
    }

    @Override
    public final void logError(String text)
    {
        // Setting the flag first makes updateText return quietly instead of throwing if the client
        // has stopped.
        textPending = true;
        updateText(text);
    }

    @Override
    public final void logWarning(String text)
    {
        if (!renderContext.running)
        {
            if (textPending)
                return;

            throw new LoadFailureError();
        }
        else
        {
            // Zeroing the timestamp makes the throttle check pass, so the subtitle is drawn at
            // once with no bar. Zeroing it again afterwards lets the next logCount redraw
            // immediately as well.
            lastRedrawTime = 0L;
            secondaryText = text;
            logCount(-1);
            lastRedrawTime = 0L;
            return;
        }
    }

    @Override
    public final void logText(String text)
    {
        // Clearing the flag means a stopped client makes updateText throw LoadFailureError.
        textPending = false;
        updateText(text);
    }

    public OverlayRenderer(GameClient renderContext)
    {
        lastRedrawTime = GameClient.getTimeMillis();
        this.renderContext = renderContext;
        // This layout is kept for the lifetime of the renderer, while logCount measures a new one
        // on every redraw.
        screenLayout = new MipLevelSize(renderContext, renderContext.width, renderContext.height);
        framebuffer = new RenderTarget(renderContext.width, renderContext.height, false);
        framebuffer.setFilterMode(9728);
    }
}
