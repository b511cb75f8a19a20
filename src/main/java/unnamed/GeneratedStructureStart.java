/*
 * Lays out a generated structure for a chunk. A start piece is placed two blocks into the chunk.
 * Pending pieces are then built one at a time in random order until none are left, with each build
 * able to queue more. The whole structure and every piece are then shifted vertically to a
 * randomly chosen height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class GeneratedStructureStart extends StructureStart {

	public GeneratedStructureStart() {
	}

	public GeneratedStructureStart(final World world, final Random random, final int chunkX, final int chunkZ) {
		super(chunkX, chunkZ);
		// The shift by 4 turns chunk coordinates into block coordinates, so chunkX 3 gives 48 + 2
		// = 50.
		final RandomWorld fenceComponent = new RandomWorld(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		this.components.add(fenceComponent);
		fenceComponent.build(fenceComponent, this.components, random);
		final ArrayList<PieceRegistry> pending = fenceComponent.activeTickEntries;
		while (!pending.isEmpty()) {
			final PieceRegistry piece = pending.remove(random.nextInt(pending.size()));
			piece.build(fenceComponent, this.components, random);
		}
		this.updateBoundingBox();
		// With a height of 13, offset is 10 and targetY falls in 48..57. With an offset of 1 or
		// less, targetY stays at 48.
		int offset = 23 - this.generatorState.getYSize();
		int targetY;
		if (offset > 1) {
			targetY = 48 + random.nextInt(offset);
		} else {
			targetY = 48;
		}
		// If maxX is 40 and targetY is 50, everything moves up 10.
		offset = targetY - this.generatorState.maxX;
		this.generatorState.offset(0, offset, 0);
		final Iterator<PieceRegistry> iterator = (Iterator<PieceRegistry>) this.components.iterator();
		while (iterator.hasNext()) {
			final PieceRegistry component = iterator.next();
			component.boundingBox.offset(0, offset, 0);
		}
	}

	private WeightedEntry blockData;
	private ResultIterator spawnHelper;
	private CounterAccumulator worldRef;
	private OwnerDataPacket biomeMap;
	private ClasspathLoader tileList;
	private ScheduledAction noiseHelper;
	private ScreenState lootTable;
}
