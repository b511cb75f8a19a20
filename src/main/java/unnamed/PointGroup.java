/*
 * Holds a list of boxes with a scale and an x/y offset; the constructor stores the given list
 * reference, not a copy.
 */
package unnamed;

import java.util.List;

public class PointGroup extends DrawHandler {

	private CapeButton colorScheme;
	private SlotHolder shapeCache;
	public double scale;
	public List<AABB> points;
	public double offsetX;
	public double offsetY;

	public PointGroup(List<AABB> boundingBox2s, double scale,
			double offsetX, double offsetY) {
		this.points = boundingBox2s;
		this.scale = scale;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

}
