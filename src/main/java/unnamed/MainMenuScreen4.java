/*
 * Renders a title screen: a rotating six-faced panorama, blurred through a 256x256 texture, under
 * a top button bar, a message box and a drop-down list of accounts read from a JSON file in the
 * game directory. The constructor picks a random line from a text resource. When OpenGL 2.0 is
 * absent and no shader support is reported, it also sets the message texts and a link target.
 * hasWorld must run before drawing or clicks, since it creates the blur texture, the buttons, the
 * account list and the message box bounds. A static timer advanced by fastRandomTick drives the
 * panorama rotation, and input flows through onButtonAdded, handleMousePressed and onStateChanged.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.Project;

public class MainMenuScreen4 extends ScreenOverlay implements StateChangeListener {

	private static Logger LOGGER;
	private static Random Random2;
	private static String versionLabel;
	/**
	 * Text resource whose non-empty trimmed lines the constructor picks from.
	 */
	private static ResourceLocation panoramaRandom;
	/**
	 * Six face textures; index i2 in renderButtons selects both the face and its rotation, so this
	 * order must match those rotations.
	 */
	private static ResourceLocation[] cubeFaces;
	/**
	 * Account buttons built by hasWorld, one per JSON entry; kept apart from the inherited buttons
	 * list and drawn by drawScreen only when the drop-down is open.
	 */
	private List buttonList;
	private float spinAngle;
	/**
	 * Bounds of the message box, set in hasWorld under lock and read by renderButtons for drawing
	 * and by handleMousePressed for hit testing.
	 */
	private int splashTop;
	private int splashLeft;
	private int splashRight;
	private int splashBottom;
	private String splashText;
	private String versionText;
	private int versionWidth;
	private int splashWidth;
	private String realmsUrl;
	/**
	 * Static, so the panorama angle carries over between instances; fastRandomTick adds one per
	 * call and renderButtons adds partialTicks on top for smooth motion.
	 */
	private static int panoramaTimer;
	private ByteStringTag byteTag;
	/**
	 * Texture and its 256x256 backing raster, created in hasWorld; blurBackground copies the
	 * panorama region into this texture.
	 */
	private ResourceLocation blurTexture;
	private ImageRaster blurBuffer;
	private ButtonWidget3 panoramaTexture;
	/**
	 * Account button shown at y 0 as the head of the drop-down; null until hasWorld finds at least
	 * one entry.
	 */
	private AccountButton hoveredButton;
	private static ResourceLocation buttonTexture;
	private SortableEntry sortEntry;
	private ModelWrapper modelWrapper;
	private String splashPick;
	private GuiRowToggle ticks;
	/**
	 * Guards the message box bounds between hasWorld and handleMousePressed.
	 */
	private Object lock;
	/**
	 * True while the account drop-down is expanded; recomputed on every drawScreen call and read
	 * by handleMousePressed.
	 */
	private boolean buttonHovered;

	public MainMenuScreen4() {
		// Default kept when the resource cannot be read or has no usable lines.
		this.splashPick = ConstantStrings.stringPool[463];
		this.lock = new Object();
		this.versionText = MainMenuScreen4.versionLabel;
		this.buttonList = new ArrayList();
		this.buttonHovered = false;
		BufferedReader bufferedreader = null;
		try {
			final ArrayList arraylist = new ArrayList();
			final GameClient minecraft = GameClient.getInstance();
			// Reads the resource as UTF-8; an IOException leaves splashPick at its default, and
			// the finally block still closes the reader.
			bufferedreader = new BufferedReader(new InputStreamReader(minecraft.resourceManager.getResource(MainMenuScreen4.panoramaRandom).openStream(), Charsets.UTF_8));
			String s;
			while ((s = bufferedreader.readLine()) != null) {
				s = s.trim();
				// Blank lines are dropped after trimming, so they can never be picked.
				if (!s.isEmpty()) {
					arraylist.add(s);
				}
			}
			// The guard matters because nextInt(0) throws and the do-while needs at least one line
			// to choose from.
			if (!arraylist.isEmpty()) {
				// pick a random line, skipping one excluded entry
				do {
					this.splashPick = (String) arraylist.get(MainMenuScreen4.Random2.nextInt(arraylist.size()));
				} while (this.splashPick.hashCode() == 125780783);
			}
		} catch (IOException ex) {
		} finally {
			if (bufferedreader != null) {
				try {
					bufferedreader.close();
				} catch (IOException ex2) {
				}
			}
		}
		MainMenuScreen4.Random2.nextFloat();
		// The message starts at this default and is replaced only on the reduced-capability path
		// below; hasWorld sizes the box from whatever value it ends with.
		this.splashText = LiteralStrings.strings[139];
		// Both conditions must hold. Then the message, the second line and the link target used
		// for click id 13 are all set.
		if (!GLContext.getCapabilities().OpenGL20 && !GlCapabilities.isShadersAvailableFlag()) {
			this.splashText = I18n.translate(StringTable4.strings[292]);
			this.versionText = I18n.translate(StringTable4.strings[293]);
			this.realmsUrl = StringTable4.strings[294];
		}
	}

	/**
	 * Draws the frame in three stages: the panorama into a 256x256 region of the default
	 * framebuffer, seven blur passes over that region, and a stretched copy over the whole screen
	 * with overlays, text and a logo. Order matters, because each blur pass reads back what the
	 * previous one left in those pixels.
	 */
	@Override
	public void renderButtons(final int mouseX, final int mouseY, final float partialTicks) {
		GL11.glDisable(GL11.GL_ALPHA_TEST);

		// Drawing goes to the default framebuffer so that glCopyTexSubImage2D in blurBackground
		// reads the panorama pixels from it.
		RenderTarget.unbindFramebuffer();
		GL11.glViewport(0, 0, 256, 256);
		final Tessellator tessellator = Tessellator.instance;
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		// A 120 degree field of view with a square aspect ratio fits the 256x256 viewport.
		Project.gluPerspective(120.0f, 1.0f, 0.05f, 10.0f);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// These two base rotations orient the cube before the per-pass tilt and spin.
		GL11.glRotatef(180.0f, 1.0f, 0.0f, 0.0f);
		GL11.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDepthMask(false);
		// Colour uses ordinary alpha blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA); alpha is
		// written as source alpha times one plus destination times zero.
		GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		// draw the panorama cube 64 times with slight offsets into the small viewport
		for (int i = 0, j3 = 8, l = j3 * j3; i < l; ++i) {
			GL11.glPushMatrix();
			// Jitter on an 8x8 grid. For i = 9, column 1 gives (1/8 - 0.5)/64 ≈ -0.0059, and row 1
			// gives the same on y; offsets stay within ±1/128, so the passes smear the image only
			// slightly.
			final float f3 = (i % j3 / (float) j3 - 0.5f) / 64.0f;
			final float f4 = (i / j3 / (float) j3 - 0.5f) / 64.0f;
			final float f5 = 0.0f;
			GL11.glTranslatef(f3, f4, f5);
			// Tilt swings between -5 and 45 degrees around x (sin*25+20), while the spin below
			// turns -0.1 degree per tick, e.g. -90 degrees after 900 ticks.
			GL11.glRotatef(MathHelper2.fastSin((MainMenuScreen4.panoramaTimer + partialTicks) / 400.0f) * 25.0f + 20.0f, 1.0f, 0.0f, 0.0f);
			GL11.glRotatef(-(MainMenuScreen4.panoramaTimer + partialTicks) * 0.1f, 0.0f, 1.0f, 0.0f);
			for (int i2 = 0; i2 < 6; ++i2) {
				GL11.glPushMatrix();
				// Face 0 faces +z unrotated; faces 1 to 3 turn around y in 90 degree steps, and
				// faces 4 and 5 turn around x.
				if (i2 == 1) {
					GL11.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (i2 == 2) {
					GL11.glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
				}
				if (i2 == 3) {
					GL11.glRotatef(-90.0f, 0.0f, 1.0f, 0.0f);
				}
				if (i2 == 4) {
					GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
				}
				if (i2 == 5) {
					GL11.glRotatef(-90.0f, 1.0f, 0.0f, 0.0f);
				}

				final GameClient minecraft2 = this.gameClient;
				minecraft2.textureManager.bindTexture(MainMenuScreen4.cubeFaces[i2]);
				tessellator.startDrawing(GL11.GL_QUADS);
				// Opacity falls with each pass through integer division: 255 for i 0, 127 for i 1,
				// down to 3 for i 63, so early passes dominate.
				tessellator.setColor(16777215, 255 / (i + 1));
				final float n = -1.0f;
				final float n2 = -1.0f;
				final float n3 = 1.0f;
				final float n4 = 0.0f;
				final float n5 = 0.0f;
				// Each face is a 2x2 quad at z = 1 whose texture coordinates cover the whole
				// image.
				tessellator.addVertexWithUV(n, n2, n3, n4, n5);
				final float n6 = 1.0f;
				final float n7 = -1.0f;
				final float n8 = 1.0f;
				final float n9 = 1.0f;
				final float n10 = 0.0f;
				tessellator.addVertexWithUV(n6, n7, n8, n9, n10);
				final float n11 = 1.0f;
				final float n12 = 1.0f;
				final float n13 = 1.0f;
				final float n14 = 1.0f;
				final float n15 = 1.0f;
				tessellator.addVertexWithUV(n11, n12, n13, n14, n15);
				final float n16 = -1.0f;
				final float n17 = 1.0f;
				final float n18 = 1.0f;
				final float n19 = 0.0f;
				final float n20 = 1.0f;
				tessellator.addVertexWithUV(n16, n17, n18, n19, n20);
				tessellator.draw();
				GL11.glPopMatrix();
			}
			GL11.glPopMatrix();
			// From the first pass on, alpha writes are masked, so later passes change only colour.
			GL11.glColorMask(true, true, true, false);
		}
		tessellator.addVertex(0.0, 0.0, 0.0);
		// Restores alpha writes, then pops both matrices in reverse order of the pushes.
		GL11.glColorMask(true, true, true, true);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glPopMatrix();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glPopMatrix();
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		// Each of the seven calls copies the current 256x256 region and redraws it offset, so the
		// blur widens with every pass.
		this.blurBackground();
		this.blurBackground();
		this.blurBackground();
		this.blurBackground();
		this.blurBackground();
		this.blurBackground();
		this.blurBackground();
		// After the blur, dataLoader is bound and the viewport returns to the full window size for
		// the screen-filling quad.
		this.gameClient.framebuffer.bind(true);
		GL11.glViewport(0, 0, this.gameClient.width, this.gameClient.height);
		final Tessellator tessellator6;
		(tessellator6 = Tessellator.instance).startDrawing(GL11.GL_QUADS);
		float f6;
		// f6 maps the larger screen side to 120 of the 256 texels, so only the middle of the
		// blurred region is sampled. For a 427x240 screen, f6 = 120/427, f7 = 240*f6/256 ≈ 0.264
		// and f8 = 120/256 ≈ 0.469.
		if (this.width > this.height) {
			f6 = 120.0f / this.width;
		} else {
			f6 = 120.0f / this.height;
		}
		final float f7 = this.height * f6 / 256.0f;
		final float f8 = this.width * f6 / 256.0f;
		final float n21 = 1.0f;
		final float n22 = 1.0f;
		final float n23 = 1.0f;
		final float n24 = 1.0f;
		tessellator6.setColor(n21, n22, n23, n24);
		final int k2 = this.width;
		final int l2 = this.height;
		final double d4 = this.zLevel;
		final double n25 = l2;
		final double n26 = d4;
		final float n27 = 0.5f - f7;
		final float n28 = f8 + 0.5f;
		// Coordinates are 0.5 plus or minus f7 on u and f8 on v. Because u comes from the height
		// and v from the width, the texture is sampled transposed across the screen.
		tessellator6.addVertexWithUV(0.0, n25, n26, n27, n28);
		final int n29 = k2;
		final double n31 = l2;
		final double n32 = d4;
		final float n33 = 0.5f - f7;
		final float n34 = 0.5f - f8;
		tessellator6.addVertexWithUV(n29, n31, n32, n33, n34);
		final int n35 = k2;
		final double n37 = 0.0;
		final double n38 = d4;
		final float n39 = f7 + 0.5f;
		final float n40 = 0.5f - f8;
		tessellator6.addVertexWithUV(n35, n37, n38, n39, n40);
		tessellator6.addVertexWithUV(0.0, 0.0, d4, f7 + 0.5f, f8 + 0.5f);
		tessellator6.draw();
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		// Two translucent overlays: a vertical gradient over the whole screen, then a 25-unit bar
		// across the top behind the button row.
		this.drawGradientRect(0.0f, 0.0f, this.width, this.height, 1610612735, 805306367);
		this.drawGradientRect(0.0f, 0.0f, this.width, 25.0f, -819846622);
		final UnicodeFontRenderer2 fontrenderer = this.fontRenderer;
		// The bottom-left label joins the client name and version from ClientMain with fixed
		// pieces; the label after it is right-aligned two units from the right edge.
		final String s = StringTable4.strings[306] + ClientMain.getInstance().appName + LiteralStrings.strings[188] + ClientMain.getInstance().appVersion + LiteralStrings.strings[56];
		final int n41 = 2;
		final int n42 = this.height - 10;
		this.drawString(fontrenderer, s, n41, n42, -1);
		final String s22 = StringTable4.strings[307];
		this.drawString(fontrenderer, s22, this.width - fontrenderer.getStringWidth(s22) - 2, this.height - 10, -1);
		// A null or empty message skips the box, and with it the second line.
		if (this.splashText != null && this.splashText.length() > 0) {
			drawRect(this.splashLeft - 2, this.splashTop - 2, this.splashRight + 2, this.splashBottom - 1, 1428160512);
			this.drawString(fontrenderer, this.splashText, this.splashLeft, this.splashTop, -1);
			// The second line is centred using splashWidth, which hasWorld measured from
			// versionText, and sits 12 units above the first button.
			final int startX = (this.width - this.splashWidth) / 2;
			final int y = this.buttons.get(0).y - 12;
			final int color = -1;
			this.drawString(fontrenderer, this.versionText, startX, y, color);
		}
		GL11.glPushMatrix();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glEnable(GL11.GL_BLEND);
		// Logo quad from (10,5) to (40,20) using the whole texture, drawn with blending inside its
		// own matrix push.
		this.gameClient.textureManager.bindTexture(new ResourceLocation(StringTable4.strings[258]));
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2d(0.0, 0.0);
		GL11.glVertex2d(10.0, 5.0);
		GL11.glTexCoord2d(0.0, 1.0);
		GL11.glVertex2d(10.0, 20.0);
		GL11.glTexCoord2d(1.0, 1.0);
		GL11.glVertex2d(40.0, 20.0);
		GL11.glTexCoord2d(1.0, 0.0);
		GL11.glVertex2d(40.0, 5.0);
		GL11.glEnd();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
	}

	/** Copies the current frame into the blur texture and redraws it with small horizontal offsets. */
	private void blurBackground() {
		this.gameClient.textureManager.bindTexture(blurTexture);
		// Linear min and mag filtering lets the sub-texel offsets below mix neighbouring texels.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// Copies the 256x256 region at the window origin, which is where renderButtons drew the
		// panorama, into the bound texture.
		GL11.glCopyTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, 0, 0, 256, 256);
		GL11.glEnable(GL11.GL_BLEND);
		GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		// Alpha writes are masked so that repeated passes leave framebuffer alpha unchanged.
		GL11.glColorMask(true, true, true, false);
		final Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		// Three layers with alpha 1, 1/2 and 1/3 and u offsets of -1/256, 0 and +1/256 (n6 =
		// (i-1)/256), which averages each texel with its horizontal neighbours.
		for (int i = 0; i < 3; ++i) {
			final float n = 1.0f;
			final float n2 = 1.0f;
			final float n3 = 1.0f;
			final float n4 = 1.0f / (i + 1);
			tessellator.setColor(n, n2, n3, n4);
			final int k2 = this.width;
			final int i2 = this.height;
			final double zLevel = this.zLevel;
			final float n5 = i - 1;
			final float f = 256.0f;
			final float n6 = n5 / f;
			final double n7 = i2;
			final double n8 = zLevel;
			final float n9 = 0.0f + n6;
			final float n10 = 1.0f;
			// Vertices run from bottom-right round to bottom-left, with v at 1 where y = height
			// and 0 where y = 0.
			tessellator.addVertexWithUV(k2, n7, n8, n9, n10);
			final int n11 = k2;
			final double n13 = 0.0;
			final double n14 = zLevel;
			final float n15 = 1.0f + n6;
			final float n16 = 1.0f;
			tessellator.addVertexWithUV(n11, n13, n14, n15, n16);
			final double n17 = 0.0;
			final double n18 = 0.0;
			final double n19 = zLevel;
			final float n20 = 1.0f + n6;
			final float n21 = 0.0f;
			tessellator.addVertexWithUV(n17, n18, n19, n20, n21);
			tessellator.addVertexWithUV(0.0, i2, zLevel, 0.0f + n6, 0.0f);
		}
		tessellator.draw();
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glColorMask(true, true, true, true);
	}

	@Override
	public void onKeyTyped(final char keyChar, final int eventKey) {
		this.gameClient.pollKeyboard();
		// Key code 1 opens a new MainMenuScreen; any other key does nothing after polling.
		if (eventKey == 1) {
			this.gameClient.setCurrentScreen(new MainMenuScreen());
		}
	}

	@Override
	public final void onStateChanged(final boolean clicked, final int buttonId) {
		// Id 12 is the id onButtonAdded passes to SelectWorldScreen.create. Only a confirmed
		// result reloads the renderer's store and checks the entry before this screen is shown
		// again.
		if (clicked && buttonId == 12) {
			final GameClient minecraft;
			final ResourceStore resourcepacks = (minecraft = this.gameClient).saveLoader;
			resourcepacks.reload();
			resourcepacks.isReadable(StringTable4.strings[305]);
			this.gameClient.setCurrentScreen(this);
			return;
		}
		// Id 13 is the id handleMousePressed gives MenuScreen7. On confirmation, the class and
		// methods named in LiteralStrings are called reflectively with realmsUrl as a URI. Any
		// Throwable is logged, including the NullPointerException from new URI when realmsUrl was
		// never set.
		if (buttonId == 13) {
			if (clicked) {
				try {
					final Class oclass;
					final Object object = (oclass = Class.forName(LiteralStrings.strings[976])).getMethod(LiteralStrings.strings[977], new Class[0]).invoke(null, new Object[0]);
					oclass.getMethod(LiteralStrings.strings[978], URI.class).invoke(object, new URI(this.realmsUrl));
				} catch (Throwable throwable1) {
					MainMenuScreen4.LOGGER.error(LiteralStrings.strings[979], throwable1);
				}
			}
			// This screen is redisplayed whether or not the prompt was confirmed.
			this.gameClient.setCurrentScreen(this);
		}
	}

	@Override
	public final void onButtonAdded(final ButtonWidget3 guibutton) {
		// Each id has its own test, so one button triggers at most one action; ids 0, 5, 66 and 4
		// are the top-bar buttons created in hasWorld.
		if (guibutton.buttonId == 0) {
			this.gameClient.setCurrentScreen(new SettingsScreen(this, this.gameClient.gameSettings));
		}
		if (guibutton.buttonId == 5) {
			final GameClient minecraft;
			this.gameClient.setCurrentScreen(new OptionsMenuScreen(this, this.gameClient.gameSettings, (minecraft = this.gameClient).settingsStore));
		}
		if (guibutton.buttonId == 66) {
			this.gameClient.setCurrentScreen(new TitleOverlayPage());
		}
		if (guibutton.buttonId == 67) {
			this.gameClient.setCurrentScreen(new CloseButtonAction(8));
		}
		if (guibutton.buttonId == 1) {
			this.gameClient.setCurrentScreen(new SelectWorldScreen(this));
		}
		if (guibutton.buttonId == 2) {
			this.gameClient.setCurrentScreen(new ChatScreen(this));
		}
		if (guibutton.buttonId == 14) {
			final ReflectiveLoader guibuildworldselection = new ReflectiveLoader();
			guibuildworldselection.loadEntry(this);
		}
		// Id 4 clears the client's running flag instead of opening a screen.
		if (guibutton.buttonId == 4) {
			final GameClient minecraft2;
			(minecraft2 = this.gameClient).running = false;
		}
		if (guibutton.buttonId == 11) {
			this.gameClient.joinServer(StringTable4.strings[305], StringTable4.strings[305], TrackerType.INSTANCE);
		}
		if (guibutton.buttonId == 12) {
			final GameClient minecraft3;
			final StateRecord2 resourcepackrepositoryentry;
			// A confirmation opens only when the renderer's store has that entry, tagged with id
			// 12, the id onStateChanged handles.
			if ((resourcepackrepositoryentry = (minecraft3 = this.gameClient).saveLoader.getResource(StringTable4.strings[305])) != null) {
				this.gameClient.setCurrentScreen(SelectWorldScreen.createWorldEntry(this, resourcepackrepositoryentry.getTitle(), 12));
			}
		}
	}

	@Override
	public void fastRandomTick() {
		++MainMenuScreen4.panoramaTimer;
	}

	@Override
	public void hasWorld() {
		// Rebuilds the blur raster and texture on every call; blurBackground needs them before the
		// first frame.
		this.blurBuffer = new ImageRaster(256, 256);
		this.blurTexture = this.gameClient.textureManager.createLocation(StringTable4.strings[295], this.blurBuffer);
		final Calendar calendar;
		(calendar = Calendar.getInstance()).setTime(new Date());
		// Top bar: three buttons at x 45, 95 and 145 (the first 45 units are the back area checked
		// in handleMousePressed) and a 65-wide button at the right edge, all 25 high.
		this.buttons.add(new LootTable(0, 45, 0, 50, 25, StringTable10.strings[130], false));
		this.buttons.add(new LootTable(5, 95, 0, 50, 25, StringConstants2.strings[317], false));
		this.buttons.add(new LootTable(66, 145, 0, 65, 25, StringTable10.strings[132], false));
		this.buttons.add(new TooltipButton(4, new ResourceLocation(StringConstants2.strings[318]), this.width - 65, 0, 65, 25, StringConstants2.strings[319], false));
		// If the JSON file is missing, the list stays empty and no drop-down appears.
		final File file = new File(GameClient.getInstance().gameDir + File.separator + StringTable8.strings[515]);
		final ArrayList<Map<String, String>> arraylist = new ArrayList<>();
		if (file.exists()) {
			try {
				final JsonParser jsonParser = new JsonParser();
				final FileReader fileReader = new FileReader(file);
				final JsonElement jsonElement;
				try {
					jsonElement = jsonParser.parse(fileReader);
				} finally {
					fileReader.close();
				}
				// s carries the value of the first recognised top-level key into each entry map,
				// so it reaches only entries whose key comes after it in the object's iteration
				// order.
				String s = LiteralStrings.strings[139];
				for (final Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
					if (entry.getKey().equalsIgnoreCase(StringTable8.strings[513])) {
						s = entry.getValue().getAsString();
					}
					if (entry.getKey().equalsIgnoreCase(StringTable8.strings[517])) {
						// Each child of this object becomes one map: the carried value, then
						// selected string fields copied under their own key names.
						for (final Map.Entry<String, JsonElement> entry2 : entry.getValue().getAsJsonObject().entrySet()) {
							final HashMap<String, String> hashMap;
							(hashMap = new HashMap<>()).put(StringTable8.strings[513], s);
							for (final Map.Entry<String, JsonElement> entry3 : entry2.getValue().getAsJsonObject().entrySet()) {
								if (entry3.getKey().equalsIgnoreCase(StringConstants3.stringTable[144])) {
									// For the nested object, each child's key is stored under
									// stringPool[875] and each grandchild value under
									// strings[512]; when there are several, the last one read
									// wins.
									for (final Map.Entry<String, JsonElement> entry4 : entry3.getValue().getAsJsonObject().entrySet()) {
										hashMap.put(ConstantStrings.stringPool[875], entry4.getKey());
										for (final Map.Entry<String, JsonElement> entry5 : entry4.getValue().getAsJsonObject().entrySet()) {
											hashMap.put(StringTable8.strings[512], entry5.getValue().getAsString());
										}
									}
								} else if (entry3.getKey().equalsIgnoreCase(StringConstants3.stringTable[131]) || entry3.getKey().equalsIgnoreCase(StringTable8.strings[512]) || entry3.getKey().equalsIgnoreCase(ConstantStrings.stringPool[875]) || entry3.getKey().equalsIgnoreCase(StringTable8.strings[316])) {
									// These values must be JSON primitives, because getAsString
									// throws on objects and arrays; the catch below reports that.
									hashMap.put(entry3.getKey(), entry3.getValue().getAsString());
								}
							}
							arraylist.add(hashMap);
						}
					}
				}
			} catch (Exception exception) {
				// Any parse or structure error prints the trace and keeps the maps added before
				// it.
				exception.printStackTrace();
			}
		}
		// Clearing first lets a repeated hasWorld call rebuild the list without duplicates.
		this.hoveredButton = null;
		this.buttonList.clear();
		int i = 0;
		for (final Map<String, String> map : arraylist) {
			final String s3 = map.get(StringTable8.strings[512]);
			// Buttons stack 25 units apart from y 0, starting 200 units left of the right edge,
			// 130 wide.
			final AccountButton toggleopenloginbutton = new AccountButton(50, map, this.width - 200, i * 25, 130, 25);
			this.buttonList.add(toggleopenloginbutton);
			final GameClient minecraft;
			if ((minecraft = this.gameClient).session != null) {
				// the entry of the current session moves to the top of the list
				if (s3 != null && s3.equalsIgnoreCase(this.gameClient.session.playerName)) {
					this.hoveredButton = toggleopenloginbutton;
					// Swapping y with the first button puts the match at 0; for a match at i = 2,
					// the first button moves to y 50 and the match to 0. The list order itself
					// stays unchanged.
					if (i != 0) {
						((AccountButton) this.buttonList.get(0)).y = i * 25;
						this.hoveredButton.y = 0;
					}
				}
			}
			++i;
		}
		// With no match, the first entry becomes the head; with an empty list, hoveredButton stays
		// null and drawScreen skips the drop-down.
		if (this.hoveredButton == null && !this.buttonList.isEmpty()) {
			this.hoveredButton = (AccountButton) this.buttonList.get(0);
		}
		// The box is as wide as the wider text and centred, and its 24-unit height ends at the
		// first button's y. For example, texts 100 and 140 wide on a 400-wide screen give left 130
		// and right 270.
		synchronized (this.lock) {
			this.versionWidth = this.fontRenderer.getStringWidth(this.splashText);
			this.splashWidth = this.fontRenderer.getStringWidth(this.versionText);
			final int j;
			this.splashLeft = (this.width - (j = Math.max(this.versionWidth, this.splashWidth))) / 2;
			this.splashTop = (this.buttons.get(0).y - 24);
			this.splashRight = this.splashLeft + j;
			this.splashBottom = this.splashTop + 24;
		}
	}

	@Override
	public void handleMousePressed(final int mouseX, final int mouseY, final int action) {
		super.handleMousePressed(mouseX, mouseY, action);
		// Runs after the superclass has handled the press; a click within 45x25 at the top-left
		// returns to MainMenuScreen.
		if (mouseX <= 45 && mouseY <= 25) {
			this.gameClient.setCurrentScreen(new MainMenuScreen());
		}
		// Only while expanded: the first non-head account under the cursor is tried. If its login
		// succeeds, it swaps y with the head and becomes the new head; the loop stops at that
		// button either way.
		if (this.buttonHovered) {
			for (int i = 0, j = this.buttonList.size(), k = this.hoveredButton.height; i < j; ++i) {
				final AccountButton toggleopenloginbutton;
				if ((toggleopenloginbutton = (AccountButton) this.buttonList.get(i)) != this.hoveredButton && mouseX < toggleopenloginbutton.x + toggleopenloginbutton.width && mouseY > toggleopenloginbutton.y && mouseY < toggleopenloginbutton.y + toggleopenloginbutton.height) {
					if (toggleopenloginbutton.login() && toggleopenloginbutton != this.hoveredButton) {
						this.hoveredButton.y = toggleopenloginbutton.y;
						toggleopenloginbutton.y = 0;
						this.hoveredButton = toggleopenloginbutton;
					}
					break;
				}
			}
		}
		synchronized (this.lock) {
			// A click inside the message box opens MenuScreen7 with realmsUrl and id 13 and no
			// title; onStateChanged handles the answer.
			if (this.splashText.length() > 0 && mouseX >= this.splashLeft && mouseX <= this.splashRight && mouseY >= this.splashTop && mouseY <= this.splashBottom) {
				final MenuScreen7 guiconnecting = new MenuScreen7(this, this.realmsUrl, 13, true);
				guiconnecting.showTitle = false;
				this.gameClient.setCurrentScreen(guiconnecting);
			}
		}
	}

	@Override
	public final boolean b_() {
		return false;
	}

	/**
	 * Draws the inherited buttons first, then the account drop-down on top of them.
	 */
	public final void drawScreen(final int mouseX, final int mouseY) {
		for (int i = 0; i < this.buttons.size(); ++i) {
			this.buttons.get(i).renderButton(this.gameClient, mouseX, mouseY);
		}
		if (this.hoveredButton != null) {
			// while expanded, the hover area covers the whole account list
			this.buttonHovered = (!this.buttonHovered ? (mouseX > this.hoveredButton.x && mouseX < this.hoveredButton.x + this.hoveredButton.width && mouseY > this.hoveredButton.y && mouseY < this.hoveredButton.y + this.hoveredButton.height) : (mouseX > this.hoveredButton.x && mouseX < this.hoveredButton.x + this.hoveredButton.width && mouseY > this.hoveredButton.y && mouseY < this.hoveredButton.y + 25 * this.buttonList.size()));
			// The other buttons keep the y positions set by hasWorld or by a swap, so drawing them
			// after the head needs no layout.
			this.hoveredButton.drawButton(this.gameClient, mouseX, mouseY);
			if (this.buttonHovered) {
				for (int j = 0, k = this.buttonList.size(); j < k; ++j) {
					final AccountButton toggleopenloginbutton;
					if ((toggleopenloginbutton = (AccountButton) this.buttonList.get(j)) != this.hoveredButton) {
						toggleopenloginbutton.drawButton(this.gameClient, mouseX, mouseY);
					}
				}
			}
		}
	}

	static {
		// Random2 must exist before any constructor runs, because every instance picks its line
		// with it.
		MainMenuScreen4.LOGGER = LogManager.getLogger();
		MainMenuScreen4.Random2 = new Random();
		panoramaRandom = new ResourceLocation(StringTable4.strings[308]);
		new ResourceLocation(StringTable4.strings[309]);
		MainMenuScreen4.cubeFaces = new ResourceLocation[] { new ResourceLocation(StringTable4.strings[310]), new ResourceLocation(StringTable4.strings[311]), new ResourceLocation(StringTable4.strings[312]), new ResourceLocation(StringTable4.strings[313]), new ResourceLocation(StringTable4.strings[314]), new ResourceLocation(StringTable4.strings[315]) };
		// versionLabel is the default second line, which each instance copies in its constructor.
		MainMenuScreen4.versionLabel = StringTable4.strings[316] + ChatColor.PRIMARY + StringTable4.strings[317] + ChatColor.SECONDARY + StringTable4.strings[318];
	}
}
