/*
 * Groups mutable counters, flags, sets and caches as public fields that other code reads and
 * writes directly, with no methods of its own.
 */
package unnamed;

import java.util.HashSet;

public final class StatsHolder {
    public int ammo;
    public int reserve;
    private ByteArrayPacket packet;
    public HashSet tags = null;
    public boolean dirty;
    public int health;
    public LookupCache cache = null;
    public int score;
    private FlyingMoveController controller;
    public boolean active;
    public CompileContext context = null;
    public int level;
    public boolean visible;
    // the state of a chunk build paused by ChunkRenderList, under the names that it reads back
    public LookupCache lightCache;
    public BlockRenderer renderer;
    public HashSet set;
    public int startX;
    public int startY;
    public int startZ;
    public int layer;
    public int y;
    public boolean changed;
    public boolean hasQuad;
    public boolean layerStarted;

    /**
     * Resets only the first group of fields to zero, false or null; the chunk-build fields from
     * lightCache on keep Java's defaults.
     */
    public StatsHolder() {
        this.tags = null;
        this.ammo = 0;
        this.reserve = 0;
        this.health = 0;
        this.score = 0;
        this.level = 0;
        this.active = false;
        this.visible = false;
        this.dirty = false;
    }

}
