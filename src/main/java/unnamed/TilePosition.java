/*
 * Holds a tile's column and row; the constructor takes column first.
 */
package unnamed;

final public class TilePosition implements DrawableHook
{
	public int row;
	public int column;
	private MultiResourceManager cachedRect;

	public TilePosition(int column, int row)
	{
		this.column = column;
		this.row = row;
	}
}
