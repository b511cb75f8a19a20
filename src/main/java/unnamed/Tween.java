/*
 * Moves a current point and a target point linearly toward startPoint and endPoint while looping
 * is set and step is below duration, then snaps them to those points and zeroes the counters.
 */
package unnamed;

import java.awt.Color;

public final class Tween
{
	public TweenOwner owner;
	public String key;
	public String label;
	public Color tint;

	public int duration;
	public int step;

	public Vec2d startPoint;
	public Vec2d endPoint;
	public Vec2d currentPoint;
	public Vec2d toPoint;

	private Vec2d startCopy;
	private Vec2d fromPoint;
	private FilterParser tweenState;
	private Explosion easing;

	public boolean looping;
	public boolean reversed;

	public final void advance()
	{
		boolean flag = looping && duration != 0 && step < duration;

		if (flag)
		{
			// move both points from their stored origins toward the start and end points
			double xx0_ = startCopy.x - startPoint.x;
			double xx1_ = fromPoint.x - endPoint.x;
			double yy0_ = startCopy.y - startPoint.y;
			double yy1_ = fromPoint.y - endPoint.y;
			// s runs from 0 up to (duration-1)/duration, so neither point reaches its goal inside
			// this branch; for example, origin x 0, goal 10, duration 4 and step 1 give x 2.5.
			double s = (float)step / duration;
			double x0 = startCopy.x - xx0_ * s;
			double x1 = fromPoint.x - xx1_ * s;
			double y0 = startCopy.y - yy0_ * s;
			double y1 = fromPoint.y - yy1_ * s;
			currentPoint = new Vec2d(x0, y0);
			toPoint = new Vec2d(x1, y1);
			step++;
		}
		else
		{
			// This compares references, not values: the first call after the interpolation ends
			// copies current into the origins and snaps to the goals, the next call copies the
			// goals into the origins, and only after that is this false.
			boolean notDone = fromPoint != toPoint || startCopy != currentPoint;

			if (notDone)
			{
				startCopy = currentPoint;
				fromPoint = toPoint;
				toPoint = endPoint;
				currentPoint = startPoint;
				duration = 0;
				step = 0;
			}
		}
	}

	public Tween(TweenOwner owner0, String s, String s1, int i, double x0, double y0, double x1, double y1, boolean loop, boolean reve)
	{
		owner = owner0;
		key = s;
		label = s1;
		// The true flag makes the top 8 bits of i the alpha channel.
		tint = new Color(i, true);
		looping = loop;
		reversed = reve;
		currentPoint = startCopy = new Vec2d(x0, y0);
		toPoint = fromPoint = new Vec2d(x1, y1);
	}

	public final boolean hasLabel()
	{
		ClientMain client = ClientMain.getInstance();
		return client.packetHandler.lastMessage.equals(label);
	}
}
