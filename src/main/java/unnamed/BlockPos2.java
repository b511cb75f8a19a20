package unnamed;

public final class BlockPos2 {

	public int posX;
	private ChunkLoader world;
	public int posY;
	private Attributes2 blockState;
	public int posZ;
	private ConnectionHandler4 neighborCache;

	public BlockPos2(final int xCoord, final int yCoord, final int zCoord) {
		this.posX = xCoord;
		this.posY = yCoord;
		this.posZ = zCoord;
	}

	/**
	 * Puts three table strings between the coordinates and ends with a fourth; the other fields
	 * are left out.
	 */
	@Override
	public final String toString() {
		return String.valueOf(MessageTable.strings[48]) + this.posX + MessageTable.strings[49] + this.posY + MessageTable.strings[50] + this.posZ + StringTable.ColorTable[826];
	}
}
