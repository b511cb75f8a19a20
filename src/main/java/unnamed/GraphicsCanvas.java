/*
 * Drawing operations a renderer implements: boxes, fills, points and text at integer positions,
 * plus entity boxes, outlines and labels taking double-precision positions. The static drawRect
 * passes straight to ScreenDrawer.drawRect, so callers can fill a rectangle without a canvas
 * instance.
 */
package unnamed;

public interface GraphicsCanvas {
	
	void drawBox(int left, int top, int width, int height, int color);
	
	void clear();
	
	/**
	 * Takes a width and height, unlike drawRect, which takes the far corner.
	 */
	void fillRect(int left, int top, int width, int height, int color);
	
	void plot(int x, int y, int color);

	void drawString(String name, int xPos, int yPos, int color);
	
	void drawEntity(Entity keyObj);
	
	void drawOutline(int left, int top, int width, int height, int width2, int color);
	
	void drawEntityBox(Entity entity, int xOffset, int yOffset, int w, int h);

	void drawNameTag(Entity entity, String name, double limit, double yOffset, double zOffset, float px, float py);

	void drawAt(int x, int y, int color);

	void drawLabel(String s, double x, double y, double z, float s2, float r);

	void drawLabel3D(String tag, double tx, double ty, double tz, double dist, double diff, double range);

	void drawEntityOutline(Entity entity);

	/** A filled rectangle between two corners, as the list widgets draw it. */
	static void drawRect(float left, float top, float right, float bottom, int color) {
		ScreenDrawer.drawRect(left, top, right, bottom, color);
	}
	
}
