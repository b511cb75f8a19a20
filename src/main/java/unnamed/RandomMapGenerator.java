/*
 * Starts a structure at a chunk. A BranchGenerator start piece, placed two blocks in from the
 * chunk's corner, adds its child pieces. Then the bounds are recomputed and shifted randomly.
 */
package unnamed;

import java.util.Random;

public class RandomMapGenerator extends StructureStart {

	public RandomMapGenerator() {
	}

	public RandomMapGenerator(final World abstractWorld, final Random random, final int chunkX, final int chunkZ) {
		super(chunkX, chunkZ);
		final BranchGenerator startPiece = new BranchGenerator(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		this.components.add(startPiece);
		startPiece.addChildPieces(startPiece, this.components, random);
		this.updateBoundingBox();
		this.offsetRandomly(random, 10);
	}

}
