/*
 * Structure start piece whose bounding box follows innerPiece once set, falling back to its own
 * box before then.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StartEntry extends StructureRoomPiece3
{

	public StartEntry(int i, Random rand, int x, int z)
	{
		// The i argument is not passed on; the superclass always gets 0 here.
		super(0, rand, x, z);
	}

	public StartEntry()
	{
	}

	/**
	 * Delegates to innerPiece once it is set. Until then it uses its own box.
	 */
	@Override
	public final BoundingBox getBoundingBox() {
		if (innerPiece != null) {
			return innerPiece.getBoundingBox();
		}
		return super.getBoundingBox();
	}

	/**
	 * Starts as an empty list for each instance.
	 */
	public List pendingPieces = new ArrayList<>();
	public RoomPiece innerPiece;
	public SpawnCounter pieceWeight;
	private IntDataPacket dataPacket;
	private FilteredSlot filteredSlot;
	private LimitedStringTag spawnPos;
	private JsonResource jsonResource;
	private BoxRenderer renderer;
}
