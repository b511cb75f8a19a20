package unnamed;

public final class PathNode2 {
	public boolean visited;
	public int originX;
	public int originZ;
	public int heightLevel;
	private LightGrid lightGrid;
	public int maxHeight;
	private boolean flagged;
	public boolean active = false;
	// set once the region search has taken the node in
	public boolean closed;
	/**
	 * The origin and height again, under the names that the light grid reads them by.
	 */
	public int z;
	public int x;
	public int height;

	/**
	 * The z origin comes before x in the parameter list. maxHeight stays -1 until it is assigned.
	 */
	public PathNode2(LightGrid lightGrid, int originZ, int originX, int heightLevel) {
		this.visited = false;
		this.maxHeight = -1;
		this.heightLevel = -1;
		this.originZ = originZ;
		this.originX = originX;
		this.heightLevel = heightLevel;
		this.z = originZ;
		this.x = originX;
		this.height = heightLevel;
	}
}
