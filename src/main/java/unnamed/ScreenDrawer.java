/*
 * Static helpers for immediate-mode 2D drawing, each building quads through the shared Tessellator
 * instance and submitting them with draw(). The solid and gradient rectangles set GL state around
 * their quads. The textured quads bind nothing and draw with whatever texture the caller has
 * bound. Frames and boxes are built from several drawRect calls, several methods are aliases that
 * forward to one implementation, and the public static zLevel is state shared by every caller.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ScreenDrawer
{
	private PatternLayout layout;
	private ItemStackCrashDetail crashDetail;
	private Generator200 generator;
	private KeyBinding keyBinding;
	/**
	 * Depth for the vertices of drawGradientRect, the float drawTexturedRect and drawIcon. A
	 * caller's change holds for every later draw until it is reset. drawRect, drawBackground and
	 * drawScaledTexture draw at depth 0 whatever its value.
	 */
	public static float zLevel = 0F;
	public static ResourceLocation iconTexture = new ResourceLocation(StringTable9.strings[106]);
	public static ResourceLocation borderTexture = new ResourceLocation(StringTable9.strings[107]);
	public static ResourceLocation backgroundTexture = new ResourceLocation(LangStrings.strings[470]);
	// the same atlas, under the name that the server list entry binds it by
	public static ResourceLocation icons = backgroundTexture;

	/**
	 * Draws a 32 by 32 quad with its top-left at (i, j) and texture coordinates from 0 to 1, so
	 * the whole bound texture is stretched over it.
	 */
	public static void drawBackground(int i, int j, float f, float f1, int k, 
			int l, int i1, int j1, float f2, float f3)
	{
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.addVertexWithUV(i, j + 32, 0.0D, 0.0D, 1.0D);
		tessellator.addVertexWithUV(i + 32, j + 32, 0.0D, 1.0D, 1.0D);
		tessellator.addVertexWithUV(i + 32, j, 0.0D, 1.0D, 0.0D);
		tessellator.addVertexWithUV(i, j, 0.0D, 0.0D, 0.0D);
		tessellator.draw();
	}

	public static void drawString(UnicodeFontRenderer2 fontrenderer, String s, int i, int j, int k)
	{
		fontrenderer.drawStringShadowedAt(s, i, j, k);
	}

	/**
	 * Colour i is applied at edge f1 and colour j at edge f3. GL_SMOOTH blends them down
	 * the quad, and GL_FLAT is restored afterwards.
	 */
	// one colour top and bottom, under the form that the main menu draws its top bar by
	public static void drawGradientRect(float left, float top, float right, float bottom, int color)
	{
		drawGradientRect(left, top, right, bottom, color, color);
	}

	public static void drawGradientRect(float f, float f1, float f2, float f3, int i, int j)
	{
		// unpack ARGB colors into 0..1 components
		float f4 = (i >>> 24) / 255F;
		// Alpha uses >>> so a top byte of 0x80 or more stays positive: 0x80FF0000 >>> 24 is 128,
		// giving alpha about 0.5, where >> would give -128. The other channels are masked with
		// 255.
		float f5 = (i >> 16 & 255) / 255F;
		float f6 = (i >> 8 & 255) / 255F;
		float f7 = (i & 255) / 255F;
		float f8 = (j >>> 24) / 255F;
		float f9 = (j >> 16 & 255) / 255F;
		float f10 = (j >> 8 & 255) / 255F;
		float f11 = (j & 255) / 255F;
		// Texturing is turned off so the quad takes only its vertex colours, and the alpha test is
		// turned off so fragments are kept however low their alpha.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		// setColorRGBA takes red, green, blue, then alpha, so the alpha unpacked first is passed
		// last.
		tessellator.setColorRGBA(f5, f6, f7, f4);
		tessellator.addVertex(f2, f1, zLevel);
		tessellator.addVertex(f, f1, zLevel);
		tessellator.setColorRGBA(f9, f10, f11, f8);
		tessellator.addVertex(f, f3, zLevel);
		tessellator.addVertex(f2, f3, zLevel);
		tessellator.draw();
		GL11.glShadeModel(GL11.GL_FLAT);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public static void drawRect(float f, float f1, float f2, float f3, int i)
	{
		float f4;
		// The swaps make f the larger x and f1 the larger y, so corners may be given in either
		// order. For example, (0, 5, 10, 20) becomes f=10, f1=20, f2=0, f3=5 and fills the same
		// area as (10, 20, 0, 5).
		if (f < f2)
		{
			f4 = f;
			f = f2;
			f2 = f4;
		}
		if (f1 < f3)
		{
			f4 = f1;
			f1 = f3;
			f3 = f4;
		}
		float f5 = (i >>> 24) / 255F;
		float f6 = (i >> 16 & 255) / 255F;
		float f7 = (i >> 8 & 255) / 255F;
		float f8 = (i & 255) / 255F;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		// The colour is set as the GL current colour, not per vertex, and is still set after
		// return.
		GL11.glColor4f(f6, f7, f8, f5);
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.addVertex(f, f3, 0.0D);
		tessellator.addVertex(f2, f3, 0.0D);
		tessellator.addVertex(f2, f1, 0.0D);
		tessellator.addVertex(f, f1, 0.0D);
		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void drawScaledTexture(int i, int j, float f, float f1, int k, 
			int l, float f2, float f3)
	{
		// Texture coordinates are pixel positions divided by the texture size f2 by f3. For
		// example, a 64 by 32 texture with the region at (16, 8) sized 16 by 8 gives u and v from
		// 0.25 to 0.5. A size of 0 makes the reciprocal infinite.
		float f4 = 1.0F / f2;
		float f5 = 1.0F / f3;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.addVertexWithUV(i, j + l, 0.0D, f * f4, (f1 + (float)l) * f5);
		tessellator.addVertexWithUV(i + k, j + l, 0.0D, (f + (float)k) * f4, (f1 + (float)l) * f5);
		tessellator.addVertexWithUV(i + k, j, 0.0D, (f + (float)k) * f4, f1 * f5);
		tessellator.addVertexWithUV(i, j, 0.0D, f * f4, f1 * f5);
		tessellator.draw();
	}

	/**
	 * The same, with the k by l texture region drawn stretched to width by height.
	 */
	public static void drawScaledTexture(int i, int j, float f, float f1, int k, int l, int width, int height, float f2, float f3)
	{
		float f4 = 1.0F / f2;
		float f5 = 1.0F / f3;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		// Only the screen corners use width and height, while the coordinates still span k by l. A
		// 16 by 16 region given width and height of 32 is drawn at double size.
		tessellator.addVertexWithUV(i, j + height, 0.0D, f * f4, (f1 + (float)l) * f5);
		tessellator.addVertexWithUV(i + width, j + height, 0.0D, (f + (float)k) * f4, (f1 + (float)l) * f5);
		tessellator.addVertexWithUV(i + width, j, 0.0D, (f + (float)k) * f4, f1 * f5);
		tessellator.addVertexWithUV(i, j, 0.0D, f * f4, f1 * f5);
		tessellator.draw();
	}

	/**
	 * Four bars of thickness f4 lie inside the rectangle. The side bars run only between the top
	 * and bottom bars, so corners are not painted twice and translucent colours do not darken
	 * there. For example, (0, 0, 10, 10, 1) gives a left bar of x 0 to 1 and y 1 to 9.
	 */
	public static void drawFrame(float f, float f1, float f2, float f3, float f4, int i)
	{
		drawRect(f, f1 + f4, f + f4, f3 - f4, i);
		drawRect(f2 - f4, f1 + f4, f2, f3 - f4, i);
		drawRect(f, f1, f2, f1 + f4, i);
		drawRect(f, f3 - f4, f2, f3, i);
	}

	// the textured rectangle, under the name that a slider calls
	public static void drawSegment(float f, float f1, float f2, float f3, int i, int j)
	{
		drawTexturedRect(f, f1, f2, f3, i, j);
	}

	// the textured rectangle, under the name that the inventory screens call
	public static void drawTexture(float f, float f1, float f2, float f3, int i, int j)
	{
		drawTexturedRect(f, f1, f2, f3, i, j);
	}

	/**
	 * 0.00390625 is 1/256, so f2 and f3 are texture positions in 1/256 steps. For example, f2 of
	 * 16 with width i of 16 maps to u from 0.0625 to 0.125.
	 */
	public static void drawTexturedRect(float f, float f1, float f2, float f3, int i, 
			int j)
	{
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.addVertexWithUV((double)(f + 0.0F), (double)(f1 + (float)j), (double)zLevel, (double)((f2 + 0.0F) * 0.00390625F), (double)((f3 + (float)j) * 0.00390625F));
		tessellator.addVertexWithUV((double)(f + (float)i), (double)(f1 + (float)j), (double)zLevel, (double)((f2 + (float)i) * 0.00390625F), (double)((f3 + (float)j) * 0.00390625F));
		tessellator.addVertexWithUV((double)(f + (float)i), (double)(f1 + 0.0F), (double)zLevel, (double)((f2 + (float)i) * 0.00390625F), (double)((f3 + 0.0F) * 0.00390625F));
		tessellator.addVertexWithUV((double)(f + 0.0F), (double)(f1 + 0.0F), (double)zLevel, (double)((f2 + 0.0F) * 0.00390625F), (double)((f3 + 0.0F) * 0.00390625F));
		tessellator.draw();
	}

	public static void drawIcon(int i, int j, ShaderParams icon2, int k, int l)
	{
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawing(GL11.GL_QUADS);
		// The quad is fixed at 16 by 16. getRed and getDepth give the left and right u, and
		// getGreen and getAlpha give the top and bottom v.
		tessellator.addVertexWithUV(i, j + 16, zLevel, (double)icon2.getRed(), (double)icon2.getAlpha());
		tessellator.addVertexWithUV(i + 16, j + 16, zLevel, (double)icon2.getDepth(), (double)icon2.getAlpha());
		tessellator.addVertexWithUV(i + 16, j, zLevel, (double)icon2.getDepth(), (double)icon2.getGreen());
		tessellator.addVertexWithUV(i, j, zLevel, (double)icon2.getRed(), (double)icon2.getGreen());
		tessellator.draw();
	}

	// the icon quad above, under the names that the container screen and the map screen call
	public static void drawTexturedRect(int i, int j, ShaderParams icon2, int k, int l)
	{
		drawIcon(i, j, icon2, k, l);
	}

	public static void drawRect(int i, int j, ShaderParams icon2, int k, int l)
	{
		drawIcon(i, j, icon2, k, l);
	}

	/**
	 * Fills the rectangle inset by f4 with j, then lays the same non-overlapping border as
	 * drawFrame in i. For example, (0, 0, 20, 10, 2) fills x 2 to 18 and y 2 to 8.
	 */
	public static void drawBorderedRect(float f, float f1, float f2, float f3, float f4, int i, int j)
	{
		drawRect(f + f4, f1 + f4, f2 - f4, f3 - f4, j);
		drawRect(f, f1 + f4, f + f4, f3 - f4, i);
		drawRect(f2 - f4, f1 + f4, f2, f3 - f4, i);
		drawRect(f, f1, f2, f1 + f4, i);
		drawRect(f, f3 - f4, f2, f3, i);
	}

	/**
	 * Fills the given rectangle with j, then draws the border of thickness f4 outside it, so the
	 * box grows by f4 on each side. For example, (10, 10, 30, 20, 2) gets a left bar at x 8 to 10
	 * and y 8 to 22.
	 */
	public static void drawBevelBox(float f, float f1, float f2, float f3, float f4, int i, int j)
	{
		drawRect(f, f1, f2, f3, j);
		drawRect(f - f4, f1 - f4, f, f3 + f4, i);
		drawRect(f2, f1 - f4, f2 + f4, f3 + f4, i);
		drawRect(f, f1 - f4, f2, f1, i);
		drawRect(f, f3, f2, f3 + f4, i);
	}

	// the centred label, under the name that a screen calls
	public static void drawCenteredText(UnicodeFontRenderer2 fontrenderer, String s, int i, int j, int k)
	{
		drawCenteredString(fontrenderer, s, i, j, k);
	}

	// the centred label, under the name that the file browser calls with the list's middle
	public static void drawIcon(UnicodeFontRenderer2 fontrenderer, String s, int i, int j, int k)
	{
		drawCenteredString(fontrenderer, s, i, j, k);
	}

	public static void drawCenteredString(UnicodeFontRenderer2 fontrenderer, String s, int i, int j, int k)
	{
		// Subtracting half the string's width makes i the middle of the text.
		fontrenderer.drawStringShadowedAt(s, (float) (i - fontrenderer.getStringWidth(s) / 2), (float) j, k);
	}

	// the clip to a scaled rectangle, under the name that the friend list calls
	public static void drawScissor(int left, int top, int right, int bottom, int scale, int screenHeight)
	{
		CircleRenderer.scissor(left, top, right, bottom, (float) scale, screenHeight);
	}
}
