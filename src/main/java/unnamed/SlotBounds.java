/*
 * Final holder of private top and left integers and a StringHolder.
 */
package unnamed;

public final class SlotBounds
{
	private int top;
	private int left;
	private StringHolder icon;
}
