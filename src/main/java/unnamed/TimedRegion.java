/*
 * Block position with a public timestamp; the constructor passes the coordinates to BlockPos and
 * does not use the carver argument.
 */
package unnamed;

public final class TimedRegion extends BlockPos {
	private BipedModel header;
	private Priorities mode;
	private ToolUseItem table;
	private CaveCarver context;
	public long timestamp;
	private NamedEntry2 cursor;

	public TimedRegion(CaveCarver carver, int x, int y, int z, long timestamp) {
		super(x, y, z);
		this.timestamp = timestamp;
	}
}
