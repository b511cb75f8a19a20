/*
 * Lays out a structure's pieces for one chunk. It resets the generator's weights, adds a start
 * piece, and lets that piece add its children. It then expands pending pieces picked at random
 * until the pending list is empty, and finally fits the bounding box and shifts it randomly.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class MazeStructureStart extends StructureStart
{
    private StateSyncPacket components2;
    private BlockSpreadRule worldRef;
    private MathHelper trig;
    private ChatSession boundingBox2;
    
    public MazeStructureStart() {
        super();
    }
    
    public MazeStructureStart(final World world, final Random random, final int chunkX, final int chunkZ) {
        super(chunkX, chunkZ);
        StructureGenerator.resetWeights();
        final StartEntry i;
        // chunkX << 4 is the chunk's first block coordinate, so chunk 3 puts the start at block x
        // 48 + 2 = 50.
        this.components.add(i = new StartEntry(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2));
        i.addChildPieces(i, this.components, random);
        final List list = i.pendingPieces;
        // Expand pending pieces in random order until none remain
        while (!list.isEmpty()) {
            ((PieceRegistry) list.remove(random.nextInt(list.size()))).addChildPieces(i, this.components, random);
        }
        this.updateBoundingBox();
        this.offsetRandomly(random, 10);
    }
}
