/*
 * Holds a set of chunk origins for an owning entity and has a WorldGridRenderer draw each one at
 * the chunk's centre. The static helpers step an origin one 16-block chunk in a direction. When
 * processing, they can also move a chunk from a pending set to a done set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RenderChunkList {
    public Entity parent = null;
    public Set<IntTriple> chunks;
    public boolean dirty;
    public long timestamp;
    public int yLevel;
    public double scale;
    public double minX;
    public double minZ;
    public double maxZ;

    public RenderChunkList(Entity owner) {
        super();
        this.scale = 0.0;
        this.minX = -2147483648.0; // -(2^31)
        this.minZ = -2147483648.0;
        this.maxZ = -2147483648.0;
        this.yLevel = 0;
        this.dirty = false;
        this.timestamp = 0L;
        this.chunks = new HashSet();
        this.parent = owner;
        // The eye height overwrites the 0.0 set above, so scale ends up as the owner's eye height.
        this.scale = owner.getEyeHeight();
    }

    public final void renderAll(WorldGridRenderer renderer) {
        Iterator it = this.chunks.iterator();
        while (it.hasNext()) {
            IntTriple tri = (IntTriple) it.next();
            // Passing null for both sets means the chunks are only drawn, with no pending or done
            // bookkeeping.
            processChunk(renderer, tri, null, null);
        }
    }

    @Override
    public final String toString() {
        return StringConstants3.stringTable[1001] + this.parent + StringConstants3.stringTable[1002] + this.scale;
    }

    public static IntTriple offsetBy(IntTriple a, Direction b) {
        // Direction offsets are scaled by 16: origin (0,0,0) stepped by an x offset of 1 becomes
        // (16,0,0).
        return new IntTriple(a.x + (b.offsetX << 4), a.y + (b.offsetY << 4), a.z + (b.offsetZ << 4));
    }

    public static IntTriple offsetTriple(IntTriple a, Direction b) {
        return offsetBy(a, b);
    }

    public static void processChunk(WorldGridRenderer renderer, IntTriple tri, Set<IntTriple> pending, Set<IntTriple> done) {
        // A null triple is skipped and leaves both sets unchanged.
        if (tri != null) {
            // Adding 8 targets the middle of the 16-block cube, so origin (16,0,0) is drawn at
            // (24,8,8).
            renderer.drawAt(tri.x + 8, tri.y + 8, tri.z + 8);
            if (pending != null) {
                pending.remove(tri);
            }
            if (done != null) {
                done.add(tri);
            }
        }
    }

    public static void spreadLightTo(WorldGridRenderer renderer, IntTriple tri, Set<IntTriple> pending, Set<IntTriple> done) {
        processChunk(renderer, tri, pending, done);
    }
}
