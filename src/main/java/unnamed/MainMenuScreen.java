/*
 * Builds and draws a title menu. The constructor picks a random non-empty line from a text
 * resource as the splash. If neither OpenGL 2.0 nor the shader flag is available, it also fills in
 * a notice text, a second line and an address. hasWorld creates the panorama texture, may swap the
 * splash on certain calendar days, lays out the buttons and measures the notice box under
 * panoramaLock, which handleMousePressed also holds when hit-testing that box. renderButtons draws
 * a rotating six-face cube into a 256x256 viewport, smears it repeatedly with drawBlurredPanorama,
 * stretches the result over the screen, and then draws icons, texts and buttons, all animated by
 * the counters that fastRandomTick advances.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

/**
 * Passes itself as parent to the screens it opens, and onStateChanged reacts to confirm results
 * tagged 12 and 13.
 */
public final class MainMenuScreen extends ScreenOverlay implements GuiActionListener
{

    private static ResourceLocation backgroundTexture5;
    private BlockEntityData2             blockData;
    private ButtonWidget3                lastButton;
    private static ResourceLocation            splashFile;
    /**
     * Left edge of the box around splashText and versionText; logoTop, logoRight and logoBottom
     * complete it, and the same box is both drawn and hit-tested.
     */
    private int logoLeft;
    private String                        splashText;
    /**
     * Counts fastRandomTick calls; together with partialTicks it sets the cube's tilt and yaw each
     * frame.
     */
    private int ticks;
    /**
     * Title icon rotation in degrees, kept within 0..180 by fastRandomTick.
     */
    private float spinAngle;
    /**
     * 256x256 raster behind panoramaBufferId, the texture that drawBlurredPanorama copies the
     * rendered cube into.
     */
    private ImageRaster                   panoramaTexture;
    private ResourceLocation                       panoramaBufferId;
    private float spinOffset;
    private static Logger                        logger;
    private static String                        copyrightText;
    private HeadModel2                headModel;
    private int logoTop;
    private String                        holidaySplash;
    private int logoBottom;
    private int logoRight;
    /**
     * Holds the pixel width of splashText, measured in hasWorld.
     */
    private int titleHeight;
    private static Random                        random;
    /**
     * Phase in radians for spinAngle, advanced by pi/50 per tick.
     */
    private double panoramaAngle;
    private ResourceLocation                       titleTexture;
    /**
     * Assigned only in the constructor's fallback branch, so it stays null otherwise; it is the
     * address passed to the id 13 confirm screen and then opened.
     */
    private String                        serverAddress;
    private ItemListContainer           itemList;
    /**
     * Guards the box bounds between the layout in hasWorld and the hit test in handleMousePressed.
     */
    private Object                        panoramaLock;
    private int versionWidth;
    private String                        versionText;
    private ResourceLocation                       editionTexture;
    /**
     * One texture per cube face; the index matches the face loop in renderButtons.
     */
    private static ResourceLocation[]          panoramaFaces;
    
    static {
        MainMenuScreen.logger = LogManager.getLogger();
        MainMenuScreen.splashFile = new ResourceLocation(StringTable4.strings[308]);
        new ResourceLocation(StringTable4.strings[309]);
        MainMenuScreen.panoramaFaces = new ResourceLocation[] { new ResourceLocation(StringTable4.strings[310]), new ResourceLocation(StringTable4.strings[311]), new ResourceLocation(StringTable4.strings[312]), new ResourceLocation(StringTable4.strings[313]), new ResourceLocation(StringTable4.strings[314]), new ResourceLocation(StringTable4.strings[315]) };
        MainMenuScreen.random = new Random();
        // Default value of versionText, used unless the constructor's fallback branch replaces it.
        MainMenuScreen.copyrightText = StringTable4.strings[316] + FormatCodes.colorCode + StringTable4.strings[317] + ChatColor.RESET + StringTable4.strings[318];
    }
    
    public MainMenuScreen() {
        // Kept as the splash if the resource cannot be read or holds no usable line.
        this.holidaySplash = ConstantStrings.stringPool[463];
        this.spinAngle = 0.0f;
        this.titleTexture = new ResourceLocation(StringTable4.strings[290]);
        this.editionTexture = new ResourceLocation(StringTable4.strings[291]);
        this.panoramaLock = new Object();
        this.versionText = MainMenuScreen.copyrightText;
        BufferedReader reader = null;
        try {
            final ArrayList list = new ArrayList();
            // Reads the resource as UTF-8; lines are trimmed and blank ones skipped.
            reader = new BufferedReader(new InputStreamReader(GameClient.getInstance().resourceManager.getResource(MainMenuScreen.splashFile).getInputStream(), Charsets.UTF_8));
            String s2;
            while ((s2 = reader.readLine()) != null) {
                s2 = s2.trim();
                if (!s2.isEmpty()) {
                    list.add(s2);
                }
            }
            if (!list.isEmpty()) {
                // Redraws while the pick has one specific hash code, so a line with that hash is
                // never chosen.
                do {
                    this.holidaySplash = (String) list.get(MainMenuScreen.random.nextInt(list.size()));
                } while (this.holidaySplash.hashCode() == 125780783);
            }
        }
        catch (IOException ex) {
        }
        finally {
            // Closes the reader only if it was opened; close errors are swallowed, like read
            // errors above.
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException ex2) {}
            }
        }
        MainMenuScreen.random.nextFloat();
        // The notice box is drawn and clickable whenever this text is non-empty.
        this.splashText = LiteralStrings.strings[139];
        // Fallback taken only when both OpenGL 2.0 support and the shader flag are missing; it
        // sets the notice, its second line and the address that clicking the box offers.
        if (!GLContext.getCapabilities().OpenGL20 && !GlCapabilities.isShadersAvailableFlag()) {
            this.splashText = I18n.translate(StringTable4.strings[292]);
            this.versionText = I18n.translate(StringTable4.strings[293]);
            this.serverAddress = StringTable4.strings[294];
        }
    }
    
    @Override
    public final boolean isPauseAllowed() {
        return false;
    }
    
    /**
     * Ignores every key, and the superclass handler is not called.
     */
    @Override
    public final void onKeyTyped(final char c, final int i) {
    }
    
    @Override
    public final void onButtonAdded(final ButtonWidget3 button) {
        // Dispatches on the button id; ids are distinct, so at most one branch acts per press.
        if (button.buttonId == 0) {
            this.gameClient.setCurrentScreen(new SettingsScreen(this, this.gameClient.gameSettings));
        }
        if (button.buttonId == 5) {
            this.gameClient.setCurrentScreen(new OptionsMenuScreen(this, this.gameClient.gameSettings, this.gameClient.settingsStore));
        }
        if (button.buttonId == 1) {
            this.gameClient.setCurrentScreen(new SelectWorldScreen(this));
        }
        if (button.buttonId == 2) {
            this.gameClient.setCurrentScreen(new ChatScreen(this));
        }
        if (button.buttonId == 14) {
            final ReflectiveLoader launcher = new ReflectiveLoader();
            launcher.loadEntry(this);
        }
        if (button.buttonId == 4) {
            // Clears the client's running flag rather than switching screens.
            this.gameClient.running = false;
        }
        if (button.buttonId == 11) {
            this.gameClient.joinServer(StringTable4.strings[305], StringTable4.strings[305], TrackerType.INSTANCE);
        }
        if (button.buttonId == 12) {
            // Only offers deletion when saved data exists; the confirm screen reports back with id
            // 12 to onStateChanged.
            final StateRecord2 tracker = this.gameClient.saveLoader.getResource(StringTable4.strings[305]);
            if (tracker != null) {
                final ConfirmScreen confirm = SelectWorldScreen.createWorldEntry(this, tracker.getTitle(), 12);
                this.gameClient.setCurrentScreen(confirm);
            }
        }
    }
    
    @Override
    public final void hasWorld() {
        // The raster is 256x256 to match the viewport and copy size used in renderButtons.
        this.panoramaTexture = new ImageRaster(256, 256);
        this.panoramaBufferId = this.gameClient.textureManager.createLocation(StringTable4.strings[295], this.panoramaTexture);
        final Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar months are zero-based, so +1 gives 1..12, and field 5 is the day of month; each
        // branch swaps in a fixed splash for one date.
        if (instance.get(2) + 1 == 11 && instance.get(5) == 9) {
            this.holidaySplash = StringTable4.strings[296];
        }
        else if (instance.get(2) + 1 == 6 && instance.get(5) == 1) {
            this.holidaySplash = StringTable4.strings[297];
        }
        else if (instance.get(2) + 1 == 12 && instance.get(5) == 24) {
            this.holidaySplash = StringTable4.strings[298];
        }
        else if (instance.get(2) + 1 == 1 && instance.get(5) == 1) {
            this.holidaySplash = StringTable4.strings[299];
        }
        else if (instance.get(2) + 1 == 10 && instance.get(5) == 31) {
            this.holidaySplash = StringTable4.strings[300];
        }
        // Top of the button column, e.g. height 240 gives 108; the second row sits at 132 and the
        // bottom row at 156.
        int l = this.height / 4 + 48;
        // Picks which pair of main buttons exists: ids 11 and 12 or ids 1 and 2, which
        // onButtonAdded maps to different actions.
        if (this.gameClient.isFullscreenAllowed) {
            int width1 = 24;
            int y = l;
            MainMenuScreen menu = this;
            menu.buttons.add(new ButtonWidget3(11, menu.width / 2 - 100, y, I18n.translate(StringTable4.strings[303])));
            menu.lastButton = new ButtonWidget3(12, menu.width / 2 - 100, y + 24, I18n.translate(StringTable4.strings[304]));
            menu.buttons.add(menu.lastButton);
            // Button 12 is only usable when saved data for the world exists
            if (menu.gameClient.saveLoader.getResource(StringTable4.strings[305]) == null) {
                menu.lastButton.enabled = false;
            }
        }
        else {
            int width1 = 24;
            int y = l;
            MainMenuScreen menu = this;
            menu.buttons.add(new ButtonWidget3(1, menu.width / 2 - 100, y, I18n.translate(StringTable4.strings[301])));
            menu.buttons.add(new ButtonWidget3(2, menu.width / 2 - 100, y + 24, I18n.translate(StringTable4.strings[302])));
        }
        // Bottom row: id 0 fills the left 98 px and id 4 the right 98 px of the 200 px column, and
        // the id 5 page-turn button sits 24 px left of it.
        this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, l + 48, 98, 20, I18n.translate(StringConstants3.stringTable[167])));
        this.buttons.add(new ButtonWidget3(4, this.width / 2 + 2, l + 48, 98, 20, I18n.translate(LangStrings.strings[548])));
        this.buttons.add(new PageTurnButton(5, this.width / 2 - 124, l + 48));
        final Object o = this.panoramaLock;
        synchronized (this.panoramaLock) {
            this.titleHeight = this.fontRenderer.getStringWidth(this.splashText);
            this.versionWidth = this.fontRenderer.getStringWidth(this.versionText);
            // The box is as wide as the wider text and centred: width 320 with n=200 gives
            // logoLeft 60 and logoRight 260, with a height of 24 ending just above the first
            // button.
            final int n = Math.max(this.titleHeight, this.versionWidth);
            this.logoLeft = (this.width - n) / 2;
            this.logoTop = this.buttons.get(0).y - 24;
            this.logoRight = this.logoLeft + n;
            this.logoBottom = this.logoTop + 24;
        }
    }
    
    @Override
    public final void onStateChanged(final boolean result, final int id) {
        // A rejected id 12 falls through both branches and leaves the current screen unchanged.
        if (result && id == 12) {
            final ResourceStore saveLoader = this.gameClient.saveLoader;
            // Reloads the store before deleting, then returns to this menu.
            saveLoader.reload();
            saveLoader.deleteWorld(StringTable4.strings[305]);
            this.gameClient.setCurrentScreen(this);
        }
        else if (id == 13) {
            if (result) {
                // Opens serverAddress through a reflectively loaded class
                try {
                    // Looks up a class by name, calls its no-argument static method to get an
                    // instance, and passes serverAddress as a URI to a second method; any
                    // Throwable, such as from a malformed or null address, is logged instead of
                    // propagated.
                    final Class targetClass = Class.forName(LiteralStrings.strings[976]);
                    final Object target = targetClass.getMethod(LiteralStrings.strings[977]).invoke(null, new Object[0]);
                    targetClass.getMethod(LiteralStrings.strings[978], URI.class).invoke(target, new URI(this.serverAddress));
                }
                catch (Throwable t) {
                    MainMenuScreen.logger.error(LiteralStrings.strings[979], t);
                }
            }
            // Returns to this menu whether or not the id 13 dialog was accepted.
            this.gameClient.setCurrentScreen(this);
        }
    }
    
    /**
     * Copies the 256x256 lower-left region of the current framebuffer into the panorama texture,
     * then draws it back three times with small horizontal texture offsets, so each call widens
     * the blur.
     */
    private void drawBlurredPanorama() {
        this.gameClient.textureManager.bindTexture(this.panoramaBufferId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, 0, 0, 256, 256);
        GL11.glEnable(GL11.GL_BLEND);
        GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Alpha writes stay off while smearing, so the destination alpha is left untouched.
        GL11.glColorMask(true, true, true, false);
        final Tessellator tess = Tessellator.instance;
        tess.startDrawing(GL11.GL_QUADS);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        for (int i = 0; i < 3; ++i) {
            // Pass alphas are 1, 1/2 and 1/3, which under alpha blending average the three shifted
            // copies about equally.
            tess.setColorRGBA(1.0f, 1.0f, 1.0f, 1.0f / (i + 1));
            final int i2 = this.width;
            final int j2 = this.height;
            // U offset per pass: i=0 gives -1/256, i=1 gives 0 and i=2 gives +1/256, i.e. one
            // texel left, none, one texel right.
            final float k2 = (i - 1) / 256.0f;
            tess.addVertexWithUV(i2, j2, this.zLevel, k2 + 0.0f, 1.0);
            tess.addVertexWithUV(i2, 0.0, this.zLevel, k2 + 1.0f, 1.0);
            tess.addVertexWithUV(0.0, 0.0, this.zLevel, k2 + 1.0f, 0.0);
            tess.addVertexWithUV(0.0, j2, this.zLevel, k2 + 0.0f, 0.0);
        }
        tess.draw();
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glColorMask(true, true, true, true);
    }
    
    @Override
    public final void handleMousePressed(final int i, final int j, final int k) {
        super.handleMousePressed(i, j, k);
        final Object o = this.panoramaLock;
        // Clicks inside the small top-left area x 7..39, y 5..20 call CornerClickHandler.tick.
        if (i >= 7 && i <= 39 && j >= 5 && j <= 20) {
            CornerClickHandler.tick();
        }
        synchronized (this.panoramaLock) {
            // A click inside the notice box opens a confirm screen for serverAddress with id 13;
            // its answer arrives in onStateChanged.
            if (this.splashText.length() > 0 && i >= this.logoLeft && i <= this.logoRight && j >= this.logoTop && j <= this.logoBottom) {
                final MenuScreen7 confirm = new MenuScreen7(this, this.serverAddress, 13, true);
                confirm.showTitle = false;
                this.gameClient.setCurrentScreen(confirm);
            }
        }
    }
    
    @Override
    public final void renderButtons(final int mouseX, final int mouseY, final float partialTicks) {
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        // Render the six-sided panorama cube into a 256x256 viewport
        RenderTarget.unbindFramebuffer();
        GL11.glViewport(0, 0, 256, 256);
        final Tessellator cubeTess = Tessellator.instance;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        Project.gluPerspective(120.0f, 1.0f, 0.05f, 10.0f);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        // With depth writes off, overlapping faces and passes combine only through blending.
        GL11.glDepthMask(false);
        GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // 64 jittered passes on an 8x8 grid: x shift (pass%8/8-0.5)/64 runs from -1/128 to 3/512,
        // and y likewise from pass/8, so layering them softens edges.
        for (int pass = 0; pass < 64; ++pass) {
            GL11.glPushMatrix();
            GL11.glTranslatef((pass % 8 / 8.0f - 0.5f) / 64.0f, (pass / 8 / 8.0f - 0.5f) / 64.0f, 0.0f);
            // Tilt oscillates about 20 degrees with amplitude 25, roughly between -5 and 45.
            GL11.glRotatef(MathHelper2.fastSin((this.ticks + partialTicks) / 400.0f) * 25.0f + 20.0f, 1.0f, 0.0f, 0.0f);
            // The two factors multiply to about 0.1, giving roughly 0.1 degree of yaw per tick and
            // a full turn every 3600 ticks.
            GL11.glRotatef(-(this.ticks + partialTicks) * 0.055882353f * 1.7894737f, 0.0f, 1.0f, 0.0f);
            for (int face = 0; face < 6; ++face) {
                GL11.glPushMatrix();
                // Faces 0..3 turn around the Y axis and 4..5 around the X axis, so the same quad
                // at z=1 forms all six sides.
                if (face == 1) {
                    GL11.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
                }
                if (face == 2) {
                    GL11.glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
                }
                if (face == 3) {
                    GL11.glRotatef(-90.0f, 0.0f, 1.0f, 0.0f);
                }
                if (face == 4) {
                    GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
                }
                if (face == 5) {
                    GL11.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
                }
                this.gameClient.textureManager.bindTexture(MainMenuScreen.panoramaFaces[face]);
                cubeTess.startDrawing(GL11.GL_QUADS);
                // Pass alpha is 255/(pass+1) in integer math: 255, 127, 85 ... 3, so later passes
                // add less.
                cubeTess.setColorRGBA_I(16777215, 255 / (pass + 1));
                cubeTess.addVertexWithUV(-1.0, -1.0, 1.0, 0.0, 0.0);
                cubeTess.addVertexWithUV(1.0, -1.0, 1.0, 1.0, 0.0);
                cubeTess.addVertexWithUV(1.0, 1.0, 1.0, 1.0, 1.0);
                cubeTess.addVertexWithUV(-1.0, 1.0, 1.0, 0.0, 1.0);
                cubeTess.draw();
                GL11.glPopMatrix();
            }
            GL11.glPopMatrix();
            // From the second pass on, alpha writes are disabled, so only the first pass sets
            // destination alpha.
            GL11.glColorMask(true, true, true, false);
        }
        cubeTess.setTranslation(0.0, 0.0, 0.0);
        GL11.glColorMask(true, true, true, true);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        // Seven copy-and-smear rounds compound the blur before the texture is shown.
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        this.drawBlurredPanorama();
        // Restores the main framebuffer and full viewport for the on-screen passes.
        this.gameClient.framebuffer.bind(true);
        GL11.glViewport(0, 0, this.gameClient.width, this.gameClient.height);
        final Tessellator tess = Tessellator.instance;
        tess.startDrawing(GL11.GL_QUADS);
        // Scale from the larger side: at 320x240, n=0.375, m=0.3516 and n2=0.4688, the
        // half-extents of the sampled texture region around its centre.
        final float n = (this.width > this.height) ? (120.0f / this.width) : (120.0f / this.height);
        final float m = this.height * n / 256.0f;
        final float n2 = this.width * n / 256.0f;
        tess.setColorRGBA(1.0f, 1.0f, 1.0f, 1.0f);
        // The locals named height and width hold this.width and this.height respectively; U
        // follows the vertical axis and V the horizontal one in the vertices below.
        final int height = this.width;
        final int width = this.height;
        tess.addVertexWithUV(0.0, width, this.zLevel, 0.5f - m, 0.5f + n2);
        tess.addVertexWithUV(height, width, this.zLevel, 0.5f - m, 0.5f - n2);
        tess.addVertexWithUV(height, 0.0, this.zLevel, 0.5f + m, 0.5f - n2);
        tess.addVertexWithUV(0.0, 0.0, this.zLevel, 0.5f + m, 0.5f + n2);
        tess.draw();
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        final Tessellator tessellator3 = Tessellator.instance;
        // Two full-screen gradient overlays are drawn over the stretched panorama.
        this.drawGradientRect(0.0f, 0.0f, this.width, this.height, -2130706433, 16777215);
        this.drawGradientRect(0.0f, 0.0f, this.width, this.height, 0, Integer.MIN_VALUE);
        GL11.glPushMatrix();
        // Moves to the icon position, pivots 40 units in, rotates by spinAngle around Z and moves
        // back, so the title icon spins about that point.
        GL11.glTranslatef(this.width / 2 - 40, this.height / 4 - 40, 0.0f);
        GL11.glTranslatef(40.0f, 40.0f, 40.0f);
        GL11.glRotatef(this.spinAngle, 0.0f, 0.0f, 1.0f);
        GL11.glTranslatef(-40.0f, -40.0f, -40.0f);
        CircleRenderer.drawIcon(this.titleTexture, 40.0f, 0.0f, 0.0f);
        GL11.glPopMatrix();
        // The second icon is drawn unrotated, 2 px lower than the first.
        CircleRenderer.drawIcon(this.editionTexture, 40.0f, this.width / 2 - 40, this.height / 4 - 38);
        tessellator3.setColor(-1);
        GL11.glPushMatrix();
        GL11.glTranslatef(this.width / 2 + 90, 70.0f, 0.0f);
        GL11.glRotatef(-20.0f, 0.0f, 0.0f, 1.0f);
        // The phase factors multiply to about 2*pi per second and the amplitude to about 0.1, so
        // the absolute sine makes pulse swing between roughly 1.7 and 1.8 twice a second.
        final float pulse = 1.8f - MathHelper2.absFloat(MathHelper2.fastSin(GameClient.getTimeMillis() % 1000L / 1000.0f * 3.998391f * 0.78571427f * 2.0f) * 0.09589041f * 1.0428572f);
        // Longer splashes shrink: a text 68 px wide gives 1.8*100/100 = 1.8, and one 168 px wide
        // gives 0.9.
        final float splashScale = pulse * 100.0f / (this.fontRenderer.getStringWidth(this.holidaySplash) + 32);
        GL11.glScalef(splashScale, splashScale, splashScale);
        // Centred horizontally on the rotated origin.
        this.drawString(this.fontRenderer, this.holidaySplash, -this.fontRenderer.getStringWidth(this.holidaySplash) / 2, -8, -1);
        GL11.glPopMatrix();
        String s = StringTable4.strings[306] + ClientMain.getInstance().appName + LiteralStrings.strings[188] + ClientMain.getInstance().appVersion + LiteralStrings.strings[56];
        this.drawString(this.fontRenderer, s, 2, this.height - 10, -1);
        s = StringTable4.strings[307];
        // Right-aligned with a 2 px margin on the bottom line.
        this.drawString(this.fontRenderer, s, this.width - this.fontRenderer.getStringWidth(s) - 2, this.height - 10, -1);
        if (this.splashText != null && this.splashText.length() > 0) {
            // Background padded 2 px around the box; versionText is centred 12 px above the first
            // button.
            this.drawRect(this.logoLeft - 2, this.logoTop - 2, this.logoRight + 2, this.logoBottom - 1, 1428160512);
            this.drawString(this.fontRenderer, this.splashText, this.logoLeft, this.logoTop, -1);
            this.drawString(this.fontRenderer, this.versionText, (this.width - this.versionWidth) / 2, this.buttons.get(0).y - 12, -1);
        }
        // Buttons are drawn last so they sit above all overlays.
        super.renderButtons(mouseX, mouseY, partialTicks);
    }
    
    @Override
    public final void fastRandomTick() {
        ++this.ticks;
        // pi/50 per call gives one full sine cycle every 100 calls.
        this.panoramaAngle += 0.06283185307179587;
        // Maps the sine's -1..1 to 0..180 degrees for the title icon spin.
        this.spinAngle = (float)((Math.sin(this.panoramaAngle) / 2.0 + 0.5) * 180.0);
    }
}
