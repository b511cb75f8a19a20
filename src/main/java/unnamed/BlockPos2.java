/*
 * Holds mutable integer block coordinates, and toString joins x, y and z with separator strings
 * from the string tables.
 */
package unnamed;

public final class BlockPos2 {

	public int posX;
	private ChunkLoader world;
	public int posY;
	public int posZ;

	public BlockPos2(final int xCoord, final int yCoord, final int zCoord) {
		this.posX = xCoord;
		this.posY = yCoord;
		this.posZ = zCoord;
	}

	@Override
	public final String toString() {
		return String.valueOf(StringTable7.strings[48]) + this.posX + StringTable7.strings[49] + this.posY + StringTable7.strings[50] + this.posZ + LiteralStrings.strings[826];
	}
}
