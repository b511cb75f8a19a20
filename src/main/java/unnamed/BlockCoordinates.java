/*
 * Wraps a world and three integer coordinates so that interface callers can read a position, its
 * center point, a color index and a tile slice at that spot. The constructor stores its first
 * integer as posY, its second as posX and its third as posZ. Every world lookup passes them in the
 * order posY, posX, posZ. Each interface getter hands on to one of the plain getters, so getBlockX
 * and getZ yield posY, getBlockY and getMetadata yield posX, and getY and getBlockZ yield posZ.
 */
package unnamed;

public final class BlockCoordinates implements BlockRenderer2 {

	private World world;
	private int posX;
	private int posY;
	private int posZ;
	private ResultIterator context;
	private DisplayModeComparator block;
	private CaveCarver blockEntity;

	public final int getX2() {
		return this.posX;
	}

	public final int getY2() {
		return this.posY;
	}

	@Override
	public final double getPosY() {
		// Adding half moves to the middle of the cell, so posX 3 gives 3.5.
		return (double) this.posX + 0.5D;
	}

	public final int getBlock() {
		return this.world.getColorIndex(this.posY, this.posX, this.posZ);
	}

	public final TileEntityBase getTileEntity() {
		return this.world.getTileSlice(this.posY, this.posX, this.posZ);
	}

	public final int getZ2() {
		return this.posZ;
	}

	@Override
	public final World getWorld() {
		return this.world;
	}

	@Override
	public final double getPosX() {
		return (double) this.posY + 0.5D;
	}

	@Override
	public final double getPosZ() {
		return (double) this.posZ + 0.5D;
	}

	// the interface's names, each handing on to the member above that holds the value
	@Override
	public final int getX() {
		return this.getBlock();
	}

	@Override
	public final int getZ() {
		return this.getY2();
	}

	@Override
	public final int getMetadata() {
		return this.getX2();
	}

	@Override
	public final int getY() {
		return this.getZ2();
	}

	@Override
	public final int getBlockX() {
		return this.getY2();
	}

	@Override
	public final int getBlockY() {
		return this.getX2();
	}

	@Override
	public final int getBlockZ() {
		return this.getZ2();
	}

	@Override
	public final TileEntityBase getBlockEntity() {
		return this.getTileEntity();
	}

	public BlockCoordinates(World world, int y, int x, int z) {
		this.world = world;
		this.posY = y;
		this.posX = x;
		this.posZ = z;
	}
}
