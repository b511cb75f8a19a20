package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The chunks that watch entries found absent while generation is on, in the order they were queued.
 */
public class PendingChunkQueue {
    public final List<IntPair2> chunks = new ArrayList<>();

    public void addPendingChunk(IntPair2 pos) {
        this.chunks.add(pos);
    }
}
