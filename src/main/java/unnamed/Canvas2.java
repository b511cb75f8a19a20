/*
 * Declares a pixel surface: reads and writes by x and y, size queries, a whole-surface fill,
 * color-set queries, dirty and empty checks, and export to a BufferedImage.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Set;

public interface Canvas2 {
	public int getPixel(int x, int y);
	public int sample(int x, int y);
	public boolean isDirty();
	public int getArgb(int x, int y);
	public int getWidth();
	public int getHeight();
	public int setPixel(int x, int y, int color);
	public void fill(int color);
	public Set<Integer> getColors();
	public HashMap<String, Integer[]> getNamedColors();
	public boolean isEmpty();
	public BufferedImage toImage();
}
