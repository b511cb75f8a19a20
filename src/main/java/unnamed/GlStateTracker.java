/*
 * A shared instance holding three preset tile entities; applyState chooses one by block and emits
 * it at the origin with zero partial time.
 */
package unnamed;

public final class GlStateTracker {
	
	private TaskWorker worker;
	private EnumIndexMap indexMap;
	private EntryTableModel entryTable;
	private PieceRegistry pieceRegistry;
	private OptionsPanel optionsPanel;
	
	private ChestTileEntity defaultChest;
	private ChestTileEntity chestTile;
	private TileEntityEmitter emitter;
	
	public static GlStateTracker INSTANCE = new GlStateTracker();
	
	public GlStateTracker() {
		this.defaultChest = new ChestTileEntity(0);
		this.chestTile = new ChestTileEntity(1);
		this.emitter = new TileEntityEmitter();
	}
	
	public final void applyState(Block block) {
		// The emitter block and water each have their own entity, and any other block, null
		// included, uses the default chest.
		if(block == Blocks.emitter) {
			BlockAccess2.instance.emit(this.emitter, 0D, 0D, 0D, 0F);
		} else if(block == Blocks.water) {
			BlockAccess2.instance.emit(this.chestTile, 0D, 0D, 0D, 0F);
		} else {
			BlockAccess2.instance.emit(this.defaultChest, 0, 0, 0, 0F);
		}
	}
	
}
