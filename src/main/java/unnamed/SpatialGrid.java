/*
 * Keeps a columns-by-rows window of lazy chunk loaders centred on the chunk at a given position,
 * stored row-major in one array. markCell fills the whole window on first use, after a move of a
 * full width or height, or on a world change. Otherwise it shifts the existing loaders and creates
 * new ones only for the uncovered edge. refresh then asks each loader to update its load through
 * the cell handler.
 */
package unnamed;

import org.java_websocket.client.WebSocketClient;

public final class SpatialGrid {

	/**
	 * Cell (l, k) maps to the chunk at the centre plus (l - columns/2, k - rows/2); with 5
	 * columns, column 0 lies two chunks west of the centre.
	 */
	private void fillCells(int x, int z) {
		GameClient client = GameClient.getInstance();
		WorldChunk center = client.world.getChunkAt(x, z);
		int i = columns / 2;
		int j = rows / 2;
		for (int k = 0; k < rows; ++k) {
			for (int l = 0; l < columns; ++l)
				cells[l + k * columns] = new LazyChunkLoader(center.chunkX - (i - l), center.chunkZ - (j - k));
		}
		initialized = true;
	}

	/**
	 * Shifts the flat array by offset elements, sliding each row sideways; slots at the far edge
	 * pick up neighbouring-row entries until markCell refills those columns.
	 */
	private void shiftColumns(int offset) {
		if (offset > 0)
			System.arraycopy(cells, offset, cells, 0, cells.length - offset);
		else if (offset < 0)
			System.arraycopy(cells, 0, cells, -offset, cells.length + offset);
	}

	private void shiftRows(int offset) {
		if (offset > 0)
			System.arraycopy(cells, offset * columns, cells, 0, cells.length - offset * columns);
		else if (offset < 0)
			System.arraycopy(cells, 0, cells, -offset * columns, cells.length + offset * columns);
	}

	public final void markCell(int x, int z) {
		GameClient client = GameClient.getInstance();
		WorldChunk center = client.world.getChunkAt(x, z);
		if (center != lastCell) {
			if (lastCell == null) {
				fillCells(x, z);
				lastCell = center;
				return;
			}
			int i = columns / 2;
			int j = rows / 2;
			int k = center.chunkX - lastCell.chunkX;
			int l = center.chunkZ - lastCell.chunkZ;
			// Refill everything when the move is too large to reuse cells or the world changed
			if ((Math.abs(k) >= columns) || (Math.abs(l) >= rows) || (!center.world.equals(lastCell.world))) {
				fillCells(x, z);
				lastCell = center;
				return;
			}
			shiftColumns(k);
			shiftRows(l);
			// Fill the rows uncovered by the shift
			int i1 = l > 0 ? rows - l : 0;
			int i2 = l > 0 ? rows : -l;
			for (int i3 = i1; i3 < i2; ++i3) {
				for (int i4 = 0; i4 < columns; ++i4)
					cells[i4 + i3 * columns] = new LazyChunkLoader(center.chunkX - (i - i4), center.chunkZ - (j - i3));
			}
			// Fill the columns uncovered by the shift
			i1 = k > 0 ? columns - k : 0;
			i2 = k > 0 ? columns : -k;
			for (int i3 = 0; i3 < rows; ++i3) {
				for (int i4 = i1; i4 < i2; ++i4)
					cells[i4 + i3 * columns] = new LazyChunkLoader(center.chunkX - (i - i4), center.chunkZ - (j - i3));
			}
			lastCell = center;
		}
	}

	/**
	 * Does nothing before the first fill, and visits rows from last to first.
	 */
	public final void refresh(boolean force) {
		if (!initialized)
			return;
		for (int i = rows - 1; i >= 0; --i)
			for (int j = 0; j < columns; ++j)
				cells[j + i * columns].updateLoad(this.cellHandler, force);
	}

	public SpatialGrid(int columns, int rows, CellHandler cellHandler) {
		this.columns = columns;
		this.rows = rows;
		this.cells = new LazyChunkLoader[columns * rows];
		this.cellHandler = cellHandler;
	}

	private CellHandler cellHandler;
	private LazyChunkLoader[] cells;
	private boolean initialized = false;
	private int columns;
	private int rows;
	private RuntimeInfo cellSelector;
	private WebSocketClient cellSource;
	private WorldChunk lastCell = null;

}
